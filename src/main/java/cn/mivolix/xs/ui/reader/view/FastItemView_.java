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
  
  /**
   * Views built in code skip XML inflation, so onFinishInflate is called here to inflate the
   * layout and bind the fields.
   */
  public static FastItemView create(Context paramContext)
  {
    FastItemView_ localView = new FastItemView_(paramContext);
    localView.onFinishInflate();
    return localView;
  }
  
  /**
   * The swap makes the registration reach this view's notifier. The old notifier is then restored
   * for any enclosing generated view.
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
    // Inflates only once, even when the framework also calls this after XML inflation.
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
    // eG goes to the next chapter and eK to the previous one. Each listener is attached only when
    // its id is in the layout.
    Object localObject = paramHasViews.findViewById(R.id.eG);
    if (localObject != null) {
      ((View)localObject).setOnClickListener(new FastItemView_$1(this));
    }
    localObject = paramHasViews.findViewById(R.id.eK);
    if (localObject != null) {
      ((View)localObject).setOnClickListener(new FastItemView_$2(this));
    }
    // A single listener serves both the progress callbacks and the touch-stop callback.
    localObject = (SeekBar)paramHasViews.findViewById(R.id.du);
    if (localObject != null) {
      ((SeekBar)localObject).setOnSeekBarChangeListener(new FastItemView_$3(this));
    }
  }
}
