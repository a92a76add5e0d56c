/*
 * Checks stepping through tips by buttons and horizontal flings, adding, showing and deleting
 * favorites, and that the current tip and the favorites survive a restart.
 */
package com.renvovik.nutritiontips;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SmsListActivityTest extends LauncherTest
{
	/**
	 * Sends a down, a midway move and an up along y 100 over 40 ms, a fast horizontal swipe from
	 * fromX to toX.
	 */
	private static void fling(View view, float fromX, float toX)
	{
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void tipsStepWithButtonsAndFlings() throws Exception
	{
		SmsListActivity list = launch().get();
		// The first tip shown is entry 1 of smsList, and the toast counts it as 1 of 10.
		assertEquals(SmsListActivity.smsList.get(1), text(list));
		assertEquals("1/10", ShadowToast.getTextOfLatestToast());

		list.findViewById(R.id.prev).performClick();
		assertEquals("1/10", ShadowToast.getTextOfLatestToast());
		// Prev at the first tip keeps the index at 1.
		assertEquals(1, SmsListActivity.index);

		list.findViewById(R.id.next).performClick();
		assertEquals(SmsListActivity.smsList.get(2), text(list));
		assertEquals("2/10", ShadowToast.getTextOfLatestToast());

		View tip = list.findViewById(R.id.textContent);
		// A right-to-left swipe steps forward, to 3/10; the reverse steps back to 2/10.
		fling(tip, 300, 20);
		assertEquals("3/10", ShadowToast.getTextOfLatestToast());
		fling(tip, 20, 300);
		assertEquals("2/10", ShadowToast.getTextOfLatestToast());
		assertEquals(SmsListActivity.smsList.get(2), text(list));
	}

	@Test
	public void favoritesAddShowDeleteAndBack() throws Exception
	{
		SmsListActivity list = launch().get();
		String tip = text(list);
		list.findViewById(R.id.add).performClick();
		shadowOf(list).clickMenuItem(11);
		assertEquals(tip, text(list));
		assertEquals("1/1", ShadowToast.getTextOfLatestToast());

		list.findViewById(R.id.add).performClick();
		// Adding in favorite mode deletes the shown favorite, leaving an empty tip area and, on
		// item 11, no favorites.
		assertEquals("", text(list));
		shadowOf(list).clickMenuItem(11);
		assertEquals("No Favorite!", ShadowToast.getTextOfLatestToast());

		list.findViewById(R.id.back).performClick();
		assertEquals(tip, text(list));
		// Back returns to the tip that was showing and hides itself.
		assertEquals(View.INVISIBLE, list.findViewById(R.id.back).getVisibility());
	}

	@Test
	public void tipAndFavoritesAreKeptAcrossRestarts() throws Exception
	{
		ActivityController<SmsListActivity> first = launch();
		first.get().findViewById(R.id.next).performClick();
		first.get().findViewById(R.id.add).performClick();
		String tip = text(first.get());
		first.pause().stop().destroy();
		// Clearing the static list forces the relaunch to read the favorite from storage.
		SmsListActivity.favoList.clear();

		SmsListActivity list = launch().get();
		assertEquals(tip, text(list));
		assertEquals("2/10", ShadowToast.getTextOfLatestToast());
		shadowOf(list).clickMenuItem(11);
		assertEquals(tip, text(list));
		assertEquals("1/1", ShadowToast.getTextOfLatestToast());
	}
}
