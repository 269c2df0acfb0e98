/*
 * Backs the delivery address form with city lookups by zip code and with tax-code reads and
 * writes. fetchCities keeps its subscription in the ViewModel's own disposable set and publishes
 * city names through the cities LiveData. fetchTaxCode and saveTaxCode instead hand their streams
 * to the caller, who subscribes and owns the subscription. All three move network work to the io
 * scheduler and deliver results on the Android main thread.
 */
package com.garrinia.features.purchase.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrinia.business.cart.CartHelper
import com.garrinia.business.cart.validators.CartFormValidator.AddressFormValidator
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.features.purchase.network.service.CitiesService
import com.garrinia.features.purchase.network.service.TaxCodeService
import com.garrinia.vpcore.tracking.CrashReporter
import com.garrinia.ws.result.address.GetCitiesByZipCodeResult
import com.garrinia.ws.result.cart.GetTaxCodeResult
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DeliveryAddressViewModel(
    private val citiesService: CitiesService,
    private val taxCodeService: TaxCodeService,
    private val cartId: Int,
    private val errorTracking: CrashReporter
) : ViewModel() {

    private val disposables: CompositeDisposable = CompositeDisposable()
    private val mutableCities: MutableLiveData<List<String>> = MutableLiveData()
    val cities: LiveData<List<String>> = mutableCities

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun fetchCities(zipCode: String) {
        // An invalid zip code sends no request and leaves the last published city list unchanged.
        if (AddressFormValidator.isValidZipCode(zipCode)) {
            val cartIdentifier = CartHelper.getCartIdentifier(cartId)
            // doOnError logs the failure before onErrorReturn replaces it with an empty list, so
            // observers of cities see an empty list rather than an error. Because observeOn comes
            // before map, toCityList also runs on the main thread.
            citiesService.getCitiesByZipCode(cartIdentifier, zipCode, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this@DeliveryAddressViewModel::toCityList)
                .doOnError(errorTracking::logException)
                .onErrorReturn(this@DeliveryAddressViewModel::emptyCitiesOnError)
                .subscribe(this@DeliveryAddressViewModel::postCities, errorTracking::logException)
                .addTo(disposables)
        }
    }

    /**
     * Nothing runs until the caller subscribes, and a null tax code in the response is emitted as
     * an empty string.
     */
    fun fetchTaxCode(): Single<String> {
        return taxCodeService.taxCode
            .map(this@DeliveryAddressViewModel::extractTaxCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun saveTaxCode(taxCode: String): Completable {
        return taxCodeService.setTaxCode(taxCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun toCityList(result: GetCitiesByZipCodeResult): List<String> {
        val cities = result.cities
        // A successful response with a null cities array still publishes an empty list.
        return cities?.toList() ?: emptyList()
    }

    private fun emptyCitiesOnError(error: Throwable): List<String> {
        return emptyList()
    }

    private fun postCities(list: List<String>) {
        mutableCities.value = list
    }

    private fun extractTaxCode(it: GetTaxCodeResult): String {
        return it.taxCode ?: ""
    }
}
