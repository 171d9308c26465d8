/*
 * Runs the same download-then-parse sequence as the quiz list task. Each array element must hold
 * question, answer and an options object with keys 1 to 4. These become one flat map with keys
 * question, one, two, three, four and answer, which is the shape QuizQuestionActivity reads. The
 * progress dialog shown in onPreExecute cannot be cancelled and stays up until onPostExecute
 * dismisses it on the UI thread.
 */
package com.example.dailyQuiz;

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

/**
 * Fetches the questions of one quiz and keeps them in the static list. If it holds any, it then
 * opens QuizQuestionActivity, which reads that list in onCreate.
 */
public class AsynkTaskForQuizQuestion extends AsyncTask<Void, Void, String>
{
	ProgressDialog mProgressDialog;
	Context context;
	String url;
	/**
	 * Each successful parse assigns a new list here rather than changing the old one. An activity
	 * that copied the old reference keeps the old questions.
	 */
	public static ArrayList<HashMap<String, String>> list=null;
	
	public AsynkTaskForQuizQuestion(Context context ,String _url) {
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
	        // Clears an earlier quiz's questions so a failed fetch cannot open the question screen
	        // with them. An empty list is kept, and it also fails the check in onPostExecute.
	        if (list != null && !list.isEmpty()) {
				list = null;
				}
	    }
	   
	  @Override
	    protected String doInBackground(Void... params) {
		  
		  StringBuilder stringBuilder = new StringBuilder();
		  String results ="";
		  
		Log.e("url", url+"");
		  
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
			  
			  // An empty body from a failed download throws here, so list stays as onPreExecute
			  // left it and no activity opens. If element k fails, for example because an option
			  // key is missing, the k questions before it stay in the list and are still shown
			  // when k is above 0.
			  JSONArray jsonArray = new JSONArray(results);
			  Log.e("jsonArray", jsonArray+"");
			    list =  new ArrayList<HashMap<String, String>>();
			    
			     for (int i = 0; i < jsonArray.length(); i++) {
			      HashMap<String, String> mHashMap = new HashMap<String, String>();
			      JSONObject jObj = jsonArray.getJSONObject(i);
			      String question = jObj.getString("question");
			      String answer = jObj.getString("answer");
			      // getJSONObject and getString throw when a key is absent, so every question
			      // needs all four option keys.
			      JSONObject optionsObj = jObj.getJSONObject("options");
			      String one = optionsObj.getString("1");
			      String two = optionsObj.getString("2");
			      String three = optionsObj.getString("3");
			      String four = optionsObj.getString("4");
			      
			      mHashMap.put("question", question);
			      mHashMap.put("one", one);
			      mHashMap.put("two", two);
			      mHashMap.put("three", three);
			      mHashMap.put("four", four);
			      mHashMap.put("answer", answer);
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
	        // The activity is started only after doInBackground has filled the list, so its
	        // onCreate sees this fetch's questions, and only when there is one to show.
	        if (list != null && !list.isEmpty()) {
	            Intent intent = new Intent(context, QuizQuestionActivity.class);
	            context.startActivity(intent);
	        }
	    }

}
