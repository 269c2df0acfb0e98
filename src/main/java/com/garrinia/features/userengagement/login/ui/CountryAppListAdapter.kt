/*
 * Shows one scrolling list with every country row before every app row, and sends a tap on either
 * kind of row to the matching callback. getItemCount adds the two list sizes. getItemViewType
 * picks a layout id by comparing the position with the country count, and onCreateViewHolder
 * builds the matching holder from that id. onBindViewHolder subtracts the country count to index
 * into the app list. Each app row gets its title and message string ids from one of three mapper
 * objects passed to App.on.
 */
package com.garrinia.features.userengagement.login.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornero.vpcore.app.App
import com.garrinia.features.countrylist.Country
import com.garrinia.features.userengagement.login.R
import com.garrinia.features.userengagement.login.databinding.AppRedirectionItemBinding
import com.garrinia.features.userengagement.login.databinding.CountrySpinnerItemBinding

class CountryAppListAdapter(
    private val countryList: List<Country>,
    private val appList: List<App>,
    private val onCountryClickListener: (Country) -> Unit,
    private val onAppClickListener: (App) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Example: 3 countries and 2 apps give 5 rows, with positions 0 to 2 showing countries and
        // positions 3 and 4 showing apps.
        return countryList.size + appList.size
    }

    // Countries come first, followed by the apps; the layout id doubles as the view type.
    override fun getItemViewType(position: Int): Int {
        return if (position < countryList.size) {
            R.layout.item_country
        } else {
            R.layout.item_app_redirection
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's type, fixed by the view type, decides which list is read; with 3 countries,
        // an app at position 4 reads appList[4 - 3], which is appList[1].
        when (holder) {
            is AppViewHolder -> holder.bind(appList[position - countryList.size], onAppClickListener)
            is CountryViewHolder -> holder.bind(countryList[position], onCountryClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than the app layout id falls back to a country holder.
            R.layout.item_app_redirection -> AppViewHolder(parent)
            else -> CountryViewHolder(parent)
        }
    }

    private class CountryViewHolder(private val binding: CountrySpinnerItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Inflates with attachToRoot false because RecyclerView attaches and detaches row views
         * itself.
         */
        constructor(parent: ViewGroup) : this(
            CountrySpinnerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        fun bind(country: Country, onClickListener: (Country) -> Unit) {

            binding.countrySpinnerImg.setImageResource(country.iconRes)
            binding.countrySpinnerLbl.setTranslatableRes(country.nameRes)

            // The listener is set again on every bind, so a recycled row reports the country it
            // now shows rather than the one it showed before.
            binding.root.setOnClickListener { onClickListener.invoke(country) }
        }
    }

    private class AppViewHolder(private val binding: AppRedirectionItemBinding) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            AppRedirectionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        fun bind(app: App, onClickListener: (App) -> Unit) {
            // The pair returned by app.on, given the three mappers below, is split into title and
            // message string resource ids.
            val (title, message) = app.on(PrivaliaLabelMapper, DorneroLabelMapper, VexLabelMapper)

            with(binding) {
                appRedirectionTitle.setText(title)
                appRedirectionMsg.setText(message)

                root.setOnClickListener { onClickListener.invoke(app) }
            }
        }

        /**
         * Each mapper ignores its flavor argument and returns a fixed pair of title and message
         * string ids.
         */
        private object PrivaliaLabelMapper : (App.FlagTypeB) -> Pair<Int, Int> {
            override fun invoke(flavor: App.FlagTypeB): Pair<Int, Int> {
                return R.string.mobile_prelogin_crosslogin_popin_privalia to R.string.mobile_prelogin_crosslogin_popin_redirection_text_privalia
            }
        }

        private object DorneroLabelMapper : (App.FlagTypeC) -> Pair<Int, Int> {
            override fun invoke(flavor: App.FlagTypeC): Pair<Int, Int> {
                return R.string.mobile_prelogin_crosslogin_popin_redirection_title_veepe to R.string.mobile_prelogin_crosslogin_popin_redirection_text_dornero
            }
        }

        private object VexLabelMapper : (App.BelgiumFlavor) -> Pair<Int, Int> {
            override fun invoke(flavor: App.BelgiumFlavor): Pair<Int, Int> {
                return R.string.mobile_prelogin_crosslogin_popin_redirection_title_vex to R.string.mobile_prelogin_crosslogin_popin_redirection_text_vex
            }
        }
    }
}
