/*
 * Concrete AdItemView that inflates its layout, fills the view fields and wires the click
 * handlers. The constructors create the preferences and register this object with its own change
 * notifier. onFinishInflate then inflates R.layout.ay once and fires the notifier, which calls
 * onViewChanged to look up each view by id. Views created in code must come from a build method,
 * since only those call onFinishInflate themselves. showBaiduAd and confirmDownload go through a
 * main-looper Handler, so their parent bodies run on the UI thread whatever thread calls them.
 */
package cn.mivolix.xs.ui.base.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.pref.ReaderPref_;

import com.baidu.mobads.AdView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdItemView_
        extends AdItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Ensures the layout is added only once, even if onFinishInflate runs more than once.
     */
    private boolean viewsInflated = false;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Tied to the main looper, so posted runnables run on the UI thread whatever thread posts
     * them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdItemView_(Context context) {
        super(context);
        initComponents();
    }

    public AdItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponents();
    }

    public AdItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initComponents();
    }

    public static AdItemView build(Context context) {
        AdItemView_ instance = new AdItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!viewsInflated) {
            viewsInflated = true;
            inflate(getContext(), R.layout.ay, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initComponents() {
        // Swapping the notifier makes the registration below land on this view's own notifier.
        // Restoring the previous one afterwards leaves any other view under construction
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        readerPref = new ReaderPref_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static AdItemView build(Context context, AttributeSet attrs) {
        AdItemView_ instance = new AdItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AdItemView build(Context context, AttributeSet attrs, int defStyle) {
        AdItemView_ instance = new AdItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Called by the notifier after inflation. Each click listener is attached only if its view
     * exists in the layout, so a layout lacking an id simply loses that action.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        qqAdLayout = (RelativeLayout) hasViews.findViewById(R.id.do__2);
        baiduLayout = (RelativeLayout) hasViews.findViewById(R.id.dl);
        descriptionView = (TextView) hasViews.findViewById(R.id.dZ);
        imageLayout = (RelativeLayout) hasViews.findViewById(R.id.dm);
        titleView = (TextView) hasViews.findViewById(R.id.ea);
        textImage = (ImageView) hasViews.findViewById(R.id.aW);
        baiduAdView = (AdView) hasViews.findViewById(R.id.o);
        imageOnly = (ImageView) hasViews.findViewById(R.id.aV);
        adContainer = (LinearLayout) hasViews.findViewById(R.id.bs);
        textContainer = (LinearLayout) hasViews.findViewById(R.id.bo);
        qqContainer = (RelativeLayout) hasViews.findViewById(R.id.dn);
        View view_aL = hasViews.findViewById(R.id.aL);
        if (view_aL != null) {
            view_aL.setOnClickListener(new CloseClickListener(this));
        }
        if (adContainer != null) {
            adContainer.setOnClickListener(new AdClickListener(this));
        }
        View view_aK = hasViews.findViewById(R.id.aK);
        if (view_aK != null) {
            view_aK.setOnClickListener(new SkipClickListener(this));
        }
        View view_aN = hasViews.findViewById(R.id.aN);
        if (view_aN != null) {
            view_aN.setOnClickListener(new HideClickListener(this));
        }
        View view_aM = hasViews.findViewById(R.id.aM);
        if (view_aM != null) {
            view_aM.setOnClickListener(new DismissClickListener(this));
        }
    }

    /**
     * May be called from the Baidu listener off the UI thread, so the parent body is deferred to
     * the main looper through ShowBaiduRunnable.
     */
    @Override
    public void showBaiduAd() {
        mainHandler.post(new ShowBaiduRunnable(this));
    }

    @Override
    public void confirmDownload() {
        mainHandler.post(new ConfirmDownloadRunnable(this));
    }

    /**
     * Lets the runnables reach the parent implementations, which the overrides above would
     * otherwise redirect back into the Handler.
     */
    void superShowBaiduAd() {
        super.showBaiduAd();
    }

    void superConfirmDownload() {
        super.confirmDownload();
    }
}
