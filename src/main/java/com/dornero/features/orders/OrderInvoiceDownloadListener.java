/*
 * Opens files that the orders web view tries to download by handing a signed invoice URL to
 * another app. onDownloadStart subscribes to the login state on an IO thread. Each value it emits
 * leads, on the main thread, to building the signed URL from the stored member and firing an
 * ACTION_VIEW intent. Stream errors and a missing handler app are only logged.
 */
package com.dornero.features.orders;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.garrinia.datasource.MemberStore;
import com.garrinia.datasource.config.WebServiceUrls;
import com.garrinia.model.Member;
import com.garrinia.ws.SecureUrlProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Supports invoice downloads in the order webview
 */

public class OrderInvoiceDownloadListener implements DownloadListener {

    public Context context;
    public SecureUrlProvider urlProvider;

    public OrderInvoiceDownloadListener(Context context, SecureUrlProvider urlProvider) {
        this.context = context;
        this.urlProvider = urlProvider;
    }

    @Override
    public void onDownloadStart(final String urlArg, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Observing on the main thread means startActivity in openUrl runs there.
        MemberStore.isLoggedInObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isLoggedIn -> handleSignedUrl(urlArg, isLoggedIn), Timber::e);
    }

    private void handleSignedUrl(String urlArg, Boolean isLoggedIn) throws Exception {
        String signedUrl = buildSignedUrl(urlArg);

        openUrl(signedUrl);
    }

    /**
     * With no stored member or a null URL, the input comes back unchanged. Otherwise the invoice
     * endpoint is signed with the member's id, site id and token, and the original URL is appended
     * as the url query parameter.
     */
    public final String buildSignedUrl(String url) {
        Member member = MemberStore.getMember();

        String signedUrl = url;

        if (member != null && url != null) {
            signedUrl = urlProvider.buildSignedUrl(
                    member.memberId,
                    member.siteId,
                    member.token,
                    WebServiceUrls.getInvoiceUrl()
            ).appendQueryParameter("url", url).toString();
        }

        return signedUrl;
    }

    public final void openUrl(String signedUrl) {
        // Prepare download intent
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(signedUrl));

        try {
            // Launch intent
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            /* Application will not be able to download invoice because there's
             * no installed application that supports delivered mime/type
             */
            Timber.e("%s: No Application Available to download invoice", getClass().getSimpleName());
        }
    }
}
