/*
 * Shows a brand alert button inside a ConstraintLayout and keeps its label and enabled state in
 * step with the brand's subscription state. The constructor injects the alerts repository, reads
 * the landscape attribute and inflates one of two layouts, starting hidden. bindAlertButton
 * observes the store's subscribable flag on the io scheduler and maps it, with the caller's
 * isAlerted, to a status, and wires clicks to subscribeToAlert. A successful subscription records
 * the alert in the store and moves the status to subscribed. Detaching clears the Rx subscriptions
 * and cancels tagged requests.
 */
package com.garrinia.features.product.brandalert

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornero.kawaui.atom.button.KawaUiButton
import com.garrinia.R
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.request.RequestsManager
import com.garrinia.datasource.OperationAlertStore
import com.garrinia.features.alerts.AlertsRepository
import com.garrinia.features.shared.WaitDialog
import com.garrinia.utils.ResourceStrings
import com.garrinia.ws.volley.Requestable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class BrandAlertView : ConstraintLayout, Requestable {

    private val alertButton by lazy { findViewById<KawaUiButton>(R.id.alert_button) }
    private val alertTitle by lazy { findViewById<TextView>(R.id.alert_title) }

    private val disposables = CompositeDisposable()

    @Inject
    lateinit var alertsManager: AlertsRepository

    private var isProductLandscape: Boolean = false

    /**
     * Each assignment restyles the button. Subscribable gives the add-alert text and enables it;
     * subscribed gives the done text and disables it. Any other value maps to null, so the elvis
     * branch sets the view to GONE.
     */
    var status: Int = STATUS_NONE
        private set(value) {
            field = value

            when (value) {
                STATUS_SUBSCRIBABLE_VISIBLE -> R.string.mobile_sales_catalog_button_add_alert to true
                STATUS_SUBSCRIBED -> R.string.mobile_sales_catalog_button_create_alert_done to false
                else -> null
            }?.apply {
                alertButton.isEnabled = this.second
                alertButton.text = ResourceStrings.getStringById(this.first, context)
            } ?: run {
                visibility = View.GONE
            }
        }
    
    /**
     * For example, alerted but not subscribable gives 2. Subscribable gives 1 whatever isAlerted
     * is. Both false gives 0.
     */
    fun computeStatus(isSubscribable: Boolean, isAlerted: Boolean): Int {
        return when {
            isAlerted && !isSubscribable -> STATUS_SUBSCRIBED
            isSubscribable -> STATUS_SUBSCRIBABLE_VISIBLE
            else -> STATUS_NONE
        }
    }
    
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Injection runs first so alertsManager is set before any click. The attributes must be read
     * before inflating, because inflateLayout picks its layout from isProductLandscape.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        DaggerBrandAlertViewComponent.builder()
            .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .build()
            .inject(this@BrandAlertView)

        readStyledAttributes(attrs)
        inflateLayout()
    }

    fun inflateLayout() {
        if (isProductLandscape) {
            inflate(context, R.layout.view_brand_alert_product_landscape, this)
        } else {
            inflate(context, R.layout.view_brand_alert, this)
        }

        // The view starts GONE, and the status setter only ever hides it.
        visibility = View.GONE
    }

    fun readStyledAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BrandAlertView, 0, 0)
        typedArray.apply {
            isProductLandscape = getBoolean(R.styleable.BrandAlertView_isProductLandscape, false)

            // recycle releases the TypedArray once the one boolean has been read.
            recycle()
        }
    }

    /**
     * The wait dialog is shown on subscribe and hidden in doFinally, on both success and error.
     * Only result 1 changes state; other results are ignored, and errors are only logged.
     */
    fun subscribeToAlert(brandId: Int, listener: BrandAlertListener?) {
        val subscribeDisposable = alertsManager
            .setParticipationReminder(brandId)
            .doOnSubscribe { WaitDialog.showDelayed(context) }
            .doFinally { WaitDialog.hide() }
            .subscribe(
                { response ->
                    if (response.result == 1) {
                        OperationAlertStore.setOperationAlert(brandId, true)
                        listener?.onAlertSet()

                        status = STATUS_SUBSCRIBED
                        OperationAlertStore.deleteSubscribableBrand(brandId)
                    }
                },
                { Timber.e(it) }
            )

        disposables.add(subscribeDisposable)
    }

    /**
     * Every call adds one more store subscription to the composite, and these stay live until
     * detach. It also replaces the click listener, so a click uses the latest brandId and
     * listener.
     */
    fun bindAlertButton(brandId: Int, isAlerted: Boolean, listener: BrandAlertListener?) {
        val disposable = OperationAlertStore
            .observeBrandSubscription(brandId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    status = computeStatus(it, isAlerted)
                },
                { Timber.e(it) }
            )

        disposables.add(disposable)

        alertButton.setOnClickListener {
            subscribeToAlert(brandId, listener)
        }
    }

    override fun getRequestContext(): Context = context

    /**
     * The tag is the class name, so it is the same for every instance.
     */
    override fun getRequestTag(): String = BrandAlertView::class.java.name

    override fun onDetachedFromWindow() {
        // clear disposes the current subscriptions but keeps the composite usable, so binding
        // again after reattachment still works.
        disposables.clear()
        RequestsManager.getInstance(requestContext).cancelAllByTag(requestTag)
        super.onDetachedFromWindow()
    }

    interface BrandAlertListener {
        fun onAlertSet()
    }

    companion object {
        const val STATUS_NONE = 0
        const val STATUS_SUBSCRIBABLE_VISIBLE = 1
        const val STATUS_SUBSCRIBED = 2
    }
}
