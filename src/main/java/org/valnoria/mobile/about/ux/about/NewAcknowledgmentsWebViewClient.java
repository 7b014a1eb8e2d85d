/*
 * Sends every link the WebView is asked to follow out to another app as an ACTION_VIEW intent, so
 * the WebView never loads it itself.
 */
package org.valnoria.mobile.about.ux.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class NewAcknowledgmentsWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.getClass();
        if (request != null) {
            Uri url = request.getUrl();
            if (url != null) {
                String url2 = url.toString();
                if (url2 != null) {
                    try {
                        view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url2)));
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this link; leave it unopened.
                    }
                    // Returns true even when no app could open the link, so a failed launch still
                    // leaves the WebView on its current page.
                    return true;
                }
            }
        }
        // Only requests with no URL reach the default WebViewClient handling.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
