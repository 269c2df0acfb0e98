/*
 * Screen whose only content is a message dialog. The title and text come from the
 * DialogActivityParameter the activity was started with. The dialog is built and shown in
 * onCreate, and its close label is read from string resources. Clicking either button or
 * cancelling the dialog finishes the activity, so closing the dialog always closes the screen.
 */
package com.garrinia.dialogs

import android.content.DialogInterface
import android.os.Bundle
import com.garrinia.R
import com.garrinia.core.utils.kotlinx.android.app.setTransparentStatusBar
import com.garrinia.dialogs.route.DialogActivityParameter
import com.garrinia.features.base.BaseActivity
import com.garrinia.utils.ResourceStrings
import com.dornero.vpcore.route.requireParameterFromActivity

class DialogActivity : BaseActivity() {

    /**
     * Lazy, so the parameter is only read once the activity has its intent.
     * requireParameterFromActivity is named to require that the parameter be present.
     */
    private val route by lazy { requireParameterFromActivity<DialogActivityParameter>() }

    private fun onFirstButtonClick(dialog: DialogInterface, which: Int) {
        finish()
    }

    private fun onSecondButtonClick(dialog: DialogInterface, which: Int) {
        finish()
    }

    private fun onDialogCancelled(dialog: DialogInterface) {
        finish()
    }

    /**
     * The cancel listener is attached before the dialog is shown, so back or outside-tap dismissal
     * also ends the activity. showDialogIfActive decides whether the dialog is actually displayed.
     */
    private fun showDialog() = AlertDialogs.createMessageDialogWithButton(
        this, route.title, route.text,
        ResourceStrings.getStringById(R.string.mobile_global_controls_button_close, this),
        { dialog, id -> onFirstButtonClick(dialog, id) },
        { dialog, id -> onSecondButtonClick(dialog, id) })
        .apply { setOnCancelListener { dialog -> onDialogCancelled(dialog) } }
        .also { AlertDialogs.showDialogIfActive(this, it) }

    /**
     * The status bar is made transparent before the dialog appears over the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        showDialog()
    }
}
