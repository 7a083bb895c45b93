/*
 * Wires the views and threading of MyBookFragment without changing what its methods do. onCreate
 * installs this instance's notifier and registers the fragment with it. onCreateView keeps the
 * root view, and onViewCreated fires the notifier. That leads to onViewChanged, which binds four
 * view fields, attaches two click listeners and finally calls initViews. Overrides that touch the
 * UI post super's method to a main-looper handler. Load and delete overrides run super's method on
 * BackgroundExecutor. The three bus handlers simply forward to super under @Subscribe.
 */
package cn.mivolix.xs.ui.mybook.online;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.AdsBean;
import cn.mivolix.xs.otto.event.DownloadEvent;
import cn.mivolix.xs.otto.event.RemoveBookEvent;
import cn.mivolix.xs.otto.event.UpdateMyBookListEvent;

import com.costum.android.widget.LoadMoreListView;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyBookFragment_ extends MyBookFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Per-instance notifier; listeners registered while it is installed in onCreate receive
   * notifyViewChanged calls from onViewCreated.
   */
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so every posted runnable runs on the UI thread no matter which
   * thread called the override.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Null before onCreateView and again after onDestroyView; findViewById depends on that to report
   * "no view".
   */
  private View rootView;

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public View findViewById(int paramInt) {
    if (this.rootView == null) {
      return null;
    }

    return this.rootView.findViewById(paramInt);
  }

  @Override
  public void onCreate(Bundle paramBundle) {
    // replaceNotifier returns whatever notifier was current. Restoring it afterwards limits this
    // fragment's notifier to registrations made during registerViewListener and super.onCreate.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    registerViewListener(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
    // Super gets the first chance to supply a view. Only a null result falls back to inflating the
    // layout with attachToRoot false, because the container adds the returned view itself.
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.rootView == null) {
      this.rootView = paramLayoutInflater.inflate(R.layout.bj, paramViewGroup, false);
    }
    return this.rootView;
  }

  @Override
  public void onDestroyView() {
    // Cleared before super runs so findViewById stops returning views from the torn-down
    // hierarchy.
    this.rootView = null;
    super.onDestroyView();
  }

  private void registerViewListener(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View paramView, Bundle paramBundle) {
    super.onViewCreated(paramView, paramBundle);
    // Runs after super.onViewCreated, so the view fields are bound only once super has handled the
    // new view.
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews) {
    // A missing id leaves the matching field null; the checks below then skip attaching that
    // listener.
    this.emptyLayout = ((LinearLayout)paramHasViews.findViewById(R.id.bp));
    this.adLayout = ((LinearLayout)paramHasViews.findViewById(R.id.bW));
    this.adDescription = ((TextView)paramHasViews.findViewById(R.id.eH));
    this.listView = ((LoadMoreListView)paramHasViews.findViewById(R.id.cv));
    if (this.emptyLayout != null)
      this.emptyLayout.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          MyBookFragment_.this.onAddBookClick();
        }
      });
    if (this.adDescription != null)
      this.adDescription.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          MyBookFragment_.this.onNoticeClick();
        }
      });
    // Called last, so initViews can rely on all four fields being assigned and both listeners
    // attached.
    initViews();
  }

  @Override
  public void dismissProgressDialog()
  {
    // Posting defers the call even when already on the main thread, so it runs on a later pass of
    // the loop rather than inline.
    this.handler.post(new Runnable()
    {
      public void run() {
        MyBookFragment_.super.dismissProgressDialog();
      }
    });
  }

  @Override
  @Subscribe
  public void downloadProgressEvent(DownloadEvent paramDownloadEvent) {
    super.downloadProgressEvent(paramDownloadEvent);
  }

  @Override
  public void refreshList()
  {
    this.handler.post(new Runnable()
    {
      public void run() {
        MyBookFragment_.super.refreshList();
      }
    });
  }

  @Override
  @Subscribe
  public void removeBookEvent(RemoveBookEvent paramRemoveBookEvent)
  {
    super.removeBookEvent(paramRemoveBookEvent);
  }

  @Override
  public void showBottomAd()
  {
    this.handler.post(new Runnable()
    {
      public void run() {
        MyBookFragment_.super.showBottomAd();
      }
    });
  }

  @Override
  public void refreshAdapter()
  {
    this.handler.post(new Runnable()
    {
      public void run() {
        MyBookFragment_.super.refreshAdapter();
      }
    });
  }

  @Override
  public void showProgressDialog()
  {
    this.handler.post(new Runnable()
    {
      public void run() {
        MyBookFragment_.super.showProgressDialog();
      }
    });
  }

  @Override
  public void showTopAd(final AdsBean paramAdsBean)
  {
    this.handler.post(new Runnable()
    {
      public void run() {
        MyBookFragment_.super.showTopAd(paramAdsBean);
      }
    });
  }

  @Override
  @Subscribe
  public void updateMyBookListEvent(UpdateMyBookListEvent paramUpdateMyBookListEvent)
  {
    super.updateMyBookListEvent(paramUpdateMyBookListEvent);
  }

  @Override
  public void loadBottomAd()
  {
    // The call runs on an executor thread without blocking the caller, so the caller gets no
    // result and no exception back.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          MyBookFragment_.super.loadBottomAd();
          return;
        } catch (Throwable localThrowable) {
          // A failure is handed to the default uncaught handler, so it surfaces as it would on an
          // ordinary thread instead of vanishing inside the executor.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  @Override
  public void deleteBook(final long paramLong)
  {
    // paramLong is final so the background task can capture it.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          MyBookFragment_.super.deleteBook(paramLong);
          return;
        } catch (Throwable localThrowable) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  @Override
  public void loadTopAd()
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          MyBookFragment_.super.loadTopAd();
          return;
        } catch (Throwable localThrowable) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  @Override
  public void loadBooks()
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          MyBookFragment_.super.loadBooks();
          return;
        } catch (Throwable localThrowable) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  /**
   * Collects fragment arguments through the inherited builder methods before the instance exists.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MyBookFragment>
  {
    public MyBookFragment build()
    {
      // The instance is always this subclass, so the wiring above applies even though the return
      // type is the parent.
      MyBookFragment_ localMyBookFragment_ = new MyBookFragment_();
      localMyBookFragment_.setArguments(this.args);
      return localMyBookFragment_;
    }
  }
}
