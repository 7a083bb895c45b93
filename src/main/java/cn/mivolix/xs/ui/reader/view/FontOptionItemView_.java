/*
 * Extends FontOptionItemView so that it fills itself with its own layout, binds two ImageViews and
 * sends clicks on three child views to the parent's decrease, font-type and increase handlers.
 * Each constructor runs init_, which creates the reader preferences and registers this view with
 * its own notifier. The first onFinishInflate inflates the layout and fires that notifier, which
 * calls onViewChanged to look up the children. The static create methods call onFinishInflate
 * themselves, so a view built in code ends up like one inflated from XML.
 */
package cn.mivolix.xs.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.pref.ReaderPref_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FontOptionItemView_
    extends FontOptionItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes inflation and binding happen once per instance. Without it, a second onFinishInflate
     * call would add another copy of the layout and bind the new children.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public FontOptionItemView_(Context context) {
        super(context);
        init_();
    }

    public FontOptionItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FontOptionItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A view built in code is never inflated from XML, so the framework never calls
     * onFinishInflate. Calling it here is what fills the layout and sets the child fields.
     */
    public static FontOptionItemView create(Context context) {
        FontOptionItemView_ instance_ = new FontOptionItemView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            // Passing this as the root adds the layout's children to this view, so this must come
            // before the notify call or findViewById would find nothing.
            inflate(getContext(), R.layout.bq, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this one is swapped in first and
        // the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        prefs = new ReaderPref_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FontOptionItemView create(Context context, AttributeSet attrs) {
        FontOptionItemView_ instance_ = new FontOptionItemView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static FontOptionItemView create(Context context, AttributeSet attrs, int defStyle) {
        FontOptionItemView_ instance_ = new FontOptionItemView_(context, attrs, defStyle);
        instance_.onFinishInflate();
        return instance_;
    }

    /**
     * A null result leaves the image field null. A click listener is set only when its view is
     * present in the layout.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        decreaseImage = ((ImageView) hasViews.findViewById(R.id.aU));
        increaseImage = ((ImageView) hasViews.findViewById(R.id.aT));
        View view = hasViews.findViewById(R.id.bP);
        if (view != null) {
            view.setOnClickListener(new DecreaseClick(this));
        }
        view = hasViews.findViewById(R.id.bN);
        if (view != null) {
            view.setOnClickListener(new FontTypeClick(this));
        }
        view = hasViews.findViewById(R.id.bO);
        if (view!= null) {
            view.setOnClickListener(new IncreaseClick(this));
        }
    }

    /**
     * Each click class keeps the owning view and forwards onClick to one handler of
     * FontOptionItemView.
     */
    static class DecreaseClick
        implements View.OnClickListener
    {

        DecreaseClick(FontOptionItemView_ item) {
            owner = item;
        }

        @Override
        public void onClick(View view) {
            owner.onDecreaseClick();
        }

        final FontOptionItemView_ owner;
    }

    static class FontTypeClick
        implements View.OnClickListener
    {

        FontTypeClick(FontOptionItemView_ item) {
            owner = item;
        }

        @Override
        public void onClick(View view) {
            owner.onFontTypeClick();
        }

        final FontOptionItemView_ owner;
    }

    static class IncreaseClick
        implements View.OnClickListener
    {

        IncreaseClick(FontOptionItemView_ item) {
            owner = item;
        }

        @Override
        public void onClick(View view) {
            owner.onIncreaseClick();
        }

        final FontOptionItemView_ owner;
    }
}
