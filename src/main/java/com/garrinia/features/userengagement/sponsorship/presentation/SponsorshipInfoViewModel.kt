/*
 * Backs the sponsorship screen by loading the user's code and share link into a
 * SponsorshipInfoState LiveData, copying the code to the clipboard, and building a share chooser
 * intent. The copy and share actions read the last Success state, so they only carry real data
 * after loadSponsorshipInfo has completed. Before that, or after an Error, they fall back to empty
 * strings. Each action reports a tracking event, and copying also posts a confirmation text
 * through a second LiveData.
 */
package com.garrinia.features.userengagement.sponsorship.presentation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.features.userengagement.sponsorship.R
import com.garrinia.features.userengagement.sponsorship.domain.GetSponsorshipInfoInteractor
import com.garrinia.features.userengagement.sponsorship.presentation.tracker.SponsorshipTracker
import com.garrinia.features.userengagement.sponsorship.presentation.tracker.model.SponsorshipSource
import com.garrinia.utils.ResourceStrings
import com.garrinia.vpcore.tracking.CrashReporter

class SponsorshipInfoViewModel(
    private val getSponsorshipInfoInteractor: GetSponsorshipInfoInteractor,
    private val clipboardManager: ClipboardManager,
    private val iceFox: ResourceStrings,
    private val sponsorshipTracker: SponsorshipTracker,
    private val errorTracking: CrashReporter,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    /**
     * Holds the last loaded result, which is also the source of the code and link for copy and
     * share.
     */
    private val sponsorshipInfoState = MutableLiveData<SponsorshipInfoState>()
    /**
     * Holds the localized confirmation text; it is set on every copy, even when the copied code is
     * empty.
     */
    private val copyMessage = MutableLiveData<String>()

    fun copySponsorshipCode() {
        sponsorshipTracker.trackCopy(SponsorshipSource.SPONSORSHIP_CODE)
        // The as? cast gives null while no state exists or after an Error, and the elvis below
        // then copies an empty string.
        val uiStateValue = (sponsorshipInfoState.value as? SponsorshipInfoState.Success)
        // The clip label is a localized description, while the clip text is only the code.
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                iceFox.getStringByKeyId(R.string.mobile_sponsor_mgm_copy_description),
                uiStateValue?.sponsorshipInfo?.code ?: ""
            )
        )
        // This assigns through value, so copySponsorshipCode must run on the main thread.
        copyMessage.value = iceFox.getStringByKeyId(R.string.mobile_sponsor_mgm_copy_successmessage)
    }

    fun createShareIntent(): Intent {
        // Tracked with the GENERIC source, unlike the SPONSORSHIP_CODE source used by
        // copySponsorshipCode.
        sponsorshipTracker.trackCopy(SponsorshipSource.GENERIC)
        return Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getShareSubject())
            putExtra(Intent.EXTRA_TEXT, getShareText())
        }.let {
            // Wrapping the send intent in a chooser with a resource title makes the system show
            // the app picker on every share.
            Intent.createChooser(
                it,
                iceFox.getStringByKeyId(R.string.mobile_sponsor_mgm_share_bottomview_title)
            )
        }
    }

    private fun getShareSubject() =
        iceFox.getStringByKeyId(R.string.mobile_sponsor_mgm_share_subject)

    // The first placeholder takes the code, the next one the share link.
    private fun getShareText(): String {
        val info = (sponsorshipInfoState.value as? SponsorshipInfoState.Success)
        // Kotlin's replaceFirst with a String argument is literal, so only the first %s takes the
        // code. For example, "Use %s at %s" with code AB12 first becomes "Use AB12 at %s".
        val text =
            iceFox.getStringByKeyId(R.string.mobile_sponsor_mgm_share_text_android).replaceFirst(
                "%s",
                info?.sponsorshipInfo?.code ?: ""
            )
        // Every remaining %s receives the link, so a template with three placeholders gets the
        // link twice. Without a Success state, both values are empty.
        return text.replace(
            "%s", info?.sponsorshipInfo?.shareLink ?: ""
        )
    }

    fun loadSponsorshipInfo() {
        // The screen is tracked on every load, before the request starts.
        sponsorshipTracker.trackScreen()
        val disposable = getSponsorshipInfoInteractor.getSponsorshipInfo()
            .map<SponsorshipInfoState>(SponsorshipInfoState::Success)
            .doOnError { errorTracking.logException(it) }
            .onErrorReturn(::mapSponsorshipInfoError)
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
            .subscribe({
                // This replaces any previous state, so later copy and share calls use the new code
                // and link.
                sponsorshipInfoState.value = it
            }) {
                // Only failures downstream of onErrorReturn reach this handler, since upstream
                // failures have already become an Error state.
                errorTracking.logException(it)
            }

        // The base class keeps the subscription; repeated loads each add another one.
        addDisposable(disposable)
    }

    private fun mapSponsorshipInfoError(throwable: Throwable) =
        SponsorshipInfoState.Error(throwable)

    /**
     * Observers get read-only views, while the mutable holders stay private to this class.
     */
    fun getSponsorshipInfoState(): LiveData<SponsorshipInfoState> = sponsorshipInfoState
    fun getCopyMessage(): LiveData<String> = copyMessage
}
