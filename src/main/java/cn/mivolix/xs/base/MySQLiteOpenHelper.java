/*
 * Opens the greenDAO database and brings its schema up to date. A fresh install creates every
 * table at once, while an upgrade replays one migration step per version from oldVersion + 1 to
 * newVersion.
 */
package cn.mivolix.xs.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.mivolix.xs.database.BookDirTableDao;
import cn.mivolix.xs.database.BooksMarkTableDao;
import cn.mivolix.xs.database.DaoMaster;
import cn.mivolix.xs.database.FontTableDao;
import cn.mivolix.xs.database.SearchHistoryDao;
import cn.mivolix.xs.log.DebugLog;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
	private static final String TAG = "MySQLiteOpenHelper";

	public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
        DebugLog.d(TAG, "MySQLiteOpenHelper " + name);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		DebugLog.d(TAG, "Creating tables for schema version 21");
		DaoMaster.createAllTables(db, true);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		DebugLog.d(TAG, "onUpgrade " + oldVersion + "-" + newVersion);
		int version = oldVersion;
		version++;
		// Steps run in ascending order and build on each other: the version 15 indexes need the
		// BOOK_DIR_TABLE created in step 14. Going from 13 to 21 runs steps 14 to 17, and versions
		// 18 to 21 fall to default and change nothing.
		while (version <= newVersion) {
			switch (version) {
			case 14:
				db.execSQL("Alter table BOOKS_TABLE add 'READ_TIME' INTEGER");
				db.execSQL("Alter table BOOKS_TABLE add 'DOWNLOAD_SORT' INTEGER");
				db.execSQL("Alter table BOOKS_TABLE add 'DOWNLOAD_TYPE' INTEGER");
				BookDirTableDao.createTable(db, true);
				break;
			case 15:
				db.execSQL("CREATE INDEX IF NOT EXISTS IDX_BOOK_DIR_TABLE_GID ON BOOK_DIR_TABLE (GID);");
				db.execSQL("CREATE INDEX IF NOT EXISTS IDX_BOOK_DIR_TABLE_NID ON BOOK_DIR_TABLE (NID);");
				break;
			case 16:
				db.execSQL("Alter table BOOKS_TABLE add 'IS_LOCAL_BOOK' INTEGER");
				break;
			case 17://书签、字体和搜索历史表
				BooksMarkTableDao.createTable(db, true);
				FontTableDao.createTable(db, true);
				SearchHistoryDao.createTable(db, true);
				break;
			default:
				break;
			}
			version++;
		}

	}

}
