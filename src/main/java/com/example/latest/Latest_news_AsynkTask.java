/*
 * Fetches a JSON array of posts from a URL off the main thread, turns each element into a map of
 * post_id, post_title and post_date, and publishes the maps through the static list field.
 * onPreExecute shows a non-cancelable progress dialog and clears the old result. doInBackground
 * downloads and parses, and onPostExecute dismisses the dialog and opens
 * Latest_news_list_activity, which reads the static list rather than getting it through the
 * intent.
 */
package com.example.latest;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class Latest_news_AsynkTask extends AsyncTask<Void, Void, String> {
	
	Context context;
	String url;
	int ad_load_value;
	/**
	 * Shared hand-off to the list screen; it is null when no array was parsed.
	 */
	public static ArrayList<HashMap<String, String>> list=null;
	ProgressDialog mProgressDialog;

	public Latest_news_AsynkTask(Context _ctx,String _url,int _ad_load_value) {
		context=_ctx;
		url = _url;
		ad_load_value=_ad_load_value;
	}

	@Override
	protected void onPreExecute() {
		mProgressDialog = new ProgressDialog(context);
		mProgressDialog.setMessage("Loading Data Please Wait...");
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
		super.onPreExecute();

		// Dropping the previous list means a failed load shows no rows instead of the last
		// category's posts.
		if (list != null && !list.isEmpty())
		{
			list = null;
		}		
		
	}

	@Override
	protected String doInBackground(Void... params) {

		StringBuilder stringBuilder = new StringBuilder();
		String results = "";
		Log.e("url",url+"");
		HttpClient client = new DefaultHttpClient();
		try {
			HttpGet httpGet = new HttpGet(url);
			HttpResponse response = client.execute(httpGet);
			HttpEntity entity = response.getEntity();
			InputStreamReader stream = new InputStreamReader(entity.getContent(), "UTF-8");
			int b;
			// Reads one decoded character at a time until end of stream; any network failure
			// leaves results empty.
			while ((b = stream.read()) != -1) {
				stringBuilder.append((char) b);
			}
			results=stringBuilder.toString();
		} catch (Exception e) {
					e.printStackTrace();

		} finally {
			client.getConnectionManager().shutdown();
		}
		
		// An empty results string makes the JSONArray constructor throw, which leaves list null.
		// The list is assigned before the loop, so an element missing a key ends parsing but keeps
		// the maps added before it.
		try {
			JSONArray jsonArray = new JSONArray(results);
			Log.e("jsonArray",jsonArray+"");
			list = new ArrayList<HashMap<String, String>>();
			
			for (int i = 0; i < jsonArray.length(); i++) {
				
				HashMap<String, String> mHashMap = new HashMap<String, String>();
				JSONObject jObj = jsonArray.getJSONObject(i);
				String post_id = jObj.getString("post_id");
				String post_title = jObj.getString("post_title");
				String post_date = jObj.getString("post_date");
				mHashMap.put("post_id", post_id); 
				mHashMap.put("post_title", post_title); 
				mHashMap.put("post_date", post_date); 
				list.add(mHashMap);

			}
			// The returned string is ignored; the list screen opens after success and failure
			// alike.
			return "Jordan";
			
		} catch (Exception e) {
			Log.e("exception",e.getMessage()+"");
			e.printStackTrace();

		}
		
		return "Jordan";
	}
	
		    
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		mProgressDialog.dismiss();
		// ad_load_value is passed on so the list activity can decide whether back shows an
		// interstitial.
		Intent intent= new Intent(context, Latest_news_list_activity.class);
		intent.putExtra("ad_load_value", ad_load_value);
		context.startActivity(intent);
	}

}
