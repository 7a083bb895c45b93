/*
 * Shows book categories in a sticky-header grid and opens a category's detail screen when its
 * header is tapped. Once the views exist, initViews injects dependencies from the activity's
 * object graph, attaches the adapter, posts the header listener and starts a load. loadData
 * fetches on a background thread and then calls updateView. updateView runs on the UI thread and
 * shows content, a loading state or an error. The onResume and onPause calls bracket the page for
 * MobclickAgent analytics.
 */
package cn.mivolix.xs.ui.books.category;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.BooksCategory;
import cn.mivolix.xs.bean.Category;
import cn.mivolix.xs.request.BooksCategoryHttpRequest;
import cn.mivolix.xs.ui.MainActivity;
import cn.mivolix.xs.ui.base.BaseExFragment;
import cn.mivolix.xs.ui.books.category.info.CategoryInfoActivity_;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class CategoryFragment extends BaseExFragment {

    @Inject
    CategoryAdapter adapter;

    @ViewById
    StickyGridHeadersGridView gridView;

    @Inject
    BooksCategoryHttpRequest request;

    BooksCategory booksCategory;

    MainActivity activity;

    @Override
    public View inflateLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aN, null);
    }

    @AfterViews
    void initViews() {
        // Injection happens here rather than in a constructor, so adapter and request stay null
        // until the views are bound.
        activity = (MainActivity) getActivity();
        activity.getObjectGraph().inject(this);
        gridView.setAdapter(adapter);
        bindHeaderClick();
        // The first load passes false; only the reload button passes true.
        loadData(false);
    }

    @UiThread
    void bindHeaderClick() {
        gridView.setOnHeaderClickListener(new StickyGridHeadersGridView.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(AdapterView<?> adapterView, View view, long position) {
                // The header position is the index into the adapter's category list.
                Category category = adapter.categories.get((int)position);
                if (category != null && !TextUtils.isEmpty(category.category)){
                    CategoryInfoActivity_.intent(activity).cid(category.catid).categoryName(category.category).url(category.url).start();
                }
            }
        });
    }

    @UiThread
    void updateView(){
        // With no data, a live network means a fetch may still be pending, so loading is shown;
        // with no network, the error view is shown.
        if (booksCategory != null && booksCategory.matches.size() > 0){
            showContent(true);
            adapter.setCategories(booksCategory.matches);
            adapter.notifyDataSetChanged();
        } else {
            if (request.isNetworkAvailable(getActivity())){
                showLoading(true);
            } else
                showError(true);
        }
    }
    @Override
    public void onReloadClicked() {
        // Taps made while offline do nothing.
        if (request.isNetworkAvailable(getActivity()))
            loadData(true);
    }

    @Background
    void loadData(boolean clear) {
        // booksCategory is written on the background thread and read later by updateView on the UI
        // thread.
        booksCategory = this.request.getBooksCategory(clear);
        updateView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("书城分类");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("书城分类");
    }
}
