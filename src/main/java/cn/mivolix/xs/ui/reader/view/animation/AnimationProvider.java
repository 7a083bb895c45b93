/*
 * Base class for page-turn animations. Subclasses handle touch down, move, scroll and up, draw
 * frames and abort. They share the current and next page bitmaps taken from the BitmapManager, a
 * touch point, an anti-aliased paint and the page size from BookPageHelper. The PageView, callback
 * and Scroller come through setters after construction and stay null until set.
 */
package cn.mivolix.xs.ui.reader.view.animation;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.widget.Scroller;

import cn.mivolix.xs.base.BookPageHelper;
import cn.mivolix.xs.ui.reader.view.PageView;

/**
 * 制造书籍翻页效果动画
 */
public abstract class AnimationProvider
{
    /**
     * 仿真翻页
     */
    public static final int MODE_SIMULATION = 1;
    /**
     * 覆盖
     */
    public static final int MODE_COVER = 2;
    /**
     * 滑动
     */
    public static final int MODE_SLIDE = 3;
    /**
     * 上下滑动
     */
    public static final int MODE_SCROLL = 4;
    /**
     * 视图
     */
    protected PageView pageView;
    /**
     * 位图管理
     */
    protected BitmapManager bitmapManager = null;
    /**
     * 触点
     */
    protected PointF touchPoint = null;
    /**
     * 画笔
     */
    protected Paint paint = null;
    /**
     * 屏幕宽高
     */
    protected int screenHeight = 800, screenWidth = 480;

    // 为真时才识别点击翻页
    protected boolean enabled = true;
    /**
     * Null until setCallBack is called.
     */
    protected PageView.CallBack callBack = null;

    //记录滚动条滚动多少
    protected Scroller scroller;

    //当前位图和接下来的位图
    protected Bitmap currentPageBitmap = null, nextPageBitmap = null;

    protected BookPageHelper pageHelper;

    //动画模式
    public int animationMode;

    public AnimationProvider(BitmapManager bitmapManager,BookPageHelper pageHelper)
    {
        this.bitmapManager = bitmapManager;
        this.pageHelper = pageHelper;
        touchPoint = new PointF();
        // The two bitmaps are fetched once here. getBitmap creates each one on first request at
        // the manager's size.
        currentPageBitmap = bitmapManager.getBitmap(BitmapManager.INDEX_CURRENT);
        nextPageBitmap = bitmapManager.getBitmap(BitmapManager.INDEX_NEXT);

        // The page size from the helper replaces the 480x800 defaults. setScreenSize can change it
        // again later.
        screenWidth = pageHelper.pageWidth;
        screenHeight = pageHelper.pageHeight;

        paint = new Paint();
        paint.setAntiAlias(true);
    }


    /**
     * 是否是下一页的方向
     */
    protected boolean isNextTap(MotionEvent event) {
        // A next-page tap means the finger moved less than 5 px from touchPoint and touched down
        // in the right third. For example, width 480 gives 480*2/3 = 320 in integer math, so
        // touching down at x=400 and lifting at 402 counts. touchPoint must hold the down
        // position, through setTouchPoint.
        boolean b = Math.abs(touchPoint.x- event.getX()) < 5 && touchPoint.x > screenWidth * 2 / 3 && enabled;
        return b ;
    }

    /**
     * 是否是上一页的方向
     */
    protected boolean isPrevTap(MotionEvent event) {
        // The same small-movement test, but for the left third. For example, width 480 gives a
        // threshold of 160, so touching down at x=100 counts.
        boolean b = Math.abs(touchPoint.x- event.getX()) < 5 && enabled && touchPoint.x < screenWidth * 1 / 3;
        return b ;
    }

    public abstract void startAnimation();

    public abstract void drawFrame(android.graphics.Canvas canvas,boolean ispre);

    public abstract void onTouchDown(float x,float y);

    public abstract boolean onTouchMove(MotionEvent event);

    public abstract boolean onScroll(MotionEvent from, float distance);

    public abstract boolean onTouchUp(MotionEvent event);

    public abstract void abortAnimation();

    public void setCallBack(PageView.CallBack callBack) {
        this.callBack = callBack;
    }

    public void setPageView(PageView view) {
        this.pageView = view;
    }
    public void setScroller(Scroller scroller)
    {
        this.scroller = scroller;
    }

    public void setTouchPoint(float x,float y) {
        touchPoint.x = x;
        touchPoint.y = y;
    }

    public void setScreenSize(int screenWidth,int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

}
