/*
 * Declares a settings row LinearLayout whose titleView and itemContainer fields are bound from
 * R.layout.bE; the constructors only pass through to LinearLayout.
 */
package cn.mivolix.xs.ui.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.bE)
public class SettingItemView extends LinearLayout {

    /**
     * Null until the layout is inflated and bound.
     */
    @ViewById
    TextView titleView;

    @ViewById
    LinearLayout itemContainer;

    void init() {

    }

    public SettingItemView(Context context) {
        super(context);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Click
    void onItemClick() {

    }
}
