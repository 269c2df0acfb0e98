/*
 * TextInputLayout that sets a medium font and resolves its android:hint from a resource id. It
 * clears its own error as soon as the user types into the EditText it contains. Setting a null or
 * empty error also turns error display off, which removes the space kept for the error text.
 */
package com.garrinia.ui.widget.formatedview

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.garrinia.R
import com.garrinia.manager.FontProvider
import com.garrinia.utils.ResourceStrings

class FormatedTextInputLayout : TextInputLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        typeface = FontProvider.getVpSansMediumFont(context)
        val a = context.obtainStyledAttributes(attrs, R.styleable.FormatedTextInputLayout)
        // A value of 0 means no hint resource was given, and the hint is then left as the
        // framework set it.
        val hintResId = a.getResourceId(R.styleable.FormatedTextInputLayout_android_hint, 0)
        a.recycle()
        if (hintResId != 0) {
            hint = ResourceStrings.getStringById(hintResId, context)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // super.addView must run first: that call registers the EditText, so editText is already
        // set when the listener below is attached.
        super.addView(child, index, params)
        if (child is EditText) {
            editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // No Implementation
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // No Implementation
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Any keystroke clears the error, and through setError below this also
                    // disables error display.
                    error = null
                }
            })
        }
    }

    override fun setError(error: CharSequence?) {
        super.setError(error)
        // isEmpty is true for both null and "", so clearing the error either way hides the error
        // area.
        if (TextUtils.isEmpty(error)) {
            isErrorEnabled = false
        }
    }
}
