package com.garrinia.features.home.ui.singlehome.oneday

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.dornero.router.features.flashsales.SalesFlowType
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.business.operations.OperationNavigator
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.features.home.ui.HomesComponentImpl
import com.garrinia.features.product.onepage.HomeBannerMapper
import com.garrinia.tracking.mixpanel.PageSource
import javax.inject.Inject

/**
 * The "one day" sales list that HomeNavigator.openOneDayHome opens (OneDayActivityLink): the sales
 * of the default home's one-day module, each opening its sale. The first commit lacks this
 * screen; it is written from its callers (OneDayActivityNameMapper, HomesComponent and its
 * injector).
 */
class OneDayListActivity : ToolbarBaseActivity() {

    @Inject
    lateinit var productOnePage: HomeBannerMapper

    @Inject
    lateinit var operationNavigator: OperationNavigator

    override fun injectMembers() {
        HomesComponentImpl.builder()
            .memberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .activity(this)
            .build()
            .injectOneDayListActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val operations = productOnePage.loadOperations()
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, operations.map { it.fullName })
            setOnItemClickListener { _, _, position, _ ->
                operationNavigator.navigateToOperation(
                    this@OneDayListActivity,
                    operations[position],
                    SalesFlowType.EmptyFlow,
                    PageSource.Homepage.label
                )
            }
        })
    }
}
