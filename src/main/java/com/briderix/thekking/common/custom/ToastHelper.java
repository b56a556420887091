/*
 * Builds and shows toasts with a custom layout, with at most one shown at a time through this
 * class. The shorter overloads fill in the default layout, a top-centre position, a short duration
 * and the layout's own font size, and all of them call the six-argument show. That method cancels
 * the toast held in the static field before it inflates, shows and stores the new one.
 */
package com.briderix.thekking.common.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.briderix.thekking.R;
import com.briderix.thekking.util.AppFont;

/**
 *
 * TOAST AREA
 *
 */
public class ToastHelper {
    /**
     * Holds the most recent toast so that the next call can cancel it.
     */
    static Toast toast;
    public static Toast show(Context context, int nTextId) {
        return show(context, R.layout.layout_toast_dafault, Gravity.CENTER_HORIZONTAL|Gravity.TOP, context.getString(nTextId), Toast.LENGTH_SHORT, 0);
    }

    public static Toast show(Context context, String strToastText) {
        return show(context, R.layout.layout_toast_dafault, Gravity.CENTER_HORIZONTAL|Gravity.TOP, strToastText, Toast.LENGTH_SHORT, 0);
    }

    public static Toast show(Context context, int nTextId, int nPosition) {
        return show(context, R.layout.layout_toast_dafault, nPosition, context.getString(nTextId), Toast.LENGTH_SHORT, 0);
    }

    public static Toast show(Context context, String strToastText, int nPosition) {
        return show(context, R.layout.layout_toast_dafault, nPosition, strToastText, Toast.LENGTH_SHORT, 0);
    }

    public static Toast show(Context context, String strToastText, int nPosition, int duration) {
        return show(context, R.layout.layout_toast_dafault, nPosition, strToastText, duration, 0);
    }

    /**
     * fontSize of 0 or below keeps the text size set by the layout.
     */
    public static Toast show(Context context, int nLayoutId, int nPosition, String strToastText, int duration, int fontSize) {
        if (ToastHelper.toast != null) {
            ToastHelper.toast.cancel();
            ToastHelper.toast = null;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(nLayoutId, null, false);
        // The layout must contain a TextView with id tv_text; it is centred regardless of the
        // gravity set in the layout.
        TextView textView = (TextView)view.findViewById(R.id.tv_text);
        textView.setGravity(Gravity.CENTER);
        if (fontSize > 0) {
            AppFont.setFontSize(textView, fontSize);
        }
        textView.setText(strToastText);

        ToastHelper.toast = new Toast(context);
        ToastHelper.toast.setGravity(nPosition, 0,0);
        ToastHelper.toast.setDuration(duration);
        ToastHelper.toast.setView(view);
        ToastHelper.toast.show();

        // A touch cancels whichever toast the field holds at that moment; returning false lets the
        // touch continue to other handlers.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                ToastHelper.toast.cancel();
                return false;
            }
        });
        return ToastHelper.toast;
    }
}
