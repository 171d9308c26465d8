/*
 * Builds the quiz result screen. It shows a banner ad once the ad loads and links the share and
 * rate buttons to the app's store page. It then grades each answered question against the static
 * question list in AsynkTaskForQuizQuestion.list. For each index it reads the chosen-option flags
 * from QuizQuestionActivity.AnsList, adds a coloured row to result_par and counts right and wrong
 * answers, and those counts fill the three summary fields. Both static collections must already be
 * filled by the quiz screens before this activity starts.
 */
package com.example.dailyQuiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlatro.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.HashMap;

public class QuizResultAnalysis extends Activity {

	public static String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private AdView ad;
	private AdRequest adRequest;
	private InterstitialAd full_screen_ad;
	/**
	 * Container that gets one generated TextView per graded question, in question order.
	 */
	LinearLayout result_par;
	AdvertisingIdClient.Info adInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_quiz_result_analysis);
		
		full_screen_ad = new InterstitialAd(this);
		
		// set adds
		ad = (AdView) findViewById(R.id.advert);
		adRequest = new AdRequest.Builder().addTestDevice("test device").build();
		ad.loadAd(adRequest);
		// The banner is hidden right after the load request so the layout shows no empty ad space;
		// the listener below makes it visible when an ad arrives.
		ad.setVisibility(View.GONE);
		ad.setAdListener(new AdListener() {
			public void onAdLoaded() {
				ad.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});
		
		// Shared static list of question maps; each entry's "answer" value is compared with the
		// letter A, B, C or D that matches the chosen flag below.
		ArrayList<HashMap<String, String>> list = AsynkTaskForQuizQuestion.list;
		
		result_par = (LinearLayout) findViewById(R.id.result_par);
		ImageView share = (ImageView) findViewById(R.id.share);
		ImageView rate_us = (ImageView) findViewById(R.id.rate_us);
		TextView currect_text_view = (TextView) findViewById(R.id.currect_text_view);
		TextView wrong_text_view = (TextView) findViewById(R.id.wrong_text_view);
		TextView unatt_text_view = (TextView) findViewById(R.id.unatt_text_view);

		// Shares a plain-text link to this app's store page, built from the package name, through
		// a system chooser.
		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						("https://play.google.com/store/apps/details?id="
								+ getPackageName()));
				startActivity(Intent.createChooser(sharingIntent, "Share Apps..."));
			}
		});
		
		// Opens the same store page link with ACTION_VIEW so the user can rate the app.
		rate_us.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id="
								+ getPackageName())));
				
			}
		});

		 int currectAnswer = 0;
		 int wrongAns = 0;
		 int unAttempt = 0;
		// The loop bound is the answer map's size, not the question list's, so list must hold at
		// least that many entries and AnsList must have a key "0" to "n-1" for each index; a
		// missing key or a null flag would fail with a NullPointerException on unboxing.
		for (int i = 0; i < QuizQuestionActivity.AnsList.size(); i++) {
			HashMap<String, String> mListHashmap = list.get(i);
			String answer = mListHashmap.get("answer");
			TextView txt = new TextView(QuizResultAnalysis.this);
			HashMap<String, Boolean> mHashMap = QuizQuestionActivity.AnsList.get(i + "");
			// Flags are checked in the order one, two, three, four, so if more than one is true
			// the earliest wins. Example: at i = 2 with "three" true and answer "C", the row reads
			// "3) C right" in green and currectAnswer goes up by one.
			if (mHashMap.get("one")) {
				if ("A".equals(answer)) {
					txt.setText((i+1)+") A right");
					txt.setTextColor(Color.GREEN);
					currectAnswer++;
				} else {
					txt.setText((i+1)+") A wrong");
					txt.setTextColor(Color.RED);
					wrongAns++;
				}
			} else if (mHashMap.get("two")) {
				if ("B".equals(answer)) {
					txt.setText((i+1)+") B right");
					txt.setTextColor(Color.GREEN);
					currectAnswer++;
				} else {
					txt.setText((i+1)+") B wrong");
					txt.setTextColor(Color.RED);
					wrongAns++;
				}
			} else if (mHashMap.get("three")) {
				if ("C".equals(answer)) {
					txt.setText((i+1)+") C right");
					txt.setTextColor(Color.GREEN);
					currectAnswer++;
				} else {
					txt.setText((i+1)+") C wrong");
					txt.setTextColor(Color.RED);
					wrongAns++;
				}
			} else if (mHashMap.get("four")) {
				if ("D".equals(answer)) {
					txt.setText((i+1)+") D right");
					txt.setTextColor(Color.GREEN);
					currectAnswer++;
				} else {
					txt.setText((i+1)+") D wrong");
					txt.setTextColor(Color.RED);
					wrongAns++;
				}
			} else {
				txt.setText((i+1)+") unattempted");
				txt.setTextColor(Color.BLUE);
				unAttempt++;
			}
			// Each row gets 10 px padding and 20 sp text before it is added, so rows stack in
			// question order inside result_par.
			txt.setPadding(10, 10, 10, 10);
			txt.setTextSize(20.0f);
			result_par.addView(txt);

		}
		int totalQuestion = list.size();
		// The unattempted figure is taken from the full question list, so questions past AnsList's
		// size also count as unattempted. Example: 10 questions, 5 right and 2 wrong give 3.
		int unAttemptQuestion = totalQuestion - wrongAns - currectAnswer;
		currect_text_view.setText(currectAnswer+"");
		wrong_text_view.setText(wrongAns+"");
		unatt_text_view.setText(unAttemptQuestion+"");
		
	}

}
