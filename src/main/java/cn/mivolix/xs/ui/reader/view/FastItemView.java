/*
 * Chapter jump panel. A seek bar spans chapter positions up to the book's last_sort, a label shows
 * the percentage and chapter name, and two buttons post previous and next chapter events. Dragging
 * only updates the labels and remembers the position; releasing the bar posts a ChapterChangeEvent
 * with that position. All navigation goes through the event bus instead of calling the activity.
 * setActivity must be called before refresh or any seek, because both read the activity's book and
 * chapter.
 */
package cn.mivolix.xs.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.otto.BusProvider;
import cn.mivolix.xs.otto.event.ChapterChangeEvent;
import cn.mivolix.xs.otto.event.NextChapterEvent;
import cn.mivolix.xs.otto.event.PreChapterEvent;
import cn.mivolix.xs.ui.reader.BookReaderActivity;

import java.text.DecimalFormat;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SeekBarProgressChange;
import org.androidannotations.annotations.SeekBarTouchStop;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.bt)
public class FastItemView extends LinearLayout {
    @ViewById(R.id.du) SeekBar progressBar;
    @ViewById(R.id.ej) TextView percentText;
    @ViewById(R.id.eg) TextView chapterNameText;

    private int selectedProgress;
    private BookReaderActivity readerActivity;

    public FastItemView(Context context) {
        super(context);
    }

    public FastItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setActivity(BookReaderActivity activity) {
        readerActivity = activity;
    }

    public void refresh() {
        // Nothing is refreshed while currentSort is 0 or less, so the bar and labels keep their
        // earlier state.
        if (readerActivity.currentSort > 0) {
            progressBar.setMax(readerActivity.books.last_sort);
            progressBar.setProgress(readerActivity.currentSort);
            // The percentage is the current position over last_sort. For example, position 25 of
            // 200 shows 12.50%.
            percentText.setText(formatPercent((double) readerActivity.currentSort / (double)readerActivity.books.last_sort));
            chapterNameText.setText(readerActivity.chapter.chapter_name);
        }
    }

    @Click(R.id.eK)
    void onPrevChapterClick() {
        BusProvider.getInstance().getBus().post(new PreChapterEvent());
    }

    @Click(R.id.eG)
    void onNextChapterClick() {
        BusProvider.getInstance().getBus().post(new NextChapterEvent());
    }

    @SeekBarProgressChange(R.id.du)
    void onSeekProgress(SeekBar seekBar, int progress) {
        // Progress 0 is skipped, so selectedProgress keeps its previous value and releasing at the
        // start posts that earlier position. The name label shows the activity's current chapter,
        // not the one under the thumb.
        if (progress > 0) {
            selectedProgress = progress;
            percentText.setText(formatPercent((double) progress / (double)readerActivity.books.last_sort));
            chapterNameText.setText(readerActivity.chapter.chapter_name);
        }
    }

    @SeekBarTouchStop(R.id.du)
    void onSeekStopped() {
        BusProvider.getInstance().getBus().post(new ChapterChangeEvent(selectedProgress));
    }

    public String formatPercent(double p) {
        // Keeps two fixed decimals after scaling to percent, so 0.125 becomes 12.50%.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(p * 100d) + "%";
    }
}
