/*
 * A form field that shows a chosen date as text and gets it from a DatePickerDialog. The init
 * block inflates the layout, wires the text field and bubble view, and builds the dialog before
 * XML attributes are applied, because several setters write to the dialog or the bubble view. A
 * tap on the field or the layout opens the dialog, while a touch released over the end icon shows
 * a bubble hint that is hidden again after bubbleDisplayDuration milliseconds. A picked date goes
 * into the shared calendar, is formatted into the field and is passed to the DateSetListener;
 * getDate reads that same calendar.
 */
package com.dornero.kawaui.atom.datepicker

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.textfield.TextInputEditText
import com.dornero.kawaui.R
import com.dornero.kawaui.atom.textinput.KawaUiTextInput
import com.dornero.kawaui.translation.Translations
import com.dornero.kawaui.viewgroups.StateSavingConstraintLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class KawaUiDatePicker(context: Context, attrs: AttributeSet?) : StateSavingConstraintLayout(context, attrs),
    DatePickerDialog.OnDateSetListener, View.OnClickListener, View.OnTouchListener {

    /**
     * setDatePattern changes this formatter in place, so later updateDateText calls use the new
     * pattern.
     */
    private val dateFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
    /**
     * Milliseconds. It is also the fallback when the bubbleDuration attribute is absent.
     */
    private var bubbleDisplayDuration = 3000

    private lateinit var kawaUiTextInput: KawaUiTextInput
    private lateinit var textInputEditText: TextInputEditText
    private lateinit var datePickerDialog: DatePickerDialog
    private lateinit var bubbleHintView: TextView
    private lateinit var calendar: Calendar

    private var dateSetListener: DateSetListener? = null

    init {
        initView(attrs)
    }

    /**
     * Calling this again replaces both the calendar and the dialog. The calendar goes back to now,
     * and any title, min date or max date set on the old dialog is lost.
     */
    fun createDatePickerDialog() {
        calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        datePickerDialog = DatePickerDialog(context, R.style.Widget_Kawa_Dialog_DatePicker, this, year, month, day)
    }

    private fun hideBubbleHint() {
        bubbleHintView.visibility = View.GONE
    }

    private fun hideBubbleHintOnClick(view: View) {
        bubbleHintView.visibility = View.GONE
    }

    private fun initView(attrs: AttributeSet?) {
        inflate(context, R.layout.datepicker, this)

        kawaUiTextInput = findViewById(R.id.kawaUiTextInput)
        // The field must exist in the inflated layout, or construction fails with this exception.
        textInputEditText = kawaUiTextInput.getEditText()
                ?: throw IllegalArgumentException("Required value was null.".toString())
        textInputEditText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            AppCompatResources.getDrawable(context, R.drawable.ic_info),
            null
        )
        textInputEditText.setOnClickListener(this)
        textInputEditText.setOnTouchListener(this)
        textInputEditText.isLongClickable = false
        // With long click and focus in touch mode turned off, the text cannot be typed or pasted,
        // so the field changes only through the dialog.
        textInputEditText.isFocusableInTouchMode = false

        bubbleHintView = findViewById(R.id.bubbleHint)
        bubbleHintView.setOnClickListener { hideBubbleHintOnClick(it) }
        // The whole layout is also a click target that opens the dialog.
        setOnClickListener(this)

        createDatePickerDialog()
        // This must run after createDatePickerDialog because the setters use datePickerDialog.
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.KawaUiDatePicker).apply {
            setDialogTitle(getString(R.styleable.KawaUiDatePicker_dialogTitle))
            setTranslatableDialogTitleRes(getResourceId(R.styleable.KawaUiDatePicker_translatableDialogTitleRes, 0))
            setHint(getString(R.styleable.KawaUiDatePicker_android_hint))
            // The attribute is a string parsed with toLong as milliseconds for DatePicker.maxDate.
            // A non-numeric value throws NumberFormatException.
            setMaxDate(getString(R.styleable.KawaUiDatePicker_maxDate)?.toLong())
            setMinDate(getString(R.styleable.KawaUiDatePicker_minDate)?.toLong())
            setDatePattern(getString(R.styleable.KawaUiDatePicker_datePattern))
            setBubbleHint(getString(R.styleable.KawaUiDatePicker_bubbleHint))
            // This sets the bubble view's hint rather than its text, so the translated string
            // shows only while the bubble text is empty.
            setTranslatableBubbleHintTextRes(getResourceId(R.styleable.KawaUiDatePicker_translatableBubbleHintRes, 0))
            setBubbleDisplayDuration(getInt(R.styleable.KawaUiDatePicker_bubbleDuration, bubbleDisplayDuration))
            setTranslatableHintRes(getResourceId(R.styleable.KawaUiDatePicker_translatableHintRes, 0))
            recycle()
        }
    }

    override fun onClick(v: View?) {
        datePickerDialog.show()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Choosing the date that is already shown does nothing, so the text and the listener are
        // not refreshed. While the field is empty the calendar only holds its initial today, so
        // picking today still sets it.
        if (!textInputEditText.text.isNullOrEmpty() && calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) == month && calendar.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
            return
        }
        // Only the date fields change. The time of day stays as it was when the calendar was
        // created.
        calendar.set(year, month, dayOfMonth)
        updateDateText(calendar.time)
        dateSetListener?.onDateSet(calendar.time)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Index 2 is the end drawable set in initView. A release at or past its left edge counts
        // as a tap on the info icon, and returning true consumes it so the dialog does not open.
        // Both x and width are in the field's own coordinates, wherever the field sits on screen.
        if (event?.action == MotionEvent.ACTION_UP && event.x >= (textInputEditText.width - textInputEditText.compoundDrawables[2].bounds.width())) {
            showBubbleHint()
            return true
        }
        return false
    }

    fun showBubbleHint() {
        bubbleHintView.apply {
            visibility = View.VISIBLE
            // Each call posts its own hide and none is removed. With a 3000 ms duration and taps
            // at 0 and 2000 ms, the first post hides the bubble at 3000 ms.
            postDelayed({ hideBubbleHint() }, bubbleDisplayDuration.toLong())
        }
    }

    fun updateDateText(date: Date) {
        // Only the text changes, not the calendar, so getDate does not reflect dates passed in
        // here.
        textInputEditText.setText(dateFormat.format(date))
    }

    fun setDialogTitle(title: String?) {
        datePickerDialog.setTitle(title)
    }

    fun setTranslatableDialogTitleRes(@StringRes resId: Int) {
        // A value of 0 means the attribute was absent, and the title is left as it is. This runs
        // after setDialogTitle, so a translated title wins when both are given.
        if (resId != 0) {
            val translator = Translations.translator
            val translatableDialogTitle = translator.translate(context, resId)
            datePickerDialog.setTitle(translatableDialogTitle)
        }
    }

    fun setHint(hint: String?) {
        kawaUiTextInput.setHint(hint)
    }

    fun setBubbleHint(bubbleHintText: String?) {
        bubbleHintView.text = bubbleHintText
    }

    fun setTranslatableBubbleHintTextRes(@StringRes bubbleHintTextRes: Int) {
        if (bubbleHintTextRes != 0) {
            val translator = Translations.translator
            val translatableBubbleHintText = translator.translate(context, bubbleHintTextRes)
            bubbleHintView.hint = translatableBubbleHintText
        }
    }

    fun setTranslatableHintRes(@StringRes hintTextRes: Int) {
        kawaUiTextInput.setTranslatableHintRes(hintTextRes)
    }

    fun setDatePattern(datePattern: String?) {
        // Null keeps the current pattern. The text already shown is not reformatted.
        datePattern?.let { dateFormat.applyPattern(it) }
    }

    fun setMinDate(minimumDate: Long?) {
        // This limits only the dialog's picker. The calendar and getDate are not clamped.
        minimumDate?.let { datePickerDialog.datePicker.minDate = it }
    }

    fun setMaxDate(maximumDate: Long?) {
        maximumDate?.let { datePickerDialog.datePicker.maxDate = (it) }
    }

    fun setBubbleDisplayDuration(duration: Int?) {
        duration?.let { bubbleDisplayDuration = it }
    }

    fun setListener(listener: DateSetListener) {
        dateSetListener = listener
    }

    fun getDate(): Date {
        // Before any pick this is the moment the dialog was created.
        return calendar.time
    }
}
