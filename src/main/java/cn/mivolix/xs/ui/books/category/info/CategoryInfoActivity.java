/*
 * Shows a growing list of books for one category. When the views are ready it resets its state and
 * starts a background search, and each scroll to the list's end starts another search at the
 * current offset. The search stores its result in a field guarded by the activity's lock, then
 * asks updateList to run on the UI thread. updateList appends the matches and advances offset or,
 * when nothing has loaded at all, shows the empty or error view depending on the network.
 * Dependencies come from a child object graph built with CategoryInfoActivityModule.
 */
package cn.mivolix.xs.ui.books.category.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.mivolix.xs.MyApplication;
import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.BooksSearch;
import cn.mivolix.xs.request.BooksSearchHttpRequest;
import cn.mivolix.xs.ui.base.BaseExActivity;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;

import com.costum.android.widget.LoadMoreListView;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class CategoryInfoActivity extends BaseExActivity implements
    LoadMoreListView.OnLoadMoreListener {

  @ViewById LoadMoreListView listView;

  @Inject CategoryInfoAdapter adapter;
  @Inject BooksSearchHttpRequest request;
  @Inject ProgressDialogHelper progressDialog;

  @App MyApplication app;

  @Extra public String url;
  @Extra public String categoryName;
  @Extra public int cid;

  /**
   * Offset passed to searchBooks; setupViews sets it to 0 and each non-empty result adds 20, so
   * successive loads ask for 0, 20, 40 and so on.
   */
  int offset;
  /**
   * Handoff slot between loadData on a background thread and updateList on the UI thread; both
   * touch it only inside synchronized(this).
   */
  BooksSearch result;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so adapter, request and progressDialog are already set
    // while the base class creates the activity.
    injectDependencies();
    super.onCreate(savedInstanceState);

    // The title changes only when a category name arrived in the extras.
    if (!TextUtils.isEmpty(categoryName)) {
      setTitle(categoryName);
    }
  }

  @Override public View onCreateContentView(LayoutInflater inflater) {
    return inflater.inflate(R.layout.aQ, null);
  }

  /**
   * Needs app to be set first; the subclass's initialize does that before calling this class's
   * onCreate.
   */
  private void injectDependencies() {
    app.getObjectGraph().plus(new CategoryInfoActivityModule(this)).inject(this);
  }

  @UiThread void showProgress() {
    progressDialog.show();
  }

  @UiThread void hideProgress() {
    // Skipped once the activity is finishing, since this can arrive from a posted runnable after
    // closing has begun.
    if (!isFinishing()) {
      progressDialog.dismiss();
    }
  }

  @AfterViews void setupViews() {
    listView.setAdapter(adapter);
    listView.setOnLoadMoreListener(this);
    // Resetting offset and clearing the books makes every run of setupViews start again from the
    // first results.
    offset = 0;
    adapter.books.clear();
    showProgress();
    loadData();
  }

  @UiThread void updateList() {
    hideProgress();
    listView.onLoadMoreComplete();
    BooksSearch result;
    synchronized (this) {
      result = this.result;
      this.result = null;
    }
    // A null result or an empty match list leaves the list unchanged; only an adapter with no
    // books at all switches to the empty or error view.
    if (result != null && result.matches.size() > 0) {
      showContent(true);
      offset = offset + 20;
      adapter.books.addAll(result.matches);
      adapter.notifyDataSetChanged();
    } else if (adapter.books.size() <= 0) {
      // Empty view when the network is up, error view when it is not.
      if (request.isNetworkAvailable(this)) {
        showEmpty(true);
      } else {
        showError(true);
      }
    }
  }

  @Override public void onReloadClicked() {
    // Does nothing while the network is still unavailable.
    if (request.isNetworkAvailable(this)) {
      loadData();
    }
  }

  @Background void loadData() {
    // The result is stored in a field before updateList is posted; updateList takes and clears
    // it, so one page is shown at most once.
    BooksSearch result = request.searchBooks(false, offset, url);
    synchronized (this) {
      this.result = result;
    }
    updateList();
  }

  @Override public void onLoadMore() {
    loadData();
  }
}
