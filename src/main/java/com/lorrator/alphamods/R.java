package com.lorrator.alphamods;

/**
 * Wrapper class for accessing the Android resource IDs defined by this app.
 */
public final class R {

  private R() {}

  /**
   * Resource string values provided by your application.
   */
  public static final class string {

    private string() {}

    public static final int ad_loading = 0x7f12001b;

    public static final int alpha_mods_official = 0x7f12001c;

    public static final int app_name = 0x7f12001e;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f120027;

    public static final int default_web_client_id = 0x7f12003b;

    public static final int download_link_will_unlock_after_ad = 0x7f12003d;

    public static final int firebase_database_url = 0x7f120045;

    public static final int gcm_defaultSenderId = 0x7f120046;

    public static final int google_api_key = 0x7f120047;

    public static final int google_app_id = 0x7f120048;

    public static final int google_crash_reporting_api_key = 0x7f120049;

    public static final int google_storage_bucket = 0x7f12004a;

    public static final int loading = 0x7f120058;

    public static final int no_internet = 0x7f1200a3;

    public static final int no_internet_message = 0x7f1200a4;

    public static final int ok = 0x7f1200af;

    public static final int project_id = 0x7f1200b5;
  }

  /**
   * Resource array values provided by your application.
   */
  public static final class array {

    private array() {}

    public static final int com_google_android_gms_fonts_certs = 0x7f030000;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    public static final int preloaded_fonts = 0x7f030003;
  }

  /**
   * Resource color values provided by your application.
   */
  public static final class color {

    private color() {}

    public static final int black = 0x7f060021;

    public static final int grey = 0x7f06006c;

    public static final int purple_200 = 0x7f060252;

    public static final int purple_500 = 0x7f060253;

    public static final int purple_700 = 0x7f060254;

    public static final int red = 0x7f060256;

    public static final int red_dark = 0x7f060257;

    public static final int teal_200 = 0x7f060264;

    public static final int teal_700 = 0x7f060265;

    public static final int white = 0x7f06026b;
  }

  /**
   * Resource style values provided by your application.
   */
  public static final class style {

    private style() {}

    public static final int Theme_AlphaMods = 0x7f1301f8;
  }

  /**
   * Resource drawable values provided by your application.
   */
  public static final class drawable {

    private drawable() {}

    public static final int advertisement = 0x7f080058;

    public static final int app_icon = 0x7f080059;

    public static final int background = 0x7f08005c;

    public static final int ic_download = 0x7f080080;

    public static final int ic_launcher_background = 0x7f080082;

    public static final int ic_launcher_foreground = 0x7f080083;

    public static final int no_wifi = 0x7f0800a8;
  }

  /**
   * Resource font values provided by your application.
   */
  public static final class font {

    private font() {}

    public static final int acme = 0x7f090000;

    public static final int alata = 0x7f090001;

    public static final int alatsi = 0x7f090002;

    public static final int averia_libre_bold = 0x7f090003;

    public static final int cabin_condensed_medium = 0x7f090004;

    public static final int monda = 0x7f090005;

    public static final int roboto_bold_italic = 0x7f090006;
  }

  /**
   * Resource mipmap values provided by your application.
   */
  public static final class mipmap {

    private mipmap() {}

    public static final int app_logo_final = 0x7f0f0000;

    public static final int ic_launcher = 0x7f0f0001;

    public static final int ic_launcher_round = 0x7f0f0002;

    public static final int round = 0x7f0f0003;
  }

  /**
   * Resource layout values provided by your application.
   */
  public static final class layout {

    private layout() {}

    public static final int activity_home = 0x7f0d001c;

    public static final int activity_splash = 0x7f0d001d;

    public static final int ad_loading_show = 0x7f0d001e;

    public static final int internet_not_connected_error = 0x7f0d0033;

    public static final int loading_layout = 0x7f0d0034;

    public static final int recycler_face = 0x7f0d006b;
  }

  /**
   * Resource raw values provided by your application.
   */
  public static final class raw {

    private raw() {}

    public static final int progress = 0x7f110001;
  }

  /**
   * Resource id values provided by your application.
   */
  public static final class id {

    private id() {}

    public static final int Box = 0x7f0a0003;

    public static final int GameName = 0x7f0a0006;

    public static final int LastUpdated = 0x7f0a0007;

    public static final int adView = 0x7f0a0049;

    public static final int animationView = 0x7f0a0054;

    public static final int button_ok = 0x7f0a0070;

    public static final int download_btn = 0x7f0a00b1;

    public static final int gamesList = 0x7f0a00dd;

    public static final int h1 = 0x7f0a00eb;

    public static final int iconLoadInList = 0x7f0a00f4;

    public static final int p1 = 0x7f0a0166;

    public static final int progressBar_Ad = 0x7f0a0175;

    public static final int t1 = 0x7f0a01c3;

    public static final int t2 = 0x7f0a01c4;

    public static final int topBar = 0x7f0a01ed;
  }
}
