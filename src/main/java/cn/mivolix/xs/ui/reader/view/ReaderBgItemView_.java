/*
 * Adds view lookup and click binding to ReaderBgItemView. Each constructor runs init, which
 * creates the preferences and registers this instance with its own change notifier.
 * onFinishInflate then inflates the layout once and fires that notifier, and its call to
 * onViewChanged fills the seven swatch fields and attaches a click listener to each. The create
 * factories call onFinishInflate themselves because a view built in code does not get that
 * callback from an inflater.
 */
package cn.mivolix.xs.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.mivolix.xs.R;
import cn.mivolix.xs.pref.ReaderPref_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReaderBgItemView_ extends ReaderBgItemView implements
        HasViews, OnViewChangedListener {
    /**
     * Stops the layout from being inflated twice if onFinishInflate is called more than once.
     */
    private boolean viewInitialized_ = false;
    /**
     * A notifier for this instance alone, so the listener registered in init is called only for
     * this view's own inflation.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Runs after inflation. It looks up each swatch by id and wires it to the select method with
     * the same number, so tapping bgOption5 calls selectBgOption5. An id missing from the layout
     * leaves its field null and gets no listener, so the layout must define all seven ids that
     * applyBackground uses.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.bgOption0 = (RelativeLayout) hasViews.findViewById(R.id.bgOption0);
        this.bgOption4 = (RelativeLayout) hasViews.findViewById(R.id.bgOption4);
        this.bgOption3 = (RelativeLayout) hasViews.findViewById(R.id.bgOption3);
        this.bgOption1 = (RelativeLayout) hasViews.findViewById(R.id.bgOption1);
        this.bgOption2 = (RelativeLayout) hasViews.findViewById(R.id.bgOption2);
        this.bgOption5 = (RelativeLayout) hasViews.findViewById(R.id.bgOption5);
        this.bgOption6 = (RelativeLayout) hasViews.findViewById(R.id.bgOption6);
        View view_bgOption0 = bgOption5;
        if (view_bgOption0 != null) {
            view_bgOption0.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectBgOption5();
                }
            });
        }
        View view_bgOption4 = bgOption4;
        if (view_bgOption4 != null) {
            view_bgOption4.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectBgOption4();
                }
            });
        }
        View view_bgOption6 = bgOption6;
        if (view_bgOption6 != null) {
            view_bgOption6.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectBgOption6();
                }
            });
        }
        View view_bgOption1 = bgOption2;
        if (view_bgOption1 != null) {
            view_bgOption1.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectBgOption2();
                }
            });
        }
        View view_bgOption2 = bgOption1;
        if (view_bgOption2 != null) {
            view_bgOption2.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectBgOption1();
                }
            });
        }
        View view_bgOption3 = bgOption0;
        if (view_bgOption3 != null) {
            view_bgOption3.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectBgOption0();
                }
            });
        }
        View view_bgOption5 = bgOption3;
        if (view_bgOption5 != null) {
            view_bgOption5.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectBgOption3();
                }
            });
        }
    }

    public ReaderBgItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ReaderBgItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReaderBgItemView_(Context context) {
        super(context);
        init();
    }

    /**
     * No inflater will call onFinishInflate on a view built here, so it is called directly to
     * inflate and bind. The caller still has to invoke setup before the swatches are tapped.
     */
    public static ReaderBgItemView create(Context context) {
        ReaderBgItemView_ view = new ReaderBgItemView_(context);
        view.onFinishInflate();
        return view;
    }

    public static ReaderBgItemView create(Context context, AttributeSet attrs) {
        ReaderBgItemView_ view = new ReaderBgItemView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static ReaderBgItemView create(Context context, AttributeSet attrs,
                                          int defStyle) {
        ReaderBgItemView_ view = new ReaderBgItemView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    /**
     * The flag limits inflate-and-bind to the first call, while super.onFinishInflate still runs
     * every time.
     */
    @Override
    public void onFinishInflate() {
        if (!viewInitialized_) {
            viewInitialized_ = true;
            inflate(getContext(), R.layout.reader_bg_item_view, this);
            viewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this view's notifier current, registers this view with it, then restores the previous
     * current notifier. The registration therefore lands on this instance's notifier only. The
     * preferences are created here, before any layout exists, so applyBackground can read them
     * once the views are bound.
     */
    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        pref = new ReaderPref_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
}
