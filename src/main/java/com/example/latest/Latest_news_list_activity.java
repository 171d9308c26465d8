/*
 * Displays the posts fetched by Latest_news_AsynkTask, reading them from its static list field in
 * onCreate, and hosts a banner ad plus share and rate icons. The launching intent's ad_load_value
 * decides, on back press, whether a full-screen ad is requested before the activity closes.
 */
package com.example.latest;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.evlatro.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.HashMap;

public class Latest_news_list_activity extends Activity {
	
	// for admob advertisement
	private InterstitialAd full_screen_ad;
	private AdView ad;
	private AdRequest adRequest;
	public static String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Category value from the launching intent: 1 to 6 when started by the menu, or 0 if the extra
	 * is absent.
	 */
	private int ad_load_value;
	AdvertisingIdClient.Info adInfo = null;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_latest_news_list_activity);		
				
		Intent intent=getIntent();
		ad_load_value=intent.getIntExtra("ad_load_value",0);
		
		ListView list_view=(ListView)findViewById(R.id.list_view);
		// The list is taken as it is at creation; a later task replacing the static field does not
		// update this adapter.
		ArrayList<HashMap<String, String>> mList = Latest_news_AsynkTask.list;
		Latest_news_adapter adapter = new Latest_news_adapter(Latest_news_list_activity.this, mList);
		list_view.setAdapter(adapter);
		
		
		// Initialize the Interstitial view
		full_screen_ad = new InterstitialAd(this);
		
		
		// this is use for admob advertisement
		ad = (AdView) findViewById(R.id.advert);
		adRequest = new AdRequest.Builder().addTestDevice("test device")
		.build();
		ad.loadAd(adRequest);
		// Hidden until onAdLoaded fires, as on the menu screen.
		ad.setVisibility(View.GONE);
		ad.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				ad.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});
		
		
		ImageView share=(ImageView)findViewById(R.id.share);
		ImageView rate_us=(ImageView)findViewById(R.id.rate_us);
		
		
		// share the app's store link
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				String appLink = "https://play.google.com/store/apps/details?id="
						+ getPackageName();
				shareIntent.putExtra(Intent.EXTRA_TEXT, appLink);
				startActivity(Intent.createChooser(shareIntent, "Share Apps..."));
			}
		});

		// open the app's store page
		rate_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {		

				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id="
								+ getPackageName())));

			}
		});
		
	}  // onCreate() function end
	
	
	
	@Override
	public void onBackPressed() {

		   // Only values 1, 5 and 6 request the interstitial; 2, 3, 4 and the default 0 go
		   // straight back.
		   if(ad_load_value==1){
				   fullAdd();
			  }else if(ad_load_value==6){
				   fullAdd();
			  }else if(ad_load_value==5){
				   fullAdd();

			  }
		
		
		super.onBackPressed();
	}
	
	/**
	 * Loads an interstitial with the banner's request and shows it from onAdLoaded. The show
	 * therefore happens asynchronously after the load completes, not inside this call.
	 */
	private void fullAdd(){
			full_screen_ad.setAdUnitId(MY_AD_UNIT_ID);
			full_screen_ad.loadAd(adRequest);
			full_screen_ad.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					full_screen_ad.show();
					super.onAdLoaded();
				}
			});
	}


}
