package cn.mivolix.xs.service;

import android.app.IntentService;
import android.content.Intent;

import cn.mivolix.xs.MyApplication;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.bean.PushBean;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.otto.event.UpdateMyBookListEvent;
import cn.mivolix.xs.request.PushHttpRequest;

import com.google.gson.Gson;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Asks book_update.php which of the shelf's online books have newer chapters, and marks those
 * books as updated.
 */
public class PushService extends IntentService {

    public static final String ACTION_PUSH_REQUEST = "com.00ik.push.request.action";

    @Inject
    PushHttpRequest pushHttpRequest;
    @Inject
    BooksTableDao booksTableDao;
    @Inject
    Bus bus;

    public PushService() {
        super(PushService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((MyApplication) getApplication()).getObjectGraph().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !ACTION_PUSH_REQUEST.equals(intent.getAction())) {
            return;
        }
        List<BooksTable> shelf = booksTableDao.queryBuilder().whereOr(BooksTableDao.Properties.IsLocalBook.isNull(),
                BooksTableDao.Properties.IsLocalBook.eq(false)).list();
        if (shelf.isEmpty()) {
            return;
        }
        List<PushBean> args = new ArrayList<PushBean>();
        for (BooksTable book : shelf) {
            PushBean pushBean = new PushBean();
            pushBean.gid = book.getGid();
            pushBean.nid = book.getNid();
            pushBean.sort = book.getLast_sort() == null ? 0 : book.getLast_sort();
            args.add(pushBean);
        }
        ArrayList<Books> updated = pushHttpRequest.fetchBooks(new Gson().toJson(args));
        if (updated == null || updated.isEmpty()) {
            return;
        }
        for (Books books : updated) {
            for (BooksTable book : shelf) {
                if (book.getGid() == books.gid && (book.getLast_sort() == null || books.last_sort > book.getLast_sort())) {
                    book.setLast_sort(books.last_sort);
                    book.setChapter_count(books.chapter_count);
                    book.setLast_chapter_name(books.last_chapter_name);
                    book.setHasUpdate(true);
                    booksTableDao.update(book);
                }
            }
        }
        bus.post(new UpdateMyBookListEvent());
    }
}
