/*
 * Shows a menu of eleven knowledge topics plus share and rate buttons, and all of them go to this
 * activity's single onClick. onCreate loads a banner ad that stays hidden until it arrives, finds
 * the eleven row layouts and two icons, and registers this activity as their click listener.
 * onClick switches on the clicked view's id. Share and rate open the app's store page. Each row
 * starts KnowledgeLibraryDiscriptionActivity with a "value" extra from 1 to 11, which picks the
 * text shown there.
 */
package com.example.knowledgeLibrary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlatro.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class KnowledgeLibraryListActivity extends Activity implements
		OnClickListener {

	public static String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private AdView ad;
	private AdRequest adRequest;
	private InterstitialAd full_screen_ad;
	AdvertisingIdClient.Info adInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_knowledge_library_list);

		full_screen_ad = new InterstitialAd(this);

		// set adds
		ad = (AdView) findViewById(R.id.advert);
		adRequest = new AdRequest.Builder().addTestDevice("test device").build();
		ad.loadAd(adRequest);
		// The banner stays hidden until an ad loads, so no empty space shows.
		ad.setVisibility(View.GONE);
		ad.setAdListener(new AdListener() {
			public void onAdLoaded() {
				ad.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});

		LinearLayout first_layout = (LinearLayout) findViewById(R.id.first_layout);
		LinearLayout second_layout = (LinearLayout) findViewById(R.id.second_layout);
		LinearLayout third_layout = (LinearLayout) findViewById(R.id.third_layout);
		LinearLayout fourth_layout = (LinearLayout) findViewById(R.id.fourth_layout);
		LinearLayout fifth_layout = (LinearLayout) findViewById(R.id.fifth_layout);
		LinearLayout sixth_layout = (LinearLayout) findViewById(R.id.sixth_layout);
		LinearLayout seventh_layout = (LinearLayout) findViewById(R.id.seventh_layout);
		LinearLayout eight_layout = (LinearLayout) findViewById(R.id.eight_layout);
		LinearLayout ninth_layout = (LinearLayout) findViewById(R.id.ninth_layout);
		LinearLayout tenth_layout = (LinearLayout) findViewById(R.id.tenth_layout);
		LinearLayout eleventh_layout = (LinearLayout) findViewById(R.id.eleventh_layout);
		ImageView share = (ImageView) findViewById(R.id.share);
		ImageView rate_us = (ImageView) findViewById(R.id.rate_us);

		// The activity itself is the listener for every view, so a new row needs both this
		// registration and a matching id case in onClick.
		first_layout.setOnClickListener(this);
		second_layout.setOnClickListener(this);
		third_layout.setOnClickListener(this);
		fourth_layout.setOnClickListener(this);
		fifth_layout.setOnClickListener(this);
		sixth_layout.setOnClickListener(this);
		seventh_layout.setOnClickListener(this);
		eight_layout.setOnClickListener(this);
		ninth_layout.setOnClickListener(this);
		tenth_layout.setOnClickListener(this);
		eleventh_layout.setOnClickListener(this);
		share.setOnClickListener(this);
		rate_us.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Built before the switch but started only in the row cases; share and rate start their
		// own intents.
		Intent intent = new Intent(KnowledgeLibraryListActivity.this,
				KnowledgeLibraryDiscriptionActivity.class);
		switch (v.getId()) {
		// Sends the store page link as plain text through a chooser.
		case R.id.share:
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					("https://play.google.com/store/apps/details?id="
							+ getPackageName()));
			startActivity(Intent
					.createChooser(sharingIntent, "Share Apps..."));

			break;
		// Opens the store page so the user can rate the app.
		case R.id.rate_us:
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="
							+ getPackageName())));
			break;
		// Rows map in order to numbers 1 to 11; the description screen turns each number into an
		// asset file, and odd numbers also start its exit ad.
		case R.id.first_layout:
			intent.putExtra("value", 1);
			startActivity(intent);
			break;
		case R.id.second_layout:
			intent.putExtra("value", 2);
			startActivity(intent);
			break;
		case R.id.third_layout:
			intent.putExtra("value", 3);
			startActivity(intent);
			break;
		case R.id.fourth_layout:
			intent.putExtra("value", 4);
			startActivity(intent);
			break;
		case R.id.fifth_layout:
			intent.putExtra("value", 5);
			startActivity(intent);
			break;
		case R.id.sixth_layout:
			intent.putExtra("value", 6);
			startActivity(intent);
			break;
		case R.id.seventh_layout:
			intent.putExtra("value", 7);
			startActivity(intent);
			break;
		case R.id.eight_layout:
			intent.putExtra("value", 8);
			startActivity(intent);
			break;
		case R.id.ninth_layout:
			intent.putExtra("value", 9);
			startActivity(intent);
			break;
		case R.id.tenth_layout:
			intent.putExtra("value", 10);
			startActivity(intent);
			break;
		case R.id.eleventh_layout:
			intent.putExtra("value", 11);
			startActivity(intent);
			break;

		}

	}

}
