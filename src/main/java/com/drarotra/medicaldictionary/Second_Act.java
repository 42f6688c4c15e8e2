/*
 * Shows the details of one entry. Its number comes from the "pos" extra and selects the asset
 * "<pos>/detail.txt". Each tagged line of that file is stored in the fields name, desc, cause,
 * symtom and treatment. The four section buttons switch the title and body between these texts.
 * The seek bar sets the body's text size, and the bookmark button stores the entry number through
 * DbAdapter. A StartApp ad is initialised, shown and loaded when the screen opens.
 */
package com.drarotra.medicaldictionary;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Second_Act extends Activity{
	TextView Dis_name ;
	TextView section_title ;
	
	
	TextView details;
	Button facts_but;
	Button causes_but;
	Button symptoms_but;
	Button treatments_but;
	Button bookmark_but;
	SeekBar seekbaar_obj;
	int dis_noo;
	String title_string;
	private com.startapp.android.publish.adsCommon.StartAppAd startAppAd 		= new  com.startapp.android.publish.adsCommon.StartAppAd(this);
	private com.startapp.android.publish.adsCommon.StartAppAd startappad 		= new  com.startapp.android.publish.adsCommon.StartAppAd(this);
	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.detail_of_dis);
		
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
	    startappad.showAd();
		startappad.loadAd();
		
		seekbaar_obj = findViewById(R.id.seek_bar);
	

		
		
		
		
		
		Dis_name   = findViewById(R.id.Disease);
		details    = findViewById(R.id.Deteail);
		facts_but  = findViewById(R.id.Facts_of_dis);
		causes_but = findViewById(R.id.Cause_of_dis);
		symptoms_but = findViewById(R.id.Symptoms_of_dis);
		treatments_but = findViewById(R.id.Treatment_of_dis);
		section_title = findViewById(R.id.what);

		// The progress is set before the listener is attached, so this value does not resize the
		// text. The body keeps its layout size until the user moves the bar.
		seekbaar_obj.setProgress(20);
		seekbaar_obj.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Progress is used directly as the text size in sp, so progress 0 makes the text
				// size 0.
				details.setTextSize(progress);
				
			}
		});
		
		// If the extra is missing, the number defaults to 0 and the file is read from the asset
		// folder "0".
		dis_noo = getIntent().getIntExtra("pos", 0);
	    
		InputStream in = null;
		AssetManager astmgr = getAssets();
		
		 try {
				in = astmgr.open(dis_noo+"/detail.txt");
				
			} catch (IOException e2) {
				// A failed open only prints the stack trace.
				e2.printStackTrace();
			}
		 
		 BufferedReader bfd = new BufferedReader((new InputStreamReader(in)));
			String str1 ;
			try {
				while((str1 = bfd.readLine())!=null)
				{
					// Tags are matched with contains, and the whole tag is removed wherever it
					// appears. Branches are tested in order, so a line holding two tags goes to
					// the first match. A later line with the same tag overwrites the earlier one.
					// Lines without a tag are ignored.
					if(str1.contains("#TagForName:"))
					{
						name = str1.replace("#TagForName:", "");
					}
					else if(str1.contains("#TagForFact:"))
					{
					  desc = str1.replace("#TagForFact:", "");	
					}
					else if(str1.contains("#TagForCause:"))
					{
					  cause = str1.replace("#TagForCause:", "");	
					}
					else if(str1.contains("#TagForSymptoms:"))
					{
					  symtom = str1.replace("#TagForSymptoms:", "");	
					}
					else if(str1.contains("#TagForTreatment:"))
					{
					  treatment = str1.replace("#TagForTreatment:", "");	
					}
					
					
				}
			} catch (IOException e1) {
				
				e1.printStackTrace();
			}
		 
		 try {
				in.close();
			} catch (IOException e) {
			
				e.printStackTrace();
			}

			Dis_name.setText(name);
			// The Facts section is shown when the screen opens. This title has a colon, but the
			// Facts button sets "Facts" without one.
			title_string = "Facts:";
			section_title.setText(title_string);
			details.setText(desc);
			
			
		
	facts_but.setOnClickListener(new View.OnClickListener() {
				
			@Override
			public void onClick(View arg0) {
				title_string = "Facts";
				section_title.setText(title_string);
				details.setText(desc);
					
				}
			});
	
	causes_but.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {

			title_string = "Cause";
			section_title.setText(title_string);
			details.setText(cause);
		}
	});
	
	symptoms_but.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			
			title_string = "Symptoms";
			section_title.setText(title_string);
			details.setText(symtom);
		}
	});
	
	treatments_but.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			
			title_string = "Treatment";
			section_title.setText(title_string);
			details.setText(treatment);
		}
	});
	
	bookmark_but = findViewById(R.id.book_mark);
	
	bookmark_but.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
				
			// Each click opens a new adapter and checks the entry number as a string. It adds the
			// number only when the check returns "notexist", so repeated clicks never store it
			// twice. The adapter is closed afterwards.
			DbAdapter DBAdapter = new DbAdapter(Second_Act.this);
	    	String Dis_num = ""+ dis_noo;
	    	DBAdapter.open();
	    	
	    	 if(DBAdapter.Check_Disease_in_Db(Dis_num).equals("notexist"))
	    	 	{
	    		 DBAdapter.AddDiseaseToDb(Dis_num);
	    		 
	    		 Toast.makeText(Second_Act.this, "bookmarked", Toast.LENGTH_LONG).show();
	    		 
	    	 	}
	    	 else 
	    	 {
	    		 Toast.makeText(Second_Act.this, "bookmark already exist", Toast.LENGTH_LONG).show();
	    		 
	    	 }
	    	
	    	DBAdapter.close();
			
		}
  });
				
		
	}
	
	/**
	 * Field initialisers run during construction, before onCreate. Any tag missing from the file
	 * therefore shows as empty text.
	 */
	String name="";
	String desc= "";
	String cause = "";
	String symtom ="";
	String treatment = "";


	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
