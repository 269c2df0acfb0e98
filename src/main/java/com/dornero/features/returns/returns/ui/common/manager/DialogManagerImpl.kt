/*
 * Shows dialog fragments through the activity's FragmentManager and builds a generic unknown-error
 * alert from string resources.
 */
package com.dornero.features.returns.returns.ui.common.manager

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.dornero.features.returns.returns.ui.R
import com.garrinia.dialogs.AlertDialogs
import com.garrinia.features.base.BaseDialogFragment
import com.garrinia.utils.FragmentNavigationUtils
import com.garrinia.utils.ResourceStrings

internal class DialogManagerImpl(
    private val context: Context,
    private val supportFragmentManager: FragmentManager
) : DialogManager {

    override fun show(dialog: BaseDialogFragment, arguments: Bundle?) {
        // Arguments are replaced only when some are passed, so a null leaves any arguments the
        // dialog already holds untouched.
        if (arguments != null) {
            dialog.arguments = arguments
        }

        FragmentNavigationUtils.showDialogIfAbsent(supportFragmentManager, dialog)
    }

    /**
     * The name says "listeners", yet the method builds and shows a complete alert with a fixed
     * unknown-error title, text and close button. onClick is attached to that button.
     */
    override fun setDialogListeners(onClick: DialogInterface.OnClickListener, onCancel: DialogInterface.OnCancelListener) {
        val dialog = AlertDialogs.createMessageDialogWithButton(
            context,
            ResourceStrings.getStringById(R.string.mobile_global_errors_alert_unknown_error_title, context),
            ResourceStrings.getStringById(R.string.mobile_global_errors_alert_unknown_error_text, context),
            ResourceStrings.getStringById(R.string.mobile_global_controls_button_close, context),
            onClick,
            null
        )
        // Setting the cancel listener before show makes sure it is in place by the time the user
        // can dismiss the alert without pressing the button.
        dialog.setOnCancelListener(onCancel)
        dialog.show()
    }
}
