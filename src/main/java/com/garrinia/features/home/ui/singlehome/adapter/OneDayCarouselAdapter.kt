/*
 * Feeds a looping carousel: one OneDayModuleView holds a list of banners, and positions are
 * wrapped so that list repeats across up to a million rows. Each cycle shows the banners followed
 * by the module itself, which the carousel and retry delegates render according to view type. New
 * modules go through enqueue, which diffs the new banners against the current ones and then
 * commits them. Clicks from both delegates reach a weakly held OneDayClickListener.
 */
package com.garrinia.features.home.ui.singlehome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.model.OneDayModuleView
import com.garrinia.features.home.presentation.model.SaleBannerView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.singlehome.adapterdelegate.CarouselDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.RetryDelegate
import java.lang.ref.WeakReference
import java.util.ArrayDeque

class OneDayCarouselAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // A weak ref to the listener to avoid leaks
    private var listenerRef: WeakReference<OneDayClickListener>? = null

    private val delegateManager = AdapterDelegateManager<DisplayableItem>()
    /**
     * Both click lambdas read listenerRef at click time, so a listener set later is picked up, and
     * a cleared reference simply drops the click.
     */
    private val onItemClick: (SaleBannerView) -> Unit = { item ->
        listenerRef?.get()?.onItemClicked(item)
    }

    private val onRetryClick: () -> Unit = { listenerRef?.get()?.onRetryClicked() }

    var currentItem: OneDayModuleView? = null
    /**
     * New modules are pushed to the front, so the first element is always the newest one.
     */
    private val pendingItems = ArrayDeque<OneDayModuleView>()

    init {
        setHasStableIds(true)

        val layoutInflater = LayoutInflater.from(context)
        delegateManager.addDelegate(CarouselDelegate(layoutInflater, onItemClick))
        delegateManager.addDelegate(RetryDelegate(layoutInflater, onRetryClick))
    }

    /**
     * It enqueues new data; the diff is computed right away only when no other item is pending.
     */
    fun enqueue(newItem: OneDayModuleView) {
        pendingItems.push(newItem)
        // A second pending module stays in the deque; applyDiff picks it up after the current
        // commit.
        if (pendingItems.size > 1) return

        computeDiff(newItem)
    }

    /**
     * It returns a really high number of items to create an "infinite" feeling when scrolling
     */
    override fun getItemCount(): Int {
        // No current module or no banners gives zero rows, which hides the retry entry as well.
        return if (currentItem?.banners.isNullOrEmpty()) 0 else 1_000_000
    }

    override fun getItemId(position: Int): Long {
        return itemAt(position, currentItem)?.itemId ?: RecyclerView.NO_ID
    }

    override fun getItemViewType(position: Int): Int {
        // -1 is returned only when there is no current module.
        return itemAt(position, currentItem)?.let { delegateManager.getItemViewType(it) } ?: -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        itemAt(position, currentItem)?.let { delegateManager.onBindViewHolder(it, position, holder) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    /**
     * It updates the content when is completed
     */
    private fun applyDiff(item: OneDayModuleView, diff: DiffUtil.DiffResult) {
        pendingItems.remove(item)
        commitItem(item, diff)

        // Only the most recently pushed pending item is kept, the others are dropped
        if (pendingItems.isNotEmpty()) {
            val pending: OneDayModuleView = pendingItems.removeFirst()
            pendingItems.clear()
            enqueue(pending)
        }
    }

    private fun computeDiff(item: OneDayModuleView) {
        // The old banners are copied, so the diff compares against a snapshot rather than the list
        // held by the module being replaced.
        val oldItems = currentItem?.banners?.let { ArrayList(it) } ?: emptyList()
        val diff = DiffUtil.calculateDiff(OneDayDiffCallback(item.banners, oldItems))
        applyDiff(item, diff)
    }

    /**
     * It updates the current item, after the Diff computation is completed
     */
    private fun commitItem(item: OneDayModuleView, diff: DiffUtil.DiffResult) {
        currentItem = item
        diff.dispatchUpdatesTo(this)
    }

    private fun wrapPosition(position: Int, item: OneDayModuleView): Int {
        // With 3 banners, positions cycle over 4 slots: 7 % 4 = 3, which is past the last banner.
        return position % (item.banners.size + 1)
    }

    private fun itemAt(position: Int, item: OneDayModuleView?): DisplayableItem? {
        item ?: return null
        // Slots 0 to size-1 map to a banner, and the last slot maps to the module itself; with 3
        // banners, position 7 yields the module and position 5 yields banners[1].
        return position.let { wrapPosition(it, item) }
            .let { if (it in item.banners.indices) item.banners[it] else item }
    }

    fun setListener(listener: OneDayClickListener?) {
        // The previous reference is replaced; passing null stores a reference to nothing, so
        // clicks are then ignored.
        this.listenerRef = WeakReference(listener)
    }

    interface OneDayClickListener {
        fun onItemClicked(item: HomeModuleItem)
        fun onRetryClicked()
    }

    /**
     * Matches rows by itemId and compares contents with equals; the constructor takes the new list
     * first.
     */
    inner class OneDayDiffCallback(
        private val newItems: List<DisplayableItem>,
        private val oldItems: List<DisplayableItem>
    ) : DiffUtil.Callback() {
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newItems[newItemPosition] == oldItems[oldItemPosition]
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newItems[newItemPosition].itemId == oldItems[oldItemPosition].itemId
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }
    }
}
