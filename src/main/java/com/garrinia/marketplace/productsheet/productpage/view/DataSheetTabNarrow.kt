/*
 * Shows a data-sheet tab whose description arrives as HTML: setTabData parses the markup on an io
 * thread and posts the resulting Spanned to the description view on the main thread. Each pending
 * parse is held in a CompositeDisposable that is cleared when the view leaves the window, so a
 * parse that finishes later is dropped instead of being applied to a detached view.
 */
package com.garrinia.marketplace.productsheet.productpage.view

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrinia.core.utils.AndroidUtils
import com.garrinia.marketplace.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class DataSheetTabNarrow @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), DataSheetTabView {
    private val titleView: TextView by lazy { findViewById(R.id.datasheet_title) }
    private val descriptionView: TextView by lazy { findViewById(R.id.datasheet_description) }

    /**
     * clear() is used on detach rather than dispose(), so the container still accepts parses
     * started after the view is attached again.
     */
    private var disposables = CompositeDisposable()

    override fun getTitle(): String = titleView.text.toString()

    /**
     * Reads whatever the description view holds right now, so until a parse finishes it returns
     * the previous text.
     */
    override fun getContent(): String = descriptionView.text.toString()

    init {
        inflate(context, R.layout.item_mkt_product_datasheettabtext, this)
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    override fun setTabData(data: String) {
        val disposable = Single.fromCallable { parseHtml(data) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { spanned: Spanned -> showDescription(spanned) },
                Consumer { throwable: Throwable -> Timber.e(throwable) }
            )

        disposables.add(disposable)
    }

    override fun setTitle(title: String) {
        titleView.text = title
    }

    private fun parseHtml(data: String): Spanned {
        return AndroidUtils.fromHtml(data)
    }

    private fun showDescription(spanned: Spanned) {
        descriptionView.setText(spanned, TextView.BufferType.SPANNABLE)
    }
}
