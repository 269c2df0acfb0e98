/*
 * Base callback that runs a success action with the response or an error action, releasing the
 * request context before either one runs.
 */
package com.garrinia.ws.callbacks

import android.content.Context
import com.garrinia.ws.result.WsMsgResult

abstract class LambdaServiceCallbacks<T : WsMsgResult>(context: Context, successAction: SuccessAction<T>, errorAction: Runnable? = null) : ServiceCallback<T>(context) {

    var successAction: SuccessAction<T>? = successAction
    var errorAction: Runnable? = errorAction

    private fun <U> processAndClean(arg: U, action: (U) -> Unit) {
        // release the request context and drop both actions once the request is handled
        unbindRequestContext()
        action(arg)
        // With both nulled, any later success or error call on this instance runs nothing.
        successAction = null
        errorAction = null
    }

    override fun onRequestSuccess(response: T) {
        processAndClean(response) {
            successAction?.run(it)
        }
    }

    override fun onRequestError() {
        processAndClean(Unit) {
            errorAction?.run()
        }
    }
}
