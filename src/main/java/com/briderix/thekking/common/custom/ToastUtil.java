/*
 * Shows custom-layout toasts and keeps one at a time: each show cancels the previous toast held in
 * the static field. The short overloads fill in the view_toast layout, top-centre gravity, a short
 * duration and the layout's own text size. Whatever layout is used must contain a TextView with id
 * txt_msg, and touching the toast's view cancels it.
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
import com.briderix.thekking.util.FontUtil;

public class ToastUtil {
    /**
     * The most recently shown toast, shared by every call to show and by the touch handler.
     */
    static Toast toast;

    public static Toast show(Context context, int msgId) {
        return show(context, R.layout.view_toast, Gravity.TOP | Gravity.CENTER_HORIZONTAL, context.getString(msgId),Toast.LENGTH_SHORT,0);
    }

    public static Toast show(Context context, String msg) {
        return show(context, R.layout.view_toast, Gravity.TOP | Gravity.CENTER_HORIZONTAL, msg,Toast.LENGTH_SHORT,0);
    }

    public static Toast show(Context context, int msgId, int gravity) {
        return show(context, R.layout.view_toast, gravity, context.getString(msgId),Toast.LENGTH_SHORT,0);
    }

    public static Toast show(Context context, String msg, int gravity) {
        return show(context, R.layout.view_toast, gravity, msg,Toast.LENGTH_SHORT,0);
    }

    public static Toast show(Context context, String msg, int gravity, int duration) {
        return show(context, R.layout.view_toast, gravity, msg,duration,0);
    }

    /**
     * A textSize of 0 or less keeps the layout's font size. The touch listener cancels whatever
     * toast the static field holds at touch time, returns false and does not consume the event.
     */
    public static Toast show(Context context, int layout, int gravity, String msg,int duration,int textSize) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        View vw = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layout, null, false);
        TextView tv = (TextView) vw.findViewById(R.id.txt_msg);
        tv.setGravity(Gravity.CENTER);
        if(textSize > 0){
            FontUtil.setFontSize(tv,textSize);
        }
        tv.setText(msg);

        toast = new Toast(context);
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(duration);
        toast.setView(vw);
        toast.show();

        vw.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                toast.cancel();
                return false;
            }
        });

        return toast;
    }
}
