/*
 * Drives the daily-quiz screens against StubServer: the date list with Next and Back paging, a
 * failed fetch, then taking the first date's quiz through to its result screen. Background fetches
 * run inline on the calling thread, and the main looper is idled after each action so that posted
 * results reach the screen before the assertions.
 */
package com.example.dailyQuiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlatro.R;
import com.evlatro.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DailyQuizTest {

	@Before
	public void serverUp() throws Exception {
		// The server's start returns at once when it is already running, so each test may call it.
		StubServer.start();
		// AsyncTask background work now runs on the thread that calls execute(), in order.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private static DailyQuizListActivity openList() {
		DailyQuizListActivity activity = Robolectric.buildActivity(DailyQuizListActivity.class).setup().get();
		// Runs what the fetch posted to the main thread, so the list is filled when this returns.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The page on screen: its row count and its first date. */
	private static String page(DailyQuizListActivity activity) {
		ListView list = (ListView) activity.findViewById(R.id.list_view);
		// Reads the static AsynkTask.list, so this describes the most recent fetch, not only the
		// adapter.
		return list.getAdapter().getCount() + " from " + AsynkTask.list.get(0).get("quiz_date");
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listShowsTheFirstTwelveDates() {
		// 12 is the server's page size, so the first page is full.
		assertEquals("12 from 01 December 2014", page(openList()));
	}

	@Test
	public void nextAndBackPageThroughTheDates() {
		DailyQuizListActivity activity = openList();
		click(activity, R.id.next);
		// The second page holds the 2 dates left after the first 12, for 14 in all.
		assertEquals("2 from 13 December 2014", page(activity));
		click(activity, R.id.back);
		assertEquals("12 from 01 December 2014", page(activity));
		// Back on the first page asks for the first page again, and Next still goes on from it.
		click(activity, R.id.back);
		assertEquals("12 from 01 December 2014", page(activity));
		click(activity, R.id.next);
		assertEquals("2 from 13 December 2014", page(activity));
	}

	@Test
	public void aFailedFetchShowsNoRowsAndOpensNoQuiz() {
		DailyQuizListActivity activity = openList();
		// Nothing listens on port 1: both fetches fail.
		new AsynkTask(activity, "http://quiz.example:1/current-affservices/?date=y").execute();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ((ListView) activity.findViewById(R.id.list_view)).getAdapter().getCount());
		new AsynkTaskForQuizQuestion(activity, "http://quiz.example:1/current-affservices/?quizId=101").execute();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private static QuizQuestionActivity openQuiz() {
		DailyQuizListActivity list = openList();
		ListView view = (ListView) list.findViewById(R.id.list_view);
		// Clicks position 0, the first date; the quiz screen is then built from the intent that
		// the click starts, so it gets that intent's extras.
		view.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(QuizQuestionActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(QuizQuestionActivity.class, started).setup().get();
	}

	private static String question(QuizQuestionActivity quiz) {
		return ((TextView) quiz.findViewById(R.id.question_name)).getText().toString();
	}

	/**
	 * Sets the box directly without idling the looper; the answer is read when Next, Back or
	 * Finish is pressed.
	 */
	private static void tick(QuizQuestionActivity quiz, int box) {
		((CheckBox) quiz.findViewById(box)).setChecked(true);
	}

	/** Presses Finish and opens the result screen that it starts. */
	private static QuizResultAnalysis finish(QuizQuestionActivity quiz) {
		// Finish has to start the result screen, or started is null and the build fails.
		click(quiz, R.id.finish);
		Intent started = shadowOf(quiz).getNextStartedActivity();
		return Robolectric.buildActivity(QuizResultAnalysis.class, started).setup().get();
	}

	/** The result rows, each followed by ";". */
	private static String rows(QuizResultAnalysis result) {
		LinearLayout rows = (LinearLayout) result.findViewById(R.id.result_par);
		String text = "";
		// Each child of result_par is expected to be a TextView, one per question.
		for (int i = 0; i < rows.getChildCount(); i++) {
			text += ((TextView) rows.getChildAt(i)).getText() + ";";
		}
		return text;
	}

	@Test
	public void takingAQuizEndsInItsResult() {
		QuizQuestionActivity quiz = openQuiz();
		assertEquals("Which is the largest planet of the Solar System?", question(quiz));
		assertEquals("Earth|Saturn|Jupiter|Neptune",
				((TextView) quiz.findViewById(R.id.first_ans)).getText() + "|"
						+ ((TextView) quiz.findViewById(R.id.sec_ans)).getText() + "|"
						+ ((TextView) quiz.findViewById(R.id.third_ans)).getText() + "|"
						+ ((TextView) quiz.findViewById(R.id.fourth_ans)).getText());
		// The Answer button toasts the right option letter; C matches Jupiter, the third option.
		click(quiz, R.id.answer_button);
		assertEquals("answer is: C", ShadowToast.getTextOfLatestToast());

		// Question 1 gets C (right), then question 2 gets B, which the result marks wrong.
		tick(quiz, R.id.checkBox3);
		click(quiz, R.id.next);
		tick(quiz, R.id.checkBox2);
		click(quiz, R.id.next);
		// UTF-8 text from the server shows as sent.
		assertEquals("Wilhelm Röntgen", ((TextView) quiz.findViewById(R.id.sec_ans)).getText().toString());
		// The last question is left blank; Next there keeps it on screen.
		click(quiz, R.id.next);
		assertEquals("No more question available", ShadowToast.getTextOfLatestToast());
		click(quiz, R.id.back);
		assertEquals("Who was the first President of India?", question(quiz));
		tick(quiz, R.id.checkBox2);

		QuizResultAnalysis result = finish(quiz);
		// One right, one wrong and one blank give the counts "1 1 1".
		assertEquals("1) C right;2) B wrong;3) unattempted;", rows(result));
		assertEquals("1 1 1", ((TextView) result.findViewById(R.id.currect_text_view)).getText() + " "
				+ ((TextView) result.findViewById(R.id.wrong_text_view)).getText() + " "
				+ ((TextView) result.findViewById(R.id.unatt_text_view)).getText());
	}

	@Test
	public void backOnTheFirstQuestionKeepsItOnScreen() {
		QuizQuestionActivity quiz = openQuiz();
		click(quiz, R.id.back);
		assertEquals("Which is the largest planet of the Solar System?", question(quiz));
		click(quiz, R.id.next);
		assertEquals("Who was the first President of India?", question(quiz));
		// Nothing was ticked, so both questions are unattempted.
		assertEquals("1) unattempted;2) unattempted;", rows(finish(quiz)));
	}

	@Test
	public void answersStayWhenGoingBackAndForth() {
		QuizQuestionActivity quiz = openQuiz();
		tick(quiz, R.id.checkBox3);
		click(quiz, R.id.next);
		tick(quiz, R.id.checkBox1);
		click(quiz, R.id.back);
		// The tick made on question 1 is shown again on return, so answers are stored per
		// question.
		assertEquals(true, ((CheckBox) quiz.findViewById(R.id.checkBox3)).isChecked());
		click(quiz, R.id.next);
		assertEquals(true, ((CheckBox) quiz.findViewById(R.id.checkBox1)).isChecked());
		click(quiz, R.id.back);
		// Finish is pressed on question 1, yet question 2's answer A still counts, so every stored
		// answer is scored, not only the one on screen.
		assertEquals("1) C right;2) A right;", rows(finish(quiz)));
	}
}
