/*
 * Hosts the flash-sales navigation flow. It builds its Dagger component, injects itself, inflates
 * a layout holding a NavHostFragment, and starts the sales_flow graph with a SalesParameter built
 * from the activity's router parameter. FlowNavigator2 then drives navigation through a
 * FlowNavigator bound to this activity's NavController. The navigator holder is attached in
 * onCreate and released in onDestroy, so navigateTo calls are routed only between those two calls.
 * Fragments reach their dependencies through getDependencies, which is backed by the injected map.
 */
package com.dornero.flashsales.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.navigation.fragment.NavHostFragment
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.core.ToFlowNavigatable
import com.dornero.flashsales.core.di.ComponentDependencies
import com.dornero.flashsales.core.di.HasComponentDependencies
import com.dornero.flashsales.ui.databinding.ActivityFlashSalesBinding
import com.dornero.flashsales.ui.di.DaggerFlashSalesMainComponent
import com.dornero.flashsales.ui.di.FlashSalesMainComponent
import com.dornero.flashsales.ui.navigation.FlowNavigator
import com.dornero.flashsales.ui.navigation.FlowNavigator2
import com.dornero.router.features.flashsales.SalesParameter
import com.dornero.router.features.flashsales.salesui.FlashSalesActivityParameter
import com.dornero.vpcore.activity.CoreActivity
import com.dornero.vpcore.route.requireParameterFromActivity
import com.dornero.vpcore.route.toBundle
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.utils.kotlinx.android.view.applyInsetsPadding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class FlashSalesActivity : CoreActivity(), HasComponentDependencies, ToFlowNavigatable {

    @Inject
    lateinit var componentDependencies: Map<@JvmSuppressWildcards Class<out ComponentDependencies>, @JvmSuppressWildcards ComponentDependencies>

    override fun getDependencies() = componentDependencies

    private val binding by lazy {
        ActivityFlashSalesBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Created on first use inside onCreate on the main thread, so no locking is needed. Its parent
     * is the member component from MemberComponentHolder.
     */
    private val mainComponent: FlashSalesMainComponent by lazy(LazyThreadSafetyMode.NONE) {
        DaggerFlashSalesMainComponent.factory()
            .create(MemberComponentHolder.getOrCreateMemberComponent())
    }

    private val salesUiRouter: FlashSalesActivityParameter by lazy {
        requireParameterFromActivity()
    }

    @Inject
    lateinit var navigator: FlowNavigator2

    private val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    private val flowNavigator by lazy {
        FlowNavigator(this, navHostFragment.navController)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the dependency map and the navigator already
        // exist when fragments restored from saved state ask for them.
        mainComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        // This must follow setContentView, because the lazy navHostFragment looks the fragment up
        // by id in the inflated layout and casts it.
        setupNavGraph(navHostFragment)
        // Attached after the graph is set, so the NavController wrapped by flowNavigator already
        // has its graph.
        navigator.setNavHolder(flowNavigator)
    }

    override fun onDestroy() {
        // Detaches before super.onDestroy, pairing with setNavHolder in onCreate.
        navigator.release()
        super.onDestroy()
    }

    private fun setupNavGraph(fragment: NavHostFragment) {
        fragment.navController.setGraph(
            R.xml.sales_flow,
            SalesParameter(salesUiRouter.operationId, salesUiRouter.salesFlowType).toBundle()
        )
    }

    private fun setupViews() {
        setupWindow()
        binding.navHostFragment.applyInsetsPadding()
    }

    private fun setupWindow() {
        // Clearing translucency and asking to draw the system bar backgrounds is what lets the
        // statusBarColor set below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The light status bar flag exists only from API 23, so older versions get just the
        // full-screen layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun navigateTo(flow: NavigationFlow) {
        navigator.navigate(flow)
    }
}
