/*
 * Shows one book source as a list row. bindSource fills three text views from a BookSource, using
 * format strings read from the owning activity. A tap on the row layout hands that source back to
 * the activity. The activity field must be set before bindSource or a click runs, because both use
 * it. The annotated views are filled in by the generated subclass after inflation.
 */
package cn.mivolix.xs.ui.reader.source;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.BookSource;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.aI)
public class BookSourceItemView extends LinearLayout {
    @ViewById(R.id.eT)
    TextView siteName;
    @ViewById(R.id.bF)
    LinearLayout itemLayout;
    @ViewById(R.id.eA)
    TextView lastChapterName;
    @ViewById(R.id.eh)
    TextView chapterCount;

    public BookSourceActivity activity;
    BookSource source;

    public BookSourceItemView(Context context) {
        super(context);
    }

    public BookSourceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null source leaves both the stored source and the shown texts from the previous binding
     * unchanged, so a reused row keeps its old content.
     */
    void bindSource(BookSource source) {
        if (source != null) {
            this.source = source;
            siteName.setText(String.format(activity.getString(R.string.cN), this.source.site));
            lastChapterName.setText(String.format(activity.getString(R.string.cF), this.source.last_chapter_name));
            chapterCount.setText(String.format(activity.getString(R.string.de), this.source.chapter_count));
        }
    }

    @Click(R.id.bF)
    void onItemClick() {
        activity.setSelectedSource(source);
    }

    public void disableClick() {
        itemLayout.setClickable(false);
    }
}
