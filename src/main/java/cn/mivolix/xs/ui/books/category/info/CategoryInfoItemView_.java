/*
 * Subclass that inflates the row layout into itself and binds the annotated views. Each
 * constructor registers the view as a listener on its own notifier. build then calls
 * onFinishInflate, which inflates once, guarded by initialized_, and notifies. That triggers
 * onViewChanged, which finds each child view and wires the row click to openDetail.
 */
package cn.mivolix.xs.ui.books.category.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryInfoItemView_ extends CategoryInfoItemView implements HasViews, OnViewChangedListener {

  /**
   * Keeps inflation to one time even if onFinishInflate runs again, for example when build calls
   * it and it is later called a second time.
   */
  private boolean initialized_ = false;
  private final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();

  public CategoryInfoItemView_(Context context) {
    super(context);
    init_();
  }

  public CategoryInfoItemView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static CategoryInfoItemView build(Context context) {
    CategoryInfoItemView_ instance = new CategoryInfoItemView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!initialized_) {
      initialized_ = true;
      // Inflates the layout with this view as the parent, so the children end up inside this
      // LinearLayout.
      inflate(getContext(), R.layout.aR, this);
      viewNotifier_.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Registration goes to viewNotifier_ instead of whichever notifier is current, and the
    // previous one is restored so other views are unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static CategoryInfoItemView build(Context context, AttributeSet attrs) {
    CategoryInfoItemView_ instance = new CategoryInfoItemView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    titleView = ((TextView) hasViews.findViewById(R.id.en));
    coverView = ((ImageView) hasViews.findViewById(R.id.bb));
    authorView = ((TextView) hasViews.findViewById(R.id.ed));
    itemLayout = ((LinearLayout) hasViews.findViewById(R.id.bF));
    statusView = ((TextView) hasViews.findViewById(R.id.eW));
    categoryView = ((TextView) hasViews.findViewById(R.id.ef));
    nameView = ((TextView) hasViews.findViewById(R.id.eE));
    // Clicks are wired only when the layout has the item container; without it the row has no
    // click handler.
    if (itemLayout != null) {
      itemLayout.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View view) {
          CategoryInfoItemView_.this.openDetail();
        }
      });
    }
  }

}
