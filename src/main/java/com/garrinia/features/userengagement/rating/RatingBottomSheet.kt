/*
 * A bottom-sheet view that asks the user to rate the app. The constructor inflates the layout, has
 * the presenter injected, starts the sheet hidden, wires both buttons and attaches itself to the
 * presenter, in that order. show() expands the sheet and posts a hide after 20 seconds. Either
 * button hides the sheet at once, cancels that pending hide, tracks the click and sends a status
 * to the presenter: 0x1 for the rate button, which also opens the store or a browser, and 0x2 for
 * cancel.
 */
package com.garrinia.features.userengagement.rating

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garrinia.R
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.utils.TextSpanUtils
import com.garrinia.utils.UrlLauncher
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import java.util.concurrent.TimeUnit

internal class RatingBottomSheet : FrameLayout, RatingContract.View {

    private val handler = Handler()
    private val behavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Lazy so the lookup runs after the constructor has inflated the layout; behavior is built
     * from it.
     */
    private val container by lazy { findViewById<ConstraintLayout>(R.id.bottom_sheet_rating) }
    override fun getViewContext(): Context = context

    /**
     * Set by the injection call in the constructor, which must run before presenter.attachView.
     */
    lateinit var presenter: RatingPresenter

    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        FrameLayout.inflate(context, R.layout.bottom_sheet_rating, this)
        MemberComponentHolder.getOrCreateMemberComponent().injectRatingBottomSheet(this)

        behavior = BottomSheetBehavior.from(container)
        behavior.isHideable = true
        // With skipCollapsed, dragging the expanded sheet down goes straight to hidden.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN

        bindRateButton()
        bindCancelButton()
        presenter.attachView(this)
    }

    // Side margins for the sheet on large screens
    fun applyContainerMargins() {
        // Each side margin is the operation list margin, plus the extra-big margin only when the
        // home grid has more than one column. For example, 32 + 24 gives 56 px left and right; top
        // and bottom stay 0.
        if (ResourceUtils.isLargeScreen(context)) {
            val marginValue =
                if (resources.getInteger(R.integer.home_nb_columns) > 1)
                    resources.getDimension(R.dimen.margin_extrabig).toInt()
                else
                    0
            val margin = TextSpanUtils.getOperationListMargin(context) + marginValue
            val layoutParams = container.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.setMargins(margin, 0, margin, 0)
            container.layoutParams = layoutParams
        }
    }

    override fun show() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The pending hide shares the handler with the buttons, which clear it.
        handler.postDelayed(
            { behavior.state = BottomSheetBehavior.STATE_HIDDEN },
            autoDismissMillis
        )
    }

    override fun checkEligibility() = presenter.checkEligibility()

    fun bindRateButton() {
        val rateButton = findViewById<Button>(R.id.rate_button)
        rateButton.setOnClickListener {
            MixpanelEvent2.EventBuilder.clickEvent("I Love It")
                .track(context)
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
            // Without this, the auto-hide posted by show() would still run later.
            handler.removeCallbacksAndMessages(null)
            UrlLauncher.openPlayStoreOrBrowser(context)
            presenter.updateStatus(0x1)
        }
    }

    fun bindCancelButton() {
        val cancelButton = findViewById<Button>(R.id.cancel_button)
        cancelButton.setOnClickListener {
            MixpanelEvent2.EventBuilder.clickEvent("Not Really")
                .track(context)
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
            handler.removeCallbacksAndMessages(null)
            presenter.updateStatus(0x2)
        }
    }

    companion object {
        /**
         * 20 seconds, that is 20000 ms.
         */
        private val autoDismissMillis = TimeUnit.SECONDS.toMillis(20)

    }
}
