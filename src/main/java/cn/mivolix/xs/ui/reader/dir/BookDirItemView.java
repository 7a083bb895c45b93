/*
 * Shows one chapter row in a book's table of contents. bind sets the chapter title and gives it a
 * different color when the chapter's sort value matches the activity's current sort. A click on
 * the row opens the reader at that chapter's first page and then finishes the directory activity.
 * The activity field must be set before bind or a click, because both read from it.
 */
package cn.mivolix.xs.ui.reader.dir;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.database.BookDirTable;
import cn.mivolix.xs.ui.reader.BookReaderActivity_;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.aD)
public class BookDirItemView extends LinearLayout {
    @ViewById
    TextView chapterName;

    @ViewById
    TextView subtitle;

    @ViewById
    ImageView icon;

    @ViewById
    LinearLayout container;

    public BookDirActivity activity;

    public ImageLoader imageLoader;

    BookDirTable chapter;

    public BookDirItemView(Context context) {
        super(context);
    }

    public BookDirItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the chapter so openChapter can read its sort later; activity must already be non-null
     * here, since its sort and resources are read.
     */
    void bind(BookDirTable chapter) {
        this.chapter = chapter;

        chapterName.setText(this.chapter.getChapter_name());

        // highlight the chapter currently being read
        if (chapter.getSort() == activity.sort) {
            chapterName.setTextColor(activity.getResources().getColor(R.color.ah));
        } else {
            chapterName.setTextColor(activity.getResources().getColor(R.color.ak));
        }
    }

    @Click
    void openChapter() {
        // Starts the reader with the activity's books and this chapter's sort at page 1, then
        // finishes the directory activity once the reader has been started.
        BookReaderActivity_.intent(activity).setBooks(activity.books).setSort(chapter.getSort())
                .setPage(1).setFrom(8).start();
        activity.finish();
    }
}
