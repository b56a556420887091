/*
 * Holds app-wide constant values: list sizes, minimum input lengths, timing values, default image
 * resource IDs and the preference keys for the locally saved app version. Most constants are
 * private and are read through the Kotlin-style Companion objects, while the three public ones are
 * read directly as fields. VersionPrefs.Companion is the only part with behavior. Its set method
 * stores a version code and name through PrefsUtils under two fixed keys, and get and hasUpdate
 * read the code back from the same key, so they see whatever set last wrote.
 */
package app.config;

import android.content.Context;

import app.util.PrefsUtils;

import com.briderix.thekking.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppConstants {
    /**
     * Private constants like this one can only be reached through the matching getter on
     * Companion, which returns the value unchanged.
     */
    private static final int SIZE_MAX_PROFILE_IMAGE_WIDTH = 500;
    private static final int SIZE_MIN_PW = 4;
    private static final int SIZE_MIN_NICK = 2;
    private static final int SIZE_START_LIST_LIMIT = 10;
    private static final int SIZE_DEFAULT_LIST_LIMIT = 30;
    /**
     * Declared long, unlike the int sizes, and getTIME_START_PAGE_LOADING returns it as a long.
     */
    private static final long TIME_START_PAGE_LOADING = 200;
    private static final int SIZE_RANKING_TOTAL_TAB = 5;
    /**
     * Built once at class load with the marker constructor, which just delegates to the
     * no-argument one; the null argument carries no data.
     */
    public static final AppConstants.AppConstantsCompanion Companion = new AppConstants.AppConstantsCompanion(null);
    public static final int TIME_LOADING_START_DELAY = 1000;
    public static final int SIZE_FONT_DEFAULT = 14;
    public static final int SIZE_TITLE_BIG = 24;

    public AppConstants() {
        super();
    }

    /**
     * Default and fallback drawable IDs for images. PROFILE shares a resource with PROFILE_ERROR,
     * and DEFAULT shares one with ERROR, while BANNER and BANNER_ERROR point to different images.
     */
    public static final class ImageResources {
        private static final int DEFAULT = R.mipmap.ic_launcher_round;
        private static final int PROFILE = R.drawable.profile_default;
        private static final int PROFILE_ERROR = R.drawable.profile_default;
        private static final int VOTE_BANNER = R.drawable.img_vote_banner_default;
        private static final int BANNER = R.drawable.img_main_banner_default;
        private static final int BANNER_ERROR = R.drawable.img_banner_default;
        private static final int EVENT_BANNER = R.drawable.img_event_banner_default;
        private static final int ERROR = R.mipmap.ic_launcher_round;
        public static final AppConstants.ImageResources.ImageResourcesCompanion Companion = new AppConstants.ImageResources.ImageResourcesCompanion(null);

        public ImageResources() {
            super();
        }
        public static final class ImageResourcesCompanion {
            public final int getDEFAULT() {
                return DEFAULT;
            }

            public final int getPROFILE() {
                return PROFILE;
            }

            public final int getPROFILE_ERROR() {
                return PROFILE_ERROR;
            }

            public final int getVOTE_BANNER() {
                return VOTE_BANNER;
            }

            public final int getBANNER() {
                return BANNER;
            }

            public final int getBANNER_ERROR() {
                return BANNER_ERROR;
            }

            public final int getEVENT_BANNER() {
                return EVENT_BANNER;
            }

            public final int getERROR() {
                return ERROR;
            }

            public ImageResourcesCompanion() {
                super();
            }

            /**
             * This marker constructor is what the static Companion field calls; it only forwards
             * to the no-argument constructor.
             */
            public ImageResourcesCompanion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

    public static final class VersionPrefs {
        /**
         * Each key is its own string value, so get, hasUpdate and set all address the same
         * preference entries through these names.
         */
        private static final String LOCAL_APP_VER_CODE = "LOCAL_APP_VER_CODE";
        private static final String LOCAL_APP_VER_NAME = "LOCAL_APP_VER_NAME";
        public static final AppConstants.VersionPrefs.VersionPrefsCompanion Companion = new AppConstants.VersionPrefs.VersionPrefsCompanion(null);

        public VersionPrefs() {
            super();
        }
        public static final class VersionPrefsCompanion {
            public final String getLOCAL_APP_VER_CODE() {
                return VersionPrefs.LOCAL_APP_VER_CODE;
            }

            public final String getLOCAL_APP_VER_NAME() {
                return VersionPrefs.LOCAL_APP_VER_NAME;
            }

            public final int get(@Nullable Context context) {
                // readInteger returns a boxed Integer. The Kotlin null check on the next line
                // throws rather than return if that value is null, so callers get either a real
                // int or an exception.
                Integer value = PrefsUtils.readInteger(context, LOCAL_APP_VER_CODE);
                Intrinsics.checkNotNullExpressionValue(value, "SPUtil.readInteger (cont…t, LOCAL_APP_VER_CODE, 0)");
                return value;
            }

            // An update exists when the saved version code is above 61.
            public final boolean hasUpdate( @NotNull Context context) {
                // Unlike get, this method requires a non-null context and unboxes the result
                // directly with intValue. A stored code of 62 gives true, and 61 or less gives
                // false.
                Intrinsics.checkNotNullParameter(context, "context");
                return PrefsUtils.readInteger(context, LOCAL_APP_VER_CODE).intValue() > 61;
            }

            public final void set( @Nullable Context context, int var_code,  @NotNull String ver_name) {
                Intrinsics.checkNotNullParameter(ver_name, "ver_name");
                // The code and the name are written by two separate calls, code first, and get and
                // hasUpdate read only the code key.
                PrefsUtils.write(context, LOCAL_APP_VER_CODE, Integer.valueOf(var_code));
                PrefsUtils.write(context, LOCAL_APP_VER_NAME, ver_name);
            }

            public VersionPrefsCompanion() {
                super();
            }

            public VersionPrefsCompanion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

    public static final class AppConstantsCompanion {
        public final int getSIZE_MAX_PROFILE_IMAGE_WIDTH() {
            return SIZE_MAX_PROFILE_IMAGE_WIDTH;
        }

        public final int getSIZE_MIN_PW() {
            return SIZE_MIN_PW;
        }

        public final int getSIZE_MIN_NICK() {
            return SIZE_MIN_NICK;
        }

        public final int getSIZE_START_LIST_LIMIT() {
            return SIZE_START_LIST_LIMIT;
        }

        public final int getSIZE_DEFAULT_LIST_LIMIT() {
            return SIZE_DEFAULT_LIST_LIMIT;
        }

        public final long getTIME_START_PAGE_LOADING() {
            return TIME_START_PAGE_LOADING;
        }

        public final int getSIZE_RANKING_TOTAL_TAB() {
            return SIZE_RANKING_TOTAL_TAB;
        }

        public AppConstantsCompanion() {
        }

        public AppConstantsCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
