/*
 * Builds a dialog in the MessageDialog style from the dialog_base layout and writes titles and
 * messages into the layout's own title and message views; an empty message hides its view.
 */
package com.garrinia.manager

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.garrinia.R
import com.garrinia.core.utils.AndroidUtils

open class BaseDialog(context: Context) : Dialog(context, R.style.MessageDialog) {

    val titleView: TextView
    val messageView: TextView

    init {
        // The layout must be set before the lookups below, or findViewById finds no views to bind.
        setContentView(R.layout.dialog_base)
        titleView = findViewById(R.id.dialog_title)
        messageView = findViewById(R.id.dialog_message)
    }

    fun setMessage(message: String) {
        messageView.text = AndroidUtils.fromHtml(message)
        messageView.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setTitle(title: String) {
        titleView.text = title
    }
}
