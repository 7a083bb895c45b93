/*
 * Row view subclass that inflates its own layout and wires up its children. Each constructor
 * registers the instance on its own notifier. onFinishInflate inflates the layout once and fires
 * that notifier, whose callback assigns the text views and container and attaches the tap and
 * long-press handlers. The create factories call onFinishInflate themselves because a view built
 * in code never receives that callback from layout inflation.
 */
package cn.mivolix.xs.ui.reader.mark_dir.mark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookMarkItemView_
    extends BookMarkItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the children twice when onFinishInflate is invoked both by create
     * and by the framework.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public BookMarkItemView_(Context context) {
        super(context);
        initNotifier();
    }

    public BookMarkItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotifier();
    }

    public BookMarkItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNotifier();
    }

    public static BookMarkItemView create(Context context) {
        BookMarkItemView_ instance_ = new BookMarkItemView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            // The layout is inflated with this view as its root, so its children are added
            // directly to this view.
            inflate(getContext(), R.layout.aF, this);
            viewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initNotifier() {
        // Registration goes to whichever notifier is current, so this one is swapped in briefly
        // and the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static BookMarkItemView create(Context context, AttributeSet attrs) {
        BookMarkItemView_ instance_ = new BookMarkItemView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static BookMarkItemView create(Context context, AttributeSet attrs, int defStyleAttr) {
        BookMarkItemView_ instance_ = new BookMarkItemView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleView = (TextView) hasViews.findViewById(R.id.cI);
        this.timeView = (TextView) hasViews.findViewById(R.id.cH);
        this.contentView = (TextView) hasViews.findViewById(R.id.cE);
        this.container = (RelativeLayout) hasViews.findViewById(R.id.ds);
        // Without a container the row gets no handlers and cannot be tapped or long-pressed.
        if (this.container != null) {
            this.container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    openMark();
                }
            });
            this.container.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    confirmDelete();
                    // Returning true consumes the long press, so the tap handler does not also
                    // fire and open the mark.
                    return true;
                }
            });
        }
    }

}
