/*
 * Loads one order's detail through MemberService and reports progress as a LiveData of ViewState.
 * The state becomes Loading before the request, then Success with the order or Error. The fragment
 * observes state and calls fetchOrderDetail only when its params hold valid ids.
 */
package com.dornero.features.orders.detail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.ws.callbacks.orders.GetOrderDetailsCallback
import com.garrinia.ws.result.orders.OrderDetailResult
import com.garrinia.ws.service.MemberService

internal class OrderDetailViewModel(schedulers: SchedulersProvider) : SchedulersViewModel(schedulers) {

    private val mutableState: MutableLiveData<ViewState> = MutableLiveData()
    val state: LiveData<ViewState> = mutableState

    fun fetchOrderDetail(context: Context, orderDetailParams: OrderDetailParams) {
        // The callback's methods publish results with setValue, which LiveData only allows on the
        // main thread.
        val callback = object : GetOrderDetailsCallback(context) {
            override fun onOrderDetailRetrieved(orderDetail: OrderDetailResult.OrderDetail) {
                mutableState.setValue(ViewState.Success(orderDetail))
            }

            override fun onRequestError() {
                mutableState.setValue(ViewState.Error)
            }
        }

        // Set before the request starts, so observers always see Loading ahead of Success or
        // Error. This repeats on every call.
        mutableState.setValue(ViewState.Loading)
        MemberService.getOrderDetail(orderDetailParams.orderId, orderDetailParams.operationId, OrderDetailRequestable(context), callback)
    }

    /**
     * Loading and Error are singletons that the fragment matches directly. Success is a class that
     * carries the loaded order.
     */
    sealed class ViewState {
        object Loading : ViewState()
        class Success(val orderDetail: OrderDetailResult.OrderDetail) : ViewState()
        object Error : ViewState()
    }
}
