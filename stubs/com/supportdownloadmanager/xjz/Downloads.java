/*
 * Stand-in for the support download manager's provider (no registry serves that library), written from the
 * app's callers: the table of downloads, at Impl.h, that SupportDownloadManager reads and writes and the app
 * observes. A new row starts DownloadService, which fetches it.
 */
package com.supportdownloadmanager.xjz;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class Downloads extends ContentProvider {

    public static final class Impl {
        public static final String AUTHORITY = "com.supportdownloadmanager.xjz";
        /** The downloads content URI. */
        public static final Uri h = Uri.parse("content://" + AUTHORITY + "/downloads");
    }

    static final String TABLE = "downloads";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "downloads.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE downloads (_id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT, title TEXT,"
                        + " image_url TEXT, gid INTEGER, md5 TEXT, local_filename TEXT, visible INTEGER,"
                        + " status INTEGER, reason INTEGER DEFAULT 0, bytes_so_far INTEGER DEFAULT 0,"
                        + " total_size INTEGER DEFAULT -1)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), Impl.h);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        changed(true);
        return ContentUris.withAppendedId(Impl.h, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
        if (count > 0) {
            changed(Integer.valueOf(1).equals(values.getAsInteger("status")));
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
        if (count > 0) {
            changed(false);
        }
        return count;
    }

    /** Tells the observers, and wakes the service when a row waits. */
    private void changed(boolean waiting) {
        Context context = getContext();
        context.getContentResolver().notifyChange(Impl.h, null);
        if (waiting) {
            context.startService(new Intent(context, DownloadService.class));
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
