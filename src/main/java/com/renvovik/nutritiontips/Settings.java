package com.renvovik.nutritiontips;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

/**
 * Lets the user pick the tip font size and the background colour. Each choice carries its value
 * in its tag and is written to SmsListActivity.fontSize or SmsListActivity.backColor, which
 * applies them when this returns and keeps them on pause.
 */
public class Settings extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.settings);

		RadioGroup.OnCheckedChangeListener pick = new RadioGroup.OnCheckedChangeListener()
		{
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				String value = (String) findViewById(checkedId).getTag();
				if (group.getId() == R.id.sizes)
				{
					SmsListActivity.fontSize = Integer.parseInt(value);
				}
				else
				{
					SmsListActivity.backColor = Color.parseColor(value);
				}
			}
		};
		((RadioGroup) findViewById(R.id.sizes)).setOnCheckedChangeListener(pick);
		((RadioGroup) findViewById(R.id.colors)).setOnCheckedChangeListener(pick);

		findViewById(R.id.ok).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				setResult(RESULT_OK);
				finish();
			}
		});
	}
}
