/*
 * Subclass of LaunchActivity that carries out its annotations. It sets the preference and
 * application fields, binds views after setContentView, and moves the annotated methods onto the
 * right threads. onCreate runs initFields, then LaunchActivity.onCreate, which injects
 * dependencies, and then setContentView. The setContentView override notifies onViewChanged, which
 * looks up adImage and adContainer, wires the image click and calls initAds. The @UiThread methods
 * are posted to a main-looper Handler, and loadAds runs on BackgroundExecutor. IntentBuilder_
 * builds intents that start this class from a Context or a support Fragment.
 */
package cn.mivolix.xs.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.mivolix.xs.MyApplication_;
import cn.mivolix.xs.R;
import cn.mivolix.xs.pref.OtherPref_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LaunchActivity_ extends LaunchActivity
    implements HasViews, OnViewChangedListener
 {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made current only around initFields and the superclass
        // onCreate, so the registration inside initFields attaches this activity to it. The
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        initFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.bd);
    }

    private void initFields(Bundle savedInstanceState) {
        otherPref = new OtherPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // app must be set here, before super.onCreate, because injectDependencies reads its object
        // graph.
        app = MyApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant fires onViewChanged, so calling any of them again rebinds
        // the views and runs initAds again.
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static LaunchActivity_.IntentBuilder_ intentBuilder(Context context) {
        return new LaunchActivity_.IntentBuilder_(context);
    }

    public static LaunchActivity_.IntentBuilder_ intentBuilder(Fragment supportFragment) {
        return new LaunchActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the back key is routed to onBackPressed by hand. On newer levels only
        // the superclass handling applies.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view that is missing from layout bd leaves its field null. Here only adImage is
        // checked before use.
        adImage = ((ImageView) hasViews.findViewById(R.id.aF));
        adContainer = ((RelativeLayout) hasViews.findViewById(R.id.n));
        if (adImage != null) {
            adImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onAdImageClick();
                }
            });
        }
        // initAds runs last, after both views are bound, because it can show or hide them.
        initAds();
    }

    @Override
    public void goToMainAfterThreeSeconds() {
        // The Handler applies the delay. The wentToMain check inside the superclass method runs
        // when the posted call executes, not when it is scheduled.
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                LaunchActivity_.super.goToMainAfterThreeSeconds();
            }
        }
        , 3000);
    }

    @Override
    public void goToMainAfterShortDelay() {
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                LaunchActivity_.super.goToMainAfterShortDelay();
            }
        }
        , 100);
    }

    @Override
    public void showImageAd() {
        // Posted without delay, so that loadAds, which calls this from a background thread,
        // touches the views on the main thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                LaunchActivity_.super.showImageAd();
            }
        });
    }

    @Override
    public void showBaiduAd() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                LaunchActivity_.super.showBaiduAd();
            }
        });
    }

    @Override
    public void goToMainAfterHalfSecond() {
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                LaunchActivity_.super.goToMainAfterHalfSecond();
            }
        }
        , 500);
    }

    @Override
    public void loadAds() {
        // Task with an empty id, zero delay and an empty serial. Any Throwable from loadAds is
        // passed to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    LaunchActivity_.super.loadAds();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * When built from a Fragment, the builder keeps that fragment so startForResult returns the
     * result to it rather than to its activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<LaunchActivity_.IntentBuilder_>
    {

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, LaunchActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), LaunchActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
