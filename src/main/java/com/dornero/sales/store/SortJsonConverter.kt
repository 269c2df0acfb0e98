/*
 * Converts Sort lists to and from JSON with the injected Gson; parseSorts passes null through as
 * null, and parseSortList uses a TypeToken so elements parse as Sort.
 */
package com.dornero.sales.store

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornero.flashsales.core.entity.Sort

class SortJsonConverter(private val gson: Gson) {

    fun toJson(sortList: List<Sort?>): String = gson.toJson(sortList)

    fun parseSorts(singleSortJsonString: String?): List<Sort>? {
        return singleSortJsonString?.let { parseSortList(it) }
    }

    fun parseSortList(jsonString: String): List<Sort> {
        val listType = object : TypeToken<List<Sort>>() {}.type
        return gson.fromJson(jsonString, listType)
    }
}
