/*
 * Binds the list of post maps to ListView rows, showing each post's title and date; post_id is
 * kept in the map but not displayed. The list is held by reference exactly as passed to the
 * constructor.
 */
package com.example.latest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlatro.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Latest_news_adapter extends BaseAdapter {
	
	Context context;
	private ArrayList<HashMap<String, String>> arrList;
	LayoutInflater inflater;
	private View myView;
	

	public Latest_news_adapter(Context _ctx,ArrayList<HashMap<String, String>> _arrList) {
		context=_ctx;	
		arrList=_arrList;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
	}
	
	
	@Override
	public int getCount() {
		// the list is null when loading or parsing failed
		return arrList == null ? 0 : arrList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the whole map for the row. Like getView, it expects a non-null list, which holds
		// because getCount reports zero rows for null.
		return arrList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they do not stay stable when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HashMap<String, String> mHashMap = arrList.get(position);
		myView = convertView;
		
		// Reuses the recycled row when one is passed in; inflates a new row only when convertView is null.
		if (convertView == null) {
			myView = inflater.inflate(R.layout.latest_data_child, null);
		}
		
		TextView latest_news=(TextView) myView.findViewById(R.id.latest_news);
		TextView latest_news_date=(TextView) myView.findViewById(R.id.latest_news_date);
		
		String post_title=mHashMap.get("post_title");
		String	post_date=mHashMap.get("post_date");
		
		latest_news.setText(post_title);
		latest_news_date.setText(post_date);
		
		
		return myView;
	}

}
