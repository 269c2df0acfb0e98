/*
 * Builds a non-cancelable warning dialog through chained setters that each return the dialog,
 * showing a title, a message passed through AndroidUtils.fromHtml, up to four product thumbnails
 * and two buttons. The positive button runs its action and then cancels the dialog. Cancelling
 * flags the instance so the dismiss action is skipped. The negative button only dismisses, so it
 * lets the dismiss action run. The thumbnail row comes from a view stub inflated on first use, and
 * show() hides it when it holds nothing.
 */
package com.garrinia.marketplace.purchase.deliveryaddress.deliveryzonewarning

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dornero.vpcore.imageloader.load
import com.garrinia.core.utils.AndroidUtils
import com.garrinia.core.utils.kotlinx.android.content.getColor
import com.garrinia.marketplace.R

/**
 * Passing false as cancelable stops the back press and outside touches from cancelling, but
 * cancel() called from code still fires the cancel listener.
 */
class DeliveryZoneWarningDialog( context: Context ) : Dialog(
    context,
    false,
    null as DialogInterface.OnCancelListener?
) {

    /**
     * Set by the cancel listener and never reset, so after one cancel the dismiss action stays
     * suppressed for this instance.
     */
    private var cancelled = false

    private val titleView: TextView by lazy( LazyThreadSafetyMode.NONE ) {
        findViewById<TextView>( R.id.dialog_delivery_zone_warning_title )
    }
    private val messageView: TextView by lazy( LazyThreadSafetyMode.NONE ) {
        findViewById<TextView>( R.id.dialog_delivery_zone_warning_message )
    }
    private val itemContainer: LinearLayout by lazy {
        // A ViewStub leaves the hierarchy once inflated, so it can be inflated only once; the lazy
        // caches the row, and because show() reads it, the stub is inflated even when no images
        // are added.
        findViewById<ViewStub>( R.id.dialog_delivery_zone_warning_item_container ).inflate() as LinearLayout
    }
    private val positiveButton: Button by lazy( LazyThreadSafetyMode.NONE ) {
        findViewById<Button>( R.id.dialog_delivery_zone_warning_positive_button )
    }
    private val negativeButton: Button by lazy( LazyThreadSafetyMode.NONE ) {
        findViewById<Button>( R.id.dialog_delivery_zone_warning_negative_button )
    }

    init {
        // Must come before setContentView, which fixes the window features; the lazy view lookups
        // also only work once the content view is set.
        requestWindowFeature( Window.FEATURE_NO_TITLE )
        setContentView( R.layout.dialog_delivery_zone_warning )
        setOnCancelListener { markCancelled() }
        negativeButton.setOnClickListener { dismissOnClick() }
    }

    private fun markCancelled() {
        cancelled = true
    }

    private fun dismissOnClick() {
        dismiss()
    }

    private fun invokeIfNotCancelled( action: () -> Unit ) {
        if ( !cancelled ) action()
    }

    private fun runActionAndCancel( action: () -> Unit ) {
        // The action runs while the dialog is still showing; cancel() then delivers the cancel
        // callback ahead of the dismiss callback, so the flag is set before the dismiss listener
        // checks it.
        action()
        cancel()
    }

    fun addItemImages( itemImageUrls: List<String> ): DeliveryZoneWarningDialog {
        // Every thumbnail and the counter tile are squares of this size.
        val itemSize = context.resources.getDimensionPixelSize( R.dimen.mkt_product_filter_height )
        itemImageUrls.take( 4 ).forEach {
            val imageView = ImageView( context ).apply {
                layoutParams = LinearLayout.LayoutParams( itemSize, itemSize )
                load( it )
            }
            itemContainer.addView( imageView )
        }
        // With 6 URLs, four thumbnails are added followed by a tile reading "+2"; with exactly 4,
        // no counter tile appears.
        if ( itemImageUrls.size > 4 ) {
            val textView = TextView( context ).apply {
                layoutParams = LinearLayout.LayoutParams( itemSize, itemSize )
                gravity = Gravity.CENTER
                setTextColor( getColor( context, R.color.dark_gray ) )
                textSize = 18f
                text = "+${itemImageUrls.size - 4}"
            }
            itemContainer.addView( textView )
        }
        return this
    }

    fun setMessage( message: String ) = apply {
        messageView.text = AndroidUtils.fromHtml( message )
    }

    // The action runs on dismiss unless the dialog was cancelled.
    fun setOnDismissAction( action: () -> Unit ) = apply {
        // Replaces any dismiss listener set earlier.
        setOnDismissListener { invokeIfNotCancelled( action ) }
    }

    fun setNegativeLabel( label: String ) = apply {
        negativeButton.text = label
    }

    fun setPositiveAction( action: () -> Unit ) = apply {
        positiveButton.setOnClickListener { runActionAndCancel( action ) }
    }

    fun setPositiveLabel( label: String ) = apply {
        positiveButton.text = label
    }

    override fun show() {
        // Hides the empty row so it takes no space; nothing here makes it visible again if images
        // are added after this.
        if ( itemContainer.childCount == 0 ) {
            itemContainer.visibility = View.GONE
        }
        super.show()
    }

    fun setTitleText( title: String ) = apply {
        titleView.text = title
    }
}
