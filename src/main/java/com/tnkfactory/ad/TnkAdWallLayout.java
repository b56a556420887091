/*
 * Groups an ad wall's layout choices: nested item, second item, detail, header and footer layouts,
 * column counts, a layout reference with view ids, an icon type and a footer switch. It does not
 * implement Parcelable; writeToParcel and the Parcel constructor move the same fields in the same
 * order so that TnkLayout can carry it inside its own parcel.
 */
package com.tnkfactory.ad;

import android.os.Parcel;

public class TnkAdWallLayout {
	public int iconType = 0;
	public TnkAdItemLayout item = null;
	public TnkAdItemLayout secondItem = null;
	public TnkAdDetailLayout detail = null;
	public TnkAdHeaderLayout header = null;
	public TnkAdFooterLayout footer = null;
	public boolean showFooter = true;
	
	public int numColumnsPortrait = 1;
	public int numColumnsLandscape = 2;
	public int numColumnsPortraitTablet = 2;
	public int numColumnsLandscapeTablet = 3;
	
	public int layout = 0;
	public int idTitle = 0;
	public int idList = 0;
	public int idClose = 0;
	public int idHelpdesk = 0;
	public int idPrivacy = 0;
	public int idEmptySign = 0;
	
	public TnkAdWallLayout() {
		item = new TnkAdItemLayout();
		secondItem = new TnkAdItemLayout();
		detail = new TnkAdDetailLayout();
		header = new TnkAdHeaderLayout();
		footer = new TnkAdFooterLayout();
		showFooter = true;
	}
	
	/**
	 * Field initializers run before these reads, so every default is overwritten; twelve ints come
	 * first, then the five nested layouts, then the footer flag.
	 */
	public TnkAdWallLayout(Parcel src) {
		numColumnsPortrait = src.readInt();
		numColumnsLandscape = src.readInt();
		numColumnsPortraitTablet = src.readInt();
		numColumnsLandscapeTablet = src.readInt();
		layout = src.readInt();
		idTitle = src.readInt();
		idList = src.readInt();
		idClose = src.readInt();
		idHelpdesk = src.readInt();
		idPrivacy = src.readInt();
		idEmptySign = src.readInt();
		iconType = src.readInt();
		item = new TnkAdItemLayout(src);
		secondItem = new TnkAdItemLayout(src);
		detail = new TnkAdDetailLayout(src);
		header = new TnkAdHeaderLayout(src);
		footer = new TnkAdFooterLayout(src);
		// The flag travels as an int; 1 reads as true and any other value as false.
		showFooter = (src.readInt() == 1) ? true : false;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(numColumnsPortrait);
		dest.writeInt(numColumnsLandscape);
		dest.writeInt(numColumnsPortraitTablet);
		dest.writeInt(numColumnsLandscapeTablet);
		dest.writeInt(layout);
		dest.writeInt(idTitle);
		dest.writeInt(idList);
		dest.writeInt(idClose);
		dest.writeInt(idHelpdesk);
		dest.writeInt(idPrivacy);
		dest.writeInt(idEmptySign);
		dest.writeInt(iconType);
		item.writeToParcel(dest, 0);
		secondItem.writeToParcel(dest, 0);
		detail.writeToParcel(dest, 0);
		header.writeToParcel(dest, 0);
		footer.writeToParcel(dest, 0);
		dest.writeInt(showFooter ? 1 : 0);
	}
}
