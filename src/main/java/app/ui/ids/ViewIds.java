/*
 * Holds 144 named int constants and nothing else: no methods and no instance state. Each field is
 * a static final int set from a literal, so it is a compile-time constant that javac copies into
 * every class that reads it, and a changed value takes effect only in callers that are recompiled.
 * The values are all distinct and rise strictly from 2131361807 to 2131362560 in the same order as
 * the names sorted by character code, so any of them can serve as a switch case label without a
 * duplicate-label error.
 */
package app.ui.ids;

public final class ViewIds {
   /**
    * The first 33 constants, through accessibility_custom_action_9, take the consecutive values
    * 2131361807 to 2131361839 with no gaps.
    */
   public static final int accessibility_action_clickable_span = 2131361807;
   public static final int accessibility_custom_action_0 = 2131361808;
   public static final int accessibility_custom_action_1 = 2131361809;
   public static final int accessibility_custom_action_10 = 2131361810;
   public static final int accessibility_custom_action_11 = 2131361811;
   public static final int accessibility_custom_action_12 = 2131361812;
   public static final int accessibility_custom_action_13 = 2131361813;
   public static final int accessibility_custom_action_14 = 2131361814;
   public static final int accessibility_custom_action_15 = 2131361815;
   public static final int accessibility_custom_action_16 = 2131361816;
   public static final int accessibility_custom_action_17 = 2131361817;
   public static final int accessibility_custom_action_18 = 2131361818;
   public static final int accessibility_custom_action_19 = 2131361819;
   /**
    * The numeric suffixes follow text order, not numeric order, so a suffix is not an offset:
    * accessibility_custom_action_0 + 2 gives 2131361810, which is accessibility_custom_action_10,
    * not this constant at 2131361820; look each one up by its own name.
    */
   public static final int accessibility_custom_action_2 = 2131361820;
   public static final int accessibility_custom_action_20 = 2131361821;
   public static final int accessibility_custom_action_21 = 2131361822;
   public static final int accessibility_custom_action_22 = 2131361823;
   public static final int accessibility_custom_action_23 = 2131361824;
   public static final int accessibility_custom_action_24 = 2131361825;
   public static final int accessibility_custom_action_25 = 2131361826;
   public static final int accessibility_custom_action_26 = 2131361827;
   public static final int accessibility_custom_action_27 = 2131361828;
   public static final int accessibility_custom_action_28 = 2131361829;
   public static final int accessibility_custom_action_29 = 2131361830;
   public static final int accessibility_custom_action_3 = 2131361831;
   public static final int accessibility_custom_action_30 = 2131361832;
   public static final int accessibility_custom_action_31 = 2131361833;
   public static final int accessibility_custom_action_4 = 2131361834;
   public static final int accessibility_custom_action_5 = 2131361835;
   public static final int accessibility_custom_action_6 = 2131361836;
   public static final int accessibility_custom_action_7 = 2131361837;
   public static final int accessibility_custom_action_8 = 2131361838;
   public static final int accessibility_custom_action_9 = 2131361839;
   /**
    * Values are not dense: 2131361840 belongs to no constant here, so a range test between the
    * smallest and largest value does not prove that a number is one of these constants.
    */
   public static final int action_bar = 2131361841;
   public static final int action_bar_activity_content = 2131361842;
   public static final int action_bar_container = 2131361843;
   public static final int action_bar_root = 2131361844;
   public static final int action_bar_spinner = 2131361845;
   public static final int action_bar_subtitle = 2131361846;
   public static final int action_bar_title = 2131361847;
   public static final int action_container = 2131361848;
   public static final int action_context_bar = 2131361849;
   public static final int action_divider = 2131361850;
   public static final int action_image = 2131361851;
   public static final int action_menu_divider = 2131361852;
   public static final int action_menu_presenter = 2131361853;
   public static final int action_mode_bar = 2131361854;
   public static final int action_mode_bar_stub = 2131361855;
   public static final int action_mode_close_button = 2131361856;
   public static final int action_text = 2131361857;
   public static final int actions = 2131361858;
   public static final int activity_chooser_view_content = 2131361859;
   public static final int add = 2131361860;
   public static final int alertTitle = 2131361863;
   /**
    * Gaps widen from here, for example add 2131361860, alertTitle 2131361863, async 2131361870,
    * blocking 2131361880, then buttonPanel jumps to 2131361962.
    */
   public static final int async = 2131361870;
   public static final int blocking = 2131361880;
   public static final int buttonPanel = 2131361962;
   public static final int checkbox = 2131361972;
   public static final int checked = 2131361973;
   public static final int chronometer = 2131361979;
   public static final int content = 2131362028;
   public static final int contentPanel = 2131362029;
   public static final int custom = 2131362033;
   public static final int customPanel = 2131362034;
   public static final int decor_content_parent = 2131362040;
   public static final int default_activity_button = 2131362041;
   public static final int dialog_button = 2131362049;
   public static final int edit_query = 2131362076;
   public static final int expand_activities_button = 2131362082;
   public static final int expanded_menu = 2131362083;
   public static final int flSelectedIndicatorContainer = 2131362091;
   public static final int forever = 2131362094;
   public static final int group_divider = 2131362102;
   public static final int home = 2131362106;
   public static final int icon = 2131362110;
   public static final int icon_group = 2131362111;
   public static final int image = 2131362116;
   public static final int info = 2131362118;
   public static final int italic = 2131362121;
   /**
    * The largest gap so far falls here: italic is 2131362121 and line1 is 2131362224, 103 apart.
    */
   public static final int line1 = 2131362224;
   public static final int line3 = 2131362225;
   /**
    * Order is by character code, so the upper-case M in listMode sorts before the underscore in
    * list_item, and listMode takes the lower value, 2131362228 against 2131362229.
    */
   public static final int listMode = 2131362228;
   public static final int list_item = 2131362229;
   public static final int llUnselectedIndicators = 2131362233;
   public static final int message = 2131362274;
   public static final int multiply = 2131362305;
   public static final int none = 2131362310;
   public static final int normal = 2131362311;
   /**
    * The three notification_ constants sit on consecutive values 2131362312 to 2131362314,
    * directly after normal at 2131362311.
    */
   public static final int notification_background = 2131362312;
   public static final int notification_main_column = 2131362313;
   public static final int notification_main_column_container = 2131362314;
   public static final int off = 2131362315;
   public static final int on = 2131362316;
   public static final int parentPanel = 2131362325;
   public static final int progress_circular = 2131362339;
   public static final int progress_horizontal = 2131362340;
   public static final int radio = 2131362341;
   public static final int right_icon = 2131362358;
   public static final int right_side = 2131362359;
   public static final int screen = 2131362366;
   public static final int scrollIndicatorDown = 2131362368;
   public static final int scrollIndicatorUp = 2131362369;
   public static final int scrollView = 2131362370;
   /**
    * The ten search_ constants from search_badge to search_voice_btn run consecutively from
    * 2131362372 to 2131362381.
    */
   public static final int search_badge = 2131362372;
   public static final int search_bar = 2131362373;
   public static final int search_button = 2131362374;
   public static final int search_close_btn = 2131362375;
   public static final int search_edit_frame = 2131362376;
   public static final int search_go_btn = 2131362377;
   public static final int search_mag_icon = 2131362378;
   public static final int search_plate = 2131362379;
   public static final int search_src_text = 2131362380;
   public static final int search_voice_btn = 2131362381;
   public static final int select_dialog_listview = 2131362382;
   public static final int shortcut = 2131362384;
   public static final int spacer = 2131362397;
   public static final int split_action_bar = 2131362399;
   public static final int src_atop = 2131362403;
   public static final int src_in = 2131362404;
   public static final int src_over = 2131362405;
   public static final int submenuarrow = 2131362415;
   public static final int submit_area = 2131362416;
   public static final int tabMode = 2131362419;
   /**
    * The eight tag_ constants form one unbroken run, 2131362420 to 2131362427, between tabMode at
    * 2131362419 and text at 2131362432.
    */
   public static final int tag_accessibility_actions = 2131362420;
   public static final int tag_accessibility_clickable_spans = 2131362421;
   public static final int tag_accessibility_heading = 2131362422;
   public static final int tag_accessibility_pane_title = 2131362423;
   public static final int tag_screen_reader_focusable = 2131362424;
   public static final int tag_transition_group = 2131362425;
   public static final int tag_unhandled_key_event_manager = 2131362426;
   public static final int tag_unhandled_key_listeners = 2131362427;
   public static final int text = 2131362432;
   /**
    * text2 sorts before textSpacerNoButtons because the digit 2 precedes the letter S in character
    * code, so text2 is 2131362433 and textSpacerNoButtons is 2131362435.
    */
   public static final int text2 = 2131362433;
   public static final int textSpacerNoButtons = 2131362435;
   public static final int textSpacerNoTitle = 2131362436;
   public static final int time = 2131362447;
   public static final int title = 2131362448;
   /**
    * titleDividerNoCustom sorts before title_template for the same upper-case-before-underscore
    * reason as listMode, giving 2131362449 and 2131362450.
    */
   public static final int titleDividerNoCustom = 2131362449;
   public static final int title_template = 2131362450;
   public static final int topPanel = 2131362453;
   /**
    * After topPanel at 2131362453 the values jump by 91 to unchecked at 2131362544.
    */
   public static final int unchecked = 2131362544;
   public static final int uniform = 2131362545;
   public static final int up = 2131362548;
   /**
    * Last and largest value: the table spans 2131362560 - 2131361807 = 753 with only 144 constants
    * in it, so a lookup array indexed by value minus 2131361807 needs 754 slots, most of them
    * empty.
    */
   public static final int wrap_content = 2131362560;
}
