/*
 * Supplies list rows from a string array. The count and the items come straight from the array.
 * Each row is a newly inflated text view in black, with a text size picked from the screen
 * density.
 */
package com.drarotra.medicaldictionary;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class MyAdapter  extends BaseAdapter
{
	Context context;
	String[] names;
	public MyAdapter(Context context,String[] arr)
	{
		this.context=context;
		this.names=arr;
	}

	@Override
	public int getCount() 
	{
		return names.length;
	}
	@Override
	public Object getItem(int position) {
		return names[position];
	}
	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers must tell rows apart by position, not by id.
		return 0;
	}
	@Override
	public View getView(int position, View view, ViewGroup parent) 
	{
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row view is inflated on every call, and the recycled view passed in is not used.
		View v = inflater.inflate(R.layout.textview, null);
		TextView text=v.findViewById(R.id.text);
		text.setTextColor(Color.BLACK);
		
		
		// Density is compared by exact equality. A density that matches none of these values, such
		// as 2.625, skips every branch and keeps the text size set in the layout.
		if(context.getResources().getDisplayMetrics().density==0.75)  // ldpi
        {
        	text.setTextSize(15);
        }
        else if(context.getResources().getDisplayMetrics().density==1) // mdpi
        {
        	text.setTextSize(17);
        }        
        else if(context.getResources().getDisplayMetrics().density==1.5) // hdpi
        {
        	text.setTextSize(20);
        }               								        
        else if(context.getResources().getDisplayMetrics().density==2) // xhdpi
        {
        	text.setTextSize(25);
        }
        else if(context.getResources().getDisplayMetrics().density==3) // xxhdpi
        {
        	text.setTextSize(40);
        }
        else if(context.getResources().getDisplayMetrics().density==4) // xxxhdpi
        {
        	text.setTextSize(45);
        }
		
		
		
		
		text.setText(names[position]);
		return v;
	}

}
