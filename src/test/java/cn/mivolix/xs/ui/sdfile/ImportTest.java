package cn.mivolix.xs.ui.sdfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;

import cn.mivolix.xs.AppRun;
import cn.mivolix.xs.R;
import cn.mivolix.xs.database.BookDirTable;
import cn.mivolix.xs.database.BooksTable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Browse the storage for TXT files, scan a folder tree, select and import. */
@RunWith(RobolectricTestRunner.class)
public class ImportTest {

    File root;
    FileScanActivity_ scan;

    @Before public void makeFiles() throws Exception {
        AppRun.serve();
        root = Environment.getExternalStorageDirectory();
        write(new File(root, "books/long.txt"), chapters(3, 6000));
        write(new File(root, "books/deep/other.txt"), chapters(2, 6000));
        write(new File(root, "books/short.txt"), "第1章 开始\n很短。\n");
        write(new File(root, "books/notes.md"), "not a book");
        new File(root, "music").mkdirs();
    }

    private static String chapters(int count, int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            text.append("第").append(i).append("章 标题").append(i).append('\n');
            for (int j = 0; j < length / 10; j++) {
                text.append("这是第").append(i).append("章的正文。\n");
            }
        }
        return text.toString();
    }

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("UTF-8"));
        out.close();
    }

    private void open() throws Exception {
        scan = Robolectric.buildActivity(FileScanActivity_.class, FileScanActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return AppRun.rows(scan.fileListView) > 0;
            }
        });
    }

    private String listed() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < AppRun.rows(scan.fileListView); i++) {
            names.append(AppRun.texts(scan.fileListView.getAdapter().getView(i, null, scan.fileListView)));
        }
        return names.toString();
    }

    @Test public void browseFoldersAndTxtFilesUpStopsAtTheRoot() throws Exception {
        open();
        assertTrue(listed(), listed().startsWith("books\n4项\nmusic\n0项\n"));
        assertEquals(View.GONE, scan.topTipText.getVisibility());
        scan.fileListView.getAdapter().getView(0, null, scan.fileListView).findViewById(R.id.bF).performClick();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                String listed = listed();
                return listed.startsWith("deep\n1项\n") && listed.contains("long.txt\n") && listed.contains("short.txt\n")
                        && !listed.contains("notes.md");
            }
        });
        scan.headerLayout.performClick();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return listed().startsWith("books\n");
            }
        });
        scan.headerLayout.performClick();
        AppRun.idle(300);
        assertEquals(new File(root.getPath() + "/").getPath(), new File(scan.pathText.getText().toString()).getPath());
    }

    @Test public void scanFindsTxtFilesOverTenKilobytes() throws Exception {
        open();
        scan.startButton.performClick();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return scan.flipper.getDisplayedChild() == FileScanActivity.PAGE_RESULT;
            }
        });
        assertEquals(2, AppRun.rows(scan.resultListView));
        assertEquals("为您找到2本txt书籍,10K大小以下文件自动过滤。", scan.resultHintText.getText().toString());
        assertTrue(scan.scannedCountText.getText().toString().startsWith("已扫描了"));
        scan.onBackPressed();
        assertEquals(FileScanActivity.PAGE_SETUP, scan.flipper.getDisplayedChild());
    }

    @Test public void stopEndsTheScanWithWhatWasFound() throws Exception {
        open();
        scan.startButton.performClick();
        scan.stopButton.performClick();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return scan.flipper.getDisplayedChild() == FileScanActivity.PAGE_RESULT;
            }
        });
        assertTrue(AppRun.rows(scan.resultListView) <= 2);
    }

    @Test public void importSplitsTheSelectedBookIntoChaptersOnTheLocalShelf() throws Exception {
        open();
        scan.importButton.performClick();
        assertEquals("请选择导入的文件", ShadowToast.getTextOfLatestToast());
        scan.startButton.performClick();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return AppRun.rows(scan.resultListView) == 2;
            }
        });
        int longRow = AppRun.texts(scan.resultListView.getAdapter().getView(0, null, scan.resultListView)).startsWith("long.txt") ? 0 : 1;
        AppRun.find(scan.resultListView.getAdapter().getView(longRow, null, scan.resultListView), CheckBox.class).performClick();
        assertEquals("立即导入(1)", scan.importButton.getText().toString());
        scan.importButton.performClick();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return scan.isFinishing();
            }
        });
        List<BooksTable> books = AppRun.db().getBooksTableDao().loadAll();
        assertEquals(1, books.size());
        assertEquals("long", books.get(0).getName());
        assertTrue(books.get(0).getIsLocalBook());
        List<BookDirTable> dirs = AppRun.db().getBookDirTableDao().loadAll();
        assertEquals(3, dirs.size());
        assertEquals("第2章 标题2", dirs.get(1).getChapter_name());
        File second = new File(root, "ikxs/" + books.get(0).getGid() + "/" + books.get(0).getNid() + "/2");
        assertTrue(second.length() > 6000);

        android.content.Intent read = cn.mivolix.xs.ui.reader.BookReaderActivity_.intent(RuntimeEnvironment.getApplication())
                .setBooks(new cn.mivolix.xs.base.MyBookHelper().toBooks(books.get(0))).setSort(2).setPage(1).setFrom(8).get();
        final cn.mivolix.xs.ui.reader.BookReaderActivity_ reader =
                Robolectric.buildActivity(cn.mivolix.xs.ui.reader.BookReaderActivity_.class, read).setup().get();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return reader.chapter != null && reader.chapter.content != null && reader.chapter.content.contains("这是第2章的正文");
            }
        });
        assertEquals("第2章 标题2", reader.chapter.chapter_name);
    }
}
