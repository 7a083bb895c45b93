/*
 * Wraps a SupportDownloadManager to queue, control and inspect downloads of book archives and app
 * packages. Queuing builds a request from a URL, makes sure the download directory from
 * ExternalStorageHelper exists, names the target file and enqueues it, then reports whether that
 * worked. Most other methods query the manager for a cursor and close it in a finally block.
 * pauseDownload and setDownloadOption first turn their argument into a download id through
 * getDownloadId; removeDownload, resumeDownload and restartDownload pass theirs to the manager
 * unchanged. The three fields are filled by the injection adapter, so an object needs them set
 * before any call.
 */
package cn.mivolix.xs.download;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import cn.mivolix.xs.base.ExternalStorageHelper;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.bean.DownloadBean;
import cn.mivolix.xs.configs.BaseUrls;

import com.supportdownloadmanager.xjz.SupportDownloadManager;

import java.io.File;

import javax.inject.Inject;

public class MyDownloadManager {

    @Inject
    SupportDownloadManager downloadManager;
    @Inject
    ExternalStorageHelper storageHelper;
    @Inject
    BaseUrls baseUrls;

    /*
    * 开始下载
    * */
    public boolean downloadBook(final DownloadBean bean, final Books book) {
        boolean result = false;
        try {
            // An empty or null URL skips all work and returns false without queuing anything.
            if (!TextUtils.isEmpty(bean.url)) {
                SupportDownloadManager.Request request = new SupportDownloadManager.Request(Uri.parse(bean.url));
                // Title and image URL are set only when non-empty; gid and md5 are passed on
                // unchanged.
                if (!TextUtils.isEmpty(book.name))
                    request.setTitle(book.name);
                if (!TextUtils.isEmpty(book.img_url))
                    request.setImageUrl(book.img_url);
                request.setGid(book.gid);
                request.setMd5(bean.md5);
                //下载到sd卡的路径
                File files = new File(storageHelper.getDownloadDir());
                if (!files.exists())
                    files.mkdir();
                // The archive is named after the book's gid; for example, gid 42 gives 42.zip in
                // the download directory.
                request.setDestination(files, book.gid + ".zip");
                request.setVisibleInDownloadsUi(true);

                // Here, success means that enqueue returned without throwing. Any exception is
                // printed and leaves the result false.
                downloadManager.enqueue(request);
                result = true;
            }
        } catch (Exception e) {
            //下载时遇到异常
            e.printStackTrace();
        }
        return result;
    }

    /*
    * 开始下载客户端
    * */
    public boolean downloadApk(String url, String version) {
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(url)) {
                SupportDownloadManager.Request request = new SupportDownloadManager.Request(Uri.parse(url));
                if (!TextUtils.isEmpty(version))
                    request.setTitle(version);
                //下载到sd卡的路径
                File files = new File(storageHelper.getDownloadDir());
                if (!files.exists())
                    files.mkdir();
                request.setDestination(files, version + ".apk");
                request.setVisibleInDownloadsUi(true);

                // Success needs a positive id from enqueue as well as no exception, so an id of 0
                // or less gives false.
                long downId = downloadManager.enqueue(request);
                if (downId > 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
            //下载时遇到异常
            e.printStackTrace();
        }
        return result;
    }


    /*
    * 删除下载
    * */
    public void removeDownload(long id) {
        // The id is wrapped as a one-element array and sent as given, with no lookup through
        // getDownloadId.
        downloadManager.remove(new long[]{id});
    }

    /*
    * 暂停下载
    * */
    public boolean pauseDownload(long id) {
        // getDownloadId returns -1 when no row matches, and then no pause is attempted.
        long downId = getDownloadId(id);
        if (downId != -1)
            return downloadManager.pauseDownload(new long[]{downId}) > 0;
        else
            return false;
    }

    /*
    * 重新下载
    * */
    public boolean resumeDownload(long id) {
        // The id goes to the manager as given, with no getDownloadId lookup.
        return downloadManager.resumeDownload(new long[]{id}) > 0;
    }

    public boolean restartDownload(long id) {
        return downloadManager.restartDownload(id) > 0;
    }

    public int setDownloadOption(long id, int option) {
        // Returns -1 when the argument does not resolve to a download id; otherwise returns the
        // manager's result for the option.
        long downId = getDownloadId(id);
        if (downId != -1)
            return downloadManager.setDownloadOption(downId, option);
        else
            return -1;
    }


    /*
    * 通过网络地址获取文档本地磁盘地址
    * */
    public String getLocalFilePath(String url) {
        String result = null;
        // Walks every row for this URL and keeps the first non-empty local_filename. The result is
        // null when nothing matches, no row has a file name, or the query fails.
        Cursor cursor = downloadManager.queryByUrl(url);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        int index = cursor.getColumnIndexOrThrow("local_filename");
                        String fileName = cursor.getString(index);
                        if (!TextUtils.isEmpty(fileName)) {
                            result = fileName;
                            break;
                        }
                    } while(cursor.moveToNext());
                }
            } catch ( Exception e ) {
                // A missing column or a cursor error is printed, and the result stays null.
                e.printStackTrace();
            } finally {
                if ( cursor != null )
                    cursor.close();
            }
        }
        return result;
    }

    /*
    * 通过网络地址删除单个下载文档
    * */
    public void removeByUri(String uri) {
        // Only the first matching row is used, and its id must be positive to be removed; other
        // rows for the same URL are left alone.
        Cursor cursor = downloadManager.queryByUrl(uri);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(""));
                    if (id > 0) {
                        removeDownload(id);
                    }
                }
            } catch ( Exception e ) {
                e.printStackTrace();
            } finally {
                if ( cursor != null )
                    cursor.close();
            }
        }
    }

    /**
     * Returns null when no row matches the id; otherwise returns a three-element array whose
     * middle element is the local file name. There is no catch here, so exceptions from the query
     * reach the caller, and finally still closes the cursor.
     */
    public String[] getDownloadInfo(long id) {
        String[] result = null;
        SupportDownloadManager.Query query = new SupportDownloadManager.Query().setFilterById(id);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                result = new String[3];
                result[0] = c.getString(c.getColumnIndexOrThrow(""));
                result[1] = c.getString(c.getColumnIndexOrThrow("local_filename"));
                result[2] = c.getString(c.getColumnIndexOrThrow(""));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    /*
    * 获取下载信息
    * 0：已下载
    * 1：总大小
    * 2：下载状态
    * 3：失败原因
    * */
    public long[] getDownloadBytes(long id) {
        // All four slots start at 0, so a null cursor or no matching row gives {0, 0, 0, 0}.
        long[] bytesAndStatus = new long[] {0, 0, 0, 0};
        Cursor c = downloadManager.queryByUuid(id);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    bytesAndStatus[0] = c.getLong(c.getColumnIndexOrThrow("bytes_so_far"));
                    // Negative counts are clamped to 0; for example, a total of -1 becomes 0, and
                    // getProgressPercent then shows 0%.
                    if (bytesAndStatus[0] < 0)//下载异常，已下载字节大小为0
                        bytesAndStatus[0] = 0;

                    bytesAndStatus[1] = c.getLong(c.getColumnIndexOrThrow("total_size"));
                    if (bytesAndStatus[1] < 0)//下载异常，下载总字节大小为0
                        bytesAndStatus[1] = 0;

                    // getColumnIndex returns -1 for a missing column instead of throwing, as
                    // getColumnIndexOrThrow does above.
                    bytesAndStatus[2] = c.getLong(c.getColumnIndex("status"));

                    bytesAndStatus[3] = c.getLong(c.getColumnIndex("reason"));
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        return bytesAndStatus;
    }

    /*
    * 通过任务序列号获取任务id
    * */
    public long getDownloadId(long UUID) {
        // -1 means that no download matched, and pauseDownload and setDownloadOption check for it.
        long result = -1;
        Cursor c = downloadManager.queryByUuid(UUID);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    result = c.getLong(c.getColumnIndexOrThrow(""));
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        return result;
    }

    /*
    * 是否存在任务id
    * */
    public boolean hasDownload(long UUID) {
        Cursor c = downloadManager.queryByUuid(UUID);
        if (c != null) {
            try {
                // Counts rows without moving the cursor. The finally block still closes the cursor
                // before true is returned.
                if (c.getCount() > 0)
                    return true;
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        return false;
    }

    /*
    * 获取单独的下载状态
    * [当前下载进度，文件总大小，下载状态]
    * */
    public int[] getDownloadStatus(long id) {
        // Unlike getDownloadBytes, this filters by id through a Query and returns no reason. A
        // missing row gives {0, 0, 0}.
        int[] result = { 0, 0, 0};
        SupportDownloadManager.Query query = new SupportDownloadManager.Query().setFilterById(id);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (null != c && c.moveToFirst()) {
                result[0] = c.getInt(c.getColumnIndexOrThrow("bytes_so_far"));
                if (result[0] < 0)
                    result[0] = 0;
                result[1] = c.getInt(c.getColumnIndexOrThrow("total_size"));
                if (result[1] < 0)
                    result[1] = 0;
                result[2] = c.getInt(c.getColumnIndex("status"));
            }
        } finally {
            if (null != c)
                c.close();
        }
        return result;
    }

    /*
    * 获取下载任务总个数
    * */
    public int getDownloadCount() {
        Cursor c = null;
        int count = 0;
        try {
            c = downloadManager.queryAll();
            // moveToFirst guards the empty case, so count stays 0; an exception also resets it to
            // 0.
            if (c != null && c.moveToFirst()) {
                count = c.getCount();
            }
        } catch ( Exception e ) {
            e.printStackTrace();
            count = 0;
        } finally {
            if ( c != null )
                c.close();
        }
        return count;
    }

    /*
    * 获取正在下载任务个数
    * */
    public int getRunningCount() {
        int count = 0;
        SupportDownloadManager.Query q = new SupportDownloadManager.Query();
        // Counts only the tasks whose status is 2. An exception leaves the count at 0.
        q.setFilterByStatus(2);
        Cursor c = null;
        try {
            c = downloadManager.query(q);
            count = c.getCount();
        } catch ( Exception e ) {
            e.printStackTrace();
        } finally {
            if (null != c)
                c.close();
        }
        return count;
    }

    /*
    * 将数字表示的字节转化为 '%' 表示的百分比
    * */
    public String getProgressPercent(long downloadedBytes, long totalBytes) {
        int result = 0;
        // Zero or negative input gives 0%, and downloaded bytes beyond the total are capped, so
        // the result stays at or below 100%. For example, 512 of 2048 bytes gives 0.25 * 100 = 25,
        // shown as "25%". The int cast truncates, so 99.9 becomes 99.
        if (downloadedBytes > 0 && totalBytes > 0) {
            if (downloadedBytes > totalBytes)
                downloadedBytes = totalBytes;
            result = (int) ((double) downloadedBytes / (double) totalBytes * 100);
        }
        return String.valueOf(result) + "%";
    }


}
