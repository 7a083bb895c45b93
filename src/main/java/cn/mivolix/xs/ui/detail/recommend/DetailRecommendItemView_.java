/*
 * Subclass of the row view that inflates its layout, binds its child views and moves annotated
 * methods onto the right threads. Each constructor registers the row with its own notifier. The
 * first onFinishInflate inflates the layout into the row and fires that notifier, and its callback
 * onViewChanged looks up the child views and wires the two click handlers. checkInShelf and
 * reportStat are sent to BackgroundExecutor, and updateShelfIcon is posted to the main looper.
 * Rows built in code go through create, which calls onFinishInflate itself.
 */
package cn.mivolix.xs.ui.detail.recommend;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailRecommendItemView_
    extends DetailRecommendItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated a second time if onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());


    public DetailRecommendItemView_(Context context) {
        super(context);
        init();
    }

    public DetailRecommendItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static DetailRecommendItemView create(Context context) {
        DetailRecommendItemView_ instance = new DetailRecommendItemView_(context);
        // A view built in code does not get onFinishInflate from the framework, so create calls it
        // here. Without that call the child view fields stay null and bind throws.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.aV, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Registration targets this row's notifier by swapping it in briefly. The previous
        // notifier is then restored so other views are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static DetailRecommendItemView create(Context context, AttributeSet attrs) {
        DetailRecommendItemView_ instance = new DetailRecommendItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        countView = ((TextView) hasViews.findViewById(R.id.eW));
        detailLayout = ((LinearLayout) hasViews.findViewById(R.id.bF));
        shelfIcon = ((ImageView) hasViews.findViewById(R.id.aG));
        lastChapterView = ((TextView) hasViews.findViewById(R.id.eA));
        nameView = ((TextView) hasViews.findViewById(R.id.eE));
        coverView = ((ImageView) hasViews.findViewById(R.id.bb));
        authorView = ((TextView) hasViews.findViewById(R.id.ed));
        categoryView = ((TextView) hasViews.findViewById(R.id.ef));
        // Listeners are attached only when the layout contains these views; otherwise taps do
        // nothing.
        if (shelfIcon!= null) {
            shelfIcon.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    DetailRecommendItemView_.this.addToShelf();
                }

            }
            );
        }
        if (detailLayout!= null) {
            detailLayout.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    DetailRecommendItemView_.this.openDetail();
                }

            }
            );
        }
    }

    @Override
    public void updateShelfIcon(final boolean inShelf) {
        // Posting to the main looper lets checkInShelf, which runs on a background thread, change
        // the ImageView. A call made from the UI thread is also deferred to a later message.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                DetailRecommendItemView_.super.updateShelfIcon(inShelf);
            }
        });
    }

    @Override
    public void reportStat() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    DetailRecommendItemView_.super.reportStat();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }

        }
        );
    }

    @Override
    public void checkInShelf() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    DetailRecommendItemView_.super.checkInShelf();
                } catch (Throwable e) {
                    // Throwables are forwarded to the default uncaught-exception handler instead
                    // of ending silently on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }

        }
        );
    }

}
