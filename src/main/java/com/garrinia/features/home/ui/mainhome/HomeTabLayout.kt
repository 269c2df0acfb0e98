/*
 * Extends Material tabs so the selected label is bold, the others are regular, and a tab can carry
 * a small text badge beside its label. It assumes each tab view holds its label as child 1 and the
 * badge, appended by setTabBadge, as child 2. Fonts are reapplied whenever text colors change.
 * They are also reapplied when the selection changes, through a listener that is registered only
 * while the view is attached.
 */
package com.garrinia.features.home.ui.mainhome

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.garrinia.features.home.ui.R
import timber.log.Timber

class HomeTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {

    private val boldFontRes = R.font.vpsansnext_bold
    private val mediumItalicFontRes = R.font.vpsansnext_medium_italic
    private val regularFontRes = R.font.vpsansnext_regular

    init {
        // With inline labels the tab view lays out its children in a row, so an appended badge
        // sits beside the label.
        isInlineLabel = true
        isTabIndicatorFullWidth = true
    }

    fun setTabBadge(tabPosition: Int, title: String) {
        // Throws if no tab exists at tabPosition.
        val tab = getTabAt(tabPosition)!!

        val padding = context.resources.getDimension(R.dimen.spacing_x_small).toInt()
        val textView = tab.view.getChildAt(1) as TextView

        textView.setPadding(0, padding, 0, 0)

        // Only a tab without a badge has exactly two children, so a repeated call adds nothing and
        // the first badge keeps its text.
        if (tab.view.childCount == 2) {
            tab.view.addView(createBadgeView(title))
        }
    }

    private fun createBadgeView(badgeText: String): TextView {
        return TextView(context).apply {
            text = badgeText
            setPadding(
                context.resources.getDimension(R.dimen.spacing_xx_small).toInt(),
                0,
                0,
                0
            )
            // Using the tab text color state list lets the badge follow its tab's selected state
            // the same way the label does.
            setTextColor(tabTextColors)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            typeface = ResourcesCompat.getFont(context, mediumItalicFontRes)
        }
    }

    /**
     * Besides recoloring the labels, this gives existing badges the new colors and reapplies the
     * fonts.
     */
    override fun setTabTextColors(textColor: ColorStateList?) {
        super.setTabTextColors(textColor)

        forEachBadgeView { badgeText ->
            badgeText.setTextColor(tabTextColors)
        }

        applyTabFonts()
    }

    private fun forEachBadgeView(action: (TextView) -> Unit) {
        for (tabIndex in 0 until tabCount) {
            val tab = getTabAt(tabIndex)!!
            val tabLayout = tab.view

            if (tabLayout.childCount > 2) {
                action(tabLayout.getChildAt(2) as TextView)
            }
        }
    }

    private fun forEachTabText(action: (TextView) -> Unit) {
        for (tabIndex in 0 until tabCount) {
            val tab = getTabAt(tabIndex)
            val tabLayout = tab?.view ?: continue

            if (tabLayout.childCount > 1) {
                action(tabLayout.getChildAt(1) as TextView)
            }
        }
    }

    private fun forSelectedTabText(action: (TextView) -> Unit) {
        val selectedTab = getTabAt(selectedTabPosition)
        val selectedTabLayout = selectedTab?.view

        if (selectedTabLayout != null && selectedTabLayout.childCount > 1) {
            action(selectedTabLayout.getChildAt(1) as TextView)
        }
    }

    private fun applyTabFontToView(textView: TextView, isSelected: Boolean) {
        try {
            val fontRes = if (isSelected) boldFontRes else regularFontRes

            textView.typeface = ResourcesCompat.getFont(textView.context, fontRes)
        } catch (e: Resources.NotFoundException) {
            Timber.e(e)
        }
    }

    /**
     * Order matters: every label is first set to regular, then only the selected one is made bold.
     * With no selection, position -1 makes getTabAt return null, and no label is bolded.
     */
    private fun applyTabFonts() {
        forEachTabText { applyTabFontToView(it, false) }
        forSelectedTabText { applyTabFontToView(it, true) }
    }

    private val tabSelectedListener = object : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab) {
            applyTabFonts()
        }

        override fun onTabUnselected(tab: Tab) {
            applyTabFonts()
        }

        override fun onTabReselected(tab: Tab) {
            // no-op
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adding on attach and removing on detach keeps a single registration across reattaches.
        // Selection changes made while detached leave the fonts unchanged until a later font
        // update.
        addOnTabSelectedListener(tabSelectedListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnTabSelectedListener(tabSelectedListener)
    }
}
