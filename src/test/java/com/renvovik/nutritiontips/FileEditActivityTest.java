/*
 * Checks that the share screen opened from the list holds the shown tip or favorite, and that
 * sharing sends the field's edited text through a chooser.
 */
package com.renvovik.nutritiontips;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FileEditActivityTest extends LauncherTest
{
	private static String field(FileEditActivity share)
	{
		return ((EditText) share.findViewById(R.id.edit)).getText().toString();
	}

	@Test
	public void sharesTheTipOrFavoriteOnScreenAsEdited() throws Exception
	{
		SmsListActivity list = launch().get();
		// A long press on the tip area starts FileEditActivity with the current tip.
		list.findViewById(R.id.layout).performLongClick();
		FileEditActivity share = next(list, FileEditActivity.class);
		assertEquals(text(list), field(share));

		((EditText) share.findViewById(R.id.edit)).setText("Edited tip");
		share.findViewById(R.id.share).performClick();
		// The share button wraps the send intent in a chooser, so the plain-text intent is read
		// from the chooser's extra.
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Edited tip", send.getStringExtra(Intent.EXTRA_TEXT));

		String favorite = text(list);
		list.findViewById(R.id.add).performClick();
		list.findViewById(R.id.next).performClick();
		// Item 11 shows the favorites, whose only entry is the tip added before moving on, then
		// item 3 opens the share screen on it.
		shadowOf(list).clickMenuItem(11);
		shadowOf(list).clickMenuItem(3);
		assertEquals(favorite, field(next(list, FileEditActivity.class)));

		list.findViewById(R.id.add).performClick();
		// Removing the only favorite leaves no entry at the favorite index, so the field stays
		// empty.
		shadowOf(list).clickMenuItem(3);
		assertEquals("", field(next(list, FileEditActivity.class)));
	}
}
