/*
 * Adapts the router to the AndroidX activity-result API for the photo viewer. createIntent wraps
 * the input in a ViewerActivityLink and lets the router build the Intent, and parseResult reads
 * the result parameter back out. handleResult reads the result from an Intent without checking any
 * result code.
 */
package com.dornero.router.features.viewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.getParameterFromIntent

class ViewerActivityContract(private val router: Router) :
    ActivityResultContract<ViewerActivityParameter, ViewerActivityResultParameter>() {

    override fun createIntent(context: Context, input: ViewerActivityParameter): Intent {
        return router.createIntent(context, ViewerActivityLink(input))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ViewerActivityResultParameter? {
        // A result code other than RESULT_OK, or a missing intent, gives null.
        val resultIntent = intent.takeIf { resultCode == Activity.RESULT_OK }
        return resultIntent?.getParameterFromIntent()
    }

    fun handleResult(activity: Activity, intent: Intent?, action: (ViewerActivityResultParameter?) -> Unit) =
        // The extras are unparcelled with the activity's class loader
        intent?.apply { setExtrasClassLoader(activity::class.java.classLoader) }.let {
            action(it?.getParameterFromIntent<ViewerActivityResultParameter>())
        }
}
