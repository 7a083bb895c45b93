/*
 * Loads the chapter list for the book open in the host activity and shows it scrolled to the
 * chapter being read. init runs once views are bound: it injects the request, attaches the adapter
 * and starts loadChapters, which queries off the UI thread and then hands off to showChapters on
 * it. The chapters and selectedPosition fields carry the result between the two.
 */
package cn.mivolix.xs.ui.reader.mark_dir.dir;

import android.support.v4.app.Fragment;

import cn.mivolix.xs.R;
import cn.mivolix.xs.database.BookDirTable;
import cn.mivolix.xs.request.ChapterDirHttpRequest;
import cn.mivolix.xs.ui.reader.mark_dir.Mark_DirActivity;

import com.costum.android.widget.LoadMoreListView;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.aC)
public class BookDirFragment extends Fragment {
    private static final int PAGE_FIRST = 0;
    private static final int PAGE_SECOND = 1;
    public List<BookDirTable> chapters;
    @ViewById
    LoadMoreListView listView;
    BookDirAdapter adapter;
    @Inject
    ChapterDirHttpRequest request;
    int page = PAGE_FIRST;
    int selectedPosition = 0;
    Mark_DirActivity activity;

    @AfterViews
    void init() {
        LogUtils.c("set fragemnt");
        request = new ChapterDirHttpRequest();
        activity = (Mark_DirActivity) getActivity();
        // Injection replaces the request created just above with the one from the activity's
        // graph.
        activity.getObjectGraph().inject(this);
        adapter = new BookDirAdapter(activity);
        listView.setAdapter(adapter);
        loadChapters(page, false);
    }

    @Background
    public void loadChapters(int sort, boolean overwrite) {
        activity.showProgress();
        chapters = request.listChapterDirs(overwrite, activity.books.gid,
                activity.books.nid, sort);
        // On the first page, remember where the currently read chapter is
        if (page == 0 && chapters != null && chapters.size() > 0) {
            // Finds the first chapter whose sort equals the activity's sort; sorts 1, 2, 3 with
            // current sort 3 give selectedPosition 2. With no match the previous value, 0 at
            // first, stays.
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).getSort() == activity.sort) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        showChapters();
    }

    @UiThread
    void showChapters() {
        // Progress is hidden on every path, empty and failed loads included.
        activity.hideProgress();
        if (chapters != null && chapters.size() > 0) {
            adapter.items.clear();
            adapter.items.addAll(chapters);
            adapter.notifyDataSetChanged();
            if (page == 0) {
                listView.setSelection(selectedPosition);
            } else {
                listView.setSelection(0);
            }
        } else if (request.isNetworkAvailable(getActivity())) {
            activity.showEmpty(true);
        } else {
            activity.showError(true);
        }
    }
}
