/*
 * Builds the chapter jump panel at runtime and wires its controls. Constructors register the view
 * with a private notifier. onFinishInflate inflates the layout once and fires that notifier, and
 * onViewChanged binds the three child views and attaches two click listeners and one seek bar
 * listener. Those small listener classes only forward each event to the matching FastItemView
 * method. The create methods call onFinishInflate themselves, so panels built in code come ready
 * to use.
 */
package cn.mivolix.xs.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.mivolix.xs.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FastItemView_
  extends FastItemView
  implements HasViews, OnViewChangedListener
{
  private boolean inflated = false;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  
  public FastItemView_(Context paramContext)
  {
    super(paramContext);
    init();
  }
  
  public FastItemView_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init();
  }
  
  public FastItemView_(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    init();
  }
  
  public static FastItemView create(Context paramContext)
  {
    FastItemView_ localView = new FastItemView_(paramContext);
    localView.onFinishInflate();
    return localView;
  }
  
  /**
   * registerOnViewChangedListener attaches to whichever notifier is current. This view's notifier
   * is swapped in for the call, and the previous one is restored afterward so other views being
   * built are unaffected.
   */
  private void init()
  {
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  public static FastItemView create(Context paramContext, AttributeSet paramAttributeSet)
  {
    FastItemView_ localView = new FastItemView_(paramContext, paramAttributeSet);
    localView.onFinishInflate();
    return localView;
  }
  
  public static FastItemView create(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    FastItemView_ localView = new FastItemView_(paramContext, paramAttributeSet, paramInt);
    localView.onFinishInflate();
    return localView;
  }
  
  @Override
  public void onFinishInflate()
  {
    // The flag makes inflation happen once, even if this runs from create and again from the
    // framework. The super call still runs each time.
    if (!this.inflated)
    {
      this.inflated = true;
      inflate(getContext(), R.layout.bt, this);
      this.viewNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.chapterNameText = ((TextView)paramHasViews.findViewById(R.id.eg));
    this.progressBar = ((SeekBar)paramHasViews.findViewById(R.id.du));
    this.percentText = ((TextView)paramHasViews.findViewById(R.id.ej));
    // Each control is wired only if it is found in the inflated layout. A layout without a button
    // simply leaves that action without a handler.
    Object localObject = paramHasViews.findViewById(R.id.eG);
    if (localObject != null) {
      ((View)localObject).setOnClickListener(new NextChapterClick(this));
    }
    localObject = paramHasViews.findViewById(R.id.eK);
    if (localObject != null) {
      ((View)localObject).setOnClickListener(new PrevChapterClick(this));
    }
    // The seek bar is looked up again and cast so that one listener can serve both progress
    // changes and touch release.
    localObject = (SeekBar)paramHasViews.findViewById(R.id.du);
    if (localObject != null) {
      ((SeekBar)localObject).setOnSeekBarChangeListener(new ProgressChange(this));
    }
  }

  static class NextChapterClick
    implements View.OnClickListener {
      final FastItemView_ view;

      NextChapterClick (FastItemView_ paramFastItemView_) {
          this.view = paramFastItemView_;
      }

      @Override
      public void onClick (View paramView) {
          this.view.onNextChapterClick();
      }
  }

  static class PrevChapterClick
    implements View.OnClickListener {
      final FastItemView_ view;

      PrevChapterClick (FastItemView_ paramFastItemView_) {
          this.view = paramFastItemView_;
      }

      @Override
      public void onClick (View paramView) {
          this.view.onPrevChapterClick();
      }
  }

  static class ProgressChange
    implements SeekBar.OnSeekBarChangeListener {
      final FastItemView_ view;

      ProgressChange (FastItemView_ paramFastItemView_) {
          this.view = paramFastItemView_;
      }

      @Override
      public void onProgressChanged (SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
          // Every progress change is forwarded, including those from setProgress in refresh.
          // Refreshing with a position above 0 therefore also sets selectedProgress and rewrites
          // the labels.
          this.view.onSeekProgress(paramSeekBar, paramInt);
      }

      @Override
      public void onStartTrackingTouch (SeekBar paramSeekBar) {
      }

      /**
       * Releasing the thumb is what triggers the chapter change; starting a drag does nothing.
       */
      @Override
      public void onStopTrackingTouch (SeekBar paramSeekBar) {
          this.view.onSeekStopped();
      }
  }
}
