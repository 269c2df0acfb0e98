/*
 * Shows a data sheet screen: a toolbar with a close icon and a title, above a WebView that loads
 * the content string passed in the launching Intent. Callers build that Intent with createIntent,
 * which stores both values under the keys from ProductSheetArgs.
 */
package com.garrinia.marketplace.productsheet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.marketplace.R

class DataSheetActivity : ToolbarBaseActivity() {
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_mkt_datasheet)
        showCloseNavigationIcon()
        val titleArg = intent.getStringExtra(ProductSheetArgs.ARG_DATA_SHEET_TITLE)
        // Throws NullPointerException when the content extra is absent; createIntent always sets
        // it.
        val contentArg = intent.getStringExtra(ProductSheetArgs.ARG_DATA_SHEET_CONTENT)!!
        showToolbarTitle(titleArg)
        val datasheetContentWebView = findViewById<WebView>(R.id.datasheet_content_webview)
        datasheetContentWebView.loadUrl(contentArg)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, title: String, content: String): Intent {
            return Intent(context, DataSheetActivity::class.java)
                .putExtra(ProductSheetArgs.ARG_DATA_SHEET_TITLE, title)
                .putExtra(ProductSheetArgs.ARG_DATA_SHEET_CONTENT, content)
        }
    }
}
