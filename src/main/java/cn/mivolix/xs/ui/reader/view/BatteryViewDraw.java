/*
 * Draws a small horizontal battery icon straight onto a canvas: a rounded outline body, a smaller
 * cap on its left, and a filled bar whose width follows the charge level. One shared instance is
 * used. setup must run before draw, because it computes the pixel sizes, creates the paints and
 * builds the three rectangles. draw rebuilds the level bar from level each time, so a change to
 * the public level field shows on the next draw.
 */
package cn.mivolix.xs.ui.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import cn.mivolix.xs.helper.DensityHelper;

public class BatteryViewDraw {
    private static BatteryViewDraw instance;
    private Paint strokePaint;//body, cap
    public Paint fillPaint;//level
    private float strokeWidth = 2, padding = 1;
    /**
     * When the rectangles are built, batteryWidth is used as the vertical size and batteryHeight
     * as the horizontal length.
     */
    private float batteryWidth, batteryHeight, capLength, terminalWidth; //dimensions
    /**
     * innerHeight comes from batteryWidth and innerWidth from batteryHeight, matching that
     * orientation. setup recomputes both once the dimensions are known.
     */
    private float innerHeight = batteryWidth - strokeWidth - padding * 2, innerWidth = batteryHeight - strokeWidth - padding * 2;
    //parts
    private RectF bodyRect, capRect, levelRect;
    //level
    public float level = 10;
    //position
    private int offsetX, offsetY, viewHeight;

    public static BatteryViewDraw getInstance() {
        if (instance == null) {
            instance = new BatteryViewDraw();
        }
        return instance;
    }

    public void setup(int ofx, int ofy, int height, Context context) {
        offsetX = ofx;
        offsetY = ofy;
        viewHeight = height;
        batteryWidth = DensityHelper.dip2px(context, 10.0f);
        batteryHeight = DensityHelper.dip2px(context, 20.0f);
        capLength = DensityHelper.dip2px(context, 5.0f);
        terminalWidth = DensityHelper.dip2px(context, 3.0f);

        innerHeight = batteryWidth - strokeWidth - padding * 2;
        innerWidth = batteryHeight - strokeWidth - padding * 2;
        strokePaint = new Paint();
        strokePaint.setColor(Color.GRAY);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        fillPaint = new Paint();
        fillPaint.setColor(Color.GRAY);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(strokeWidth);

        buildBody();
        buildCap();
        buildLevel();
    }

    public void draw(Canvas canvas) {
        setLevel(level);

        if (canvas != null) {
        try {
            canvas.drawRoundRect(bodyRect, 2, 2, strokePaint);
            canvas.drawRoundRect(capRect, 2, 2, strokePaint);
            canvas.drawRect(levelRect, fillPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        }
    }

    private void buildBody() {
        float l = offsetX + terminalWidth;
        // Positions are measured up from the bottom of the view, so the body's bottom edge sits
        // offsetY above viewHeight.
        float t = viewHeight - offsetY - batteryWidth;
        float r = l + batteryHeight;
        float b = t + batteryWidth;
        bodyRect = new RectF(l, t, r, b);
    }

    private void buildCap() {
        float l = offsetX;
        // The cap is centred vertically on the body. For example, with a body 10 px tall and a cap
        // length of 5 px, the cap is inset (10 - 5) / 2 = 2.5 px at top and bottom.
        float t = viewHeight - offsetY - batteryWidth + (batteryWidth - capLength) / 2f;
        float r = l + terminalWidth;
        float b = viewHeight - offsetY - (batteryWidth - capLength) / 2f;
        capRect = new RectF(l, t, r, b);
    }

    private void buildLevel() {
        // The left edge moves right as the level falls, so the bar shrinks toward the right end.
        // At level 100 the bar starts just inside the outline. With the default stroke 2 and
        // padding 1, level 0 puts the left edge exactly on the right edge, giving zero width.
        float l = offsetX + terminalWidth + strokeWidth / 2 + padding + innerWidth * ((100f - level) / 100f);
        float t = viewHeight - offsetY - innerHeight - strokeWidth / 2 - padding;
        float r = offsetX + terminalWidth + batteryHeight - padding * 2f;
        float b = viewHeight - offsetY - strokeWidth / 2 - padding;
        levelRect = new RectF(l, t, r, b);
    }

    /**
     * Only negative values are clamped, to 0. The level rectangle is rebuilt at once, so the next
     * draw uses it.
     */
    public void setLevel(float lev) {
        level = lev;
        if (level < 0) {
            level = 0;
        }
        buildLevel();
    }
}
