/*
 * Sets up and tears down the files each test shares, launches the list from the manifest's launch
 * intent, and gives helpers to start the activity the list asked for next and to read the shown
 * tip.
 */
package com.renvovik.nutritiontips;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/** Starts SmsListActivity as the launcher does, on the device's data folder that the installer makes. */
@RunWith(RobolectricTestRunner.class)
public abstract class LauncherTest
{
	static final File FILES = new File(SmsListActivity.PATH);

	@Before
	public void install()
	{
		// Only the parent is made; PATH itself is left to the app.
		FILES.getParentFile().mkdirs();
		// startFlag is static, so a value left by an earlier test would carry into this launch.
		SmsListActivity.startFlag = false;
	}

	@After
	public void uninstall()
	{
		new File(SmsListActivity.FILEPATH).delete();
		new File(FILES, "favo.xml").delete();
	}

	ActivityController<SmsListActivity> launch() throws Exception
	{
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.renvovik.nutritiontips");
		Class<SmsListActivity> type = (Class<SmsListActivity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Starts the activity that the given one asked for last, with its intent. */
	static <T extends Activity> T next(Activity from, Class<T> type)
	{
		// Taking the intent removes it from the queue, so each call gets the next request.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static String text(Activity activity)
	{
		return ((TextView) activity.findViewById(R.id.textContent)).getText().toString();
	}
}
