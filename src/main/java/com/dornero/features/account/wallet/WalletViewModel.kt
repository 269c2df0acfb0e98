/*
 * Loads and deletes payment methods through the post-sales service, running each request on the io
 * scheduler and publishing states on the main scheduler through two LiveData streams. A local copy
 * of the loaded list lets a successful delete report whether any methods remain. Each subscription
 * joins the inherited disposables so it is disposed along with the view model.
 */
package com.dornero.features.account.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import io.reactivex.disposables.Disposable
import timber.log.Timber

class WalletViewModel(
    private val postSalesRetrofitService: PostSalesRetrofitService,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    private val mutablePaymentMethods = MutableLiveData<PaymentMethodsState>()
    val paymentMethods: LiveData<PaymentMethodsState>
        get() = mutablePaymentMethods

    private val mutableDeleteResult = MutableLiveData<PaymentDeleteState>()
    val deleteResult: LiveData<PaymentDeleteState>
        get() = mutableDeleteResult

    /**
     * Only onLoadSuccess fills this list and only onDeleteSuccess trims it; the paymentMethods
     * LiveData is not updated by deletes.
     */
    private val paymentMethodList = ArrayList<PaymentMethod>()

    fun loadPaymentMethods() {
        val disposable = postSalesRetrofitService.getPaymentMethods()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnSubscribe(::onLoadSubscribed)
            .subscribe(::onLoadSuccess, ::onLoadError)
        disposables.add(disposable)
    }

    /**
     * doOnSubscribe runs on the thread that called loadPaymentMethods, before observeOn applies,
     * and assigning value needs the main thread, so callers must be on the main thread.
     */
    private fun onLoadSubscribed(disposable: Disposable) {
        mutablePaymentMethods.value = PaymentMethodsState.PaymentMethodsLoading
    }

    private fun onLoadSuccess(list: List<PaymentMethod>) {
        // Clearing before the empty check means an empty response also drops entries from an
        // earlier load.
        paymentMethodList.clear()
        if (list.isEmpty()) {
            mutablePaymentMethods.value = PaymentMethodsState.PaymentMethodsEmpty
        } else {
            // Replaces the earlier entries, so calling loadPaymentMethods twice keeps only the
            // latest ones.
            paymentMethodList.addAll(list)
            mutablePaymentMethods.value = PaymentMethodsState.Success(list)
        }
    }

    /**
     * Only the load state changes; paymentMethodList keeps whatever the last successful load left
     * in it.
     */
    private fun onLoadError(throwable: Throwable) {
        Timber.e(throwable)
        mutablePaymentMethods.value = PaymentMethodsState.PaymentMethodsError
    }

    fun deletePaymentMethod(paymentId: String) {
        val disposable = postSalesRetrofitService.deletePaymentMethod(paymentId)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnSubscribe(::onDeleteSubscribed)
            .subscribe({ onDeleteSuccess(paymentId) }, ::onDeleteError)
        disposables.add(disposable)
    }

    /**
     * Same thread rule as onLoadSubscribed: deletePaymentMethod must be called on the main thread.
     */
    private fun onDeleteSubscribed(disposable: Disposable) {
        mutableDeleteResult.value = PaymentDeleteState.DeleteLoading
    }

    /**
     * With [a, b] loaded, deleting b leaves [a] and emits Success(b, false), then deleting a emits
     * Success(a, true). An id that is not in the list removes nothing, and if nothing was loaded
     * listEmpty is true.
     */
    private fun onDeleteSuccess(paymentId: String) {
        val deletedIndex = paymentMethodList.indexOfFirst { it.guid == paymentId }
        if (deletedIndex != -1) {
            paymentMethodList.removeAt(deletedIndex)
        }

        val listEmpty = paymentMethodList.isEmpty()

        mutableDeleteResult.value = PaymentDeleteState.Success(paymentId, listEmpty)
    }

    private fun onDeleteError(throwable: Throwable) {
        Timber.e(throwable)
        mutableDeleteResult.value = PaymentDeleteState.DeleteError
    }
}
