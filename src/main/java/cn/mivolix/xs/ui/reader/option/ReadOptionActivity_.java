/*
 * Subclass of ReadOptionActivity that carries out the wiring its annotations ask for. onCreate
 * runs init_ with this activity's view notifier installed. Each setContentView then notifies it,
 * and onViewChanged binds the views, attaches click and checked-change listeners and calls
 * setupViews. The @UiThread refresh methods are re-posted to a main-looper handler, and postStat
 * runs on BackgroundExecutor. IntentBuilder_ starts the screen from a Context or a Fragment.
 */
package cn.mivolix.xs.ui.reader.option;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import cn.mivolix.xs.MyApplication_;
import cn.mivolix.xs.R;
import cn.mivolix.xs.pref.ReaderPref_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReadOptionActivity_ extends ReadOptionActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so anything posted here runs on the UI thread whichever thread posts
   * it.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());

  public void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier makes onViewChangedNotifier_ current while init_ and the base onCreate run,
    // so the static registration in init_ attaches this activity to its own notifier. The previous
    // notifier is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    // init_ runs before super.onCreate because ReadOptionActivity.onCreate needs application for
    // injectDependencies.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void init_(Bundle savedInstanceState)
  {
    // prefs and application are assigned here, before any view callback or refresh reads them.
    this.prefs = new ReaderPref_(this);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    this.application = MyApplication_.getAppInstance();
  }

  public void onViewChanged(HasViews hasViews)
  {
    // Views are looked up again each time the content view is set. An id absent from the layout
    // yields null, and the listener setup below skips null views.
    this.curlIcon = ((ImageView)hasViews.findViewById(R.id.aO));
    this.noAnimIcon = ((ImageView)hasViews.findViewById(R.id.aZ));
    this.fiveMinuteButton = ((Button)hasViews.findViewById(R.id.z));
    this.slideIcon = ((ImageView)hasViews.findViewById(R.id.bg));
    this.coverIcon = ((ImageView)hasViews.findViewById(R.id.bf));
    this.twoMinuteButton = ((Button)hasViews.findViewById(R.id.D));
    this.instantButton = ((Button)hasViews.findViewById(R.id.B));
    this.fullScreenBox = ((CheckBox)hasViews.findViewById(R.id.J));
    this.volumeTurnBox = ((CheckBox)hasViews.findViewById(R.id.L));
    this.tenMinuteButton = ((Button)hasViews.findViewById(R.id.C));
    this.keepOnButton = ((Button)hasViews.findViewById(R.id.A));
    // Views that only take clicks are held in a local variable, not a field.
    View view = hasViews.findViewById(R.id.cp);
    if (view != null)
      view.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          ReadOptionActivity_.this.onSlideClick();
        }
      });
    if (this.instantButton != null)
      this.instantButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          ReadOptionActivity_.this.onInstantClick();
        }
      });
    view = hasViews.findViewById(R.id.bG);
    if (view != null)
      view.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          ReadOptionActivity_.this.onCurlClick();
        }
      });
    if (this.keepOnButton != null)
      this.keepOnButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          ReadOptionActivity_.this.onKeepOnClick();
        }
      });
    if (this.tenMinuteButton != null)
      this.tenMinuteButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          ReadOptionActivity_.this.onTenMinuteClick();
        }
      });
    if (this.fiveMinuteButton != null)
      this.fiveMinuteButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          ReadOptionActivity_.this.onFiveMinuteClick();
        }
      });
    view = hasViews.findViewById(R.id.bU);
    if (view != null)
      view.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          ReadOptionActivity_.this.onNoAnimClick();
        }
      });
    view = hasViews.findViewById(R.id.co);
    if (view != null)
      view.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          ReadOptionActivity_.this.onCoverClick();
        }
      });
    if (this.twoMinuteButton != null)
      this.twoMinuteButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          ReadOptionActivity_.this.onTwoMinuteClick();
        }
      });
    if (this.fullScreenBox != null)
      this.fullScreenBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
      {
        public void onCheckedChanged(CompoundButton button, boolean isChecked)
        {
          ReadOptionActivity_.this.onFullScreenChanged(isChecked);
        }
      });
    if (this.volumeTurnBox != null)
      this.volumeTurnBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
      {
        public void onCheckedChanged(CompoundButton button, boolean isChecked)
        {
          ReadOptionActivity_.this.onVolumeTurnChanged(isChecked);
        }
      });
    // setupViews is called last, once every view field and listener is in place; the refreshes it
    // requests are posted and run on a later main-thread turn.
    setupViews();
  }

  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Each setContentView variant notifies after the base call, so views are rebound and
    // setupViews runs again on every content change.
    this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  public static IntentBuilder_ intentBuilder(Context context)
  {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intentBuilder(Fragment fragment)
  {
    return new IntentBuilder_(fragment);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Before SDK level 5 the framework does not route the back key (keyCode 4) to onBackPressed,
    // so a first, non-repeated press calls it here. The key still passes on to super.onKeyDown.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void refreshAnimationIcons()
  {
    // The body runs later on the main thread and reads the preference at that time, so a put made
    // just before this call is seen.
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        ReadOptionActivity_.super.refreshAnimationIcons();
      }
    });
  }

  @Override
  public void refreshCheckBoxes()
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        ReadOptionActivity_.super.refreshCheckBoxes();
      }
    });
  }

  @Override
  public void refreshBrightnessButtons()
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        ReadOptionActivity_.super.refreshBrightnessButtons();
      }
    });
  }

  @Override
  public void postStat(final String type)
  {
    // Because the base postStat already catches Exception, only other Throwables reach the default
    // uncaught-exception handler here.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public void execute()
      {
        try
        {
          ReadOptionActivity_.super.postStat(type);
          return;
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<ReadOptionActivity_.IntentBuilder_>
  {
    private Fragment fragment_;

    public IntentBuilder_(Context context)
    {
      super(context, ReadOptionActivity_.class);
    }

    public IntentBuilder_(Fragment fragment)
    {
      // The fragment's activity supplies the context, and the fragment is kept for startForResult.
      super(fragment.getActivity(), ReadOptionActivity_.class);
      this.fragment_ = fragment;
    }

    public void startForResult(int requestCode)
    {
      // With a fragment, the request goes through it, so its onActivityResult receives
      // requestCode. Otherwise the base builder starts the activity from the context.
      if (this.fragment_ != null)
      {
        this.fragment_.startActivityForResult(this.intent, requestCode);
        return;
      }
      super.startForResult(requestCode);
    }
  }
}
