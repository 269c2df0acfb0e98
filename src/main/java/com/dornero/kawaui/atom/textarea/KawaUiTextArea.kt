/*
 * A compound text area: it inflates the textarea layout into a StateSavingFrameLayout and
 * configures the TextInputLayout/TextInputEditText pair from the KawaUiTextArea attributes. It
 * also drives a helper line, an error line and a character counter beneath the field. Construction
 * runs init, which must inflate before anything else because every accessor looks its child up by
 * id. After that, a single TextWatcher updates the counter text and counterOverFlow and forwards
 * each change to textAreaListener. The error state is shown by giving the TextInputLayout a blank
 * error while the message itself sits in errorTextView.
 */
package com.dornero.kawaui.atom.textarea

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dornero.kawaui.R
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.dornero.kawaui.utils.getTextOrTranslated
import com.dornero.kawaui.utils.scaleForDensity
import com.dornero.kawaui.viewgroups.StateSavingFrameLayout

class KawaUiTextArea @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
)
    : StateSavingFrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Has no backing field; every get and set goes to helperTextView, so it only works once the
     * layout is inflated.
     */
    var helperMessage: CharSequence?
        get() = findViewById<KawaUiTextView>(R.id.helperTextView).text
        set(value) {
            findViewById<KawaUiTextView>(R.id.helperTextView).text = value
        }

    var errorMessage: CharSequence?
        get() = findViewById<KawaUiTextView>(R.id.errorTextView).text
        set(value) {
            findViewById<KawaUiTextView>(R.id.errorTextView).text = value
        }

    /**
     * Setting text fires the registered TextWatcher, so the counter, counterOverFlow and the
     * listener all update as they do for typed input.
     */
    var text: CharSequence?
        get() = findViewById<TextInputEditText>(R.id.textInputEditText).text
        set(value) = with(findViewById<TextInputLayout>(R.id.textInputLayout)) {
            // The hint animation is turned off for the programmatic set and then restored to its
            // previous setting, so the floating hint does not animate.
            val enabled = isHintAnimationEnabled
            setHintAnimationEnabled(false)
            this@KawaUiTextArea.findViewById<TextInputEditText>(R.id.textInputEditText).setText(value, TextView.BufferType.EDITABLE)
            setHintAnimationEnabled(enabled)
        }

    /**
     * Used only for the counter display and the overflow check; it does not stop input. The actual
     * input cap is android:maxLength, applied through setEditTextMaxLength.
     */
    var counterMaxLength = 500
    /**
     * Recomputed on every text change. It is true when the length is strictly above
     * counterMaxLength.
     */
    var counterOverFlow = false
    var textAreaListener: TextAreaListener? = null

    init {
        init(attributeSet)
    }

    private fun setAlignMessageAndContentVertically(alignMessageAndContentVertically: Boolean) {
        if (alignMessageAndContentVertically) {
            val margin = resources.getDimensionPixelSize(R.dimen.spacing_small)
            val helperMessageLayoutParams = findViewById<KawaUiTextView>(R.id.helperTextView).layoutParams as ConstraintLayout.LayoutParams
            helperMessageLayoutParams.marginStart = margin
            val errorMessageLayoutParams = findViewById<KawaUiTextView>(R.id.errorTextView).layoutParams as ConstraintLayout.LayoutParams
            errorMessageLayoutParams.marginStart = margin
        }
    }

    private fun setEditTextMaxLength(maxLength: Int) {
        // readMaxLength defaults to Integer.MAX_VALUE, so a filter is installed even when the
        // attribute is absent. A zero or negative value leaves the existing filters untouched,
        // while a positive value replaces them all with a single LengthFilter.
        if (maxLength > 0) {
            val textFieldBoxes = findViewById<TextInputEditText>(R.id.textInputEditText)
            textFieldBoxes.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
    }

    private fun setErrorMessageVisibility(showErrorMessage: Boolean) {
        if (showErrorMessage) {
            showErrorMessage()
        } else {
            hideErrorMessage()
        }
    }

    private fun setHelperMessageVisibility(showHelperMessage: Boolean) {
        if (showHelperMessage) {
            showHelperMessage()
        } else {
            hideHelperMessage()
        }
    }

    private fun setTextViewCounter(count: Int) {
        // Fills the resource format with the current count and counterMaxLength, for example 12
        // and 500.
        findViewById<KawaUiTextView>(R.id.textViewCounter).text =
                String.format(resources.getString(R.string.text_area_counter_format), count, counterMaxLength)

    }

    private fun setUI(typedArray: TypedArray) {
        // counterMaxLength is read first so that resetCounter, which runs after setUI, shows the
        // attribute's limit.
        counterMaxLength = typedArray.readCounterMaxLength()
        findViewById<TextInputEditText>(R.id.textInputEditText).imeOptions = typedArray.readImeOptions()
        findViewById<TextInputEditText>(R.id.textInputEditText).nextFocusForwardId = typedArray.readNextFocusForward()
        findViewById<TextInputLayout>(R.id.textInputLayout).hint = typedArray.readFloatingHint()
        findViewById<TextInputEditText>(R.id.textInputEditText).hint = typedArray.readHint()
        findViewById<TextInputEditText>(R.id.textInputEditText).maxLines = typedArray.readMaxLines()
        findViewById<TextInputEditText>(R.id.textInputEditText).minLines = typedArray.readMinLines()
        setEditTextMaxLength(typedArray.readMaxLength())
        // The order of these two calls matters. With both flags true, showErrorMessage runs first
        // and then showHelperMessage calls hideError, so the helper ends up visible and the error
        // hidden. With only the error flag set, hideHelperMessage leaves the error showing.
        setErrorMessageVisibility(typedArray.readErrorMessageEnabled())
        setHelperMessageVisibility(typedArray.readHelperMessageEnabled())
        setAlignMessageAndContentVertically(typedArray.readAlignMessageAndContentVertically())
        // The message texts are set after visibility is decided; setting text does not change
        // visibility.
        errorMessage = typedArray.readErrorMessage()
        helperMessage = typedArray.readHelperMessage()
    }

    /**
     * A null sequence counts as length 0. For example, 500 characters with a limit of 500 gives
     * false and 501 gives true.
     */
    fun exceedsMaxLength(sequence: CharSequence?) =
            (sequence?.length ?: 0) > counterMaxLength

    fun showErrorMessage() {
        highlightError()
        findViewById<KawaUiTextView>(R.id.errorTextView).visibility = View.VISIBLE
        // The helper is made INVISIBLE rather than GONE, so the space below the field stays
        // reserved.
        findViewById<KawaUiTextView>(R.id.helperTextView).visibility = View.INVISIBLE
    }

    fun showHelperMessage() {
        // hideError both clears the layout's error and hides errorTextView, so the helper and the
        // error are never shown together through this path.
        hideError()
        findViewById<KawaUiTextView>(R.id.helperTextView).visibility = View.VISIBLE
    }

    /**
     * Each call registers another watcher, so calling it again beyond init would repeat every
     * counter update and listener callback.
     */
    fun addTextWatcher() {
        val textWatcher = object : TextWatcher {
            override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
                // The counter shows the raw length even past the limit, for example 520 with a
                // limit of 500; the overflow shows only through counterOverFlow.
                setTextViewCounter(sequence?.length ?: 0)
                counterOverFlow = exceedsMaxLength(sequence)
                textAreaListener?.onTextChanged(sequence, counterMaxLength, counterOverFlow)
            }

            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }
        }
        findViewById<TextInputEditText>(R.id.textInputEditText).addTextChangedListener(textWatcher)
    }

    fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KawaUiTextArea)
        setUI(typedArray)
        typedArray.recycle()
    }

    fun applyCornerRadius() {
        // The value 2 is run through scaleForDensity and the result is used for all four corners
        // of the box.
        val cornerRadius = resources.scaleForDensity(2).toFloat()
        findViewById<TextInputLayout>(R.id.textInputLayout).setBoxCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
    }

    fun hideErrorMessage() {
        hideError()
        findViewById<KawaUiTextView>(R.id.errorTextView).visibility = View.INVISIBLE
    }

    fun hideHelperMessage() {
        findViewById<KawaUiTextView>(R.id.helperTextView).visibility = View.INVISIBLE
    }

    fun hideError() {
        findViewById<TextInputLayout>(R.id.textInputLayout).error = null
        findViewById<KawaUiTextView>(R.id.errorTextView).visibility = View.INVISIBLE
    }

    fun highlightError() {
        // A non-null, single-space error puts the TextInputLayout into its error state without
        // showing any readable text; the message itself is shown by errorTextView.
        findViewById<TextInputLayout>(R.id.textInputLayout).error = " "
        // The childCount check keeps getChildAt(1) from being reached when the layout has only one
        // child.
        if (findViewById<TextInputLayout>(R.id.textInputLayout).childCount > 1) {
            findViewById<TextInputLayout>(R.id.textInputLayout).getChildAt(1).visibility = View.GONE
        }
    }

    fun init(attrs: AttributeSet?) {
        // Must come first: every other step and every property finds its views in this inflated
        // layout.
        inflate(context, R.layout.textarea, this)
        applyCornerRadius()
        applyAttributes(attrs)
        resetCounter()
        // The watcher is attached last, after the attributes are applied and the counter is reset.
        addTextWatcher()
    }

    fun resetCounter() {
        setTextViewCounter(0)
    }

    /**
     * These readers are member extensions, so they can reach the view's context when translating
     * text attributes.
     */
    fun TypedArray.readAlignMessageAndContentVertically() =
            getBoolean(R.styleable.KawaUiTextArea_alignMessageAndContentVertically, false)

    fun TypedArray.readCounterMaxLength() =
            getInt(R.styleable.KawaUiTextArea_counterMaxLength, 500)

    fun TypedArray.readErrorMessage() =
            getTextOrTranslated(context, R.styleable.KawaUiTextArea_errorMessage)

    fun TypedArray.readErrorMessageEnabled() =
            getBoolean(R.styleable.KawaUiTextArea_errorMessageEnabled, false)

    fun TypedArray.readFloatingHint() =
            getTextOrTranslated(context, R.styleable.KawaUiTextArea_floatingHint)

    fun TypedArray.readHelperMessage() =
            getTextOrTranslated(context, R.styleable.KawaUiTextArea_helperMessage)

    fun TypedArray.readHelperMessageEnabled() =
            getBoolean(R.styleable.KawaUiTextArea_helperMessageEnabled, false)

    fun TypedArray.readHint() =
            getTextOrTranslated(context, R.styleable.KawaUiTextArea_android_hint)

    fun TypedArray.readImeOptions() =
            getInt(R.styleable.KawaUiTextArea_android_imeOptions, 0)

    fun TypedArray.readMaxLength() =
            getInt(R.styleable.KawaUiTextArea_android_maxLength, Integer.MAX_VALUE)

    fun TypedArray.readMaxLines() =
            getInt(R.styleable.KawaUiTextArea_android_maxLines, Integer.MAX_VALUE)

    fun TypedArray.readMinLines() =
            getInt(R.styleable.KawaUiTextArea_android_minLines, 0)

    /**
     * Read as a resource id; 0 when the attribute is absent.
     */
    fun TypedArray.readNextFocusForward() =
            getResourceId(R.styleable.KawaUiTextArea_android_nextFocusForward, 0)

    fun moveCursorToEnd() {
        // A null Editable is treated as length 0, so the cursor moves to position 0.
        findViewById<TextInputEditText>(R.id.textInputEditText).setSelection(findViewById<TextInputEditText>(R.id.textInputEditText).text?.length ?: 0)
    }

    companion object
}
