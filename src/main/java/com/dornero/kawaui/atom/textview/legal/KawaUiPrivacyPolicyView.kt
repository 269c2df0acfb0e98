/*
 * Shows a vertical block of two paragraphs and a link, filling their text from XML attributes
 * during inflation or later from translatable string resources through the setters. Clicking the
 * link passes the stored URL to a registered LinkListener. The URL is never displayed: it lives in
 * the link field and is read only on click. Child views are looked up by id on each call rather
 * than cached.
 */
package com.dornero.kawaui.atom.textview.legal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.dornero.kawaui.R
import com.dornero.kawaui.atom.link.KawaUiLink
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.dornero.kawaui.translation.Translations
import com.dornero.kawaui.utils.getTextOrTranslated

class KawaUiPrivacyPolicyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the URL passed to the listener, set by applyAttributes or setLinkUrlTranslatableRes,
     * whichever ran last.
     */
    private lateinit var link: String
    /**
     * Stays null until setLinkClickListener is called, so clicks before then do nothing because of
     * the safe call in onLinkClick.
     */
    private var linkListener: LinkListener? = null

    init {
        // Inflation must come first, since the child views that findViewById looks for exist only
        // after the layout is added to this view.
        inflate(context, R.layout.view_legal_privacy_policy, this)
        orientation = VERTICAL

        // Attributes are read only when the view is inflated from XML; when it is built in code,
        // the texts stay as the layout defines them.
        if (attrs != null) applyAttributes(attrs)

        findViewById<KawaUiLink>(R.id.link_text).setOnClickListener(::onLinkClick)
    }

    private fun onLinkClick(view: View) {
        linkListener?.onLinkClicked(link)
    }

    private fun applyAttributes(attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.KawaUiPrivacyPolicyView)
        val firstParagraphText = attributes.getTextOrTranslated(context, R.styleable.KawaUiPrivacyPolicyView_firstParagraphText)
        val secondParagraphText = attributes.getTextOrTranslated(context, R.styleable.KawaUiPrivacyPolicyView_secondParagraphText)
        val linkText = attributes.getTextOrTranslated(context, R.styleable.KawaUiPrivacyPolicyView_linkText)

        findViewById<KawaUiTextView>(R.id.first_paragraph).text = firstParagraphText
        findViewById<KawaUiTextView>(R.id.second_paragraph).text = secondParagraphText
        findViewById<KawaUiLink>(R.id.link_text).text = linkText

        // The URL goes through the same translation lookup as the visible texts, then the
        // resulting CharSequence is turned into a plain String.
        link = attributes.getTextOrTranslated(context, R.styleable.KawaUiPrivacyPolicyView_linkUrl).toString()

        // Recycled only after every attribute has been read, since the array cannot be used
        // afterwards.
        attributes.recycle()
    }

    fun setFirstParagraphTranslatableRes(@StringRes translatableRes: Int) {
        // Zero means no resource, so passing 0 leaves the current text unchanged; the other three
        // setters follow the same rule.
        if (translatableRes != 0) {
            val firstParagraphTextView = findViewById<KawaUiTextView>(R.id.first_paragraph)
            firstParagraphTextView.text = Translations.instance.translator.translate(context, translatableRes)
        }
    }

    fun setSecondParagraphTranslatableRes(@StringRes translatableRes: Int) {
        if (translatableRes != 0) {
            val secondParagraphTextView = findViewById<KawaUiTextView>(R.id.second_paragraph)
            secondParagraphTextView.text = Translations.instance.translator.translate(context, translatableRes)
        }
    }

    fun setLinkTextTranslatableRes(@StringRes translatableRes: Int) {
        if (translatableRes != 0) {
            val linkTextView = findViewById<KawaUiLink>(R.id.link_text)
            linkTextView.text = Translations.instance.translator.translate(context, translatableRes)
        }
    }

    /**
     * Changes only the URL given to the listener; the visible link text is changed separately by
     * setLinkTextTranslatableRes.
     */
    fun setLinkUrlTranslatableRes(@StringRes translatableRes: Int) {
        if (translatableRes != 0) {
            link = Translations.instance.translator.translate(context, translatableRes).toString()
        }
    }

    fun setLinkClickListener(linkListener: LinkListener) {
        this.linkListener = linkListener
    }

    interface LinkListener {
        fun onLinkClicked(url: String)
    }
}
