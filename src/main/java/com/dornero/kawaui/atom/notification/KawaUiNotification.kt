/*
 * Shows text notifications one at a time in a card that slides down and fades in, stays for five
 * seconds, then slides back up, while later requests wait in a FIFO queue. Both enqueue methods
 * append a NotificationData; only the call that finds the queue holding that single item starts
 * the display, and each animation end removes the head and shows the next. The head of the queue
 * is the notification on screen, so it is removed only after its animation ends. The queue is
 * saved into the view's state bundle and replayed from its head on restore.
 */
package com.dornero.kawaui.atom.notification

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.dornero.kawaui.databinding.NotificationLayoutBinding
import com.dornero.kawaui.translation.Translations
import com.dornero.kawaui.utils.scaleForDensity
import java.util.ArrayDeque
import java.util.Queue

/**
 * Atom displaying queued notifications
 */
public class KawaUiNotification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.style.Widget_MaterialComponents_CardView
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Attached to this card at inflation; the setNotification* helpers write into these views.
     */
    private val binding = NotificationLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val notificationQueue: Queue<NotificationData> = ArrayDeque()
    /**
     * Built on first display and then reused, so the slide distance is the card height at that
     * moment; later height changes do not alter it.
     */
    private val notificationAnimator by lazy { createShowAnimator() }

    init {
        cardElevation = resources.scaleForDensity(2).toFloat()
        // INVISIBLE, unlike GONE, keeps the card laid out, so height is measured before the lazy
        // animator reads it.
        visibility = INVISIBLE
    }

    /**
     * Enqueue a notification and display it as soon as possible
     *
     * @param textRes - the notification text (must be a string resource)
     * @param notificationType - the notification type that should be displayed
     * @param showIcon - should the icon be shown
     */
    public fun enqueueResource(
        @StringRes textRes: Int,
        notificationType: NotificationType,
        showIcon: Boolean = true
    ) {
        val translation = Translations.translator.translate(context, textRes)
        enqueueNotification(translation, notificationType, showIcon)
    }

    /**
     * Enqueue a notification and display it as soon as possible
     *
     * Use this method to display dynamic text in your notification (for instance a count : 3 messages)
     *
     * @param text - the notification text
     * @param notificationType - the notification type that should be displayed
     * @param showIcon - should the icon be shown
     */
    @JvmOverloads
    public fun enqueueNotification(text: CharSequence, notificationType: NotificationType, showIcon: Boolean = true) {
        val data = NotificationData(text, notificationType, showIcon)
        notificationQueue.add(data)
        val startsQueue = notificationQueue.isSingleItem()
        post {
            // Only the item that made the queue non-empty starts the animator; later items wait
            // for hideAndAdvance. The size is read at enqueue time, so two items added in one
            // frame still start exactly once.
            if (startsQueue)
                displayNotification(data)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            // Copied head first, so the notification showing at save time is replayed from the
            // start after restore.
            putParcelableArrayList(QUEUE_STATE, ArrayList(notificationQueue))
            putParcelable(SUPER_STATE, super.onSaveInstanceState())
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }

        restoreQueue(state)

        val superState = state.getParcelable<Parcelable>(SUPER_STATE)
        super.onRestoreInstanceState(superState)
    }

    private fun restoreQueue(bundle: Bundle) {
        // A missing list changes nothing. Restored items are appended after any already queued,
        // and the head is shown on a later loop pass if the queue is still non-empty then.
        bundle.getParcelableArrayList<NotificationData>(QUEUE_STATE)?.let {
            notificationQueue.addAll(it)

            post {
                if (notificationQueue.isNotEmpty()) {
                    val notificationData = notificationQueue.first()
                    displayNotification(notificationData)
                }
            }
        }
    }

    @VisibleForTesting
    internal fun createShowAnimator(): Animator {
        val enterAnimator = createEnterAnimator()
        val exitAnimator = createExitAnimator()

        val animatorSet = AnimatorSet()
        // Enter runs, then exit; one cycle takes 500 ms + 5000 ms hold + 500 ms = 6 s, and its end
        // calls hideAndAdvance.
        animatorSet.play(enterAnimator).before(exitAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) = hideAndAdvance()
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        return animatorSet
    }

    @VisibleForTesting
    internal fun displayNotification(data: NotificationData) {
        setNotificationUI(data)
        // setNotificationUI runs first so the card is visible and filled before the enter
        // animation starts; starting again restarts the one shared set.
        notificationAnimator.start()
    }

    private fun setNotificationUI(data: NotificationData) {
        visibility = VISIBLE
        setNotificationText(data.text)
        setNotificationTypeAppearance(data.notificationType)
        setIconVisible(data.showIcon)
    }

    private fun hideAndAdvance() {
        visibility = INVISIBLE
        // Removes the finished head; on an empty queue, as after clearAll, poll returns null and
        // nothing follows.
        notificationQueue.poll()
        // Posted so the next start happens after this end callback has returned, not inside it.
        post { showNextQueued() }
    }

    private fun showNextQueued() {
        // The head is read, not removed; it leaves the queue only when its own animation ends.
        if (notificationQueue.isNotEmpty()) {
            val notificationData = notificationQueue.first()
            displayNotification(notificationData)
        }
    }

    private fun setNotificationText(text: CharSequence) {
        binding.notificationText.text = text
    }

    private fun setIconVisible(visible: Boolean) {
        binding.notificationIcon.isVisible = visible
    }

    private fun setNotificationTypeAppearance(notificationType: NotificationType) {
        binding.notificationContainer.background = ContextCompat.getDrawable(context, notificationType.iconBackground)
        binding.notificationText.setTextColor(ContextCompat.getColor(context, notificationType.color))
        binding.notificationIcon.setImageResource(notificationType.icon)
    }

    @VisibleForTesting
    internal fun createEnterAnimator(): Animator {
        // Starts one card height above the resting place: a height of 120 px means translationY
        // goes from -120 to 0 while alpha goes from 0 to 1, both over 500 ms.
        val translationY = ObjectAnimator.ofFloat(this, TRANSLATION_Y, -height.toFloat(), 0f).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
        }

        val alpha = ObjectAnimator.ofFloat(this, ALPHA, 0f, 1f).apply {
            duration = translationY.duration
            interpolator = DecelerateInterpolator()
        }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translationY, alpha)
        return animatorSet
    }

    @VisibleForTesting
    internal fun createExitAnimator(): Animator {
        val translationY = ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0f, -height.toFloat()).apply {
            duration = 500
            interpolator = AccelerateInterpolator()
        }

        val alpha = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0f).apply {
            duration = translationY.duration
            interpolator = AccelerateInterpolator()
        }

        val animatorSet = AnimatorSet()
        // after(5000) delays the slide-up by 5000 ms, holding the card fully shown; alpha fades
        // alongside it.
        animatorSet.play(translationY).with(alpha).after(5000)
        return animatorSet
    }

    /**
     * Clear the whole notification queue, the current displayed notification will be
     * hidden as soon as possible.
     *
     * <code>notification.clearAll()</code>
     *
     */
    public fun clearAll() {
        // The queue is emptied first so that, when end() fires onAnimationEnd on a running set,
        // hideAndAdvance finds nothing to show and the card just hides.
        notificationQueue.clear()
        notificationAnimator.end()
    }

    /**
     * True for exactly one element.
     */
    private fun <T> Queue<T>.isSingleItem() = size == 1

    private companion object {
        const val SUPER_STATE: String = "SUPER_STATE"
        const val QUEUE_STATE: String = "QUEUE_STATE"
    }
}
