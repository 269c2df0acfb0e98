/*
 * Binds a redirection row that depends on the selected country. An app redirection shows a message
 * and a store icon button; a link redirection shows an underlined, clickable message and hides the
 * button. Strings and the drawable are loaded from a context localized to the country's locale
 * rather than the device locale. Because holders are recycled, each branch resets what the other
 * sets: the paint flags, the message click listener and the button's visibility. Clicks are
 * forwarded to the FieldListener with the package name or the URL.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.countrylist.Country
import com.garrinia.features.countrylist.presentation.model.Redirection.RedirectionToApp
import com.garrinia.features.countrylist.presentation.model.Redirection.RedirectionToLink
import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.databinding.ItemViewRedirectBinding
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.RedirectFieldModel
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldBindable
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldListener
import com.garrinia.utils.LocalizedResources

internal class RedirectViewHolder(private val binding: ItemViewRedirectBinding) :
    RecyclerView.ViewHolder(binding.root),
    FieldBindable {

    override fun bind(
        fieldModel: RegistrationFieldModel,
        fieldListener: FieldListener,
        fieldChangeListener: (
            field: RegistrationFieldModel,
        ) -> Unit
    ) {
        // The cast smart-casts fieldModel for the rest of the method and throws ClassCastException
        // for any other model type.
        fieldModel as RedirectFieldModel

        // This is a when statement, so a redirection that is neither subtype rebinds nothing and
        // the view keeps its previous content.
        when (val redirection = fieldModel.redirection) {
            is RedirectionToApp -> bindPlayStoreRedirection(redirection, fieldListener)
            is RedirectionToLink -> bindSwitzerlandRedirection(redirection, fieldListener)
        }
    }

    private fun bindPlayStoreRedirection(redirection: RedirectionToApp, listener: FieldListener) {
        val context = getLocalizedContext(redirection.selectedCountry)

        // Assigning 0 clears every paint flag, including the underline set by a link binding.
        binding.message.paintFlags = 0
        binding.message.text = context.getString(R.string.mobile_prelogin_multistepform_redirection_text)
        binding.message.setOnClickListener(null)

        binding.button.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_playstore))
        binding.button.show()

        binding.button.setOnClickListener { onPlayStoreClick(listener, redirection, it) }
    }

    private fun bindSwitzerlandRedirection(redirection: RedirectionToLink, listener: FieldListener) {
        val context = getLocalizedContext(redirection.selectedCountry)

        // The assignment replaces all paint flags instead of adding the underline to the existing
        // ones.
        binding.message.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.message.text = context.getString(R.string.mobile_prelogin_multistepform_redirection_text_switzerland)
        // The store case clears this listener when a recycled view is bound as a store redirection.
        binding.message.setOnClickListener { onSwitzerlandClick(listener, redirection, it) }

        // Hidden so that a holder recycled from the store case does not keep showing the button.
        binding.button.hide()
    }

    /**
     * Uses the holder's own view context with the country's locale applied.
     */
    private fun getLocalizedContext(country: Country): Context {
        return LocalizedResources.getLocalizedContext(itemView.context, country.locale)
    }

    companion object {
        @LayoutRes
        val layoutId = R.layout.item_view_redirect

        fun create(parent: ViewGroup): RedirectViewHolder {
            val binding = ItemViewRedirectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RedirectViewHolder(binding)
        }

        private fun onPlayStoreClick(
            fieldListener: FieldListener,
            redirection: RedirectionToApp,
            view: View
        ) {
            // Forwards the app's package name through onBirthDateChanged; the clicked view is not
            // used.
            fieldListener.onBirthDateChanged(redirection.packageName)
        }

        private fun onSwitzerlandClick(
            fieldListener: FieldListener,
            redirection: RedirectionToLink,
            view: View
        ) {
            fieldListener.onLastNameChanged(redirection.url)
        }
    }
}
