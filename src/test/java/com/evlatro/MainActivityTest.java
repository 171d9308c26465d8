/*
 * Checks that the package's launcher intent resolves to MainActivity and that each of its three
 * entries starts the matching section screen.
 */
package com.evlatro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.dailyQuiz.DailyQuizListActivity;
import com.example.knowledgeLibrary.KnowledgeLibraryListActivity;
import com.example.latest.Latest_news_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherOpensMainWhoseEntriesOpenTheSections() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evlatro");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		// setup() runs the activity through create, start and resume, so the click listeners from
		// onCreate are in place.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		int[] entries = { R.id.daily_quiz, R.id.latest_news, R.id.knowledge_library };
		Class<?>[] sections = { DailyQuizListActivity.class, Latest_news_activity.class,
				KnowledgeLibraryListActivity.class };
		// entries and sections are paired by index. getNextStartedActivity removes the intent it
		// returns, so each click is checked against the intent that this click started.
		for (int i = 0; i < entries.length; i++) {
			main.findViewById(entries[i]).performClick();
			assertEquals(sections[i].getName(),
					shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
