/*
 * Shows one bookmarked entry. onCreate takes the position and entry-number list sent by the
 * bookmark list, loads that entry's detail.txt asset, and splits it into a name and four sections.
 * It then shows the name with the Facts section. Four buttons swap the section title and body
 * among facts, causes, symptoms and treatment, reading strings set once in onCreate, and a seek
 * bar sets the body's text size.
 */
package com.drarotra.medicaldictionary;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Detail_of_bookmark extends Activity {
	
	TextView Dis_name,details,section_title;
	Button facts_but,causes_but,symptoms_but,treatments_but;
	/**
	 * Filled once in onCreate and read later by the button listeners.
	 */
	String name="",desc="",cause="",symptom="",treatment="";
	SeekBar seekbaar_obj;
	String title;
	int pos,dis_no;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favrite);
		
		String Recive_data = "";
		 Intent intent = getIntent();  
		 pos = intent.getIntExtra("position", 0);
		 // Without this extra, Dis_No is null and the loop below throws a NullPointerException.
		 ArrayList<String> Dis_No=intent.getStringArrayListExtra("dis_No");

		seekbaar_obj=findViewById(R.id.seek_bar);
		Dis_name=findViewById(R.id.Disease);
		details=findViewById(R.id.Deteail);
		facts_but=findViewById(R.id.Facts_of_dis);
		causes_but=findViewById(R.id.Cause_of_dis);
		symptoms_but=findViewById(R.id.Symptoms_of_dis);
		treatments_but=findViewById(R.id.Treatment_of_dis);
		section_title=findViewById(R.id.whatf);
		
		// Set before the listener is attached, so this call does not resize the body; it keeps the
		// layout's size until the bar is moved.
		seekbaar_obj.setProgress(20);
		
		seekbaar_obj.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() 
		{
		   
		            @Override
		            public void onStopTrackingTouch(SeekBar seekBar) {
		            }
		           
		            @Override
		            public void onStartTrackingTouch(SeekBar seekBar) {
		            }
		           
		            @Override
		            public void onProgressChanged(SeekBar seekBar, int progress,
		                    boolean fromUser) {
		                // Progress is used directly as the size in sp, so progress 0 gives size 0.
		                details.setTextSize(progress);
		                  
		            }
		        });
		 
		
		
		
		String file = new String();
		 
		 // Same range as the bookmark list. A pos outside it leaves file as an empty string.
		 for(int i=0;i<Dis_No.size();i++)
		 {
		 if(pos==i)
		 {
			  file=Dis_No.get(i)+"/"+"detail.txt";
		 }
		 }
		 
		 
		  // On failure Recive_data stays "", which splits into one empty part, so the name and
		  // every section show empty.
		  try {
			Recive_data= getDatafromAsset(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		  
			String[] spliting_data=Recive_data.split("---");
			int counter=0;
		  	int noOfItems=spliting_data.length;
		  	
		  	 // Index 0 is the name, then facts, causes, symptoms and treatment, in the order
		  	 // getDatafromAsset joins them.
		  	 name = (counter < noOfItems ? spliting_data[counter] : "");
		  	desc =(++counter < noOfItems ? spliting_data[counter] : "");
		  	cause=(++counter<noOfItems? spliting_data[counter]:"");
		  	symptom=(++counter<noOfItems? spliting_data[counter]:"");
		  	treatment=(++counter<noOfItems? spliting_data[counter]:"");

		  	Dis_name.setText(name);
		  	title="Facts:";
		  	section_title.setText(title);
		  	details.setText(desc);
		  	
		  	
		  	facts_but.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					title="Facts:";
					section_title.setText(title);
					details.setText(desc);
				}
			});
		  	
		  	
		  	
causes_but.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					title="Causes:";
					section_title.setText(title);
					details.setText(cause);
				}
			});

symptoms_but.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		title="Symptoms:";
		section_title.setText(title);
		details.setText(symptom);
		
	}
});





treatments_but.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		details.setText(treatment);
		title="Treatment:";
		section_title.setText(title);
	}
});
	  	
	  	
}
	
	
	@Override
	public void onBackPressed() {
		// Only defers to the default, which finishes this activity and returns to the list.
		super.onBackPressed();
	}

	/**
	 * Same tag parser as in the list screens; the names listed there and the sections shown here
	 * come from these copies, so a change to the tags must be made in each.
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
