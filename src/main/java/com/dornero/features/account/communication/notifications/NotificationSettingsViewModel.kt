/*
 * Loads, saves and publishes a user's email/mobile notification settings, plus brand-alert and
 * unsubscription-reason data chosen by locale, as LiveData states for a screen to observe. Each
 * loader starts one Rx request on the io scheduler, moves results to the main scheduler, sets a
 * Loading state when subscribed, and then sets a Loaded or Error state through a private handler.
 * Settings go over the network as enum names but reach the view as numeric ids, so the
 * EmailMobileFrequency and CommunicationChannel lookups convert in both directions.
 * loadDataForLocale decides which of the two extra loads, if either, runs.
 */
package com.dornero.features.account.communication.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.features.account.communication.CommunicationsRetrofitService
import com.dornero.features.account.communication.survey.UnsubscriptionReason
import com.dornero.features.account.communication.survey.UnsubscriptionReasonResponse
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.features.alerts.AlertsService
import com.garrinia.locale.LocaleManager
import com.garrinia.ws.result.alerts.GetBrandsAlertsResult
import timber.log.Timber

class NotificationSettingsViewModel(
        private val communicationsRetrofitService: CommunicationsRetrofitService,
        private val emailMobileNotificationsRetrofitService: EmailMobileNotificationsRetrofitService,
        private val alertsService: AlertsService,
        private val localeManager: LocaleManager,
        schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    /**
     * Only these private mutable holders are written; the view observes the read-only LiveData
     * beside each one.
     */
    private val settingsStateMutable = MutableLiveData<SettingsState>()
    val settingsState: LiveData<SettingsState> = settingsStateMutable

    private val saveStateMutable = MutableLiveData<SaveState>()
    val saveState: LiveData<SaveState> = saveStateMutable

    private val brandAlertsStateMutable = MutableLiveData<BrandAlertsState>()
    val brandAlertsState: LiveData<BrandAlertsState> = brandAlertsStateMutable

    private var reasonsStateMutable = MutableLiveData<ReasonsState>()
    val reasonsState: LiveData<ReasonsState> = reasonsStateMutable


    /**
     * A failed save falls back to IdleState, so the view sees success only as SavedState.
     */
    sealed class SaveState {
        object IdleState : SaveState()
        object SavingState : SaveState()
        object SavedState : SaveState()
    }

    sealed class SettingsState {
        object LoadingState : SettingsState()
        /**
         * First is the frequency id and second the channel id; both are nonzero whenever this
         * state is emitted.
         */
        class LoadedState(val selectedOptions: Pair<Int, Int>) : SettingsState()
        object ErrorState : SettingsState()
    }

    sealed class BrandAlertsState {
        object LoadingState : BrandAlertsState()
        object LoadedState : BrandAlertsState()
        object ErrorState : BrandAlertsState()
    }

    sealed class ReasonsState {
        object LoadingState : ReasonsState()
        /**
         * position is passed back unchanged from the loadUnsubscriptionReasons call that asked for
         * the list.
         */
        class LoadedState(val reasonList: List<UnsubscriptionReason>, val position: Int) : ReasonsState()
        object ErrorState : ReasonsState()
    }

    fun loadCurrentSettings() {
        emailMobileNotificationsRetrofitService.fetchCommunication()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { settingsStateMutable.value = SettingsState.LoadingState }
                .subscribe(
                        { handleCurrentSettingResult(it) },
                        { handleCurrentSettingError(it) })
                .addDisposable()
    }

    /**
     * Ids are turned into enum names for the request. An id that matches no entry sends an empty
     * string instead of failing before the request.
     */
    fun saveSettings(communicationId: Int, channelModelId: Int) {
        val model = EmailMobileCommunicationModel(
                communicationModel = EmailMobileFrequency.values().find { it.id == communicationId }?.name
                        ?: "",
                communicationChannel = CommunicationChannel.values().find { it.channelId == channelModelId }?.name
                        ?: ""
        )

        emailMobileNotificationsRetrofitService.updateCommunication(model)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { saveStateMutable.value = SaveState.SavingState }
                .subscribe(
                        { postSaveSuccess() },
                        { handleNewSettingError(it) })
                .addDisposable()
    }

    fun loadBrandAlerts() {
        alertsService.getBrandsAlerts()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { brandAlertsStateMutable.value = BrandAlertsState.LoadingState }
                .subscribe({
                    handleBrandAlertsResult(it)
                }, {
                    handleBrandAlertsError(it)
                })
                .addDisposable()
    }

    /**
     * The Loading state is set when subscribed, before the request runs on the io scheduler.
     */
    fun loadUnsubscriptionReasons(position: Int) {
        communicationsRetrofitService.getSubscriptionCancelReasons()
                .subscribeOn(ioScheduler)
                .doOnSubscribe { reasonsStateMutable.value = ReasonsState.LoadingState }
                .observeOn(mainScheduler)
                .subscribe({ publishReasons(it, position) },
                        { handleReasonListError(it) })
                .addDisposable()
    }

    //region Public functions

    fun getChannelName(channelId: Int): String {
        // Returns the entry's label. An unknown id is logged at debug level and gives an empty
        // string, which callers must handle. The return inside run exits the whole function.
        val item = CommunicationChannel.values().firstOrNull { it.channelId == channelId }
        return item?.label
                ?: run {
                    Timber.d("Could not find channel item from id $channelId")
                    return ""
                }
    }

    /**
     * Same lookup as getChannelName, but over EmailMobileFrequency ids.
     */
    fun getFrequencyName(frequencyId: Int): String {
        val item = EmailMobileFrequency.values().firstOrNull { it.id == frequencyId }
        return item?.label
                ?: run {
                    Timber.d("Could not find frequency item from id $frequencyId")
                    return ""
                }
    }

    fun loadDataForLocale(communicationId: Int) {
        val localeCode = localeManager.getCurrentCode()
        // Reasons are requested only for the first group of locale codes, and only when the chosen
        // frequency is NONE. The second group always loads brand alerts. Any other code loads
        // nothing, as does a first-group code with another frequency.
        if (localeCode in listOf(1, 3, 4, 66, 69) && communicationId == EmailMobileFrequency.NONE.id) {
            loadUnsubscriptionReasons(communicationId)
        } else if (localeCode in listOf(2, 7)) {
            loadBrandAlerts()
        }
    }

    //endregion

    //region Private functions

    private fun handleCurrentSettingResult(result: EmailMobileCommunicationModel) {

        // A name that matches no entry maps to 0, and 0 is then read as not found. An entry whose
        // id really is 0 would therefore also end in the error state.
        val frequencyId = EmailMobileFrequency.values().find { it.name == result.communicationModel }?.id
                ?: 0
        val channelId = CommunicationChannel.values().find { it.name == result.communicationChannel }?.channelId
                ?: 0

        // Both names must resolve, or the whole load becomes an error. The error handler gets null
        // here because no exception exists.
        if (frequencyId != 0 && channelId != 0) {
            settingsStateMutable.value = SettingsState.LoadedState(frequencyId to channelId)
        } else {
            handleCurrentSettingError(null)
        }
    }

    private fun handleCurrentSettingError(error: Throwable?) {
        Timber.e(error)
        settingsStateMutable.value = SettingsState.ErrorState
    }

    private fun handleNewSettingError(error: Throwable?) {
        Timber.e(error)
        saveStateMutable.value = SaveState.IdleState
    }

    private fun postSaveSuccess() {
        saveStateMutable.value = SaveState.SavedState
    }

    private fun handleBrandAlertsResult(result: GetBrandsAlertsResult) {
        // An empty brand list gives ErrorState, the same as a failed request, so the view cannot
        // tell the two apart.
        if (result.datas.brands.isNotEmpty()) {
            brandAlertsStateMutable.value = BrandAlertsState.LoadedState
        } else {
            handleBrandAlertsError(null)
        }
    }

    private fun handleBrandAlertsError(error: Throwable?) {
        Timber.e(error)
        brandAlertsStateMutable.value = BrandAlertsState.ErrorState
    }

    private fun publishReasons(result: UnsubscriptionReasonResponse, position: Int) {
        // The same rule applies here: an empty reason list is published as ErrorState.
        if (result.datas.isEmpty()) {
            reasonsStateMutable.value = ReasonsState.ErrorState
        } else {
            reasonsStateMutable.value = ReasonsState.LoadedState(result.datas, position)
        }
    }

    private fun handleReasonListError(error: Throwable?) {
        Timber.e(error)
        reasonsStateMutable.value = ReasonsState.ErrorState
    }


    //endregion
}
