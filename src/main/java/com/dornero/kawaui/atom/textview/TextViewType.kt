/*
 * Lists the text styles KawaUiTextView supports, each tied to a theme attribute that is resolved
 * to the text appearance to apply. fromIndex turns the integer read from the view's textViewtype
 * attribute into an entry. That integer is its own mapping, not the entry's ordinal, so entries
 * can be reordered freely, but a new entry needs its own index branch.
 */
package com.dornero.kawaui.atom.textview

import androidx.annotation.AttrRes
import com.dornero.kawaui.R

/**
 * attrRes names a theme attribute rather than a style, so the style actually used depends on the
 * theme of the view's context.
 */
enum class TextViewType(@AttrRes val attrRes: Int) {
    SMALL(R.attr.kawaTextAppearanceSmall),
    LABEL(R.attr.kawaTextAppearanceLabel),
    LABEL_BOLD(R.attr.kawaTextAppearanceLabelBold),
    LABEL_SMALL_BOLD(R.attr.kawaTextAppearanceLabelSmallBold),
    BODY(R.attr.kawaTextAppearanceBody),
    SUB_TITLE(R.attr.kawaTextAppearanceSubtitle),
    TITLE(R.attr.kawaTextAppearanceTitle),
    HEADING(R.attr.kawaTextAppearanceHeading),

    BODY_VP_SANS(R.attr.kawaTextAppearanceBodyMain),
    BODY_REGULAR_MAIN(R.attr.kawaTextAppearanceBodyRegularMain),
    BODY_BOLD_HK(R.attr.kawaTextAppearanceBodyBold),
    BODY_BOLD_LARGE_HK(R.attr.kawaTextAppearanceBodyBoldLarge),
    BODY_BOLD_MAIN(R.attr.kawaTextAppearanceBodyBoldMain),
    BODY_SMALL_MAIN(R.attr.kawaTextAppearanceBodySmallMain),
    BODY_SMALL_BOLD_HK(R.attr.kawaTextAppearanceBodySmallBold),
    BODY_SMALL_HK(R.attr.kawaTextAppearanceBodySmall),
    BODY_REGULAR_HK(R.attr.kawaTextAppearanceBodyRegularHk),
    BODY_ITALIC_HK(R.attr.kawaTextAppearanceBodyItalicHk),
    BODY_ITALIC_BOLD_HK(R.attr.kawaTextAppearanceBodyItalicBoldHk),
    BODY_ITALIC_LIGHT_HK(R.attr.kawaTextAppearanceBodyItalicLightHk),
    BODY_ITALIC_SEMI_BOLD_HK(R.attr.kawaTextAppearanceBodyItalicSemiBoldHk),
    SUB_HEADING(R.attr.kawaTextAppearanceSubHeading),
    TINY(R.attr.kawaTextAppearanceTiny),
    SECTION_TITLE(R.attr.kawaTextAppearanceSectionTitle),
    SECTION_BIG(R.attr.kawaTextAppearanceSectionBig),
    SECTION_SUB_TITLE(R.attr.kawaTextAppearanceSectionSubtitle),
    DISPLAY_XL(R.attr.kawaTextAppearanceDisplayXL),
    DISPLAY_L(R.attr.kawaTextAppearanceDisplayL),
    DISPLAY_M(R.attr.kawaTextAppearanceDisplayM),
    DISPLAY_S(R.attr.kawaTextAppearanceDisplayS),
    TINY_MAIN(R.attr.kawaTextAppearanceTinyMain);

    companion object {

        @Suppress("ComplexMethod")
        fun fromIndex(value: Int): TextViewType = when (value) {
            0 -> SMALL
            1 -> LABEL
            2 -> BODY
            3 -> SUB_TITLE
            4 -> TITLE
            5 -> LABEL_SMALL_BOLD
            6 -> HEADING

            7 -> BODY_VP_SANS
            8 -> BODY_BOLD_HK
            9 -> BODY_BOLD_LARGE_HK
            10 -> BODY_SMALL_HK
            11 -> SUB_HEADING
            12 -> TINY
            13 -> SECTION_TITLE
            14 -> SECTION_BIG
            15 -> SECTION_SUB_TITLE
            16 -> DISPLAY_XL
            17 -> DISPLAY_L
            18 -> BODY_REGULAR_MAIN
            19 -> BODY_BOLD_MAIN
            20 -> BODY_SMALL_MAIN
            21 -> DISPLAY_M
            22 -> DISPLAY_S
            23 -> TINY_MAIN
            24 -> BODY_SMALL_BOLD_HK
            25 -> BODY_REGULAR_HK

            // Indices 26 to 30 continue after 25 even though LABEL_BOLD is declared third, so the
            // index order must not be read from the enum.
            26 -> LABEL_BOLD
            27 -> BODY_ITALIC_HK
            28 -> BODY_ITALIC_BOLD_HK
            29 -> BODY_ITALIC_LIGHT_HK
            30 -> BODY_ITALIC_SEMI_BOLD_HK
            else -> throw IllegalArgumentException("Unsupported KawaUiTextView type : $value")
        }
    }
}
