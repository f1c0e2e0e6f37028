/*
 * Gives the app one shared access point for the cached user table: callers fetch the singleton,
 * call initDatabase once with a Context, then add, update, delete or list rows. Every operation
 * opens its own connection through the helper, runs one parameterised statement and closes the
 * connection before returning, so no connection is held between calls. Rows are matched by the
 * userId column, or by email or mobile when deleting.
 */
package com.ys.dbOption;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ys.db.PersonSQLiteOpenHelper;
import com.ys.db.domain.Person;

import java.util.ArrayList;
import java.util.List;

public class DBOption {
	/**
	 * Stays null until initDatabase runs; any data method called before that throws
	 * NullPointerException.
	 */
	private PersonSQLiteOpenHelper helper;
	private static DBOption instance=null;

	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static DBOption getInstance() {
		if(instance==null){
			instance=new DBOption();
		}
		return instance;
	}
	/**
	 * 初始化数据库帮助类
	 * @param context 上下文
	 */
	public void initDatabase(Context context) {
		// Calling this again replaces the helper, and the previous one is simply dropped.
		helper = new PersonSQLiteOpenHelper(context);// 初始化DB

	}
	/**
	 * 添加一条记录进数据库
	 * @param person
	 */
	public void add(Person person) {

		String  SessionKey = person.getSessionKey();
		long   	numSynDate = person.getSynDate();
		String 	email = person.getEmail();
		int  	numisBindEmail=person.getIsBindEmail();
		int  	numisBindMobile=person.getIsBindMobile();
		String 	mobile = person.getMobile();
		String 	realName = person.getRealName();
		String 	userCode = person.getUserCode();
		long  	numuserId = person.getUserId();
		String 	userName = person.getUserName();
		int  	numuserType=person.getUserType();
		double 	totalMoney=person.getTotalMoney();
		double  balance=person.getBalance();
		double 	freezeMoney=person.getFreezeMoney();
		double 	frezzeBail=person.getFrezzeBail();
		
		SQLiteDatabase db = helper.getWritableDatabase();// 打开可写的数据库
		// The values follow the column list exactly, 15 of each. The id column is left out so
		// SQLite assigns it. Nothing here rejects a second row with the same userId, so adding the
		// same person twice yields two rows.
		db.execSQL("insert into Ystable(SessionKey,SynDate,email,isBindEmail,isBindMobile,mobile,realName,userCode,userId,userName,userType,totalMoney,balance,freezeMoney,frezzeBail) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
				new Object[] { SessionKey, numSynDate,email,numisBindEmail,numisBindMobile,mobile,realName,userCode,numuserId,userName,numuserType,totalMoney,balance,freezeMoney,frezzeBail });
		
		db.close();// ***使用完后要关闭数据库。
	}
	/**
	 * 更新一条信息
	 * @param person
	 * @param uid 要更新的用户id
	 */
	public void update(Person person,long uid){
		
		String  SessionKey = person.getSessionKey();
		long   	numSynDate = person.getSynDate();
		String 	email = person.getEmail();
		int  	numisBindEmail=person.getIsBindEmail();
		int  	numisBindMobile=person.getIsBindMobile();
		String 	mobile = person.getMobile();
		String 	realName = person.getRealName();
		String 	userCode = person.getUserCode();
		String 	userName = person.getUserName();
		int  	numuserType=person.getUserType();
		double 	totalMoney=person.getTotalMoney();
		double  balance=person.getBalance();
		double 	freezeMoney=person.getFreezeMoney();
		double 	frezzeBail=person.getFrezzeBail();

		SQLiteDatabase db = helper.getWritableDatabase();
		// Rewrites every field except userId, which serves only as the match key. If several rows
		// share that uid, all of them change; if none match, nothing happens.
		db.execSQL("update Ystable set SessionKey=?,SynDate=?,email=?,isBindEmail=?,isBindMobile=?,mobile=?,realName=?,userCode=?,userName=?,userType=?,totalMoney=?,balance=?,freezeMoney=?,frezzeBail=? where userId=?",
				        new Object[] {SessionKey,numSynDate,email,numisBindEmail,numisBindMobile,mobile,realName,userCode,userName,numuserType,totalMoney,balance,freezeMoney,frezzeBail,uid});
		db.close();// ***使用完后要关闭数据库。
		
	}
	
	/**
	 * 更新商户卖家的类型
	 * @param uid 用户id
	 * @param sellertype 卖家类型
	 */
	public void updateSellertype(long uid,int sellertype){
		
		SQLiteDatabase db = helper.getWritableDatabase();
		// Touches only userType of the matching rows and leaves the other columns as they were.
		db.execSQL("update Ystable set userType=? where userId = ?",
		        new Object[] {sellertype,uid});
		db.close();// ***使用完后要关闭数据库。
	}
	
	/**
	 * 更新手机认证的状态
	 * @param uid
	 * @param isBind
	 */
	public void updateIsBindMobile(long uid,int isBind){
		
		SQLiteDatabase db = helper.getWritableDatabase();
		db.execSQL("update Ystable set isBindMobile=? where userId = ?",
		        new Object[] {isBind,uid});
		db.close();// ***使用完后要关闭数据库。
	}
	
	/**
	 * 根据email和手机删除表单数据
	 * @param name
	 */
	 public  void deleteDataWithName(String name){
		    SQLiteDatabase db = helper.getWritableDatabase();
		    // The one name argument is bound twice, so a row is removed if either its email or its
		    // mobile equals it.
		    db.execSQL("delete from Ystable where email=? or mobile=?",
		        new Object[] {name,name});
		    db.close();// ***使用完后要关闭数据库。
	 }
	 /**
	  * 删除全部
	  */
	 public  void deleteData(){
		    SQLiteDatabase db = helper.getWritableDatabase();
		    // Clears every row but keeps the table, and a plain delete does not reset the
		    // autoincrement counter.
		    db.execSQL("delete from Ystable");
		    db.close();// ***使用完后要关闭数据库。
	 }

	 /**
	  * 查询所有的数据 找到的结果全部放进链表
	  */
	public List<Person> findAll() {
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from Ystable", null);
		List<Person> persons = new ArrayList<Person>();
		// The cursor starts before the first row, so an empty table skips the loop and returns an
		// empty list.
		while (cursor.moveToNext()) {
			
			// Columns are looked up by name, so the reading order need not match the table order.
			// The values then go to the Person constructor in the same order that add uses.
			String  SessionKey = cursor.getString(cursor.getColumnIndex("SessionKey"));
			long 	numSynDate = cursor.getLong(cursor.getColumnIndex("SynDate"));
			String 	email = cursor.getString(cursor.getColumnIndex("email"));
			int  	numisBindEmail=cursor.getInt(cursor.getColumnIndex("isBindEmail"));
			int  	numisBindMobile=cursor.getInt(cursor.getColumnIndex("isBindMobile"));
			String 	mobile = cursor.getString(cursor.getColumnIndex("mobile"));
			String 	realName = cursor.getString(cursor.getColumnIndex("realName"));
			String 	userCode = cursor.getString(cursor.getColumnIndex("userCode"));
			long  	numuserId = cursor.getLong(cursor.getColumnIndex("userId"));
			String 	userName = cursor.getString(cursor.getColumnIndex("userName"));
			int  	numuserType=cursor.getInt(cursor.getColumnIndex("userType"));
			double 	totalMoney=cursor.getDouble(cursor.getColumnIndex("totalMoney"));
			double  balance=cursor.getDouble(cursor.getColumnIndex("balance"));
			double 	freezeMoney=cursor.getDouble(cursor.getColumnIndex("freezeMoney"));
			double 	frezzeBail=cursor.getDouble(cursor.getColumnIndex("frezzeBail"));

			Person p = new Person(SessionKey,numSynDate,email,numisBindEmail,numisBindMobile,mobile,realName,userCode,
					numuserId,userName,numuserType,totalMoney,balance,freezeMoney,frezzeBail);
			persons.add(p);
		}
		// The cursor is released before its database connection is closed.
		cursor.close();
		db.close();
		return persons;
	}
}
