/*
 * Loads the site's apps page in a WebView that fills the activity, and passes each download the
 * page starts to another app as a view intent on its URL.
 */
package com.renvovik.nutritiontips;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the site's apps page and hands a download there to the system. */
public class ApkWebView extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		WebView webView = new WebView(this);
		setContentView(webView);
		// Without a client, followed links would leave this view for a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.setDownloadListener(new DownloadListener()
		{
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
					long contentLength)
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
		webView.loadUrl(getString(R.string.site) + "apps.html");
	}
}
