/*
 * Verifies and unpacks a downloaded zip for a book. onHandleIntent accepts only ACTION_UNZIP
 * intents carrying an EXTRA_ID, looks up the download's gid, local path and expected md5 through
 * MyDownloadManager, and passes them to checkAndUnzip. checkAndUnzip stops on an empty path, a
 * missing file, an empty gid, an empty subdirectory or a checksum mismatch. When every check
 * passes, a separate thread unzips into the book's subdirectory, asks MyBookHelper to fetch the
 * directory if no BookDirTableDao rows exist for that gid and nid, and deletes the zip.
 */
package cn.mivolix.xs.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import cn.mivolix.xs.MyApplication;
import cn.mivolix.xs.base.ExternalStorageHelper;
import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.base.SecurityHelper;
import cn.mivolix.xs.base.UnZipHelper;
import cn.mivolix.xs.database.BookDirTableDao;
import cn.mivolix.xs.download.MyDownloadManager;
import cn.mivolix.xs.log.DebugLog;

import java.io.File;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;

public class UnZipService extends IntentService {

    /**
     * Intent extra holding the download id. An absent value reads as -1 in onHandleIntent, and the
     * intent is then ignored.
     */
    public static final String EXTRA_ID             = "_id";

    public static final String ACTION_UNZIP         = "com.00ki.unzip.action";

    private static final String LOG_TAG = "UnZipService";

    @Inject
    MyDownloadManager downloadManager;
    @Inject
    UnZipHelper unZipHelper;
    @Inject
    ExternalStorageHelper externalStorageHelper;
    @Inject
    BookDirTableDao bookDirTableDao;
    @Inject
    SecurityHelper securityHelper;
    @Inject
    MyBookHelper myBookHelper;

	/**
	 * The simple class name becomes the name of the IntentService worker thread.
	 */
	public UnZipService() {
		super(UnZipService.class.getSimpleName());
	}

    @Override
    public void onCreate() {
        // Injection happens after super.onCreate, so the @Inject fields are set before any intent
        // reaches onHandleIntent.
        super.onCreate();
        ((MyApplication) getApplication()).getObjectGraph().inject(this);
    }

	@Override
	protected void onHandleIntent(Intent intent) {
        if (intent != null && intent.getAction().equals(ACTION_UNZIP)) {
            long downloadId = intent.getLongExtra(EXTRA_ID, -1L);
            if (downloadId != -1L) {
                String[] infos = downloadManager.getDownloadInfo(downloadId);
                if (infos != null) {
                    checkAndUnzip(infos);
                }
            }
        }
	}

    /**
     * downloadInfo is read by position: index 0 is the gid, 1 the local file path and 2 the
     * expected md5. The array must have at least three entries.
     */
    private void checkAndUnzip(String[] downloadInfo) {
        String gid = downloadInfo[0];
        String path = downloadInfo[1];
        String md5 = downloadInfo[2];

        if (TextUtils.isEmpty(path)) {
            DebugLog.d(LOG_TAG, "unzip zip path null");
            return;
        }

        final File zipFile = new File(path);
        if (!zipFile.exists()) {
            DebugLog.d(LOG_TAG, "unzip zip no exists");
            return;
        }

        if (TextUtils.isEmpty(gid)) {
            DebugLog.d(LOG_TAG, "unzip gid null");
            return;
        }

        // The gid is parsed as a long to pick the target subdirectory. An empty result means there
        // is nowhere to unzip to, so the method returns and the zip stays in place.
        final String subDir = externalStorageHelper.getSubDir(Long.parseLong(gid));
        if (TextUtils.isEmpty(subDir)) {
            return;
        }

        // The file checksum is compared with the recorded md5 by exact string equality, so both
        // must use the same encoding and letter case.
        String downloadMd5 = securityHelper.fileChecksum(path);
        DebugLog.d(LOG_TAG, "unzip zip path " + path + " gid " + gid + " md5 " + md5 + " file_md5 " + downloadMd5);

        if (TextUtils.isEmpty(downloadMd5) || !downloadMd5.equals(md5)) {
            // md5 doesn't match, mark the download as failed
            DebugLog.d(LOG_TAG, "unzip md5 no match");
            downloadManager.setDownloadOption(Long.parseLong(gid), 492);
            return;
        }

        startUnzipThread(gid, zipFile, subDir);
    }

    /**
     * Unzipping runs on its own thread, so onHandleIntent returns at once and extraction continues
     * after it. The parameters are final so the Runnable can capture them.
     */
    private void startUnzipThread(final String gid, final File zipFile, final String subDir) {
        DebugLog.d(LOG_TAG, "unzip unzipProcess");
        Thread unzipProcess = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // unzipFile returns a nid. An empty nid skips the directory check, but the zip
                    // is still deleted below.
                    String nid = unZipHelper.unzipFile(zipFile, subDir);
                    DebugLog.d(LOG_TAG, "unzip result nid " + nid);

                    if (!TextUtils.isEmpty(nid)) {
                        // Counts stored directory rows that match both gid and nid. The query runs
                        // on this worker thread, not the service's thread.
                        long count = bookDirTableDao.queryBuilder()
                                .where(BookDirTableDao.Properties.Gid.eq(gid),
                                        BookDirTableDao.Properties.Nid.eq(nid))
                                .count();
                        DebugLog.d(LOG_TAG, "unzip dir count  " + count);

                        if (count <= 0) {
                            // no directory rows stored for this book yet, fetch the directory
                            downloadManager.setDownloadOption(Long.parseLong(gid), 199);
                            myBookHelper.startDownloadDir(Long.parseLong(gid), Long.parseLong(nid));
                        }
                    }

                    // Reached only when nothing above threw. deleteQuietly does not throw if the
                    // delete fails.
                    FileUtils.deleteQuietly(zipFile);
                }
                catch (Exception e) {
                    // Any exception from unzipping, the query or the directory request sets option
                    // 491 on the download. That call has its own try, so a second failure is only
                    // printed and does not escape the thread.
                    e.printStackTrace();

                    DebugLog.d(LOG_TAG, "unzip exception gid " + gid);
                    try {
                        downloadManager.setDownloadOption(Long.parseLong(gid), 491);
                    }
                    catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
        unzipProcess.setPriority(Thread.NORM_PRIORITY);
        unzipProcess.start();
    }
}
