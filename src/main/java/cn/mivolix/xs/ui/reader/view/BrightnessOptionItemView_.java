/*
 * Builds the brightness row at runtime. Each constructor creates the preferences accessor and
 * registers for view lookup. onFinishInflate inflates the layout once and fires the notifier, and
 * onViewChanged binds the seek bar and routes its progress changes to onBrightnessChanged. The
 * create methods call onFinishInflate directly, so instances built in code can be used at once.
 */
package cn.mivolix.xs.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import cn.mivolix.xs.R;
import cn.mivolix.xs.pref.ReaderPref_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BrightnessOptionItemView_
  extends BrightnessOptionItemView
  implements HasViews, OnViewChangedListener
{
  private boolean inflated = false;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  
  public BrightnessOptionItemView_(Context paramContext)
  {
    super(paramContext);
    init();
  }
  
  public BrightnessOptionItemView_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init();
  }
  
  public BrightnessOptionItemView_(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    init();
  }
  
  public static BrightnessOptionItemView create(Context paramContext)
  {
    BrightnessOptionItemView_ localView = new BrightnessOptionItemView_(paramContext);
    localView.onFinishInflate();
    return localView;
  }
  
  /**
   * This view's notifier is swapped in during registration so the listener attaches to it alone,
   * and the previous notifier is then put back. prefs is assigned here, during construction, so it
   * exists before initBrightness reads it.
   */
  private void init()
  {
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    this.prefs = new ReaderPref_(getContext());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  public static BrightnessOptionItemView create(Context paramContext, AttributeSet paramAttributeSet)
  {
    BrightnessOptionItemView_ localView = new BrightnessOptionItemView_(paramContext, paramAttributeSet);
    localView.onFinishInflate();
    return localView;
  }
  
  public static BrightnessOptionItemView create(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    BrightnessOptionItemView_ localView = new BrightnessOptionItemView_(paramContext, paramAttributeSet, paramInt);
    localView.onFinishInflate();
    return localView;
  }
  
  @Override
  public void onFinishInflate()
  {
    // Guards against inflating a second copy of the layout when both create and the framework call
    // this method.
    if (!this.inflated)
    {
      this.inflated = true;
      inflate(getContext(), R.layout.bs, this);
      this.viewNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.brightnessBar = ((SeekBar)paramHasViews.findViewById(R.id.dt));
    // The seek bar is looked up a second time only to attach the listener. If it is not found,
    // nothing is wired and brightness changes go unhandled.
    SeekBar localSeekBar = (SeekBar)paramHasViews.findViewById(R.id.dt);
    if (localSeekBar != null) {
      localSeekBar.setOnSeekBarChangeListener(new BrightnessChange(this));
    }
  }

  static class BrightnessChange
    implements SeekBar.OnSeekBarChangeListener {
      final BrightnessOptionItemView_ view;

      BrightnessChange (BrightnessOptionItemView_ paramBrightnessOptionItemView_) {
          this.view = paramBrightnessOptionItemView_;
      }

      @Override
      public void onProgressChanged (SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
          this.view.onBrightnessChanged(paramSeekBar, paramInt);
      }

      /**
       * Starting and stopping a touch need no handling for brightness; only progress changes
       * matter.
       */
      @Override
      public void onStartTrackingTouch (SeekBar paramSeekBar) {
      }

      @Override
      public void onStopTrackingTouch (SeekBar paramSeekBar) {
      }
  }
}
