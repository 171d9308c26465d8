/*
 * Adapts the quiz maps built by AsynkTask to a ListView and shows each map's quiz_date value,
 * which AsynkTask fills from the JSON name field. A row layout is inflated only when no recycled
 * view is passed in.
 */
package com.example.dailyQuiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlatro.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DataListAdapter extends BaseAdapter {

	private View myView;
	Context context;
	 private ArrayList<HashMap<String, String>> arrList;
	LayoutInflater inflater;
	public DataListAdapter(Context context , ArrayList<HashMap<String, String>> _arrList)
	{
		this.context= context;
		this.arrList = _arrList;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
	}
	@Override
	public int getCount() {
		// the list is null when loading or parsing failed
		return arrList == null ? 0 : arrList.size();
	}

	@Override
	public Object getItem(int position) {
	
		return arrList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		{
			HashMap<String, String> mHashMap = arrList.get(position);

			myView = convertView;
			if (myView == null) {
				// Inflated without a parent. When convertView is passed in, that view is reused
				// and only its text is set again.
				myView = inflater.inflate(R.layout.data, null);

			}

			TextView quiz_name_txt = (TextView) myView.findViewById(R.id.quiz_name);
					String quiz_date = mHashMap.get("quiz_date");
					quiz_name_txt.setText(quiz_date);
					
			return myView;
		}
	}

}
