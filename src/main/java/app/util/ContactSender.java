/*
 * Builds a support email and hands it to EmailIntentBuilder to start a mail app. The body holds
 * the device model, the Android release, a fixed app version and localized prompt lines. The
 * static Companion instance carries send, so callers use ContactSender.Companion.send.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import com.briderix.thekking.R;

import de.cketti.mailto.EmailIntentBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class ContactSender {
    public static final ContactSenderCompanion Companion = new ContactSenderCompanion(null);

    public static final class ContactSenderCompanion {
        public ContactSenderCompanion() {
        }

        public ContactSenderCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both arguments are checked by Intrinsics and rejected when null. The subject is "[ type
         * ] appName", so a contactType of "Bug" gives "[ Bug ] " followed by the app_name string.
         */
        public final void send(Context _context, CharSequence contactType) {
            Intrinsics.checkNotNullParameter(_context, "_context");
            Intrinsics.checkNotNullParameter(contactType, "contactType");
            String phoneModel = Build.MODEL;
            String androidVersion = Build.VERSION.RELEASE;
            // The layout is three "label value" lines, a blank line, then two prompt lines and
            // trailing blank lines, leaving room for the user to type below. The version text is
            // fixed in the string, not read from the package.
            String body = _context.getResources().getString(R.string.contact_info_1) + " " + phoneModel + "\n" + _context.getResources().getString(R.string.contact_info_2) + " Android " + androidVersion + "\n" + _context.getResources().getString(R.string.contact_info_3) + " 2.04.20 (61)\n\n" + _context.getResources().getString(R.string.contact_info_4) + "\n" + _context.getResources().getString(R.string.contact_info_5) + "\n\n";
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String format = String.format("[ %s ] %s", Arrays.copyOf(new Object[]{contactType, _context.getString(R.string.app_name)}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            EmailIntentBuilder.from(_context).to(_context.getString(R.string.support_email)).subject(format).body(body).start();
        }
    }
}
