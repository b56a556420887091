/*
 * Shows toasts with a custom layout, each one replacing the last through a static field. Every
 * overload fills in defaults (the default toast layout, top-center gravity, short duration, font
 * size 0) and calls the six-argument show. That method cancels the previous toast, inflates the
 * layout, sets the text and shows the new toast.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.FontUtil;

import com.briderix.thekking.R;

public class ToastUtils {

    public static Toast toast;

    /**
     * id is a string resource id, read through context.getString.
     */
    public static Toast show(Context context, int id) {
        return show(context, R.layout.layout_toast_dafault, Gravity.CENTER_HORIZONTAL | Gravity.TOP, context.getString(id), Toast.LENGTH_SHORT, 0);
    }

    public static Toast show(Context context, int id, int nGravity) {
        return show(context, R.layout.layout_toast_dafault, nGravity, context.getString(id), Toast.LENGTH_SHORT, 0);
    }


    public static Toast show(Context context, String str) {
        return show(context, R.layout.layout_toast_dafault, Gravity.CENTER_HORIZONTAL | Gravity.TOP, str, Toast.LENGTH_SHORT, 0);
    }

    public static Toast show(Context context, String str, int nGravity) {
        return show(context, R.layout.layout_toast_dafault, nGravity, str, Toast.LENGTH_SHORT, 0);
    }

    public static Toast show(Context context, String str, int nGravity, int nDuration) {
        return show(context, R.layout.layout_toast_dafault, nGravity, str, nDuration, 0);
    }

    /**
     * The layout needs a TextView with id tv_text; an nFontSize of 0 or less keeps the layout's
     * own text size.
     */
    @SuppressLint({"RtlHardcoded", "ClickableViewAccessibility"})
    public static Toast show(Context context, int nLayoutId, int nGravity, String str, int nDuration, int nFontSize) {

        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(nLayoutId, null, false);

        TextView textView = view.findViewById(R.id.tv_text);

        textView.setGravity(Gravity.CENTER);

        if (nFontSize > 0) {
            FontUtil.setFontSize(textView, nFontSize);
        }

        textView.setText(str);

        toast = new Toast(context);
        toast.setGravity(nGravity, 0, 0);
        toast.setDuration(nDuration);
        toast.setView(view);

        // Touching the toast view cancels whatever toast the static field holds at that moment;
        // returning false leaves the touch unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               toast.cancel();
               return false;
            }
        });

        toast.show();
        return toast;

    }

}
