/*
 * Holds the on/off switches of the launcher's general parameter configuration response, each read
 * from a JSON key by Gson and used as a plain immutable value object.
 */
package com.garrinia.features.launcher.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GeneralParameterConfigurations(
    @SerializedName("VexFreezeActivated")
    val vexFreezeActivated: Boolean = false,
    @SerializedName("HomeRandomMultiBanner")
    val homeRandomMultiBanner: Boolean = false,
    @SerializedName("MiamMiamRandomMultiBanner")
    val miamMiamRandomMultiBanner: Boolean = false,
    @SerializedName("ShowQueueStockSMSField")
    val showQueueStockSMSField: Boolean = false,
    @SerializedName("HideSoldoutProducts")
    val hideSoldoutProducts: Boolean = false,
    @SerializedName("IsSearchActive")
    val isSearchActive: Boolean = false,
    @SerializedName("PickupPointsAvailable")
    val pickupPointsAvailable: Boolean = false,
    @SerializedName("ShowSearchHistory")
    val showSearchHistory: Boolean = false,
    @SerializedName("IsAutocompleteActive")
    val isAutocompleteActive: Boolean = false,
    @SerializedName("IsInstabugActive")
    val isInstabugActive: Boolean = false,
    @SerializedName("ShowAlertsFrequency")
    val showAlertsFrequency: Boolean = false,
    @SerializedName("ShowInvitationEmailBlock")
    val showInvitationEmailBlock: Boolean = false,
    @SerializedName("ShowActusFrequency")
    val showActusFrequency: Boolean = false,
    @SerializedName("ShowActusFrequencyDetails")
    val showActusFrequencyDetails: Boolean = false,
    @SerializedName("SubscriptionShowNotificationOption")
    val subscriptionShowNotificationOption: Boolean = false,
    @SerializedName("ShowThemeEmailBlock")
    val showThemeEmailBlock: Boolean = false,
    @SerializedName("ShowSpecificEmailBlock")
    val showSpecificEmailBlock: Boolean = false,
    @SerializedName("ShowSaleAlertPreferenceDeliveryTimeBloc")
    val showSaleAlertPreferenceDeliveryTimeBloc: Boolean = false,
    @SerializedName("IsFacebookConnectActive")
    val isFacebookConnectActive: Boolean = false,
    @SerializedName("ShowButtonOrderContact")
    val showButtonOrderContact: Boolean = false,
    @SerializedName("UseCare")
    val useCare: Boolean = false,
    @SerializedName("DeactivateCookieAcceptingInserts")
    val deactivateCookieAcceptingInserts: Boolean = false,
    @SerializedName("ActivateCookieConfigurationDisplay")
    val activateCookieConfigurationDisplay: Boolean = false
)
