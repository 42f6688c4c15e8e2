/*
 * Main screen. onCreate reads the assets 1/detail.txt through 234/detail.txt, keeps each name
 * section and lists the names. Tapping a row starts Second_Act with that row's 1-based entry
 * number, and a button opens the bookmark list. Back shows a rate dialog unless a stored
 * preference flag says the user already rated or chose not to be asked; in that case the activity
 * just finishes.
 */
package com.drarotra.medicaldictionary;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MainActivity extends SherlockActivity {


	String Med_string;
	MyAdapter adapt;
	Button Bookmarked;
	ListView list;
	AssetManager asset_man ;
	InputStream input;
	String word,meaning,cause,symptom,treatment;
	TextView Med_text;
	/**
	 * Receives only the resume callback; startappad gets the back press.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	private StartAppAd startappad=new StartAppAd(this);

 @Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
	}
	/**
	 * Reads two flags from the default shared preferences. If either is true, the activity
	 * finishes at once; otherwise a dialog with a message and rate, don't-prompt and exit buttons
	 * is built in code.
	 */
	private void ShowRateDialog() {
		final Dialog dialog = new Dialog(this);
		SharedPreferences sPref;
		sPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		if(sPref.getBoolean("rate", false))
			finish();
		else if(sPref.getBoolean("rate_app", false))
			{
				// don't promt
			
			finish();
			}
		else{

			dialog.setTitle(getResources().getString(R.string.app_name));
			LinearLayout ll =new LinearLayout(this);
			ll.setOrientation(LinearLayout.VERTICAL);

			dialog.getWindow().getAttributes();
			
			TextView tv = new TextView(this);
			tv.setText(getResources().getString(R.string.x_alert_rate_des));
			tv.setWidth(400);
			tv.setPadding(4, 0, 4, 10);
			ll.addView(tv);
			
			
			Button rate_but = new Button(this);
			Button exit_but = new Button(this);
			rate_but.setText(getResources().getString(R.string.x_alert_rate_btn));
			rate_but.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The store page is opened by a view intent; if that launch throws, one more
					// attempt is made, and its failure is swallowed.
					try
					{
						Intent mintent = new Intent(Intent.ACTION_VIEW);
						mintent.setData(Uri.parse("market://details?id=com.drarotra.medicaldictionary"));
						startActivity(mintent);
						finish();
					}
					catch(Exception e)
					{
						try
						{
							Uri uriUrl = Uri.parse("market://details?id=com.drarotra.medicaldictionary");
							Intent launchBrowser = new Intent(Intent.ACTION_VIEW,uriUrl);
							finish();
							startActivity(launchBrowser);
						}
						catch(Exception ex){}
					}
					
					// The rate flag is stored whichever way the launch went, so later back presses
					// finish without the dialog.
					SharedPreferences.Editor editor = sPref.edit();
					editor.putBoolean("rate", true);
					editor.commit();
					dialog.dismiss();
					finish();
				}
			});
			ll.addView(rate_but);
			Button dont_prompt_but = new Button(getApplicationContext());
			dont_prompt_but.setText(getResources().getString(R.string.x_alert_dont_promt));
			dont_prompt_but.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Sets the rate_app flag, which also skips the dialog on later back presses.
					SharedPreferences.Editor editor = sPref.edit();
					finish();
					editor.putBoolean("rate_app", true);
					editor.commit();
					dialog.dismiss();
                }
			});
			ll.addView(dont_prompt_but);
			exit_but.setText(getResources().getString(R.string.x_alert_exit_btn));
			exit_but.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
					// Exit opens QuitDialog and finishes this screen.
					startActivity(new Intent(MainActivity.this, QuitDialog.class));
					finish();

				}
			});
			ll.addView(exit_but);
			dialog.setContentView(ll);
			dialog.show();
		}
	}
	/**
	 * Back never calls super; on back, the activity closes only through the finish calls in
	 * ShowRateDialog and its buttons.
	 */
	@Override
	public void onBackPressed() {
		startappad.onBackPressed();
		ShowRateDialog();
	}
	@Override
	protected void onPause() {
		super.onPause();
		
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.main); 
        
        StartAppSDK.init(this, "205102921", false);
        Med_text=(TextView)findViewById(R.id.bokmark);
        
        Med_string="Medical Dictionary";   
        
        Med_text.setText(Med_string);
        
       
		String Recive_data = "";
		// Sized to match the loop bound of 234; entry l is stored at index l-1, e.g. folder 1 at
		// index 0.
		String[] names=new String[234];
		
		list    = (ListView)findViewById(R.id.list); 
        
    
		for(int l=1; l<=234;l++)
		{
			
  			 
			  try {
					// If a read throws, Recive_data keeps the previous entry's text, so that row
					// repeats the prior name; for entry 1 it stays "".
					Recive_data= getDatafromAsset(l+"/"+"detail.txt");
					} catch (IOException e) {
						e.printStackTrace();
					}
		  
				// Split as in the other screens; only the name part is kept, and the other fields
				// are overwritten on each pass.
				String[] spliting_data=Recive_data.split("---");
				int counter=0;
			  	int noOfItems=spliting_data.length;
			  	 word = (counter < noOfItems ? spliting_data[counter] : "");
			  	meaning =(++counter < noOfItems ? spliting_data[counter] : "");
			  	cause=(++counter<noOfItems? spliting_data[counter]:"");
			  	symptom=(++counter<noOfItems? spliting_data[counter]:"");
			  	treatment=(++counter<noOfItems? spliting_data[counter]:"");
			  	
			  	names[l-1]=word;
			  	
		}
		
		
		adapt =new MyAdapter(MainActivity.this, names);
		list.setAdapter(adapt);
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		  {
		    @Override
		    public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) 
		    {
		      Intent intent =new Intent(MainActivity.this,Second_Act.class);
		      // Adds 1 to turn the row index back into the folder number, e.g. row 0 sends 1.
		      intent.putExtra("pos", position+1);
		      startActivity(intent);
		      
		    }
		  });
		
		
		Bookmarked=(Button)findViewById(R.id.boookmarked);
		
		Bookmarked.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent_bookmark =new Intent(MainActivity.this,Bookmarked_act.class);
				startActivity(intent_bookmark);
			}
		});
		
	}
	
	
	/**
	 * Turns the tagged lines of one asset into name---facts---cause---symptoms---treatment; lines
	 * without a tag are skipped, and a repeated tag keeps its last line.
	 */
	private String getDatafromAsset(String asset_path) throws IOException
	  {
	  	AssetManager astmgr =getAssets();
	  	InputStream	 in =astmgr.open(asset_path);
	  	BufferedReader bfd= new BufferedReader( new InputStreamReader(in));
	  	String line;
	  	String name = "", desc = "", cause = "", symtom = "", treatment = "";
	      while( ( line = bfd.readLine() ) != null )
	      {  // each tagged line holds one section of the entry
	      	
	      	if(line.contains("#TagForName:")){
	      		name=line.replace("#TagForName:", "");
	      	}
	      	else if(line.contains("#TagForFact:")){
	      		desc=line.replace("#TagForFact:", "");
	      	}
	      	else if(line.contains("#TagForCause:")){
	      		cause=line.replace("#TagForCause:", "");
	      	}
	      	else if(line.contains("#TagForSymptoms:")){
	      		symtom=line.replace("#TagForSymptoms:", "");
	      	}
	      	else if(line.contains("#TagForTreatment:")){
	      		treatment=line.replace("#TagForTreatment:", "");
	      	}
	      }
	      in.close();
	      return name+"---"+desc+"---"+cause+"---"+symtom+"---"+treatment;
	  }
	  
}
