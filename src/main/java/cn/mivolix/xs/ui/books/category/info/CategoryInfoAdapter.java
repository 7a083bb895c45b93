/*
 * Backs the category list with an in-memory list of books. The activity fills it directly through
 * the public books field and then calls notifyDataSetChanged. getView reuses a recycled row when
 * one is passed in. Otherwise it builds a new row and hands it the injected activity, image loader
 * and display options before binding the book at that position.
 */
package cn.mivolix.xs.ui.books.category.info;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.mivolix.xs.bean.Books;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Adapter used for displaying a list of {@link Books}.
 *
 */
public class CategoryInfoAdapter extends BaseAdapter {
  @Inject CategoryInfoActivity activity;
  @Inject ImageLoader imageLoader;
  @Inject DisplayImageOptions displayOptions;

  public ArrayList<Books> books = new ArrayList<Books>();

  @Inject public CategoryInfoAdapter(Context context) {
  }

  @Override public int getCount() {
    return books.size();
  }

  public Books getBook(int position) {
    return books.get(position);
  }

  @Override public Object getItem(int i) {
    return getBook(i);
  }

  /**
   * The id is the position itself, so the same book gets a different id if items before it change.
   */
  @Override public long getItemId(int i) {
    return i;
  }

  @Override public View getView(int position, View view, ViewGroup viewGroup) {
    final CategoryInfoItemView CategoryInfoItemView;
    // Dependencies are set only on newly built rows; a recycled row keeps the ones it already has,
    // so it just rebinds.
    if (view == null) {
      view = CategoryInfoItemView_.build(activity);
      CategoryInfoItemView = (CategoryInfoItemView) view;
      CategoryInfoItemView.activity = activity;
      CategoryInfoItemView.imageLoader = imageLoader;
      CategoryInfoItemView.displayOptions = displayOptions;
    } else {
      CategoryInfoItemView = (CategoryInfoItemView) view;
    }
    CategoryInfoItemView.bind(getBook(position));
    return view;
  }
}
