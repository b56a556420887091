/*
 * Static wrappers around one SharedPreferences file named after the app's package. Each call opens
 * that file with the given mode, MODE_PRIVATE by default. Missing keys read as false, 0, the empty
 * string, or null for string sets. Writes use a single Editor and commit synchronously.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class PrefsUtils {
    public PrefsUtils() {
    }

    public static Boolean readBoolean(Context ctx, String key) {
        return readBoolean(ctx, key, Context.MODE_PRIVATE);
    }

    /**
     * Reading a key that was stored as another type makes SharedPreferences throw
     * ClassCastException; the same holds for every reader here.
     */
    public static Boolean readBoolean(Context ctx, String key, int mode) {
        SharedPreferences mPrefs = ctx.getSharedPreferences(ctx.getPackageName(), mode);

        return mPrefs.getBoolean(key, false);
    }

    public static Float readFloat(Context ctx, String key) {
        return readFloat(ctx, key, Context.MODE_PRIVATE);
    }

    public static Float readFloat(Context ctx, String key, int mode) {
        SharedPreferences mPrefs = ctx.getSharedPreferences(ctx.getPackageName(), mode);

        return mPrefs.getFloat(key, 0f);
    }

    public static Integer readInteger(Context ctx, String key) {
        return readInteger(ctx, key, Context.MODE_PRIVATE);
    }

    public static Integer readInteger(Context ctx, String key, int mode) {
        SharedPreferences mPrefs = ctx.getSharedPreferences(ctx.getPackageName(), mode);

        return mPrefs.getInt(key, 0);
    }

    public static Long readLong(Context ctx, String key) {
        return readLong(ctx, key, Context.MODE_PRIVATE);
    }

    public static Long readLong(Context ctx, String key, int mode) {
        SharedPreferences mPrefs = ctx.getSharedPreferences(ctx.getPackageName(), mode);

        return mPrefs.getLong(key, 0L);
    }

    public static String readString(Context ctx, String key) {
        return readString(ctx, key, Context.MODE_PRIVATE);
    }

    public static String readString(Context ctx, String key, int mode) {
        SharedPreferences mPrefs = ctx.getSharedPreferences(ctx.getPackageName(), mode);

        // A missing key gives "", never null.
        return mPrefs.getString(key, "");
    }

    public static Set<String> readStringSet(Context ctx, String key) {
        return readStringSet(ctx, key, Context.MODE_PRIVATE);
    }

    public static Set<String> readStringSet(Context ctx, String key, int mode) {
        SharedPreferences mPrefs = ctx.getSharedPreferences(ctx.getPackageName(), mode);

        // Unlike the other readers, a missing key gives null, so callers must check for it.
        return mPrefs.getStringSet(key, null);
    }

    public static boolean remove(Context ctx, String key) {
        return remove(ctx, key, Context.MODE_PRIVATE);
    }

    public static boolean remove(Context ctx, String key, int mode) {
        SharedPreferences.Editor mEditor = ctx.getSharedPreferences(ctx.getPackageName(), mode).edit();

        mEditor.remove(key);

        // commit blocks until the write finishes and returns whether it succeeded.
        return mEditor.commit();
    }

    public static void write(Context ctx, String key, Object value) {
        write(ctx, key, value, Context.MODE_PRIVATE);
    }

    /**
     * Dispatches on the value's runtime type. Only a HashSet, not other Set types, is stored as a
     * string set, and its elements are assumed to be strings. A null or unsupported value such as
     * a Double stores nothing, though commit still runs.
     */
    public static void write(Context ctx, String key, Object value, int mode) {
        SharedPreferences.Editor mEditor = ctx.getSharedPreferences(ctx.getPackageName(), mode).edit();

        if (value instanceof String) {
            mEditor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            mEditor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            mEditor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            mEditor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            mEditor.putFloat(key, (Float) value);
        } else if (value instanceof HashSet) {
            mEditor.putStringSet(key, (HashSet<String>) value);
        }

        mEditor.commit();
    }
}
