package com.dornero.kawaui.atom.button

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.button.MaterialButton
import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.privalia.ButtonStyle
import com.dornero.kawaui.atom.button.dornero.ButtonVariant
import com.dornero.kawaui.atom.button.dornero.OutlineButtonVariant
import com.dornero.kawaui.translation.Translations
import com.dornero.kawaui.utils.getColorCompat
import com.dornero.kawaui.utils.scaleForDensity

class KawaUiButton(
    context: Context,
    attrs: AttributeSet?
) : MaterialButton(context, attrs) {

    private var type: ButtonType? = null
    private var size: ButtonSize? = null
    private var gravity: ButtonGravity? = null

    init {
        // In the IDE preview the Translations object is not available, so a reduced setup is used
        // there.
        if (!isInEditMode) {
            init(attrs, R.attr.kawaUiButton)
        } else {
            initEditMode(attrs)
        }
    }

    fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        initAttributes(attrs, defStyleAttr)

        // disable all caps
        this.isAllCaps = false

        // Letter spacing is cleared after the attributes are applied so the theme's spacing does
        // not come back.
        resetLetterSpacing()
    }

    fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.KawaUiButton,
            defStyleAttr,
            0
        )

        // Order matters: the type sets colours and typeface, then size, gravity and the translated
        // text follow.
        setType(parseType(typedArray))
        setSize(parseSize(typedArray))
        setGravity(parseGravity(typedArray))
        setTranslatableRes(parseTranslatableRes(typedArray))
        typedArray.recycle()
    }

    fun parseType(typedArray: TypedArray): ButtonType {
        val styleValue = typedArray.getInt(R.styleable.KawaUiButton_btnType, 0)

        // btnTheme picks which family reads btnType: 1 gives ButtonStyle, 2 gives an outline
        // variant, and anything else gives ButtonVariant.
        return when (typedArray.getInt(R.styleable.KawaUiButton_btnTheme, 0)) {
            1 -> ButtonStyle.create(styleValue)
            2 -> OutlineButtonVariant.createButton(styleValue)
            else -> ButtonVariant.createButton(styleValue)
        }
    }

    fun parseSize(typedArray: TypedArray): ButtonSize {
        return ButtonSize.fromValue(
            typedArray.getInt(
                R.styleable.KawaUiButton_btnSize,
                2
            )
        )
    }

    fun parseGravity(typedArray: TypedArray): ButtonGravity {
        return ButtonGravity.fromValue(
            typedArray.getInt(
                R.styleable.KawaUiButton_gravity,
                1
            )
        )
    }

    @StringRes
    fun parseTranslatableRes(typedArray: TypedArray): Int {
        return typedArray.getResourceId(R.styleable.KawaUiButton_translatableRes, 0)
    }

    /**
     * This variant is used by IDE only
     * The previous one reads values from `Translations` object
     * which is not initialized from library because no initializer linked to `kawaui-base`
     * There is no way for us to add an `Initializer`, so this classes cannot be loaded from the library
     */
    fun initEditMode(attrs: AttributeSet?) {
        // disable all caps
        isAllCaps = false

        cornerRadius = resources.scaleForDensity(2)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.KawaUiButton
        )

        applyTypeColors(parseType(typedArray))
        applyButtonSize(parseSize(typedArray))
        // super call, as setGravity(Int) is a no-op here
        super.setGravity(gravityToFlags(parseGravity(typedArray)))
        typedArray.recycle()
    }

    fun getType(): ButtonType {
        // Never null after construction, because initAttributes always sets a type; edit mode does
        // not set it.
        return type ?: throw Exception("Button type should be initialized in view constructor")
    }

    fun setType(buttonType: ButtonType) {
        // Unchanged types are skipped so colours and typeface are not reapplied.
        if (buttonType != this.type) {
            this.type = buttonType
            applyType(buttonType)
        }
    }

    fun applyType(buttonType: ButtonType) {
        val scheme = buttonType.colorScheme
        this.setButtonColors(scheme)
        setTypeface(ResourcesCompat.getFont(context, buttonType.font), Typeface.NORMAL)

        setUnderlined(buttonType.isUnderlined)

        // text buttons drop their background below Lollipop
        if (buttonType is ButtonType.TextButton && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before Lollipop, text buttons drop their background entirely.
            background = null
        }
    }

    private fun setButtonColors(scheme: ColorScheme) {
        setTextColor(buildTextColorList(scheme.textColors))
        // The background tint and ripple are taken from backgroundColors, while the text colours
        // come from textColors.
        setBackgroundTintList(buildSchemeColorList(scheme.backgroundColors))
        setRippleColorResource(scheme.backgroundColors.pressedColor)

        // A stroke of 1 density-scaled pixel is drawn only when the scheme provides a stroke
        // colour.
        scheme.strokeColor?.let { overlayColor ->
            strokeWidth = resources.scaleForDensity(1)
            strokeColor = buildColorStateList(
                colorDefault = overlayColor,
                colorPressed = scheme.backgroundColors.pressedColor,
                colorDisabled = scheme.backgroundColors.disabledColor
            )
        }
    }

    fun applyTypeColors(buttonType: ButtonType) {
        buttonType.colorScheme.let { setButtonColors(it) }
    }

    fun buildTextColorList(stateColors: StateColors): ColorStateList {
        return buildColorStateList(
            colorDefault = stateColors.defaultColor,
            colorPressed = stateColors.pressedColor,
            colorDisabled = stateColors.disabledColor
        )
    }

    fun buildSchemeColorList(stateColors: StateColors): ColorStateList {
        return buildColorStateList(
            colorDefault = stateColors.defaultColor,
            colorPressed = stateColors.defaultColor,
            colorDisabled = stateColors.disabledColor
        )
    }

    fun buildColorStateList(
        @ColorRes colorDefault: Int,
        @ColorRes colorPressed: Int,
        @ColorRes colorDisabled: Int
    ): ColorStateList {
        // Entries are matched in order, so the pressed state wins over disabled, and the empty set
        // must stay last as the fallback.
        val states = arrayOf(
            // pressed state
            intArrayOf(android.R.attr.state_pressed),
            // not enabled
            intArrayOf(-android.R.attr.state_enabled),
            // default
            intArrayOf()
        )

        // Colours must line up index by index with the states above.
        val colors = intArrayOf(
            getColorCompat(colorPressed, context),
            getColorCompat(colorDisabled, context),
            getColorCompat(colorDefault, context)
        )

        return ColorStateList(states, colors)
    }

    fun getSize(): ButtonSize {
        return size ?: throw Exception("Button size should be initialized in view constructor")
    }

    fun setSize(buttonSize: ButtonSize) {
        // Unchanged sizes are skipped so padding and text size are not reapplied.
        if (buttonSize != this.size) {
            this.size = buttonSize
            updateButtonSize(buttonSize)
        }
    }

    /**
     * Apply paddings, size and text size
     * taken from the given [ButtonSize]
     */
    fun updateButtonSize(buttonSize: ButtonSize) {
        setButtonDimensions(buttonSize)
        // textSize is passed to setTextSize(Float), which uses sp units.
        setTextSize(buttonSize.textSize)
    }

    /**
     * This variant is used by IDE only
     */
    fun applyButtonSize(buttonSize: ButtonSize) {
        setButtonDimensions(buttonSize)
        setTextSize(buttonSize.textSize)
    }

    private fun setButtonDimensions(buttonSize: ButtonSize) {
        val horizontalPadding = resources.scaleForDensity(buttonSize.horizontalPadding)
        val verticalPadding = resources.scaleForDensity(buttonSize.verticalPadding)
        setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )

        // ButtonSize values are in dp and are converted here, for example SMALL gives a minimum
        // height of 44dp.
        minHeight = resources.scaleForDensity(buttonSize.minHeight)
        // buttons without inner padding also get a minimum height and no minimum width
        when (buttonSize) {
            ButtonSize.SMALL_NO_INNER_PADDING,
            ButtonSize.MEDIUM_NO_INNER_PADDING -> {
                // minHeight only sets the text view minimum, so the view minimum is set too, and
                // both minimum widths are cleared so these compact buttons can shrink to fit their
                // content.
                minimumHeight = resources.scaleForDensity(buttonSize.minHeight)
                minWidth = 0
                minimumWidth = 0
            }
            else -> {
            }
        }
    }

    /**
     * Required not to use [View#setGravity] in parent class, but a specific one
     *
     * @see setGravity
     */
    override fun setGravity(gravity: Int) {
        // ignored, gravity is set through ButtonGravity
    }

    fun getRequiredGravity(): ButtonGravity {
        return gravity ?: throw Exception("Button gravity should be initialized in view constructor")
    }

    fun setGravity(buttonGravity: ButtonGravity) {
        if (buttonGravity != this.gravity) {
            this.gravity = buttonGravity
            // super call, as setGravity(Int) is a no-op here
            super.setGravity(gravityToFlags(buttonGravity))
        }
    }

    /**
     * This feature is meant to simplify developers translation intent use
     *
     *
     *
     * When you are in `kawaui` context, you can provide a `translatable` resource
     * as an Xml attribute, in order to translate it anytime
     */
    fun setTranslatableRes(@StringRes translatableRes: Int) {
        // 0 means no translatable resource was given, and the current text is kept.
        if (translatableRes != 0) {
            val translatorScoop = Translations.translator
            text = translatorScoop.translate(context, translatableRes)
        }
    }

    fun setUnderlined(underlined: Boolean) {
        paintFlags = if (underlined) {
            paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            // Clears only the underline bit and leaves the other paint flags as they are.
            paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }

    fun resetLetterSpacing() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            letterSpacing = 0.0f
        }
    }

    /**
     * Start and end also centre vertically; CENTER centres on both axes.
     */
    fun gravityToFlags(gravity: ButtonGravity) = when (gravity) {
        ButtonGravity.START -> Gravity.CENTER_VERTICAL or Gravity.START
        ButtonGravity.CENTER -> Gravity.CENTER
        ButtonGravity.END -> Gravity.CENTER_VERTICAL or Gravity.END
    }
}
