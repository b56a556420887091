/*
 * Opens the app's store page with an ACTION_VIEW intent. If starting it throws, it shows an error
 * message box and ends the process. The logic sits in the Kotlin-style Companion, and the
 * request-code constant is reachable only through its getter.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;

import app.notice.popup.MessageBox;

import com.briderix.thekking.R;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StoreUpdater {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 10099;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns true even when activity is null and nothing was started. In the catch path, the
         * message box's confirm button exits the process; without an activity it exits at once.
         */
        public final boolean update(androidx.appcompat.app.AppCompatActivity activity) {
            try {
                Intent mIntent = new Intent(Intent.ACTION_VIEW);
                mIntent.setData(Uri.parse("market://details?id=com.example.app"));
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if(activity != null)
                    activity.startActivity(mIntent);

                return true;
            } catch (Exception e) {
                if(activity != null) {
                    MessageBox.Companion companion = MessageBox.Companion;
                    String string = activity.getString(R.string.error_not_install_store);
                    Intrinsics.checkNotNullExpressionValue(string, "this.getString(R.string.error_not_install_store)");
                    companion.openSingle(activity, string, new ExitListener());
                    Unit unit = Unit.INSTANCE;
                } else {
                    System.exit(0);
                }

                return false;
            }
        }

        public final int getPLAY_SERVICES_RESOLUTION_REQUEST() {
            return PLAY_SERVICES_RESOLUTION_REQUEST;
        }

        /**
         * Confirming the message ends the process.
         */
        public static final class ExitListener implements MessageBox.ConfirmListener {
            @Override
            public void OnYes() {
                System.exit(0);
            }
        }
    }
}
