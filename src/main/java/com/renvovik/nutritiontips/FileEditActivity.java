package com.renvovik.nutritiontips;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Shows the tip on screen, or the current favorite in favorite mode, in an editable field, and
 * shares the field's text with the app that the user picks.
 */
public class FileEditActivity extends Activity
{
	private EditText edit;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.share);
		edit = (EditText) findViewById(R.id.edit);
		if (SmsListActivity.isAddOrDelete)
		{
			edit.setText(SmsListActivity.smsList.get(SmsListActivity.index));
		}
		else if (SmsListActivity.favoIndex < SmsListActivity.favoList.size())
		{
			edit.setText(SmsListActivity.favoList.get(SmsListActivity.favoIndex));
		}

		findViewById(R.id.share).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, edit.getText().toString());
				startActivity(Intent.createChooser(intent, "Share"));
			}
		});
	}
}
