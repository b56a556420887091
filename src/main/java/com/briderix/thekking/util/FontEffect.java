/*
 * A SpannableStringBuilder that styles each occurrence of registered keywords: addItem queues
 * keyword rules, and build then scans the current text and attaches a color or style span to every
 * match. A rule with a separator marker applies only where a match begins with that marker, and it
 * deletes the marker from the text.
 */
package com.briderix.thekking.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;

public class FontEffect extends SpannableStringBuilder {

	/**
	 * The rules are applied in the order they were added, and the list is emptied by clear.
	 */
	private ArrayList<ITEM> mArrayChar = new ArrayList<>();

	public FontEffect(String s) {
		super(s);
	}

	public SpannableStringBuilder build(){

		for(ITEM item : mArrayChar) {

			String keyString = item.keyword;
			// Matching uses the builder's current text, so removals made by earlier rules affect
			// later searches.
			int keyIndex = toString().indexOf(keyString);

			while(keyIndex > -1){
				if(item.sep != null) {
					// sep 로 시작하면 sep 를 지우고 적용
					if(toString().startsWith(item.sep, keyIndex)) {
						// toString().length() is read before replace removes the marker, so
						// spanLength is the marker's length. With text "a #tag b", keyword "#tag"
						// and marker "#", the text becomes "a tag b" and "tag" is spanned at 2 to
						// 5.
						int spanLength = toString().length() - replace(keyIndex, keyIndex + item.sep.length(), "").length();
						setSpan(getObject(item.type, item.value), keyIndex, (keyIndex + keyString.length()) - spanLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						// keyIndex moves back by the removed length so the next search, starting
						// at keyIndex plus the keyword length, begins right after the shortened
						// match.
						keyIndex -= spanLength;
					}
				}
				else {	// no mark
					setSpan(getObject(item.type, item.value), keyIndex, keyIndex + keyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				// A match that does not start with the marker gets no span, and the search moves
				// on past it.
				keyIndex = toString().indexOf(keyString, keyIndex + keyString.length());
			}
		}

		return this;
	}

	private Object getObject(int styleType, int value){

		Object obj = null;

		switch (styleType){
			case TYPE.COLOR :	obj = new ForegroundColorSpan(value);	break;
			case TYPE.STYLE :	obj = new StyleSpan(value);	break;
		}

		// A type other than COLOR or STYLE yields null.
		return obj;
	}

	public void addItem(String keyword, int value){
		addItem(keyword, value, null);
	}

	public void addItem(String keyword, int value, String mark){
		// A value above zero is taken as a Typeface style such as BOLD and becomes a StyleSpan;
		// zero or below, which includes opaque ARGB colors because their sign bit is set, becomes
		// a ForegroundColorSpan.
		mArrayChar.add(new ITEM(keyword, value > 0 ? TYPE.STYLE : TYPE.COLOR , value, mark));
	}

	@Override
	public void clear(){
		super.clear();
		mArrayChar.clear();
		mArrayChar = new ArrayList<>();
	}

	public static class ITEM{
		String keyword;
		int value;
		int type;
		String sep;

		public ITEM(String keyword, int type, int value, String mark){
			initData(keyword, type, value, mark);
		}

		public ITEM(String keyword, int type, int value){
			initData(keyword, type, value, null);
		}

		private void initData(String keyword, int type, int value, String mark){
			this.keyword = keyword;
			this.type = type;
			this.value = value;
			this.sep = mark;
		}
	}

	public static class TYPE{
		public static final int COLOR	= 0;
		public static final int STYLE	= 1;
	}
}
