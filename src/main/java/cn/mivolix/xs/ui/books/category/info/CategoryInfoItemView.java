/*
 * Row that shows one book. bind stores the book, starts loading its cover through the image
 * loader, and fills the name, status, author and category text. A click opens the detail screen
 * for the stored book.
 */
package cn.mivolix.xs.ui.books.category.info;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.ui.base.helper.ActivityHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * A {@link LinearLayout} that shows one book of a category.
 *
 */
@EViewGroup(R.layout.aR)
public class CategoryInfoItemView extends LinearLayout {

  public CategoryInfoItemView(Context context) {
    super(context);
  }

  public CategoryInfoItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @ViewById TextView nameView, titleView, authorView, statusView, categoryView;
  @ViewById ImageView coverView;
  @ViewById LinearLayout itemLayout;

  /**
   * Set by CategoryInfoAdapter right after the row is built, before the first bind; bind and
   * openDetail use them directly.
   */
  public CategoryInfoActivity activity;
  public ImageLoader imageLoader;
  public DisplayImageOptions displayOptions;

  /**
   * The book last bound; a recycled row therefore opens whichever book it currently shows.
   */
  Books book;

  void bind(Books book) {
    this.book = book;
    this.imageLoader.displayImage(this.book.img_url, coverView, displayOptions);
    nameView.setText(this.book.name);
    // A status of exactly 1 selects string cS; any other value selects cR.
    if (this.book.status == 1) {
      this.statusView.setText(activity.getString(R.string.cS));
    } else {
      this.statusView.setText(activity.getString(R.string.cR));
    }
    this.authorView.setText(this.book.author);
    this.categoryView.setText(this.book.category);
  }

  @Click void openDetail() {
    ActivityHelper.getInstance().openDetail(activity, book, 5);
  }
}
