/*
 * Holds the look of point tags: one child style for each tag kind, reached by index through
 * getStyle, plus the tag width and three format strings. The default constructor builds each child
 * and links it back here. The Parcel constructor rebuilds the same tree in the order writeToParcel
 * writes it, so the two must change together.
 */
package com.tnkfactory.ad;

import android.os.Parcel;
import android.view.ViewGroup;

public class TnkAdTagStyle extends TnkStyle {
	public TnkStyle Free = null;
	public TnkStyle Paid = null;
	public TnkStyle Web = null;
	public TnkStyle Confirm = null;	// 참여확인 버튼
	public int width = ViewGroup.LayoutParams.WRAP_CONTENT;	// 포인트 태그 너비
	public String pointLabelFormat = null;
	public String pointUnitFormat = null;
	public String confirmLabelFormat = null;

	public TnkAdTagStyle() {
		Free = new TnkStyle();
		Free.parent = this;
		// The index given here is the one getStyle maps to this child, from 0 for Free to 3 for
		// Confirm.
		Free.textColor = DrawableFactory.getTagTextColor(0);
		Free.textSize = 12;
		
		Paid = new TnkStyle();
		Paid.parent = this;
		Paid.textColor = DrawableFactory.getTagTextColor(1);
		Paid.textSize = 12;
		
		Web = new TnkStyle();
		Web.parent = this;
		Web.textColor = DrawableFactory.getTagTextColor(2);
		Web.textSize = 12;
		
		Confirm = new TnkStyle();
		Confirm.parent = this;
		Confirm.textColor = DrawableFactory.getTagTextColor(3);
		Confirm.textSize = 12;
		
		width = 46;
		height = 46;
		
		pointLabelFormat = null;
		pointUnitFormat = null;
		confirmLabelFormat = null;
	}
	
	/**
	 * Reads the inherited fields, then the four children, then width and the strings; if
	 * writeToParcel's order changes without this, later values come from the wrong place.
	 */
	public TnkAdTagStyle(Parcel src) {
		super(src);
		Free = new TnkStyle(src);
		Free.parent = this;
		Paid = new TnkStyle(src);
		Paid.parent = this;
		Web = new TnkStyle(src);
		Web.parent = this;
		Confirm = new TnkStyle(src);
		Confirm.parent = this;
		width = src.readInt();
		pointLabelFormat = src.readString();
		pointUnitFormat = src.readString();
		confirmLabelFormat = src.readString();
	}
		
	/**
	 * Any index outside 0 to 3 returns null, so callers must check the result.
	 */
	public TnkStyle getStyle(int style) {
		switch (style) {
			case 0: return Free;
			case 1: return Paid;
			case 2: return Web;
			case 3: return Confirm;
		}
		return null;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, 0);
		Free.writeToParcel(dest, 0);
		Paid.writeToParcel(dest, 0);
		Web.writeToParcel(dest, 0);
		Confirm.writeToParcel(dest, 0);
		dest.writeInt(width);
		dest.writeString(pointLabelFormat);
		dest.writeString(pointUnitFormat);
		dest.writeString(confirmLabelFormat);
	}

}
