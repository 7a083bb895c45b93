/*
 * Shows the bookmarks of the activity's current book, ordered by time. After the views are bound,
 * setupViews injects the DAO, attaches the adapter and starts a load. loadMarks and reloadMarks
 * query the DAO, filtered by the book's gid, and hand the result to showMarks, which copies it
 * into the adapter or shows the empty view. The sortOrder field is shared so that a reload, for
 * example after a deletion, keeps the last chosen order.
 */
package cn.mivolix.xs.ui.reader.mark_dir.mark;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.database.BooksMarkTable;
import cn.mivolix.xs.database.BooksMarkTableDao;
import cn.mivolix.xs.ui.reader.mark_dir.Mark_DirActivity;

import com.costum.android.widget.LoadMoreListView;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.aE)
public class BookMarkFragment extends Fragment{

    @ViewById
    LoadMoreListView listView;

    @ViewById
    TextView emptyView;

    @Inject
    BooksMarkTableDao marksDao;

    public List<BooksMarkTable> marks;

    BookMarkAdapter adapter;

    Mark_DirActivity activity;

    private final static int ORDER_TIME_DESC = 0;
    private final static int ORDER_TIME_ASC = 1;

    /**
     * Starts as descending time order; loadMarks updates it, while reloadMarks only reads it.
     */
    public int sortOrder = 0;

    @AfterViews
    void setupViews(){
        this.activity = (Mark_DirActivity) getActivity();
        // Injection must precede creating the adapter, since marksDao is null until the object
        // graph fills it.
        this.activity.getObjectGraph().inject(this);

        this.adapter = new BookMarkAdapter(this.activity, this.marksDao);
        this.listView.setAdapter(adapter);
        this.loadMarks(sortOrder);
    }

    @Background
    public void loadMarks(int order) {
        // Any value other than ORDER_TIME_DESC falls to ascending order: loadMarks(5) stores
        // ORDER_TIME_ASC and sorts oldest first.
        if(order == ORDER_TIME_DESC)
        {
            this.sortOrder = ORDER_TIME_DESC;
            this.marks = this.marksDao.queryBuilder()
                    .where(BooksMarkTableDao.Properties.Gid.eq(this.activity.books.gid))
                    .orderDesc(BooksMarkTableDao.Properties.Time)
                    .list();
        }else {
            this.sortOrder = ORDER_TIME_ASC;
            this.marks = this.marksDao.queryBuilder()
                    .where(BooksMarkTableDao.Properties.Gid.eq(this.activity.books.gid))
                    .orderAsc(BooksMarkTableDao.Properties.Time)
                    .list();
        }

        this.showMarks();
    }

    @Background
    public void reloadMarks() {
        // Uses the stored order, so callers such as the delete confirmation need pass no argument.
        if(this.sortOrder == ORDER_TIME_DESC)
        {
             this.marks = this.marksDao.queryBuilder()
                     .where(BooksMarkTableDao.Properties.Gid.eq(this.activity.books.gid))
                     .orderDesc(BooksMarkTableDao.Properties.Time)
                     .list();
        }else {
            this.marks = this.marksDao.queryBuilder()
                    .where(BooksMarkTableDao.Properties.Gid.eq(this.activity.books.gid))
                    .orderAsc(BooksMarkTableDao.Properties.Time)
                    .list();
        }
        this.showMarks();
    }

    @UiThread
    void showMarks(){
        if(this.marks == null || this.marks.size() <= 0 ){
            this.emptyView.setVisibility(View.VISIBLE);
            this.listView.setVisibility(View.GONE);
        }else {
            // The adapter's list is replaced wholesale rather than merged, so rows deleted from
            // the database disappear on the next reload.
            this.adapter.marks.clear();
            this.adapter.marks.addAll(marks);
            this.adapter.notifyDataSetChanged();
            this.emptyView.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
        }
    }
}
