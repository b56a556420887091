/*
 * Builds toasts from an inflated layout whose tv_text view shows the message, keeping at most one
 * of its own toasts showing. The convenience overloads fill in the default layout, zero offsets
 * and zero text size, and zero length where none is given, then delegate to the full method. That
 * method cancels the toast held in the static field before it creates and stores a new one.
 * Touching a toast's view cancels whatever toast that field holds at that moment.
 */
package com.briderix.thekking.common.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.briderix.thekking.R;
import com.briderix.thekking.util.AppFont;

public class CustomToast {

    static Toast toast;

    public static Toast show(Context context, int resid){
        return show(context, R.layout.layout_toast_dafault, Gravity.TOP | Gravity.CENTER_HORIZONTAL, context.getString(resid), 0, 0);
    }

    public static Toast show(Context context, String message){
        return show(context, R.layout.layout_toast_dafault, Gravity.TOP | Gravity.CENTER_HORIZONTAL, message, 0, 0);
    }

    public static Toast show(Context context, int resid, int gravity){
        return show(context, R.layout.layout_toast_dafault, gravity, context.getString(resid), 0, 0);
    }

    public static Toast show(Context context, String message, int gravity){
        return show(context, R.layout.layout_toast_dafault, gravity, message, 0, 0);
    }

    public static Toast show(Context context, String message, int gravity, int length){
        return show(context, R.layout.layout_toast_dafault, gravity, message, length, 0);
    }

    /**
     * A length of 0 equals Toast.LENGTH_SHORT, and a textSize of 0 or less keeps the layout's own
     * font size.
     */
    public static Toast show(Context context, int layoutRes, int gravity, String message, int length, int textSize){
        if(toast != null) {
            toast.cancel();
            toast = null;
        }

        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutRes, null, false);
        TextView text = (TextView) layout.findViewById(R.id.tv_text);
        text.setGravity(Gravity.CENTER);
        if(textSize > 0) {
            AppFont.setFontSize(text, textSize);
        }
        text.setText(message);

        toast = new Toast(context);
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(length);
        toast.setView(layout);
        toast.show();

        layout.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed; the cancel targets the current
                // static toast, which may already be a newer one.
                toast.cancel();
                return false;
            }
        });

        return toast;
    }

}
