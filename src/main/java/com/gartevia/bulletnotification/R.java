package com.gartevia.bulletnotification;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 2131099681;

    public static int purple_200 = 2131100425;

    public static int purple_500 = 2131100426;

    public static int purple_700 = 2131100427;

    public static int teal_200 = 2131100440;

    public static int teal_700 = 2131100441;

    public static int white = 2131100446;

    private color() {
    }
  }

  public static final class drawable {
    public static int bg_bullet = 2131230842;

    public static int bg_example = 2131230843;

    public static int ic_add = 2131230959;

    public static int ic_arrow_right = 2131230961;

    public static int ic_back = 2131230962;

    public static int ic_block = 2131230963;

    public static int ic_checked = 2131230970;

    public static int ic_done = 2131230973;

    public static int ic_launcher_background = 2131230975;

    public static int ic_launcher_foreground = 2131230976;

    public static int ic_notification = 2131230984;

    public static int ic_pro = 2131230985;

    public static int ic_remove = 2131230986;

    public static int ic_settgins_cancel_notification = 2131230988;

    public static int ic_settings_active = 2131230989;

    public static int ic_settings_background_color = 2131230990;

    public static int ic_settings_example = 2131230991;

    public static int ic_settings_feedback = 2131230992;

    public static int ic_settings_opacity = 2131230993;

    public static int ic_settings_privacy_policy = 2131230994;

    public static int ic_settings_rate_us = 2131230995;

    public static int ic_settings_share = 2131230996;

    public static int ic_settings_speed = 2131230997;

    public static int ic_settings_subscription = 2131230998;

    public static int ic_settings_text_color = 2131230999;

    public static int ic_settings_text_size = 2131231000;

    public static int ic_settings_tile = 2131231001;

    public static int ic_splash = 2131231002;

    public static int ic_star = 2131231003;

    public static int ic_switch_off = 2131231004;

    public static int ic_switch_on = 2131231005;

    public static int ic_tab_home_n = 2131231006;

    public static int ic_tab_home_s = 2131231007;

    public static int ic_tab_settings_n = 2131231008;

    public static int ic_tab_settings_s = 2131231009;

    public static int ic_uncheck = 2131231010;

    public static int ic_upgrade_unlimited_usage = 2131231011;

    private drawable() {
    }
  }

  public static final class font {
    public static int montserrat_bold = 2131296256;

    public static int montserrat_extra_bold = 2131296257;

    public static int montserrat_medium = 2131296258;

    private font() {
    }
  }

  public static final class id {
    public static int card = 2131361900;

    public static int content = 2131361927;

    public static int icon = 2131362072;

    public static int img_switch = 2131362079;

    public static int text_layout = 2131362326;

    public static int title = 2131362335;

    private id() {
    }
  }

  public static final class layout {
    public static int bullet_text = 2131558428;

    public static int bullet_window = 2131558429;

    public static int float_dot = 2131558457;

    public static int layout_notification = 2131558460;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    private mipmap() {
    }
  }

  public static final class raw {
    public static int intro = 2131820547;

    public static int notification = 2131820548;

    private raw() {
    }
  }

  public static final class string {
    public static int app_name = 2131886108;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886129;

    public static int gcm_defaultSenderId = 2131886209;

    public static int google_api_key = 2131886210;

    public static int google_app_id = 2131886211;

    public static int google_crash_reporting_api_key = 2131886212;

    public static int google_storage_bucket = 2131886213;

    public static int home_activate_all = 2131886215;

    public static int home_activated_app = 2131886216;

    public static int home_empty_hint = 2131886217;

    public static int home_empty_hint_deactivate = 2131886218;

    public static int home_inactive_app = 2131886219;

    public static int home_remove_all = 2131886220;

    public static int home_tab_home = 2131886221;

    public static int home_tab_settings = 2131886222;

    public static int home_title = 2131886223;

    public static int home_upgrade_action_cancel = 2131886224;

    public static int home_upgrade_action_upgrade = 2131886225;

    public static int home_upgrade_content = 2131886226;

    public static int home_upgrade_title = 2131886227;

    public static int notification_channel_description = 2131886390;

    public static int notification_channel_name = 2131886391;

    public static int notification_title = 2131886392;

    public static int permission_get_start = 2131886398;

    public static int permission_manager_notification_hint = 2131886399;

    public static int permission_overlay_hint = 2131886400;

    public static int permission_title = 2131886401;

    public static int project_id = 2131886402;

    public static int settings_appearance = 2131886412;

    public static int settings_appearance_background_color = 2131886413;

    public static int settings_appearance_background_opacity = 2131886414;

    public static int settings_appearance_example = 2131886415;

    public static int settings_appearance_speed = 2131886416;

    public static int settings_appearance_speed_fast = 2131886417;

    public static int settings_appearance_speed_normal = 2131886418;

    public static int settings_appearance_speed_slow = 2131886419;

    public static int settings_appearance_speed_very_fast = 2131886420;

    public static int settings_appearance_text_color = 2131886421;

    public static int settings_appearance_text_size = 2131886422;

    public static int settings_appearance_text_size_large = 2131886423;

    public static int settings_appearance_text_size_medium = 2131886424;

    public static int settings_appearance_text_size_small = 2131886425;

    public static int settings_general = 2131886426;

    public static int settings_general_active = 2131886427;

    public static int settings_general_active_landscape = 2131886428;

    public static int settings_general_add_tile = 2131886429;

    public static int settings_general_add_tile_failed_hint = 2131886430;

    public static int settings_general_add_tile_hint = 2131886431;

    public static int settings_general_add_tile_success_hint = 2131886432;

    public static int settings_general_always = 2131886433;

    public static int settings_general_cancel_notification = 2131886434;

    public static int settings_others = 2131886435;

    public static int settings_others_feedback = 2131886436;

    public static int settings_others_privacy_policy = 2131886437;

    public static int settings_others_rate_us = 2131886438;

    public static int settings_others_share = 2131886439;

    public static int settings_others_subscriptions = 2131886440;

    public static int settings_title = 2131886441;

    public static int settings_upgrade = 2131886442;

    public static int upgrade = 2131886453;

    public static int upgrade_current_plan = 2131886454;

    public static int upgrade_hint_1 = 2131886455;

    public static int upgrade_lifelong = 2131886456;

    public static int upgrade_lifelong_hint = 2131886457;

    public static int upgrade_monthly = 2131886458;

    public static int upgrade_restore_purchase = 2131886459;

    public static int upgrade_subscribe_hint = 2131886460;

    public static int upgrade_title = 2131886461;

    public static int upgrade_yearly = 2131886462;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_App_Starting = 2131952186;

    public static int Theme_BulletNotification = 2131952209;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082690;

    public static int remote_config_default = 2132082692;

    private xml() {
    }
  }
}
