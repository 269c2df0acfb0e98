/*
 * Renders countdown banner items in the home list: each view holder shows the banner's message and
 * image and runs a CountDownTimer that rewrites a countdown label once per second until the
 * banner's end date. onBindViewHolder casts the item and holder and calls bind, which stores the
 * item and restarts the timer. onViewRecycled cancels the timer so a holder returned to the pool
 * stops updating. Clicks pass the currently bound item to the listener given to the constructor.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.CountdownBannerView
import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.list.ListItemHelper
import com.garrinia.utils.media.loadImage
import java.util.Date

class CountdownBannerAdapterDelegate(
    private val bannerClickListener: (HomeModuleItem) -> Unit
) : AdapterDelegate<DisplayableItem> {

    override fun getItemViewType(): Int = HomeModuleType.COUNTDOWN_BANNER.layoutRes

    /**
     * Compares whole items with ==, so the result follows CountdownBannerView's equals and no
     * separate id is involved.
     */
    override fun areItemsTheSame(newItem: DisplayableItem, oldItem: DisplayableItem) =
        newItem == oldItem

    override fun isForViewType(item: DisplayableItem): Boolean = item is CountdownBannerView

    override fun onCreateViewHolder(parent: ViewGroup): CountdownBannerViewHolder =
        CountdownBannerViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_countdown_banner, parent, false)
        )

    override fun onBindViewHolder(
        item: DisplayableItem,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        // Both casts are unchecked: the item must be a CountdownBannerView and the holder one made
        // by this delegate, or a ClassCastException is thrown.
        val module = item as CountdownBannerView
        val countdownHolder = holder as CountdownBannerViewHolder
        countdownHolder.bind(module)
        ListItemHelper.setFullSpan(countdownHolder.itemView, false)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? CountdownBannerViewHolder)?.cancelTimer()
    }

    inner class CountdownBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView: ImageView = itemView.findViewById(R.id.item_countdown_banner_image)
        private val messageText: TextView =
            itemView.findViewById(R.id.item_countdown_banner_message_text)
        private val countText: TextView = itemView.findViewById(R.id.item_countdown_banner_count_text)

        private lateinit var countdownBannerView: CountdownBannerView
        private var countDownTimer: CountDownTimer? = null

        init {
            // Registered once per holder. The lambda reads countdownBannerView at click time, so
            // it reports whichever item was bound last and needs bind to have run first.
            itemView.setOnClickListener { bannerClickListener(countdownBannerView) }
        }

        fun bind(countdownBannerView: CountdownBannerView) {
            this.countdownBannerView = countdownBannerView
            messageText.text = countdownBannerView.message
            imageView.loadImage(countdownBannerView.bannerViewHolder.imageUrl)
            startCountdown()
        }

        fun cancelTimer() {
            countDownTimer?.cancel()
            countDownTimer = null
        }

        fun startCountdown() {
            // Cancelling first means a rebound holder never leaves an old timer writing into the
            // same countText.
            countDownTimer?.cancel()
            // This is negative once the end date has passed, which also lands in the expired
            // branch.
            val millisRemaining = countdownBannerView.endDate.time - Date().time
            // Less than a second left: show the expired text without starting a timer
            if (millisRemaining <= 1000) {
                countText.text = "0j - 00 : 00 : 00"
                countDownTimer = null
            } else {
                // Ticks every 1000 ms; a tick with 90,061,000 ms left shows "1j - 01:01:01".
                countDownTimer = object : CountDownTimer(millisRemaining, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        countText.text = formatCountdownText(millisUntilFinished)
                    }

                    override fun onFinish() {
                        countText.text = "0j - 00 : 00 : 00"
                    }
                }.start()
            }
        }
    }
}
