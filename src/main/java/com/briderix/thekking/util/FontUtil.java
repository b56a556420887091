/*
 * Applies typefaces and text sizes to text views and builds underlined text. getFont loads a
 * typeface from the app's fonts asset folder, and setFont applies it with a style.
 * setViewGroupFont walks a view tree recursively and styles each TextView child whenever the class
 * filter contains one of the listed widget classes.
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

public class FontUtil
{
	public static Typeface getFont(Context context, String fontName)
	{
        // The asset is loaded again on each call; nothing keeps the Typeface for reuse.
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
    }
	
	public static void setFont(TextView tv, String fontName, int style)
	{
		tv.setTypeface(getFont(tv.getContext(), fontName), style);
	}

	/**
	 * The size is read as scaled pixels, so it follows the user's font-size setting.
	 */
	public static void setFontSize(TextView tv, int size_sp) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size_sp);
    }

	public static Spanned setUnderlineText(String str)
	{
		Spanned spanned = Html.fromHtml("<u>" + str + "</u>");
		return spanned;
	}

	public static void setViewGroupFont(ViewGroup vg, Typeface font, int fontSize_sp, Class<?> ... classes)
	{
		if (vg == null) {
			return;
		}
		
		final int nCount = vg.getChildCount();
		for (int i = 0; i < nCount; i++) 
		{
		    final View v = vg.getChildAt(i);
		    for (Class<?> classe : classes) 
		    {
			    if (v instanceof TextView) 
			    {
		        	// Only the class list is checked, not the view's own type: passing
		        	// Button.class still styles plain TextViews and EditTexts, since all of them
		        	// are TextView instances.
		        	if (classe == View.class 
		        		|| classe == Button.class
		        		|| classe == CompoundButton.class
		        		|| classe == TextView.class
		        		|| classe == EditText.class
		        		)
		        	{
		        		// A null font or a size of 0 or less leaves that attribute unchanged, so
		        		// either can be applied on its own.
		        		if (font != null) {
		        			((TextView) v).setTypeface(font);
		        		}
						if (fontSize_sp > 0) {
							((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize_sp);
						}
		            } 
			    }
			    else if (v instanceof ViewGroup) 
			    {
			        // Nested groups are searched with the same font, size and class filter.
			        setViewGroupFont((ViewGroup)v, font, fontSize_sp, classes);
			    }
		    }
		}
    }
}
