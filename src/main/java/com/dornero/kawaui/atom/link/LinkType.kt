/*
 * Each constant pairs two theme attributes that point at text appearance styles for a link's
 * resting and pressed states. applyStyles resolves them in the given context and caches the style
 * ids in the two holders, along with each style's isUnderlined flag. Enum constants are single
 * instances, so those holders are shared by every link of the same type. Each later applyStyles
 * call replaces them.
 */
package com.dornero.kawaui.atom.link

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.dornero.kawaui.R
import com.dornero.kawaui.utils.getThemeAttrResourceId

internal enum class LinkType(@AttrRes private val defaultAttr: Int, @AttrRes private val hoverAttr: Int) {

  PRIMARY(R.attr.kawaUiLinkPrimaryDefault, R.attr.kawaUiLinkPrimaryHover),
  SECONDARY(R.attr.kawaUiLinkSecondaryDefault, R.attr.kawaUiLinkSecondaryHover),
  TERTIARY(R.attr.kawaUiLinkTertiaryDefault, R.attr.kawaUiLinkTertiaryHover),
  TERTIARY_TINY(R.attr.kawaUiLinkTertiaryTinyDefault, R.attr.kawaUiLinkTertiaryTinyHover),
  QUATERNARY(R.attr.kawaUiLinkQuaternaryDefault, R.attr.kawaUiLinkQuaternaryHover),
  ALT(R.attr.kawaUiLinkAltDefault, R.attr.kawaUiLinkAltHover);

  /**
   * Reading either holder before applyStyles has run throws UninitializedPropertyAccessException.
   */
  lateinit var defaultStyleHolder: LinkStyleHolder
  lateinit var hoverStyleHolder: LinkStyleHolder

  internal fun applyStyles(context: Context) {

    val defaultStyle = context.getThemeAttrResourceId(defaultAttr)
    val hoverStyle = context.getThemeAttrResourceId(hoverAttr)

    val defaultUnderlined = readUnderlined(context, defaultStyle)
    val hoverUnderlined = readUnderlined(context, hoverStyle)

    defaultStyleHolder = LinkStyleHolder(
        style = defaultStyle,
        isUnderlined = defaultUnderlined
    )

    hoverStyleHolder = LinkStyleHolder(
        style = hoverStyle,
        isUnderlined = hoverUnderlined
    )
  }

  private fun readUnderlined(context: Context, style: Int): Boolean {
    val array = context.obtainStyledAttributes(style, R.styleable.KawaUiLink)
    // A style without isUnderlined counts as not underlined.
    val isUnderlined = array.getBoolean(R.styleable.KawaUiLink_isUnderlined, false)
    array.recycle()
    return isUnderlined
  }

  data class LinkStyleHolder(
    @StyleRes val style: Int,
    val isUnderlined: Boolean
  )

  companion object {

    /**
     * Maps the kawaLinkType value in declaration order, so 3 gives TERTIARY_TINY; any value
     * outside 0 to 5 throws.
     */
    internal fun fromValue(value: Int): LinkType = when (value) {
      0 -> PRIMARY
      1 -> SECONDARY
      2 -> TERTIARY
      3 -> TERTIARY_TINY
      4 -> QUATERNARY
      5 -> ALT
      else -> throw IllegalArgumentException("Unsupported KawaUiLinkType type : $value")
    }
  }
}
