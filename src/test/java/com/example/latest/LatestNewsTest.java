/*
 * Drives the latest-news screens against StubServer: each menu row fetches its category and opens
 * a list whose rows show title and date, failed or empty fetches open an empty list, leaving a
 * list logs a full-screen ad only for categories 1, 5 and 6, and Share and Rate Us start intents
 * that carry the store link.
 */
package com.example.latest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evlatro.R;
import com.evlatro.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LatestNewsTest {

	/**
	 * Share and Rate Us are both expected to carry this same link.
	 */
	private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.evlatro";

	@Before
	public void serverUp() throws Exception {
		StubServer.start();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** Runs the task as a category row does and opens the list that it starts. */
	private static ListAdapter fetch(Latest_news_activity menu, String url) {
		// The task is run directly with the given URL; the trailing 1 is passed where a category
		// row would pass its own value.
		new Latest_news_AsynkTask(menu, url, 1).execute();
		shadowOf(Looper.getMainLooper()).idle();
		// The finished fetch starts the list screen itself, so the list is built from that intent
		// and its extras.
		Intent started = shadowOf(menu).getNextStartedActivity();
		Latest_news_list_activity list = Robolectric.buildActivity(Latest_news_list_activity.class, started).setup().get();
		return ((ListView) list.findViewById(R.id.list_view)).getAdapter();
	}

	private static String row(ListAdapter adapter, int position) {
		// A null convertView makes the adapter inflate a fresh row, so the row shows only this
		// position's data.
		View row = adapter.getView(position, null, null);
		return ((TextView) row.findViewById(R.id.latest_news)).getText() + " | "
				+ ((TextView) row.findViewById(R.id.latest_news_date)).getText();
	}

	@Test
	public void eachCategoryListsItsPosts() {
		Latest_news_activity menu = Robolectric.buildActivity(Latest_news_activity.class).setup().get();
		int[] rows = { R.id.l_national, R.id.l_technologies, R.id.l_sports, R.id.l_economy, R.id.l_world, R.id.l_science };
		String[] first = { "Parliament opens its winter session", "New smartphone launched with larger battery",
				"India wins the one-day series 4–1", "Central bank keeps interest rates unchanged",
				"World leaders meet for climate talks", "Space agency launches a weather satellite" };
		for (int i = 0; i < rows.length; i++) {
			menu.findViewById(rows[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			Intent started = shadowOf(menu).getNextStartedActivity();
			// Rows map to ad_load_value by position plus one: national is 1, science 6.
			assertEquals(i + 1, started.getIntExtra("ad_load_value", 0));
			Latest_news_list_activity list = Robolectric.buildActivity(Latest_news_list_activity.class, started).setup().get();
			ListAdapter adapter = ((ListView) list.findViewById(R.id.list_view)).getAdapter();
			// The first category has 3 posts and each of the others 2; all first posts share the
			// date 2014-12-10.
			assertEquals(i == 0 ? 3 : 2, adapter.getCount());
			assertEquals(first[i] + " | 2014-12-10", row(adapter, 0));
		}
	}

	@Test
	public void aFailedOrEmptyFetchShowsAnEmptyList() {
		Latest_news_activity menu = Robolectric.buildActivity(Latest_news_activity.class).setup().get();
		// A working fetch first, so the empty results below are not caused by the menu itself.
		assertEquals(3, fetch(menu, "http://feed.example/get-response/?catId=3").getCount());
		// Nothing listens on port 1: the fetch fails.
		assertEquals(0, fetch(menu, "http://feed.example:1/get-response/?catId=3").getCount());
		// No post has category 99, so the server returns an empty array and the list still opens,
		// with no rows.
		assertEquals(0, fetch(menu, "http://feed.example/get-response/?catId=99").getCount());
	}

	@Test
	public void onlyCategoriesOneFiveAndSixAskForAFullScreenAdOnLeaving() {
		for (int value = 1; value <= 6; value++) {
			ShadowLog.clear();
			Intent intent = new Intent().putExtra("ad_load_value", value);
			Robolectric.buildActivity(Latest_news_list_activity.class, intent).setup().get().onBackPressed();
			shadowOf(Looper.getMainLooper()).idle();
			// For example, value 5 expects one log entry and value 2 none.
			int expected = value == 1 || value == 5 || value == 6 ? 1 : 0;
			assertEquals("category " + value, expected, ShadowLog.getLogsForTag("InterstitialAd").size());
		}
	}

	@Test
	public void shareAndRateUsStartTheirIntents() {
		Latest_news_activity menu = Robolectric.buildActivity(Latest_news_activity.class).setup().get();
		menu.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent under EXTRA_INTENT, so action, type and text are read
		// from the inner intent.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND + " text/plain " + STORE_LINK,
				send.getAction() + " " + send.getType() + " " + send.getStringExtra(Intent.EXTRA_TEXT));

		menu.findViewById(R.id.rate_us).performClick();
		Intent view = shadowOf(menu).getNextStartedActivity();
		// Rate Us opens the store link directly with ACTION_VIEW, with no chooser.
		assertEquals(Intent.ACTION_VIEW + " " + STORE_LINK, view.getAction() + " " + view.getDataString());
	}
}
