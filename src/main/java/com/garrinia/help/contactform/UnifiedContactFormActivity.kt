/*
 * Hosts the unified contact form in one container, first the container fragment and then the
 * confirmation fragment. onCreate reads the navigation parameter, then either restores the stage
 * and fragment after recreation or creates a new container. onSaveInstanceState writes them back
 * under the fragment's class name. Every exit path hides the keyboard before finishing.
 */
package com.garrinia.help.contactform

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dornero.router.features.help.PastOrderIds
import com.dornero.router.features.help.UnifiedContactFormParameter
import com.dornero.vpcore.route.getParameterFromIntent
import com.garrinia.core.utils.KeyboardUtils
import com.garrinia.core.utils.kotlinx.android.os.putSerializableValue
import com.garrinia.features.base.BaseActivity
import com.garrinia.help.R

internal class UnifiedContactFormActivity : BaseActivity() {

    private var isConfirmationStage: Boolean = false
    private var currentFragment: Fragment? = null
    private var origin: PastOrderIds? = null
    private var sourceId: String? = null
    private val confirmationFragment = UnifiedConfirmationFragment()

    /**
     * The class simple name serves as both the back-stack tag and the fragment tag, and it is the
     * key onSaveInstanceState uses for putFragment.
     */
    private fun showFragment(fragment: Fragment) {
        val tag = fragment::class.java.simpleName
        currentFragment = fragment
        fragmentManagerWrapper.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .addToBackStack(tag)
            .replace(R.id.fragmentContainer, fragment, tag)
            .commit()
    }

    private fun hasOrigin() = origin != null

    fun finishWithResult() {
        KeyboardUtils.hideKeyboard(this@UnifiedContactFormActivity)
        // RESULT_OK is set only when past order ids were passed in; otherwise the caller gets the
        // default result.
        if (hasOrigin()) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    fun closeActivity() {
        KeyboardUtils.hideKeyboard(this@UnifiedContactFormActivity)
        finish()
    }

    fun cancelAndClose() {
        KeyboardUtils.hideKeyboard(this@UnifiedContactFormActivity)
        finish()
    }

    fun showConfirmationStage() {
        isConfirmationStage = true
        KeyboardUtils.hideKeyboard(this@UnifiedContactFormActivity)
        // A fresh fragment is shown here, not the confirmationFragment field, which is used only
        // when restoring the confirmation stage.
        showFragment(UnifiedConfirmationFragment())
    }

    /**
     * Back closes the whole activity instead of popping the fragment back stack.
     */
    override fun onBackPressed() {
        KeyboardUtils.hideKeyboard(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unified_contact_form)

        val navigationParameter: UnifiedContactFormParameter? = intent.getParameterFromIntent()
        navigationParameter?.let {
            sourceId = it.chatWebPage
            origin = it.pastOrderIds
        }

        var destinationFragment: Fragment? = null
        savedInstanceState?.let {
            isConfirmationStage = it.getBoolean(IS_CONFIRMATION_STAGE)
            // In the confirmation stage a new confirmation fragment is shown; otherwise the saved
            // container is looked up by the same class-name key written in onSaveInstanceState.
            destinationFragment = if (isConfirmationStage) {
                confirmationFragment
            } else {
                supportFragmentManager.getFragment(
                    savedInstanceState,
                    UnifiedContactFormContainerFragment::class.java.simpleName
                ) as UnifiedContactFormContainerFragment
            }
        }

        val destination = destinationFragment
            ?: UnifiedContactFormContainerFragment.newInstance(origin, sourceId)
        currentFragment = destination
        showFragment(destination)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        currentFragment?.run {
            val tag = this::class.java.simpleName
            supportFragmentManager.putFragment(outState, tag, this)
        }
        // Saved so that onCreate knows which fragment to restore after recreation.
        outState.putSerializableValue(IS_CONFIRMATION_STAGE, isConfirmationStage)
    }

    companion object {
        private const val IS_CONFIRMATION_STAGE = "IS_CONFIRMATION_STAGE"
    }
}
