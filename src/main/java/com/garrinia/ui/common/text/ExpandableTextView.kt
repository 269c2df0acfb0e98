package com.garrinia.ui.common.text

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.DynamicLayout
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.garrinia.core.utils.AndroidVersion
import com.garrinia.core.utils.TypefaceSpan
import com.garrinia.core.utils.kotlinx.android.text.applySpan
import com.garrinia.ui.common.R
import com.garrinia.utils.ResourceStrings
import timber.log.Timber
import java.util.Locale
import java.util.Objects

/**
 * Sometimes, texts need to be expandable and collapse. The following custom view facilitate the
 * process.
 *
 * @param context context
 * @param attrs attribute set (mostly used built from the xml-layout)
 * @param defStyleAttr Attribute resource containing a reference to default style (by default 0)
 */
class ExpandableTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  // Paint text object
  private val textPaint: TextPaint = paint

  private var collapseText: String = ""
  private var expandText: String = ""

  private var showArrows: Boolean = true

  /**
   * Number of lines collapsed view displays.
   */
  private var linesLimit: Int = 0

  private var expandTextColor: Int = 0

  private var collapseTextColor: Int = 0

  // Width available for the text when calculating the layout inside [buildLayoutText].
  private var availableWidth: Int = 0

  private val contentFont: Typeface

  private val boldFont: Typeface by lazy {
    // Loaded on first use, and throws if the resource can't be loaded.
    Objects.requireNonNull<Typeface>(ResourcesCompat.getFont(context, R.font.hkgrotesk_bold), "Bold font is null")
  }

  /**
   * Total number of lines of the content, used to decide on the visibility of [expandText] button
   */
  private var lineCount: Int = 0

  /**
   * Number of lines currently displayed.
   */
  private var displayedLines: Int = 0

  /**
   * Expand/collapse animation currently running, if any.
   */
  private var expansionAnimator: ValueAnimator? = null

  init {
    // Stroking makes the glyphs slightly wider, and it is applied to the same paint used in
    // measurement, so measurement and drawing agree.
    textPaint.style = Paint.Style.FILL_AND_STROKE

    if (attrs != null) {
      val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyleAttr, 0)

      // Get starting lines count from XML
      linesLimit = typedArray.getInt(R.styleable.ExpandableTextView_lines_limit, 3)

      // Get the texts of the "Collapse" and "Expand" buttons
      val collapseDefaultId = typedArray.getResourceId(R.styleable.ExpandableTextView_collapse_text, R.string.collapse_default)
      val expandDefaultId = typedArray.getResourceId(R.styleable.ExpandableTextView_expand_text, R.string.expand_default)

      collapseText = ResourceStrings.getStringById(collapseDefaultId, context)
      expandText = ResourceStrings.getStringById(expandDefaultId, context)

      // Get the color of the "Expand" button
      expandTextColor = typedArray.getColor(R.styleable.ExpandableTextView_expand_text_color, Color.parseColor("#999999"))

      // Get the color of the "Collapse" button
      collapseTextColor = typedArray.getColor(R.styleable.ExpandableTextView_collapse_text_color, Color.parseColor("#999999"))

      // Get preference to display arrows in the buttons
      showArrows = typedArray.getBoolean(R.styleable.ExpandableTextView_show_arrows, false)

      // Set content typeface from the resources
      contentFont = typedArray.getResourceId(R.styleable.ExpandableTextView_android_fontFamily, R.font.hkgrotesk_semibold).let {
        // Throws if the font can't be loaded, rather than falling back.
        Objects.requireNonNull<Typeface>(ResourcesCompat.getFont(context, it), "Content font is null")
      }

      // Read after all attributes, as the TypedArray can't be used once it is recycled.
      typedArray.recycle()
    } else {
      contentFont = Objects.requireNonNull<Typeface>(ResourcesCompat.getFont(context, R.font.hkgrotesk_semibold), "Content font is null")
    }

    // Spans only receive clicks when a LinkMovementMethod is set.
    movementMethod = LinkMovementMethod.getInstance()
  }

  /**
   * The blank line puts the collapse button in its own paragraph below the content.
   */
  private val collapseButtonText get() = String.format(Locale.getDefault(), "\n\n%s", collapseText)

  /**
   * The ellipsis and two spaces come before the label, and they are counted when measuring whether
   * the button fits.
   */
  private val expandButtonText get() = String.format(Locale.getDefault(), "...  %s", expandText)

  /**
   * Launch expand/collapse animation.
   *
   * @param content Full displayed content to calculate visible text
   * @param boldTextList Tokens to highlight portions of the [content] with bold
   */
  private fun animateExpansion(content: Spanned, boldTextList: List<String>) {
    // Decided once before the animator starts, so every frame moves in the same direction even
    // though displayedLines changes while it runs.
    expansionAnimator?.cancel()
    val expand = displayedLines < lineCount

    val animator = ValueAnimator.ofFloat(0f, 1f).apply {
      addUpdateListener {
        val animatedValue = it.animatedValue as Float
        // Interpolates between linesLimit and lineCount; e.g. limit 3, total 10, value 0.5 gives 3
        // + 3 = 6 lines. Expanding runs from the limit up to the total, and collapsing runs back
        // down from the total to the limit.
        displayedLines = if (expand) linesLimit + (animatedValue * (lineCount - linesLimit)).toInt()
        else linesLimit + ((1 - animatedValue) * (lineCount - linesLimit)).toInt() // Trick to get collapsing animation to work.

        text = buildLayoutText(content, boldTextList)
      }
      duration = 100
    }

    expansionAnimator = animator
    animator.start()
  }

  /**
   * Highlights specific match with the applied a certain typeface.
   *
   * @param ignoreCase True if ignore case required.
   * @return highlighted [Spannable].
   */
  private fun Spannable.highlightMatches(match: String, typeface: Typeface, ignoreCase: Boolean = false): Spannable {
    var index = indexOf(match, 0, ignoreCase)
    while (index != -1) {
      applySpan(TypefaceSpan(typeface), index, index + match.length)
      // Searching resumes one character after the last hit, so overlapping matches are also made
      // bold. An empty match would loop forever, because indexOf keeps returning the same index.
      index = indexOf(match, index + 1, ignoreCase)
    }

    return this
  }

  /**
   * Append collapse button. Set its style, link and positioning inside the [SpannableStringBuilder].
   *
   * @param builder Full displayed content that can be modified and finally returned to display expanded text.
   * @param content Full displayed content to calculate visible text.
   * @param boldTextList Tokens to highlight portions of the [content] with bold.
   * @return Wisely modified incoming [SpannableStringBuilder] with added collapse button.
   */
  private fun appendCollapseButton(
    builder: SpannableStringBuilder,
    content: Spanned,
    boldTextList: List<String>
  ): SpannableStringBuilder {
    val collapse = if (showArrows) {
      val arrowText = SpannableStringBuilder().apply {
        append(collapseButtonText)
        append(createArrowSpan(R.drawable.ic_chevron_top))
      }
      arrowText
    } else {
      SpannableString(collapseButtonText)
    }

    builder.apply {
      append(content)
      // The content font is applied to everything appended so far, before the button is added, so
      // the button text keeps the default typeface until the bold highlight runs.
      setSpan(TypefaceSpan(contentFont), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

      append(collapse)
      setSpan(
        ClickableTextSpan(
          { animateExpansion(content, boldTextList) },
          collapseTextColor
        ),
        length - collapse.length + collapseButtonText.length - collapseText.length,
        length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      highlightMatches(collapseText, boldFont)
    }

    return builder
  }

  private fun truncateAndAppendExpandButton(
    layout: DynamicLayout,
    content: Spanned,
    builder: SpannableStringBuilder,
    boldTextList: List<String>
  ): SpannableStringBuilder {
    // Uses the last displayed line, or the first line when displayedLines is 0, within the layout's
    // line count. The caller only reaches this when displayedLines is below lineCount.
    val index = (displayedLines - 1).coerceAtLeast(0)
    val off = layout.getLineEnd(index)
    val lineStart = layout.getLineStart(index)
    val lineWidth = layout.getLineWidth(index)

    val expand = if (showArrows) {
      SpannableStringBuilder().apply {
        append(expandButtonText)
        append(createArrowSpan(R.drawable.ic_chevron_bottom))
      }
    } else SpannableString(expandButtonText)

    // Length of the expand button text to see if it'll fit in available width.
    val expandTextLength = textPaint.measureText(expand, 0, expand.length)

    // End offset of the content that still fits next to the expand button.
    val truncationStart = findFittingEnd(
      expand,
      off,
      lineStart,
      lineWidth,
      expandTextLength,
      0f,
      content
    )

    // Cut at the fitting offset found above. A trailing newline is dropped so the expand button
    // stays on the same line.
    var desiredText: CharSequence = content.subSequence(0, truncationStart)

    // Remove trailing line break if exists.
    if (desiredText.endsWith("\n")) {
      desiredText = desiredText.subSequence(0, desiredText.length - 1)
    }

    builder.apply {
      append(desiredText)
      setSpan(TypefaceSpan(contentFont), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

      // Expand button added.
      append(expand)

      // Set onClickListener to the dynamically inserted expand button.
      setSpan(
        ClickableTextSpan(
          { animateExpansion(content, boldTextList) },
          expandTextColor
        ),
        length - expand.length + expandButtonText.length - expandText.length,
        length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      highlightMatches(expandText, boldFont)
    }

    return builder
  }

  /**
   * Fit displayed text within available width by adding ellipsis and expand button.
   */
  private fun buildDisplayText(
    content: Spanned,
    collapsed: Boolean,
    layout: DynamicLayout,
    boldTextList: List<String>
  ): SpannableStringBuilder {
    val builder = SpannableStringBuilder().apply {
      if (collapsed) {
        // When displayedLines reaches lineCount (fully expanded) the collapse button is shown
        // instead of the ellipsis and expand button.
        if (displayedLines < lineCount) {
          truncateAndAppendExpandButton(layout, content, this, boldTextList)
        } else {
          appendCollapseButton(this, content, boldTextList)
        }
      } else {
        append(content)
      }
    }

    // Remove touch highlight color
    highlightColor = Color.TRANSPARENT

    // Apply remaining [boldTextList].
    applyBoldTexts(boldTextList, builder)

    // Assigned here, and assigned again by the animator with the same builder.
    text = builder

    return builder
  }

  /**
   * Creates [SpannableString] of the arrow to be inserted in the expand/collapse button.
   *
   * @param iconId Id of the arrow icon from the resources
   * @return [SpannableString] expand/collapse button
   */
  private fun createArrowSpan(iconId: Int): SpannableString {
    // A missing drawable gives an empty string, so the button is shown without an arrow.
    val icon = ContextCompat.getDrawable(context, iconId) ?: run {
      Timber.w("Incorrect expand/collapse arrow resource")
      return SpannableString("")
    }

    icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
    val imgSpan = ImageSpan(icon, ImageSpan.ALIGN_BOTTOM)

    // A one-character placeholder that the ImageSpan draws over. It counts toward the length used
    // for the click ranges.
    return SpannableString("A").apply {
      setSpan(imgSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }

  /**
   * Finds the offset at which the content is cut so that the expand button fits on the last displayed line.
   */
  private fun findFittingEnd(
    expandButtonText: CharSequence,
    off: Int,
    lineStart: Int,
    lineWidth: Float,
    expandTextLength: Float,
    occupiedWidth: Float,
    content: Spanned
  ): Int {
    // Estimates how many characters still fit, scaling the line's character count by the fraction
    // of width left beside the button. E.g. width 300, button 100, occupied 0, 60 characters gives
    // (200 * 60 / 300) = 40.
    val ellipsisCount: Int = ((lineWidth - (occupiedWidth + expandTextLength)) * (off - lineStart) / lineWidth).toInt()

    // Not found, return last offset.
    if (ellipsisCount <= expandButtonText.length) return off

    val desiredLineEnd: Int = lineStart + ellipsisCount

    // Use the reduced end.
    if (textPaint.measureText(content.subSequence(lineStart, desiredLineEnd).toString()) <= lineWidth - expandTextLength) {
      return desiredLineEnd
    }

    // Keep searching by increasing hypothetical occupied width.
    return findFittingEnd(expandButtonText, off, lineStart, lineWidth, expandTextLength, occupiedWidth + textPaint.measureText(" "), content)
  }

  /**
   * Apply Bold style to [Spanned] based on passed [boldTextList] of strings.
   * @param boldTextList list of strings (tokens) to highlight.
   * @param builder the final [Spanned].
   */
  private fun applyBoldTexts(boldTextList: List<String>, builder: SpannableStringBuilder) {
    boldTextList.forEach {
      builder.highlightMatches(it, boldFont, true)
    }
  }

  /**
   * Set contents in the [ExpandableTextView].
   * @param boldTextList list of texts to be displayed in bold
   */
  @Suppress("CanBeParameter")
  fun setContent(content: Spanned, boldTextList: List<String> = emptyList()) {
    // Reset lines on calling.
    expansionAnimator?.cancel()
    displayedLines = linesLimit

    // The width is measured once and cached. Later calls reuse it even if the view is resized.
    if (availableWidth <= 0 && width > 0) {
      availableWidth = width - paddingLeft - paddingRight
    }

    // Before the first layout pass the width is 0. Posting retries after layout, and it keeps
    // retrying for as long as no width is available.
    if (availableWidth <= 0) {
      post {
        setContent(content, boldTextList)
      }
    } else {
      buildLayoutText(content, boldTextList)
    }
  }

  /**
   * @see [setContent]
   */
  fun setPlainContent(content: String, boldTextList: List<String>?) {
    setContent(SpannableString(content), boldTextList.orEmpty())
  }

  @Suppress("DEPRECATION")
  private fun buildLayoutText(content: Spanned, boldTextList: List<String>): SpannableStringBuilder {
    // Copies the input into a fresh builder so the layout and the spans added later never change
    // the caller's Spanned.
    val content = SpannableStringBuilder().append(content.subSequence(0, content.length))

    // The Builder is only available from API 28. Older versions use the deprecated constructor
    // with 1.2 line spacing, which the Builder path does not set.
    val layout = if (AndroidVersion.isAtLeastPie()) {
      DynamicLayout.Builder.obtain(content, textPaint, availableWidth)
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .build()
    } else {
      DynamicLayout(
        content,
        textPaint,
        availableWidth,
        Layout.Alignment.ALIGN_NORMAL,
        1.2f,
        0f,
        true
      )
    }

    lineCount = layout.lineCount

    return buildDisplayText(
      content = content,
      layout = layout,
      collapsed = lineCount > linesLimit,
      boldTextList = boldTextList
    )
  }
}
