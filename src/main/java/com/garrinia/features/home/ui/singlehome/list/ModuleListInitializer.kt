/*
 * Sets up a module RecyclerView once the window's top inset is known, and again for every later
 * inset value. Each value from the inset stream goes to the subclass to set statusBarHeight.
 * initModuleList then builds the layout manager and decoration from that value and attaches the
 * adapter, and the caller's listener runs last. Subclasses supply the list, the adapter, the
 * offsets and the factories.
 */
package com.garrinia.features.home.ui.singlehome.list

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.core.utils.ViewInsetsHelper
import com.garrinia.core.utils.kotlinx.android.content.res.dpToPx
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.features.home.ui.singlehome.adapter.DelegatingAdapter
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

internal abstract class ModuleListInitializer {

    private val statusBarHeightProvider = ViewInsetsHelper()

    protected abstract fun getModuleList(): RecyclerView
    protected abstract fun getModuleAdapter(): DelegatingAdapter
    protected abstract fun applyFullBleedOffset(offset: Int)
    protected abstract fun applyDefaultOffset(offset: Int)
    protected abstract fun createItemDecoration(): RecyclerView.ItemDecoration
    protected abstract fun createLayoutManager(): RecyclerView.LayoutManager


    protected val context: Context get() = getModuleList().context

    /**
     * Stays 0 until the first inset arrives; ScrollStateListener compares scroll offsets against
     * it.
     */
    var statusBarHeight: Int = 0
        protected set


    private fun onStatusBarHeightChanged(
        bleedThroughNav: Boolean,
        recyclerViewPool: RecyclerView.RecycledViewPool?,
        initializationListener: () -> Unit,
        height: Int
    ) {
        // The offset must be applied before initModuleList, because both factories read
        // statusBarHeight.
        if (bleedThroughNav) {
            applyFullBleedOffset(height)
        } else {
            applyDefaultOffset(height)
        }

        initModuleList(getModuleList(), recyclerViewPool, initializationListener)
    }

    fun getPixelSizeWithOffset(size: Int, offset: Int): Int {
        // Only size goes through dpToPx; offset is added to the result unchanged.
        return context.resources.dpToPx(size) + offset
    }

    private fun initModuleList(
        moduleList: RecyclerView,
        recyclerViewPool: RecyclerView.RecycledViewPool?,
        initializationListener: () -> Unit
    ) {
        moduleList.apply {
            setHasFixedSize(false)
            setRecycledViewPool(recyclerViewPool)
            layoutManager = createLayoutManager()
            addItemDecoration(createItemDecoration())
            adapter = getModuleAdapter()
            // Setting itemAnimator to null turns off the add, remove and change animations.
            itemAnimator = null
        }

        initializationListener()
    }

    fun observeStatusBarHeight(
        bleedThroughNav: Boolean,
        recyclerViewPool: RecyclerView.RecycledViewPool?,
        disposables: CompositeDisposable,
        initializationListener: () -> Unit
    ) {
        // Errors are only logged, and the subscription is added to disposables so that clearing
        // them stops further updates.
        statusBarHeightProvider.windowInsetTop(getModuleList())
            .subscribe(
                { height -> onStatusBarHeightChanged(bleedThroughNav, recyclerViewPool, initializationListener, height) },
                { Timber.e(it) }
            ).addTo(disposables)
    }
}
