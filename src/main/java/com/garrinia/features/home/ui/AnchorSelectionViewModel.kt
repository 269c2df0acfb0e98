/*
 * Lets observers share one selection stream keyed by anchor id: postSelection stores the latest id
 * and index pair, and each observeSelection call returns a new MediatorLiveData that forwards only
 * the indices posted for its own id.
 */
package com.garrinia.features.home.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A ViewModel to post and observe events on a specific anchors.
 */
class AnchorSelectionViewModel : ViewModel() {

    private val selection = MutableLiveData<Pair<Long, Int>>()

    fun observeSelection(anchorId: Long): LiveData<Int> =
        MediatorLiveData<Int>().also { mediatorSelection ->
            mediatorSelection.addSource(selection) { idToSelectedIndex ->
                if (anchorId == idToSelectedIndex.first) {
                    mediatorSelection.value = idToSelectedIndex.second
                }
            }
        }

    fun postSelection(anchorId: Long, selectedIndex: Int) {
        // postValue delivers on the main thread, and if pairs are posted faster than they are
        // delivered, only the last one reaches observers.
        selection.postValue(anchorId to selectedIndex)
    }
}
