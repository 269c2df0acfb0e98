/*
 * Bottom-sheet view that inflates its own layout and offers chainable setters for its texts and
 * button actions, plus a slide-out animation. Child views are looked up lazily on first use, after
 * the init block has inflated them into this layout. Each setter returns the same instance so
 * calls can be chained.
 */
package com.garrinia.features.gdpr.personalization.dunning

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrinia.R

class PersonalizationDunningView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * These lazy lookups are not synchronized and resolve on first access, which must come after
     * the inflation in init.
     */
    private val title: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.view_gdpr_perso_dunning_bottom_sheet_title) }
    private val message: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.view_gdpr_perso_dunning_bottom_sheet_message) }
    private val positiveButton: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.view_gdpr_perso_dunning_bottom_sheet_btn_positive) }
    private val negativeButton: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.view_gdpr_perso_dunning_bottom_sheet_btn_negative) }

    init {
        ViewGroup.inflate(context, R.layout.view_gdpr_perso_dunning_bottom_sheet, this)
    }

    /**
     * Slides down by the view's own height over 250 ms, then sets GONE; before layout the height
     * is 0, so the view does not move and simply disappears at the end.
     */
    fun slideOut() {
        animate()
            .setDuration(250)
            .translationY(height.toFloat())
            .withEndAction { this.visibility = View.GONE }
            .start()
    }

    /**
     * Each call replaces the previous click listener on the button.
     */
    fun setNegativeAction(action: () -> Unit): PersonalizationDunningView {
        negativeButton.setOnClickListener { action() }
        return this
    }

    fun setPositiveAction(action: () -> Unit): PersonalizationDunningView {
        positiveButton.setOnClickListener { action() }
        return this
    }

    fun setContent(content: PersonalizationDunningContent): PersonalizationDunningView {
        with(content) {
            title.text = titleLabel
            message.text = messageContent
            positiveButton.text = positiveButtonLabel
            negativeButton.text = negativeButtonLabel
        }

        return this
    }

    /**
     * Makes the same assignments as setContent but takes the strings directly.
     */
    fun setTexts(
        titleLabel: String,
        messageContent: String,
        positiveButtonLabel: String,
        negativeButtonLabel: String
    ): PersonalizationDunningView {
        title.text = titleLabel
        message.text = messageContent
        positiveButton.text = positiveButtonLabel
        negativeButton.text = negativeButtonLabel

        return this
    }
}
