/*
 * Subclass of FileScanItemview that inflates its own layout and fills the @ViewById fields and the
 * click listener. Each constructor registers the view on its own notifier. onFinishInflate
 * inflates R.layout.aX once, guarded by initialized, and then notifies listeners, which runs
 * onViewChanged to look up the three views and hook up the click. The static build methods call
 * onFinishInflate themselves, because a view created in code does not get that callback from a
 * layout inflater. When the framework does call it after inflating from XML, the flag prevents a
 * second inflate.
 */
package cn.mivolix.xs.ui.sdfile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mivolix.xs.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FileScanItemview_
    extends FileScanItemview
    implements HasViews, OnViewChangedListener
{

    /**
     * Stays true after the first inflate, so repeated onFinishInflate calls do not add the
     * layout's children twice.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FileScanItemview_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public FileScanItemview_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FileScanItemview_(Context context) {
        super(context);
        init();
    }

    public static FileScanItemview build(Context context, AttributeSet attrs) {
        FileScanItemview_ instance = new FileScanItemview_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FileScanItemview build(Context context, AttributeSet attrs, int defStyle) {
        FileScanItemview_ instance = new FileScanItemview_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static FileScanItemview build(Context context) {
        FileScanItemview_ instance = new FileScanItemview_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            // Passing this as the root attaches the inflated children directly to this
            // LinearLayout.
            inflate(getContext(), R.layout.aX, this);
            // Fires onViewChanged once the children exist, so the lookups below can find them.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // The listener is registered on onViewChangedNotifier_ through a temporary swap, and the
        // previous notifier is restored right away.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null, and bind would then throw.
        countView = ((TextView) hasViews.findViewById(R.id.es));
        iconView = ((ImageView) hasViews.findViewById(R.id.aQ));
        titleView = ((TextView) hasViews.findViewById(R.id.eE));
        {
            // The click listener is attached only if this view is found.
            View view = hasViews.findViewById(R.id.bF);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FileScanItemview_.this.onItemClick();
                    }

                }
                );
            }
        }
    }

}
