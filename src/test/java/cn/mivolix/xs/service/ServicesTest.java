package cn.mivolix.xs.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import cn.mivolix.xs.AppRun;
import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.database.BookDirTableDao;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.ui.MainActivity_;
import cn.mivolix.xs.ui.detail.DetailActivity_;

import com.supportdownloadmanager.xjz.DownloadService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Whole-book downloads, the zip and APK downloads and their receiver, the directory
 * service and the statistics. UnZipService stops at MyDownloadManager.getDownloadInfo, which reads
 * cursor columns whose names are blank hidden strings, so a zip is fetched and handed on, not unpacked;
 * UnZipHelper's unpacking is checked on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Before public void serve() throws Exception {
        AppRun.serve();
    }

    static Books book(long gid) {
        Books books = new Books();
        books.gid = gid;
        books.nid = gid * 10 + 1;
        books.name = "book" + gid;
        books.first_sort = 1;
        books.last_sort = 12;
        books.chapter_count = 12;
        return books;
    }

    static File chapter(long gid, int sort) {
        return new File(Environment.getExternalStorageDirectory(), "ikxs/" + gid + "/" + (gid * 10 + 1) + "/" + sort);
    }

    private static BooksTable row() {
        return AppRun.db().getBooksTableDao().loadAll().get(0);
    }

    @Test public void wholeBookDownloadFillsTheReadersFilesAndMarksItDone() throws Exception {
        AppRun.db().getBooksTableDao().insert(new MyBookHelper().toBooksTable(book(1002)));
        Intent intent = new Intent(DownloadNovelService.DOWNLOAD_ACTION).putExtra(DownloadNovelService.EXTRA_BOOKS, book(1002));
        Robolectric.buildService(DownloadNovelService.class, intent).create().startCommand(0, 1);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                Integer status = row().getDownload_status();
                return status != null && status == 1;
            }
        });
        assertEquals(12, (int) row().getDownload_sort());
        for (int sort = 1; sort <= 12; sort++) {
            assertTrue(chapter(1002, sort).length() > 0);
        }
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getNotification(101) != null);
    }

    @Test public void updateFetchesOnlyTheNewChapters() throws Exception {
        Intent intent = new Intent(DownloadNovelService.UPDATE_ACTION).putExtra("gid", 1004L).putExtra("nid", 10041L)
                .putExtra("old_sort", 10).putExtra("new_sort", 12);
        Robolectric.buildService(DownloadNovelService.class, intent).create().startCommand(0, 1);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return chapter(1004, 11).exists();
            }
        });
        assertFalse(chapter(1004, 1).exists());
    }

    @Test public void zipDownloadIsFetchedAndHandedToTheUnzipService() throws Exception {
        Intent intent = DetailActivity_.intentBuilder(RuntimeEnvironment.getApplication()).book(book(1003)).sourceType(2).get();
        final DetailActivity_ detail = Robolectric.buildActivity(DetailActivity_.class, intent).setup().get();
        final android.widget.TextView status = (android.widget.TextView) detail.findViewById(cn.mivolix.xs.R.id.downloadStatusView);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return "下载全书".equals(status.getText().toString());
            }
        });
        detail.findViewById(cn.mivolix.xs.R.id.downloadButton).performClick();
        Intent fetch = AppRun.awaitService("com.00ki.download.dir.action");
        assertEquals(1003L, fetch.getLongExtra("gid", 0));
        Robolectric.buildService(DownloadService.class, new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)).create().startCommand(0, 1);
        Intent unzip = AppRun.awaitService(UnZipService.ACTION_UNZIP);
        assertTrue(unzip.getLongExtra(UnZipService.EXTRA_ID, -1) > 0);
        assertTrue(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("download"), "1003.zip").length() > 0);
    }

    @Test public void unzipWritesEveryFileUnderItsFoldersAndNames() throws Exception {
        // No leading folder entry; a folder entry after the first; a name in Chinese.
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "book.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        for (String name : new String[] {"31/1", "31/卷一/", "31/卷一/2"}) {
            out.putNextEntry(new ZipEntry(name));
            out.write(name.endsWith("/") ? new byte[0] : name.getBytes("UTF-8"));
        }
        out.close();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "3");
        new cn.mivolix.xs.base.UnZipHelper().unzipFile(zip, dir.getPath());
        assertEquals("31/1", FileUtils.readFileToString(new File(dir, "31/1"), "UTF-8"));
        assertEquals("31/卷一/2", FileUtils.readFileToString(new File(dir, "31/卷一/2"), "UTF-8"));
    }

    @Test public void apkFromTheUpdateDialogGoesToTheInstaller() throws Exception {
        AppRun.serveChanged("\"version_code\": 22", "\"version_code\": 23");
        Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Robolectric.buildService(DownloadService.class, new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)).create().startCommand(0, 1);
        final Intent[] install = new Intent[1];
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return install[0] != null;
            }
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(install[0].getData().getPath().endsWith("1.2.1.apk"));
    }

    @Test public void directoryServiceFillsUpdatesAndClearsRows() throws Exception {
        final BookDirTableDao dirs = AppRun.db().getBookDirTableDao();
        Intent fill = new Intent(OtherService.ACTION_DOWNLOAD_DIR).putExtra("gid", 1001L).putExtra("nid", 10011L);
        Robolectric.buildService(OtherService.class, fill).create().startCommand(0, 1);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return dirs.count() == 12;
            }
        });
        dirs.queryBuilder().where(BookDirTableDao.Properties.Sort.gt(10)).buildDelete().executeDeleteWithoutDetachingEntities();
        Intent update = new Intent(OtherService.ACTION_UPDATE_DIR).putExtra("gid", 1001L).putExtra("nid", 10011L)
                .putExtra("old_sort", 10).putExtra("new_sort", 12);
        Robolectric.buildService(OtherService.class, update).create().startCommand(0, 1);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return dirs.count() == 12;
            }
        });
        Intent remove = new Intent(OtherService.ACTION_REMOVE_DIR).putExtra("gid", 1001L).putExtra("nid", 10011L);
        Robolectric.buildService(OtherService.class, remove).create().startCommand(0, 1);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return dirs.count() == 0;
            }
        });
    }

    @Test public void statisticsReachTheServer() throws Exception {
        final int before = AppRun.stats().size();
        Intent intent = DetailActivity_.intentBuilder(RuntimeEnvironment.getApplication()).book(book(1001)).sourceType(2).get();
        DetailActivity_ detail = Robolectric.buildActivity(DetailActivity_.class, intent).setup().get();
        AppRun.idle(1000);
        detail.findViewById(cn.mivolix.xs.R.id.bookshelfLayout).performClick();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return AppRun.stats().size() > before;
            }
        });
        assertTrue(AppRun.stats().get(AppRun.stats().size() - 1).contains("business_id=1001"));
    }
}
