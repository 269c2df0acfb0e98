/*
 * Hosts the address form. On creation it builds the Dagger component, inflates the layout, wires
 * the toolbar back button and shows or hides the toolbar countdown by configuration type. On a
 * fresh start it adds the fragment that AddressFormFactory builds from the intent parameters.
 * Child fragments reach the component through AddressFormComponentProvider, and back presses are
 * offered to the hosted fragment first.
 */
package com.dornero.features.address.editing.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.dornero.features.address.editing.di.AddressFormComponent
import com.dornero.features.address.editing.di.AddressFormComponentProvider
import com.dornero.features.address.editing.di.DaggerAddressFormComponent
import com.dornero.features.address.editing.ui.common.AddressFormContract
import com.dornero.features.address.editing.ui.common.AddressFormFactory
import com.dornero.router.features.address.AddressConfigurationType
import com.dornero.router.features.address.editing.AddressFormParameter
import com.dornero.vpcore.activity.CoreActivity
import com.dornero.vpcore.route.requireParameterFromIntent
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.utils.kotlinx.android.app.setAutoOrientation
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.delivery.R
import com.garrinia.features.delivery.databinding.ActivityAddressFormBinding

internal class AddressFormActivity :
    CoreActivity(),
    AddressFormContract,
    AddressFormComponentProvider {

    private lateinit var binding: ActivityAddressFormBinding

    /**
     * Resolved on first access, which happens in onCreate through configureToolbarCountdown, once
     * the intent is available.
     */
    private val parameters: AddressFormParameter by lazy { intent.requireParameterFromIntent() }

    val presenter = AddressFormFactory()

    private fun setupListeners() {
        binding.toolbarLayout.backButton.setOnClickListener { onBackPressed() }
    }

    private fun configureToolbarCountdown() {
        // The countdown card is shown only for CHECKOUT; the other three configuration types hide
        // it.
        when (parameters.configurationType) {
            AddressConfigurationType.CHECKOUT ->
                binding.toolbarLayout.countdownCardView.show()

            AddressConfigurationType.POST_SALES,
            AddressConfigurationType.BILLING,
            AddressConfigurationType.ACCOUNT ->
                binding.toolbarLayout.countdownCardView.hide()
        }
    }

    private fun showAddressFormFragment() {
        val fragment = presenter.create(parameters)
        // replace puts the form in fragment_container_address under a fixed tag and removes
        // whatever fragment was there.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_address, fragment, "AddressFormFragment")
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate because fragments restored inside super.onCreate call
        // getAddressFormComponent from their own onCreate, so the component must already exist.
        injectDependencies()
        super.onCreate(savedInstanceState)
        setAutoOrientation()
        binding = ActivityAddressFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
        configureToolbarCountdown()

        // On re-creation the fragment manager restores the form fragment itself; adding it again
        // would replace the restored one and lose its state.
        if (savedInstanceState == null) {
            showAddressFormFragment()
        }
    }

    override fun showLoading(isLoading: Boolean) {
        binding.progressBarLayout.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * The home item closes the activity directly, without going through onBackPressed or the
     * fragment.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun injectDependencies() {
        _addressFormComponent = DaggerAddressFormComponent
            .builder()
            .setComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .build()
        _addressFormComponent.inject(this)
    }

    /**
     * Assigned in injectDependencies; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _addressFormComponent: AddressFormComponent

    override fun getAddressFormComponent(): AddressFormComponent = _addressFormComponent

    /**
     * The hosted fragment gets the first chance at the back press; the default back handling runs
     * only when the fragment returns false.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container_address)
        (fragment as? IOnBackPressed)?.let {
            if (!it.onBackPressed()) {
                super.onBackPressed()
            }
        }
    }
}
