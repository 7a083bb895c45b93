/*
 * Row view for one query tip: a LinearLayout whose queryText label is filled by setQueryText.
 */
package cn.mivolix.xs.ui.search.tip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.bC)
public class QueryTipItemView extends LinearLayout {

    /**
     * Null until R.layout.bC is inflated and bound, so setQueryText needs a bound row.
     */
    @ViewById
    TextView queryText;

    public QueryTipItemView(Context context) {
        super(context);
    }

    public QueryTipItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setQueryText(String tip) {
        queryText.setText(tip);
    }
}
