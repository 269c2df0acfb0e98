/*
 * Builds one selectable row from an inflated layout holding a radio button plus title, description
 * and optional text views, filled from XML attributes or from the setters. Tapping the row checks
 * an unchecked button and reports radioId to the check listener. Tapping a row that is already
 * checked does nothing, so touch alone cannot uncheck it. setChecked with shouldPropagate false
 * only updates the visuals, so a parent can set every row's state without callbacks firing again.
 */
package com.dornero.kawaui.atom.radio.segmented

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.dornero.kawaui.R
import com.dornero.kawaui.atom.radio.KawaUiRadioButton
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.dornero.kawaui.utils.getTextOrTranslated
import com.dornero.kawaui.viewgroups.StateSavingRelativeLayout

/**
 * Makes a radio button with the ability to display a title, a description and an optional text.
 * Only one option can be selected using options container parent. It uses a KawaUi style radio
 * button and it notifies its parent using [radioId].
 */
internal class SegmentedRadioButton(context: Context, attrs: AttributeSet? = null) :
    StateSavingRelativeLayout(context, attrs) {

    private var checkListener: SegmentedOptionCheckListener? = null
    /**
     * Each assignment is also copied to the inner radio button's view id, which stays 0 until a
     * value is set.
     */
    var radioId: Int = 0
        set(value) {
            field = value
            radioButton.id = value
        }
    /**
     * Each assignment is also copied to the inner radio button's tag.
     */
    var radioTag: Int = 0
        set(value) {
            field = value
            radioButton.tag = value
        }

    private val radioButton: KawaUiRadioButton
    private val titleTextView: KawaUiTextView
    private val descriptionTextView: KawaUiTextView
    private val optionalTextView: KawaUiTextView

    init {
        inflate(context, R.layout.view_segmented_radio_button, this)
        radioButton = findViewById(R.id.radioButton)
        titleTextView = findViewById(R.id.titleText)
        descriptionTextView = findViewById(R.id.descriptionText)
        optionalTextView = findViewById(R.id.optionalText)
        // readAttributes calls the text setters, so it must run after the view lookups above or it
        // would touch uninitialized fields.
        attrs?.let { readAttributes(attrs) }

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.spacing_default)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.spacing_medium)
        setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding,
        )

        // Animates layout changes, such as the optional text appearing or disappearing when the
        // checked state flips.
        layoutTransition = LayoutTransition()

        background = ResourcesCompat.getDrawable(resources, R.drawable.bg_ripple, null)
        setOnClickListener { onItemClick(it) }
    }

    private fun onItemClick(view: View) {
        // Only an unchecked row reacts, so the negation below always evaluates to true.
        if (!radioButton.isChecked) {
            setChecked(!radioButton.isChecked, true)
        }
    }

    fun setChecked(isChecked: Boolean, shouldPropagate: Boolean) {
        radioButton.isChecked = isChecked
        // When the optional text is blank, its visibility is left unchanged; otherwise it is shown
        // only while checked.
        if (!optionalTextView.text.isBlank()) {
            optionalTextView.visibility = if (isChecked) VISIBLE else GONE
        }
        if (shouldPropagate) {
            // The listener receives this row's radioId, not the view itself.
            checkListener?.onOptionChecked(radioId)
        }
    }

    private fun readAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.KawaUiSegmentedRadioButton).apply {
            val title =
                getTextOrTranslated(this, context, R.styleable.KawaUiSegmentedRadioButton_titleText)
            val description =
                getTextOrTranslated(
                    this,
                    context,
                    R.styleable.KawaUiSegmentedRadioButton_descriptionText,
                )
            val optionalText =
                getTextOrTranslated(
                    this,
                    context,
                    R.styleable.KawaUiSegmentedRadioButton_optionalText,
                )

            setTitleText(title.toString())
            setDescriptionText(description.toString())
            setOptionalText(optionalText.toString())

            // The typed array must not be read after recycle, so all three texts are taken first.
            recycle()
            invalidate()
        }
    }

    fun setCheckListener(checkListener: SegmentedOptionCheckListener) {
        this.checkListener = checkListener
    }

    /**
     * Sets the title text.
     */
    fun setTitleText(title: String) {
        titleTextView.setText(title)
    }

    /**
     * Sets the description text.
     */
    fun setDescriptionText(description: String) {
        descriptionTextView.setText(description)
    }

    /**
     * Sets the optional text.
     */
    fun setOptionalText(optionalText: String?) {
        optionalTextView.setText(optionalText)
    }
}
