/*
 * Draws a small battery icon: a stroked body, a stroked cap on its left, and a filled level bar
 * whose width follows percent. One shared instance comes from getInstance. init must run before
 * draw because it sets the sizes, paints and rectangles. draw rebuilds only the level bar, from
 * the current percent.
 */
package cn.mivolix.xs.ui.reader.view.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import cn.mivolix.xs.helper.DensityHelper;

public class BatteryViewDrawNew {


    /**
     * Created on the first getInstance call and reused after that.
     */
    private static BatteryViewDrawNew instance = null;

    // 边框宽度
    private float strokeWidth = 2;

    private float padding = 1;

    // 画笔
    public Paint fillPaint;

    private Paint strokePaint;

    // 电池身体外框高度
    private float batteryHeight;

    // 电池身体外框宽度
    private float batteryWidth;

    // 电池头部高度
    private float capHeight;

    // 电池头部宽度
    private float capWidth;

    // 矩形高度
    private float innerHeight = batteryHeight - strokeWidth - padding * 2;

    // 身体内部矩形宽度，用于表示电池当前电量
    private float innerWidth = batteryWidth - strokeWidth - padding * 2;

    // 画电池身体框的矩形
    private RectF bodyRect;

    // 画电池头部的矩形
    private RectF capRect;

    // 画电池电量的矩形
    private RectF levelRect;

    public static BatteryViewDrawNew getInstance() {
        if (instance == null) {
            instance = new BatteryViewDrawNew();
        }

        return instance;
    }


    // 电池电量百分比
    public float percent = 10;

    private int offsetX;
    private int offsetY;

    public void init(int offsetX,int offsetY,Context context) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        batteryHeight = DensityHelper.dip2px(context, 10.0f);
        batteryWidth = DensityHelper.dip2px(context, 20.0f);
        capHeight = DensityHelper.dip2px(context, 5.0f);
        capWidth = DensityHelper.dip2px(context, 3f);

        // Recomputed here because the field initializers ran while batteryHeight and batteryWidth
        // were still 0.
        innerHeight = batteryHeight - strokeWidth - padding * 2;
        innerWidth = batteryWidth - strokeWidth - padding * 2;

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

        buildBodyRect();
        buildCapRect();
        buildLevelRect();
    }

    public void draw(Canvas canvas) {
        // Re-applies percent so that a value written straight into the public field is clamped and
        // the bar rebuilt before drawing.
        setPercent(percent);
        if (canvas != null) {
            try {
                canvas.drawRoundRect(bodyRect, 0, 0, strokePaint);
                canvas.drawRoundRect(capRect, 0, 0, strokePaint);
                canvas.drawRect(levelRect, fillPaint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void buildBodyRect() {
        // The cap sits to the left of the body, so the body starts capWidth to the right of
        // offsetX.
        float left = offsetX + capWidth;
        float top = offsetY;
        float right = left + batteryWidth;
        float bottom = top + batteryHeight;
        bodyRect = new RectF(left, top, right, bottom);
    }

    private void buildCapRect() {
        float left = offsetX;
        // Centres the cap vertically on the body. For example, height 10 and cap height 5 put the
        // cap's top at offsetY+2.5.
        float top = offsetY + (batteryHeight - capHeight) / 2;
        float right = left + capWidth;
        float bottom = top + capHeight;
        capRect = new RectF(left, top, right, bottom);
    }

    private void buildLevelRect() {
        // The right edge is fixed, so a lower percent moves the left edge right. For example,
        // batteryWidth 20 gives innerWidth 20-2-2 = 16, and percent 25 shifts the left edge by
        // 16*0.75 = 12.
        float left = offsetX + capWidth + strokeWidth / 2 + padding + innerWidth * ((100 - percent) / 100);
        float top = offsetY + padding;
        float right = offsetX + capWidth + batteryWidth - padding * 2;
        float bottom = offsetY + batteryHeight - padding * 2;
        levelRect = new RectF(left, top, right, bottom);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        // A negative percent is raised to 0 before the bar is rebuilt.
        if (this.percent < 0) {
            this.percent = 0;
        }
        buildLevelRect();
    }


}
