/*
 * Displays one product row made of a loaded image, a designation text and a delivery-zones line.
 * The layout is inflated into this view on construction. Each setter writes straight to a child
 * view that is looked up lazily on first use.
 */
package com.garrinia.marketplace.purchase.deliveryaddress.deliveryzonewarning

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornero.vpcore.imageloader.load
import com.garrinia.marketplace.R

class ProductItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout( context, attrs, defStyleAttr ) {

    private val productImage: ImageView by lazy( LazyThreadSafetyMode.NONE ) {
        findViewById<ImageView>( R.id.view_delivery_zone_warning_product_item_image )
    }
    private val designation: TextView by lazy( LazyThreadSafetyMode.NONE ) {
        findViewById<TextView>( R.id.view_delivery_zone_warning_product_item_designation )
    }
    private val deliveryZones: TextView by lazy( LazyThreadSafetyMode.NONE ) {
        findViewById<TextView>( R.id.view_delivery_zone_warning_product_item_delivery_zones )
    }

    init {
        inflate(
            context,
            R.layout.view_delivery_zone_warning_product_item,
            this
        )
    }

    fun setDeliveryZones( deliveryZonesText: CharSequence, sequence: CharSequence? ) {
        // A non-null prefix is wrapped whole in a bold span; null becomes an empty prefix so only
        // the zones text shows.
        val tag = sequence?.let {
            SpannableString( it ).apply {
                setSpan(
                    /* what  = */ StyleSpan( Typeface.BOLD ),
                    /* start = */ 0,
                    /* end   = */ length,
                    /* flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } ?: ""
        // TextUtils.concat keeps the spans, so with prefix "Zones: " and text "North" the line
        // reads a bold "Zones: " followed by a plain "North".
        deliveryZones.text = TextUtils.concat(
            tag,
            deliveryZonesText
        )
    }

    fun setDesignation( designationText: CharSequence ) {
        designation.text = designationText
    }

    fun setProductImage( url: String ) {
        productImage.load( url )
    }
}
