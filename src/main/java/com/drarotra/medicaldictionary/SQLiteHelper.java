/*
 * Creates the bookmark table the first time the version-1 database is opened. Each row gets an
 * autoincrementing id and a disease number stored as text, so lookups compare strings such as "7".
 */
package com.drarotra.medicaldictionary;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the bookmark database and creates its one table of bookmarked disease numbers.
 */
public class SQLiteHelper extends SQLiteOpenHelper {

	public SQLiteHelper(Context context) {
		// The null argument selects SQLite's default cursor factory.
		super(context, DBConstents.DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + DBConstents.TABLE + " (" + DBConstents.ROW_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + DBConstents.DISEASE_NO + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
