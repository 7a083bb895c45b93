/*
 * AndroidAnnotations subclass that inflates the row layout into itself, finds the child views by
 * id and wires the two click handlers. It also gives the base class's methods their threads:
 * setShelfIcon runs on the main looper, while checkInShelf and sendStat run on BackgroundExecutor.
 * build constructs the view and inflates it at once, so the fields are ready before bind is
 * called. In init_, the view registers with its own notifier, and inflation fires that notifier so
 * that onViewChanged fills the fields.
 */
package cn.mivolix.xs.ui.books.over;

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

public final class BooksOverItemView_
    extends BooksOverItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice, since build calls onFinishInflate and the framework may call
     * it again.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Bound to the main looper whatever thread builds the view, so posted work always runs on the
     * UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BooksOverItemView_(Context context) {
        super(context);
        init_();
    }

    public BooksOverItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static BooksOverItemView build(Context context) {
        BooksOverItemView_ instance = new BooksOverItemView_(context);
        // A view created in code is not inflated from XML, so build calls onFinishInflate itself
        // to run the inflation.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bm, this);
            // The notifier calls onViewChanged, which looks up the child views by id.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener is static and registers with whichever notifier is
        // current. The code swaps in this view's notifier, registers, and then restores the
        // previous one, so the view listens only to its own inflation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static BooksOverItemView build(Context context, AttributeSet attrs) {
        BooksOverItemView_ instance = new BooksOverItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If an id is missing from the layout, findViewById returns null and the field stays null.
        authorView = ((TextView) hasViews.findViewById(R.id.ed));
        chapterCountView = ((TextView) hasViews.findViewById(R.id.ei));
        coverView = ((ImageView) hasViews.findViewById(R.id.bb));
        categoryView = ((TextView) hasViews.findViewById(R.id.ef));
        shelfIcon = ((ImageView) hasViews.findViewById(R.id.aG));
        nameView = ((TextView) hasViews.findViewById(R.id.eE));
        detailLayout = ((LinearLayout) hasViews.findViewById(R.id.bF));
        subscribeCountView = ((TextView) hasViews.findViewById(R.id.eW));
        // A listener is attached only when the view exists, so a missing view simply has no click
        // handling.
        if (shelfIcon != null) {
            shelfIcon.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    addToShelf();
                }
            });
        }
        if (detailLayout != null) {
            detailLayout.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onDetailClick();
                }
            });
        }
    }

    @Override
    public void setShelfIcon(final boolean inShelf) {
        // The update is posted even when called on the main thread, so the icon changes on a later
        // pass of the loop and not before this method returns.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                BooksOverItemView_.super.setShelfIcon(inShelf);
            }
        });
    }

    @Override
    public void checkInShelf() {
        // The task runs with no delay. A Throwable from the query goes to the default
        // uncaught-exception handler so it is not lost on the executor thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BooksOverItemView_.super.checkInShelf();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void sendStat() {
        // The base sendStat already catches Exception, so only other Throwables, such as Errors,
        // reach the handler here.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BooksOverItemView_.super.sendStat();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
