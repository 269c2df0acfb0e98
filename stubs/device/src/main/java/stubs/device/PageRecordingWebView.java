/*
 * Stands in for the web view's page loading under Robolectric: Robolectric's own WebView shadow
 * keeps the last URL given to loadUrl but drops postUrl (its provider does nothing). This one keeps
 * the request of the page the app last asked for (GET, or POST with its body), so
 * that the phone can fetch that page as a browser would (Phone.submitWebPage).
 */
package stubs.device;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

@Implements(WebView.class)
public class PageRecordingWebView extends ShadowWebView {

    private String pageUrl;
    private byte[] pageBody;

    @Override
    @Implementation
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        showing(url, null);
    }

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        super.loadUrl(url, java.util.Collections.emptyMap());
        showing(url, postData);
    }

    /** The page the web view shows now (after the phone followed it to another). */
    void showing(String url, byte[] body) {
        pageUrl = url;
        pageBody = body;
    }

    /** The URL of the page shown, or null before any load. */
    String pageUrl() {
        return pageUrl;
    }

    /** The body the page was posted with, or null when it was fetched with a GET. */
    byte[] pageBody() {
        return pageBody;
    }
}
