/*
 * Adds view binding and thread dispatch to RecommendItemView. Each constructor registers the view
 * with its own OnViewChangedNotifier. onFinishInflate then inflates the layout and fires
 * onViewChanged, which stores the child views in the superclass fields and attaches click
 * handlers. updateShelfIcon is re-posted to the main thread. checkInShelf and sendAddStat run the
 * superclass logic through BackgroundExecutor.
 */
package cn.mivolix.xs.ui.books.recommend;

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

public final class RecommendItemView_
  extends RecommendItemView
  implements HasViews, OnViewChangedListener
{
  /**
   * Stops the layout from being inflated twice, because onFinishInflate can be reached both from
   * build and from the framework.
   */
  private boolean alreadyInflated = false;
  /**
   * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
   * them.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
  
  public RecommendItemView_(Context paramContext)
  {
    super(paramContext);
    init_();
  }
  
  public RecommendItemView_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init_();
  }
  
  public static RecommendItemView build(Context paramContext)
  {
    RecommendItemView_ localRecommendItemView_ = new RecommendItemView_(paramContext);
    // Nothing else calls onFinishInflate for a view created in code, so calling it here inflates
    // the children and binds the fields before the view is returned.
    localRecommendItemView_.onFinishInflate();
    return localRecommendItemView_;
  }
  
  public static RecommendItemView build(Context paramContext, AttributeSet paramAttributeSet)
  {
    RecommendItemView_ localRecommendItemView_ = new RecommendItemView_(paramContext, paramAttributeSet);
    localRecommendItemView_.onFinishInflate();
    return localRecommendItemView_;
  }
  
  // Registers this view as listener on its own notifier, then restores the previous one
  private void init_()
  {
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  @Override
  public void onFinishInflate()
  {
    if (!this.alreadyInflated)
    {
      this.alreadyInflated = true;
      // Passing this as the root attaches the inflated views as children. The notify call must
      // come afterwards so that findViewById in onViewChanged can find them.
      inflate(getContext(), R.layout.bv, this);
      this.onViewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.descView = ((TextView)paramHasViews.findViewById(R.id.en));
    this.container = ((LinearLayout)paramHasViews.findViewById(R.id.bF));
    this.statusView = ((TextView)paramHasViews.findViewById(R.id.eW));
    this.coverView = ((ImageView)paramHasViews.findViewById(R.id.bb));
    this.shelfIcon = ((ImageView)paramHasViews.findViewById(R.id.aG));
    this.titleView = ((TextView)paramHasViews.findViewById(R.id.eE));
    // findViewById returns null when the layout lacks the id, so each listener is attached only if
    // its view was found.
    if (this.shelfIcon != null) {
      this.shelfIcon.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramAnonymousView)
        {
          RecommendItemView_.this.addToShelf();
        }
      });
    }
    if (this.container != null) {
      this.container.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramAnonymousView)
        {
          RecommendItemView_.this.onDetailClick();
        }
      });
    }
  }
  
  @Override
  public void updateShelfIcon(final boolean paramBoolean)
  {
    // Returns at once and runs the superclass update later on the main thread, so the icon may not
    // have changed yet when this call returns.
    this.handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        RecommendItemView_.super.updateShelfIcon(paramBoolean);
      }
    });
  }
  
  @Override
  public void checkInShelf()
  {
    // Returns at once; the superclass check runs on a background thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      @Override
      public void execute()
      {
        try
        {
          RecommendItemView_.super.checkInShelf();
          return;
        }
        catch (Throwable localThrowable)
        {
          // Any Throwable from the background work goes to the thread's default uncaught exception
          // handler instead of being lost inside the executor.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }
  
  @Override
  public void sendAddStat()
  {
    // Same background dispatch as checkInShelf, with errors forwarded the same way.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      @Override
      public void execute()
      {
        try
        {
          RecommendItemView_.super.sendAddStat();
          return;
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }
}
