package com.tnkfactory.ad;

/**
 * 사전 정의된 코드.
 *
 */
public final class TnkCode {
	/**
	 * 남자
	 */
	public static final TnkCode MALE = new TnkCode("M");
	/**
	 * 여자
	 */
	public static final TnkCode FEMALE = new TnkCode("F");
	
	private String code = null;
	
	/**
	 * The string is stored unchecked, so null or any other value is accepted.
	 */
	public TnkCode(String code) {
		this.code = code;
	}
	
	/**
	 * 코드를 반환함.
	 * 
	 * @return 코드 문자열
	 */
	public String getCode() {
		return code;
	}
}
