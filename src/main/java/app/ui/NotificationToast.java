/*
 * Shows a long, top-centered toast with a custom notification layout and keeps only the latest
 * one: each show cancels the previous toast, held in a static field shared by all callers.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.ViewIds;

import com.briderix.thekking.R;

public final class NotificationToast {
    /**
     * Static, so getToast and setToast on INSTANCE read and write the same toast that show
     * replaces.
     */
    private static Toast toast;
    public static final NotificationToast INSTANCE=new NotificationToast();


    private NotificationToast() {
    }

    public final Toast getToast() {
        return toast;
    }

    public final void setToast(Toast toast) {
        NotificationToast.toast = toast;
    }

    public final Toast show(Context context,String strText) {
        if(toast!=null)
        {
            toast.cancel();
            toast = null;
        }
        toast = new Toast(context);
        View layout =  LayoutInflater.from(context).inflate(R.layout.layout_notification,null);
        if(toast!=null)
        {
            toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP,0,0);
        }
        if(toast!=null)
        {
            toast.setDuration(Toast.LENGTH_LONG);
        }
        if(toast!=null)
        {
            toast.setView(layout);
        }
        // The inflated layout needs a TextView with id ViewIds.tv_text to hold the message.
        TextView tv_text = (TextView) layout.findViewById(ViewIds.tv_text);
        tv_text.setText(strText);
        toast.show();
        return toast;
    }

}
