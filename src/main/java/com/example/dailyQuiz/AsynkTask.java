/*
 * Downloads a JSON array of quizzes from the given URL on a background thread and turns each
 * element into a map with keys quiz_date, taken from the element's name, and id, kept in the
 * static list. Android runs onPreExecute and onPostExecute on the UI thread, before and after
 * doInBackground, so the progress dialog is up for the whole fetch. onPostExecute wraps the list
 * in a DataListAdapter and installs it on the static ListView of DailyQuizListActivity, which must
 * already be assigned. That activity's item click handler reads the same static list to find a
 * quiz id by row position.
 */
package com.example.dailyQuiz;

import android.app.ProgressDialog;
import android.content.Context;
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

public class AsynkTask  extends AsyncTask<Void, Void, String>
{
	ProgressDialog mProgressDialog;
	Context context;
	String url;
	/**
	 * Shared with DailyQuizListActivity. Each successful parse assigns a new list here rather than
	 * filling the old one.
	 */
	public static ArrayList<HashMap<String, String>> list=null;
	
	public AsynkTask(Context context ,String _url) {
	        this.context = context;
	        this.url = _url;
	        
	 
	    }
	@Override
	    protected void onPreExecute() {
	        mProgressDialog = new ProgressDialog(context);
	        mProgressDialog.setMessage("Loading Data Please Wait...");
	        mProgressDialog.setIndeterminate(true);
	        mProgressDialog.setCancelable(false);
	        mProgressDialog.show();
	        super.onPreExecute();
	        // Drops the previous page, so a failed fetch leaves null rather than the old rows. An
	        // already-empty list is kept as it is.
	        if (list != null && !list.isEmpty()) {
				list = null;
				}
	    }
	   
	  @Override
	    protected String doInBackground(Void... params) {
		  
		  StringBuilder stringBuilder = new StringBuilder();
		  String results ="";
		  
		Log.e("url", ""+url);
		  
		  HttpClient client = new DefaultHttpClient();
		  try {
		        HttpGet httpGet = new HttpGet(url);
		        HttpResponse response = client.execute(httpGet);
		        HttpEntity entity = response.getEntity();
		        InputStreamReader stream = new InputStreamReader(entity.getContent(), "UTF-8");
		        int b;
		        
		        while ((b = stream.read()) != -1) {
		            stringBuilder.append((char) b);
		        }
		        results = stringBuilder.toString();
		    } catch (Exception e) {
		        e.printStackTrace();
		    } finally {
		        client.getConnectionManager().shutdown();
		    }
		  try {
			  
			  // If the download failed, results is still the empty string, this constructor
			  // throws, and list is not reassigned. An element without name or id stops the loop
			  // and keeps only the items parsed before it.
			  JSONArray jsonArray = new JSONArray(results);
			  Log.e("jsonArray", jsonArray+"");
			    list =  new ArrayList<HashMap<String, String>>();
			    
			     for (int i = 0; i < jsonArray.length(); i++) {
			      HashMap<String, String> mHashMap = new HashMap<String, String>();
			      JSONObject jObj = jsonArray.getJSONObject(i);
			      String quiz_date = jObj.getString("name");
			      String id = jObj.getString("id");
			      mHashMap.put("quiz_date", quiz_date);
			      mHashMap.put("id", id);
			      Log.e("quiz_date", quiz_date+"");
			      Log.e("id", id+"");
			      list.add(mHashMap);
			      
			     }
			      
			    } catch (Exception e) {
					Log.e("exception", e.getMessage()+"");
			        e.printStackTrace();
			    }
		  

	        return "Alex";
	    }
	
	  @Override
	    protected void onPostExecute(String result) {
	        super.onPostExecute(result);
	        mProgressDialog.dismiss();
	        DataListAdapter adapter = new DataListAdapter(context, list);
	        DailyQuizListActivity.list_view.setAdapter(adapter);
	    }

}
