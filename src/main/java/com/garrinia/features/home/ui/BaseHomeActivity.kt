/*
 * Base for home screens that shows a personalization permission dialog when the presenter asks for
 * it. onCreate sets the subclass layout, wires the presenter on a fresh start only, and registers
 * an event observer that ignores events; onDestroy undoes both.
 */
package com.garrinia.features.home.ui

import android.os.Bundle
import com.garrinia.core.base.eventbus.Event
import com.garrinia.core.base.eventbus.EventBus
import com.garrinia.core.base.eventbus.EventObserver
import com.garrinia.datasource.config.PersonalizationConfigImpl
import com.garrinia.features.base.DrawerActivity
import com.garrinia.features.gdpr.personalization.display.PersonalizationDisplayContract
import com.garrinia.features.gdpr.personalization.display.PersonalizationDisplayPresenter
import com.garrinia.features.gdpr.personalization.permission.PersonalizationPermissionFragment

abstract class BaseHomeActivity : DrawerActivity(), PersonalizationDisplayContract.View {
    lateinit var personalizationEventObserver: EventObserver
    internal val presenter = PersonalizationDisplayPresenter(PersonalizationConfigImpl())

    abstract fun getLayoutId(): Int

    override fun showPersonalizationPopin() {
        // Looking up the tag first keeps a repeated request from showing a second dialog over one
        // already on screen.
        if (fragmentManagerWrapper.findFragmentByTag(PersonalizationPermissionFragment.TAG) == null) {
            PersonalizationPermissionFragment.newInstance()
                    .show(fragmentManagerWrapper, PersonalizationPermissionFragment.TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // Presenter wiring is skipped when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            presenter.attachView(this)
            presenter.subscribeToState()
        }
        // Must run before subscribing, since reading the lateinit observer before it is set
        // throws.
        initPersonalizationObserver()
        EventBus.subscribeIfAbsent(personalizationEventObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        EventBus.unsubscribe(personalizationEventObserver)
    }

    fun initPersonalizationObserver() {
        personalizationEventObserver = object : EventObserver {
            override fun onEvent(event: Event) {
                // Events are not handled here
            }
        }
    }
}
