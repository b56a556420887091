/*
 * Reads one value by key from a saved-state Bundle when it is non-null, else from the Activity's
 * launching Intent extras. One call thus serves both a restored activity and a first launch. Only
 * one source is consulted: a non-null bundle without the key gives that method's default and does
 * not fall back to the intent. Every method rejects a null activity or key through Intrinsics.
 */
package app.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

public final class IntentExtras {
    public static final IntentExtras INSTANCE = new IntentExtras();

    /**
     * A missing key gives false from either source.
     */
    public final boolean getBoolean(Activity activity, Bundle bundle, String key) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(key, "key");
        return bundle != null ? bundle.getBoolean(key) : activity.getIntent().getBooleanExtra(key, false);
    }

    /**
     * A missing key gives 0 from either source, so a stored 0 cannot be told apart from an absent
     * one. Use the overload with default_value for that.
     */
    public final int getInt(Activity activity, Bundle bundle, String key) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(key, "key");
        return bundle != null ? bundle.getInt(key) : activity.getIntent().getIntExtra(key, 0);
    }

    /**
     * default_value is returned when the key is missing, from the bundle or the intent.
     */
    public final int getInt(Activity activity, Bundle bundle, String key, int default_value) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(key, "key");
        return bundle != null ? bundle.getInt(key, default_value) : activity.getIntent().getIntExtra(key, default_value);
    }

    /**
     * Gives null when the key is absent.
     */
    public final Parcelable getParcelable(Activity activity, Bundle bundle, String key) {
        Parcelable parcelableExtra;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(key, "key");
        if (bundle == null) {
            parcelableExtra = activity.getIntent().getParcelableExtra(key);
        } else {
            parcelableExtra = bundle.getParcelable(key);
        }
        return parcelableExtra;
    }

    /**
     * Gives null when the key is absent, not an empty list.
     */
    public final ArrayList<Parcelable> getParcelableArrayList(Activity activity, Bundle bundle, String key) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(key, "key");
        return bundle == null ? activity.getIntent().getParcelableArrayListExtra(key) : bundle.getParcelableArrayList(key);
    }

    /**
     * Gives null when the key is absent. The caller must cast to the expected type.
     */
    public final Serializable getSerializable(Activity activity, Bundle bundle, String key) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(key, "key");
        return bundle == null ? activity.getIntent().getSerializableExtra(key) : bundle.getSerializable(key);
    }

    /**
     * An absent key and an empty string both come back as null, so callers need only one check.
     */
    public final String getString(Activity activity, Bundle bundle, String key) {
        String stringExtra;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(key, "key");
        if (bundle == null) {
            stringExtra = activity.getIntent().getStringExtra(key);
        } else {
            stringExtra = bundle.getString(key);
        }
        if (stringExtra == null) {
            return null;
        }
        if (stringExtra.length() < 1) {
            return null;
        }
        return stringExtra;
    }

    /**
     * Gives null when the key is absent.
     */
    public final ArrayList<String> getStringArrayList(Activity activity, Bundle bundle, String key) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(key, "key");
        return bundle == null ? activity.getIntent().getStringArrayListExtra(key) : bundle.getStringArrayList(key);
    }
}
