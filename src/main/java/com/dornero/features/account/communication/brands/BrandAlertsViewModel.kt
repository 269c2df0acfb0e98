/*
 * Holds the brand alert rows as LiveData. It builds the rows from brand names and drops rows by id
 * when they are deleted.
 */
package com.dornero.features.account.communication.brands

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BrandAlertsViewModel : ViewModel() {

    private val mutableBrands: MutableLiveData<List<BrandListItem>> = MutableLiveData()

    val brandsLiveData: LiveData<List<BrandListItem>> = mutableBrands

    init {
        // The list starts empty, so observers receive an empty list instead of null before any
        // brands are loaded.
        mutableBrands.value = listOf()
    }

    fun removeBrandById(id: Int) {
        // Removes every row with a matching id. An unknown id leaves the rows unchanged but still
        // republishes the list.
        val newList = mutableBrands.value?.filterNot { it.brandId == id }
        mutableBrands.value = newList
    }

    fun loadBrands(brandAlerts: List<String>) {
        val newList = brandAlerts.mapIndexed { index, name ->
            BrandListItem(brandId = index, brandName = name, selected = false)
        }
        mutableBrands.value = newList
    }
}
