/*
 * Supplies three centred, padded, white text pages for a ViewPager, one per welcome step.
 * instantiateItem builds a text view for the position, adds it to the container and returns that
 * view as the page key. isViewFromObject matches pages by identity, and destroyItem removes that
 * same view.
 */
package com.dornero.features.userengagement.welcome.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.dornero.kawaui.atom.textview.TextViewType
import com.garrinia.R

class WelcomePagerAdapter(private val context: Context) : PagerAdapter() {

    override fun destroyItem(collection: ViewGroup, position: Int, obj: Any) {
        collection.removeView(obj as View)
    }

    /**
     * Fixed at 3 to match the three texts chosen in getProcessStepText.
     */
    override fun getCount(): Int = 3

    override fun isViewFromObject(view: View, obj: Any): Boolean =  view === obj

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val textView = KawaUiTextView(context).apply {
            gravity = Gravity.CENTER

            val spacePadding = context.resources.getDimensionPixelOffset(R.dimen.spacing_default)
            setPadding(spacePadding, 0, spacePadding, 0)

            setViewType(TextViewType.SECTION_SUB_TITLE)
            setTextColor(ContextCompat.getColor(context, R.color.white))

            setTranslatableRes(getProcessStepText(position))
        }
        collection.addView(textView)
        return textView
    }

    @StringRes
    private fun getProcessStepText(position: Int): Int {
        // Any position other than 0 or 1 gets the part-three text, so position 2 and any
        // out-of-range position share it.
        return when(position) {
            0 -> R.string.mobile_prelogin_authentication_text_welcome_process_part1
            1 -> R.string.mobile_prelogin_authentication_text_welcome_process_part2
            else -> R.string.mobile_prelogin_authentication_text_welcome_process_part3
        }
    }
}
