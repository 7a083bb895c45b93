/*
 * Two inputs move the reveal offset: scrollBy for manual drags, and a Handler-driven runnable for
 * auto-scroll. Each redraw cuts a fresh bitmap of that height from the source. Either the
 * three-argument constructor or setup must supply the bitmap and preferences before any draw or
 * scroll, since onDraw, the runnable and startScroll read them. The auto-scroll speed lives in
 * ReaderPref_, and the listener hears when the offset passes the source height.
 */
package cn.mivolix.xs.ui.reader.CoverScrollread;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import cn.mivolix.xs.pref.ReaderPref_;

import com.lidroid.xutils.util.LogUtils;

/**
 * Shows the top part of a page bitmap down to the current offset, with a shadow
 * below it, and can grow that part automatically.
 */
public class CoverScrollreadView extends View {
    Bitmap source = null;
    Bitmap pageBitmap = null;
    /**
     * Milliseconds between auto-scroll steps.
     */
    int delay = 50;
    /**
     * Revealed height in pixels, starting at 5; createPage cuts exactly this many rows, so it has
     * to stay at least 1.
     */
    int offset = 5;
    /**
     * Pixels added per auto-scroll step; startScroll and getSpeed overwrite it from preferences.
     */
    int speed = 5;
    Paint paint = null;
    /**
     * Bound to the Looper of the thread that builds the view, so the runnable and its invalidate
     * calls run on that thread.
     */
    Handler handler = new Handler();
    GradientDrawable shadow;
    onNextPageLisener listener;
    ReaderPref_ prefs;
    /**
     * Each run adds speed to offset and reposts itself after delay. Example: source height 800,
     * offset 5, speed 5: step 159 reaches exactly 800, which is not past the height, so step 160
     * gives 805, clamps to 800, stops, notifies the listener and redraws once more.
     */
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            offset = offset + speed;
            if (offset > source.getHeight()) {
                offset = source.getHeight();
                stopScroll();
                if (listener != null) {
                    listener.onNextPage();
                }
                invalidate();
                return;
            }

            invalidate();
            handler.postDelayed(this, delay);
        }
    };

    public CoverScrollreadView(Context context, Bitmap source, ReaderPref_ prefs) {
        super(context);
        setup(source, prefs);
    }

    /**
     * The inflation constructor leaves paint, shadow, source and prefs null until setup is called.
     */
    public CoverScrollreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Bitmap source, ReaderPref_ prefs2) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // The gradient fades from transparent to translucent grey and back to fully transparent
        // grey, giving a soft edge.
        shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, 0xb0333333, 0x333333});
        shadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        this.source = source;
        this.prefs = prefs2;
    }

    @Override
    protected void onDraw(Canvas canvas1) {
        canvas1.drawBitmap(createPage(), new Matrix(), paint);
        // The shadow is a 10-pixel strip just below the revealed slice, so it moves with the
        // offset.
        shadow.setBounds(0, pageBitmap.getHeight(), pageBitmap.getWidth(), pageBitmap.getHeight() + 10);
        shadow.draw(canvas1);
        super.onDraw(canvas1);
    }

    public void setSource(Bitmap source) {
        this.source = source;
    }

    /**
     * After this, source must be replaced through setSource before the view draws again, because
     * createPage cuts from it.
     */
    public void recycleBitmaps() {
        if (pageBitmap != null) {
            pageBitmap.recycle();
        }
        if (source != null) {
            source.recycle();
        }
    }

    public Bitmap createPage() {
        Bitmap page = null;
        try {
            if (pageBitmap != null) {
                // The previous slice is recycled before a new one is cut, so only one slice is
                // held. On OutOfMemoryError the method frees what it holds, requests garbage
                // collection and retries by calling itself.
                pageBitmap.recycle();
                pageBitmap = null;
            }
            pageBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), offset);
            page = pageBitmap;
        } catch (OutOfMemoryError e) {
            if (pageBitmap != null) pageBitmap.recycle();
            System.gc();
            page = createPage();
        }

        return page;
    }

    /**
     * Moves the visible edge of the page back by the given distance.
     */
    public void scrollBy(float direction) {
        // Subtracting means a negative delta grows the revealed part. Example: offset 300 with
        // direction -40 gives 340. Direction 400 gives -100, which is raised to 1 because a bitmap
        // cannot have zero height.
        offset = (int) (offset - direction);
        // Past the bottom, the offset is pinned at the full height, and the listener fires on each
        // call that overshoots.
        if (offset > source.getHeight()) {
            offset = source.getHeight();
            if (listener != null) {
                listener.onNextPage();
            }
        } else if (offset <= 0) {
            offset = 1;
        }

        invalidate();
    }

    public void startScroll(boolean isNextPage) {
        if (isNextPage == true) {
            // When the offset starts at full height, a positive speed makes the first run
            // overshoot at once, stop the timer and fire onNextPage.
            offset = source.getHeight();
        }
        speed = prefs.getReadAutoSpeed().get();
        if (handler != null && scrollRunnable != null) {
            // The first step is posted without delay; later steps are spaced by delay.
            handler.post(scrollRunnable);
        }
        LogUtils.c("speed=" + speed);
    }

    public int getSpeed() {
        this.speed = prefs.getReadAutoSpeed().get();
        return this.speed;

    }

    /**
     * The value is also written to preferences, so a later startScroll or getSpeed reads it back.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
        prefs.getReadAutoSpeed().put(speed);
    }

    public void stopScroll() {
        // Removing the pending callback ends auto-scroll, since each step is scheduled only by the
        // one before it.
        if (handler != null && scrollRunnable != null) {
            handler.removeCallbacks(scrollRunnable);
        }
    }

    public void setOnNextPageListener(onNextPageLisener l) {
        listener = l;
    }

    public interface onNextPageLisener {
        void onNextPage();
    }
}
