/*
 * Runs SettingFragment inside the fragment lifecycle. onCreate registers this fragment with its
 * own notifier and creates readerPref. onCreateView inflates R.layout.bD, and onViewCreated fires
 * the notifier so that onViewChanged attaches click listeners and then calls initWeChat.
 * findViewById searches only the current root view, showToast hands off to the main thread, and
 * FragmentBuilder_ yields an instance with its arguments set.
 */
package cn.mivolix.xs.ui.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mivolix.xs.R;
import cn.mivolix.xs.pref.ReaderPref_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingFragment_
        extends SettingFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private View rootView;
    /**
     * Bound to the main looper, so its posts run on the UI thread whichever thread calls
     * showToast.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only while initPrefs registers the listener; the
        // previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        initPrefs(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Null before onCreateView and after onDestroyView, since lookups go through rootView
        // only.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragment's default onCreateView returns null, so R.layout.bD is normally inflated here;
        // false leaves attaching the view to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bD, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dropping the root releases the old view hierarchy and makes findViewById return null
        // until the next onCreateView.
        rootView = null;
        super.onDestroyView();
    }

    private void initPrefs(Bundle savedInstanceState) {
        // Created before super.onCreate, so readerPref exists by the time clearCache uses it.
        readerPref = new ReaderPref_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged only after the view exists, so its findViewById calls can find their
        // targets.
        notifier.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each listener is attached only when its id is in the layout; a missing id leaves that
        // action without a click.
        View view_copyPublicAccount = hasViews.findViewById(R.id.bt);
        if (view_copyPublicAccount != null) {
            view_copyPublicAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyPublicAccount();
                }
            });
        }
        View view_checkUpdate = hasViews.findViewById(R.id.bE);
        if (view_checkUpdate != null) {
            view_checkUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkUpdate();
                }
            });
        }
        View view_clearCache = hasViews.findViewById(R.id.bD);
        if (view_clearCache != null) {
            view_clearCache.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearCache();
                }
            });
        }
        View view_openFeedback = hasViews.findViewById(R.id.bM);
        if (view_openFeedback != null) {
            view_openFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openFeedback();
                }
            });
        }
        View view_openFaq = hasViews.findViewById(R.id.bK);
        if (view_openFaq != null) {
            view_openFaq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openFaq();
                }
            });
        }
        View view_openShare = hasViews.findViewById(R.id.cn);
        if (view_openShare != null) {
            view_openShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openShare();
                }
            });
        }
        View view_openMine = hasViews.findViewById(R.id.cu);
        if (view_openMine != null) {
            view_openMine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openMine();
                }
            });
        }
        View view_openStatement = hasViews.findViewById(R.id.cr);
        if (view_openStatement != null) {
            view_openStatement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openStatement();
                }
            });
        }
        // Runs last, after the listeners are set, and injects the base fragment's activity and
        // helpers; it runs on every new view, so injection and wxApi setup repeat each time the
        // view is recreated.
        initWeChat();
    }

    @Override
    public void showToast(final String string) {
        // Posts even when already on the main thread, so the toast appears after the current
        // message finishes.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                SettingFragment_.super.showToast(string);
            }
        });
    }

    public static class FragmentBuilder_
            extends FragmentBuilder {

        public SettingFragment build() {
            // args comes from the FragmentBuilder base, so values set on the builder become the
            // fragment's arguments.
            SettingFragment_ fragment_ = new SettingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
