/*
 * Screen that shows one assurance type's icon and texts. createIntent stores the type's constant
 * name as a string extra, assuranceType reads it back with valueOf, and onCreate builds the data
 * through AssuranceDataFactory and fills four views. It should be launched through createIntent so
 * the extra key and format match.
 */
package com.garrinia.marketplace.assurance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.garrinia.core.utils.AndroidUtils
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.marketplace.R
import timber.log.Timber

class MktAssuranceActivity : ToolbarBaseActivity() {
    val assuranceType: AssuranceType
        get() {
            // The extra holds the constant name written by createIntent, and valueOf needs that
            // exact name, for example "RETURN".
            val key = intent?.getStringExtra(ASSURANCE_TYPE_KEY) ?: ""
            return AssuranceType.valueOf(key)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before the findViewById calls below can find the four views.
        setContentView(R.layout.activity_mkt_assurance)

        val assuranceType = assuranceType
        if (assuranceType == null) {
            val error = Throwable("Incorrect assurance key")
            Timber.e(error)
            finish()
            return
        }

        val data = AssuranceDataFactory.createData(this, assuranceType)
        findViewById<ImageView>(R.id.picto).setImageDrawable(data.icon)
        findViewById<TextView>(R.id.title).text = data.title
        findViewById<TextView>(R.id.subtitle).text = data.subtitle
        // Only the content goes through AndroidUtils.fromHtml, so it may carry markup, while the
        // title and subtitle are set as plain text.
        findViewById<TextView>(R.id.content).text = AndroidUtils.fromHtml(data.content)
    }

    companion object {
        private const val ASSURANCE_TYPE_KEY = "assurance_type"

        @JvmStatic
        fun createIntent(context: Context, assurance: AssuranceType): Intent {
            val intent = Intent(context, MktAssuranceActivity::class.java)
                .putExtra(ASSURANCE_TYPE_KEY, assurance.name)
            return intent
        }
    }
}
