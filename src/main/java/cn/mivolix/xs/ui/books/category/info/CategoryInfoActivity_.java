/*
 * Subclass that carries out CategoryInfoActivity's annotations. It copies the url, categoryName
 * and cid extras and the application instance into fields, and after each setContentView it looks
 * up the list view and runs setupViews. updateList, showProgress and hideProgress are posted to a
 * main-looper handler, and loadData runs its body on BackgroundExecutor, so callers on any thread
 * get the threading the base class expects. IntentBuilder_ writes extras under the same keys that
 * injectExtras reads.
 */
package cn.mivolix.xs.ui.books.category.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.mivolix.xs.MyApplication_;
import cn.mivolix.xs.R;

import com.costum.android.widget.LoadMoreListView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryInfoActivity_ extends CategoryInfoActivity implements HasViews, OnViewChangedListener {

  /**
   * Extra keys shared by injectExtras and IntentBuilder_; renaming one side breaks the handoff.
   */
  public static final String EXTRA_URL = "extraUrl";
  public static final String EXTRA_CATEGORY_NAME = "extraCategoryName";
  public static final String EXTRA_CID = "extraCid";
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so runnables posted from the background task run on the UI thread.
   */
  private Handler uiHandler_ = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes viewNotifier current while the activity is created, so the registration in initialize
    // attaches to it; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    // app and the extras must be set before super.onCreate, because that method injects through
    // app and reads categoryName.
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void initialize(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    app = MyApplication_.getAppInstance();
    injectExtras();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each setContentView variant notifies afterwards, which calls onViewChanged and so runs
    // setupViews for the new content.
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
    super.setContentView(view,params);
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewNotifier.notifyViewChanged(this);
  }

  public static CategoryInfoActivity_.IntentBuilder_ intent(Context context) {
    return new CategoryInfoActivity_.IntentBuilder_(context);
  }

  public static CategoryInfoActivity_.IntentBuilder_ intent(Fragment supportFragment) {
    return new CategoryInfoActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Below API level 5 the back key is routed to onBackPressed by hand, only on its first press,
    // where the repeat count is 0.
    if (SdkVersionHelper.getSdkInt() < 5) {
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        onBackPressed();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Rebinds listView to the current content, then runs setupViews, which clears the list and
    // starts a fresh load.
    listView = ((LoadMoreListView) hasViews.findViewById(R.id.cv));
    setupViews();
  }

  private void injectExtras() {
    // Only keys that are present are copied; a missing key leaves the field as it was, so by
    // default cid stays 0 and the strings stay null.
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(EXTRA_URL)) {
        url = extras_.getString(EXTRA_URL);
      }
      if (extras_.containsKey(EXTRA_CATEGORY_NAME)) {
        categoryName = extras_.getString(EXTRA_CATEGORY_NAME);
      }
      if (extras_.containsKey(EXTRA_CID)) {
        cid = extras_.getInt(EXTRA_CID);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reads the extras so the fields follow the replacement intent.
    injectExtras();
  }

  @Override
  public void updateList() {
    // Posting also delays the call when it is already on the UI thread, so it runs after the
    // current message.
    uiHandler_.post(new Runnable() {

      @Override
      public void run() {
        CategoryInfoActivity_.super.updateList();
      }

    }
    );
  }

  @Override
  public void showProgress() {
    uiHandler_.post(new Runnable() {

      @Override
      public void run() {
        CategoryInfoActivity_.super.showProgress();
      }

    }
    );
  }

  @Override
  public void hideProgress() {
    uiHandler_.post(new Runnable() {

      @Override
      public void run() {
        CategoryInfoActivity_.super.hideProgress();
      }

    }
    );
  }

  @Override
  public void loadData() {
    // Every call queues a separate task; a Throwable from the search is passed to the default
    // uncaught exception handler of the running thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

      @Override
      public void execute() {
        try {
          CategoryInfoActivity_.super.loadData();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    }
    );
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<CategoryInfoActivity_.IntentBuilder_> {

    private Fragment fragment_;

    public IntentBuilder_(Context context) {
      super(context, CategoryInfoActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's activity serves as the context for the intent.
      super(fragment.getActivity(), CategoryInfoActivity_.class);
      fragment_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
      // A builder made from a fragment starts through that fragment, so the result comes back to
      // it; otherwise the context starts the activity.
      if (fragment_ != null) {
        fragment_.startActivityForResult(intent, requestCode);
      } else {
        super.startForResult(requestCode);
      }
    }

    public CategoryInfoActivity_.IntentBuilder_ url(String url) {
      return super.extra(EXTRA_URL, url);
    }

    public CategoryInfoActivity_.IntentBuilder_ categoryName(String categoryName) {
      return super.extra(EXTRA_CATEGORY_NAME, categoryName);
    }

    public CategoryInfoActivity_.IntentBuilder_ cid(int cid) {
      return super.extra(EXTRA_CID, cid);
    }

  }
}
