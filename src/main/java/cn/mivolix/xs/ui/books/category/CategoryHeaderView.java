/*
 * Grid header view that shows a category title in a text view bound from its layout.
 */
package cn.mivolix.xs.ui.books.category;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.aP)
public class CategoryHeaderView extends LinearLayout{

    @ViewById TextView titleView;

    public CategoryHeaderView(Context context) {
        super(context);
    }

    public CategoryHeaderView(Context context, final AttributeSet attrs){
        super(context,attrs);
    }

    /**
     * titleView is assigned only after the layout is inflated, so setTitle needs an instance built
     * through build or by inflation.
     */
    public void setTitle(final String title){
        titleView.setText(title);
    }
}
