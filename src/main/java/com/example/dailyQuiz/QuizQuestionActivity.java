/*
 * Shows one question at a time from the list filled by AsynkTaskForQuizQuestion, with four option
 * texts and a check box for each. QuestInView holds the index on screen. The next and back buttons
 * save the boxes for that index into the static AnsList, move by one, and refill the views through
 * QuizeQuesFill, which restores any boxes saved for the new index. The answer button shows the
 * stored answer of the question on screen. The finish button saves the current boxes before
 * opening QuizResultAnalysis.
 */
package com.example.dailyQuiz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlatro.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.HashMap;

public class QuizQuestionActivity extends Activity {
	/**
	 * Index into list of the question on screen. It changes only when next or back lands on an
	 * index inside the list.
	 */
	int QuestInView = 0 ;
	private InterstitialAd full_screen_ad;
	public static String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private AdView ad;
	 private AdRequest adRequest;
	 AdvertisingIdClient.Info adInfo = null;
	 /**
	  * Holds the reference the static list had when onCreate ran. A later fetch that assigns a new
	  * list to the static field does not change the questions shown here.
	  */
	 ArrayList<HashMap<String, String>> list;
	 /**
	  * Saved ticks per question, keyed by the question index as a string such as "0" or "1", each
	  * with keys one to four. onCreate replaces it with an empty map, so ticks from an earlier
	  * quiz are dropped.
	  */
	 public static HashMap<String, HashMap<String, Boolean>> AnsList;
	public static ListView list_view;
	 TextView question_name, first_ans,sec_ans,third_ans,fourth_ans;
	 CheckBox first_cb,second_cb,third_cb,fourth_cb;
	 /**
	  * Answer of the question on screen, set by QuizeQuesFill and shown by the answer button.
	  */
	 String answer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_quiz_question);
		full_screen_ad = new InterstitialAd(this);
		
		
		
		//advertisement code call ------------------------------------------------------
		ad = (AdView)findViewById(R.id.advert);
        adRequest = new AdRequest.Builder()			       
		        .addTestDevice("test device")           
		        .build();
        ad.loadAd(adRequest);
        ad.setVisibility(View.GONE);
        ad.setAdListener(new AdListener(){
		    @Override
		    public void onAdLoaded() {
		        ad.setVisibility(View.VISIBLE);
		        super.onAdLoaded();
		    }
		});
		
        //--------------------------Declaring HashMap of <String,HashMap<String,boolean>>
        AnsList = new HashMap<String, HashMap<String,Boolean>>();
        
       //-----------------------------UI Declaration---------------------------------------
        question_name = (TextView) findViewById(R.id.question_name);
        first_ans =  (TextView) findViewById(R.id.first_ans);
        sec_ans =  (TextView) findViewById(R.id.sec_ans);
        third_ans =  (TextView) findViewById(R.id.third_ans);
        fourth_ans =  (TextView) findViewById(R.id.fourth_ans);
        // Final so the click listeners below can change each other's visibility.
        final Button next, back, answer_button,finish;
        next = (Button)findViewById(R.id.next);
        back = (Button)findViewById(R.id.back);
        answer_button = (Button)findViewById(R.id.answer_button);
        finish = (Button)findViewById(R.id.finish);
        ImageView share = (ImageView) findViewById(R.id.share);
		ImageView rate_us = (ImageView) findViewById(R.id.rate_us);
		
		 first_cb = (CheckBox)findViewById(R.id.checkBox1);
		 second_cb = (CheckBox)findViewById(R.id.checkBox2);
		 third_cb = (CheckBox)findViewById(R.id.checkBox3);
		 fourth_cb = (CheckBox)findViewById(R.id.checkBox4);
		 list = AsynkTaskForQuizQuestion.list;
		 // Index 0 needs a non-empty list. AsynkTaskForQuizQuestion starts this activity only when
		 // its list has at least one item.
		 QuizeQuesFill(0);
		 //-------------------Click listener on next button----------------------
		 next.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				back.setVisibility(View.VISIBLE);
				// Saves the current boxes before moving on, because QuizeQuesFill sets all four
				// again.
				StoreAnsFromCheckBox(QuestInView);
			    int InView = QuestInView;
				InView = InView + 1;
				// With 5 questions and index 4 on screen, InView becomes 5 and fails the bound.
				// Next is hidden and QuestInView stays 4, while the ticks for index 4 were already
				// saved above.
				if ((InView >= 0)&&(InView < list.size()))
		        {
					back.setVisibility(View.VISIBLE);
					QuestInView = InView;
					QuizeQuesFill(InView);
		        }
		        else
		        {
		        	next.setVisibility(View.INVISIBLE);
		        	Toast.makeText(QuizQuestionActivity.this, "No more question available", Toast.LENGTH_LONG).show();
		        }
				
			}
		});
		 
		 //-------------------Click listener on back button----------------------
		 back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				next.setVisibility(View.VISIBLE);
				StoreAnsFromCheckBox(QuestInView);
				int InView = QuestInView;
				InView = InView - 1;
				// On index 0, InView becomes -1, so back is hidden and the same question stays on
				// screen, with its ticks already saved by the call above.
				if ((InView >= 0)&&(InView < list.size()))
		        {
					next.setVisibility(View.VISIBLE);
					QuestInView = InView;
					QuizeQuesFill(InView);
		        }
		        else
		        {
		        	back.setVisibility(View.INVISIBLE);
		        }
				
				
			}
		});
		 
		 //-------------------Click listener on answer button----------------------
		 answer_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads the field set by the last QuizeQuesFill call, so it matches the question
				// on screen.
				Toast.makeText(QuizQuestionActivity.this, "answer is: " +answer, Toast.LENGTH_LONG).show();
				
			}
		});
		 
		//-------------------Click listener on finish button----------------------
		 finish.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Saves the question on screen before leaving. The next and back handlers store
				// answers only when moving off a question.
				StoreAnsFromCheckBox(QuestInView);
				Intent intent = new Intent(QuizQuestionActivity.this, QuizResultAnalysis.class);
				startActivity(intent);
				
			}
		});
		 //--------------application Rating operation----------------------------------------
		 share.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					sharingIntent
							.putExtra(
									Intent.EXTRA_TEXT,
									"https://play.google.com/store/apps/details?id="
											+ getPackageName());
					startActivity(Intent.createChooser(sharingIntent,
							"Share Apps...")); // share
				}
			});
			 rate_us.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id="
									+ getPackageName()))); // rating the app
					
				}
			});
	}
	
	 /**
	  * QuestNum must lie within the list. Fills the five text views and sets answer, then ticks
	  * the boxes stored for that question, if any, and unticks the rest.
	  */
	 public void QuizeQuesFill(int QuestNum)
	    {
	    	HashMap<String, String> mHashMap = list.get(QuestNum);
			question_name.setText(mHashMap.get("question"));
	        first_ans.setText(mHashMap.get("one"));
	        sec_ans.setText(mHashMap.get("two"));
	        third_ans.setText(mHashMap.get("three"));	        
	        fourth_ans.setText(mHashMap.get("four"));
	        answer = mHashMap.get("answer");
	        
	        // StoreAnsFromCheckBox always puts all four keys, so once a map exists each get
	        // returns a Boolean and unboxing it cannot throw. A question that was never saved gets
	        // null here, and all its boxes are cleared.
	        HashMap<String, Boolean> ticks = AnsList.get(""+QuestNum);
	        first_cb.setChecked(ticks != null && ticks.get("one"));
	        second_cb.setChecked(ticks != null && ticks.get("two"));
	        third_cb.setChecked(ticks != null && ticks.get("three"));
	        fourth_cb.setChecked(ticks != null && ticks.get("four"));
	    }
	 
	 /**
	  * Records each of the four boxes for QuestNum as true or false. Any earlier entry for that
	  * index is replaced, so AnsList holds the last state saved for each visited question.
	  */
	 public void StoreAnsFromCheckBox(int QuestNum)

	    {
		 HashMap<String, Boolean> mHashMap = new HashMap<String, Boolean>();
	    	if(first_cb.isChecked())
	    	{
	    		
	    		mHashMap.put("one", true);
	    	}
	    	else
	    	{
	    		mHashMap.put("one", false);
	    	}
	    	
	    	if(second_cb.isChecked())
	    	{
	    		
	    		mHashMap.put("two", true);
	    	}
	    	else
	    	{
	    		mHashMap.put("two", false);
	    	}
	    	if(third_cb.isChecked())
	    	{
	    		
	    		mHashMap.put("three", true);
	    	}
	    	else
	    	{
	    		mHashMap.put("three",false);
	    	}
	    	if(fourth_cb.isChecked())
	    	{
	    		mHashMap.put("four", true);
	    	}
	    	else
	    	{
	    		mHashMap.put("four", false);
	    	}
	    		// The key is the index as a decimal string, the same form QuizeQuesFill uses for
	    		// its lookup.
	    		AnsList.put(""+QuestNum, mHashMap);
	    }

}
