/*
 * Shows one RegexModel as a row with an icon and a text view, both looked up once when the holder
 * is built. The adapter calls create to inflate the row layout, then bind to fill it. bind sets
 * the message, then picks a text color and icon drawable from the model's match state.
 */
package com.dornero.kawaui.atom.textinput.regex.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.R
import com.dornero.kawaui.atom.textinput.regex.model.RegexMatchState
import com.dornero.kawaui.atom.textinput.regex.model.RegexModel
import com.dornero.kawaui.atom.textview.KawaUiTextView

internal class RegexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val icon: ImageView = itemView.findViewById(R.id.regex_icon)

    private val text: KawaUiTextView = itemView.findViewById(R.id.regex_text)

    /**
     * Every call resets both the text color and the icon, so a recycled row never keeps the look
     * of the item it showed before. The when covers all three RegexMatchState values; for example,
     * MATCHING gives green text with the check icon.
     */
    fun bind(model: RegexModel) {
        text.setTranslatableRes(model.message)
        when (model.state) {
            RegexMatchState.IDLE -> {
                text.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray_dark))
                icon.setImageDrawable(AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.ic_dot_password_regex
                ))
            }
            RegexMatchState.MATCHING -> {
                text.setTextColor(ContextCompat.getColor(itemView.context, R.color.green))
                icon.setImageDrawable(AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.ic_check_password_regex
                ))
            }
            RegexMatchState.NOT_MATCHING -> {
                text.setTextColor(ContextCompat.getColor(itemView.context, R.color.red))
                icon.setImageDrawable(AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.ic_cross_password_regex
                ))
            }
        }
    }

    companion object {
        @LayoutRes
        val layoutRes = R.layout.item_view_password_regex

        fun create(parent: ViewGroup): RegexViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the row to the parent itself, while
            // inflating against parent still applies its layout params.
            val view = inflater.inflate(layoutRes, parent, false)
            return RegexViewHolder(view)
        }
    }
}
