/*
 * Wraps the bookmark table, where each row stores one entry number. open() must run before any
 * query, since it builds a new helper and takes the writable database from it. close() closes that
 * helper, and callers open and close around each use.
 */
package com.drarotra.medicaldictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DbAdapter {
	
	// SQL - Lite Database
	SQLiteDatabase db;
	SQLiteHelper sqHelp;
	Context context;
	
	public DbAdapter(Context con) {
	 this.context=con;
	}
	
	public DbAdapter open() throws SQLException {
	       sqHelp = new SQLiteHelper(context);
	       db = sqHelp.getWritableDatabase();
	       return this;
	    }
	   /**
	    * Requires a prior open(), which is the only place sqHelp is set.
	    */
	   public void close() {
	       sqHelp.close();
	    }
	   
	   
	   public boolean DbHaveData() {
		   boolean status=false;
			Cursor c= db.query(DBConstents.TABLE, new String[] {DBConstents.DISEASE_NO}, null, null, null, null, null);
			
			if(c!=null && c.getCount()>0)
			{
				status = true;
			}
			
			if(c!=null) c.close();
			return status;
		}
	   
	   /**
	    * Returns the numbers in cursor order, or an empty list when the table has no rows.
	    */
	   public ArrayList<String> getAllDiseasesFromDb()
		{
		   ArrayList<String> all_disease_nos = new ArrayList<String>(); 
			
			Cursor c= db.query(DBConstents.TABLE, new String[] {DBConstents.DISEASE_NO}, null, null,null, null, null);
			
			if(c!=null && c.getCount()>0)
			{
				c.moveToFirst();
				while(!c.isAfterLast())
				{
					// The value is read before the cursor advances, so the last row is kept too.
					String dis_no =c.getString(0);
					c.moveToNext();
					all_disease_nos.add(dis_no);
				}
				c.close();
			}
			else if(c==null || c.getCount()==0)
			{
				if(c!=null) c.close();
				return all_disease_nos;
			}
			return all_disease_nos;
		}
	   
	   ///Add data
	   public boolean AddDiseaseToDb(String disease_no)
		 {
	        ContentValues initialValues = new ContentValues();
	        initialValues.put(DBConstents.DISEASE_NO, disease_no);
	   
	        // insert returns the new row id, or -1 on error, so a positive id means success;
	        // duplicates are not checked here.
	        return db.insert(DBConstents.TABLE, null, initialValues) > 0 ;
		 }
	   
	   /**
	    * Returns "exist" when any row holds dis_no, otherwise "notexist".
	    */
	   public String Check_Disease_in_Db(String dis_no)
		{
			String s=null;
			
			Cursor c= db.rawQuery("SELECT * FROm "+DBConstents.TABLE + " where "+DBConstents.DISEASE_NO+" = ?",new String[] {String.valueOf(dis_no)});
			
			if(c!=null && c.getCount()>0)
			{
				s="exist";
			}
			
			else if(c==null || c.getCount()==0)
			{
				s="notexist";
			}
			if(c!=null) c.close();
			return s;
		}
	   
	   
	   ///Delete Data
		 public boolean DeleteDiseaseFromDb(String disease_no)
		 {
		     return db.delete(DBConstents.TABLE , DBConstents.DISEASE_NO + "=?", new String[] {String.valueOf(disease_no)}) > 0;
		 }
	   
	   

}
