/*
 * A checkable text view that draws a radio drawable on one side of its label and keeps its own
 * checked state. The constructor reads XML attributes, which may set the checked state, translated
 * text, gravity and drawable. Changing the drawable or its gravity moves it into the left or right
 * compound slot, chosen by layout direction. Each real change of checked state refreshes the
 * drawable state and calls the internal widget listener, which a containing group can set. A click
 * always checks the button and then calls the public listener, and SavedState carries the flag
 * across state restoration.
 */
package com.dornero.kawaui.atom.radio

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewDebug
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.dornero.kawaui.R
import com.dornero.kawaui.translation.Translations

class KawaUiRadioButton2 @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.kawaRadioButton2Style
) :
    AppCompatTextView(context, attrs, defStyleAttr), Checkable {
    private var checked: Boolean = false
    // Set while the widget listener runs; a nested setChecked from inside that listener still
    // updates the state but returns before calling the listener again.
    private var broadcasting: Boolean = false
    // Called only from performClick, with true, even when the button was already checked.
    var onCheckedChangeListener: ((KawaUiRadioButton2, Boolean) -> Unit)? = null
    // Called from setChecked on every actual change, including unchecks and restores.
    internal var onCheckedChangeWidgetListener: ((KawaUiRadioButton2, Boolean) -> Unit)? = null

    var button: Drawable? = null
        set(value) {
            field = value
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // intrinsic size first.
            value?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
            updateCompoundDrawables()
        }

    var buttonGravity: RadioLabelGravity = RadioLabelGravity.START
        set(value) {
            field = value
            updateCompoundDrawables()
        }

    init {
        readAttributes(attrs, defStyleAttr, R.style.Widget_Kawa_RadioButton2)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.KawaUiRadioButton2, defStyleAttr, defStyleRes)
        // Only attributes present in XML or style are visited, so absent ones keep the property
        // defaults.
        for (i in 0 until a.indexCount) {
            val index = a.getIndex(i)
            when (index) {
                R.styleable.KawaUiRadioButton2_android_checked -> isChecked = a.getBoolean(index, false)
                R.styleable.KawaUiRadioButton2_translatableRes -> setTranslatableRes(a.getResourceId(index, 0))
                // The stored int is used as an ordinal; a value outside the enum's range throws
                // ArrayIndexOutOfBoundsException.
                R.styleable.KawaUiRadioButton2_kawaButtonGravity -> buttonGravity = RadioLabelGravity.values()[a.getInt(index, RadioLabelGravity.START.ordinal)]
                R.styleable.KawaUiRadioButton2_android_button -> button = AppCompatResources.getDrawable(context, a.getResourceId(index, 0))
            }
        }

        a.recycle()
    }

    // This reports the platform RadioButton class name to accessibility services rather than the
    // TextView class name.
    override fun getAccessibilityClassName(): CharSequence {
        return RadioButton::class.java.name
    }

    // LEFT always gives left, START gives left in LTR and END gives left in RTL; every other
    // combination puts the drawable on the right.
    private fun isButtonOnLeft(): Boolean {
        return buttonGravity == RadioLabelGravity.LEFT
                || (!isRtl && buttonGravity == RadioLabelGravity.START)
                || (isRtl && buttonGravity == RadioLabelGravity.END)
    }

    private val isRtl: Boolean
        get() = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

    @ViewDebug.ExportedProperty
    override fun isChecked() = checked

    private fun updateCompoundDrawables() {
        if (isButtonOnLeft()) {
            setCompoundDrawables(button, null, null, null)
        } else {
            setCompoundDrawables(null, null, button, null)
        }
    }

    // super is asked for only extraSpace slots, so a copy one slot longer is made to hold the
    // checked state.
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace)
        return if (isChecked) {
            val newDrawableState = IntArray(drawableState.size + 1)
            System.arraycopy(drawableState, 0, newDrawableState, 0, drawableState.size)
            // The spare trailing zero slot of the copy receives state_checked.
            TextView.mergeDrawableStates(newDrawableState, CHECKED_STATE_SET)
            newDrawableState
        } else {
            drawableState
        }
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.isChecked = isChecked
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.isCheckable = true
        info.isChecked = isChecked
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Any state other than SavedState makes this cast throw ClassCastException.
        state as SavedState
        super.onRestoreInstanceState(state.superState)
        // Assigning through isChecked runs setChecked, so the widget listener fires if the
        // restored value differs.
        isChecked = state.checked
        requestLayout()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val state = SavedState(superState)
        state.checked = isChecked
        return state
    }

    override fun performClick(): Boolean {
        // A click never unchecks; on an already-checked button setChecked changes nothing.
        isChecked = true

        onCheckedChangeListener?.invoke(this, isChecked)
        val handled = super.performClick()
        // View.performClick plays the click sound itself when it has a click listener, so this
        // covers the case without one.
        if (!handled) {
            playSoundEffect(SoundEffectConstants.CLICK)
        }
        return handled
    }

    fun setTranslatableRes(resId: Int) {
        // An id of 0 means no resource and leaves the current text unchanged.
        if (resId != 0) {
            val translation = Translations.translator.translate(context, resId)
            text = translation
        }
    }

    override fun setChecked(checked: Boolean) {
        // Assigning the current value does nothing: there is no drawable refresh and no callback.
        if (this.checked != checked) {
            this.checked = checked
            // Rebuilds drawable state through onCreateDrawableState, which adds or drops
            // state_checked.
            refreshDrawableState()

            if (broadcasting) {
                return
            }

            broadcasting = true
            onCheckedChangeWidgetListener?.invoke(this, this.checked)
            broadcasting = false
        }
    }

    override fun toggle() {
        isChecked = !isChecked
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )
    }

    class SavedState : View.BaseSavedState {

        var checked: Boolean = false

        constructor(superState: Parcelable?) : super(superState)

        private constructor(`in`: Parcel) : super(`in`) {
            // Must read the value in the same order that writeToParcel wrote it.
            checked = `in`.readValue(SavedState::class.java.classLoader) as Boolean
        }

        override fun toString(): String {
            return ("RadioButton.SavedState{"
                    + Integer.toHexString(System.identityHashCode(this))
                    + " checked="
                    + checked
                    + "}")
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeValue(checked)
        }

        companion object {

            /**
             * JvmField exposes CREATOR as a static field, which Parcelable lookup needs.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
