/*
 * Shows the news category menu with a banner ad and routes every tap through one click handler.
 * Each category tile starts a fresh Latest_news_AsynkTask with that category's feed URL and a
 * value from 1 to 6, which the task forwards to the list screen. The share and rate icons both
 * point at the store page for the running package.
 */
package com.example.latest;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlatro.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class Latest_news_activity extends Activity implements View.OnClickListener{
	
	// for admob advertisement
	private InterstitialAd full_screen_ad;
	private AdView ad;
	private AdRequest adRequest;
	public static String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	AdvertisingIdClient.Info adInfo = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_latest_news_activity);
		

		LinearLayout l_national = (LinearLayout) findViewById(R.id.l_national);
		LinearLayout l_technologies = (LinearLayout) findViewById(R.id.l_technologies);
		LinearLayout l_sports = (LinearLayout) findViewById(R.id.l_sports);
		LinearLayout l_economy = (LinearLayout) findViewById(R.id.l_economy);
		LinearLayout l_world = (LinearLayout) findViewById(R.id.l_world);
		LinearLayout l_science = (LinearLayout) findViewById(R.id.l_science);
		ImageView share=(ImageView)findViewById(R.id.share);
		ImageView rate_us=(ImageView)findViewById(R.id.rate_us);
		

		// Initialize the Interstitial view
		full_screen_ad = new InterstitialAd(this);
		
		
		// this is use for admob advertisement
		ad = (AdView) findViewById(R.id.advert);
		// The banner starts hidden and the listener reveals it only once an ad has actually
		// loaded, so a failed request takes up no layout space.
		adRequest = new AdRequest.Builder().addTestDevice("test device")
		.build();
		ad.loadAd(adRequest);
		ad.setVisibility(View.GONE);
		ad.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				ad.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});

		
		// All eight views share this activity as their listener; onClick tells them apart by view
		// id.
		l_national.setOnClickListener(this);
		l_technologies.setOnClickListener(this);
		l_sports.setOnClickListener(this);
		l_economy.setOnClickListener(this);
		l_world.setOnClickListener(this);
		l_science.setOnClickListener(this);
		share.setOnClickListener(this);
		rate_us.setOnClickListener(this);
	}

	
	@Override
	public void onClick(View v) {
		// Every category case builds a new task because an AsyncTask instance can be executed only
		// once. The third constructor argument is the category's ad value. For example, the
		// national tile puts catId=3 in the URL and passes 1, and the list screen requests an
		// interstitial on back only for values 1, 5 and 6.
		switch (v.getId()) {
		
		case R.id.l_national:
			String url1="http://feed.example/get-response/?catId=3";			
			Latest_news_AsynkTask asynk1 = new Latest_news_AsynkTask(
					Latest_news_activity.this,url1,1);
			asynk1.execute();
			break;
			
		case R.id.l_technologies:			
			String url2="http://feed.example/get-response/?catId=4";
			Latest_news_AsynkTask asynk2 = new Latest_news_AsynkTask(
					Latest_news_activity.this,url2,2);
			asynk2.execute();
			break;
			
		case R.id.l_sports:
			String url3="http://feed.example/get-response/?catId=5";
			Latest_news_AsynkTask asynk3 = new Latest_news_AsynkTask(
					Latest_news_activity.this,url3,3);
			asynk3.execute();
			break;
			
		case R.id.l_economy:
			String url4="http://feed.example/get-response/?catId=6";
			Latest_news_AsynkTask asynk4 = new Latest_news_AsynkTask(
					Latest_news_activity.this,url4,4);
			asynk4.execute();
			break;
			
		case R.id.l_world:
			String url5="http://feed.example/get-response/?catId=7";
			Latest_news_AsynkTask asynk5 = new Latest_news_AsynkTask(
					Latest_news_activity.this,url5,5);
			asynk5.execute();
			break;
			
		case R.id.l_science:
			String url6="http://feed.example/get-response/?catId=8";
			Latest_news_AsynkTask asynk6= new Latest_news_AsynkTask(
					Latest_news_activity.this,url6,6);
			asynk6.execute();
			break;
								
		case R.id.share:
			// Sends the store link as plain text through a chooser, so the user picks the
			// receiving app. The link is built from getPackageName, so it follows the installed
			// package id.
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			String appLink = "https://play.google.com/store/apps/details?id="
					+ getPackageName();
			shareIntent.putExtra(Intent.EXTRA_TEXT, appLink);
			startActivity(Intent.createChooser(shareIntent, "Share Apps..."));

			break;
			
		case R.id.rate_us:
			

			// ACTION_VIEW on the https store URL opens whichever installed app handles that link.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ this.getPackageName())));
			break;
			
		}
	}
}
