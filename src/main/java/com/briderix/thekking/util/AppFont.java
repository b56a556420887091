/*
 * Applies typefaces and text sizes to TextViews: fonts are loaded from the app's assets folder
 * under fonts/, and setViewGroupFont walks a view tree recursively to style every TextView it
 * finds.
 */
package com.briderix.thekking.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

public class AppFont {
	public static Typeface getFont(Context context, String attrResid) {
		// A fresh Typeface is created from the asset on every call, and attrResid must be a file
		// name inside assets/fonts.
		return Typeface.createFromAsset(context.getAssets(), "fonts/" + attrResid);
	}

	public static void setFont(TextView tv, String attrResid, int textStyle){
		Typeface typeface = getFont(tv.getContext(), attrResid);
		tv.setTypeface(typeface, textStyle);
	}

	public static void setFontSize(TextView tv, int textsize){
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
	}

	public static void setViewGroupFont(ViewGroup vg, Typeface typeface, int textSize, Class<?>... classInstance) {

		if (vg != null && vg instanceof ViewGroup) {
			int mCount = vg.getChildCount();

			for (int i = 0; i < mCount; i++) {
				View vcount = vg.getChildAt(i);
				for (Class<?> cls : classInstance) {
					// Button and EditText extend TextView, so this one check covers them.
					if (vcount instanceof TextView) {
						// Styling happens only if one of the given classes is among these five, so
						// passing only ImageView.class changes nothing.
						if (cls == View.class || cls == Button.class
								|| cls == CompoundButton.class || cls == TextView.class || cls == EditText.class) {
							// A null typeface keeps the current font, and a textSize of 0 or less
							// keeps the current size, so either change can be made alone.
							if(typeface != null){
								((TextView) vcount).setTypeface(typeface);
							}

							if(textSize > 0){
								((TextView) vcount).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
							}
						}
					} else if (vcount instanceof ViewGroup) {
						// The nested group is searched once for each entry in classInstance, so it
						// is styled that many times.
						AppFont.setViewGroupFont((ViewGroup) vcount, typeface, textSize, classInstance);
					}
				}
			}
		}
	}

	public static Spanned setUnderlineText(String text) {
		// The text is parsed as HTML, so any tags or entities inside it are interpreted, not shown
		// literally.
		return Html.fromHtml("<u>" + text + "</u>");

	}
}
