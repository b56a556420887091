/*
 * Maps each name to a fixed int identifier, so callers can refer to items by name instead of by
 * raw number. The class has only static fields and no methods. Nothing is computed at run time
 * beyond the static initializer, which runs once when the class is first initialized and finishes
 * before any of its assigned fields can be read. Values rise strictly in declaration order, so no
 * two fields share a number.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed; it has no instance state, and every field is read
 * through the class name, as in ViewIds.title.
 */
public final class ViewIds {
    /**
     * Fields initialized on their own declaration line are compile-time constants: the compiler
     * copies the number into each class that reads them, so a changed value here only reaches
     * those classes once they are recompiled too.
     */
    public static final int action_bar = 0x7f0a0031;
    public static final int action_bar_activity_content = 0x7f0a0032;
    public static final int action_bar_container = 0x7f0a0033;
    public static final int action_bar_root = 0x7f0a0034;
    public static final int action_bar_spinner = 0x7f0a0035;
    public static final int action_bar_subtitle = 0x7f0a0036;
    public static final int action_bar_title = 0x7f0a0037;
    public static final int action_container = 0x7f0a0038;
    public static final int action_context_bar = 0x7f0a0039;
    public static final int action_divider = 0x7f0a003a;
    public static final int action_image = 0x7f0a003b;
    public static final int action_menu_divider = 0x7f0a003c;
    public static final int action_menu_presenter = 0x7f0a003d;
    public static final int action_mode_bar = 0x7f0a003e;
    public static final int action_mode_bar_stub = 0x7f0a003f;
    public static final int action_mode_close_button = 0x7f0a0040;
    public static final int action_text = 0x7f0a0041;
    public static final int actions = 0x7f0a0042;
    public static final int activity_chooser_view_content = 0x7f0a0043;
    public static final int add = 0x7f0a0044;
    /**
     * Numbers are not contiguous: add is 0x7f0a0044 and this field jumps to 0x7f0a0047, so no
     * field may be assumed to equal its neighbour plus one.
     */
    public static final int alertTitle = 0x7f0a0047;
    public static final int async = 0x7f0a004e;
    public static final int blocking = 0x7f0a0058;
    public static final int bottom = 0x7f0a0059;
    public static final int buttonPanel = 0x7f0a00aa;
    public static final int checkbox = 0x7f0a00b4;
    public static final int chronometer = 0x7f0a00bb;
    public static final int content = 0x7f0a00ec;
    public static final int contentPanel = 0x7f0a00ed;
    public static final int custom = 0x7f0a00f1;
    public static final int customPanel = 0x7f0a00f2;
    public static final int decor_content_parent = 0x7f0a00f8;
    public static final int default_activity_button = 0x7f0a00f9;
    public static final int edit_query = 0x7f0a011c;
    public static final int end = 0x7f0a011d;
    public static final int expand_activities_button = 0x7f0a0122;
    public static final int expanded_menu = 0x7f0a0123;
    public static final int forever = 0x7f0a012e;
    public static final int group_divider = 0x7f0a0136;
    public static final int home = 0x7f0a013a;
    public static final int icon = 0x7f0a013e;
    public static final int icon_group = 0x7f0a013f;
    public static final int image = 0x7f0a0144;
    public static final int info = 0x7f0a0146;
    public static final int italic = 0x7f0a0149;
    public static final int item_touch_helper_previous_elevation = 0x7f0a014a;
    /**
     * A larger gap appears here, from 0x7f0a014a to 0x7f0a01ae, yet the values keep their
     * ascending order across it.
     */
    public static final int left = 0x7f0a01ae;
    public static final int line1 = 0x7f0a01b0;
    public static final int line3 = 0x7f0a01b1;
    public static final int listMode = 0x7f0a01b4;
    public static final int list_item = 0x7f0a01b5;
    public static final int mdtp_am_label = 0x7f0a01c3;
    public static final int mdtp_ampm_layout = 0x7f0a01c4;
    /**
     * Declared without an initializer, this field and the other blank finals in this group get
     * their value from the static block below, where Java requires each to be assigned exactly
     * once. Because they are not compile-time constants, they cannot serve as switch case labels
     * and are read from this class at run time rather than copied into callers.
     */
    public static final int mdtp_animator;
    public static final int mdtp_cancel;
    /**
     * Its value 0x7f0a01c7 sits just after the two blank finals above, whose assigned values
     * 0x7f0a01c5 and 0x7f0a01c6 fill the gap after mdtp_ampm_layout at 0x7f0a01c4.
     */
    public static final int mdtp_center_view = 0x7f0a01c7;
    public static final int mdtp_date_picker_day;
    public static final int mdtp_date_picker_header;
    public static final int mdtp_date_picker_month;
    public static final int mdtp_date_picker_month_and_day;
    public static final int mdtp_date_picker_year;
    public static final int mdtp_day_picker_selected_date_layout;
    public static final int mdtp_done_background;
    public static final int mdtp_hour_space = 0x7f0a01cf;
    public static final int mdtp_hours = 0x7f0a01d0;
    public static final int mdtp_minutes = 0x7f0a01d1;
    public static final int mdtp_minutes_space = 0x7f0a01d2;
    public static final int mdtp_month_text_view = 0x7f0a01d3;
    /**
     * mdtp_next_month_arrow and mdtp_ok get 0x7f0a01d4 and 0x7f0a01d5 in the static block, between
     * mdtp_month_text_view at 0x7f0a01d3 and mdtp_pm_label at 0x7f0a01d6.
     */
    public static final int mdtp_next_month_arrow;
    public static final int mdtp_ok;
    public static final int mdtp_pm_label = 0x7f0a01d6;
    public static final int mdtp_previous_month_arrow;
    public static final int mdtp_seconds = 0x7f0a01d8;
    public static final int mdtp_seconds_space = 0x7f0a01d9;
    public static final int mdtp_separator = 0x7f0a01da;
    public static final int mdtp_separator_seconds = 0x7f0a01db;
    public static final int mdtp_time_display = 0x7f0a01dc;
    public static final int mdtp_time_display_background = 0x7f0a01dd;
    public static final int mdtp_time_picker = 0x7f0a01de;
    public static final int mdtp_time_picker_dialog = 0x7f0a01df;
    public static final int mdtp_time_picker_header = 0x7f0a01e0;
    /**
     * After mdtp_time_picker_header at 0x7f0a01e0 the sequence skips 0x7f0a01e1 and resumes here
     * at 0x7f0a01e2.
     */
    public static final int message = 0x7f0a01e2;
    public static final int multiply = 0x7f0a0201;
    public static final int none = 0x7f0a0206;
    public static final int normal = 0x7f0a0207;
    public static final int notification_background = 0x7f0a0208;
    public static final int notification_main_column = 0x7f0a0209;
    public static final int notification_main_column_container = 0x7f0a020a;
    public static final int parentPanel = 0x7f0a0215;
    public static final int progress_circular = 0x7f0a0223;
    public static final int progress_horizontal = 0x7f0a0224;
    public static final int radio = 0x7f0a0225;
    public static final int right = 0x7f0a0235;
    public static final int right_icon = 0x7f0a0236;
    public static final int right_side = 0x7f0a0237;
    public static final int screen = 0x7f0a023e;
    public static final int scrollIndicatorDown = 0x7f0a0240;
    public static final int scrollIndicatorUp = 0x7f0a0241;
    public static final int scrollView = 0x7f0a0242;
    public static final int search_badge = 0x7f0a0244;
    public static final int search_bar = 0x7f0a0245;
    public static final int search_button = 0x7f0a0246;
    public static final int search_close_btn = 0x7f0a0247;
    public static final int search_edit_frame = 0x7f0a0248;
    public static final int search_go_btn = 0x7f0a0249;
    public static final int search_mag_icon = 0x7f0a024a;
    public static final int search_plate = 0x7f0a024b;
    public static final int search_src_text = 0x7f0a024c;
    public static final int search_voice_btn = 0x7f0a024d;
    public static final int select_dialog_listview = 0x7f0a024e;
    public static final int shortcut = 0x7f0a0250;
    public static final int spacer = 0x7f0a025d;
    public static final int split_action_bar = 0x7f0a025f;
    public static final int src_atop = 0x7f0a0263;
    public static final int src_in = 0x7f0a0264;
    public static final int src_over = 0x7f0a0265;
    public static final int start = 0x7f0a0267;
    public static final int submenuarrow = 0x7f0a026f;
    public static final int submit_area = 0x7f0a0270;
    public static final int tabMode = 0x7f0a0273;
    public static final int tag_transition_group = 0x7f0a0279;
    public static final int tag_unhandled_key_event_manager = 0x7f0a027a;
    public static final int tag_unhandled_key_listeners = 0x7f0a027b;
    public static final int text = 0x7f0a0280;
    public static final int text2 = 0x7f0a0281;
    public static final int textSpacerNoButtons = 0x7f0a0283;
    public static final int textSpacerNoTitle = 0x7f0a0284;
    public static final int time = 0x7f0a028f;
    public static final int title = 0x7f0a0290;
    public static final int titleDividerNoCustom = 0x7f0a0291;
    public static final int title_template = 0x7f0a0292;
    public static final int top = 0x7f0a0294;
    public static final int topPanel = 0x7f0a0295;
    public static final int uniform = 0x7f0a02f1;
    public static final int up = 0x7f0a02f4;
    /**
     * This is the last and highest value; a field added after it with a larger number keeps the
     * ascending order the rest of the list follows.
     */
    public static final int wrap_content = 0x7f0a0300;

    static {
        // To keep the list strictly ascending, each value assigned here lies between those of the
        // fields declared around its blank final; for example, mdtp_animator gets 0x7f0a01c5,
        // right after mdtp_ampm_layout at 0x7f0a01c4.
        mdtp_animator = 0x7f0a01c5;
        mdtp_cancel = 0x7f0a01c6;
        mdtp_date_picker_day = 0x7f0a01c8;
        mdtp_date_picker_header = 0x7f0a01c9;
        mdtp_date_picker_month = 0x7f0a01ca;
        mdtp_date_picker_month_and_day = 0x7f0a01cb;
        mdtp_date_picker_year = 0x7f0a01cc;
        mdtp_day_picker_selected_date_layout = 0x7f0a01cd;
        mdtp_done_background = 0x7f0a01ce;
        mdtp_next_month_arrow = 0x7f0a01d4;
        mdtp_ok = 0x7f0a01d5;
        // mdtp_previous_month_arrow takes 0x7f0a01d7, the single slot between mdtp_pm_label at
        // 0x7f0a01d6 and mdtp_seconds at 0x7f0a01d8.
        mdtp_previous_month_arrow = 0x7f0a01d7;
    }
}
