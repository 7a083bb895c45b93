/*
 * Builds the book source row at runtime. Each constructor registers the view with its own
 * OnViewChangedNotifier. onFinishInflate inflates the layout once and fires that notifier, and
 * onViewChanged then looks up the child views and attaches the row click handler. The static
 * create methods call onFinishInflate themselves, so a view built in code is ready at once.
 */
package cn.mivolix.xs.ui.reader.source;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookSourceItemView_
  extends BookSourceItemView
  implements HasViews, OnViewChangedListener
{
  private boolean inflated = false;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  
  public BookSourceItemView_(Context paramContext)
  {
    super(paramContext);
    init();
  }
  
  public BookSourceItemView_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init();
  }
  
  public static BookSourceItemView create(Context paramContext)
  {
    BookSourceItemView_ localView = new BookSourceItemView_(paramContext);
    localView.onFinishInflate();
    return localView;
  }
  
  /**
   * registerOnViewChangedListener attaches to whichever notifier is current. This view's notifier
   * is swapped in for that call, and the previous notifier is restored afterward so views still
   * under construction are not affected.
   */
  private void init()
  {
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  public static BookSourceItemView create(Context paramContext, AttributeSet paramAttributeSet)
  {
    BookSourceItemView_ localView = new BookSourceItemView_(paramContext, paramAttributeSet);
    localView.onFinishInflate();
    return localView;
  }
  
  @Override
  public void onFinishInflate()
  {
    // The flag stops the layout from being inflated twice when onFinishInflate runs both from
    // create and from the framework. The super call still happens every time.
    if (!this.inflated)
    {
      this.inflated = true;
      inflate(getContext(), R.layout.aI, this);
      this.viewNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.siteName = ((TextView)paramHasViews.findViewById(R.id.eT));
    this.itemLayout = ((LinearLayout)paramHasViews.findViewById(R.id.bF));
    this.lastChapterName = ((TextView)paramHasViews.findViewById(R.id.eA));
    this.chapterCount = ((TextView)paramHasViews.findViewById(R.id.eh));
    // If the row layout is not found, the item gets no click listener instead of throwing.
    if (this.itemLayout != null) {
      this.itemLayout.setOnClickListener(new ItemClick(this));
    }
  }

  static class ItemClick
    implements View.OnClickListener {
      final BookSourceItemView_ view;

      ItemClick (BookSourceItemView_ paramBookSourceItemView_) {
          this.view = paramBookSourceItemView_;
      }

      @Override
      public void onClick (View paramView) {
          // Forwards the tap to onItemClick, which passes the bound source to the activity.
          this.view.onItemClick();
      }
  }
}
