/*
 * Opens the local SQLite file Ystable.db at version 1 and creates the single user table that
 * DBOption reads and writes.
 */
package com.ys.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PersonSQLiteOpenHelper extends SQLiteOpenHelper{
	//SessionKey,"SynDate",email,"isBindEmail","isBindMobile",mobile,"realName","userCode","userId","userName","userType","totalMoney",balance,"freezeMoney","frezzeBail"
	public PersonSQLiteOpenHelper(Context context) {
		super(context,"Ystable.db" ,null,1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Only id has a declared type; the other columns have none, so SQLite keeps each value in
		// whatever type it was bound with.
		db.execSQL("create table if not exists Ystable(id INTEGER primary key autoincrement,SessionKey,SynDate,email,isBindEmail,isBindMobile,mobile,realName,userCode,userId,userName,userType,totalMoney,balance,freezeMoney,frezzeBail)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
}
