/*
 * Holds the database, table and column names that DbAdapter uses in its queries.
 */
package com.drarotra.medicaldictionary;

public class DBConstents {
	
	//Database name
	public static final String DATABASE_NAME = "bookmark_medical_dec";
	
	//fav list database 
	public static final String TABLE = "table_Diseaese";
	public static final String ROW_ID = "_id";
	public static final String DISEASE_NO = "disease_no";
	

}
