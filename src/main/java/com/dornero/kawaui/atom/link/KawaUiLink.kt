/*
 * A text view that acts as a link and changes its look with touch state. Construction reads the
 * XML attributes into a LinkType through that type's theme styles. Touch events then switch
 * between the type's default and hover appearance. Each switch pairs setUnderLined with a text
 * appearance taken from the same holder. linkType has to be set in init before any touch event
 * reads it.
 */
package com.dornero.kawaui.atom.link

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.StyleRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.dornero.kawaui.R
import com.dornero.kawaui.utils.getTextOrTranslated

class KawaUiLink @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

  internal lateinit var linkType: LinkType

  init {
    // Without attrs the type falls back to PRIMARY and its holders are filled, but no appearance
    // is applied until a touch ends.
    attrs?.let { applyAttributes(it) } ?: run {
      linkType = LinkType.fromValue(0).apply { applyStyles(context) }
    }
  }

  private fun setLinkAppearance(@StyleRes style: Int) {
    TextViewCompat.setTextAppearance(this, style)
  }

  internal fun resolveLinkType(array: TypedArray): LinkType {
    // An unset kawaLinkType reads as 0, which fromValue maps to PRIMARY; applyStyles must run
    // before anything reads the holders.
    val type = array.getInt(R.styleable.KawaUiLink_kawaLinkType, 0)
    with(LinkType.fromValue(type)) {
      applyStyles(context)
      return this
    }
  }

  internal fun applyAttributes(attrs: AttributeSet) {
    val array = context.obtainStyledAttributes(
        attrs,
        R.styleable.KawaUiLink
    )

    with(array) {
      val text = getTextOrTranslated(context, R.styleable.KawaUiLink_translatableRes)
      if (text.isNotEmpty()) {
        setText(text)
      }
    }

    // This has to run before recycle, because resolveLinkType still reads the array.
    linkType = resolveLinkType(array)

    setUnderLined(linkType.defaultStyleHolder.isUnderlined)
    setLinkAppearance(linkType.defaultStyleHolder.style)

    array.recycle()
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {

    // linkType comes from the attributes, or defaults to PRIMARY when the view is built without them.
    return when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        // ACTION_DOWN and ACTION_UP are consumed here; a cancelled gesture restores the default style.
        setUnderLined(linkType.hoverStyleHolder.isUnderlined)
        setLinkAppearance(linkType.hoverStyleHolder.style)
        true
      }
      MotionEvent.ACTION_UP -> {
        setUnderLined(linkType.defaultStyleHolder.isUnderlined)
        setLinkAppearance(linkType.defaultStyleHolder.style)
        performClick()
        true
      }
      MotionEvent.ACTION_CANCEL -> {
        setUnderLined(linkType.defaultStyleHolder.isUnderlined)
        setLinkAppearance(linkType.defaultStyleHolder.style)
        super.onTouchEvent(event)
      }
      else -> super.onTouchEvent(event)
    }
  }

  /**
   * The click is reported as handled even when super returns false.
   */
  override fun performClick(): Boolean {
    super.performClick()
    return true
  }

  @VisibleForTesting
  fun setUnderLined(isUnderlined: Boolean) {
    // Only the underline bit changes, so the other paint flags are kept.
    paintFlags = if (isUnderlined) {
      (paintFlags or Paint.UNDERLINE_TEXT_FLAG)
    } else {
      (paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv())
    }
  }
}
