/*
 * Lists bookmarked entries by name. onCreate reads the stored entry numbers from the database,
 * loads the detail.txt asset in each number's folder, and keeps only the name section, so list
 * order matches number order. A tap opens Detail_of_bookmark with the tapped position and the
 * whole number list. A long press deletes that number and restarts this activity to rebuild the
 * list. Back, resume and pause are forwarded to one of the two ad objects.
 */
package com.drarotra.medicaldictionary;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Bookmarked_act extends Activity {
 
	Bookmark_Adapter bookmark_obj;
	DbAdapter db;
	int dis_noo;
	ListView list_Bookmark;
	ArrayList<String> dis_names;
	AssetManager asset_man ;
	InputStream input; 
	Button b_appad;
	/**
	 * Receives the back, resume and pause callbacks; startappad below only shows and loads an ad
	 * in onCreate.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	private StartAppAd startappad=new StartAppAd(this);
	String word,meaning,cause,symptom,treatment;
	 protected static final String di = null;
	 ArrayList<String> bookmarked_nos;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is set up before either ad object shows or loads anything.
		StartAppSDK.init(this, "205102921", false);
	
		startappad.showAd();
		startappad.loadAd();
        setContentView(R.layout.bookmark);
        String Recive_data = "";
       
        db =new DbAdapter(Bookmarked_act.this);
        list_Bookmark    = findViewById(R.id.bookmark_list); 
        
         db.open();
         // Rows come back in cursor order and dis_names is built in that same order, so list
         // position i maps to bookmarked_nos entry i in both click handlers.
         bookmarked_nos=db.getAllDiseasesFromDb();
         dis_names= new ArrayList<String>();
        db.close();
    
        		for(int l=0; l< bookmarked_nos.size();l++)
        		{
        			// A stored number such as 12 gives the asset path 12/detail.txt.
        			String file =bookmarked_nos.get(l)+"/"+"detail.txt";
        			  try {
        					// If this read throws, Recive_data keeps the previous entry's text, or
        					// the empty string for the first, so that row repeats the prior name
        					// or is blank.
        					Recive_data= getDatafromAsset(file);
        					} catch (IOException e) {
        						e.printStackTrace();
        					}
        		  
        				// String.split drops trailing empty parts, so "Flu------virus------" gives
        				// three parts, and the guarded reads set symptom and treatment to "".
        				String[] spliting_data=Recive_data.split("---");
        				int counter=0;
        			  	int noOfItems=spliting_data.length;
        			  	word = (counter < noOfItems ? spliting_data[counter] : "");
        			  	meaning = (++counter < noOfItems ? spliting_data[counter] : "");
        			  	cause=(++counter<noOfItems? spliting_data[counter]:"");
        			  	symptom=(++counter<noOfItems? spliting_data[counter]:"");
        			  	treatment=(++counter<noOfItems? spliting_data[counter]:"");
        			  	// Only the name reaches the list; the other sections are overwritten on
        			  	// the next pass.
        			  	dis_names.add(word);
        		}
		
		bookmark_obj =new Bookmark_Adapter(Bookmarked_act.this, dis_names);
		list_Bookmark.setAdapter(bookmark_obj);
		
		list_Bookmark.setOnItemClickListener(new AdapterView.OnItemClickListener()
		  {
		    @Override
		    public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) 
		    {
		      Intent intent =new Intent(Bookmarked_act.this,Detail_of_bookmark.class);
		      intent.putExtra("position", position);
		      // The receiver reads this list back under the key dis_No and picks the entry at
		      // position.
		      intent.putExtra("dis_No", bookmarked_nos);
		      startActivity(intent);
		      
		    }
		  });
		
		
		list_Bookmark.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() 
		{

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,int pos, long arg3) 
			{
				String disease_no = new String();
				// Picks bookmarked_nos entry pos; a pos outside the list leaves disease_no as "", and
				// the delete then matches nothing.
				for(int i=0;i<bookmarked_nos.size();i++)
				{
					if(pos==i)
					{
						disease_no=bookmarked_nos.get(i);
					}
				}
				// A new adapter is opened here because the one from onCreate was closed after
				// loading.
				db =new DbAdapter(Bookmarked_act.this);
				db.open();
				
				// True when at least one row with this number was removed; every row holding it is
				// deleted.
				if(db.DeleteDiseaseFromDb(disease_no))
				{
					Toast.makeText(Bookmarked_act.this, "Removed from Bookmark list", Toast.LENGTH_LONG).show();
					// On success the activity starts itself again to rebuild the list from the
					// database, and this instance finishes so Back does not show the old list.
					Intent go_back = new Intent(getBaseContext(), Bookmarked_act.class);
					startActivity(go_back);
					finish();
				}
				else
				{
					Toast.makeText(Bookmarked_act.this, " Delete Failed", Toast.LENGTH_LONG).show();
				}
				db.close();
				// Returning true consumes the long press, so no item click follows it.
				return true;
			}
		});
		
	}

	@Override
	public void onBackPressed() {
			startAppAd.onBackPressed();
			super.onBackPressed();
	}

	@Override
	public void onResume() {
	     super.onResume();
	     startAppAd.onResume();
	 }

	@Override
	public void onPause() {
	      super.onPause();
	      startAppAd.onPause();
	 }
	  
	  /**
	   * Reads the asset line by line. A line containing a tag has every copy of that tag removed
	   * and becomes that section, a later line with the same tag overwrites it, and untagged lines
	   * are ignored. The five sections are joined with "---", so a section whose own text contains
	   * "---" shifts the later sections when split.
	   */
	  private String getDatafromAsset(String asset_path) throws IOException
	  {
	  	AssetManager astmgr =getAssets();
	  	InputStream in =astmgr.open(asset_path);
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
