package com.garrinia.vpcore.localization;

// Resource identifier constants for prelogin subscription and sales catalog strings.
public final class R {

    public static final class string {

        public static final int mobile_prelogin_subsciption_error_dateofbirth_wrongformat = 0x7f130f00;

        public static final int mobile_prelogin_subsciption_error_email_already_exist = 0x7f130f01;

        public static final int mobile_prelogin_subsciption_error_email_already_exist_login = 0x7f130f02;

        public static final int mobile_prelogin_subsciption_error_email_already_exist_redirection = 0x7f130f03;

        public static final int mobile_prelogin_subsciption_error_email_already_exist_text = 0x7f130f04;

        public static final int mobile_prelogin_subsciption_error_email_already_exist_title = 0x7f130f05;

        public static final int mobile_prelogin_subsciption_error_email_empty = 0x7f130f06;

        public static final int mobile_prelogin_subsciption_error_email_wrong_format = 0x7f130f07;

        public static final int mobile_prelogin_subsciption_error_emailconfirmation = 0x7f130f08;

        public static final int mobile_prelogin_subsciption_error_firstname_empty = 0x7f130f09;

        public static final int mobile_prelogin_subsciption_error_firstname_forbidden_characters = 0x7f130f0a;

        public static final int mobile_prelogin_subsciption_error_firstname_size = 0x7f130f0b;

        public static final int mobile_prelogin_subsciption_error_forbiddencharacters = 0x7f130f0c;

        public static final int mobile_prelogin_subsciption_error_gender_empty = 0x7f130f0d;

        public static final int mobile_prelogin_subsciption_error_lastname_empty = 0x7f130f0e;

        public static final int mobile_prelogin_subsciption_error_lastname_forbidden_characters = 0x7f130f0f;

        public static final int mobile_prelogin_subsciption_error_lastname_size = 0x7f130f10;

        public static final int mobile_prelogin_subsciption_error_minimum_characters = 0x7f130f11;

        public static final int mobile_prelogin_subsciption_error_minimum_special_character = 0x7f130f12;

        public static final int mobile_prelogin_subsciption_error_password_contains_first_or_last_name = 0x7f130f13;

        public static final int mobile_prelogin_subsciption_error_password_empty = 0x7f130f14;

        public static final int mobile_prelogin_subsciption_error_password_generic_message = 0x7f130f15;

        public static final int mobile_prelogin_subsciption_error_password_wrong_format = 0x7f130f16;

        public static final int mobile_prelogin_subsciption_error_passwordconfirmation = 0x7f130f17;

        public static final int mobile_prelogin_subsciption_error_zipcode_empty = 0x7f130f18;

        public static final int mobile_prelogin_subsciption_error_zipcode_invalid = 0x7f130f19;

        public static final int mobile_prelogin_subsciption_errors_capadresse_email_error = 0x7f130f1a;

        public static final int mobile_prelogin_subsciption_field_day_of_birth = 0x7f130f1b;

        public static final int mobile_prelogin_subsciption_field_month_of_birth = 0x7f130f1c;

        public static final int mobile_prelogin_subsciption_field_year_of_birth = 0x7f130f1d;

        public static final int mobile_prelogin_subsciption_info_unsubscribe_newsletter_text = 0x7f130f1e;

        public static final int mobile_prelogin_subsciption_label_birthdate = 0x7f130f1f;

        public static final int mobile_prelogin_subsciption_label_city = 0x7f130f20;

        public static final int mobile_prelogin_subsciption_label_email = 0x7f130f21;

        public static final int mobile_prelogin_subsciption_label_emailconfirmation = 0x7f130f22;

        public static final int mobile_prelogin_subsciption_label_firstname = 0x7f130f23;

        public static final int mobile_prelogin_subsciption_label_lastname = 0x7f130f24;

        public static final int mobile_prelogin_subsciption_label_password = 0x7f130f25;

        public static final int mobile_prelogin_subsciption_label_passwordconfirmation = 0x7f130f26;

        public static final int mobile_prelogin_subsciption_label_zipcode = 0x7f130f27;

        public static final int mobile_prelogin_subsciption_link_cookie_banner = 0x7f130f28;

        public static final int mobile_prelogin_subsciption_link_imprint = 0x7f130f29;

        public static final int mobile_prelogin_subsciption_link_privacy_policy = 0x7f130f2a;

        public static final int mobile_prelogin_subsciption_logo_reassurance = 0x7f130f2b;

        public static final int mobile_prelogin_subsciption_minimum_characters_text = 0x7f130f2c;

        public static final int mobile_prelogin_subsciption_special_character_text = 0x7f130f2d;

        public static final int mobile_prelogin_subsciption_subscribe_notification_text = 0x7f130f2e;

        public static final int mobile_prelogin_subsciption_test_bug_ios2 = 0x7f130f2f;

        public static final int mobile_prelogin_subsciption_text_cgv = 0x7f130f30;

        public static final int mobile_prelogin_subsciption_text_cgv18 = 0x7f130f31;

        public static final int mobile_prelogin_subsciption_text_civilitygenderf = 0x7f130f32;

        public static final int mobile_prelogin_subsciption_text_civilitygenderm = 0x7f130f33;

        public static final int mobile_prelogin_subsciption_text_civilitygendero = 0x7f130f34;

        public static final int mobile_prelogin_subsciption_text_confirmation_subscription = 0x7f130f35;

        public static final int mobile_prelogin_subsciption_text_confirmation_subscription_link = 0x7f130f36;

        public static final int mobile_prelogin_subsciption_text_confirmation_subscription_start_shopping = 0x7f130f37;

        public static final int mobile_prelogin_subsciption_text_confirmation_subscription_start_shopping_step1 = 0x7f130f38;

        public static final int mobile_prelogin_subsciption_text_confirmation_subscription_step1 = 0x7f130f39;

        public static final int mobile_prelogin_subsciption_text_confirmation_subscription_step1_explanation = 0x7f130f3a;

        public static final int mobile_prelogin_subsciption_text_confirmation_subscription_step2 = 0x7f130f3b;

        public static final int mobile_prelogin_subsciption_text_confirmation_subscription_step2_explanation = 0x7f130f3c;

        public static final int mobile_prelogin_subsciption_text_confirmation_subscription_step3 = 0x7f130f3d;

        public static final int mobile_prelogin_subsciption_text_confirmation_subscription_step3_explanation = 0x7f130f3e;

        public static final int mobile_prelogin_subsciption_text_confirmation_subscription_steps_explanation = 0x7f130f3f;

        public static final int mobile_prelogin_subsciption_text_confirmation_subscription_with_mail = 0x7f130f40;

        public static final int mobile_prelogin_subsciption_text_confirmation_subscription_with_name = 0x7f130f41;

        public static final int mobile_prelogin_subsciption_text_cookie_banner = 0x7f130f42;

        public static final int mobile_prelogin_subsciption_text_country_austria = 0x7f130f43;

        public static final int mobile_prelogin_subsciption_text_country_belgium = 0x7f130f44;

        public static final int mobile_prelogin_subsciption_text_country_belgium_nl = 0x7f130f45;

        public static final int mobile_prelogin_subsciption_text_country_england = 0x7f130f46;

        public static final int mobile_prelogin_subsciption_text_country_france = 0x7f130f47;

        public static final int mobile_prelogin_subsciption_text_country_germany = 0x7f130f48;

        public static final int mobile_prelogin_subsciption_text_country_italy = 0x7f130f49;

        public static final int mobile_prelogin_subsciption_text_country_luxemburg = 0x7f130f4a;

        public static final int mobile_prelogin_subsciption_text_country_netherlands = 0x7f130f4b;

        public static final int mobile_prelogin_subsciption_text_country_spain = 0x7f130f4c;

        public static final int mobile_prelogin_subsciption_text_country_suisse = 0x7f130f4d;

        public static final int mobile_prelogin_subsciption_text_date_of_birth = 0x7f130f4e;

        public static final int mobile_prelogin_subsciption_text_gender = 0x7f130f4f;

        public static final int mobile_prelogin_subsciption_text_infochange = 0x7f130f50;

        public static final int mobile_prelogin_subsciption_text_intro = 0x7f130f51;

        public static final int mobile_prelogin_subsciption_text_legal_cnil = 0x7f130f52;

        public static final int mobile_prelogin_subsciption_text_legal_cnil_link = 0x7f130f53;

        public static final int mobile_prelogin_subsciption_text_legal_cnil_without_html = 0x7f130f54;

        public static final int mobile_prelogin_subsciption_text_mandatory = 0x7f130f55;

        public static final int mobile_prelogin_subsciption_text_ml_ue = 0x7f130f56;

        public static final int mobile_prelogin_subsciption_text_month_april = 0x7f130f57;

        public static final int mobile_prelogin_subsciption_text_month_august = 0x7f130f58;

        public static final int mobile_prelogin_subsciption_text_month_december = 0x7f130f59;

        public static final int mobile_prelogin_subsciption_text_month_february = 0x7f130f5a;

        public static final int mobile_prelogin_subsciption_text_month_january = 0x7f130f5b;

        public static final int mobile_prelogin_subsciption_text_month_july = 0x7f130f5c;

        public static final int mobile_prelogin_subsciption_text_month_june = 0x7f130f5d;

        public static final int mobile_prelogin_subsciption_text_month_march = 0x7f130f5e;

        public static final int mobile_prelogin_subsciption_text_month_may = 0x7f130f5f;

        public static final int mobile_prelogin_subsciption_text_month_november = 0x7f130f60;

        public static final int mobile_prelogin_subsciption_text_month_october = 0x7f130f61;

        public static final int mobile_prelogin_subsciption_text_month_september = 0x7f130f62;

        public static final int mobile_prelogin_subsciption_text_opt_in_newsletter = 0x7f130f63;

        public static final int mobile_prelogin_subsciption_text_opt_in_vp = 0x7f130f64;

        public static final int mobile_prelogin_subsciption_text_optin_partners = 0x7f130f65;

        public static final int mobile_prelogin_subsciption_text_passwordadvice3 = 0x7f130f66;

        public static final int mobile_prelogin_subsciption_text_passwordadvicetitle = 0x7f130f67;

        public static final int mobile_prelogin_subsciption_text_uk_closure_popin = 0x7f130f68;

        public static final int mobile_prelogin_subsciption_text_unsubscribe_newsletter = 0x7f130f69;

        public static final int mobile_prelogin_subsciption_text_validpasswordadvice = 0x7f130f6a;

        public static final int mobile_prelogin_subsciption_text_vex_part1 = 0x7f130f6b;

        public static final int mobile_prelogin_subsciption_text_vex_part1_long = 0x7f130f6c;

        public static final int mobile_prelogin_subsciption_text_vex_part2 = 0x7f130f6d;

        public static final int mobile_prelogin_subsciption_title_confirmation_subscription = 0x7f130f6e;

        public static final int mobile_prelogin_subsciption_title_reassurance = 0x7f130f6f;

        public static final int mobile_prelogin_subsciption_title_subscription = 0x7f130f70;

        public static final int mobile_prelogin_subsciption_title_uk_closure_popin = 0x7f130f71;

        public static final int mobile_sales_catalog_alert_close_sale_text = 0x7f130f72;

        public static final int mobile_sales_catalog_alert_close_sale_title = 0x7f130f73;

        public static final int mobile_sales_catalog_alert_colissimo_text = 0x7f130f74;

        public static final int mobile_sales_catalog_alert_epiphanie_text = 0x7f130f75;

        public static final int mobile_sales_catalog_alert_flat_rate_text = 0x7f130f76;

        public static final int mobile_sales_catalog_alert_flat_rate_title = 0x7f130f77;

        public static final int mobile_sales_catalog_alert_majority_alcool_text = 0x7f130f78;

        public static final int mobile_sales_catalog_alert_majority_alcool_title = 0x7f130f79;

        public static final int mobile_sales_catalog_alert_majority_catalog_text = 0x7f130f7a;

        public static final int mobile_sales_catalog_alert_majority_text = 0x7f130f7b;

        public static final int mobile_sales_catalog_alert_majority_title = 0x7f130f7c;

        public static final int mobile_sales_catalog_alert_not_open_button = 0x7f130f7d;

        public static final int mobile_sales_catalog_alert_not_open_text = 0x7f130f7e;

        public static final int mobile_sales_catalog_alert_not_open_title = 0x7f130f7f;

        public static final int mobile_sales_catalog_alert_queue_stock_scrollbar = 0x7f130f80;

        public static final int mobile_sales_catalog_alert_stock_rollover = 0x7f130f81;

        public static final int mobile_sales_catalog_alert_themagi_text = 0x7f130f82;

        public static final int mobile_sales_catalog_alert_transporteur_spe_text = 0x7f130f83;

        public static final int mobile_sales_catalog_alert_xmas_text = 0x7f130f84;

        public static final int mobile_sales_catalog_alert_xmas_title = 0x7f130f85;

        public static final int mobile_sales_catalog_alertfull_text = 0x7f130f86;

        public static final int mobile_sales_catalog_alertfull_title = 0x7f130f87;

        public static final int mobile_sales_catalog_banner_stock_percentage_unavailable_product_1 = 0x7f130f88;

        public static final int mobile_sales_catalog_banner_stock_percentage_unavailable_product_2 = 0x7f130f89;

        public static final int mobile_sales_catalog_banner_stock_percentage_unavailable_product_3 = 0x7f130f8a;

        public static final int mobile_sales_catalog_button_add_alert = 0x7f130f8b;

        public static final int mobile_sales_catalog_button_all_products = 0x7f130f8c;

        public static final int mobile_sales_catalog_button_all_products2 = 0x7f130f8d;

        public static final int mobile_sales_catalog_button_all_unavailable_product = 0x7f130f8e;

        public static final int mobile_sales_catalog_button_choose_product = 0x7f130f8f;

        public static final int mobile_sales_catalog_button_create_alert_done = 0x7f130f90;

        public static final int mobile_sales_catalog_button_cross_sell_unavailable_product = 0x7f130f91;

        public static final int mobile_sales_catalog_button_express_checkout = 0x7f130f92;

        public static final int mobile_sales_catalog_button_filter = 0x7f130f93;

        public static final int mobile_sales_catalog_button_filter_close = 0x7f130f94;

        public static final int mobile_sales_catalog_button_filter_display = 0x7f130f95;

        public static final int mobile_sales_catalog_button_filter_erase = 0x7f130f96;

        public static final int mobile_sales_catalog_button_filter_open = 0x7f130f97;

        public static final int mobile_sales_catalog_button_filter_reset = 0x7f130f98;

        public static final int mobile_sales_catalog_button_filter_result = 0x7f130f99;

        public static final int mobile_sales_catalog_button_filter_show_more = 0x7f130f9a;

        public static final int mobile_sales_catalog_button_filter_validate = 0x7f130f9b;

        public static final int mobile_sales_catalog_button_list = 0x7f130f9c;

        public static final int mobile_sales_catalog_button_load_more = 0x7f130f9d;

        public static final int mobile_sales_catalog_button_miniature = 0x7f130f9e;

        public static final int mobile_sales_catalog_button_product_sheet = 0x7f130f9f;

        public static final int mobile_sales_catalog_button_share_article = 0x7f130fa0;

        public static final int mobile_sales_catalog_button_share_sale = 0x7f130fa1;

        public static final int mobile_sales_catalog_button_wa_filter_result = 0x7f130fa2;

        public static final int mobile_sales_catalog_button_wa_filter_validate = 0x7f130fa3;

        public static final int mobile_sales_catalog_cta_desktop_queue_stock = 0x7f130fa4;

        public static final int mobile_sales_catalog_cta_mobile_queue_stock = 0x7f130fa5;

        public static final int mobile_sales_catalog_cta_queue_stock_registered = 0x7f130fa6;

        public static final int mobile_sales_catalog_delivery_amount_text2 = 0x7f130fa7;

        public static final int mobile_sales_catalog_delivery_day_min = 0x7f130fa8;

        public static final int mobile_sales_catalog_delivery_oneday_amount_text = 0x7f130fa9;

        public static final int mobile_sales_catalog_delivery_passlivraisoneligible_text = 0x7f130faa;

        public static final int mobile_sales_catalog_delivery_title = 0x7f130fab;

        public static final int mobile_sales_catalog_discount_max_percentage = 0x7f130fac;

        public static final int mobile_sales_catalog_display_four_columns = 0x7f130fad;

        public static final int mobile_sales_catalog_display_three_columns = 0x7f130fae;

        public static final int mobile_sales_catalog_display_two_columns = 0x7f130faf;

        public static final int mobile_sales_catalog_error_button = 0x7f130fb0;

        public static final int mobile_sales_catalog_error_text = 0x7f130fb1;

        public static final int mobile_sales_catalog_link_premium_cta = 0x7f130fb2;

        public static final int mobile_sales_catalog_mobile_sales_catalog_queue_stock_popin1_subtitle = 0x7f130fb3;

        public static final int mobile_sales_catalog_number_product_seen_text = 0x7f130fb4;

        public static final int mobile_sales_catalog_order_by = 0x7f130fb5;

        public static final int mobile_sales_catalog_order_by_hightolow = 0x7f130fb6;

        public static final int mobile_sales_catalog_order_by_lowtohigh = 0x7f130fb7;

        public static final int mobile_sales_catalog_order_by_pertinence = 0x7f130fb8;

        public static final int mobile_sales_catalog_perso_available = 0x7f130fb9;

        public static final int mobile_sales_catalog_perso_cta_optinperso = 0x7f130fba;

        public static final int mobile_sales_catalog_perso_cta_optinperso_feedback_subtitle = 0x7f130fbb;

        public static final int mobile_sales_catalog_perso_cta_optinperso_feedback_title = 0x7f130fbc;

        public static final int mobile_sales_catalog_perso_cta_viewall = 0x7f130fbd;

        public static final int mobile_sales_catalog_perso_noteligible = 0x7f130fbe;

        public static final int mobile_sales_catalog_perso_noteligible_viewall = 0x7f130fbf;

        public static final int mobile_sales_catalog_perso_opout_universe = 0x7f130fc0;

        public static final int mobile_sales_catalog_perso_optout_subtitlelong = 0x7f130fc1;

        public static final int mobile_sales_catalog_perso_optout_subtitleshort = 0x7f130fc2;

        public static final int mobile_sales_catalog_perso_optout_title_available = 0x7f130fc3;

        public static final int mobile_sales_catalog_perso_soldout = 0x7f130fc4;

        public static final int mobile_sales_catalog_perso_soldout_viewall = 0x7f130fc5;

        public static final int mobile_sales_catalog_perso_title_available = 0x7f130fc6;

        public static final int mobile_sales_catalog_perso_title_noteligible = 0x7f130fc7;

        public static final int mobile_sales_catalog_perso_title_soldout = 0x7f130fc8;

        public static final int mobile_sales_catalog_perso_universe = 0x7f130fc9;

        public static final int mobile_sales_catalog_popin_shipping_info_cta = 0x7f130fca;

        public static final int mobile_sales_catalog_popin_shipping_info_delivered_state = 0x7f130fcb;

        public static final int mobile_sales_catalog_popin_shipping_info_didyouknow_text = 0x7f130fcc;

        public static final int mobile_sales_catalog_popin_shipping_info_didyouknow_title = 0x7f130fcd;

        public static final int mobile_sales_catalog_popin_shipping_info_fastdelivery_text = 0x7f130fce;

        public static final int mobile_sales_catalog_popin_shipping_info_fastdelivery_title = 0x7f130fcf;

        public static final int mobile_sales_catalog_popin_shipping_info_introduction = 0x7f130fd0;

        public static final int mobile_sales_catalog_popin_shipping_info_price_text = 0x7f130fd1;

        public static final int mobile_sales_catalog_popin_shipping_info_price_text2 = 0x7f130fd2;

        public static final int mobile_sales_catalog_popin_shipping_info_price_title = 0x7f130fd3;

        public static final int mobile_sales_catalog_popin_shipping_info_step1_text = 0x7f130fd4;

        public static final int mobile_sales_catalog_popin_shipping_info_step1_title = 0x7f130fd5;

        public static final int mobile_sales_catalog_popin_shipping_info_step2_text = 0x7f130fd6;

        public static final int mobile_sales_catalog_popin_shipping_info_step2_title = 0x7f130fd7;

        public static final int mobile_sales_catalog_popin_shipping_info_step3_text = 0x7f130fd8;

        public static final int mobile_sales_catalog_popin_shipping_info_step3_title = 0x7f130fd9;

        public static final int mobile_sales_catalog_popin_shipping_info_step4_hide_shipping_date_text = 0x7f130fda;

        public static final int mobile_sales_catalog_popin_shipping_info_step4_text = 0x7f130fdb;

        public static final int mobile_sales_catalog_popin_shipping_info_step4_title = 0x7f130fdc;

        public static final int mobile_sales_catalog_popin_shipping_info_title1 = 0x7f130fdd;

        public static final int mobile_sales_catalog_popin_shipping_info_title2 = 0x7f130fde;

        public static final int mobile_sales_catalog_queue_stock_desktop_info_push = 0x7f130fdf;

        public static final int mobile_sales_catalog_queue_stock_optin_error = 0x7f130fe0;

        public static final int mobile_sales_catalog_queue_stock_optin_mail = 0x7f130fe1;

        public static final int mobile_sales_catalog_queue_stock_optin_push = 0x7f130fe2;

        public static final int mobile_sales_catalog_queue_stock_popin1_cta = 0x7f130fe3;

        public static final int mobile_sales_catalog_queue_stock_popin1_error_mail = 0x7f130fe4;

        public static final int mobile_sales_catalog_queue_stock_popin1_mail = 0x7f130fe5;

        public static final int mobile_sales_catalog_queue_stock_popin1_push = 0x7f130fe6;

        public static final int mobile_sales_catalog_queue_stock_popin1_text1 = 0x7f130fe7;

        public static final int mobile_sales_catalog_queue_stock_popin1_title = 0x7f130fe8;

        public static final int mobile_sales_catalog_queue_stock_popin2_alert = 0x7f130fe9;

        public static final int mobile_sales_catalog_queue_stock_popin2_alert_email = 0x7f130fea;

        public static final int mobile_sales_catalog_queue_stock_popin2_alert_push = 0x7f130feb;

        public static final int mobile_sales_catalog_queue_stock_popin2_cta = 0x7f130fec;

        public static final int mobile_sales_catalog_queue_stock_popin2_text = 0x7f130fed;

        public static final int mobile_sales_catalog_queue_stock_popin2_title = 0x7f130fee;

        public static final int mobile_sales_catalog_queue_stock_popin2_title2 = 0x7f130fef;

        public static final int mobile_sales_catalog_queue_stock_popin2_title3 = 0x7f130ff0;

        public static final int mobile_sales_catalog_refresh_catalog_alert = 0x7f130ff1;

        public static final int mobile_sales_catalog_refresh_catalog_loading = 0x7f130ff2;

        public static final int mobile_sales_catalog_refresh_catalog_ok = 0x7f130ff3;

        public static final int mobile_sales_catalog_shipping_cost_included = 0x7f130ff4;

        public static final int mobile_sales_catalog_text_18_cancel = 0x7f130ff5;

        public static final int mobile_sales_catalog_text_18_confirm = 0x7f130ff6;

        public static final int mobile_sales_catalog_text_available_product = 0x7f130ff7;

        public static final int mobile_sales_catalog_text_available_soon_product = 0x7f130ff8;

        public static final int mobile_sales_catalog_text_create_alert = 0x7f130ff9;

        public static final int mobile_sales_catalog_text_create_alert_done = 0x7f130ffa;

        public static final int mobile_sales_catalog_text_dates_from2 = 0x7f130ffb;

        public static final int mobile_sales_catalog_text_facet_color = 0x7f130ffc;

        public static final int mobile_sales_catalog_text_facet_size = 0x7f130ffd;

        public static final int mobile_sales_catalog_text_filter_availability = 0x7f130ffe;

        public static final int mobile_sales_catalog_text_filter_available_only = 0x7f130fff;

        public static final int mobile_sales_catalog_text_filter_no_result = 0x7f131000;

        public static final int mobile_sales_catalog_text_filter_no_result_title = 0x7f131001;

        public static final int mobile_sales_catalog_text_filter_number_of_filters = 0x7f131002;

    }
}
