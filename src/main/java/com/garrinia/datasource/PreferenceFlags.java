/*
 * Stores app-wide flags from a general parameter configuration and reads them back through
 * PreferencesManager. saveGeneralParameters writes all of them in one edit, taking isSrm and the
 * recent order limit from its arguments rather than from the config. Each getter reads one key
 * with its own default, and it returns that default until a save has happened.
 */
package com.garrinia.datasource;

import com.garrinia.features.launcher.model.response.GeneralParameterConfigurations;
import com.garrinia.manager.PreferencesManager;

public class PreferenceFlags {
    /**
     * These strings are the stored keys. Changing one makes its getter miss values saved earlier
     * and fall back to its default until the next saveGeneralParameters.
     */
    private static final String PREF_KEY_HOME_MULTI_BANNER = "PREF_KEY_HOME_MULTI_BANNER";
    private static final String PREF_KEY_SHOW_QUEUE_STOCK_SMS_FIELD = "PREF_KEY_SHOW_QUEUE_STOCK_SMS_FIELD";
    private static final String PREF_KEY_HIDE_SOLD_OUT_PRODUCTS = "PREF_KEY_HIDE_SOLD_OUT_PRODUCTS";
    private static final String PREF_KEY_SEARCH_HISTORY = "PREF_KEY_SEARCH_HISTORY";
    private static final String PREF_KEY_SEARCH_ACTIVE = "PREF_KEY_SEARCH_ACTIVE";
    private static final String PREF_KEY_PICKUPPOINTS_AVAILABLE = "PREF_KEY_PICKUPPOINTS_AVAILABLE";
    private static final String PREF_KEY_VEX_MIGRATION_STATUS = "PREF_KEY_VEX_MIGRATION_STATUS";
    private static final String PREF_KEY_SUBSCRIPTION_SHOW_INVITATION_EMAIL = "PREF_KEY_SUBSCRIPTION_SHOW_INVITATION_EMAIL";
    private static final String PREF_KEY_SUBSCRIPTION_SHOW_THEME_EMAIL = "PREF_KEY_SUBSCRIPTION_SHOW_THEME_EMAIL";
    private static final String PREF_KEY_SUBSCRIPTION_SHOW_SPECIFIC_EMAIL = "PREF_KEY_SUBSCRIPTION_SHOW_SPECIFIC_EMAIL";
    private static final String PREF_SHOW_SALE_ALERT_PREFERENCE_DELIVERY_TIME_BLOC = "PREF_SHOW_SALE_ALERT_PREFERENCE_DELIVERY_TIME_BLOC";
    private static final String PREF_KEY_SHOW_ALERTS_FREQUENCY = "PREF_KEY_SHOW_ALERTS_FREQUENCY";
    private static final String PREF_KEY_SHOW_ACTUS_FREQUENCY = "PREF_KEY_SHOW_ACTUS_FREQUENCY";
    private static final String PREF_KEY_SHOW_ACTUS_FREQUENCY_DETAILS = "PREF_KEY_SHOW_ACTUS_FREQUENCY_DETAILS";
    private static final String PREF_KEY_SUBSCRIPTION_SHOW_NOTIFICATION = "PREF_KEY_SUBSCRIPTION_SHOW_NOTIFICATION";
    private static final String PREF_KEY_FACEBOOK_CONNECT_STATE = "PREF_KEY_FACEBOOK_CONNECT_STATE";
    private static final String PREF_KEY_ORDER_BUTTON_HELP_CONTACT = "PREF_KEY_ORDER_BUTTON_HELP_CONTACT";
    private static final String PREF_KEY_ORDER_REFONT = "PREF_KEY_ORDER_REFONT";
    private static final String PREF_KEY_AUTOCOMPLETE_ACTIVE = "PREF_KEY_AUTOCOMPLETE_ACTIVE";
    private static final String PREF_KEY_COOKIE_ACCEPT_DISABLED = "PREF_KEY_COOKIE_ACCEPT_DISABLED";
    private static final String PREF_KEY_COOKIE_CONFIG_DISPLAY = "PREF_KEY_COOKIE_CONFIG_DISPLAY";
    private static final String PREF_KEY_IS_SRM = "PREF_KEY_IS_SRM";
    /**
     * The only integer entry, written with putInt from the recentReceiptsCount argument of
     * saveGeneralParameters.
     */
    private static final String PREF_RECENT_ORDER_LIMIT = "PREF_RECENT_ORDER_LIMIT";

    /**
     * Defaults to true, so sold-out products count as hidden before any configuration is saved.
     */
    public static boolean isHideSoldOutProducts() {
        return PreferencesManager.getInstance().getBoolean(PREF_KEY_HIDE_SOLD_OUT_PRODUCTS, true);
    }

    /**
     * Reads the flag saved from config.isAutocompleteActive(); false before any save.
     */
    public static boolean isAutocompleteActive() {
        return PreferencesManager.getInstance().getBoolean(PREF_KEY_AUTOCOMPLETE_ACTIVE, false);
    }

    /**
     * Reads the flag saved from config.isFacebookConnectActive(); false before any save.
     */
    public static boolean isFacebookConnectActive() {
        return PreferencesManager.getInstance().getBoolean(PREF_KEY_FACEBOOK_CONNECT_STATE, false);
    }

    public static boolean isOrderButtonHelpContact() {
        return PreferencesManager.getInstance().getBoolean(PREF_KEY_ORDER_BUTTON_HELP_CONTACT, false);
    }

    /**
     * Returns the value saved from config.getUseCare(), and false before any save.
     */
    public static boolean isOrderRefont() {
        return PreferencesManager.getInstance().getBoolean(PREF_KEY_ORDER_REFONT, false);
    }

    /**
     * Search is treated as active by default, unlike most flags here.
     */
    public static boolean isSearchActive() {
        return PreferencesManager.getInstance().getBoolean(PREF_KEY_SEARCH_ACTIVE, true);
    }

    /**
     * Defaults to true; the stored value comes from the isSrm argument of saveGeneralParameters,
     * not from the config object.
     */
    public static boolean isSrm() {
        return PreferencesManager.getInstance().getBoolean(PREF_KEY_IS_SRM, true);
    }

    /**
     * Returns the value saved from config.getVexFreezeActivated(), and false before any save.
     */
    public static boolean isVexMigrationStatus() {
        return PreferencesManager.getInstance().getBoolean(PREF_KEY_VEX_MIGRATION_STATUS, false);
    }

    /**
     * Reads the value saved from config.getPickupPointsAvailable(); false before any save.
     */
    public static boolean isPickupPointsAvailable() {
        return PreferencesManager.getInstance().getBoolean(PREF_KEY_PICKUPPOINTS_AVAILABLE, false);
    }

    public static void saveGeneralParameters(GeneralParameterConfigurations config, boolean isSrm, int recentReceiptsCount) {
        // A null config writes nothing, not even isSrm or recentReceiptsCount, so previously saved
        // flags stay in effect.
        if (config == null) {
            return;
        }

        // All values are put on one editor and written by the single apply at the end. A new flag
        // needs a key constant here and, to be read, a getter that uses the same key.
        PreferencesManager.getInstance()
                .edit()
                .putBoolean(PREF_KEY_HOME_MULTI_BANNER, config.getHomeRandomMultiBanner())
                .putBoolean(PREF_KEY_SHOW_QUEUE_STOCK_SMS_FIELD, config.getShowQueueStockSMSField())
                .putBoolean(PREF_KEY_HIDE_SOLD_OUT_PRODUCTS, config.getHideSoldoutProducts())
                .putBoolean(PREF_KEY_SEARCH_ACTIVE, config.isSearchActive())
                .putBoolean(PREF_KEY_PICKUPPOINTS_AVAILABLE, config.getPickupPointsAvailable())
                .putBoolean(PREF_KEY_VEX_MIGRATION_STATUS, config.getVexFreezeActivated())
                .putBoolean(PREF_KEY_SUBSCRIPTION_SHOW_INVITATION_EMAIL, config.getShowInvitationEmailBlock())
                .putBoolean(PREF_KEY_SUBSCRIPTION_SHOW_THEME_EMAIL, config.getShowThemeEmailBlock())
                .putBoolean(PREF_KEY_SUBSCRIPTION_SHOW_SPECIFIC_EMAIL, config.getShowSpecificEmailBlock())
                .putBoolean(PREF_SHOW_SALE_ALERT_PREFERENCE_DELIVERY_TIME_BLOC, config.getShowSaleAlertPreferenceDeliveryTimeBloc())
                .putBoolean(PREF_KEY_SHOW_ALERTS_FREQUENCY, config.getShowAlertsFrequency())
                .putBoolean(PREF_KEY_SHOW_ACTUS_FREQUENCY, config.getShowActusFrequency())
                .putBoolean(PREF_KEY_SHOW_ACTUS_FREQUENCY_DETAILS, config.getShowActusFrequencyDetails())
                .putBoolean(PREF_KEY_SUBSCRIPTION_SHOW_NOTIFICATION, config.getSubscriptionShowNotificationOption())
                .putBoolean(PREF_KEY_FACEBOOK_CONNECT_STATE, config.isFacebookConnectActive())
                .putBoolean(PREF_KEY_ORDER_BUTTON_HELP_CONTACT, config.getShowButtonOrderContact())
                .putBoolean(PREF_KEY_ORDER_REFONT, config.getUseCare())
                .putBoolean(PREF_KEY_SEARCH_HISTORY, config.getShowSearchHistory())
                .putBoolean(PREF_KEY_AUTOCOMPLETE_ACTIVE, config.isAutocompleteActive())
                .putBoolean(PREF_KEY_COOKIE_ACCEPT_DISABLED, config.getDeactivateCookieAcceptingInserts())
                .putBoolean(PREF_KEY_COOKIE_CONFIG_DISPLAY, config.getActivateCookieConfigurationDisplay())
                .putBoolean(PREF_KEY_IS_SRM, isSrm)
                .putInt(PREF_RECENT_ORDER_LIMIT, recentReceiptsCount)
                .apply();
    }

    /**
     * Defaults to false, like the other getters below, so these read false until a saved
     * configuration sets them.
     */
    public static boolean isShowAlertsFrequency() {
        return PreferencesManager.getInstance().getBoolean(PREF_KEY_SHOW_ALERTS_FREQUENCY, false);
    }

    /**
     * Reads the value saved from config.getActivateCookieConfigurationDisplay().
     */
    public static boolean isCookieConfigDisplay() {
        return PreferencesManager.getInstance().getBoolean(PREF_KEY_COOKIE_CONFIG_DISPLAY, false);
    }

    public static boolean isSubscriptionShowNotification() {
        return PreferencesManager.getInstance().getBoolean(PREF_KEY_SUBSCRIPTION_SHOW_NOTIFICATION, false);
    }

    /**
     * Reads the value saved from config.getShowSearchHistory().
     */
    public static boolean isSearchHistory() {
        return PreferencesManager.getInstance().getBoolean(PREF_KEY_SEARCH_HISTORY, false);
    }
}
