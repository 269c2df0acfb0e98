package com.garrinia.ui.common.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * This custom span is a wrapper to highlight text and implement onClick functionality.
 */
internal class ClickableTextSpan(
  val onClickAction: () -> Unit,
  private val highlightColor: Int
) : ClickableSpan() {

  override fun onClick(widget: View) = onClickAction()

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)

    // Overrides the link color from the theme with the button's own color.
    ds.color = highlightColor
    // Clickable spans are underlined by default, so the underline is turned off here.
    ds.isUnderlineText = false
  }
}
