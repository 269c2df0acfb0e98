package com.garrinia.manager

import android.content.Context
import com.garrinia.utils.ResourceStrings
import timber.log.Timber

/**
 * Custom MessageDialog
 * Messages are translated based on some given keys
 *
 * @param context the context
 * @param messageKey the key from which the title and text keys are derived
 */
class KeyedMessageDialog(context: Context, val messageKey: String?) : BaseDialog(context) {

    /**
     * With a null or empty key the dialog keeps whatever title and message the layout starts with.
     */
    init {
        if (messageKey.isNullOrEmpty()) {
            Timber.d("Message key is null")
        } else {
            // Title and text are both looked up from names derived from the same key, so both
            // resources must exist under that key.
            setTitle(ResourceStrings.getStringByName(context, ResourceStrings.titleKeyFor(messageKey)))
            setMessage(ResourceStrings.getStringByName(context, ResourceStrings.textKeyFor(messageKey)))
        }
    }
}
