/*
 * SQLite helper whose onCreate runs once, when fapiao.db is first created, and builds three
 * tables, each an autoincrement ID plus one TEXT column.
 */
package com.cyvalio.fapiao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 保存用户输入过的8位、12位发票代码及开票单位
 */
public class FapiaoDB extends SQLiteOpenHelper {

	private static final String DB_NAME = "fapiao.db";
	private static final int DB_VERSION = 1;

	public FapiaoDB(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE FPDM8_TB (ID INTEGER PRIMARY KEY AUTOINCREMENT, FPDM TEXT)");
		db.execSQL("CREATE TABLE FPDM12_TB (ID INTEGER PRIMARY KEY AUTOINCREMENT, FPDM TEXT)");
		db.execSQL("CREATE TABLE KPDW_TB (ID INTEGER PRIMARY KEY AUTOINCREMENT, KPDW TEXT)");
	}

	/**
	 * Empty while DB_VERSION stays 1; raising the version would call this and leave the existing
	 * tables exactly as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
