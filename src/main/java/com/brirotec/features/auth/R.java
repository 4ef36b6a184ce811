package com.brirotec.features.auth;

public final class R {
  private R() {}

  public static final class id {
    public static final int btn_yes = 2114125824;

    public static final int buttonAgree = 2114125825;

    public static final int buttonBannerAction = 2114125826;

    public static final int buttonHelp = 2114125827;

    public static final int buttonNext = 2114125828;

    public static final int buttonResendCodeBySms = 2114125829;

    public static final int checkBox = 2114125830;

    public static final int container = 2114125831;

    public static final int editTextPhone = 2114125832;

    public static final int firstCodeInput = 2114125833;

    public static final int fourthCodeInput = 2114125834;

    public static final int frameBanner = 2114125835;

    public static final int imageView = 2114125836;

    public static final int imageView15 = 2114125837;

    public static final int imageView8 = 2114125838;

    public static final int secondCodeInput = 2114125839;

    public static final int textBanner = 2114125840;

    public static final int textDesc = 2114125841;

    public static final int textDownloadSampingan = 2114125842;

    public static final int textError = 2114125843;

    public static final int textTermsAndConditions = 2114125844;

    public static final int textTitle = 2114125845;

    public static final int textView5 = 2114125846;

    public static final int thirdCodeInput = 2114125847;

    private id() {}
  }

  public static final class color {
    public static final int greyish_brown_two = 2113994752;

    private color() {}
  }

  public static final class drawable {
    public static final int bg_corner_8dp_reddish = 2114060288;

    public static final int ic_yellow_sampingan = 2114060289;

    private drawable() {}
  }

  public static final class layout {
    public static final int activity_login = 2114191360;

    public static final int activity_verify_code_login = 2114191361;

    public static final int dialog_not_registered = 2114191362;

    public static final int dialog_otp_error_request = 2114191363;

    public static final int dialog_otp_whatsapp = 2114191364;

    public static final int dialog_terms_and_conditions = 2114191365;

    private layout() {}
  }

  public static final class string {
    public static final int dialog_not_registered_desc = 2114256896;

    public static final int dialog_not_registered_title = 2114256897;

    public static final int dialog_otp_error_request_message = 2114256898;

    public static final int dialog_otp_error_request_title = 2114256899;

    public static final int dialog_otp_whatsapp_desc = 2114256900;

    public static final int dialog_otp_whatsapp_title = 2114256901;

    public static final int dialog_terms_and_conditions_desc = 2114256902;

    public static final int login_banner_desc = 2114256903;

    public static final int login_desc = 2114256904;

    public static final int login_title = 2114256905;

    public static final int resend_otp_by_sms = 2114256906;

    public static final int text_click_here = 2114256907;

    public static final int text_continue = 2114256908;

    public static final int text_default_message_whatsapp_contact_us = 2114256909;

    public static final int text_dont_have_a_job = 2114256910;

    public static final int text_dont_understand_otp = 2114256911;

    public static final int text_download_sampingan_now = 2114256912;

    public static final int text_phone_hint = 2114256913;

    public static final int text_yes_i_agree = 2114256914;

    public static final int verify_code_login_banner_desc = 2114256915;

    public static final int verify_code_login_resend_otp_by_sms = 2114256916;

    public static final int verify_code_login_sms_banner_desc = 2114256917;

    public static final int verify_code_login_title = 2114256918;

    public static final int verify_code_login_wa_banner_desc = 2114256919;

    private string() {}
  }
}
