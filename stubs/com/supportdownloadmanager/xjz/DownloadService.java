/*
 * Stand-in for the support download manager's service (no registry serves that library): it fetches each
 * pending row of Downloads to its file, resuming from the bytes already there, keeps bytes and status in
 * the row, and broadcasts com.tongbu.downloads.action.DOWNLOAD_COMPLETE with the download id when one is done.
 */
package com.supportdownloadmanager.xjz;

import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {

    public static final String ACTION_DOWNLOAD_COMPLETE = "com.tongbu.downloads.action.DOWNLOAD_COMPLETE";
    private Thread worker;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        if (worker == null || !worker.isAlive()) {
            worker = new Thread(new Runnable() {
                public void run() {
                    while (fetchNext()) {
                    }
                    stopSelf();
                }
            });
            worker.start();
        }
        return START_NOT_STICKY;
    }

    /** Fetches one pending download; false when none waits. */
    private boolean fetchNext() {
        ContentResolver resolver = getContentResolver();
        Cursor c = resolver.query(Downloads.Impl.h, null, "status = 1", null, "_id");
        long id;
        String url, path;
        try {
            if (c == null || !c.moveToFirst()) {
                return false;
            }
            id = c.getLong(c.getColumnIndexOrThrow("_id"));
            url = c.getString(c.getColumnIndexOrThrow("uri"));
            path = c.getString(c.getColumnIndexOrThrow("local_filename"));
        } finally {
            if (c != null) c.close();
        }
        String[] row = {String.valueOf(id)};
        ContentValues values = new ContentValues();
        values.put("status", 2);
        resolver.update(Downloads.Impl.h, values, "_id = ?", row);
        try {
            File file = new File(path);
            file.getParentFile().mkdirs();
            long done = file.length();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code != 200 && code != 206) {
                throw new java.io.IOException("HTTP " + code);
            }
            if (code == 200) {
                done = 0;
            }
            long total = connection.getContentLength() < 0 ? -1 : done + connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file, done > 0);
            try {
                byte[] buffer = new byte[16384];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    values = new ContentValues();
                    values.put("bytes_so_far", done);
                    values.put("total_size", total);
                    // a pause or removal ends the row's status 2, and with it this fetch
                    if (resolver.update(Downloads.Impl.h, values, "_id = ? AND status = 2", row) == 0) {
                        return true;
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            values = new ContentValues();
            values.put("status", 8);
            values.put("total_size", done);
            resolver.update(Downloads.Impl.h, values, "_id = ?", row);
            sendBroadcast(new Intent(ACTION_DOWNLOAD_COMPLETE).setPackage(getPackageName()).putExtra("extra_download_id", id));
        } catch (Exception e) {
            values = new ContentValues();
            values.put("status", 16);
            values.put("reason", 1000);
            resolver.update(Downloads.Impl.h, values, "_id = ?", row);
        }
        return true;
    }
}
