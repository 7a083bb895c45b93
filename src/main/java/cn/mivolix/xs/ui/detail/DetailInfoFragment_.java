/*
 * Binds DetailInfoFragment to its layout and to the right threads. onCreate registers this
 * fragment with a per-instance notifier, and when onViewCreated fires that notifier, onViewChanged
 * looks up the views, attaches two click listeners and then calls init. showBannerAd and
 * loadBannerAd override the parent's methods so they switch threads before delegating to it.
 * FragmentBuilder_ creates this subclass rather than the parent.
 */
package cn.mivolix.xs.ui.detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.AdsBean;
import cn.mivolix.xs.ui.base.view.AdItemView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailInfoFragment_
  extends DetailInfoFragment
  implements HasViews, OnViewChangedListener
{


  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
  private Handler handler_ = new Handler(Looper.getMainLooper());
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This fragment's notifier is swapped in only while super.onCreate runs, so the registration
    // lands on it; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    registerViewChangedListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id) {
    // Views are looked up only in the inflated content view, so this returns null before
    // onCreateView and after onDestroyView.
    if (contentView_ == null) {
      return null;
    }
    return (contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // Inflated without attaching, since the fragment manager adds the returned view to the
      // container itself.
      contentView_ = inflater.inflate(R.layout.fragment_detail_info, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    contentView_ = null;
    super.onDestroyView();
  }

  private void registerViewChangedListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged, which binds the views and runs init, so it must follow view
    // creation.
    viewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    countView = ((TextView) hasViews.findViewById(R.id.count_view));
    descriptionView = ((TextView) hasViews.findViewById(R.id.description_view));
    lastChapterView = ((TextView) hasViews.findViewById(R.id.last_chapter_view));
    adItemView = ((AdItemView) hasViews.findViewById(R.id.ad_item_view));
    // Listeners are set only on views the layout contains; tapping the latest-chapter text opens
    // the newest chapter.
    if (lastChapterView!= null) {
      lastChapterView.setOnClickListener(new OnClickListener() {


        @Override
        public void onClick(View view) {
          openNewestChapter();
        }

      }
      );
    }
    View view_openDirectory = hasViews.findViewById(R.id.open_directory);
    if (view_openDirectory!= null) {
      view_openDirectory.setOnClickListener(new OnClickListener() {


        @Override
        public void onClick(View view) {
          openDirectory();
        }

      }
      );
    }
    // Runs after every view field is assigned, so init can use them.
    init();
  }

  public void showBannerAd(final AdsBean ad) {
    // Posted to a main-looper handler so the ad view is touched on the UI thread even when the
    // background task calls this.
    handler_.post(new Runnable() {


      @Override
      public void run() {
        DetailInfoFragment_.super.showBannerAd(ad);
      }

    }
    );
  }

  public void loadBannerAd() {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


      @Override
      public void execute() {
        try {
          DetailInfoFragment_.super.loadBannerAd();
        } catch (Throwable e) {
          // Errors from the ad request are handed to the default uncaught-exception handler.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    }
    );
  }

  public static class FragmentBuilder_
    extends FragmentBuilder
  {


    @Override
    public DetailInfoFragment build() {
      return create();
    }

    public DetailInfoFragment create() {
      DetailInfoFragment_ fragment_ = new DetailInfoFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
