/*
 * Holds user settings in the user preference file: delivery pass data, operation identifiers,
 * popup and voucher flags, marketplace state, and a GDPR reminder counter with its timestamp. Each
 * accessor gets the Preferences wrapper from PreferencesManager, and most read or write a single
 * key. Defaults mark an unset value: false for flags, -1 for the delivery pass amount, the
 * operation id and the catalog mode, 0 for the GDPR count and stamp, and null for strings.
 */
package com.garrinia.manager

object UserSettings {

    private const val PREFERENCES_NAME_USER = "VP_USER"
    /**
     * These are key names inside the user preference file; renaming one leaves values already
     * stored under the old name unreachable.
     */
    private const val DELIVERY_PASS_MINIMUM_AMOUNT = "DELIVERY_PASS_MINIMUM_AMOUNT"
    private const val DELIVERY_PASS_IS_ACTIVE = "DELIVERY_PASS_IS_ACTIVE"
    private const val DELIVERY_PASS_CURRENT_OPERATION_ELIGIBLE = "DELIVERY_PASS_CURRENT_OPERATION_ELIGIBLE"
    private const val DELIVERY_PASS_OPERATION_ID = "DELIVERY_PASS_OPERATION_ID"
    private const val SHOULD_DISPLAY_RATING_VIEW = "SHOULD_DISPLAY_RATING_VIEW"
    private const val SHOULD_HIDE_INITIAL_PERSO_POPUP = "SHOULD_HIDE_INITIAL_PERSO_POPUP"
    private const val GDPR_PERSO_DUNNING_OPENED_SALES_COUNT = "GDPR_PERSO_DUNNING_OPENED_SALES_COUNT"
    private const val GDPR_PERSO_DUNNING_POP_IN_STAMP = "GDPR_PERSO_DUNNING_POP_IN_STAMP"
    private const val OPERATION_CODE = "OPERATION_CODE"
    private const val OPERATION_ID = "OPERATION_ID"
    private const val MKTPLACE_ORDER_PIPE_DELIVERY_INCOMPATIBILITY = "MKTPLACE_ORDER_PIPE_DELIVERY_INCOMPATIBILITY"
    private const val MKTPLACE_CATALOG_MODE = "MKTPLACE_CATALOG_MODE"
    private const val SHOW_CRM_OPTIN_POPIN = "SHOW_CRM_OPTIN_POPIN"
    private const val SHOW_EMAIL_OPTIN_POPIN = "SHOW_EMAIL_OPTIN_POPIN"
    private const val SHOW_WELCOME_VOUCHER = "SHOW_WELCOME_VOUCHER"
    private const val WELCOME_VOUCHER_LEGAL_KEY = "WELCOME_VOUCHER_LEGAL_KEY"
    private const val WELCOME_VOUCHER_TEXT_KEY = "WELCOME_VOUCHER_TEXT_KEY"

    fun getPreferences(): Preferences = PreferencesManager.getInstance().getPreferenceBase(PREFERENCES_NAME_USER)

    @JvmStatic
    fun getDeliveryPassMinimumAmount(): Float {
        // Returns -1f when no delivery pass amount has been stored, so a real amount of 0 stays
        // distinguishable.
        return getPreferences().getFloat(DELIVERY_PASS_MINIMUM_AMOUNT, -1f)
    }

    @JvmStatic
    fun getDeliveryPassOperationId(): Int {
        // Returns -1 when no delivery pass operation id has been stored.
        return getPreferences().getInt(DELIVERY_PASS_OPERATION_ID, -1)
    }

    @JvmStatic
    fun getOperationCode(): String? {
        // Null when no operation code has been stored, since getString(key) uses a null default.
        return getPreferences().getString(OPERATION_CODE)
    }

    @JvmStatic
    fun isCurrentOperationEligible(): Boolean {
        // False until setCurrentOperationEligible stores a value.
        return getPreferences().getBooleanOrFalse(DELIVERY_PASS_CURRENT_OPERATION_ELIGIBLE)
    }

    @JvmStatic
    fun isDeliveryPassActive(): Boolean {
        return getPreferences().getBooleanOrFalse(DELIVERY_PASS_IS_ACTIVE)
    }

    @JvmStatic
    fun setCurrentOperationEligible(value: Boolean) {
        getPreferences().putBoolean(DELIVERY_PASS_CURRENT_OPERATION_ELIGIBLE, value)
    }

    @JvmStatic
    fun setDeliveryPass(
            minimumAmount: Float,
            operationId: Int,
            isActive: Boolean) {
        // Each put opens and applies its own editor, so the three values are saved as three
        // separate edits in this order rather than as one batch.
        getPreferences().apply {
            putFloat(DELIVERY_PASS_MINIMUM_AMOUNT, minimumAmount)
            putInt(DELIVERY_PASS_OPERATION_ID, operationId)
            putBoolean(DELIVERY_PASS_IS_ACTIVE, isActive)
        }
    }
    @JvmStatic
    fun setShouldDisplayRatingView(value: Boolean?) {
        getPreferences().apply {
            // value must not be null: the !! throws NullPointerException before anything is
            // written.
            putBoolean(SHOULD_DISPLAY_RATING_VIEW, value!!)
        }
    }

    fun setShowCrmOptinPopin(value: Boolean) {
        getPreferences().putBoolean(SHOW_CRM_OPTIN_POPIN, value)
    }

    fun setShowEmailOptinPopin(value: Boolean) {
        getPreferences().putBoolean(SHOW_EMAIL_OPTIN_POPIN, value)
    }

    fun setShowWelcomeVoucher(value: Boolean) {
        getPreferences().putBoolean(SHOW_WELCOME_VOUCHER, value)
    }

    fun setWelcomeVoucherLegalKey(value: String?) {
        // Passing null removes the key, as Editor.putString does for a null value, so the getter
        // returns null again.
        getPreferences().putString(WELCOME_VOUCHER_LEGAL_KEY, value)
    }

    fun setWelcomeVoucherTextKey(value: String?) {
        getPreferences().putString(WELCOME_VOUCHER_TEXT_KEY, value)
    }

    fun isRatingViewDisplayed(): Boolean {
        // Reads the key that setShouldDisplayRatingView writes; false until a value is stored.
        return getPreferences().getBooleanOrFalse(SHOULD_DISPLAY_RATING_VIEW)
    }

    fun isInitialPersoPopupHidden(): Boolean {
        return getPreferences().getBooleanOrFalse(SHOULD_HIDE_INITIAL_PERSO_POPUP)
    }

    fun getGdprPersoDunningOpenedSalesCount(): Int {
        return getPreferences().getInt(GDPR_PERSO_DUNNING_OPENED_SALES_COUNT, 0)
    }

    fun getGdprPersoDunningPopInStamp(): Long {
        return getPreferences().getLong(GDPR_PERSO_DUNNING_POP_IN_STAMP, 0L)
    }

    fun incrementGdprPersoDunningOpenedSalesCount() {
        getPreferences().apply {
            // Reads the current count, defaulting to 0, and stores it plus one; for example, a
            // stored 4 becomes 5 and a first call writes 1.
            putInt(GDPR_PERSO_DUNNING_OPENED_SALES_COUNT, getIntOrZero(GDPR_PERSO_DUNNING_OPENED_SALES_COUNT) + 1)
        }
    }

    fun resetGdprPersoDunningOpenedSalesCount() {
        // Writing 0 matches the read default, so a reset count reads the same as one that was
        // never set.
        getPreferences().putInt(GDPR_PERSO_DUNNING_OPENED_SALES_COUNT, 0)
    }

    fun setGdprPersoDunningPopInStamp(value: Long) {
        getPreferences().putLong(GDPR_PERSO_DUNNING_POP_IN_STAMP, value)
    }

    fun setInitialPersoPopupHidden(value: Boolean) {
        getPreferences().putBoolean(SHOULD_HIDE_INITIAL_PERSO_POPUP, value)
    }

    fun isMktplaceDeliveryIncompatible(): Boolean {
        return getPreferences().getBooleanOrFalse(MKTPLACE_ORDER_PIPE_DELIVERY_INCOMPATIBILITY)
    }

    fun getMktplaceCatalogMode(): Int {
        // Returns -1 when no catalog mode has been stored; any stored Int, including -1, is
        // returned as is.
        return getPreferences().getInt(MKTPLACE_CATALOG_MODE, -1)
    }

    fun isCrmOptinPopinShown(): Boolean {
        return getPreferences().getBooleanOrFalse(SHOW_CRM_OPTIN_POPIN)
    }

    fun isEmailOptinPopinShown(): Boolean {
        return getPreferences().getBooleanOrFalse(SHOW_EMAIL_OPTIN_POPIN)
    }

    fun isWelcomeVoucherShown(): Boolean {
        return getPreferences().getBooleanOrFalse(SHOW_WELCOME_VOUCHER)
    }

    fun getWelcomeVoucherLegalKey(): String? {
        return getPreferences().getString(WELCOME_VOUCHER_LEGAL_KEY)
    }

    fun getWelcomeVoucherTextKey(): String? {
        return getPreferences().getString(WELCOME_VOUCHER_TEXT_KEY)
    }

    fun setMktplaceDeliveryIncompatible(value: Boolean) {
        getPreferences().putBoolean(MKTPLACE_ORDER_PIPE_DELIVERY_INCOMPATIBILITY, value)
    }

    fun setMktplaceCatalogMode(value: Int) {
        getPreferences().putInt(MKTPLACE_CATALOG_MODE, value)
    }

    fun setOperationCode(value: String?) {
        getPreferences().putString(OPERATION_CODE, value)
    }

    fun setOperationId(value: Int) {
        getPreferences().putInt(OPERATION_ID, value)
    }

}
