/*
 * Checks the knowledge library: each of eleven topic rows opens a text screen showing its asset
 * file, an opening with no topic keeps the layout's text, leaving a topic logs a full-screen ad
 * only for odd topic values, and the banner is shown only after its load has been reported.
 */
package com.example.knowledgeLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evlatro.R;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeLibraryTest {

	/**
	 * ROWS and FILES are paired by index: the row at index i must open FILES[i].
	 */
	private static final int[] ROWS = { R.id.first_layout, R.id.second_layout, R.id.third_layout,
			R.id.fourth_layout, R.id.fifth_layout, R.id.sixth_layout, R.id.seventh_layout,
			R.id.eight_layout, R.id.ninth_layout, R.id.tenth_layout, R.id.eleventh_layout };
	private static final String[] FILES = { "india_at_glance.txt", "india_first.txt",
			"indian_history_gk.txt", "heightest_longest.txt", "universe_at_glance.txt",
			"world_at_glance.txt", "first_inthe_world.txt", "top_ten_inthe_world.txt",
			"days_celebration_list.txt", "invention_and_inventors.txt",
			"interesting_ facts_and_figures.txt" };

	private static String text(KnowledgeLibraryDiscriptionActivity activity) {
		return ((TextView) activity.findViewById(R.id.text_view)).getText().toString();
	}

	@Test
	public void eachTopicOpensItsOwnText() throws Exception {
		KnowledgeLibraryListActivity list = Robolectric.buildActivity(KnowledgeLibraryListActivity.class).setup().get();
		for (int i = 0; i < ROWS.length; i++) {
			list.findViewById(ROWS[i]).performClick();
			Intent started = shadowOf(list).getNextStartedActivity();
			String shown = text(Robolectric.buildActivity(KnowledgeLibraryDiscriptionActivity.class, started).setup().get());
			// The asset is read from src/main/assets relative to the working directory and decoded
			// as UTF-8, so the tests must run from the project root.
			assertEquals(new String(Files.readAllBytes(Paths.get("src/main/assets", FILES[i])), "UTF-8"), shown);
			// More than five lines means a match between two empty or near-empty texts cannot
			// pass.
			assertTrue(FILES[i], shown.split("\n").length > 5);
		}
	}

	@Test
	public void noTopicKeepsTheLayoutText() {
		KnowledgeLibraryDiscriptionActivity activity = Robolectric.buildActivity(KnowledgeLibraryDiscriptionActivity.class).setup().get();
		assertEquals("Choose a topic from the Knowledge Library.", text(activity));
	}

	@Test
	public void onlyOddTopicsAskForAFullScreenAdOnLeaving() {
		// The value extra is set directly, without clicking a row; for example 3 expects one log
		// entry and 4 expects none.
		for (int value = 1; value <= 11; value++) {
			ShadowLog.clear();
			Intent intent = new Intent().putExtra("value", value);
			Robolectric.buildActivity(KnowledgeLibraryDiscriptionActivity.class, intent).setup().get().onBackPressed();
			// The ad load is posted to the main looper, so it has to be idled before the log is
			// counted.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("topic " + value, value % 2 == 1 ? 1 : 0, ShadowLog.getLogsForTag("InterstitialAd").size());
		}
	}

	@Test
	public void bannerIsShownOnceLoaded() {
		// create() alone, without idling: the banner's load is still pending, so the view stays
		// GONE until the looper runs it.
		ActivityController<KnowledgeLibraryListActivity> controller = Robolectric.buildActivity(KnowledgeLibraryListActivity.class).create();
		View advert = controller.get().findViewById(R.id.advert);
		assertEquals(View.GONE, advert.getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, advert.getVisibility());
	}
}
