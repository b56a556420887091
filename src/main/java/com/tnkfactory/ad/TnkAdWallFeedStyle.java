/*
 * Describes the look of the feed-type ad wall as a tree of child styles (header, section, feed
 * item, icon item, detail, close button) whose parent points back here, plus list, privacy, tab
 * colour, column and switch settings. The default constructor first creates every child and then
 * runs the private apply methods, which overwrite chosen values deep inside those children, so
 * creation must come first. The Parcel constructor and writeToParcel walk the same fields in the
 * same order, and CREATOR lets Android rebuild the object through that constructor.
 */
package com.tnkfactory.ad;

import android.app.ActionBar;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

public class TnkAdWallFeedStyle extends TnkStyle implements Parcelable {

	public TnkStyle Header = null;
	public TnkStyle Section = null;
	public TnkAdItemStyle FeedItem = null;
	public TnkAdItemStyle IconItem = null;
	public TnkAdDetailStyle Detail = null;
	public TnkStyle CloseButton = null;
	
	public int listType = 0;
	public String privacyExtraText;
	public int privacyAgreeBtnColor;
	public int privacyAgreeBtnTextColor;
	public int ppiTabSelectedColor;
	public int cpsTabSelectedColor;
	public int numColumnsPortrait;
	public int numColumnsLandscape;
	public int numColumnsPortraitTablet;
	public int numColumnsLandscapeTablet;
	
	public boolean showCloseButton;
	public boolean enableCurrencyFormat;

	public TnkAdWallFeedStyle() {
		
		// Root text colour; the Section child sets its own colour just below.
		textColor = Color.BLACK;
		
		Header = new TnkStyle();
		Header.parent = this;

		Section = new TnkStyle();
		Section.parent = this;
		Section.textSize = 12;
		Section.textColor = 0xFF010101;
		
		FeedItem = new TnkAdItemStyle();
		FeedItem.parent = this;
		
		IconItem = new TnkAdItemStyle();
		IconItem.parent = this;
		
		Detail = new TnkAdDetailStyle();
		Detail.parent = this;
		
		CloseButton = new TnkStyle();
		CloseButton.parent = this;
		
		// These calls reach into nested members of Header, Section, FeedItem, IconItem and Detail,
		// so they must follow the creation above; CloseButton gets no apply call and keeps its own
		// constructor's values.
		applyHeaderStyle(Header);
		applySectionStyle(Section);
		applyItemStyles(FeedItem, IconItem);
		applyDetailStyle(Detail);
				
		privacyExtraText = "";
		privacyAgreeBtnColor = 0xFFCC003F;
		privacyAgreeBtnTextColor = Color.TRANSPARENT;
		
		listType = TnkStyle.AD_LIST_DEFAULT;
		ppiTabSelectedColor = 0xFFCC003F;
		cpsTabSelectedColor = 0xFF1387DA;
		// Column counts by orientation and by the Tablet variants: 1 in portrait without Tablet,
		// up to 3 in landscape with Tablet.
		numColumnsPortrait = 1;
		numColumnsLandscape = 2;
		numColumnsPortraitTablet = 2;
		numColumnsLandscapeTablet = 3;
		
		showCloseButton = true;
		enableCurrencyFormat = true;
	}

	/**
	 * Gives the detail screen's Free, Paid and Web tags one shared drawable and text colour, and
	 * the Confirm tag its own drawable and colour. It then sets a two-line point label, gives
	 * every campaign type size 15 with the shared colour, and styles the footer confirm button.
	 */
	private void applyDetailStyle(TnkAdDetailStyle detailStyle) {
		TnkStyle tagStyle = null;
		int tagRes = R.drawable.com_tnk_tag_red;
		
		int textSize = 15;
		int textColor = 0xFFCC003F;

		// Tag style
		tagStyle = detailStyle.Body.Tag.Free;
		tagStyle.background = tagRes;
		tagStyle.textColor = textColor;
		
		tagStyle = detailStyle.Body.Tag.Paid;
		tagStyle.background = tagRes;
		tagStyle.textColor = textColor;
		
		tagStyle = detailStyle.Body.Tag.Web;
		tagStyle.background = tagRes;
		tagStyle.textColor = textColor;
		
		tagStyle = detailStyle.Body.Tag.Confirm;
		tagStyle.background = R.drawable.com_tnk_tag_grey;
		tagStyle.textColor = 0xFFA6A6A6;
		// {point} and {unit} are placeholders; here they are split by <br>, where the feed item
		// label below uses a space.
		detailStyle.Body.Tag.pointLabelFormat = "{point}<br>{unit}";
		
		// Campaign type style
		detailStyle.CampnType.Install.textSize = textSize;
		detailStyle.CampnType.Install.textColor = textColor;
		detailStyle.CampnType.Run.textSize = textSize;
		detailStyle.CampnType.Run.textColor = textColor;
		detailStyle.CampnType.Action.textSize = textSize;
		detailStyle.CampnType.Action.textColor = textColor;
		detailStyle.CampnType.Reservation.textSize = textSize;
		detailStyle.CampnType.Reservation.textColor = textColor;
		detailStyle.CampnType.SNS.textSize = textSize;
		detailStyle.CampnType.SNS.textColor = textColor;
		detailStyle.CampnType.Join.textSize = textSize;
		detailStyle.CampnType.Join.textColor = textColor;
		detailStyle.CampnType.Video.textSize = textSize;
		detailStyle.CampnType.Video.textColor = textColor;
		detailStyle.CampnType.Etc.textSize = textSize;
		detailStyle.CampnType.Etc.textColor = textColor;
		
		tagStyle = detailStyle.Footer.ConfirmButton;
		tagStyle.background = R.drawable.com_tnk_ppi_ad_default_btn;
		tagStyle.textColor = Color.WHITE;
		tagStyle.backgroundColor = 0xFFCC003F;
	}

	/**
	 * Feed items get button drawables with white tag text, a one-line label and size 13 black text
	 * for every campaign type. Icon items get the same tag drawables, colours and two-line label
	 * as the detail screen.
	 */
	private void applyItemStyles(TnkAdItemStyle feedStyle, TnkAdItemStyle iconStyle) {
		TnkStyle tagStyle = null;
		int tagRes = R.drawable.com_tnk_ppi_ad_default_btn;
		String pointLabelFormat = "{point} {unit}";
		int textColor = Color.WHITE;
		
		// feedStyle
		tagStyle = feedStyle.Tag.Free;
		tagStyle.background = tagRes;
		tagStyle.textColor = textColor;
		
		tagStyle = feedStyle.Tag.Paid;
		tagStyle.background = tagRes;
		tagStyle.textColor = textColor;
		
		tagStyle = feedStyle.Tag.Web;
		tagStyle.background = tagRes;
		tagStyle.textColor = textColor;
		
		tagStyle = feedStyle.Tag.Confirm;
		tagStyle.background = R.drawable.com_tnk_ppi_ad_check_btn;
		tagStyle.textColor = textColor;
		feedStyle.Tag.pointLabelFormat = pointLabelFormat;
		
		int textSize = 13;
		// textColor is reused for the campaign types, so the tag colours above must be assigned
		// before this reassignment.
		textColor = Color.BLACK;
		
		feedStyle.CampnType.Install.textSize = textSize;
		feedStyle.CampnType.Install.textColor = textColor;
		feedStyle.CampnType.Run.textSize = textSize;
		feedStyle.CampnType.Run.textColor = textColor;
		feedStyle.CampnType.Action.textSize = textSize;
		feedStyle.CampnType.Action.textColor = textColor;
		feedStyle.CampnType.Reservation.textSize = textSize;
		feedStyle.CampnType.Reservation.textColor = textColor;
		feedStyle.CampnType.SNS.textSize = textSize;
		feedStyle.CampnType.SNS.textColor = textColor;
		feedStyle.CampnType.Join.textSize = textSize;
		feedStyle.CampnType.Join.textColor = textColor;
		feedStyle.CampnType.Video.textSize = textSize;
		feedStyle.CampnType.Video.textColor = textColor;
		feedStyle.CampnType.Etc.textSize = textSize;
		feedStyle.CampnType.Etc.textColor = textColor;
		
		// iconStyle
		tagStyle = iconStyle.Tag.Free;
		tagStyle.background = R.drawable.com_tnk_tag_red;
		tagStyle.textColor = 0xFFCC003F;
		
		tagStyle = iconStyle.Tag.Paid;
		tagStyle.background = R.drawable.com_tnk_tag_red;
		tagStyle.textColor = 0xFFCC003F;
		
		tagStyle = iconStyle.Tag.Web;
		tagStyle.background = R.drawable.com_tnk_tag_red;
		tagStyle.textColor = 0xFFCC003F;
		
		tagStyle = iconStyle.Tag.Confirm;
		tagStyle.background = R.drawable.com_tnk_tag_grey;
		tagStyle.textColor = 0xFF9B9B9B;
		iconStyle.Tag.pointLabelFormat = "{point}<br>{unit}";
		
	}

	private void applySectionStyle(TnkStyle sectionStyle) {
		// ActionBar.LayoutParams inherits WRAP_CONTENT from ViewGroup.LayoutParams, so this is the
		// usual wrap-content height constant.
		sectionStyle.height = ActionBar.LayoutParams.WRAP_CONTENT;
		sectionStyle.backgroundColor = 0xFFCC003F;
		sectionStyle.textColor = Color.WHITE;
	}

	private void applyHeaderStyle(TnkStyle headerStyle) {
		headerStyle.height = ActionBar.LayoutParams.WRAP_CONTENT;
		headerStyle.backgroundColor = 0xFFEAEEEF;
		headerStyle.textColor = Color.BLACK;
	}
		
	/**
	 * Rebuilds the tree in writeToParcel's order: inherited fields, six child styles, privacy text
	 * and two colours, list type, two tab colours, four column counts, then a two-element boolean
	 * array.
	 */
	public TnkAdWallFeedStyle(Parcel src) {
		super(src);
		Header = new TnkStyle(src);
		Header.parent = this;
		Section = new TnkStyle(src);
		Section.parent = this;
		FeedItem = new TnkAdItemStyle(src);
		FeedItem.parent = this;
		IconItem = new TnkAdItemStyle(src);
		IconItem.parent = this;
		Detail = new TnkAdDetailStyle(src);
		Detail.parent = this;
		CloseButton = new TnkStyle(src);
		CloseButton.parent = this;
		
		privacyExtraText = src.readString();
		privacyAgreeBtnColor = src.readInt();
		privacyAgreeBtnTextColor = src.readInt();
		
		listType = src.readInt();
		ppiTabSelectedColor = src.readInt();
		cpsTabSelectedColor = src.readInt();
		numColumnsPortrait = src.readInt();
		numColumnsLandscape = src.readInt();
		numColumnsPortraitTablet = src.readInt();
		numColumnsLandscapeTablet = src.readInt();
		
		// same length and order as written in writeToParcel
		boolean[] booleanArray = new boolean[2];
		src.readBooleanArray(booleanArray);
		showCloseButton = booleanArray[0];
		enableCurrencyFormat = booleanArray[1];
	}

	@Override
	public int describeContents() {
		// No special objects such as file descriptors are written, so the mask is 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// flags is not passed on; every nested write gets 0.
		super.writeToParcel(dest, 0);
		Header.writeToParcel(dest, 0);
		Section.writeToParcel(dest, 0);
		FeedItem.writeToParcel(dest, 0);
		IconItem.writeToParcel(dest, 0);
		Detail.writeToParcel(dest, 0);
		CloseButton.writeToParcel(dest, 0);
		dest.writeString(privacyExtraText);
		dest.writeInt(privacyAgreeBtnColor);
		dest.writeInt(privacyAgreeBtnTextColor);
		
		dest.writeInt(listType);
		dest.writeInt(ppiTabSelectedColor);
		dest.writeInt(cpsTabSelectedColor);
		dest.writeInt(numColumnsPortrait);
		dest.writeInt(numColumnsLandscape);
		dest.writeInt(numColumnsPortraitTablet);
		dest.writeInt(numColumnsLandscapeTablet);
		
		// Both switches travel as one boolean array whose length and order must match the array
		// the Parcel constructor allocates.
		boolean[] booleanArray = new boolean[] {showCloseButton, enableCurrencyFormat};
		dest.writeBooleanArray(booleanArray);
	}

	/**
	 * Android calls createFromParcel and newArray; the two named helpers only forward to the
	 * Parcel constructor and to a plain array allocation.
	 */
	public static final Parcelable.Creator<TnkAdWallFeedStyle> CREATOR
	= new Parcelable.Creator<TnkAdWallFeedStyle>() {	
		public TnkAdWallFeedStyle createFeedStyle(Parcel in) {
			return new TnkAdWallFeedStyle(in);
		}

		public TnkAdWallFeedStyle[] createFeedStyleArray(int size) {
			return new TnkAdWallFeedStyle[size];
		}

		@Override
		public TnkAdWallFeedStyle createFromParcel(Parcel in) {
			return createFeedStyle(in);
		}

		@Override
		public TnkAdWallFeedStyle[] newArray(int size) {
			return createFeedStyleArray(size);
		}
	};
}
