/*
 * Screen that shows an HTML migration text with clickable links inside the toolbar's scroll view.
 * It closes through either the toolbar navigation icon or the button. onCreate sets the binding as
 * content before filling the text and wiring the listeners, because both steps read the binding.
 */
package com.garrinia.features.popin.migratedmember

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.garrinia.R
import com.garrinia.core.utils.AndroidUtils
import com.garrinia.databinding.ActivityMigratedMemberInfoBinding
import com.garrinia.features.base.BaseActivity
import com.garrinia.ui.widget.UrlLinkMovementMethod
import com.garrinia.utils.ResourceStrings

class MigratedMemberInfoActivity : BaseActivity() {

    private lateinit var binding: ActivityMigratedMemberInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMigratedMemberInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        populateLandingText()
        setUpListeners()
    }

    private fun populateLandingText() {
        binding.toolbar.nestedScrollView.apply {
            // Clears existing children so the single text view added below is the only content,
            // even if this runs again.
            removeAllViews()
            KawaUiTextView(context).apply {
                text = AndroidUtils.fromHtml(ResourceStrings.getString(R.string.mobile_prelogin_authentication_migration_popin_landing_text, context))
                movementMethod = UrlLinkMovementMethod.getInstance()
                // Links reuse the text's own colour list, so they are not coloured differently
                // from the surrounding text.
                setLinkTextColor(textColors)
                // The same spacing_default pixel size pads all four sides.
                resources.getDimensionPixelSize(R.dimen.spacing_default).apply { setPadding(this, this, this, this) }
                addView(this, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
        }
    }

    private fun setUpListeners() {
        binding.toolbar.setNavigationIconOnClick {
            onBackPressed()
        }

        binding.button.apply {
            // Both close paths go through onBackPressed, so the activity's normal back handling
            // applies.
            onActionOneButtonClickedListener = {
                onBackPressed()
            }
        }
    }
}
