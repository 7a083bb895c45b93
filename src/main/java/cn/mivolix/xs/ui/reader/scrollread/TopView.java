/*
 * Draws the chapter title at the top left, using the paint and page helper supplied by setup,
 * which must run before the first draw. setTitle stores the text and redraws, while setPageHelper
 * only swaps the helper.
 */
package cn.mivolix.xs.ui.reader.scrollread;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.mivolix.xs.base.BookPageHelper;

public class TopView extends View {
    Paint paint;
    BookPageHelper pageHelper;
    String title;


    public TopView(Context context) {
        super(context);

    }

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setup(BookPageHelper pageHelper, Paint paint) {
        this.pageHelper = pageHelper;
        this.paint = paint;

    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both x and y use the horizontal padding, so the baseline sits that same distance below
        // the top.
        canvas.drawText(this.title, pageHelper.getHorizontalPadding(), pageHelper.getHorizontalPadding(), paint);
    }

    public void setPageHelper(BookPageHelper pageHelper) {
        this.pageHelper = pageHelper;
    }
}
