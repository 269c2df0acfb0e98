/*
 * Wires a search text field and a notification view to a SearchAddressListener. Pressing the
 * keyboard's Done action hides the keyboard, stops the loader, clears notifications and passes the
 * typed text to the listener. onDismiss marks a search as pending and shows the loader, and the
 * next edit to the text undoes both. onSearchCleared shows an error notification. The init block
 * attaches the listeners and the leading search icon once, at construction.
 */
package com.dornero.pickuppoint.ui.search

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat

import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.pickuppoint.R
import com.dornero.pickuppoint.databinding.SearchViewBinding
import com.garrinia.core.utils.KeyboardUtils
import com.garrinia.core.utils.ResourceUtils

internal class SearchAddressViewDelegate(
    private val binding: SearchViewBinding,
    private val listener: SearchAddressListener
) : SearchAddressDelegate {

    /**
     * Set only by onDismiss and cleared only by resetSearch, so ordinary typing leaves the
     * notifications alone unless onDismiss ran first.
     */
    private var pendingSearch = false

    init {
        bindListeners()
        setupSearchIcon()
    }

    override fun onDismiss() {
        pendingSearch = true
        binding.searchInputText.showLoader()
    }

    override fun onSearchCleared() {
        binding.notificationView.enqueueResource(R.string.checkout_errors_pickup_point_not_available_notification, NotificationType.ERROR, false)
    }

    private fun bindListeners() {
        // Typing again while a search is pending resets the search state
        binding.searchInputText.getEditText().addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (pendingSearch) {
                    resetSearch()
                    dismissResults()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Returning true consumes the Done action, and any other action returns false so the
        // field's default handling still runs.
        binding.searchInputText.getEditText().setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(v.context, v)

                // The state is reset before the listener is called, so the loader is hidden and
                // notifications are cleared even if the listener starts a new search.
                resetSearch()
                dismissResults()
                listener.onAddressSelected(v.text.toString())

                true
            } else {
                false
            }
        }
    }

    private fun createSearchIcon(): Drawable? {
        val iconSize = ResourceUtils.getPixelSize(binding.root.context, 18)

        val searchIcon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_search)
        // setCompoundDrawables uses the drawable's own bounds rather than its intrinsic size, so
        // the bounds are set here to a square. If the drawable is null, the field simply gets no
        // left icon.
        searchIcon?.setBounds(0, 0, iconSize, iconSize)
        return searchIcon
    }

    private fun resetSearch() {
        pendingSearch = false
        binding.searchInputText.hideLoader()
    }

    private fun dismissResults() {
        // Shared by the text watcher and the Done handler, and both call it after resetSearch.
        binding.notificationView.clearAll()
    }

    private fun setupSearchIcon() {
        val searchIcon = createSearchIcon()
        binding.searchInputText.getEditText().compoundDrawablePadding = ResourceUtils.getPixelSize(binding.root.context, 10)
        binding.searchInputText.getEditText().setCompoundDrawables(searchIcon, null, null, null)
    }
}
