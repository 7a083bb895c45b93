package cn.mivolix.xs.service;

import android.app.IntentService;
import android.content.Intent;

import cn.mivolix.xs.MyApplication;
import cn.mivolix.xs.bean.ChapterDirList;
import cn.mivolix.xs.database.BookDirTable;
import cn.mivolix.xs.database.BookDirTableDao;
import cn.mivolix.xs.request.ChapterDirHttpRequest;

import java.util.List;

import javax.inject.Inject;

/**
 * Keeps a book's chapter directory in BOOK_DIR_TABLE: fetches it whole, fetches the chapters
 * after old_sort up to new_sort, or removes it, so that the directory and the reader work offline.
 */
public class OtherService extends IntentService {

    public static final String ACTION_DOWNLOAD_DIR = "com.00ki.download.dir.action";
    public static final String ACTION_UPDATE_DIR   = "com.00ki.update.dir.action";
    public static final String ACTION_REMOVE_DIR   = "com.00ki.remove.dir.action";

    @Inject
    ChapterDirHttpRequest chapterDirHttpRequest;
    @Inject
    BookDirTableDao bookDirTableDao;

    public OtherService() {
        super(OtherService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((MyApplication) getApplication()).getObjectGraph().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        long gid = intent.getLongExtra("gid", -1);
        long nid = intent.getLongExtra("nid", -1);
        if (gid == -1 || nid == -1) {
            return;
        }
        if (ACTION_DOWNLOAD_DIR.equals(intent.getAction())) {
            List<BookDirTable> dirs = chapterDirHttpRequest.fetchChapterDirs(gid, nid);
            if (!dirs.isEmpty()) {
                removeDir(gid, nid);
                bookDirTableDao.insertInTx(dirs);
            }
        } else if (ACTION_UPDATE_DIR.equals(intent.getAction())) {
            int oldSort = intent.getIntExtra("old_sort", -1);
            int newSort = intent.getIntExtra("new_sort", -1);
            if (oldSort == -1 || newSort <= oldSort) {
                return;
            }
            ChapterDirList page = chapterDirHttpRequest.fetchChapterDirPage(true, gid, nid, oldSort + 1, newSort - oldSort);
            if (page != null) {
                for (BookDirTable dir : page.matches) {
                    if (bookDirTableDao.queryBuilder().where(BookDirTableDao.Properties.Gid.eq(gid), BookDirTableDao.Properties.Nid.eq(nid),
                            BookDirTableDao.Properties.Sort.eq(dir.getSort())).count() == 0) {
                        bookDirTableDao.insert(dir);
                    }
                }
            }
        } else if (ACTION_REMOVE_DIR.equals(intent.getAction())) {
            removeDir(gid, nid);
        }
    }

    private void removeDir(long gid, long nid) {
        bookDirTableDao.queryBuilder().where(BookDirTableDao.Properties.Gid.eq(gid), BookDirTableDao.Properties.Nid.eq(nid))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
