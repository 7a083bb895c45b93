/*
 * Grid cell that shows one subcategory's name and, on a tap, logs an analytics event and opens the
 * category detail screen for it. bind stores the subcategory and sets its title. The click handler
 * reads that stored subcategory and the activity that the adapter assigns.
 */
package cn.mivolix.xs.ui.books.category;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.CategorySubCat;
import cn.mivolix.xs.ui.MainActivity;
import cn.mivolix.xs.ui.books.category.info.CategoryInfoActivity_;

import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.aO)
public class CategoryItemView extends LinearLayout {
    
    @ViewById TextView titleView;

    @ViewById LinearLayout containerView;

    CategorySubCat subCategory;

    /**
     * Public so that the adapter can set it on each new cell; it is used as the context for
     * analytics and for the launch intent.
     */
    public MainActivity activity;

    public CategoryItemView(Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryItemView(Context context) {
        super(context);
    }

    /**
     * The subcategory is kept here because the click handler reads it later.
     */
    void bind(CategorySubCat subCategory){
        this.subCategory = subCategory;
        titleView.setText(subCategory.category);
    }

    @Click
    void onItemClick(){
        // Nothing happens for a cell that has not been bound yet or whose name is empty.
        if (subCategory != null && !TextUtils.isEmpty(subCategory.category)){
            MobclickAgent.onEvent(activity,"FENLEI_SHUCHENG",  "分类_书城_" + subCategory.category);
            // The cid is always 0 here, so the detail screen is identified by name and url only.
            CategoryInfoActivity_.intent(activity).cid(0).categoryName(subCategory.category).url(subCategory.url).start();
        }
    }
}
