/*
 * Displays a delivery-pass saving amount in fixed digit slots next to a currency symbol, over a
 * rounded two-tone gradient background. The constructor inflates the layout, applies margins and
 * draws the background, while the child views are looked up lazily on first use.
 * showDeliveryPassSaving picks a layout by value range. Below 100 it fills tens, units and two
 * decimals with the tens dot. Otherwise it fills an optional thousands digit, then hundreds, tens,
 * units and one decimal with the hundreds dot. bindTexts sets the surrounding labels independently
 * of the amount.
 */
package com.dornero.features.orders

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import kotlin.math.roundToInt

class DeliveryPassSavingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DeliveryPassSavingDisplayer {

    /**
     * Each lookup runs only on first access, after init has inflated the layout; NONE skips
     * synchronization, so access is expected from a single thread.
     */
    private val titleLabel by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.item_delivery_pass_saving_title) }
    private val descriptionLabel by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.item_delivery_pass_saving_description) }
    private val savingPrefix by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.item_delivery_pass_saving_saved_prefix) }
    private val savingSuffix by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.item_delivery_pass_saving_saved_suffix) }
    private val currencySymbol by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.item_delivery_pass_saving_currencySym) }

    /**
     * Digit slots in display order: digitOne holds the thousands and is hidden when unused, and
     * digitTwo to digitFive hold the four positions both layouts fill.
     */
    private val digitOne by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.item_delivery_pass_saving_digit1) }
    private val digitTwo by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.item_delivery_pass_saving_digit2) }
    private val digitThree by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.item_delivery_pass_saving_digit3) }
    private val digitFour by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.item_delivery_pass_saving_digit4) }
    private val digitFive by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.item_delivery_pass_saving_digit5) }
    /**
     * Decimal separators: dotTens follows two integer digits and dotHundreds follows three, and
     * each show method makes one visible and hides the other.
     */
    private val dotTens by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.item_delivery_pass_saving_dotSym1) }
    private val dotHundreds by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.item_delivery_pass_saving_dotSym2) }

    init {
        ViewGroup.inflate(context, R.layout.item_delivery_pass_saving, this)
        // One dimension resource gives the same margin on all four sides, with full width and a
        // height that wraps the content.
        val margin = resources.getDimensionPixelSize(R.dimen.margin_medium_plus)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = margin
            rightMargin = margin
            topMargin = margin
            bottomMargin = margin
        }
        this.layoutParams = layoutParams
        setGradientBackground()
    }

    /**
     * In the small layout the four slots read tens, units, tenths and hundredths, so digitOne is
     * hidden and the tens dot sits after the units.
     */
    private fun setTwoNaturalNumbers(value: Float) {
        showTensDot()
        digitOne.visibility = GONE
        showSmallAmount(value)
    }

    private fun setThreeToFourNaturalNumbers(value: Float) {
        showHundredsDot()
        setThousandDigit(value)
        showLargeAmount(value)
    }

    private fun setThousandDigit(value: Float) {
        // Integer division drops the rest: 1234.5 gives 1, so digitOne shows 1, while 250.0 gives
        // 0 and the slot is hidden.
        val thousands = value.toInt() / 1000
        if (thousands > 0) {
            digitOne.visibility = VISIBLE
            digitOne.text = "$thousands"
        } else {
            digitOne.visibility = GONE
        }
    }

    override fun showDeliveryPassSaving(
        value: Float,
        currency: String
    ) {
        currencySymbol.text = currency

        // 42.5 fills the small form as 4 2 . 5 0, and 1234.5 fills the large form as 1 2 3 4 . 5;
        // negative or NaN values reach the else branch and throw.
        when (value) {
            in 0.0f..100.0f -> setTwoNaturalNumbers(value)
            in 100.0f..10000.0f -> setThreeToFourNaturalNumbers(value)
            else -> throw IllegalStateException("Can't set a value lower than 0 or greater than 999.9")
        }
    }

    // Shows hundreds, tens, units and the first decimal.
    fun showLargeAmount(value: Float) {
        val valueAsInt = value.toInt()
        val hundreds = valueAsInt / 100 % 10
        val tens = valueAsInt / 10 % 10
        val units = valueAsInt % 100 % 10
        // The fraction is truncated, not rounded: 1234.5 gives 5, and 123.47 gives 4.
        val decimals = ((value - valueAsInt) * 10).toInt()

        digitTwo.text = hundreds.toString()
        digitThree.text = tens.toString()
        digitFour.text = units.toString()
        digitFive.text = decimals.toString()
    }

    // Shows tens, units and two decimals.
    fun showSmallAmount(value: Float) {
        // All digits come from the value rounded to whole cents, so a carry (12.996 gives 1300)
        // reaches the tenths and units as well.
        val totalCents = (value * 100).roundToInt()
        // Dividing cents by 1000 gives the tens of whole units: 4250 gives 4.
        val tens = totalCents / 1000
        val units = totalCents / 100 % 10
        val decimalsTens = totalCents / 10 % 10
        // Keeps the last digit of the rounded cents: 12.38 gives 1238 % 10 = 8.
        val decimalsCents = totalCents % 10

        digitTwo.text = tens.toString()
        digitThree.text = units.toString()
        digitFour.text = decimalsTens.toString()
        digitFive.text = decimalsCents.toString()
    }

    fun bindTexts(
        title: CharSequence,
        description1: CharSequence,
        description2: CharSequence,
        description3: CharSequence
    ) {
        titleLabel.text = title
        // description1 fills the body text, while description2 and description3 go to the prefix
        // and suffix labels.
        descriptionLabel.text = description1
        savingPrefix.text = description2
        savingSuffix.text = description3
    }

    fun setGradientBackground() {
        val cornerRadiusVpassSaving =
            resources.getDimension(R.dimen.corner_radius_vpass_saving)
        // The eight values are an x and y radius for each of the four corners, and the null inset
        // and inner radii make a filled rounded rectangle.
        val roundRectShape =
            RoundRectShape(
                floatArrayOf(
                    cornerRadiusVpassSaving, cornerRadiusVpassSaving,
                    cornerRadiusVpassSaving, cornerRadiusVpassSaving,
                    cornerRadiusVpassSaving, cornerRadiusVpassSaving,
                    cornerRadiusVpassSaving, cornerRadiusVpassSaving
                ), null, null
            )
        val shaderFactory = object : ShapeDrawable.ShaderFactory() {
            private val topColor =
                ContextCompat.getColor(context, R.color.bg_vpass_saving_top)
            private val bottomColor =
                ContextCompat.getColor(context, R.color.bg_vpass_saving_bottom)

            // Called with the drawable's size, so the gradient spans the current height. The top
            // color holds to 45%, blends into the bottom color by 55%, and the bottom color stays
            // solid below that.
            override fun resize(width: Int, height: Int) =
                LinearGradient(
                    0f,
                    0f,
                    0f,
                    height.toFloat(),
                    intArrayOf(topColor, topColor, bottomColor, bottomColor),
                    floatArrayOf(0f, 0.45f, 0.55f, 1.0f),
                    Shader.TileMode.CLAMP
                )
        }
        // The shape is drawn with a paint whose shader comes from the factory, so the rounded
        // corners and the gradient share one drawable.
        background = PaintDrawable().apply {
            shape = roundRectShape
            setShaderFactory(shaderFactory)
        }
    }

    fun showHundredsDot() {
        dotHundreds.visibility = VISIBLE
        dotTens.visibility = GONE
    }

    fun showTensDot() {
        dotHundreds.visibility = GONE
        dotTens.visibility = VISIBLE
    }
}
