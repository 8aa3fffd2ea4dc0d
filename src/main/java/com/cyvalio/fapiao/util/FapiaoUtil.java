/*
 * Keeps three short lists of past user inputs in SQLite, always through HomeActivity's shared
 * static db field, which most helpers reopen from fapiao_db first. remmemberInfoSchedule counts a
 * table's rows, then moves a known entry by deleting and re-adding it, appends a new one, or at
 * the cap drops one old row before appending; getInfoList reads a list back newest-first by ID.
 */
package com.cyvalio.fapiao.util;

import android.database.Cursor;

import com.cyvalio.fapiao.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for three lists of remembered inputs stored in HomeActivity's database. A dataType of 1
 * selects FPDM8_TB, 2 selects FPDM12_TB and 3 selects KPDW_TB, and only these three values are
 * handled.
 */
public class FapiaoUtil {
 
	//保存用户输入的信息，最多只保存rememberInfoCount条，超出时删除最早的一条
	public static boolean remmemberInfoSchedule(int dataType,String infoStr,int rememberInfoCount){
		int rememberCount = 0;
		String sql = null;
		switch (dataType){
		case 1:
			sql = "SELECT COUNT(*) FROM FPDM8_TB";
			break;
		case 2:
			sql = "SELECT COUNT(*) FROM FPDM12_TB";
			break;
		case 3:
			sql = "SELECT COUNT(*) FROM KPDW_TB";
			break;
		}
		// Unlike the helpers below, this query does not reopen HomeActivity.db, so it relies on
		// whatever database was last left there.
		Cursor cursor = HomeActivity.db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			rememberCount = cursor.getInt(0);
		}
		cursor.close();

		// Stays false when an existing entry is only moved, so the result reports a new addition,
		// not whether the table changed.
		boolean isRemmembered = false;
		// A known entry is deleted then re-added so it is stored as a fresh row; the row count
		// does not grow, so no eviction is needed.
		if(isContainsInfo(dataType,infoStr)){
			delInfoFromDb(dataType,infoStr);
			addInfoToDb(dataType,infoStr);
		}else {
			// With rememberInfoCount 5, a count of 3 just appends, giving 4 rows, while a count of
			// 5 deletes an old row and then appends, staying at 5.
			if (rememberCount<rememberInfoCount){
				addInfoToDb(dataType,infoStr);
				isRemmembered = true;
			}else {
				delFirstInfoFromDb(dataType);
				addInfoToDb(dataType,infoStr);
				isRemmembered = true;
			}
		}
		return isRemmembered;
	}
	/**
	 * Reopens the writable database into the shared HomeActivity.db and binds infoStr as a ?
	 * argument, so its text is not spliced into the SQL.
	 */
	public static void addInfoToDb(int dataType,String infoStr){
		HomeActivity.db = HomeActivity.fapiao_db.getWritableDatabase();
		String[] args = {infoStr};
		String sql = null;
		switch (dataType){
			case 1:
				sql = "insert into FPDM8_TB(fpdm) values (?)";
				break;
			case 2:
				sql = "insert into FPDM12_TB(fpdm) values (?)";
				break;
			case 3:
				sql = "insert into KPDW_TB(kpdw) values (?)";
				break;
		}
		HomeActivity.db.execSQL(sql, args);
	}

	public static void delInfoFromDb(int dataType,String infoStr){
		HomeActivity.db = HomeActivity.fapiao_db.getWritableDatabase();
		String[] selectionArgs = {infoStr};
		switch (dataType){
			case 1:
				HomeActivity.db.delete("FPDM8_TB","FPDM=?",selectionArgs);
				break;
			case 2:
				HomeActivity.db.delete("FPDM12_TB","FPDM=?",selectionArgs);
				break;
			case 3:
				HomeActivity.db.delete("KPDW_TB","KPDW=?",selectionArgs);
				break;
		}
	}

	/**
	 * True when the query returns at least one row; the cursor is closed on both branches before
	 * returning.
	 */
	public static boolean isContainsInfo(int dataType,String infoStr){
		HomeActivity.db = HomeActivity.fapiao_db.getReadableDatabase();
		boolean flag = false;
		String[] args = {infoStr};
		Cursor cursor = null;
		switch (dataType){
			case 1:
				cursor = HomeActivity.db.rawQuery("select * from FPDM8_TB where fpdm = ?",args);
				break;
			case 2:
				cursor = HomeActivity.db.rawQuery("select * from FPDM12_TB where fpdm = ?",args);
				break;
			case 3:
				cursor = HomeActivity.db.rawQuery("select * from KPDW_TB where kpdw = ?",args);
				break;
		}

		if(cursor.moveToNext()){
			flag = true;
			cursor.close();
		}else
			cursor.close();
		return flag;
	}

	/**
	 * Takes the first row the unsorted limit 0,1 query yields, reads its second column and deletes
	 * all rows holding that value; an empty table deletes nothing and the cursor is still closed.
	 */
	public static void delFirstInfoFromDb(int dataType){
		HomeActivity.db = HomeActivity.fapiao_db.getWritableDatabase();
		Cursor cursor = null;
		switch (dataType){
			case 1:
				cursor = HomeActivity.db.rawQuery("select * from FPDM8_TB limit 0,1", null);
				if (cursor.moveToNext()){
					HomeActivity.db.delete("FPDM8_TB", "FPDM=?",new String[]{cursor.getString(1)});
				}
				break;
			case 2:
				cursor = HomeActivity.db.rawQuery("select * from FPDM12_TB limit 0,1", null);
				if (cursor.moveToNext()){
					HomeActivity.db.delete("FPDM12_TB", "FPDM=?",new String[]{cursor.getString(1)});
				}
				break;
			case 3:
				cursor = HomeActivity.db.rawQuery("select * from KPDW_TB limit 0,1", null);
				if (cursor.moveToNext()){
					HomeActivity.db.delete("KPDW_TB", "KPDW=?",new String[]{cursor.getString(1)});
				}
				break;
		}
		cursor.close();
	}

	/**
	 * Returns values newest-first by ID, reading column 0, the only selected column; an empty
	 * table yields an empty list rather than null.
	 */
	public static List<String> getInfoList(int dataType){
		HomeActivity.db = HomeActivity.fapiao_db.getReadableDatabase();
		String column = null;
		String sql = null;
		switch (dataType){
			case 1:
				column = "FPDM";
				sql = "SELECT " + column + " FROM FPDM8_TB ORDER BY ID DESC";
				break;
			case 2:
				column = "FPDM";
				sql = "SELECT " + column + " FROM FPDM12_TB ORDER BY ID DESC";
				break;
			case 3:
				column = "KPDW";
				sql = "SELECT " + column + " FROM KPDW_TB  ORDER BY ID DESC";
				break;
		}
		Cursor cursor = HomeActivity.db.rawQuery(sql,null);
		List<String> fpdmList = new ArrayList<String>();
		while (cursor.moveToNext()){
			fpdmList.add(cursor.getString(0));
		}
		cursor.close();
		return fpdmList;
	}
}
