/*
 * Draws a status strip with a battery icon and percentage at the left, the current clock time at
 * the right, and the page position with chapters remaining in the centre, all on one baseline at
 * the helper's vertical padding. setData must run before the first draw, because onDraw reads the
 * paint, width and helper that it stores, and it also requests a redraw. setPageHelper swaps the
 * helper without redrawing.
 */
package cn.mivolix.xs.ui.reader.scrollread;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.mivolix.xs.base.BookPageHelper;
import cn.mivolix.xs.helper.DensityHelper;
import cn.mivolix.xs.ui.reader.view.BatteryViewDraw;
import cn.mivolix.xs.ui.reader.view.animation.BatteryViewDrawNew;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BottomView extends View {
    Paint paint;
    BookPageHelper pageHelper;
    int width;
    int height;
    SimpleDateFormat timeFormat;


    public BottomView(Context context) {
        super(context);

    }

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setData(int screenWidth, int screenHeight, BookPageHelper pageHelper, Paint paint) {
        this.height = screenHeight;
        this.width = screenWidth;
        this.pageHelper = pageHelper;
        this.paint = paint;
        invalidate();
    }

    public void setPageHelper(BookPageHelper pageHelper) {
        this.pageHelper = pageHelper;
    }

    void drawBattery(Canvas canvas) {
        BatteryViewDrawNew.getInstance().draw(canvas);
        // The level is divided by 100.0, multiplied by 100 and truncated, so a level of 57 prints
        // "57%". The text starts 25 dp right of the horizontal padding, where the battery icon is
        // placed.
        canvas.drawText((int) (BatteryViewDraw.getInstance().level / 100.0 * 100) + "%", pageHelper.getHorizontalPadding() + DensityHelper.dip2px(getContext(), 25), pageHelper.getVerticalPadding(), paint);
    }

    void drawTime(Canvas canvas) {
        // The formatter is created on the first draw and reused after that. It gives 24-hour text
        // such as "09:05" in the default time zone.
        if (timeFormat == null)
            timeFormat = new SimpleDateFormat("HH:mm");
        String dateStr = timeFormat.format(new Date());
        float timeW = paint.measureText(dateStr);
        // The time is right-aligned: x is the width minus the padding minus the text width, so the
        // text ends exactly at the right padding.
        canvas.drawText(dateStr, width - pageHelper.getHorizontalPadding() - timeW, pageHelper.getVerticalPadding(), paint);
    }

    void drawPageInfo(Canvas canvas) {
        // For example, page 3 of 12 at chapter index 4 of 10 gives "3/12(剩6章)". The remaining
        // count is the chapter count minus the chapter index.
        String pageInfo = pageHelper.getPageIndex() + "/" + pageHelper.getPageCount() +"(剩"+(pageHelper.getChapterCount()-pageHelper.getChapterIndex())+"章)";

        float w = paint.measureText(pageInfo);
        canvas.drawText(pageInfo, (width - w) / 2, pageHelper.getVerticalPadding(), paint);
    }

    void setPage(int page) {
        // Only the shared helper changes here, so the caller has to invalidate to see the new
        // number.
        pageHelper.setPageIndex(page);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBattery(canvas);
        drawTime(canvas);
        drawPageInfo(canvas);
    }

}
