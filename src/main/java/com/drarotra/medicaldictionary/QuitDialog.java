/*
 * Shows a quit screen with a rate button, an exit button and a rotating promo image. A handler
 * swaps the image through five drawables. The shared index i also picks which package's store page
 * the rate button and the image open, so the link follows the image on screen. onDestroy empties
 * the handler's queue, which stops the self-reposting runnable.
 */
package com.drarotra.medicaldictionary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class QuitDialog extends Activity implements View.OnClickListener{
	Context mCtx;
	Uri uri;
	    
	
	public static final String AD_PKG_1="com.AP.digitalcompass";
	public static final String APP_PREFIX = "market://details?id=";
	public static final String AD_PKG_2="com.AP.digitalcompass";
	public static final String AD_PKG_3="com.AP.digitalcompass";
	public static final String AD_PKG_4="com.AP.digitalcompass";
	public static final String AD_PKG_5="com.AP.digitalcompass";
	
	  /**
	   * packages and imageArray are parallel arrays read with the same index i. They must stay the
	   * same length, or packages[i] can run out of range.
	   */
	  private String packages[] ={AD_PKG_1,AD_PKG_2,AD_PKG_3,AD_PKG_4,AD_PKG_5};
	 private int i = 0;
	 private Handler handler;
		int[] imageArray = new int[] 
				{R.drawable.ad_icon1
				,R.drawable.ad_icon2
				,R.drawable.ad_icon3
				,R.drawable.ad_icon4
				,R.drawable.ad_icon5};
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_quit);
		Button rateit    = this.findViewById(R.id.btn_rate);
		Button alreadyRated    = this.findViewById(R.id.btn_already_rated);
		final ImageView dialog_img_change = this.findViewById(R.id.dialog_image);
		
		rateit.setOnClickListener(this);
		alreadyRated.setOnClickListener(this);
		dialog_img_change.setOnClickListener(this);
		
		handler = new Handler();
		final Runnable runnable = new Runnable() {
		    @Override
		    public void run() {
		    	// The index is incremented and then wrapped. With five images, i goes 1, 2, 3, 4,
		    	// then back to 0, so the first swap shows index 1.
		    	if (++i > imageArray.length - 1)
		    	{
		    	i=0;
		    	}
		    	dialog_img_change.setImageResource(imageArray[i]);
		        // Reposts itself, so the image keeps cycling every 2000 ms until onDestroy.
		        handler.postDelayed(this, 2000);
		    }
		};

		// The first swap happens after 1000 ms. Until then the image is whatever the layout set.
		handler.postDelayed(runnable, 1000);
	 }

	@Override
	protected void onDestroy() {
		// A null token removes every pending callback and message. This ends the repost loop, so
		// the runnable no longer touches this activity's view.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	 
	@Override
	public void onClick(View v) 
	{
		if (v.getId() == R.id.btn_rate)
		{
		 uri = Uri.parse(APP_PREFIX + packages[i]);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // If no app can handle the market URI, the exception is swallowed and the click does
        // nothing.
        try {
     	   startActivity(goToMarket);
     	} catch (ActivityNotFoundException e1) 
     	{
     	
     	}		
			
		}
		else if (v.getId() == R.id.btn_already_rated)
		{
		    // The caller gets RESULT_OK and the activity finishes. System.exit then ends the whole
		    // app process.
		    setResult(RESULT_OK);
			finish();
			System.exit(0);	
		}
		else if (v.getId() == R.id.dialog_image)
		{
			 uri = Uri.parse(APP_PREFIX + packages[i]);
	        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
	        try {
	     	   startActivity(goToMarket);
	     	} catch (ActivityNotFoundException e1) 
	     	{
	     	
	     	}		
			
		}
   	}
}
