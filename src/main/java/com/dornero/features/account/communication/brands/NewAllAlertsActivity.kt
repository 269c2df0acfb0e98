/*
 * Shows the user's brand alerts in a list where any row can be removed. onCreate reads the brand
 * names from the intent and loads them into an activity-scoped BrandAlertsViewModel. It routes the
 * adapter's delete clicks to that view model and observes its LiveData, pushing each new list back
 * to the adapter. Callers should open the screen through createIntent so the extra is stored under
 * the expected key.
 */
package com.dornero.features.account.communication.brands

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.features.account.R
import com.dornero.features.account.databinding.NewActivityAllAlertsBinding
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.features.base.ToolbarBaseActivity

class NewAllAlertsActivity : ToolbarBaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val adapter = BrandAlertsAdapter()
        val viewModel = activityViewModel(BrandAlertsViewModel::class.java)

        val binding = NewActivityAllAlertsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        showToolbarTitle(getLocalizedString(R.string.mobile_menu_alerts_title_parameters_alerts_t2))

        // A missing extra gives an empty list instead of a crash.
        val activityData = intent.getParcelableExtra<AllAlertsActivityData?>(activityDataExtraKey)
        // This runs on every onCreate, so a recreated activity reloads the names from the intent
        // and loses earlier removals.
        viewModel.loadBrands(activityData?.brands ?: ArrayList())

        adapter.deleteListener = viewModel::removeBrandById

        // The observer is tied to the activity's lifecycle, so list updates reach the adapter only
        // while the activity is active.
        viewModel.brandsLiveData.observe(this) {
            adapter.submitItems(it)
        }

        binding.apply {
            recyclerViewBrands.addItemDecoration(DividerItemDecoration(this@NewAllAlertsActivity, DividerItemDecoration.VERTICAL))
            recyclerViewBrands.layoutManager = LinearLayoutManager(this@NewAllAlertsActivity)
            recyclerViewBrands.adapter = adapter
        }
    }

    companion object {
        private val activityClassName = NewAllAlertsActivity::class.java.name
        /**
         * The class name is used as a prefix so this key does not clash with other extras in the
         * intent.
         */
        private val activityDataExtraKey = "$activityClassName:ACTIVITY_DATA"

        @JvmStatic
        fun createIntent(context: Context, allAlertsActivityData: AllAlertsActivityData): Intent {
            return Intent(context, NewAllAlertsActivity::class.java).apply {
                putExtra(activityDataExtraKey, allAlertsActivityData)
            }
        }
    }
}
