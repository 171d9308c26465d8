/*
 * Shows a paged list of quizzes and lets the user open one. onCreate loads the first page through
 * AsynkTask, whose onPostExecute puts the result into the static list_view. The next and back
 * buttons move through pages of 12 by building the URL from nextID. Tapping a row looks up that
 * row's id in AsynkTask.list and starts AsynkTaskForQuizQuestion for it. A banner ad is requested
 * and kept hidden until it loads, and two icons share or open the app's store page.
 */
package com.example.dailyQuiz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.evlatro.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class DailyQuizListActivity extends Activity {

	/**
	 * Static so AsynkTask.onPostExecute can set its adapter without holding a reference to this
	 * activity.
	 */
	public static ListView list_view;
	private InterstitialAd full_screen_ad;
	public static String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private AdView ad;
	 private AdRequest adRequest;
	 AdvertisingIdClient.Info adInfo = null;
	 /**
	  * Offset of the page after the one on screen. The first page is fetched without an offset, so
	  * the page on screen starts at nextID - 12; at 12, the first page is shown.
	  */
	 int nextID =12;
		@Override
		protected void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			 requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_daily_quiz_list);
			full_screen_ad = new InterstitialAd(this);
			
			
			
			//advertisement code call ------------------------------------------------------
			ad = (AdView)findViewById(R.id.advert);
	        adRequest = new AdRequest.Builder()			       
			        .addTestDevice("test device")           
			        .build();
	        ad.loadAd(adRequest);
	        // GONE takes the banner out of the layout until onAdLoaded makes it visible, so no
	        // empty space is left when no ad arrives.
	        ad.setVisibility(View.GONE);
	        ad.setAdListener(new AdListener(){
			    @Override
			    public void onAdLoaded() {
			        ad.setVisibility(View.VISIBLE);
			        super.onAdLoaded();
			    }
			});
			
	        
	        
	        
	       //-----------------------------UI Declaration---------------------------------------
	        Button next, back;
	        next = (Button)findViewById(R.id.next);
	        back = (Button)findViewById(R.id.back);
	      //----------- Click listener on next button----------------------
	       next.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				String url;
				if(nextID == 0)
				{
				 url = "http://quiz.example/current-affservices/?date=y";
				  	
					Log.e("nexturl", url+"");
				}
				else
				{
				  // Requests the page that starts at nextID, and the statement after the fetch
				  // then moves nextID on by 12 to match. For example, from 12 the request uses
				  // next=12 and nextID becomes 24.
				  url = "http://quiz.example/current-affservices/?nextdate=y&next="+nextID;
				Log.e("nexturl", url+"");
				}
				AsynkTask	fetch = new AsynkTask(DailyQuizListActivity.this ,url);
				fetch.execute();
				 nextID = nextID+12;
				
			}
		});
	       
	       //----------- Click listener on back button----------------------
	       
	       back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				 // The page on screen starts at nextID-12, so the page before it starts at
				 // nextID-24, never below 0. For example, 24 becomes 12 and the first page is
				 // requested; on the first page 12 stays 12 and the first page is requested again.
				 nextID = Math.max(nextID-12, 12);
				 String url;
				 if(nextID == 12)
					{
					 url = "http://quiz.example/current-affservices/?date=y";
					  	
						Log.e("nexturl", url+"");
					}
					else
					{
					  url = "http://quiz.example/current-affservices/?nextdate=y&next="+(nextID-12);
					Log.e("nexturl", url+"");
					}
					AsynkTask	fetch = new AsynkTask(DailyQuizListActivity.this ,url);
					fetch.execute();
				
				
			}
		});
			//------------------------------load main list in list view------------------------
	       
	       ImageView share = (ImageView) findViewById(R.id.share);
			ImageView rate_us = (ImageView) findViewById(R.id.rate_us);
		  // Must be assigned before the fetch below starts, because that task's onPostExecute sets
		  // the adapter on this field.
		  list_view = (ListView) findViewById(R.id.list_view);
			String url = "http://quiz.example/current-affservices/?date=y";
			 AsynkTask	fetch = new AsynkTask(DailyQuizListActivity.this ,url);
			 fetch.execute();
			
	       
			 //-------------List View Item Click------------------------
			 list_view.setOnItemClickListener(new OnItemClickListener() {

					
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							 int position, long arg3) {
						
						// Row positions match indices in AsynkTask.list because the adapter on
						// list_view was built from that same list. Each page load replaces the
						// list, so the lookup uses the page fetched last.
						String quizID = AsynkTask.list.get(position).get("id");
						 String url = "http://quiz.example/current-affservices/?quizId="+quizID;
						 AsynkTaskForQuizQuestion	fetch = new AsynkTaskForQuizQuestion(DailyQuizListActivity.this ,url);
						 fetch.execute();
						
						
					}
				});
			 //--------------application Rating operation----------------------------------------
			 share.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent sharingIntent = new Intent(Intent.ACTION_SEND);
						sharingIntent.setType("text/plain");
						// The shared link is built from getPackageName, so it follows the
						// installed app id.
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

	
}
