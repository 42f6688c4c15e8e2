/*
 * Feeds a ListView one row per string in the list passed to the constructor, each row inflated
 * from the textview layout with the string shown in black. The list is kept by reference, so
 * getCount and getItem read its current contents. A text size is picked only when the screen
 * density equals one of six exact values.
 */
package com.drarotra.medicaldictionary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Bookmark_Adapter extends BaseAdapter {

	Context context;
	ArrayList<String> names;
	public Bookmark_Adapter(Context con, ArrayList<String> lis) {
		context=con;
	    names=lis;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; the bookmark screen's click handlers use the position instead.
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	
		LayoutInflater inflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View myview= inflater.inflate(R.layout.textview, null);
		TextView tx= myview.findViewById(R.id.text);
		tx.setTextColor(Color.BLACK);
		
		// text size depends on the screen density
		 if(context.getResources().getDisplayMetrics().density==0.75)
		 {
			 // Sizes are in sp; a density such as 2.625 matches no branch, so the row keeps the
			 // size from the layout.
			 tx.setTextSize(15);
		 }
		 else if(context.getResources().getDisplayMetrics().density==1.0)
		 {
			 tx.setTextSize(17);
		 } 
		 else if(context.getResources().getDisplayMetrics().density==1.5)
		 {
			 tx.setTextSize(20);
		 }
		 else if(context.getResources().getDisplayMetrics().density==2.0)
		 {
			 tx.setTextSize(25);
		 }
		 else if(context.getResources().getDisplayMetrics().density==3.0)
		 {
			 tx.setTextSize(40);
		 }
		 else if(context.getResources().getDisplayMetrics().density==4.0)
		 {
			 tx.setTextSize(45);
		 }
		
		tx.setText(names.get(position));
		return myview;
		
	
	}

}
