/*
 * Shows one shared cart countdown as text in any number of views. A single process-wide state
 * object holds the remaining seconds and lowers them once a second on a Handler. Each attached
 * CartTimer observes that value and shows an optional prefix followed by the elapsed-time text.
 * Callers start or reset the countdown through updateRemaining.
 */
package com.garrinia.ui.cart

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.format.DateUtils
import android.util.AttributeSet
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.ui.common.R
import com.garrinia.utils.ResourceStrings
import java.util.concurrent.TimeUnit

/**
 * Override of an AppCompatTextView to display a timer for a given time
 * Uses [CartTimerState.remainingSeconds] to set time remaining
 */
class CartTimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle), Observer<Long?> {

    private var prefix = ""

    /**
     * Reused for every format call, so a tick doesn't allocate a new builder.
     */
    private val timeBuilder = StringBuilder(8)
    init {
        applyAttributes(attrs)
        onChanged(CartTimerState.remainingSeconds.value)
    }

    @SuppressLint("SetTextI18n")
    override fun onChanged(remaining: Long?) {
        // Reads the shared state's current value, not the argument; with 125 seconds the text is
        // the prefix plus "2:05".
        val remainingSeconds = CartTimerState.remainingSeconds.value
        // A null value yields a null time, so the text becomes the prefix alone.
        // Negative seconds are clamped to zero, so an expired cart shows 0:00 rather than a
        // negative time.
        val time = if (remainingSeconds == null) null else DateUtils.formatElapsedTime(timeBuilder, remainingSeconds.coerceAtLeast(0L))
        text = prefix + (time ?: "")
    }

    @CallSuper
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observed without a lifecycle owner, so the matching removal on detach is what stops the
        // shared state from holding this view.
        CartTimerState.remainingSeconds.observeForever(this)
    }

    @CallSuper
    override fun onDetachedFromWindow() {
        CartTimerState.remainingSeconds.removeObserver(this)
        super.onDetachedFromWindow()
    }

    fun setTextToConcatenate(@StringRes textResId: Int) {
        // A zero id, which is the attribute default, keeps the current prefix; a new prefix
        // appears only on the next update.
        if (textResId != 0) {
            prefix = ResourceStrings.getStringById(textResId, context) + " "
        }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CartTimer)
        setTextToConcatenate(a.getResourceId(R.styleable.CartTimer_textToConcatenate, 0))
        a.recycle()
    }

    object CartTimerState {
        val remainingSeconds: SingleLiveEvent<Long> = SingleLiveEvent()
        val remainingSecondsLiveData: LiveData<Long> = remainingSeconds
        private val handler = Handler()
        private val tickRunnable by lazy {
            // Each run subtracts one second and reposts itself while the value is not negative, so
            // from 2 the values go 2, 1, 0, -1 and then it stops.
            Runnable {
                val current = remainingSeconds.value
                if (current != null && current >= 0) {
                    remainingSeconds.value = current - TimeUnit.MILLISECONDS.toSeconds(DateUtils.SECOND_IN_MILLIS)
                    startTicking()
                }
            }
        }

        private fun startTicking() {
            handler.postDelayed(tickRunnable, DateUtils.SECOND_IN_MILLIS)
        }

        @JvmStatic
        fun updateRemaining(remainingSeconds: Long, ignoreCurrent: Boolean) {
            val current = CartTimerState.remainingSeconds.value ?: 0L
            // A new value is taken only when the countdown has ended or ignoreCurrent is set; a
            // missing value counts as 0, so before the first value only ignoreCurrent starts it.
            if (current < 0 || ignoreCurrent) {
                handler.removeCallbacks(tickRunnable)
                CartTimerState.remainingSeconds.postValue(remainingSeconds)
                if (remainingSeconds >= 0) {
                    startTicking()
                }
            }
        }
    }
}
