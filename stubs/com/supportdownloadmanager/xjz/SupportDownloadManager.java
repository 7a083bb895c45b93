/*
 * Stand-in for the support download manager (no registry serves that library), written from the app's
 * callers: it keeps downloads as rows of the Downloads provider, where DownloadService fetches them. Status
 * values are those of android.app.DownloadManager (1 pending, 2 running, 4 paused, 8 done, 16 failed).
 */
package com.supportdownloadmanager.xjz;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

public class SupportDownloadManager {

    public static final int STATUS_PENDING = 1;
    public static final int STATUS_PAUSED = 4;

    private final ContentResolver resolver;

    public SupportDownloadManager(ContentResolver resolver, String packageName) {
        this.resolver = resolver;
    }

    public static class Request {
        final ContentValues values = new ContentValues();

        public Request(Uri uri) {
            values.put("uri", uri.toString());
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setImageUrl(String url) {
            values.put("image_url", url);
        }

        public void setGid(long gid) {
            values.put("gid", gid);
        }

        public void setMd5(String md5) {
            values.put("md5", md5);
        }

        public void setDestination(File dir, String name) {
            values.put("local_filename", new File(dir, name).getAbsolutePath());
        }

        public void setVisibleInDownloadsUi(boolean visible) {
            values.put("visible", visible ? 1 : 0);
        }
    }

    public static class Query {
        String selection;

        public Query setFilterById(long... ids) {
            StringBuilder in = new StringBuilder();
            for (long id : ids) {
                in.append(in.length() > 0 ? "," : "").append(id);
            }
            selection = "_id IN (" + in + ")";
            return this;
        }

        public Query setFilterByStatus(int status) {
            selection = "status = " + status;
            return this;
        }
    }

    public long enqueue(Request request) {
        ContentValues values = new ContentValues(request.values);
        values.put("status", STATUS_PENDING);
        return Long.parseLong(resolver.insert(Downloads.Impl.h, values).getLastPathSegment());
    }

    public int remove(long[] ids) {
        int count = 0;
        for (long id : ids) {
            Cursor c = query(new Query().setFilterById(id));
            try {
                if (c.moveToFirst()) {
                    new File(c.getString(c.getColumnIndexOrThrow("local_filename"))).delete();
                }
            } finally {
                c.close();
            }
            count += resolver.delete(Downloads.Impl.h, "_id = ?", new String[] {String.valueOf(id)});
        }
        return count;
    }

    public int pauseDownload(long[] ids) {
        return setStatus(ids, STATUS_PAUSED, "status IN (1, 2)");
    }

    public int resumeDownload(long[] ids) {
        return setStatus(ids, STATUS_PENDING, "status = 4");
    }

    /** Fetches a download again from its first byte. */
    public int restartDownload(long id) {
        ContentValues values = new ContentValues();
        values.put("status", STATUS_PENDING);
        values.put("bytes_so_far", 0);
        return resolver.update(Downloads.Impl.h, values, "_id = ?", new String[] {String.valueOf(id)});
    }

    /** Sets a download's status to the given code. */
    public int setDownloadOption(long id, int code) {
        return setStatus(new long[] {id}, code, null);
    }

    private int setStatus(long[] ids, int status, String when) {
        int count = 0;
        for (long id : ids) {
            ContentValues values = new ContentValues();
            values.put("status", status);
            count += resolver.update(Downloads.Impl.h, values, "_id = ?" + (when == null ? "" : " AND " + when),
                    new String[] {String.valueOf(id)});
        }
        return count;
    }

    public Cursor query(Query query) {
        return resolver.query(Downloads.Impl.h, null, query.selection, null, "_id");
    }

    public Cursor queryAll() {
        return resolver.query(Downloads.Impl.h, null, null, null, "_id");
    }

    public Cursor queryByUrl(String url) {
        return resolver.query(Downloads.Impl.h, null, "uri = ?", new String[] {url}, "_id");
    }

    public Cursor queryByUuid(long gid) {
        return resolver.query(Downloads.Impl.h, null, "gid = ?", new String[] {String.valueOf(gid)}, "_id");
    }

    public Uri getUriForDownloadedFile(long id) {
        Cursor c = query(new Query().setFilterById(id));
        try {
            if (c.moveToFirst() && c.getInt(c.getColumnIndexOrThrow("status")) == 8) {
                return Uri.fromFile(new File(c.getString(c.getColumnIndexOrThrow("local_filename"))));
            }
            return null;
        } finally {
            c.close();
        }
    }
}
