/*
 * Shows one reference text, picked by the integer "value" extra, in a single TextView. The text is
 * read from a file in the app's assets, and the screen has the same delayed banner, share and rate
 * controls as the other screens. KnowledgeLibraryListActivity sets the extra, and its rows pass 1
 * to 11. onCreate maps each number to an asset file through readFileInAssetsDir. onBackPressed
 * reads the stored number again, and odd topics start a full-screen ad through fullAdd, which
 * reuses the banner's ad request.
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
import android.widget.TextView;

import com.evlatro.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class KnowledgeLibraryDiscriptionActivity extends Activity {

	/**
	 * Unit id given to the interstitial in fullAdd.
	 */
	public static String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private AdView ad;
	private AdRequest adRequest;
	private InterstitialAd full_screen_ad;
	TextView view;
	/**
	 * Topic number from the launching intent, kept as a field because onBackPressed reads it too.
	 */
	int value;
	String plainCode;
	AdvertisingIdClient.Info adInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_knowledge_library_discription);

		full_screen_ad = new InterstitialAd(this);

		// set adds
		ad = (AdView) findViewById(R.id.advert);
		adRequest = new AdRequest.Builder().addTestDevice("test device").build();
		ad.loadAd(adRequest);
		// The banner stays hidden until the listener below sees an ad load.
		ad.setVisibility(View.GONE);
		ad.setAdListener(new AdListener() {
			public void onAdLoaded() {
				ad.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});

		ImageView share = (ImageView) findViewById(R.id.share);
		ImageView rate_us = (ImageView) findViewById(R.id.rate_us);
		view = (TextView) findViewById(R.id.text_view);

		// Defaults to 0 when the extra is absent; 0 or any number outside 1 to 11 matches no case
		// below, so the text view keeps whatever the layout gives it.
		value = getIntent().getIntExtra("value", 0);

		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						("https://play.google.com/store/apps/details?id="
								+ getPackageName()));
				startActivity(Intent
						.createChooser(sharingIntent, "Share Apps..."));
			}
		});

		rate_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id="
								+ getPackageName())));

			}
		});

		// Each case number must match the one sent by the matching row in
		// KnowledgeLibraryListActivity, and each file name must match the asset name exactly,
		// including any spaces.
		switch (value) {

		case 1:
			plainCode = readFileInAssetsDir("india_at_glance.txt").toString();
			view.setText(plainCode);
			break;
		case 2:
			plainCode = readFileInAssetsDir("india_first.txt").toString();
			view.setText(plainCode);
			break;
		case 3:
			plainCode = readFileInAssetsDir("indian_history_gk.txt").toString();
			view.setText(plainCode);
			break;
		case 4:
			plainCode = readFileInAssetsDir("heightest_longest.txt").toString();
			view.setText(plainCode);
			break;
		case 5:
			plainCode = readFileInAssetsDir("universe_at_glance.txt")
					.toString();
			view.setText(plainCode);
			break;
		case 6:
			plainCode = readFileInAssetsDir("world_at_glance.txt").toString();
			view.setText(plainCode);
			break;
		case 7:
			plainCode = readFileInAssetsDir("first_inthe_world.txt")
					.toString();
			view.setText(plainCode);
			break;
		case 8:
			plainCode = readFileInAssetsDir("top_ten_inthe_world.txt")
					.toString();
			view.setText(plainCode);
			break;

		case 9:
			plainCode = readFileInAssetsDir("days_celebration_list.txt")
					.toString();
			view.setText(plainCode);
			break;

		case 10:
			plainCode = readFileInAssetsDir("invention_and_inventors.txt")
					.toString();
			view.setText(plainCode);
			break;
		case 11:
			plainCode = readFileInAssetsDir("interesting_ facts_and_figures.txt")
					.toString();
			view.setText(plainCode);
			break;
		}

	}

	/**
	 * Reads the whole asset line by line and adds a newline after each line, so non-empty text
	 * always ends with a newline. Try-with-resources closes the reader. Any failure, such as a
	 * missing asset, is swallowed and the text read so far is returned, which may be empty.
	 */
	private String readFileInAssetsDir(String fileName) {
		StringBuffer sb = new StringBuffer();
		try (BufferedReader br = new BufferedReader(new InputStreamReader(
					getAssets().open(fileName)))) {
			String temp;
			while ((temp = br.readLine()) != null)
				sb.append(temp + "\n");
		} catch (Exception e) {
			// do nothing
		}
		return sb.toString();
	}

	@Override
	public void onBackPressed() {
		// Only odd topics (1, 3, 5, 7, 9, 11) ask for a full-screen ad; even topics just close.
		if (value == 1) {
			fullAdd();

		} else if (value == 3) {
			fullAdd();
		} else if (value == 5) {
			fullAdd();
		} else if (value == 7) {
			fullAdd();
		} else if (value == 9) {
			fullAdd();
		} else if (value == 11) {
			fullAdd();
		}
		// This runs after fullAdd in every case, so the screen closes at once; the interstitial
		// appears later, when its asynchronous load finishes.
		super.onBackPressed();
	}

	/**
	 * Sets the interstitial's unit id, starts loading it with the adRequest built in onCreate, and
	 * shows it from the onAdLoaded callback; it needs onCreate to have created full_screen_ad and
	 * adRequest first.
	 */
	private void fullAdd() {
		full_screen_ad.setAdUnitId(MY_AD_UNIT_ID);
		// load full screen ad and show it once loaded
		full_screen_ad.loadAd(adRequest);
		full_screen_ad.setAdListener(new AdListener() {
			public void onAdLoaded() {
				full_screen_ad.show();
				super.onAdLoaded();
			}

		});
	}

}
