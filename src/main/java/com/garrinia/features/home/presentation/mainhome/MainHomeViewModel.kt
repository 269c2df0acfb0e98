/*
 * Holds the main home screen state and updates it as homes are shown, refreshed, switched or
 * searched. showHomes and refreshHomes map domain homes through HomeMapper and publish a new
 * Success through publishHomes. switchHome and search act only on an existing Success and copy it
 * with new events. Updates that change the selection attach page and analytics events built by
 * createViewHomepageEvent and createAnalyticsEvent. All writes go through LiveData.value, so they
 * must run on the main thread.
 */
package com.garrinia.features.home.presentation.mainhome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrinia.analytics.base.eventbus.events.AnalyticsEvent
import com.garrinia.analytics.base.eventbus.events.SearchEvent
import com.garrinia.analytics.base.eventbus.events.SessionEndEvent
import com.garrinia.core.base.Event2
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.features.home.domain.interactor.RetrieveHomesInteractor
import com.garrinia.features.home.presentation.mainhome.MainHomeState.Success
import com.garrinia.features.home.presentation.mapper.HomeMapper
import com.garrinia.features.home.presentation.mixpanel.BusinessHomeSwipeEvent
import com.garrinia.features.home.presentation.mixpanel.BusinessHomepageViewEvent
import com.garrinia.features.home.presentation.mixpanel.HeaderTabClickEvent
import com.garrinia.features.home.presentation.mixpanel.MixpanelPageEvent
import com.garrinia.features.home.presentation.mixpanel.SearchEngineEvent
import com.garrinia.features.home.presentation.mixpanel.SelectedHomeEvent
import com.garrinia.features.home.presentation.mixpanel.SpecialEventHomepageEvent
import com.garrinia.features.home.presentation.mixpanel.ViewHomepageEvent
import com.garrinia.features.home.presentation.model.HomeBase
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.features.home.presentation.model.SpecialHomeView

class MainHomeViewModel(
    private val homesInteractor: RetrieveHomesInteractor,
    private val mapper: HomeMapper,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    private val _state: MutableLiveData<MainHomeState> = MutableLiveData()
    val state: LiveData<MainHomeState>
        get() = _state

    /**
     * Turns the way the user switched homes into a tracking event. A header tab click and a swipe
     * each build an event that holds both homes, while OTHER returns null, so switchHome leaves
     * trackingEvent unset.
     */
    fun createHomeSwitchEvent(
        selectedHome: HomeContent,
        previousHome: HomeContent?,
        homeSwitchMethod: HomeInteractionType
    ): SelectedHomeEvent? {
        return when (homeSwitchMethod) {
            HomeInteractionType.OTHER -> {
                null
            }
            HomeInteractionType.HEADER_TAB_CLICK -> {
                HeaderTabClickEvent(
                    selectedHome = selectedHome,
                    previousHome = previousHome
                )
            }
            HomeInteractionType.SWIPE -> {
                BusinessHomeSwipeEvent(
                    selectedHome = selectedHome,
                    previousHome = previousHome
                )
            }
        }
    }

    /**
     * Picks the page event by kind of home. SpecialHomeView is checked first, then singleton
     * homes, and any other home gets a business event named after it. publishHomes relies on the
     * defaults, OTHER and an empty source.
     */
    fun createViewHomepageEvent(
        home: HomeContent,
        homeSwitchMethod: HomeInteractionType = HomeInteractionType.OTHER,
        clickEventSource: String = ""
    ): MixpanelPageEvent {
        val homeSwitchMethodEvent: Event2<HomeInteractionType> = Event2(content = homeSwitchMethod)
        return when {
            home is SpecialHomeView -> SpecialEventHomepageEvent(
                specialHome = home,
                homeSwitchMethod = homeSwitchMethodEvent,
                clickEventSource = clickEventSource
            )
            home.isSingleton -> ViewHomepageEvent(
                homeSwitchMethod = homeSwitchMethodEvent,
                clickEventSource = clickEventSource,
                isOperationPreopened = home.hasPremiumSection,
                hasProductModule = home.hasProductSubmodule
            )
            else -> BusinessHomepageViewEvent(
                homeName = home.displayName,
                homeSwitchMethod = homeSwitchMethodEvent,
                clickEventSource = clickEventSource,
                isKingfoodHomeEnabled = home.hasProductSubmodule
            )
        }
    }

    /**
     * Singleton homes get SessionEndEvent's shared instance; every other home gets a new
     * SearchEvent.
     */
    fun createAnalyticsEvent(home: HomeContent): AnalyticsEvent {
        return if (home.isSingleton) SessionEndEvent.INSTANCE else SearchEvent()
    }

    private fun publishHomes(
        homes: List<HomeContent>,
        selectedHomeId: Long,
        selectedCategory: Int,
        forceRefresh: Event2<Boolean>?
    ) {
        // If no home has this id, both events stay null but Success is still published with the
        // id. For example, id 5 among homes 1 and 2 publishes no view events.
        val selectedHome = homes.firstOrNull { it.id == selectedHomeId }
        val viewHomepageEvent = selectedHome?.let { createViewHomepageEvent(home = it) }
        val viewHomepageAnalyticsEvent = selectedHome?.let { createAnalyticsEvent(home = it) }
        _state.value = Success(
            homes = homes,
            selectedHome = selectedHomeId,
            selectedCategory = selectedCategory,
            forceRefresh = forceRefresh,
            viewHomepageEvent = viewHomepageEvent,
            viewHomepageAnalyticsEvent = viewHomepageAnalyticsEvent
        )
    }

    fun switchHome(selectedHome: HomeContent, homeSwitchMethod: HomeInteractionType, clickEventSource: String) {
        // Does nothing unless the current state is Success, so a switch before homes are shown, or
        // after an Error, is dropped.
        state.value.let {
            if (it is Success) {
                // The previous home is looked up from the current selection before copy replaces
                // it, and it is null if that id is not among the homes.
                val previousHome = it.homes.firstOrNull { homeContent -> homeContent.id == it.selectedHome }
                val selectedHomeEvent = createHomeSwitchEvent(
                    selectedHome = selectedHome,
                    previousHome = previousHome,
                    homeSwitchMethod = homeSwitchMethod
                )
                // copy keeps homes, category, forceRefresh and navigationTarget unchanged; only
                // the selection and the event fields are replaced.
                _state.value = it.copy(
                    selectedHome = selectedHome.id,
                    trackingEvent = selectedHomeEvent?.let { event -> Event2(event) },
                    viewHomepageEvent = createViewHomepageEvent(
                        home = selectedHome,
                        homeSwitchMethod = homeSwitchMethod,
                        clickEventSource = clickEventSource
                    ),
                    viewHomepageAnalyticsEvent = createAnalyticsEvent(home = selectedHome)
                )
            }
        }
    }

    /**
     * Acts only on Success. It sets a search navigation target and a search engine tracking event,
     * and leaves the selection unchanged.
     */
    fun search(searchTerm: String = "") {
        state.value.let {
            if (it is Success) {
                _state.value = it.copy(
                    navigationTarget = Event2(SearchNavigation(searchTerm)),
                    trackingEvent = Event2(SearchEngineEvent)
                )
            }
        }
    }

    fun showHomes(
        homes: List<HomeBase>,
        selectedHomeId: Long,
        selectedCategory: Int
    ) {
        // A plain show sends no forceRefresh signal.
        publishHomes(mapper.mapHomeModels(homes), selectedHomeId, selectedCategory, forceRefresh = null)
    }

    fun refreshHomes(
        homes: List<HomeBase>,
        selectedHomeId: Long
    ) {
        // A refresh resets the category to -1 and wraps true in Event2 as the refresh signal.
        publishHomes(mapper.mapHomeModels(homes), selectedHomeId, -1, forceRefresh = Event2(true))
    }
}
