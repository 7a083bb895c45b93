/*
 * Feeds a sticky-header grid from a list of categories, each holding its own subcategories.
 * setCategories copies the categories and flattens all of their subcategories into one list in
 * category order. The grid counts and draws cells from that flat list and draws headers from the
 * category list. getCountForHeader tells the grid how many consecutive cells belong under each
 * header. Cells and headers are views built with the injected MainActivity as their context.
 */
package cn.mivolix.xs.ui.books.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.mivolix.xs.bean.Category;
import cn.mivolix.xs.bean.CategorySubCat;
import cn.mivolix.xs.ui.MainActivity;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class CategoryAdapter extends BaseAdapter implements
		StickyGridHeadersBaseAdapter  {
	
	public ArrayList<Category> categories = new ArrayList<>();

	public ArrayList<CategorySubCat> subCategories = new ArrayList<>();

	@Inject MainActivity mainActivity;
	
	@Inject public CategoryAdapter(Context context){
	}

    /**
     * Both lists are rebuilt in place, so callers must call notifyDataSetChanged afterwards. For
     * example, categories A with 3 subcategories and B with 2 give 5 cells: positions 0–2 fall
     * under header 0 and positions 3–4 under header 1.
     */
    public void setCategories(ArrayList<Category> items) {
		categories.clear();
		categories.addAll(items);

		subCategories.clear();
		for (Category category : categories) {
			subCategories.addAll(category.subcat);
		}
	}

	@Override
    public int getCount() {
        return subCategories.size();
    }
	@Override
    public Object getItem(int position) {
        return getSubCategory(position);
    }

    public CategorySubCat getSubCategory(int position) {
        return subCategories.get(position);
    }
	@Override
    public long getItemId(int position) {
        return position;
    }
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps its activity reference, so only a new cell needs it set before
        // bind.
        if (convertView == null) {
            convertView = CategoryItemView_.build(mainActivity);
            ((CategoryItemView) convertView).activity = mainActivity;
        }
        ((CategoryItemView) convertView)
                .bind(this.getSubCategory(position));
        return convertView;
    }

	@Override
	public int getCountForHeader(int header) {
		final Category category = categories.get(header);
		// This must equal the number of cells setCategories added for this category, or cells
		// drift under the wrong header.
		return category == null ? 0 : category.subcat.size();
	}

	@Override
	public int getNumHeaders() {
		return categories.size();
	}

	@Override
	public View getHeaderView(int header, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = CategoryHeaderView_.build(mainActivity);
		}
		final Category category = categories.get(header);
		if (category != null) {
			((CategoryHeaderView) convertView).setTitle(category.category);
		}
		return convertView;
	}
}
