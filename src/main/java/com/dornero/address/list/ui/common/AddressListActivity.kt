/*
 * Hosts one address list fragment, chosen from the route parameter, and gives it a collapsing
 * toolbar, a progress bar and a DI component. onCreate builds the component before super.onCreate,
 * then inflates the layout, attaches the fragment and configures the toolbar. Fragments inject
 * themselves through getAddressListComponent. The AddressListContract methods set the toolbar
 * title and show or hide the progress bar. For the checkout configuration the toolbar also shows a
 * cart countdown, whose style changes as the remaining time drops.
 */
package com.dornero.address.list.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornero.address.list.R
import com.dornero.address.list.databinding.ActivityAddressListBinding
import com.dornero.address.list.di.AddressListComponent
import com.dornero.address.list.di.AddressListComponentProvider
import com.dornero.address.list.di.AddressListComponentImpl
import com.dornero.kawaui.atom.multiline_collapsing_toolbar.RecyclerViewListener
import com.dornero.kawaui.atom.multiline_collapsing_toolbar.ToolbarState
import com.dornero.router.features.address.AddressConfigurationType
import com.dornero.router.features.address.list.AddressListParameter
import com.dornero.vpcore.activity.CoreActivity
import com.dornero.vpcore.route.requireParameterFromIntent
import com.garrinia.app.initializers.member.getOrCreateMemberComponent
import com.garrinia.core.utils.kotlinx.android.app.setAutoOrientation
import com.garrinia.core.utils.kotlinx.android.content.getColorFromAttr
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.ui.cart.CartTimer
import com.garrinia.utils.ResourceStrings
import java.util.concurrent.TimeUnit

class AddressListActivity : CoreActivity(), AddressListContract, AddressListComponentProvider {

    /**
     * Read lazily on first use, from setupFragment or setupCountdown. The cast throws if the
     * intent carries a different parameter type.
     */
    private val routeData: AddressListParameter by lazy {
        intent.requireParameterFromIntent() as AddressListParameter
    }

    private lateinit var binding: ActivityAddressListBinding

    /**
     * Assigned in initComponent. Because the property is lateinit, calling getAddressListComponent
     * before that throws.
     */
    private lateinit var _addressListComponent: AddressListComponent

    private fun initComponent() {
        _addressListComponent = AddressListComponentImpl
            .builder()
            .memberComponent(getOrCreateMemberComponent())
            .build()
            .apply { injectAddressListActivity(this@AddressListActivity) }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate: restored fragments are reattached during that call,
        // and their onAttach asks this activity for the component.
        initComponent()
        super.onCreate(savedInstanceState)
        setAutoOrientation()
        binding = ActivityAddressListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupFragment()
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationIconOnClick { onBackPressed() }
        binding.toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back_arrow))
        setupCountdown()
    }

    private fun setupCountdown() {
        // POST_SALES and ACCOUNT hide the countdown. CHECKOUT shows it and observes the remaining
        // seconds for as long as this activity's lifecycle allows. Any other type leaves the view
        // as the layout defines it.
        when (routeData.configurationType) {
            AddressConfigurationType.POST_SALES, AddressConfigurationType.ACCOUNT -> binding.toolbarCountdownCardView.hide()
            AddressConfigurationType.CHECKOUT -> {
                binding.toolbarCountdownCardView.show()
                CartTimer.CartTimerState.remainingSecondsLiveData.observe(this) { secondLeft ->
                    val MAX_MIN_TIMER_FOR_CHANGE_COLOR = TimeUnit.MINUTES.toSeconds(5)
                    if (secondLeft <= MAX_MIN_TIMER_FOR_CHANGE_COLOR) applyDefaultTimerStyle() // timer within last 5 min show default elevation and color
                    else applyNoElevationStyle()
                }
            }
            else -> {}
        }
    }

    private fun applyNoElevationStyle() {
        binding.toolbarCountdownCardView.run {
            cardElevation = resources.getDimension(R.dimen.no_elevation)
            binding.toolbarCartCountdown.setTextColor(ContextCompat.getColor(this@AddressListActivity, R.color.black_gray))
        }
    }

    private fun applyDefaultTimerStyle() {
        binding.toolbarCountdownCardView.run {
            cardElevation = resources.getDimension(R.dimen.default_elevation)
            binding.toolbarCartCountdown.setTextColor(getColorFromAttr(R.attr.colorPrimary))
        }
    }

    private fun setupFragment() {
        // A restored fragment is kept and only gets the toolbar listener again.
        val restored = supportFragmentManager.findFragmentById(binding.toolbar.fragmentContainerView.id) as AddressListFragment<*>?
        val fragment = (restored ?: AddressListFragmentFactory.createFragment(routeData)).apply {
            // The listener is set on both new and restored fragments. Each scroll-state change
            // attaches the fragment's RecyclerView to the collapsing toolbar with the given start
            // strategy.
            setRecyclerViewListener(object : RecyclerViewListener {
                override fun onStateChanged(recyclerView: RecyclerView, startScrollStrategy: ToolbarState) {
                    binding.toolbar.attachRecyclerView(recyclerView, startScrollStrategy)
                }
            })
        }
        // The replace is committed only for a new fragment, so a restored fragment is not swapped
        // out and keeps its state.
        if (restored == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(binding.toolbar.fragmentContainerView.id, fragment)
                .commit()
        }
    }

    override fun setSelectedAddressId(titleRes: Int) {
        // The received id is resolved as a string resource and shown as the toolbar title.
        binding.toolbar.setTitle(ResourceStrings.getStringById(titleRes, this))
    }

    override fun setLoading(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden progress bar takes no layout space.
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Called by the fragments' injectDependencies from their onAttach.
     */
    override fun getAddressListComponent() = _addressListComponent
}
