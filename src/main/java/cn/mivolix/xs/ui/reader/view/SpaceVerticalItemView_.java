/*
 * Extends SpaceVerticalItemView so that creating it, either from code through build or from XML
 * through a constructor, inflates view_space_vertical_item into it, finds its icon and label
 * views, and routes clicks on five controls to the parent's select, toggle and open methods. Each
 * constructor runs init, which sets pref and registers this view with its own notifier.
 * onFinishInflate then inflates the layout once and has that notifier call onViewChanged, which
 * fills the view fields and attaches the listeners. The view fields are null until onFinishInflate
 * has run.
 */
package cn.mivolix.xs.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.pref.ReaderPref_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpaceVerticalItemView_
    extends SpaceVerticalItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set to true before inflating, so a later onFinishInflate call does not add the layout's
     * children a second time.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SpaceVerticalItemView_(Context context)
    {
        super(context);
        alreadyInflated_ = false;
        init();
    }

    public SpaceVerticalItemView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        alreadyInflated_ = false;
        init();
    }

    public SpaceVerticalItemView_(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        alreadyInflated_ = false;
        init();
    }

    public static SpaceVerticalItemView build(Context context)
    {
        SpaceVerticalItemView_ spacevertical = new SpaceVerticalItemView_(context);
        // Inflating from XML calls onFinishInflate, but a view made with new does not, so each
        // build method calls it directly to get the layout and bindings.
        spacevertical.onFinishInflate();
        return spacevertical;
    }

    @Override
    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_space_vertical_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs on every call, including repeat calls that skip
        // inflation.
        super.onFinishInflate();
    }

    private void init()
    {
        // replaceNotifier makes our notifier the current one and returns the previous one.
        // Registering while ours is current ties this view to it, and restoring the previous
        // notifier afterwards leaves the current one as it was before init.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        pref = new ReaderPref_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public static SpaceVerticalItemView build(Context context, AttributeSet attributeset)
    {
        SpaceVerticalItemView_ spacevertical = new SpaceVerticalItemView_(context, attributeset);
        spacevertical.onFinishInflate();
        return spacevertical;
    }

    public static SpaceVerticalItemView build(Context context, AttributeSet attributeset, int i)
    {
        SpaceVerticalItemView_ spacevertical = new SpaceVerticalItemView_(context, attributeset, i);
        spacevertical.onFinishInflate();
        return spacevertical;
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Each lookup is cast without a check, so the layout must use ImageView and TextView for
        // these ids.
        spaceIconThird = (ImageView)hasviews.findViewById(R.id.space_icon_third);
        spaceIconSecond = (ImageView)hasviews.findViewById(R.id.space_icon_second);
        orientationLabel = (TextView)hasviews.findViewById(R.id.orientation_label);
        spaceIconFirst = (ImageView)hasviews.findViewById(R.id.space_icon_first);
        // Clickable controls are looked up by id and get a listener only if present, so a layout
        // without one of these ids simply skips it.
        View view = hasviews.findViewById(R.id.space_small);
        if (view != null)
            view.setOnClickListener(new SpaceSmallClick(this));
        View view1 = hasviews.findViewById(R.id.read_options);
        if (view1 != null)
            view1.setOnClickListener(new ReadOptionsClick(this));
        View view2 = hasviews.findViewById(R.id.orientation);
        if (view2 != null)
            view2.setOnClickListener(new OrientationClick(this));
        View view3 = hasviews.findViewById(R.id.space_large);
        if (view3 != null)
            view3.setOnClickListener(new SpaceLargeClick(this));
        View view4 = hasviews.findViewById(R.id.space_medium);
        if (view4 != null)
            view4.setOnClickListener(new SpaceMediumClick(this));
    }

    /**
     * Each nested listener holds the view and forwards a click to one of its methods, so clicks
     * run those methods on the view.
     */
    static class SpaceSmallClick
        implements View.OnClickListener
    {

        final SpaceVerticalItemView_ itemView;

        SpaceSmallClick(SpaceVerticalItemView_ itemView)
        {
            this.itemView = itemView;
        }

        @Override
        public void onClick(View view)
        {
            itemView.selectSpaceSmall();
        }
    }

    static class ReadOptionsClick
        implements View.OnClickListener
    {

        final SpaceVerticalItemView_ itemView;

        ReadOptionsClick(SpaceVerticalItemView_ itemView)
        {
            this.itemView = itemView;
        }

        @Override
        public void onClick(View view)
        {
            itemView.openReadOptions();
        }
    }

    static class OrientationClick
        implements View.OnClickListener
    {

        final SpaceVerticalItemView_ itemView;

        OrientationClick(SpaceVerticalItemView_ itemView)
        {
            this.itemView = itemView;
        }

        @Override
        public void onClick(View view)
        {
            itemView.toggleOrientation();
        }
    }

    static class SpaceLargeClick
        implements View.OnClickListener
    {

        final SpaceVerticalItemView_ itemView;

        SpaceLargeClick(SpaceVerticalItemView_ itemView)
        {
            this.itemView = itemView;
        }

        @Override
        public void onClick(View view)
        {
            itemView.selectSpaceLarge();
        }
    }

    static class SpaceMediumClick
        implements View.OnClickListener
    {

        final SpaceVerticalItemView_ itemView;

        SpaceMediumClick(SpaceVerticalItemView_ itemView)
        {
            this.itemView = itemView;
        }

        @Override
        public void onClick(View view)
        {
            itemView.selectSpaceMedium();
        }
    }
}
