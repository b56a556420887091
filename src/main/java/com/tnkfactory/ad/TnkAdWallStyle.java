/*
 * Describes the look of the list-type ad wall: header, footer, section, item, detail and
 * close-button styles hang off this root, each linked back through parent, beside divider, icon,
 * privacy, tab colour and display switches. The default constructor sets sizes, colours and
 * heights on the children directly. The Parcel constructor, writeToParcel and CREATOR carry the
 * whole tree, and both directions must list the fields in the same order.
 */
package com.tnkfactory.ad;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

public class TnkAdWallStyle extends TnkStyle implements Parcelable {
	public TnkStyle Header = null;
	public TnkStyle Footer = null;
	public TnkStyle Section = null;
	public TnkAdItemStyle Item = null;
	public TnkAdDetailStyle Detail = null;
	public TnkStyle CloseButton = null;
	public int iconType = 0;
	public int dividerHeight;
	public int dividerColor;
	public boolean showFooter = true;
	public boolean showProgress = true;	// 로딩 프로그레스 표시

	public boolean showCloseButton = true; // Close 버튼 보여줄지 여부
	public boolean enableCurrencyFormat = true; // 통화 형식 적용 여부
	public boolean footerShowAtTop = false;		// Footer를 wall 상단에 보여줌
	public String privacyExtraText = "";
	public int privacyAgreeBtnColor = 0;
	public int privacyAgreeBtnTextColor = 0;
	public int ppiTabSelectedColor = 0xFFCC003F;
	public int cpsTabSelectedColor = 0xFF1387DA;

	/**
	 * createFromParcel routes to the Parcel constructor; newArray only allocates an empty array of
	 * the given size.
	 */
	public static final Parcelable.Creator<TnkAdWallStyle> CREATOR
	= new Parcelable.Creator<TnkAdWallStyle>() {	
		public TnkAdWallStyle createWallStyle(Parcel in) {
			return new TnkAdWallStyle(in);
		}

		public TnkAdWallStyle[] createWallStyleArray(int size) {
			return new TnkAdWallStyle[size];
		}

		@Override
		public TnkAdWallStyle createFromParcel(Parcel in) {
			return createWallStyle(in);
		}

		@Override
		public TnkAdWallStyle[] newArray(int size) {
			return createWallStyleArray(size);
		}
	};
	
	public TnkAdWallStyle() {
		
		textColor = Color.BLACK;
		
		Header = new TnkStyle();
		Header.parent = this;
		Header.textSize = 16;
		Header.textColor = 0xFF010101;
		Header.height = 40;
		
		Footer = new TnkStyle();
		Footer.parent = this;
		Footer.textSize = 12;
		Footer.textColor = 0xFF868686;
		Footer.height = 34;
		
		Section = new TnkStyle();
		Section.parent = this;
		Section.textSize = 12;
		Section.textColor = 0xFF010101;
		
		Item = new TnkAdItemStyle();
		Item.parent = this;
		
		Detail = new TnkAdDetailStyle();
		Detail.parent = this;
		
		CloseButton = new TnkStyle();
		CloseButton.parent = this;
		
		// These two fields have no initializer, so without this they would stay 0.
		dividerHeight = 1;
		dividerColor = 0xFFD0D0D0;
		
		iconType = 0;
		privacyExtraText = "";
		privacyAgreeBtnColor = 0;	// default
		privacyAgreeBtnTextColor = 0; // default
		
		ppiTabSelectedColor = 0xFFCC003F;
		cpsTabSelectedColor = 0xFF1387DA;

		showFooter = true;
		showProgress = true;

		showCloseButton = true;
		enableCurrencyFormat = true;
		footerShowAtTop = false;
	}
	
	/**
	 * Order: inherited fields, six child styles, divider height and colour, icon type, privacy
	 * text and two colours, two tab colours, then five switches.
	 */
	public TnkAdWallStyle(Parcel src) {
		super(src);
		Header = new TnkStyle(src);
		Header.parent = this;
		Footer = new TnkStyle(src);
		Footer.parent = this;
		Section = new TnkStyle(src);
		Section.parent = this;
		Item = new TnkAdItemStyle(src);
		Item.parent = this;
		Detail = new TnkAdDetailStyle(src);
		Detail.parent = this;
		CloseButton = new TnkStyle(src);
		CloseButton.parent = this;
		dividerHeight = src.readInt();
		dividerColor = src.readInt();
		iconType = src.readInt();
		privacyExtraText = src.readString();
		privacyAgreeBtnColor = src.readInt();
		privacyAgreeBtnTextColor = src.readInt();
		ppiTabSelectedColor = src.readInt();
		cpsTabSelectedColor = src.readInt();

		// The length 5 must equal that of the array writeToParcel writes; a new switch means
		// changing both sides and the index mapping below.
		boolean[] booleanArray = new boolean[5];
		src.readBooleanArray(booleanArray);
		showFooter = booleanArray[0];
		showProgress = booleanArray[1];
		showCloseButton = booleanArray[2];
		enableCurrencyFormat = booleanArray[3];
		footerShowAtTop = booleanArray[4];
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// flags is dropped; each part is written with 0.
		super.writeToParcel(dest, 0);
		Header.writeToParcel(dest, 0);
		Footer.writeToParcel(dest, 0);
		Section.writeToParcel(dest, 0);
		Item.writeToParcel(dest, 0);
		Detail.writeToParcel(dest, 0);
		CloseButton.writeToParcel(dest, 0);
		dest.writeInt(dividerHeight);
		dest.writeInt(dividerColor);
		dest.writeInt(iconType);
		dest.writeString(privacyExtraText);
		dest.writeInt(privacyAgreeBtnColor);
		dest.writeInt(privacyAgreeBtnTextColor);
		dest.writeInt(ppiTabSelectedColor);
		dest.writeInt(cpsTabSelectedColor);
		boolean[] booleanArray = new boolean[] {showFooter, showProgress, showCloseButton, enableCurrencyFormat, footerShowAtTop};
		dest.writeBooleanArray(booleanArray);
	}
	
}
