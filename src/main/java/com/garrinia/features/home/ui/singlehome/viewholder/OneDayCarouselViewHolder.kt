/*
 * Hosts a horizontally scrolling carousel of one-day sales inside an item of a parent list. The
 * holder creates one adapter for its whole lifetime. bindModule attaches that adapter, queues the
 * module's data and then calls bindListener, which wires the listener, the smooth scroller and
 * auto-scroll. The listener is held only weakly, so refresh can repeat that wiring later while it
 * is still reachable. unbind detaches the listener and scroller and releases the list.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.OneDayModuleView
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.adapter.OneDayCarouselAdapter
import com.garrinia.features.home.ui.singlehome.adapter.OneDayCarouselAdapter.OneDayClickListener
import com.garrinia.features.home.ui.singlehome.oneday.OneDayRecyclerView
import com.garrinia.features.home.ui.singlehome.oneday.SlowScrollLinearLayoutManager
import java.lang.ref.WeakReference

/**
 * A `ViewHolder` showing the one-day sales carousel in a [OneDayRecyclerView].
 */
class OneDayCarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val oneDayList: OneDayRecyclerView = itemView.findViewById(R.id.one_day_list)
    private val adapter: OneDayCarouselAdapter = OneDayCarouselAdapter(itemView.context)

    /**
     * Held weakly so the holder does not keep the listener alive. refresh reads it back and passes
     * null if it has been collected or if bindModule never ran.
     */
    private var clickListenerRef: WeakReference<OneDayClickListener>? = null

    init {
        oneDayList.setHasFixedSize(true)
        oneDayList.layoutManager = SlowScrollLinearLayoutManager(itemView.context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
    }

    fun bindModule(
        module: OneDayModuleView,
        listener: OneDayClickListener?
    ) {
        clickListenerRef = WeakReference(listener)
        oneDayList.adapter = adapter
        adapter.enqueue(module)
        bindListener(listener)
    }

    fun bindListener(listener: OneDayClickListener?) {
        adapter.setListener(listener)
        (oneDayList.layoutManager as SlowScrollLinearLayoutManager)
            .setSmoothScroller(SlowScrollLinearLayoutManager.CenterSmoothScroller(itemView.context))

        oneDayList.startAutoScroll(R.layout.one_day_see_all_item_view)
    }

    fun refresh() {
        // While an animation runs, this returns without rewiring, so the current scroller and
        // auto-scroll stay in place.
        if (oneDayList.isAnimationRunning) {
            return
        }
        bindListener(clickListenerRef?.get())
    }

    fun unbind() {
        // Only bindModule sets the adapter, so unbind does nothing on a holder that was never
        // bound.
        if (oneDayList.adapter != null) {
            adapter.setListener(null)
            (oneDayList.layoutManager as SlowScrollLinearLayoutManager)
                .setSmoothScroller(null)
            oneDayList.release()
        }
    }
}
