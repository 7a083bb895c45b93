/*
 * Renders one page of text rows onto a full view, using the layout metrics and body text paint of
 * the page helper. init must run before drawing, because it stores the rows, the title and the
 * helper and builds the two title paints. When the page index is 1, a title block is drawn first
 * and the rows start lower down. Each row then sits one line height below the one before it. mode
 * is only stored and read back here.
 */
package cn.mivolix.xs.ui.reader.scrollread;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.mivolix.xs.R;
import cn.mivolix.xs.base.BookPageHelper;
import cn.mivolix.xs.helper.DensityHelper;

import java.util.Vector;

public class CenterView extends View {


    BookPageHelper pageHelper;
    private String title;

    Vector<String> contents;


    private Paint outlinePaint;
    private TextPaint textPaint;

    int width;
    int height;


    public int mode;

    public CenterView(Context context) {
        super(context);
    }

    public CenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void init(int screenWidth, int screenHeight, BookPageHelper pageHelper, Vector<String> contents, String title) {
        this.height = screenHeight;
        this.width = screenWidth;
        this.contents = contents;
        this.pageHelper = pageHelper;
        this.title = title;

        outlinePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setDither(true);
        outlinePaint.setColor(getResources().getColor(R.color.chapter_title_initial));
        // The first letter of the title is drawn at 36 scaled-density units, and the rest of the
        // title at 20 with textPaint.
        outlinePaint.setTextSize(pageHelper.scaledDensity * 36);

        textPaint = new TextPaint();
        textPaint.setTextSize(pageHelper.scaledDensity * 20);


    }


    private void drawContent(Canvas canvas) {

        // top is the running text baseline. With a line height of 40 on page 1, the title baseline
        // is at 120 and the first row at 200. On any other page the first row is at 40.
        int top = 0;
        if (pageHelper.getPageIndex() == 1) {
            //drawTitle
            top = top + pageHelper.getLineHeight() * 3;
            drawTitle(title, canvas, pageHelper.getHorizontalPadding(), top);
            top = top + pageHelper.getLineHeight();
        }
        if (contents != null && contents.size() > 0) {
            for (String rowStr : contents) {
                top += pageHelper.getLineHeight();

                // The rows use the helper's own textPaint, not the paints built in init.
                canvas.drawText(rowStr, pageHelper.getHorizontalPadding(), top, pageHelper.textPaint);
            }
        }
    }


    public void drawTitle(String text, Canvas canvas, int x, int y) {
        if (!TextUtils.isEmpty(text)) {
            // Only the first character goes through the outline paint. A null or empty title draws
            // nothing, not even the underline.
            String drawText = text.substring(0, 1);

            // first character drawn four times, offset by one pixel, as an outline
            canvas.drawText(drawText, x + 1, y, outlinePaint);
            canvas.drawText(drawText, x, y - 1, outlinePaint);
            canvas.drawText(drawText, x, y + 1, outlinePaint);
            canvas.drawText(drawText, x - 1, y, outlinePaint);

            // The measured width of the large first character places the rest of the title
            // directly after it.
            float w = outlinePaint.measureText(drawText);


            if (text.length() > 1)
                canvas.drawText(text.substring(1, text.length()), x + w, y, textPaint);
            //画一条下划线

            canvas.drawLine(pageHelper.getHorizontalPadding(), y + DensityHelper.dip2px(getContext(), 5), width - pageHelper.getHorizontalPadding(), y + DensityHelper.dip2px(getContext(), 5), textPaint);
        }
    }

    /**
     * CLEAR mode erases every pixel of the given canvas to transparent. The invalidate call then
     * schedules a fresh onDraw.
     */
    public void clearCanvas(Canvas canvas) {
        Paint p = new Paint();
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(p);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
