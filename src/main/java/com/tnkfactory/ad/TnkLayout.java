/*
 * Wraps a TnkAdWallLayout so it can travel in a Parcel: construction, writeToParcel and CREATOR
 * all delegate to that layout's own Parcel methods, so the parcel holds exactly its fields.
 */
package com.tnkfactory.ad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * TnkLayout 클래스는 레이아웃을 지정하는 스타일입니다.
 */
public class TnkLayout implements android.os.Parcelable {

	/**
	 * These are static but not final, so code can reassign them at run time.
	 */
	public static int IMAGE_NONE = 0;
	public static int IMAGE_PORTRAIT = 1;
	public static int IMAGE_LANDSCAPE = 2;
	public static int IMAGE_SQUARE = 3;
	public static int IMAGE_SCREENSHOT = 9;
	
	public TnkAdWallLayout adwall = null;
	
	public TnkLayout() {
		adwall = new TnkAdWallLayout();
	}

	public TnkLayout(Parcel src) {
		adwall = new TnkAdWallLayout(src);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		adwall.writeToParcel(dest, 0);
	}

	/**
	 * Android uses createFromParcel and newArray; the named helpers only forward to them.
	 */
	public static final Parcelable.Creator<TnkLayout> CREATOR
	= new Parcelable.Creator<TnkLayout>() {	
		public TnkLayout createLayout(Parcel in) {
			return new TnkLayout(in);
		}

		public TnkLayout[] createLayoutArray(int size) {
			return new TnkLayout[size];
		}

		@Override
		public TnkLayout createFromParcel(Parcel in) {
			return createLayout(in);
		}

		@Override
		public TnkLayout[] newArray(int size) {
			return createLayoutArray(size);
		}
	};

}
