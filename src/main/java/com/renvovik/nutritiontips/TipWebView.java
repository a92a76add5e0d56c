package com.renvovik.nutritiontips;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Shows the site's page of the category SmsListActivity.which. A link to a tip file (.xml) is
 * downloaded to SmsListActivity.FILEPATH, and the list then shows the new set.
 */
public class TipWebView extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		WebView webView = new WebView(this);
		setContentView(webView);
		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				if (url.endsWith(".xml"))
				{
					download(url);
					return true;
				}
				return false;
			}
		});
		webView.loadUrl(getString(R.string.site) + getResources().getStringArray(R.array.pages)[SmsListActivity.which]);
	}

	/** Off the UI thread: the file is opened only once the download has answered. */
	private void download(final String url)
	{
		new Thread()
		{
			public void run()
			{
				try
				{
					InputStream in = new URL(url).openStream();
					new File(SmsListActivity.PATH).mkdir();
					OutputStream out = new FileOutputStream(SmsListActivity.FILEPATH);
					byte[] buffer = new byte[4096];
					int n;
					while ((n = in.read(buffer)) > 0)
					{
						out.write(buffer, 0, n);
					}
					out.close();
					in.close();
					runOnUiThread(new Runnable()
					{
						public void run()
						{
							SmsListActivity.startFlag = true;
							finish();
						}
					});
				}
				catch (IOException e)
				{
					runOnUiThread(new Runnable()
					{
						public void run()
						{
							Toast.makeText(getApplicationContext(), "Download failed.", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}.start();
	}
}
