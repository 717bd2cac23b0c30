/*
 * Robolectric tests for StoryPageActivity that check how it shows the title and story extras from
 * its launching intent, its window settings, and its two-item options menu. Each test builds a
 * fresh activity through its lifecycle. Menu tests go through choose, which fills the shared
 * RoboMenu, selects one item and returns the intent the activity then tried to start.
 */
package com.lanbetec.senthil.bebo.keralalotterytable;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Window;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoryPageActivityTest {

	/**
	 * JUnit creates a new test instance for each test method, so items added here never carry over
	 * between tests.
	 */
	private final RoboMenu menu = new RoboMenu();

	private StoryPageActivity open(Intent intent) {
		// setup() drives create, start and resume, so views exist and hold their text before any
		// assertion runs.
		return Robolectric.buildActivity(StoryPageActivity.class, intent).setup().get();
	}

	private Intent choose(int index) {
		StoryPageActivity activity = open(new Intent());
		activity.onCreateOptionsMenu(menu);
		// Index 0 is the share item and 1 the other-apps item, as menuOffersShareAndOtherApps
		// checks; the activity must report the selection as handled.
		assertTrue(activity.onOptionsItemSelected(menu.getItem(index)));
		return Shadows.shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void opensStory() {
		StoryPageActivity activity = open(new Intent().putExtra("title", "T").putExtra("story", "S"));
		TextView title = activity.findViewById(R.id.storyTitle);
		TextView story = activity.findViewById(R.id.story);
		assertEquals("T", title.getText().toString());
		assertEquals("S", story.getText().toString());
		// Only requires that the two views use different typefaces, not any particular font.
		assertNotEquals(title.getTypeface(), story.getTypeface());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// An intent with no story extra must leave the story view empty rather than fail.
		assertEquals("", ((TextView) open(new Intent()).findViewById(R.id.story)).getText().toString());
	}

	@Test
	public void menuOffersShareAndOtherApps() {
		assertTrue(open(new Intent()).onCreateOptionsMenu(menu));
		assertEquals(2, menu.size());
		assertEquals("Share app", menu.getItem(0).getTitle());
		assertEquals("Other Apps", menu.getItem(1).getTitle());
	}

	@Test
	public void shareAppOffersChooser() {
		Intent chooser = choose(0);
		assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/html", send.getType());
		assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("com.example.storyapp"));
	}

	@Test
	public void otherAppsSearchesMarket() {
		Intent view = choose(1);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://search?q=pub%3AExample%20Publisher", view.getDataString());
		// With activity checking on, starting an intent that nothing resolves fails, so the second
		// selection expects a toast instead of a started market search.
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		choose(1);
		assertNotNull(ShadowToast.getLatestToast());
	}

	@Test
	public void unknownItemIsNotHandled() {
		// Id 99 matches no item the activity creates, so it must return false.
		assertFalse(open(new Intent()).onOptionsItemSelected(menu.add(0, 99, 0, "x")));
	}
}
