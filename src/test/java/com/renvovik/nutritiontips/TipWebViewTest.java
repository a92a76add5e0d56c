/*
 * Checks that a chosen category opens its page, that a .xml link replaces the tip set or toasts on
 * failure, and that app downloads go to the system.
 */
package com.renvovik.nutritiontips;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TipWebViewTest extends LauncherTest
{
	private static WebView webView(Activity activity)
	{
		// The WebView is the sole content child, at index 0.
		return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Follows a link in the page, then lets the download's thread and its reply run. */
	private static void follow(TipWebView tips, String url, String toast) throws Exception
	{
		WebView view = webView(tips);
		// Calling the client as a tapped link would; true means the .xml link was taken over for
		// download.
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url));
		// The download runs on another thread, so this polls up to 200 times 25 ms, running posted
		// UI work until the activity finishes or the toast shows.
		for (int i = 0; i < 200 && !tips.isFinishing() && !toast.equals(ShadowToast.getTextOfLatestToast()); i++)
		{
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void jokesFromTheDialogDownloadANewSet() throws Exception
	{
		ActivityController<SmsListActivity> controller = launch();
		SmsListActivity list = controller.get();
		list.findViewById(R.id.download_tip).performClick();
		// Item 3 of the download dialog sets which to 3, whose page the test site resource gives
		// as jokes.html.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		assertEquals(3, SmsListActivity.which);
		TipWebView tips = next(list, TipWebView.class);
		assertEquals("http://localhost:8000/jokes.html", shadowOf(webView(tips)).getLastLoadedUrl());

		File jokes = File.createTempFile("jokes", ".xml");
		jokes.deleteOnExit();
		FileWriter writer = new FileWriter(jokes);
		// The test expects the first line to be skipped as the set's title and %20 decoded, giving
		// two tips.
		writer.write("Test set\nFirst%20joke\nSecond joke\n");
		writer.close();
		list.findViewById(R.id.next).performClick();
		follow(tips, jokes.toURI().toString(), "");
		assertTrue(tips.isFinishing());

		// Pausing and resuming lets the list load the downloaded file and clear startFlag.
		controller.pause().resume();
		assertEquals("First joke", text(list));
		assertEquals("1/2", ShadowToast.getTextOfLatestToast());
		assertFalse(SmsListActivity.startFlag);
	}

	@Test
	public void aFailedDownloadLeavesTheTips() throws Exception
	{
		ActivityController<SmsListActivity> controller = launch();
		SmsListActivity list = controller.get();
		shadowOf(list).clickMenuItem(6);
		TipWebView tips = next(list, TipWebView.class);
		assertEquals("http://localhost:8000/jokes.html", shadowOf(webView(tips)).getLastLoadedUrl());

		// A file URL to a name that does not exist makes openStream throw, before FILEPATH is
		// created.
		follow(tips, new File(FILES, "missing.xml").toURI().toString(), "Download failed.");
		assertEquals("Download failed.", ShadowToast.getTextOfLatestToast());
		assertFalse(tips.isFinishing());
		assertFalse(new File(SmsListActivity.FILEPATH).exists());
		String tip = text(list);
		controller.pause().resume();
		assertEquals(tip, text(list));
	}

	@Test
	public void appsPageHandsADownloadToTheSystem() throws Exception
	{
		SmsListActivity list = launch().get();
		shadowOf(list).clickMenuItem(9);
		ApkWebView apps = next(list, ApkWebView.class);
		WebView view = webView(apps);
		assertEquals("http://localhost:8000/apps.html", shadowOf(view).getLastLoadedUrl());

		// Starting a download by hand checks that the listener turns the URL into a view intent.
		shadowOf(view).getDownloadListener().onDownloadStart("http://localhost:8000/app.apk", "", "", "", 0);
		Intent view_apk = shadowOf(apps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view_apk.getAction());
		assertEquals("http://localhost:8000/app.apk", view_apk.getDataString());
	}
}
