/*
 * Shows text entries one at a time, with buttons and horizontal flings to move between them, and a
 * second mode that browses a favorites list instead. Entries come from a private file of
 * URI-encoded lines, or from the bundled picsite.xml asset when that file can't be opened.
 * isAddOrDelete picks the mode: true browses smsList with an add button, false browses favoList
 * with a delete button. Much of the state is public static, so it outlives this activity and is
 * visible to other classes. onPause saves font size, index, background color and favorites, and
 * onCreate reads them back.
 */
package com.renvovik.nutritiontips;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SmsListActivity extends Activity implements View.OnTouchListener, GestureDetector.OnGestureListener
{
	private ViewFlipper viewFlipper;
	private Animation slideLeftIn;
	private Animation slideLeftOut;
	private Animation slideRightIn;
	private Animation slideRightOut;

	/**
	 * Private file holding the main entries, one URI-encoded entry per line, read by readPicFile.
	 */
	static final String FILEPATH = "/data/data/com.renvovik.nutritiontips/files/picsite.xml";
	/**
	 * Favorites file in the same one-encoded-entry-per-line format, written by writeFavo and read
	 * by readFavo.
	 */
	private static final String FAVOPATH = "/data/data/com.renvovik.nutritiontips/files/favo.xml";
	static final String PATH = "/data/data/com.renvovik.nutritiontips/files/";

	/**
	 * Position 0 of this list is never shown: navigation stops at index 1 and the counter shows
	 * index/(len-1), so 11 lines display as 1/10 through 10/10.
	 */
	public static List<String> smsList = new ArrayList<String>();
	public static List<String> favoList = new ArrayList<String>();
	/**
	 * index points into smsList and favoIndex into favoList; each is only moved by the navigation
	 * code while its own mode is active.
	 */
	public static int index, favoIndex;
	public static int fontSize = 20;
	public static int fontColor = 0;
	public static int backColor = 0;
	/**
	 * When set, onResume reloads the entry file once and then clears the flag.
	 */
	public static boolean startFlag = false;
	GestureDetector mGestureDetector;
	RelativeLayout layout;
	TextView content;
	TextView step;
	/**
	 * Cached smsList.size(), refreshed in onCreate and onResume after loading; nextsms and the
	 * counters rely on it staying current.
	 */
	private int len;
	/**
	 * Cached favoList.size(), set by intoFavo and decremented on delete; adds made in the main
	 * mode are picked up the next time intoFavo runs.
	 */
	private int favoLen;
	private ImageView back, next, prev, addOrDelete, download;
	/**
	 * True while the main list is shown (add button), false while favorites are shown (delete
	 * button).
	 */
	public static boolean isAddOrDelete;

	private final int REQUEST_CODE_SETTINGS = 1;
	private final int REQUEST_CODE_TWO = 2;

	private TextView myCustomView = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.list2);
		mGestureDetector = new GestureDetector(this);

		// Set the font size.
		if (getDisplayWidth() > 320)
		{
			fontSize = getSharedPreferences(SETTING_SIZE, MODE_PRIVATE).getInt("SIZE", 35);
		}
		else
		{
			fontSize = getSharedPreferences(SETTING_SIZE, MODE_PRIVATE).getInt("SIZE", 25);
		}

		// Set the long click event.
		layout = (RelativeLayout) findViewById(R.id.layout);
		// A long press on the background opens FileEditActivity, the same target as the Share menu
		// item.
		layout.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				startActivity(new Intent(SmsListActivity.this, FileEditActivity.class));
				return true;
			}
		});

		viewFlipper = (ViewFlipper) findViewById(R.id.flipper);
		slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
		slideLeftOut = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
		slideRightIn = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
		slideRightOut = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
		myCustomView = (TextView) findViewById(R.id.textContent);
		myCustomView.setTextSize(fontSize);
		myCustomView.setOnTouchListener(this);
		// Marking the views long-clickable makes them consume the whole touch sequence, so move
		// and up events keep reaching onTouch even though onDown returns false.
		myCustomView.setLongClickable(true);

		layout.setOnTouchListener(this);
		layout.setLongClickable(true);

		backColor = getSharedPreferences(SETTING_BACK_COLOR, MODE_PRIVATE).getInt("BACKCOLOR", Color.WHITE);
		// The default white setting, or a saved white, is drawn as black.
		if (backColor == Color.WHITE)
		{
			layout.setBackgroundColor(Color.BLACK);
		}
		else
		{
			layout.setBackgroundColor(backColor);
		}
		// Falls back to the asset only when the private file can't be read. Either load sets index
		// to 1, which the saved index read below then overrides.
		if (!readPicFile(FILEPATH))
		{
			getXML();
		}

		readFavo(FAVOPATH);

		index = getSharedPreferences(SETTING_INDEX, MODE_PRIVATE).getInt("INDEX", 1);

		// Show the first sms tip.
		len = smsList.size();
		// len > 1 is required because entry 0 is skipped. A list holding only that entry shows
		// nothing.
		if (index < len && len > 1)
		{
			myCustomView.setText(smsList.get(index));
			viewFlipper.setInAnimation(slideLeftIn);
			viewFlipper.setOutAnimation(slideLeftOut);
			viewFlipper.showNext();
			Toast.makeText(getApplicationContext(), Integer.toString(index) + "/" + Integer.toString(len - 1), Toast.LENGTH_SHORT).show();
		}

		// Previous sms.
		prev = (ImageView) findViewById(R.id.prev);
		prev.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View arg0)
			{
				prevsms();
			}
		});

		// Next sms.
		next = (ImageView) findViewById(R.id.next);
		next.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				nextsms();
			}
		});

		// "Back" button.
		back = (ImageView) findViewById(R.id.back);
		// Back is hidden in the main mode and shown by intoFavo. It returns to smsList at index,
		// which favorites browsing never changes.
		back.setVisibility(View.INVISIBLE);
		back.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				isAddOrDelete = true;
				Drawable drawable = getResources().getDrawable(R.drawable.add);
				addOrDelete.setBackgroundDrawable(drawable);
				back.setVisibility(View.INVISIBLE);
				myCustomView.setText(smsList.get(index));
				viewFlipper.setInAnimation(slideLeftIn);
				viewFlipper.setOutAnimation(slideLeftOut);
				viewFlipper.showNext();
				Toast.makeText(getApplicationContext(), Integer.toString(index) + "/" + Integer.toString(len - 1), Toast.LENGTH_SHORT)
						.show();
			}
		});

		// Add or delete.
		isAddOrDelete = true;
		addOrDelete = (ImageView) findViewById(R.id.add);
		Drawable drawable = getResources().getDrawable(R.drawable.add);
		addOrDelete.setBackgroundDrawable(drawable);
		addOrDelete.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				// In the main mode this appends the displayed text to favoList, with no check for
				// duplicates. It reaches disk only when onPause runs writeFavo.
				if (isAddOrDelete)
				{
					favoList.add(myCustomView.getText().toString());
					Toast.makeText(getApplicationContext(), "Add to favorite.", Toast.LENGTH_SHORT).show();
				}
				else
				{
					if (favoLen > 0)
					{
						favoList.remove(favoIndex);
						--favoLen;
						if (favoLen == 0)
						{
							myCustomView.setText("");
						}
						else
						{
							// If the removed item was the last one, step back one place; otherwise
							// the next item has shifted into favoIndex. Example: 3 favorites at
							// favoIndex 2; delete leaves favoLen 2, so 2 == 2 and favoIndex
							// becomes 1, shown as "2/2".
							if (favoIndex == favoLen)
							{
								--favoIndex;
								myCustomView.setText(favoList.get(favoIndex));
								viewFlipper.setInAnimation(slideLeftIn);
								viewFlipper.setOutAnimation(slideLeftOut);
								viewFlipper.showNext();
								Toast.makeText(getApplicationContext(),
										Integer.toString(favoIndex + 1) + "/" + Integer.toString(favoLen),
										Toast.LENGTH_SHORT).show();
							}
							else
							{
								myCustomView.setText(favoList.get(favoIndex));
								viewFlipper.setInAnimation(slideLeftIn);
								viewFlipper.setOutAnimation(slideLeftOut);
								viewFlipper.showNext();
								Toast.makeText(getApplicationContext(),
										Integer.toString(favoIndex + 1) + "/" + Integer.toString(favoLen),
										Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
			}
		});

		// Set the download button.
		download = (ImageView) findViewById(R.id.download_tip);
		download.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				final String[] categories = { "Tips", "SMS", "Facts", "Jokes", "Poems", "Quotes", "Apps" };

				// Dialog positions map to which values just as the menu items do. Facts at
				// position 2 sets which = 6, and Apps opens ApkWebView without changing which.
				new AlertDialog.Builder(SmsListActivity.this).setTitle("Select").setItems(categories,
						new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int whichCategory)
							{
								switch (whichCategory)
								{
									case 0:
										which = 1;
										startActivity(new Intent(SmsListActivity.this, TipWebView.class));
										break;
									case 1:
										which = 2;
										startActivity(new Intent(SmsListActivity.this, TipWebView.class));
										break;
									case 2:
										which = 6;
										startActivity(new Intent(SmsListActivity.this, TipWebView.class));
										break;
									case 3:
										which = 3;
										startActivity(new Intent(SmsListActivity.this, TipWebView.class));
										break;
									case 4:
										which = 4;
										startActivity(new Intent(SmsListActivity.this, TipWebView.class));
										break;
									case 5:
										which = 5;
										startActivity(new Intent(SmsListActivity.this, TipWebView.class));
										break;
									case 6:
										startActivity(new Intent(SmsListActivity.this, ApkWebView.class));
										break;
								}
							}
						}).show();
			}
		});
	}

	/** Enter the favorite page */
	private void intoFavo()
	{
		// Browsing always restarts at the first favorite, and the counter shows positions starting
		// at 1.
		favoLen = favoList.size();
		favoIndex = 0;
		isAddOrDelete = false;
		Drawable drawable = getResources().getDrawable(R.drawable.del);
		addOrDelete.setBackgroundDrawable(drawable);
		back.setVisibility(View.VISIBLE);
		if (favoIndex < favoLen && favoLen > 0)
		{
			myCustomView.setText(favoList.get(favoIndex));
			viewFlipper.setInAnimation(slideLeftIn);
			viewFlipper.setOutAnimation(slideLeftOut);
			viewFlipper.showNext();
			Toast.makeText(getApplicationContext(), Integer.toString(favoIndex + 1) + "/" + Integer.toString(favoLen),
					Toast.LENGTH_SHORT).show();
		}
		else
		{
			myCustomView.setText("");
			Toast.makeText(getApplicationContext(), "No Favorite!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * This returns the display width in pixels.
	 */
	public int getDisplayWidth()
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		if (startFlag)
		{
			// readPicFile resets index to 1, so a reload always shows the first entry. The display
			// is refreshed only in the main mode; favorites mode keeps its text.
			if (readPicFile(FILEPATH))
			{
				len = smsList.size();
				if (isAddOrDelete)
				{
					if (index < len && len > 0)
					{
						myCustomView.setText(smsList.get(index));
						viewFlipper.setInAnimation(slideLeftIn);
						viewFlipper.setOutAnimation(slideLeftOut);
						viewFlipper.showNext();
						Toast.makeText(getApplicationContext(), Integer.toString(index) + "/" + Integer.toString(len - 1),
								Toast.LENGTH_SHORT).show();
					}
				}
			}
			startFlag = false;
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();

		SharedPreferences settings = getSharedPreferences(SETTING_SIZE, MODE_PRIVATE);
		// commit() writes synchronously, so the values are on disk before the activity is paused
		// further.
		settings.edit().putInt("SIZE", fontSize).commit();

		SharedPreferences set_index = getSharedPreferences(SETTING_INDEX, MODE_PRIVATE);
		set_index.edit().putInt("INDEX", index).commit();

		SharedPreferences back_color = getSharedPreferences(SETTING_BACK_COLOR, MODE_PRIVATE);
		back_color.edit().putInt("BACKCOLOR", backColor).commit();

		writeFavo(FAVOPATH);
	}

	/**
	 * Uri.encode turns line breaks inside an entry into escapes, so each entry takes exactly one
	 * line and readFavo's readLine gets it back whole through Uri.decode.
	 */
	private void writeFavo(String path)
	{
		File write;
		File dir = new File(PATH);
		// The result of mkdir is not checked; it returns false when the directory already exists.
		// Any failure to open the file shows up as an IOException below.
		dir.mkdir();
		int len = favoList.size();
		write = new File(path);

		try
		{
			BufferedWriter bw = new BufferedWriter(new FileWriter(write));
			for (int i = 0; i < len; i++)
			{
				bw.write(Uri.encode(favoList.get(i)) + "\r\n");
			}
			bw.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Increments first and undoes the step when it runs past the end, so the last entry is a hard
	 * stop with no wraparound. Only the active mode's index moves.
	 */
	private void nextsms()
	{
		if (isAddOrDelete)
		{
			++index;
			if (index < len)
			{
				myCustomView.setText(smsList.get(index));
				viewFlipper.setInAnimation(slideLeftIn);
				viewFlipper.setOutAnimation(slideLeftOut);
				viewFlipper.showNext();
				Toast.makeText(getApplicationContext(), Integer.toString(index) + "/" + Integer.toString(len - 1),
						Toast.LENGTH_SHORT).show();
			}
			else
			{
				--index;
			}
		}
		else
		{
			++favoIndex;
			if (favoIndex < favoLen)
			{
				myCustomView.setText(favoList.get(favoIndex));
				viewFlipper.setInAnimation(slideLeftIn);
				viewFlipper.setOutAnimation(slideLeftOut);
				viewFlipper.showNext();
				Toast.makeText(getApplicationContext(), Integer.toString(favoIndex + 1) + "/" + Integer.toString(favoLen),
						Toast.LENGTH_SHORT).show();
			}
			else
			{
				--favoIndex;
			}
		}
	}

	/**
	 * Mirror of nextsms with right-slide animations. The main list stops at 1 and favorites stop
	 * at 0.
	 */
	private void prevsms()
	{
		if (isAddOrDelete)
		{
			--index;
			if (index >= 1)
			{
				myCustomView.setText(smsList.get(index));
				viewFlipper.setInAnimation(slideRightIn);
				viewFlipper.setOutAnimation(slideRightOut);
				viewFlipper.showNext();
				Toast.makeText(getApplicationContext(), Integer.toString(index) + "/" + Integer.toString(len - 1),
						Toast.LENGTH_SHORT).show();
			}
			else
			{
				++index;
			}
		}
		else
		{
			--favoIndex;
			if (favoIndex >= 0)
			{
				myCustomView.setText(favoList.get(favoIndex));
				viewFlipper.setInAnimation(slideRightIn);
				viewFlipper.setOutAnimation(slideRightOut);
				viewFlipper.showNext();
				Toast.makeText(getApplicationContext(), Integer.toString(favoIndex + 1) + "/" + Integer.toString(favoLen),
						Toast.LENGTH_SHORT).show();
			}
			else
			{
				++favoIndex;
			}
		}
	}

	/** Read the xml file */
	private void readFavo(String path)
	{
		String str;
		// Cleared first so repeated calls, such as a recreated activity on the static list, don't
		// append duplicates.
		if (!favoList.isEmpty())
			favoList.clear();
		try
		{
			FileInputStream fis = new FileInputStream(path);
			BufferedReader in = new BufferedReader(new InputStreamReader(fis));
			while ((str = in.readLine()) != null)
			{
				favoList.add(Uri.decode(str));
			}
			in.close();
		}
		catch (FileNotFoundException e)
		{
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Picks one of five drawables from index % 5, so index 7 gives 2 and shows t03. A negative
	 * index gives a negative remainder that matches no case, leaving the background unchanged.
	 */
	private void setBackground(int index)
	{
		int des = index % 5;
		switch (des)
		{
			case 0:
				layout.setBackgroundResource(R.drawable.t01);
				break;
			case 1:
				layout.setBackgroundResource(R.drawable.t02);
				break;
			case 2:
				layout.setBackgroundResource(R.drawable.t03);
				break;
			case 3:
				layout.setBackgroundResource(R.drawable.t04);
				break;
			case 4:
				layout.setBackgroundResource(R.drawable.t05);
				break;
		}
	}

	/** Read the xml file */
	private boolean readPicFile(String path)
	{
		String str;

		if (!smsList.isEmpty())
			smsList.clear();
		try
		{
			FileInputStream fis = new FileInputStream(path);
			BufferedReader in = new BufferedReader(new InputStreamReader(fis));
			while ((str = in.readLine()) != null)
			{
				smsList.add(Uri.decode(str));
			}
			in.close();
			// Success also resets the position to the first shown entry, index 1.
			index = 1;
			return true;
		}
		catch (FileNotFoundException e)
		{
		}
		catch (Exception e)
		{
		}
		// Returns false when the file is missing or unreadable; onCreate then loads the asset
		// instead.
		return false;
	}

	// Get the xml file from Assests
	private void getXML()
	{
		AssetManager assetManager = getAssets();
		InputStream in;

		if (!smsList.isEmpty())
			smsList.clear();
		try
		{
			in = assetManager.open("picsite.xml");
			BufferedReader readBuffer = new BufferedReader(new InputStreamReader(in));
			String str;
			while ((str = readBuffer.readLine()) != null)
			{
				smsList.add(Uri.decode(str));

			}
			readBuffer.close();
			index = 1;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Every touch is handed to the detector, which calls back onFling and the other gesture
		// methods below.
		return mGestureDetector.onTouchEvent(event);
	}

	public boolean onDown(MotionEvent e)
	{
		return false;
	}

	private static final int FLING_MIN_DISTANCE = 100;

	private static final int FLING_MIN_VELOCITY = 200;

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		// A fling counts only when it moves more than 100 pixels horizontally at over 200 pixels
		// per second. For example, a start x of 400 and an end x of 250 give 150, a left fling
		// that shows the next entry.
		if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY)
		{ // Fling left
			nextsms();
		}
		else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY)
		{ // Fling right
			prevsms();
		}
		// Returning false leaves the event unconsumed by the gesture handling.
		return false;
	}

	public void onLongPress(MotionEvent e)
	{
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		return false;
	}

	public void onShowPress(MotionEvent e)
	{
	}

	public boolean onSingleTapUp(MotionEvent e)
	{
		return false;
	}

	/**
	 * Menu item ids, matched in onOptionsItemSelected. Tips through Facts are submenu entries.
	 */
	private static final int ITEM_SETTING = 2;
	private static final int ITEM_SHARE = 3;
	private static final int ITEM_TIPS = 4;
	private static final int ITEM_SMS = 5;
	private static final int ITEM_JOKES = 6;
	private static final int ITEM_POEMS = 7;
	private static final int ITEM_QUOTES = 8;
	private static final int ITEM_APPS = 9;
	private static final int ITEM_FACTS = 10;
	private static final int ITEM_FAVORITE = 11;

	/**
	 * SharedPreferences file names; each file holds a single key (SIZE, INDEX or BACKCOLOR).
	 */
	private static final String SETTING_SIZE = "history";
	private static final String SETTING_INDEX = "index";
	private static final String SETTING_FONT_COLOR = "font_color";
	private static final String SETTING_BACK_COLOR = "background_color";

	/**
	 * Set to a category code just before TipWebView is started: 1 Tips, 2 SMS, 3 Jokes, 4 Poems, 5
	 * Quotes, 6 Facts.
	 */
	public static int which = 0;

	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);

		menu.add(0, ITEM_SETTING, 0, "Setting").setIcon(R.drawable.settings);
		menu.add(0, ITEM_SHARE, 0, "Share").setIcon(R.drawable.edit);
		menu.add(0, ITEM_FAVORITE, 0, "Favorite").setIcon(R.drawable.favo);

		// 子菜单，点击后弹出新的菜单
		SubMenu sub = menu.addSubMenu("More");
		sub.setIcon(R.drawable.other);

		sub.add(0, ITEM_TIPS, 0, "Tips");
		sub.add(0, ITEM_SMS, 0, "SMS");
		sub.add(0, ITEM_FACTS, 0, "Facts");
		sub.add(0, ITEM_JOKES, 0, "Jokes");
		sub.add(0, ITEM_POEMS, 0, "Poems");
		sub.add(0, ITEM_QUOTES, 0, "Quotes");
		sub.add(0, ITEM_APPS, 0, "Apps");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// 设置每项菜单的点击事件
		Intent intent = null;

		switch (item.getItemId())
		{
			case ITEM_SETTING:
				// Started for a result so that onActivityResult can re-apply the font size and
				// background color when Settings returns.
				intent = new Intent(this, Settings.class);
				startActivityForResult(intent, REQUEST_CODE_SETTINGS);
				break;
			case ITEM_SHARE:
				intent = new Intent(this, FileEditActivity.class);
				startActivity(intent);
				break;
			case ITEM_TIPS:
				which = 1;
				intent = new Intent(this, TipWebView.class);
				startActivity(intent);
				break;
			case ITEM_SMS:
				which = 2;
				intent = new Intent(this, TipWebView.class);
				startActivity(intent);
				break;
			case ITEM_JOKES:
				which = 3;
				intent = new Intent(this, TipWebView.class);
				startActivity(intent);
				break;
			case ITEM_POEMS:
				which = 4;
				intent = new Intent(this, TipWebView.class);
				startActivity(intent);
				break;
			case ITEM_QUOTES:
				which = 5;
				intent = new Intent(this, TipWebView.class);
				startActivity(intent);
				break;
			case ITEM_APPS:
				intent = new Intent(this, ApkWebView.class);
				startActivity(intent);
				break;
			case ITEM_FACTS:
				which = 6;
				intent = new Intent(this, TipWebView.class);
				startActivity(intent);
				break;
			case ITEM_FAVORITE:
				// Favorite switches this same screen into favorites mode instead of starting
				// another activity.
				intoFavo();
				break;
		}
		// Every item is handled above, and the superclass result is still returned.
		return super.onOptionsItemSelected(item);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
			case REQUEST_CODE_SETTINGS:
				// Re-applies the static fontSize and backColor after Settings returns, with the
				// same white to black rule as onCreate. resultCode is ignored.
				myCustomView.setTextSize(fontSize);
				if (backColor == Color.WHITE)
				{
					layout.setBackgroundColor(Color.BLACK);
				}
				else
				{
					layout.setBackgroundColor(backColor);
				}
				break;
		}
	}
}
