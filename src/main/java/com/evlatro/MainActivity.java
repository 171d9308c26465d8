/*
 * Shows the start screen and opens one of three sections (daily quiz, latest news, knowledge
 * library) when its entry is tapped. onCreate registers the activity as the click listener for all
 * three entries, and onClick starts the matching section by view id.
 */
package com.evlatro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.example.dailyQuiz.DailyQuizListActivity;
import com.example.knowledgeLibrary.KnowledgeLibraryListActivity;
import com.example.latest.Latest_news_activity;

/**
 * The launcher: one entry per section, each opening that section's first screen.
 */
public class MainActivity extends Activity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView: Android rejects a window feature requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		findViewById(R.id.daily_quiz).setOnClickListener(this);
		findViewById(R.id.latest_news).setOnClickListener(this);
		findViewById(R.id.knowledge_library).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A view id outside the three cases starts nothing.
		switch (v.getId()) {
		case R.id.daily_quiz:
			startActivity(new Intent(MainActivity.this, DailyQuizListActivity.class));
			break;
		case R.id.latest_news:
			startActivity(new Intent(MainActivity.this, Latest_news_activity.class));
			break;
		case R.id.knowledge_library:
			startActivity(new Intent(MainActivity.this, KnowledgeLibraryListActivity.class));
			break;
		}
	}
}
