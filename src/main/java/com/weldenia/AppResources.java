/*
 * Maps resource names to integer IDs, with one nested holder class for each kind of resource:
 * colors, drawables, view IDs, layouts, launcher mipmaps, strings, styles and XML files. Callers
 * read a field such as AppResources.layout.widget_friend and pass the int to an Android API that
 * expects a resource ID. The holders contain no lookup logic, only the numbers. Every class here
 * is final and has a private constructor, so access is purely static. The fields are public static
 * int without final, so they are not compile-time constants: each use reads the field at run time,
 * and any code can assign a new value to it.
 */
package com.weldenia;

/**
 * Holds no fields of its own. The nested holders are the only way in, and the outer name serves
 * just as a namespace, as in AppResources.string.app_name.
 */
public final class AppResources {
    private AppResources() {
    }

    /**
     * Color resource IDs, not packed ARGB colors. To get the color, pass the ID to a call such as
     * Context.getColor. If 2131099713 were used directly where a color int is expected, its bits
     * would be read as a color and not as a reference to ic_launcher_background.
     */
    public static final class color {
        public static int ic_launcher_background = 2131099713;
        public static int splash_background = 2131099742;

        private color() {
        }

    }

    /**
     * Drawable IDs. Each drawable is a separate resource with its own ID, even when two are named
     * as a pair. For example, ic_widget_heart is 2131230842 and ic_widget_heart_outline is
     * 2131230843, so switching the picture means setting the other ID. Nothing in this class links
     * the two.
     */
    public static final class drawable {
        public static int ic_launcher_foreground = 2131230838;
        public static int ic_widget_heart = 2131230842;
        public static int ic_widget_heart_outline = 2131230843;
        public static int ic_widget_walkie = 2131230844;
        public static int weldenia_logo = 2131230846;
        public static int widget_action_circle = 2131230863;
        public static int widget_action_tile = 2131230864;
        public static int widget_actions_background = 2131230865;
        public static int widget_caption_scrim = 2131230866;
        public static int widget_photo_mask = 2131230867;
        public static int widget_preview = 2131230868;
        public static int widget_root_background = 2131230869;

        private drawable() {
        }

    }

    /**
     * View IDs, which are matched against values such as View.getId(). Because these fields are
     * not final, Java rejects them as switch case labels. Write comparisons like getId() ==
     * AppResources.id.action_camera, which checks against 2131296302, as an if/else chain.
     */
    public static final class id {
        public static int action_camera = 2131296302;
        public static int action_expand = 2131296306;
        public static int action_heart = 2131296307;
        public static int action_walkie = 2131296315;
        /**
         * widget_actions_root (2131296470) and widget_root (2131296475) are different IDs. A view
         * lookup by one never returns a view tagged with the other, so each root must be looked up
         * by its own field.
         */
        public static int widget_actions_root = 2131296470;
        public static int widget_caption = 2131296471;
        public static int widget_heart = 2131296472;
        public static int widget_image = 2131296473;
        public static int widget_reaction = 2131296474;
        public static int widget_root = 2131296475;

        private id() {
        }

    }

    /**
     * Layout IDs for inflating whole view trees. Their numbers sit in a range apart from id.*
     * values, so a layout ID such as 2131492907 cannot stand in for a view ID.
     */
    public static final class layout {
        public static int widget_actions = 2131492907;
        public static int widget_friend = 2131492908;

        private layout() {
        }

    }

    /**
     * Launcher icon IDs. ic_launcher (2131558400) and ic_launcher_round (2131558401) are distinct
     * entries, so a change aimed at both must handle both. These share a prefix with
     * color.ic_launcher_background, but that is a different kind of resource with an unrelated ID,
     * and the two are not interchangeable.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }

    }

    /**
     * String resource IDs. The text and any translations are not in this class. Each field holds
     * only the number used to fetch the text, for example through Context.getString. Fields are
     * grouped by name prefix and their values rise in declaration order. The values skip numbers,
     * so no field can be derived from its neighbour by arithmetic.
     */
    public static final class string {
        public static int add_friends_invite_success = 2131623963;
        public static int add_friends_nothing = 2131623964;
        public static int add_friends_requests = 2131623965;
        public static int add_friends_search_hint = 2131623966;
        public static int add_friends_sent_requests = 2131623967;
        public static int add_friends_title = 2131623968;
        public static int app_name = 2131623972;
        /**
         * appearance_auto (2131623973) and settings_appearance_auto (2131624262) are separate
         * entries. Changing the text behind one leaves the other as it was. The same goes for the
         * dark and light pairs below.
         */
        public static int appearance_auto = 2131623973;
        public static int appearance_dark = 2131623974;
        public static int appearance_light = 2131623975;
        public static int auth_add_account = 2131623976;
        public static int auth_already_have_account = 2131623977;
        public static int auth_back = 2131623978;
        public static int auth_confirm_action = 2131623979;
        public static int auth_confirm_title = 2131623980;
        public static int auth_create_account = 2131623981;
        public static int auth_email = 2131623982;
        public static int auth_error_google_exists = 2131623983;
        public static int auth_error_no_google_email = 2131623984;
        public static int auth_error_open_google = 2131623985;
        public static int auth_error_unexpected_google = 2131623986;
        public static int auth_join_weldenia = 2131623987;
        public static int auth_legal_and = 2131623988;
        public static int auth_legal_prefix = 2131623989;
        public static int auth_legal_suffix = 2131623990;
        public static int auth_login = 2131623991;
        public static int auth_login_to_weldenia = 2131623992;
        public static int auth_method_phone = 2131623993;
        public static int auth_name_privacy = 2131623994;
        public static int auth_no_account = 2131623995;
        public static int auth_password = 2131623996;
        public static int auth_privacy = 2131623997;
        public static int auth_recent = 2131623998;
        public static int auth_register = 2131623999;
        public static int auth_select_account = 2131624000;
        public static int auth_sign_in_with = 2131624001;
        public static int auth_social_legal_desc = 2131624002;
        public static int auth_terms = 2131624003;
        public static int auth_to_work_with = 2131624004;
        public static int auth_username = 2131624005;
        public static int auth_via = 2131624006;
        public static int auth_welcome_back = 2131624007;
        public static int auth_welcome_desc = 2131624008;
        public static int auth_welcome_success = 2131624009;
        public static int auth_your_name = 2131624010;
        public static int avatar_pick_gallery = 2131624011;
        public static int avatar_take_photo = 2131624012;
        public static int camera_caption_label = 2131624020;
        public static int camera_error_capture = 2131624021;
        public static int camera_flash_off = 2131624022;
        public static int camera_flash_on = 2131624023;
        public static int camera_flash_unavailable = 2131624024;
        public static int camera_latest_photo = 2131624025;
        public static int camera_mode_camera = 2131624026;
        public static int camera_mode_draw = 2131624027;
        public static int camera_mode_note = 2131624028;
        public static int camera_open_or_choose = 2131624029;
        public static int camera_permission_needed = 2131624030;
        public static int camera_permission_prompt = 2131624031;
        public static int camera_publish = 2131624032;
        public static int camera_screen_flash = 2131624033;
        public static int camera_uploaded = 2131624034;
        public static int common_back = 2131624037;
        public static int common_cancel = 2131624038;
        public static int common_done = 2131624039;
        public static int common_loading = 2131624055;
        public static int common_me = 2131624056;
        public static int common_retry = 2131624058;
        public static int common_send = 2131624059;
        public static int contacts_allow = 2131624063;
        public static int contacts_not_found = 2131624064;
        public static int contacts_permission_needed = 2131624065;
        public static int contacts_search = 2131624066;
        public static int contacts_title = 2131624067;
        public static int contacts_used = 2131624068;
        /**
         * crop_reset and crop_rotate (2131624069, 2131624070) are separate from editor_crop_reset
         * and editor_crop_rotate (2131624078, 2131624079). A screen shows whichever ID its code
         * reads, so a wording change must target the right pair.
         */
        public static int crop_reset = 2131624069;
        public static int crop_rotate = 2131624070;
        public static int editor_adjust_brightness = 2131624075;
        public static int editor_adjust_saturation = 2131624076;
        public static int editor_adjust_warmth = 2131624077;
        public static int editor_crop_reset = 2131624078;
        public static int editor_crop_rotate = 2131624079;
        public static int editor_done = 2131624080;
        public static int editor_exit_cancel = 2131624081;
        public static int editor_exit_confirm = 2131624082;
        public static int editor_exit_desc = 2131624083;
        public static int editor_exit_title = 2131624084;
        public static int editor_filter_autofix = 2131624085;
        public static int editor_filter_brightness = 2131624086;
        public static int editor_filter_contrast = 2131624087;
        public static int editor_filter_document = 2131624088;
        public static int editor_filter_none = 2131624089;
        public static int editor_text_hint = 2131624090;
        public static int editor_tool_adjust = 2131624091;
        public static int editor_tool_brush = 2131624092;
        public static int editor_tool_crop = 2131624093;
        public static int editor_tool_filter = 2131624094;
        public static int editor_tool_stickers = 2131624095;
        public static int editor_tool_text = 2131624096;
        /**
         * The error_* IDs are plain, independent entries. Nothing in this class maps a failure
         * condition to one of them, so choosing which message to show is up to the calling code.
         */
        public static int error_forbidden = 2131624097;
        public static int error_invalid_credentials = 2131624098;
        public static int error_network_check = 2131624099;
        public static int error_network_prefix = 2131624100;
        public static int error_no_internet = 2131624101;
        public static int error_not_found = 2131624102;
        public static int error_server = 2131624103;
        public static int error_server_code = 2131624104;
        public static int error_timeout = 2131624105;
        public static int error_unknown = 2131624106;
        public static int feed_add_comment = 2131624107;
        public static int feed_comment_cancel = 2131624108;
        public static int feed_comment_hint = 2131624109;
        public static int feed_comment_post = 2131624110;
        public static int feed_discover = 2131624111;
        public static int feed_moments = 2131624112;
        public static int feed_no_moments = 2131624113;
        public static int feed_no_posts = 2131624114;
        public static int feed_notifications = 2131624115;
        public static int feed_share_text = 2131624116;
        public static int feedback_subject = 2131624117;
        public static int feedback_template = 2131624118;
        public static int friends_accept = 2131624126;
        public static int friends_add_widget = 2131624127;
        public static int friends_added = 2131624128;
        public static int friends_already_friend = 2131624129;
        public static int friends_cancel = 2131624130;
        public static int friends_cannot_add_self = 2131624131;
        public static int friends_copy_success = 2131624132;
        public static int friends_count_suffix = 2131624133;
        public static int friends_invalid_code = 2131624134;
        public static int friends_invite_code_title = 2131624135;
        public static int friends_invite_sent = 2131624136;
        public static int friends_invite_title = 2131624137;
        public static int friends_poke_success = 2131624138;
        public static int friends_reject = 2131624139;
        public static int friends_remove_friend = 2131624140;
        public static int friends_removed = 2131624141;
        public static int friends_request_already_sent = 2131624142;
        public static int friends_request_cancelled = 2131624143;
        public static int friends_request_rejected = 2131624144;
        public static int friends_request_sent = 2131624145;
        public static int friends_title = 2131624146;
        public static int friends_user_not_found = 2131624147;
        public static int gcm_defaultSenderId = 2131624148;
        /**
         * Like every field here, this holds only an int ID. Reading google_api_key gives
         * 2131624152, not the key text, which has to be resolved through the string resources. The
         * same applies to the other google_* fields, gcm_defaultSenderId and project_id.
         */
        public static int google_api_key = 2131624152;
        public static int google_app_id = 2131624153;
        public static int google_crash_reporting_api_key = 2131624154;
        public static int google_storage_bucket = 2131624155;
        public static int moments_add_friends_action = 2131624215;
        public static int moments_add_friends_message = 2131624216;
        public static int moments_add_friends_title = 2131624217;
        public static int moments_empty_message = 2131624218;
        public static int note_hint = 2131624221;
        public static int note_published = 2131624222;
        public static int note_title = 2131624223;
        public static int notifications_channel_description = 2131624224;
        public static int post_add_comment = 2131624225;
        public static int post_comments_tab = 2131624226;
        public static int post_like_failed = 2131624227;
        public static int post_likes = 2131624228;
        public static int post_likes_tab = 2131624229;
        public static int post_not_found = 2131624230;
        public static int post_reply = 2131624231;
        public static int post_send_comment = 2131624232;
        public static int post_view_all_comments = 2131624233;
        public static int profile_avatar_updated = 2131624234;
        public static int profile_change_name = 2131624235;
        public static int profile_error_invalid_chars = 2131624236;
        public static int profile_error_min_length = 2131624237;
        public static int profile_error_name_required = 2131624238;
        public static int profile_invite_code_subtitle = 2131624239;
        public static int profile_invite_share_message = 2131624240;
        public static int profile_invite_share_subject = 2131624241;
        public static int profile_join_telegram = 2131624242;
        public static int profile_logout = 2131624243;
        public static int profile_logout_message = 2131624244;
        public static int profile_logout_title = 2131624245;
        public static int profile_privacy_policy = 2131624246;
        public static int profile_send_feedback = 2131624247;
        public static int profile_settings = 2131624248;
        public static int profile_terms_of_service = 2131624249;
        public static int profile_username_available = 2131624250;
        public static int profile_username_clear = 2131624251;
        public static int profile_username_confirm = 2131624252;
        public static int profile_username_taken = 2131624253;
        public static int profile_username_updated = 2131624254;
        public static int profile_widget_help = 2131624255;
        public static int project_id = 2131624256;
        public static int settings_appearance = 2131624261;
        public static int settings_appearance_auto = 2131624262;
        public static int settings_appearance_dark = 2131624263;
        public static int settings_appearance_light = 2131624264;
        public static int settings_delete_account_confirm = 2131624265;
        public static int settings_delete_account_text = 2131624266;
        public static int settings_delete_account_title = 2131624267;
        public static int settings_language = 2131624268;
        /**
         * The language-name strings are IDs like any other. Listing the two shown options means
         * reading settings_language_english (2131624269) and settings_language_russian
         * (2131624270) explicitly, because this class holds no list of languages.
         */
        public static int settings_language_english = 2131624269;
        public static int settings_language_russian = 2131624270;
        public static int settings_open_walkie = 2131624271;
        public static int settings_panel_disabled = 2131624272;
        public static int settings_panel_enabled = 2131624273;
        public static int settings_persistent_panel = 2131624274;
        public static int settings_persistent_panel_desc = 2131624275;
        public static int settings_security = 2131624276;
        public static int settings_security_title = 2131624277;
        public static int settings_title = 2131624278;
        public static int settings_version = 2131624279;
        public static int settings_walkie_disabled = 2131624280;
        public static int settings_walkie_enabled = 2131624281;
        public static int settings_walkie_talkie = 2131624282;
        public static int settings_walkie_talkie_desc = 2131624283;
        /**
         * Values here skip numbers. status_activities is 2131624287, and adding 1 gives
         * 2131624288, which no field holds, while status_eating is 2131624289. Code that walks the
         * status strings needs an explicit array of fields, not an offset.
         */
        public static int status_activities = 2131624287;
        public static int status_eating = 2131624289;
        public static int status_emo_level = 2131624290;
        public static int status_feelings = 2131624291;
        public static int status_happy = 2131624292;
        public static int status_music = 2131624293;
        public static int status_sad = 2131624294;
        public static int status_sleeping = 2131624295;
        public static int status_studying = 2131624296;
        public static int status_title = 2131624297;
        public static int upload_add_status = 2131624303;
        public static int upload_choose_status = 2131624304;
        public static int upload_published = 2131624305;
        public static int upload_save_failed = 2131624306;
        public static int upload_saved = 2131624307;
        public static int upload_send = 2131624308;
        public static int upload_sent = 2131624309;
        public static int walkie_background_text = 2131624310;
        public static int walkie_background_title = 2131624311;
        public static int walkie_direction_received = 2131624312;
        public static int walkie_direction_sent = 2131624313;
        public static int walkie_disabled_in_settings = 2131624314;
        public static int walkie_friend_disabled = 2131624315;
        public static int walkie_hold_button = 2131624316;
        public static int walkie_hold_to_talk = 2131624317;
        public static int walkie_incoming_voice = 2131624318;
        public static int walkie_info = 2131624319;
        public static int walkie_log_clear = 2131624320;
        public static int walkie_log_cleared = 2131624321;
        public static int walkie_log_title = 2131624322;
        public static int walkie_mic_needed = 2131624323;
        public static int walkie_mic_permission = 2131624324;
        public static int walkie_no_friends = 2131624325;
        public static int walkie_no_messages = 2131624326;
        public static int walkie_talking = 2131624327;
        public static int walkie_title = 2131624328;
        public static int walkie_understood = 2131624329;
        public static int walkie_voice_received = 2131624330;
        public static int walkie_voice_sent = 2131624331;
        public static int walkie_volume = 2131624332;
        public static int walkie_volume_warning = 2131624333;
        public static int widget_action_camera = 2131624334;
        public static int widget_action_expand = 2131624335;
        public static int widget_action_heart = 2131624336;
        public static int widget_action_walkie = 2131624337;
        public static int widget_added_to_home = 2131624338;
        public static int widget_all_friends_title = 2131624339;
        public static int widget_camera_subtitle = 2131624340;
        public static int widget_camera_title = 2131624341;
        public static int widget_custom_subtitle = 2131624342;
        public static int widget_custom_title = 2131624343;
        public static int widget_description = 2131624344;
        public static int widget_favorites_title = 2131624345;
        public static int widget_liked = 2131624346;
        public static int widget_moments_subtitle = 2131624347;
        public static int widget_moments_title = 2131624348;
        public static int widget_name = 2131624349;
        public static int widget_reaction_sent = 2131624350;
        public static int widget_reaction_title = 2131624351;
        public static int widget_unliked = 2131624352;
        public static int widgets_add = 2131624353;
        public static int widgets_add_button = 2131624354;
        public static int widgets_add_now = 2131624355;
        public static int widgets_add_to_home = 2131624356;
        public static int widgets_adding_title = 2131624357;
        public static int widgets_all_friends = 2131624358;
        public static int widgets_all_short = 2131624359;
        public static int widgets_already_added = 2131624360;
        public static int widgets_apply = 2131624361;
        public static int widgets_cancel = 2131624362;
        public static int widgets_confirm_add = 2131624363;
        public static int widgets_for_all_friends = 2131624364;
        public static int widgets_help_desc = 2131624365;
        /**
         * The help-step IDs alternate between desc and title: step1_desc is 2131624366,
         * step1_title is 2131624367 and step2_desc is 2131624368. A loop that adds 1 to step1_desc
         * lands on step1_title, not step2_desc. Build the step list from the named fields.
         */
        public static int widgets_help_step1_desc = 2131624366;
        public static int widgets_help_step1_title = 2131624367;
        public static int widgets_help_step2_desc = 2131624368;
        public static int widgets_help_step2_title = 2131624369;
        public static int widgets_help_step3_desc = 2131624370;
        public static int widgets_help_step3_title = 2131624371;
        public static int widgets_help_step4_desc = 2131624372;
        public static int widgets_help_step4_title = 2131624373;
        public static int widgets_help_title = 2131624374;
        public static int widgets_installed = 2131624375;
        public static int widgets_manage_title = 2131624376;
        public static int widgets_next = 2131624377;
        public static int widgets_not_installed = 2131624378;
        public static int widgets_ready_manual = 2131624379;
        public static int widgets_saved_manual = 2131624380;
        public static int widgets_select_friend = 2131624381;
        public static int widgets_select_widget = 2131624382;
        public static int widgets_style = 2131624383;
        public static int widgets_title = 2131624384;
        /**
         * widgets_updated (2131624385) is the last and highest string ID shown, and style IDs
         * begin above it at 2131689751. Each group of values stays inside its own range.
         */
        public static int widgets_updated = 2131624385;

        private string() {
        }

    }

    /**
     * Style IDs. Theme_Weldenia, Theme_Weldenia_Splash and Theme_Weldenia_WidgetActions are three separate
     * entries with their own IDs. A screen gets the splash or widget-actions theme only if that
     * specific ID is applied.
     */
    public static final class style {
        /**
         * These IDs are applied at run time, for example through Activity.setTheme. Because the
         * fields are not final, they cannot appear in annotation values or switch case labels. Any
         * choice between themes is written as ordinary conditions that read the fields.
         */
        public static int Theme_Weldenia = 2131689751;
        /**
         * The value 2131689752 sits just above Theme_Weldenia's 2131689751, but the numbers alone
         * imply no parent link between the themes. This class stores no relationship, only the
         * IDs.
         */
        public static int Theme_Weldenia_Splash = 2131689752;
        public static int Theme_Weldenia_WidgetActions = 2131689753;

        private style() {
        }

    }

    /**
     * XML resource IDs. weldenia_widget_info_3x3 and weldenia_widget_info_4x4 have names and IDs of
     * their own. Android does not pick them as variants of weldenia_widget_info, so each must be
     * referenced directly.
     */
    public static final class xml {
        /**
         * file_paths (2131820544) shares the xml holder with the widget-info entries only because
         * it is also an XML resource. Nothing here connects it to them, and its meaning comes from
         * the XML file it names, not from this number.
         */
        public static int file_paths = 2131820544;
        public static int weldenia_widget_info = 2131820545;
        public static int weldenia_widget_info_3x3 = 2131820546;
        /**
         * The largest value in the class, 2131820547. Across all holders, the value ranges follow
         * the order the holders are declared in, from color through xml, so no two fields shown
         * share a value.
         */
        public static int weldenia_widget_info_4x4 = 2131820547;

        private xml() {
        }

    }
}
