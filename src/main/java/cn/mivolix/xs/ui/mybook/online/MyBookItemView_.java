/*
 * Extends MyBookItemView by inflating the R.layout.bk layout into itself, binding its child views
 * into the inherited fields and wiring click listeners to the parent's action methods. Each
 * constructor registers this view with its own OnViewChangedNotifier. onFinishInflate then
 * inflates once and fires that notifier, which calls onViewChanged to do the binding. The display
 * methods are re-posted to a main-looper Handler, while reportStat, refreshDownloadState and
 * downloadBook are handed to BackgroundExecutor.
 */
package cn.mivolix.xs.ui.mybook.online;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyBookItemView_ extends MyBookItemView
  implements HasViews, OnViewChangedListener
{
  /**
   * Guards onFinishInflate so the layout is inflated and the views bound only once, even though
   * build calls it directly and the framework may call it again after XML inflation.
   */
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Tied to the main looper, so runnables posted here run on the UI thread whichever thread calls
   * the overridden display methods.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());

  public MyBookItemView_(Context paramContext)
  {
    super(paramContext);
    afterSetContentView_();
  }

  public MyBookItemView_(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
    afterSetContentView_();
  }

  /**
   * For views made in code no inflater calls onFinishInflate, so calling it here is what inflates
   * the layout and fills the view fields before the item is returned.
   */
  public static MyBookItemView build(Context paramContext) {
    MyBookItemView_ localMyBookItemView_ = new MyBookItemView_(paramContext);
    localMyBookItemView_.onFinishInflate();
    return localMyBookItemView_;
  }

  @Override
  public void onFinishInflate() {
    if (!this.alreadyInflated_) {
      this.alreadyInflated_ = true;
      inflate(getContext(), R.layout.bk, this);
      // Causes onViewChanged to run on this view; without it every bound field stays null.
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  /**
   * Temporarily makes this view's notifier the current one so the static register call attaches
   * this listener to it, then restores the previous notifier so registrations made elsewhere go to
   * their own notifier.
   */
  private void afterSetContentView_()
  {
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  /**
   * Same as the single-argument build, but the attributes reach the superclass constructor.
   */
  public static MyBookItemView build(Context paramContext, AttributeSet paramAttributeSet) {
    MyBookItemView_ localMyBookItemView_ = new MyBookItemView_(paramContext, paramAttributeSet);
    localMyBookItemView_.onFinishInflate();
    return localMyBookItemView_;
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // Each lookup may return null if the layout lacks that id, which is why the listener wiring
    // below checks for null before attaching a handler.
    this.actionPanel = ((LinearLayout)paramHasViews.findViewById(R.id.bF));
    this.downloadButton = ((LinearLayout)paramHasViews.findViewById(R.id.bx));
    this.coverImage = ((ImageView)paramHasViews.findViewById(R.id.bb));
    this.updateBadge = ((TextView)paramHasViews.findViewById(R.id.ev));
    this.actionText = ((TextView)paramHasViews.findViewById(R.id.eo));
    this.detailIcon = ((ImageView)paramHasViews.findViewById(R.id.aH));
    this.chapterText = ((TextView)paramHasViews.findViewById(R.id.eA));
    this.statusText = ((TextView)paramHasViews.findViewById(R.id.ep));
    this.expandIcon = ((ImageView)paramHasViews.findViewById(R.id.aP));
    this.nameText = ((TextView)paramHasViews.findViewById(R.id.eE));
    this.expandedPanel = ((LinearLayout)paramHasViews.findViewById(R.id.by));
    this.readChapterText = ((TextView)paramHasViews.findViewById(R.id.eM));
    // The remaining clickable views are only looked up locally to attach a handler and are not
    // kept in fields.
    View localView1 = paramHasViews.findViewById(R.id.bw);
    if (localView1 != null) {
      localView1.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView) {
          MyBookItemView_.this.openMarkDir();
        }
      });
    }
    View localView2 = paramHasViews.findViewById(R.id.bY);
    if (localView2 != null) {
      localView2.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView) {
          MyBookItemView_.this.openSource();
        }
      });
    }
    // downloadButton and actionPanel are both stored in fields and given click handlers, so the
    // parent can also reach them directly.
    if (this.downloadButton != null) {
      this.downloadButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView) {
          MyBookItemView_.this.onDownloadClick();
        }
      });
    }
    if (this.actionPanel != null) {
      this.actionPanel.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView) {
          MyBookItemView_.this.openReader();
        }
      });
    }
    View localView3 = paramHasViews.findViewById(R.id.bJ);
    if (localView3 != null) {
      localView3.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView) {
          MyBookItemView_.this.toggleExpand();
        }
      });
    }
    View localView4 = paramHasViews.findViewById(R.id.bz);
    if (localView4 != null) {
      localView4.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView) {
          MyBookItemView_.this.removeBook();
        }
      });
    }
    View localView5 = paramHasViews.findViewById(R.id.bA);
    if (localView5 != null) {
      localView5.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView) {
          MyBookItemView_.this.shareBook();
        }
      });
    }
    View localView6 = paramHasViews.findViewById(R.id.bv);
    if (localView6 != null)
      localView6.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView) {
          MyBookItemView_.this.openDetail();
        }
      });
  }

  @Override
  public void startDownloadService()
  {
    // post returns at once and the parent method runs later on the UI thread, so callers cannot
    // rely on it having finished when this returns.
    this.handler_.post(new Runnable()
    {
      public void run() {
        MyBookItemView_.super.startDownloadService();
      }
    });
  }

  @Override
  public void showDownloadFailed(final long paramLong)
  {
    // The argument is captured as final so the queued runnable passes the same value to the parent
    // when it runs.
    this.handler_.post(new Runnable()
    {
      public void run() {
        MyBookItemView_.super.showDownloadFailed(paramLong);
      }
    });
  }

  @Override
  public void showToast(final String paramString)
  {
    this.handler_.post(new Runnable()
    {
      public void run() {
        MyBookItemView_.super.showToast(paramString);
      }
    });
  }

  @Override
  public void showDownloading(final long paramLong1, final long paramLong2)
  {
    // Both progress values are captured together, so the parent receives them as one pair in a
    // single UI-thread call.
    this.handler_.post(new Runnable()
    {
      public void run() {
        MyBookItemView_.super.showDownloading(paramLong1, paramLong2);
      }
    });
  }

  @Override
  public void showDownloaded()
  {
    this.handler_.post(new Runnable()
    {
      public void run() {
        MyBookItemView_.super.showDownloaded();
      }
    });
  }

  @Override
  public void reportStat(final int paramInt)
  {
    // Runs the parent's reportStat off the calling thread; any Throwable it throws is passed to
    // the default uncaught exception handler together with the worker thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public void execute() {
        try {
          MyBookItemView_.super.reportStat(paramInt);
        } catch (Throwable localThrowable) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  @Override
  public void refreshDownloadState()
  {
    // Same background dispatch and error handling as reportStat, so this returns before the
    // parent's refresh has completed.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public void execute() {
        try {
          MyBookItemView_.super.refreshDownloadState();
        } catch (Throwable localThrowable) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  @Override
  public void downloadBook()
  {
    // Also runs through BackgroundExecutor, so the parent's downloadBook work stays off the
    // calling thread and this returns at once.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public void execute() {
        try {
          MyBookItemView_.super.downloadBook();
        } catch (Throwable localThrowable) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }
}
