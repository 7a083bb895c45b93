/*
 * Subclass that handles the fragment's view binding and thread switching. onCreate registers the
 * fragment with its own view-change notifier, and onCreateView inflates the layout and keeps it so
 * findViewById can search it. onViewCreated fires the notifier, and its callback onViewChanged
 * binds listView and calls init. loadRecommend is moved onto BackgroundExecutor and showRecommend
 * onto the main looper, so the base class's fetch and display run on the intended threads.
 * FragmentBuilder_ creates this subclass with the builder's arguments.
 */
package cn.mivolix.xs.ui.detail.recommend;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mivolix.xs.R;

import com.costum.android.widget.LoadMoreListView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailRecommendFragment_
    extends DetailRecommendFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private Handler handler_ = new Handler(Looper.getMainLooper());


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes registerListener attach to it rather than to
        // whichever notifier was current. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView, or after onDestroyView, there is no content view, so lookups return
        // null.
        if (contentView_ == null) {
            return null;
        }
        return (contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Fragment's default onCreateView returns null, so the layout is inflated here without
        // attaching it to the container. The fragment manager adds it later.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.aU, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static DetailRecommendFragment_.FragmentBuilder_ builder() {
        return new DetailRecommendFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // listView must be assigned before init, because init hands the adapter to it.
        listView = ((LoadMoreListView) hasViews.findViewById(R.id.cv));
        init();
    }

    @Override
    public void showRecommend() {
        // Posting to the main looper lets the background loadRecommend reach the adapter. The base
        // showRecommend then runs on the UI thread.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                DetailRecommendFragment_.super.showRecommend();
            }
        });
    }

    @Override
    public void loadRecommend() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("",0,"") {


            @Override
            public void execute() {
                try {
                    DetailRecommendFragment_.super.loadRecommend();
                } catch (Throwable e) {
                    // Any Throwable from the fetch goes to the default uncaught-exception handler
                    // instead of being lost on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }

        }
        );
    }


    public static class FragmentBuilder_
        extends FragmentBuilder
    {


        public DetailRecommendFragment build() {
            DetailRecommendFragment_ fragment_ = new DetailRecommendFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
