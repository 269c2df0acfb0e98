/*
 * A compound text field that inflates a layout with a Material text input, a helper text line and
 * a rule panel, which holds a progress bar and a list. It configures these views from XML
 * attributes during construction. Public setters wrap the inner TextInputLayout and
 * TextInputEditText, so callers change error, hint, type and enabled state through this view.
 * After setRegexModels, every text change checks each rule against the text again and resubmits
 * the list to the adapter. It also animates the bar toward the number of matching rules and
 * colours it by how many match.
 */
package com.dornero.kawaui.atom.textinput

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.StateListDrawable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dornero.kawaui.R
import com.dornero.kawaui.atom.textinput.regex.adapter.RegexAdapter
import com.dornero.kawaui.atom.textinput.regex.adapter.RegexDiffCallback
import com.dornero.kawaui.atom.textinput.regex.model.RegexMatchState
import com.dornero.kawaui.atom.textinput.regex.model.RegexModel
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.dornero.kawaui.translation.Translations
import com.dornero.kawaui.utils.getTextOrTranslated
import com.dornero.kawaui.utils.scaleForDensity
import com.dornero.kawaui.viewgroups.StateSavingLinearLayout

class KawaUiTextInput(
    context: Context,
    attributeSet: AttributeSet?
) : StateSavingLinearLayout(context, attributeSet) {

    private lateinit var _textInputLayout: TextInputLayout
    private lateinit var _textInputEditText: TextInputEditText
    private lateinit var _regexLayout: LinearLayout
    private lateinit var _regexProgress: ProgressBar
    private lateinit var _regexTitle: KawaUiTextView
    private lateinit var _regexRecyclerView: RecyclerView
    private lateinit var _helperTextView: KawaUiTextView
    /**
     * Keeps the rule watcher added by the latest setRegexModels call so that a later call can
     * detach it. It is null until the first call.
     */
    private var _regexWatcher: TextWatcher? = null

    /**
     * Runs during construction, so every lateinit view field is assigned before any public setter
     * can be called.
     */
    init {
        initViews(attributeSet)
    }

    /**
     * Takes a color resource id, not a color value, and resolves it with ContextCompat. From
     * Lollipop on, the bar's progress tint is set; older versions get an SRC_IN color filter on
     * its progress drawable instead.
     */
    private fun setProgressColor(color: Int) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            _regexProgress.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
        } else {
            _regexProgress.progressDrawable.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN))
        }
    }

    /**
     * Each rule is worth 1000 progress units, so the bar's maximum is the rule count times 1000.
     * With 4 rules the maximum is 4000, and 3 matches animate the bar to 3000. The list is first
     * shown with the states the models already carry. The field's top corners keep their radius
     * while the bottom ones become square, the helper text is hidden and the rule panel is made
     * visible.
     */
    fun setRegexModels(modelList: List<RegexModel>){
        _regexProgress.max = modelList.size * 1000
        val regexDiffCallback = RegexDiffCallback()

        val adapter = RegexAdapter(regexDiffCallback)
        _regexRecyclerView.apply {
            setHasFixedSize(true)
            this.adapter = adapter
            layoutManager = LinearLayoutManager(_regexRecyclerView.context)
        }
        adapter.submitList(modelList)

        val cornerRadius = resources.scaleForDensity(2).toFloat()
        _textInputLayout.setBoxCornerRadii(cornerRadius, cornerRadius, 0f, 0f)
        // The watcher from an earlier call is removed before the new one is added, so only the
        // latest list updates and animates.
        _regexWatcher?.let { _textInputEditText.removeTextChangedListener(it) }
        // The watcher captures the list passed here, so each change computes states from these
        // original models rather than from the last computed list.
        val regexWatcher = FunctionTextWatcher(afterTextChanged= {
            val modifiedList = filterModels(modelList, it)
            adapter.submitList(modifiedList)
            animateProgress(modifiedList)
        })
        _regexWatcher = regexWatcher
        addTextWatcher(regexWatcher)
        hideHelperText()
        _regexLayout.visibility = View.VISIBLE
    }

    /**
     * Adds a listener alongside any already attached and replaces nothing, which is why
     * setRegexModels removes its own earlier watcher itself.
     */
    fun addTextWatcher(textWatcher: TextWatcher) {
        _textInputEditText.addTextChangedListener(textWatcher)
    }

    /**
     * Keeps every model and only replaces its state in a copy, so the result has the same size and
     * order as the input. animateProgress relies on that size to detect that all rules match.
     */
    private fun filterModels(models: List<RegexModel>, password: String): List<RegexModel> {
        return models.map {
            it.copy(state = matchState(it, password))
        }
    }

    /**
     * IDLE and NOT_MATCHING both count as not matching here.
     */
    private fun countMatching(models: List<RegexModel>): Int {
        var count = 0
        for (model in models){
            if (model.state == RegexMatchState.MATCHING) {
                count++
            }
        }
        return count
    }

    /**
     * Empty text puts every rule in IDLE, so the count drops to 0 and the bar goes back to 0 and
     * turns red. For other text, matches() needs the whole text to fit the pattern, not just a
     * part of it.
     */
    private fun matchState(model: RegexModel, password: String): RegexMatchState {
        return if (password.isEmpty()) RegexMatchState.IDLE
        else if (model.pattern.matcher(password).matches()) RegexMatchState.MATCHING
        else RegexMatchState.NOT_MATCHING
    }

    fun getEditText(): TextInputEditText {
        return _textInputEditText
    }

    /**
     * A null message turns the error state off; any other value, even an empty one, turns it on
     * and shows it.
     */
    fun setError(errorMessage: CharSequence?) {
        _textInputLayout.isErrorEnabled = errorMessage != null
        _textInputLayout.error = errorMessage
    }

    fun setHint(hint: CharSequence?) {
        _textInputLayout.hint = hint
    }

    fun getRegexTitle(): CharSequence {
        return _regexTitle.text
    }

    fun setRegexTitle(value: CharSequence) {
        _regexTitle.text = value
    }

    fun setText(text: String) {
        getEditText().setText(text)
    }

    fun getText(): String {
        return getEditText().text.toString()
    }

    fun getError(): CharSequence? {
        return _textInputLayout.error
    }

    fun getHint(): CharSequence? {
        return _textInputLayout.hint
    }

    /**
     * The checked state uses the show-password drawable. The empty state set matches every state,
     * so it acts as the fallback and has to be added after the checked entry.
     */
    private fun createPasswordIcon(): StateListDrawable {
        val showPasswordIcon = StateListDrawable()
        showPasswordIcon.addState(intArrayOf(android.R.attr.state_checked), AppCompatResources.getDrawable(context, R.drawable.ic_show_password))
        showPasswordIcon.addState(intArrayOf(), AppCompatResources.getDrawable(context, R.drawable.ic_hide_password))

        return showPasswordIcon
    }

    fun clearError() {
        _textInputLayout.error = null
        _textInputLayout.isErrorEnabled = false
    }

    /**
     * A single space turns the error state on with no readable message, and the layout's second
     * child, if it has one, is set to GONE.
     */
    fun showEmptyError() {
        _textInputLayout.isErrorEnabled = true
        _textInputLayout.error = " "

        if (_textInputLayout.childCount > 1) {
            _textInputLayout.getChildAt(1).visibility = View.GONE
        }
    }

    private fun readErrorAttribute(typedArray: TypedArray): String? {
        return typedArray.getString(R.styleable.KawaUiTextInput_error)
    }

    /**
     * These resource-id readers default to 0, which the matching setters treat as not set and
     * skip.
     */
    private fun readHelpTextResAttribute(typedArray: TypedArray): Int {
        return typedArray.getResourceId(R.styleable.KawaUiTextInput_helpTextRes, 0)
    }

    private fun readHintAttribute(typedArray: TypedArray): String? {
        return typedArray.getString(R.styleable.KawaUiTextInput_android_hint)
    }

    private fun readImeOptionsAttribute(typedArray: TypedArray): Int {
        return typedArray.getInt(R.styleable.KawaUiTextInput_android_imeOptions, 0)
    }

    /**
     * An absent attribute reads as 0, which is TEXT; an index outside 0 to 6 makes fromIndex throw
     * during inflation.
     */
    private fun readTextInputTypeAttribute(typedArray: TypedArray): TextInputType {
        return TextInputType.fromIndex(typedArray.getInt(R.styleable.KawaUiTextInput_textInputType, 0))
    }

    /**
     * Reads 0 when the attribute is absent, and setMaxLength ignores values of 0 or less.
     */
    private fun readMaxLengthAttribute(typedArray: TypedArray): Int {
        return typedArray.getInt(R.styleable.KawaUiTextInput_android_maxLength, 0)
    }

    private fun readNextFocusAttribute(typedArray: TypedArray): Int {
        return typedArray.getResourceId(R.styleable.KawaUiTextInput_android_nextFocusForward, 0)
    }

    private fun readNoFloatingHintAttribute(typedArray: TypedArray): CharSequence {
        return typedArray.getTextOrTranslated(context, R.styleable.KawaUiTextInput_noFloatingHint)
    }

    private fun readTranslatableErrorAttribute(typedArray: TypedArray): Int {
        return typedArray.getResourceId(R.styleable.KawaUiTextInput_translatableErrorRes, 0)
    }

    /**
     * An id of 0 gives empty text, which setHelpText treats as blank and hides the helper line.
     * Any other id goes through the translator and is converted to a String.
     */
    fun setHelpTextRes(helpTextRes: Int) {
        val helpText = if (helpTextRes != 0) {
            Translations.translator.translate(context, helpTextRes)
        } else {
            ""
        }

        setHelpText(helpText.toString())
    }

    /**
     * Replaces the whole filter array with one length filter, so any filters set earlier on the
     * edit text are dropped. A value of 0 or less leaves the filters as they are.
     */
    fun setMaxLength(maxLength: Int) {
        if (maxLength > 0) {
            _textInputEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    }

    /**
     * Enabled fields use an outlined box on white. Disabled ones switch to a filled gray box and
     * stop taking focus in touch mode. The flag itself goes to the inner TextInputLayout.
     */
    override fun setEnabled(enabled: Boolean) {
        _textInputLayout.isEnabled = enabled

        if (enabled) {
            _textInputEditText.isFocusableInTouchMode = true
            _textInputLayout.setBoxBackgroundColorResource(R.color.white)
            _textInputLayout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
        } else {
            _textInputEditText.isFocusableInTouchMode = false
            _textInputLayout.setBoxBackgroundColorResource(R.color.gray_lighter)
            _textInputLayout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_FILLED
        }
    }

    private fun readEnabledAttribute(typedArray: TypedArray): Boolean {
        return typedArray.getBoolean(R.styleable.KawaUiTextInput_android_enabled, true)
    }

    /**
     * Blank text, including whitespace only, hides the line but leaves the old text in the view.
     */
    fun setHelpText(text: String) {
        if (text.isNotBlank()) {
            _helperTextView.text = text
            _helperTextView.visibility = View.VISIBLE
        } else {
            _helperTextView.visibility = View.GONE
        }
    }

    /**
     * Only PASSWORD changes the end icon, to the password toggle with a custom show/hide drawable;
     * every other type only sets inputType.
     */
    fun setTextInputType(textInputType: TextInputType) {
        when(textInputType) {
            TextInputType.TEXT -> _textInputEditText.inputType = (InputType.TYPE_CLASS_TEXT)
            TextInputType.NAME -> _textInputEditText.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
            TextInputType.EMAIL -> _textInputEditText.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            TextInputType.PASSWORD -> {
                _textInputLayout.endIconMode = (TextInputLayout.END_ICON_PASSWORD_TOGGLE)
                _textInputLayout.endIconDrawable = (createPasswordIcon())
                _textInputEditText.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
            TextInputType.NUMBER -> _textInputEditText.inputType = (InputType.TYPE_CLASS_NUMBER)
            TextInputType.PHONE -> _textInputEditText.inputType = (InputType.TYPE_CLASS_PHONE)
            TextInputType.TEXT_ALL_CAPS -> _textInputEditText.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        }
    }

    /**
     * An id of 0 leaves the current error untouched, so an error set earlier through setError
     * stays.
     */
    fun setTranslatableErrorRes(errorRes: Int) {
        if (errorRes != 0) {
            _textInputLayout.isErrorEnabled = true
            _textInputLayout.error = Translations.translator.translate(context, errorRes)
        }
    }

    private fun readTranslatableHintAttribute(typedArray: TypedArray): Int {
        return typedArray.getResourceId(R.styleable.KawaUiTextInput_translatableHintRes, 0)
    }

    /**
     * An id of 0 leaves the current hint as it is.
     */
    fun setTranslatableHintRes(hintRes: Int) {
        if (hintRes != 0) {
            _textInputLayout.hint = Translations.translator.translate(context, hintRes)
        }
    }

    private fun hideHelperText() {
        _helperTextView.visibility = View.GONE
    }

    /**
     * The layout is inflated into this view itself before the lookups, and all four corners get
     * the same radius; setRegexModels later squares the bottom ones. Attributes are applied last
     * because their setters use the views found here.
     */
    private fun initViews(attributeSet: AttributeSet?) {
        View.inflate(context, R.layout.textinput, this)
        orientation = VERTICAL

        _textInputLayout = findViewById(R.id.textInputLayout)
        _textInputEditText = findViewById(R.id.textInputEditText)
        _regexLayout = findViewById(R.id.regexLayout)
        _regexProgress = findViewById(R.id.regexProgress)
        _regexTitle = findViewById(R.id.regexTitle)
        _regexRecyclerView = findViewById(R.id.regexRecyclerView)
        _helperTextView = findViewById(R.id.helperTextView)

        val cornerRadius = resources.scaleForDensity(2).toFloat()
        _textInputLayout.setBoxCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)

        applyAttributes(attributeSet)
    }

    /**
     * Order matters here: the translatable error and hint are applied after the plain ones, so a
     * set resource id overrides the plain attribute. The no-floating hint goes on the edit text
     * itself, not on the layout. Assigning isEnabled runs the overridden setEnabled. The typed
     * array is recycled once every attribute has been read.
     */
    private fun applyAttributes(attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.KawaUiTextInput)

        setTextInputType(readTextInputTypeAttribute(typedArray))
        setError(readErrorAttribute(typedArray))
        setTranslatableErrorRes(readTranslatableErrorAttribute(typedArray))
        setHint(readHintAttribute(typedArray))
        getEditText().hint = readNoFloatingHintAttribute(typedArray)
        setTranslatableHintRes(readTranslatableHintAttribute(typedArray))
        setHelpTextRes(readHelpTextResAttribute(typedArray))
        getEditText().imeOptions = readImeOptionsAttribute(typedArray)
        getEditText().nextFocusForwardId = readNextFocusAttribute(typedArray)
        setMaxLength(readMaxLengthAttribute(typedArray))
        isEnabled = readEnabledAttribute(typedArray)

        typedArray.recycle()
    }

    private fun animateProgress(modifiedList: List<RegexModel>) {
        val count = countMatching(modifiedList)
        // Branches are checked in order, so a single-rule list with one match shows green. An
        // empty list gives a count of 0, which shows red.
        when (count) {
            0 -> setProgressColor(R.color.red)
            modifiedList.size -> setProgressColor(R.color.green)
            // This branch is reached only when more than one rule exists, since a single rule with
            // one match already took the green branch. For example, with 3 rules, 1 match is red
            // and 2 matches are orange.
            1 -> setProgressColor(R.color.red)
            else -> setProgressColor(R.color.orange)
        }

        // With a single target value the animator starts from the bar's current progress. The bar
        // therefore slides from the previous count to the new one over one second at a constant
        // rate.
        ObjectAnimator.ofInt(_regexProgress, "progress", count * 1000).apply {
            duration = 1000
            interpolator = LinearInterpolator()
        }.start()
    }

    /** A spinning loader in the field's end icon, while the field's text is being looked up. */
    fun showLoader() {
        val loader = CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
            start()
        }
        // Replacing the end icon mode and drawable also drops a password toggle set by
        // setTextInputType.
        _textInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        _textInputLayout.endIconDrawable = loader
    }

    fun hideLoader() {
        // Does nothing unless the current end icon is the loader. Otherwise it stops the spinner
        // and removes the end icon entirely, leaving no password toggle either.
        val loader = _textInputLayout.endIconDrawable as? CircularProgressDrawable ?: return
        loader.stop()
        _textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
    }
}
