/*
 * One chapter row: bind shows the chapter name, colored by whether it is the chapter being read,
 * and a tap opens the reader at that chapter and closes the host activity.
 */
package cn.mivolix.xs.ui.reader.mark_dir.dir;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.database.BookDirTable;
import cn.mivolix.xs.ui.reader.BookReaderActivity_;
import cn.mivolix.xs.ui.reader.mark_dir.Mark_DirActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.aD)
public class BookDirItemView extends LinearLayout {
    @ViewById
    TextView titleView;
    @ViewById
    TextView countView;
    @ViewById
    ImageView iconView;
    @ViewById
    LinearLayout clickArea;
    /**
     * Kept from the last bind, so a tap opens the chapter this row shows now, even after reuse.
     */
    BookDirTable table;
    public Mark_DirActivity activity;
    public ImageLoader imageLoader;
    public BookDirItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public BookDirItemView(Context context) {
        super(context);
    }
    /**
     * activity must be set before this call, since the color choice compares against its sort.
     */
    void bind(BookDirTable table) {
        this.table = table;
        titleView.setText(this.table.getChapter_name());
        // Highlight the chapter currently being read
        if (table.getSort() == activity.sort) {
            titleView.setTextColor(activity.getResources().getColor(R.color.ah));
        } else {

            titleView.setTextColor(activity.getResources().getColor(R.color.ak));

        }
    }
    @Click
    void openChapter() {
        // Starts the reader on page 1 of the chosen chapter of the same book, then finishes the
        // directory screen.
        BookReaderActivity_.intent(activity).setBooks(activity.books).setSort(table.getSort()).setFrom(8).setPage(1).start();
        activity.finish();
    }
}
