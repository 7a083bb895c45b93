/*
 * Row view for one search result, inflated from its layout by AndroidAnnotations.
 * SearchResultAdapter sets the activity, loader and options before the first bind. bind fills the
 * cover, name, status, author and category from a Books entry and keeps that entry, so a click on
 * the openBook view opens that book's detail page.
 */
package cn.mivolix.xs.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.ui.MainActivity;
import cn.mivolix.xs.ui.base.helper.ActivityHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.bB)
public class SearchResultItemView extends LinearLayout {

    public SearchResultItemView(Context context) {
        super(context);
    }

    public SearchResultItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById
    TextView nameView;

    @ViewById
    TextView subtitleView;

    @ViewById
    TextView authorView;

    @ViewById
    TextView statusView;

    @ViewById
    TextView categoryView;

    @ViewById
    ImageView coverView;

    @ViewById
    LinearLayout rootLayout;

    /**
     * Set by SearchResultAdapter, not injected; bind and openBook need them to be set.
     */
    public MainActivity activity;

    public ImageLoader imageLoader;

    public DisplayImageOptions displayOptions;

    /**
     * The book set by the latest bind and read by openBook.
     */
    Books book;

    void bind(Books b) {
        this.book = b;
        // The image loader fills the cover; on a recycled row it replaces the previous book's
        // cover.
        imageLoader.displayImage(book.img_url, coverView,
                displayOptions);
        nameView.setText(book.name);
        // Status 1 selects one label, and any other value selects the other.
        if (book.status == 1) {
            statusView.setText(activity.getString(R.string.cS));
        } else {
            statusView.setText(activity.getString(R.string.cR));
        }
        authorView.setText(book.author);
        categoryView.setText(book.category);
    }

    /**
     * With no id given, AndroidAnnotations binds this to the view whose id matches the method
     * name.
     */
    @Click
    void openBook() {
        // Always passes the search-button tag, however the search was started.
        ActivityHelper.getInstance().openDetail(activity, book, SearchFragment.Q_SEARCH_BUTTON);
    }
}
