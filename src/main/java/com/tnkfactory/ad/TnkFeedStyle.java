package com.tnkfactory.ad;

import android.view.ViewGroup;

/**
 * TnkFeedStyle 클래스는 스타일에 대한 기본 설정값 입니다.
 */
public class TnkFeedStyle {

	public TnkFeedStyle parent = null;

	// height
	public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

	// background
	public int background = 0;
	public int backgroundColor = 0;
	
	// style
	public int textColor = 0;
	public int textSize = 0;
	
	
	/**
	 * Shared static default. Code holding this reference keeps the old object after clear()
	 * replaces it.
	 */
	public static TnkAdWallFeedStyle AdWall = new TnkAdWallFeedStyle();

	
	/**
	 * @ko 포인트 통화 형식 포맷터
	 */
	public static StringResources.CurrencyFormatter FormatCurrency = null; 
	
	
	/**
	 * @ko CPI 리워드 Toast 메세지를 지정
	 */
	public static int resIdToastMessageCPI = 0;

	/**
	 * @ko CPE 리워드 Toast 메세지를 지정
	 */
	public static int resIdToastMessageCPE = 0;
	
	public static String defaultLanguage = "en";
	public static String availableLanguages = "en,ko,ja,in"; 
	
	/**
	 * Resets only AdWall. FormatCurrency, the toast resource ids and the language settings keep
	 * their values.
	 */
	public static void clear() {
		AdWall = new TnkAdWallFeedStyle();
	}

}
