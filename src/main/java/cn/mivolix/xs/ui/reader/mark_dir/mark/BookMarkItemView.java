/*
 * One bookmark row. bind fills the title, content and time views from a bookmark entry and keeps
 * the entry and DAO for the click handlers. A tap closes the bookmark activity and opens the
 * reader at the mark's sort and page. A long press asks for confirmation, deletes the entry and
 * makes the activity's bookmark fragment reload.
 */
package cn.mivolix.xs.ui.reader.mark_dir.mark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.database.BooksMarkTable;
import cn.mivolix.xs.database.BooksMarkTableDao;
import cn.mivolix.xs.ui.reader.BookReaderActivity_;
import cn.mivolix.xs.ui.reader.mark_dir.Mark_DirActivity;

import java.text.SimpleDateFormat;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.aF)
public class BookMarkItemView extends RelativeLayout{

    /**
     * Must be set before any click, since both handlers dereference it; the adapter assigns it
     * when it creates a row.
     */
    public Mark_DirActivity activity;

    BooksMarkTable mark;
    BooksMarkTableDao marksDao;

    @ViewById
    TextView titleView, timeView, contentView;
    @ViewById
    RelativeLayout container;

    public BookMarkItemView(Context context) {
        super(context);
    }

    public BookMarkItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookMarkItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    void bind(final BooksMarkTable mark, BooksMarkTableDao marksDao){
        this.mark = mark;
        this.marksDao = marksDao;
        // The title joins the sort name and the page: the sort name, then three spaces, then 第12页
        // for page 12.
        this.titleView.setText(mark.getMark_sort_name() + "   第" + mark.getMark_page() + "页");
        this.contentView.setText(mark.getMark_content());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");

        this.timeView.setText(format.format(mark.getTime()));

    }

    @Click
    void openMark(){
        activity.finish();

        BookReaderActivity_.intent(activity)
                .setBooks(activity.books)
                .setSort(mark.getMark_sort())
                .setPage(mark.getMark_page())
                .setFrom(8)
                .start();

    }

    @LongClick(R.id.ds)
    void confirmDelete(){
        final CustomDialog dialog = new CustomDialog(activity, R.style.bU, R.layout.z);

        // The dialog's views are found in its onCreate, which runs on the first show, so show must
        // come before setting the message and listeners.
        dialog.show();

        dialog.setMessage("是否删除书签");

        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mark and marksDao are both null until bind has run.
                if(mark !=null && marksDao != null){
                    marksDao.delete(mark);
                    activity.markFragment.reloadMarks();
                }
                dialog.dismiss();
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }
}
