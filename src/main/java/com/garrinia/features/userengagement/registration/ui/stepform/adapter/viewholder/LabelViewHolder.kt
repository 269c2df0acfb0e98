/*
 * Binds a read-only label row. For the two terms strings it builds a spannable text with two
 * clickable links that forward taps to the FieldListener; for any other string it sets the
 * translated text directly. After the text is set, every bind restyles the view from the string
 * id, so a recycled holder does not keep the previous label's size or color. Colors are resolved
 * once per holder from its context, and the root view is reached as a KawaUiTextView through a
 * casting getter.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder

import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.dornero.kawaui.atom.textview.TextViewType
import com.garrinia.core.utils.kotlinx.android.content.getColor
import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.LabelFieldModel
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldBindable
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldListener
import com.garrinia.ui.widget.UrlLinkMovementMethod
import com.garrinia.utils.ResourceStrings
import com.garrinia.utils.TextSpanUtils

class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), FieldBindable {

    /**
     * Resolved once at construction and reused on every bind of this holder.
     */
    @ColorInt private val darkGrayColor: Int = getColor(itemView.context, R.color.gray_dark)
    @ColorInt private val mediumDarkGrayColor: Int = getColor(itemView.context, R.color.gray_medium_dark)

    override fun bind(fieldModel: RegistrationFieldModel, fieldListener: FieldListener, fieldChangeListener: (field: RegistrationFieldModel) -> Unit) {
        val label = fieldModel as LabelFieldModel
        // Terms labels carry clickable privacy policy and terms links
        if (label.title == R.string.mobile_prelogin_subsciption_cgvnooptinwitoutbirthdate ||
            label.title == R.string.mobile_prelogin_subsciption_cgvnooptin
        ) {
            textView.bindLegalLinks(fieldListener, label.title)
        } else {
            textView.setTranslatableRes(label.title)
        }
        applyTextStyle(label.title)
    }

    /**
     * Casts on each access; the layout root must be a KawaUiTextView or this throws
     * ClassCastException.
     */
    private val textView: KawaUiTextView
        get() = itemView as KawaUiTextView

    private fun applyTextStyle(@StringRes textRes: Int) {
        // Style follows the string id: the two acceptance texts get SMALL in dark gray, the email
        // legal text gets TINY in medium dark gray, and anything else, including the terms labels,
        // gets LABEL in dark gray.
        when {
            textRes == R.string.mobile_prelogin_multistepform_acceptation_text_gdpr
                    || textRes == R.string.mobile_prelogin_multistepform_acceptation_text_infochange ->
                applyViewType(TextViewType.SMALL, darkGrayColor)

            textRes == R.string.mobile_prelogin_multistepform_email_legal ->
                applyViewType(TextViewType.TINY, mediumDarkGrayColor)

            else ->
                applyViewType(TextViewType.LABEL, darkGrayColor)
        }
    }

    private fun applyViewType(viewType: TextViewType, @ColorInt color: Int) {
        textView.setViewType(viewType)
        textView.setTextColor(color)
        // The link color equals the text color, so link parts are not drawn in a separate link
        // color.
        textView.setLinkTextColor(color)
    }

    private fun KawaUiTextView.bindLegalLinks(fieldListener: FieldListener, @StringRes textRes: Int) {
        // The full text and both link texts are read from the same context, so all three come from
        // the same locale.
        val text = ResourceStrings.getStringById(textRes, itemView.context)
        val spannable = TextSpanUtils.SafeSpannableString(text)
        TextSpanUtils.setSpanToFirstPart(
            spannable,
            PrivacyPolicyLinkSpan(fieldListener),
            ResourceStrings.getStringById(R.string.mobile_prelogin_subsciption_accept_polconf_link_text, itemView.context)
        )
        TextSpanUtils.setSpanToFirstPart(
            spannable,
            CgvLinkSpan(fieldListener),
            ResourceStrings.getStringById(R.string.mobile_prelogin_subsciption_accept_cgv_link_text, itemView.context)
        )
        // Without a link movement method a TextView does not dispatch taps to a ClickableSpan, so
        // the links would not react.
        movementMethod = UrlLinkMovementMethod.getInstance()
        setText(spannable)
    }

    /**
     * Holds the listener from the bind that built the spannable; a tap on this span calls
     * onSubmitClicked.
     */
    private class PrivacyPolicyLinkSpan(private val listener: FieldListener) : ClickableSpan() {
        override fun onClick(view: View) {
            listener.onSubmitClicked()
        }
    }

    private class CgvLinkSpan(private val listener: FieldListener) : ClickableSpan() {
        override fun onClick(view: View) {
            listener.onNextClicked()
        }
    }

    companion object {
        @LayoutRes
        val layoutId = R.layout.item_view_label

        fun create(parent: ViewGroup) = LabelViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }
}
