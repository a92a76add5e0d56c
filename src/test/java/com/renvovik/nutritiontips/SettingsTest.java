/*
 * Checks that a size and colour picked in Settings reach the list once the result returns, and
 * that both come back after a relaunch.
 */
package com.renvovik.nutritiontips;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends LauncherTest
{
	private static int background(Activity list)
	{
		return ((ColorDrawable) list.findViewById(R.id.layout).getBackground()).getColor();
	}

	@Test
	public void pickedSizeAndColourShowAtOnceAndAfterRestart() throws Exception
	{
		ActivityController<SmsListActivity> controller = launch();
		SmsListActivity list = controller.get();
		assertEquals(Color.BLACK, background(list));

		shadowOf(list).clickMenuItem(2);
		ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
		// Item 2 starts Settings for a result with request code 1.
		assertEquals(1, request.requestCode);
		Settings settings = Robolectric.buildActivity(Settings.class, request.intent).setup().get();
		// Each click checks a radio button, whose tag the group listener parses into the static
		// field.
		settings.findViewById(R.id.large).performClick();
		settings.findViewById(R.id.green).performClick();
		settings.findViewById(R.id.ok).performClick();
		assertTrue(settings.isFinishing());

		// Delivering Settings' result code to the list makes it apply the new size and colour.
		shadowOf(list).receiveResult(request.intent, shadowOf(settings).getResultCode(), new Intent());
		assertEquals(40f, ((TextView) list.findViewById(R.id.textContent)).getTextSize(), 0f);
		assertEquals(Color.parseColor("#1B5E20"), background(list));

		controller.pause().stop().destroy();
		// Resetting the static fields to other values means the relaunch can only show large and
		// green if they were kept on pause.
		SmsListActivity.fontSize = 20;
		SmsListActivity.backColor = 0;
		SmsListActivity restarted = launch().get();
		assertEquals(40f, ((TextView) restarted.findViewById(R.id.textContent)).getTextSize(), 0f);
		assertEquals(Color.parseColor("#1B5E20"), background(restarted));
	}
}
