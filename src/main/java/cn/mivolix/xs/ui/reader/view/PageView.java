/*
 * Renders a reader page into off-screen bitmaps and hands frame drawing and touch-driven page
 * turns to a swappable animation provider. init must run first: it creates the scroller, the
 * BitmapManager sized from the helper's page size, canvases over its two bitmaps and the paints,
 * sets up the battery drawer and draws the first page. drawPage paints the background, chapter
 * label, optional enlarged title, body lines and a footer (battery, time, page count) onto a
 * canvas. onDraw then asks the provider for a frame and tells it whether a front redraw is
 * pending. Touches that start in the middle third toggle the menu, side touches drive the
 * provider, and computeScroll feeds scroller positions to it while the scroller runs.
 */
package cn.mivolix.xs.ui.reader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import cn.mivolix.xs.R;
import cn.mivolix.xs.base.BookPageHelper;
import cn.mivolix.xs.base.ToastUtil;
import cn.mivolix.xs.helper.DensityHelper;
import cn.mivolix.xs.log.DebugLog;
import cn.mivolix.xs.ui.reader.view.animation.AnimationProvider;
import cn.mivolix.xs.ui.reader.view.animation.BitmapManager;
import cn.mivolix.xs.ui.reader.view.animation.CurlAnimationProvider;
import cn.mivolix.xs.ui.reader.view.animation.NonAnimationProvider;
import cn.mivolix.xs.ui.reader.view.animation.ShiftAnimationProvider;
import cn.mivolix.xs.ui.reader.view.animation.SlideAnimationProvider;

import com.lidroid.xutils.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class PageView extends View
{

    private static final String TAG = "PagerView";
    private Bitmap background = null;
    /**
     * The value 1 makes drawPage draw the enlarged chapter title above the body lines.
     */
    public int currentPageIndex;
    private boolean drawing;
    private Paint labelPaint;
    public int theme;
    /**
     * Set by redrawFront and cleared by the next onDraw, so only one frame is drawn with the
     * refresh flag true.
     */
    public boolean refreshPending;
    /**
     * One string per body line, drawn one line height apart; null or empty draws no body text.
     */
    public Vector<String> pageLines;
    private int viewWidth;
    private int viewHeight;
    private Paint bitmapPaint;
    private BitmapManager bitmapManager;
    private int backgroundColor;//画布颜色
    public static final int THEME_IMAGE = 0;
    public static final int THEME_1 = 1;
    public static final int THEME_2 = 2;
    public static final int THEME_3 = 3;
    public static final int THEME_4 = 4;
    public static final int THEME_5 = 5;
    public static final int THEME_6 = 6;
    public static final int THEME_11 = 11;
    /**
     * Recorded only on an ACTION_DOWN that is let through, and compared against later MOVE events
     * by canTurnForward and canTurnBackward.
     */
    private float downX;
    private float downY;
    private String chapterTitle;
    SimpleDateFormat timeFormat;
    private Canvas backCanvas;
    private Canvas frontCanvas;
    private BookPageHelper pageHelper;
    private int lastFlag;
    private int maxFlingVelocity;
    private Scroller scroller;
    private AnimationProvider animationProvider;
    private CallBack callBack;
    private int lastTouchFlag;
    private VelocityTracker velocityTracker;
    private long lastTime;
    /**
     * 1 no animation, 2 shift, 3 slide, 4 curl; any other value falls back to shift.
     */
    public int animationMode;
    private TextPaint textPaint;
    private Paint overlayPaint;
    private Context context;

    public void setChapterTitle(String title)
    {
        this.chapterTitle = title;
    }

    public void setPageLines(Vector<String> text)
    {
        DebugLog.d("PagerView", "refreshPageLines");
        pageLines = text;
    }

    public PageView(Context context)
    {
        super(context);
    }

    public PageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

    }

    /**
     * Needs a pageHelper that already has a page width and height. Any exception is printed and
     * the remaining steps are skipped, so the fields set after the failing step stay unset.
     */
    public void init(Context context,BookPageHelper pageHelper)
    {
        this.context = context;
        this.pageHelper=pageHelper;
        setDrawingCacheEnabled(true);
        try
        {
            // setLayerType exists only from API 11, hence the version check.
            if (Build.VERSION.SDK_INT >= 11)
            {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            maxFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
            scroller = new Scroller(getContext());
            bitmapManager = new BitmapManager(pageHelper.pageWidth, pageHelper.pageHeight);
            Bitmap back = bitmapManager.getBitmap(0);
            Bitmap front = bitmapManager.getBitmap(1);
            // frontCanvas draws into bitmap index 0 and backCanvas into index 1 of the manager,
            // which is also handed to every animation provider.
            frontCanvas = new Canvas(back);
            backCanvas = new Canvas(front);
            viewWidth = pageHelper.pageWidth;
            viewHeight = pageHelper.pageHeight;
            //反走样 ，对绘制的文本平滑
            bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            bitmapPaint.setStyle(Paint.Style.FILL);
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setDither(true);
            labelPaint = new Paint(Paint.FILTER_BITMAP_FLAG);//标签字体画笔
            labelPaint.setStyle(Paint.Style.FILL);
            labelPaint.setAntiAlias(true);
            labelPaint.setDither(true);
            labelPaint.setColor(getResources().getColor(R.color.ay));
            // Multiplying by scaledDensity turns the sizes into pixels: with scaledDensity 3,
            // labels are 36 px and the title remainder is 60 px.
            labelPaint.setTextSize(12 * pageHelper.scaledDensity);
            textPaint = new TextPaint();
            textPaint.setTextSize(20 * pageHelper.scaledDensity);
            backgroundColor = this.context.getResources().getColor(R.color.ax);
            // Must run before drawPage, which calls drawBattery.
            BatteryViewDraw.getInstance().setup(pageHelper.getHorizontalPadding(),pageHelper.getVerticalPadding(),viewHeight,this.context);
            // No theme has been set yet, so theme is 0 and background is null; drawBackground
            // therefore fills with the colour loaded above.
            drawPage(frontCanvas);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setPageHelper(BookPageHelper pageHelper)
    {
        this.pageHelper = pageHelper;
    }


    public BitmapManager getBitmapManager()
    {
        return bitmapManager;
    }

    public void setCurrentPageIndex(int currentPageIndex)
    {
        this.currentPageIndex = currentPageIndex;
    }

    public void redrawFront()
    {
        refreshPending = true;
        drawPage(frontCanvas);
    }

    public void redrawBack()
    {
        drawPage(backCanvas);
    }

    public void gotoCurrentPage()
    {
        pageHelper.setPageIndex(currentPageIndex);
        redrawFront();
    }

    /**
     * Sets the page background and one text colour shared by five paints, but draws nothing; call
     * redrawFront to see the change. viewWidth and viewHeight come from init, so init must run
     * first, because a zero size makes createScaledBitmap throw.
     */
    public void setTheme(int theme)
    {
        this.theme = theme;
        switch (theme)
        {
            case THEME_IMAGE:
                try
                {
                    background = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.fD)).getBitmap(), viewWidth, viewHeight, true);
                    int color = this.getResources().getColor(R.color.aE);
                    pageHelper.textPaint.setColor(color);
                    labelPaint.setColor(color);
                    textPaint.setColor(color);
                    pageHelper.titlePaint.setColor(color);
                    BatteryViewDraw.getInstance().fillPaint.setColor(color);
                }
                catch (OutOfMemoryError e)
                {
                    // On OutOfMemoryError this takes the THEME_1 colours while theme stays
                    // THEME_IMAGE. drawBackground then fills with the colour unless a bitmap from
                    // an earlier call is still stored.
                    backgroundColor = this.getResources().getColor(R.color.aF);
                    int color = this.getResources().getColor(R.color.aG);
                    pageHelper.textPaint.setColor(color);
                    labelPaint.setColor(color);
                    textPaint.setColor(color);
                    pageHelper.titlePaint.setColor(color);
                    BatteryViewDraw.getInstance().fillPaint.setColor(color);
                }
                return;
            // The colour themes leave any earlier background bitmap in place; drawBackground
            // ignores it for these values.
            case THEME_1:
                backgroundColor = this.getResources().getColor(R.color.aF);
                int color = this.getResources().getColor(R.color.aG);
                pageHelper.textPaint.setColor(color);
                labelPaint.setColor(color);
                textPaint.setColor(color);
                pageHelper.titlePaint.setColor(color);
                BatteryViewDraw.getInstance().fillPaint.setColor(color);
                return;
            case THEME_11:
                backgroundColor = this.getResources().getColor(R.color.aR);
                color = this.getResources().getColor(R.color.aS);
                pageHelper.textPaint.setColor(color);
                labelPaint.setColor(color);
                textPaint.setColor(color);
                pageHelper.titlePaint.setColor(color);
                BatteryViewDraw.getInstance().fillPaint.setColor(color);
                return;
            case THEME_2:
                backgroundColor = this.getResources().getColor(R.color.aH);
                color = this.getResources().getColor(R.color.aI);
                pageHelper.textPaint.setColor(color);
                labelPaint.setColor(color);
                textPaint.setColor(color);
                pageHelper.titlePaint.setColor(color);
                BatteryViewDraw.getInstance().fillPaint.setColor(color);
                return;
            case THEME_3:
                backgroundColor = this.getResources().getColor(R.color.aJ);
                color = this.getResources().getColor(R.color.aK);
                pageHelper.textPaint.setColor(color);
                labelPaint.setColor(color);
                textPaint.setColor(color);
                pageHelper.titlePaint.setColor(color);
                BatteryViewDraw.getInstance().fillPaint.setColor(color);
                return;
            case THEME_4:
                backgroundColor = this.getResources().getColor(R.color.aL);
                color = this.getResources().getColor(R.color.aM);
                pageHelper.textPaint.setColor(color);
                labelPaint.setColor(color);
                textPaint.setColor(color);
                pageHelper.titlePaint.setColor(color);
                BatteryViewDraw.getInstance().fillPaint.setColor(color);
                return;
            case THEME_5:
                backgroundColor = this.getResources().getColor(R.color.aN);
                color = this.getResources().getColor(R.color.aO);
                pageHelper.textPaint.setColor(color);
                labelPaint.setColor(color);
                textPaint.setColor(color);
                pageHelper.titlePaint.setColor(color);
                BatteryViewDraw.getInstance().fillPaint.setColor(color);
                return;
            case THEME_6:
                backgroundColor = this.getResources().getColor(R.color.aP);
                color = this.getResources().getColor(R.color.aQ);
                pageHelper.textPaint.setColor(color);
                labelPaint.setColor(color);
                textPaint.setColor(color);
                pageHelper.titlePaint.setColor(color);
                BatteryViewDraw.getInstance().fillPaint.setColor(color);
                return;
            // Same as THEME_IMAGE but without the OutOfMemoryError fallback.
            default:
                background = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.fD)).getBitmap(), viewWidth, viewHeight, true);
                color = this.getResources().getColor(R.color.aE);
                pageHelper.textPaint.setColor(color);
                labelPaint.setColor(color);
                textPaint.setColor(color);
                pageHelper.titlePaint.setColor(color);
                BatteryViewDraw.getInstance().fillPaint.setColor(color);
                return;

        }
    }

    private void drawBackground(Canvas canvas)
    {
        // The colour themes fill with backgroundColor. THEME_IMAGE and any other value draw the
        // bitmap when it was created, and otherwise fill with backgroundColor.
        switch (theme)
        {
            case THEME_1:
            case THEME_2:
            case THEME_3:
            case THEME_4:
            case THEME_5:
            case THEME_6:
            case THEME_11:
                canvas.drawColor(backgroundColor);
                break;
            default:
                if (background != null)
                    canvas.drawBitmap(background, 0, 0, bitmapPaint);
                else
                    canvas.drawColor(backgroundColor);
                break;
        }
    }

    public void clearCanvas(Canvas canvas)
    {
        Paint paint = new Paint();
        // CLEAR sets every pixel of the canvas to transparent, whatever was drawn before.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        // invalidate must be called on the UI thread, unlike the postInvalidate used elsewhere in
        // this view.
        invalidate();
    }

    //开始绘制
    private void drawPage(Canvas canvas)
    {
        // Layout, using padding 40 and line height 50 as an example: the chapter label sits at y
        // 40. With currentPageIndex 1 the large title sits at 190 and the first body line at 290.
        // Without it, the first body line sits at 90.
        int y = pageHelper.getVerticalPadding();
        // The background goes first so that the text and footer are painted over it.
        drawBackground(canvas);
        if (!TextUtils.isEmpty(chapterTitle))
            canvas.drawText(chapterTitle, pageHelper.getHorizontalPadding(), y, labelPaint);

        // The y offsets apply even when chapterTitle is empty; drawTitle then draws nothing,
        // leaving a gap.
        if (currentPageIndex == 1)//设置标题放大方式
        {
            y += pageHelper.getLineHeight() * 3;
            drawTitle(chapterTitle, canvas, pageHelper.getHorizontalPadding(), y);
            y += pageHelper.getLineHeight();
        }
        if (pageLines != null && pageLines.size() > 0)
        {
            for (String line : pageLines)
            {
                y += pageHelper.getLineHeight();
                canvas.drawText(line, pageHelper.getHorizontalPadding(), y, pageHelper.textPaint);
            }
        }

        // The three footer items share the baseline viewHeight minus the vertical padding.
        drawBattery(canvas);
        drawTime(canvas);
        drawPageNumber(canvas);
        // postInvalidate may be called from any thread and schedules onDraw, which shows the
        // updated bitmap.
        postInvalidate();
    }



    /**
     * The first character is drawn four times with titlePaint, each copy shifted one pixel left,
     * right, up or down, to thicken it. The rest of the title is drawn with textPaint, starting at
     * the measured width of that character. An underline runs 5 dp below the baseline between the
     * horizontal paddings.
     */
    public void drawTitle(String text, Canvas c, int left, int baseline)
    {
        if (!TextUtils.isEmpty(text))
        {
            String first = text.substring(0, 1);
            c.drawText(first, left + 1, baseline, pageHelper.titlePaint);
            c.drawText(first, left, baseline - 1, pageHelper.titlePaint);
            c.drawText(first, left, baseline + 1, pageHelper.titlePaint);
            c.drawText(first, left - 1, baseline, pageHelper.titlePaint);
            float len = pageHelper.titlePaint.measureText(first);
            if (text.length() > 1)
            {
                c.drawText(text.substring(1, text.length()), left + len, baseline, textPaint);
            }
            c.drawLine(pageHelper.getHorizontalPadding(), baseline + DensityHelper.dip2px(context, 5), viewWidth - pageHelper.getHorizontalPadding(), baseline + DensityHelper.dip2px(context, 5), textPaint);
        }
    }

    void drawBattery(Canvas canvas)
    {
        BatteryViewDraw.getInstance().draw(canvas);
        // The cast truncates toward zero: a level of 57 gives "57%".
        int level = (int) (BatteryViewDraw.getInstance().level / 100.0 * 100.0);
        String num = "" + level + "%";
        // The percentage starts 25 dp to the right of the horizontal padding.
        canvas.drawText(num, 0 + pageHelper.getHorizontalPadding() + DensityHelper.dip2px(context, 25), viewHeight - pageHelper.getVerticalPadding(), labelPaint);
    }

    void drawTime(Canvas canvas)
    {
        if (timeFormat == null)
        {
            // Created on first use and reused. It uses the default locale.
            timeFormat = new SimpleDateFormat("HH:mm");
        }
        String time = timeFormat.format(new Date());
        float mDateWidth = labelPaint.measureText(time);
        // Right-aligned: with width 1080, padding 40 and a text width of 60, the time starts at x
        // 980.
        canvas.drawText(time, viewWidth - pageHelper.getHorizontalPadding() - mDateWidth, viewHeight - pageHelper.getVerticalPadding(), labelPaint);

    }

    void drawPageNumber(Canvas canvas)
    {

        // Shows the page position and the chapters left: page 3 of 12 with chapter index 5 of 20
        // gives "3/12(剩15章)".
        String number = pageHelper.getPageIndex() + "/"+ pageHelper.getPageCount() +"(剩"+ (pageHelper.getChapterCount()-pageHelper.getChapterIndex())+"章)";
        float mPercentWidth = labelPaint.measureText(number);
        // Centred horizontally by subtracting the measured text width from the view width and
        // halving the result.
        canvas.drawText(number, (viewWidth - mPercentWidth) / 2, viewHeight - pageHelper.getVerticalPadding(), labelPaint);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        LogUtils.c("ondraw");
        // The true flag reaches the provider only once per redrawFront.
        if (refreshPending)
        {
            getAnimationProvider().drawFrame(canvas, true);
            refreshPending=false;
        }
        else
            getAnimationProvider().drawFrame(canvas, false);
    }

    /**
     * Needs bitmapManager from init. The scroller and callBack are passed now, so a setCallBack
     * call made afterwards does not reach this provider.
     */
    public void setAnimationMode(int mode)
    {
        animationMode = mode;
        switch (animationMode)
        {
            case 1:
                animationProvider = new NonAnimationProvider(bitmapManager,pageHelper, context);
                break;
            case 2:
                animationProvider = new ShiftAnimationProvider(bitmapManager,pageHelper, context);
                break;
            case 3:
                animationProvider = new SlideAnimationProvider(bitmapManager, pageHelper,context);
                break;
            case 4:
                animationProvider = new CurlAnimationProvider(bitmapManager,pageHelper, context);
                break;

            default:
                animationProvider = new ShiftAnimationProvider(bitmapManager, pageHelper,context);
                break;
        }
        animationProvider.setScroller(scroller);
        animationProvider.setCallBack(callBack);
        animationProvider.setPageView(this);
    }
    /**
     * Builds the provider lazily with the same mode mapping when setAnimationMode was never
     * called.
     */
    private AnimationProvider getAnimationProvider()
    {
        if (animationProvider==null)
        {
            switch (animationMode)
            {
                case 1:
                    animationProvider = new NonAnimationProvider(bitmapManager, pageHelper,context);
                    break;
                case 2:
                    animationProvider = new ShiftAnimationProvider(bitmapManager,pageHelper, context);
                    break;
                case 3:
                    animationProvider = new SlideAnimationProvider(bitmapManager, pageHelper,context);
                    break;
                case 4:
                    animationProvider = new CurlAnimationProvider(bitmapManager, pageHelper,context);
                    break;

                default:
                    animationProvider = new ShiftAnimationProvider(bitmapManager, pageHelper,context);
                    break;
            }
            animationProvider.setScroller(scroller);
            animationProvider.setCallBack(callBack);
            animationProvider.setPageView(this);
        }
        return animationProvider;
    }
    public void setCallBack(CallBack callBack1)
    {
        callBack = callBack1;
    }


    private void stopScroll() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
    }
    @Override
    public void computeScroll() {
        super.computeScroll();
        // While the scroller is running, each position is passed to the provider's onTouchDown and
        // another frame is requested, so the animation keeps going until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            float x = scroller.getCurrX();
            float y = scroller.getCurrY();
            getAnimationProvider().onTouchDown(x,y);
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        // When filterTouch returns false, result stays true, so the event is consumed without
        // reaching the provider.
        if (filterTouch(event)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // With integer thirds, a width of 1080 gives x < 360 for the left zone and x >
                    // 720 for the right zone. Returning false for ACTION_DOWN means the view gets
                    // no further events of that gesture.
                    if (event.getX() < viewWidth*1/3 && pageHelper.isFirstPageOfBook()) {
                        ToastUtil.showToast(getContext(),"已经在第一页，无法继续翻页");
                        result = false;
                    } else if(event.getX() > viewWidth*2/3 && pageHelper.isLastPageOfBook()){
                        ToastUtil.showToast(getContext(),"已经在最后一页，无法继续翻页");
                        result = false;
                    } else {
                        stopScroll();
                        downX = event.getX();
                        downY = event.getY();
                        getAnimationProvider().onTouchUp(event);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The release is passed to the provider with a zero distance.
                    getAnimationProvider().onScroll(event, 0.0f);
                    postInvalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move toward a page that does not exist ends handling for this event before
                    // the provider sees it.
                    if (!canTurnBackward(event)) {
                        result = false;
                        break;
                    } else if (!canTurnForward(event)) {
                        result = false;
                        break;
                    }
                    getAnimationProvider().onTouchMove(event);
                    postInvalidate();
                    break;
            }
        }
        return result;
    }

    // touches starting in the middle third toggle the menu and are not passed on for page turning
    public boolean filterTouch(MotionEvent event)
    {
        // Records where each gesture starts and returns false for every event of a gesture that
        // started strictly inside the middle third. With width 900, a start at x 450 is filtered
        // and a start at x 200 is not.
        boolean result = true;
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // A release less than 5 px from the start, inside the middle third, counts as a
                // tap and asks the callback to toggle the menu.
                if (Math.abs(touchStartX - event.getX()) < 5 && touchStartX < viewWidth * 2 / 3 && touchStartX > viewWidth * 1 / 3) {
                    if (callBack != null) {
                        callBack.onMenuToggle(true);
                    }
                }
                break;
        }
        if (touchStartX < viewWidth*2/3 && touchStartX > viewWidth*1/3)  {

            result= false;
        }

        return result;
    }
    /**
     * Set on each ACTION_DOWN and read by filterTouch for the rest of that gesture.
     */
    float touchStartX;

    public void turnToPrevPage()
    {
        if (!pageHelper.isFirstPageOfBook()) {

            getAnimationProvider().abortAnimation();
        }


    }

    public void turnToNextPage()
    {
        if (!pageHelper.isLastPageOfBook()) {
            getAnimationProvider().startAnimation();
        }
    }
private void handleTap(MotionEvent event)
{
    //中间区域被点击
    if(Math.abs(downX - event.getX()) < 5 && downX < viewWidth*2/3 && downX > viewWidth*1/3){
        if (callBack != null) {
            callBack.onMenuToggle(true);
        }
    }
    else{
        callBack.onMenuToggle(false);
    }
}
    private boolean canTurnForward(MotionEvent event) {
        // False on the last page when the finger has moved left of downX, or when it has moved
        // less than 5 px from a start in the right half. Example: on the last page, downX 800 and
        // x 700 returns false.
        return (!pageHelper.isLastPageOfBook() || !(downX > event.getX()))
                && (!(pageHelper.isLastPageOfBook() && (Math.abs(downX - event.getX()) < 5 && downX > viewWidth/2)));
    }

    private boolean canTurnBackward(MotionEvent event) {
        // Mirror of canTurnForward for the first page: false when the finger has moved right of
        // downX, or has moved less than 5 px from a start in the left half.
        return (!pageHelper.isFirstPageOfBook() || !(downX < event.getX()))
                && (!(pageHelper.isFirstPageOfBook() && (Math.abs(downX - event.getX()) < 5 && downX < viewWidth/2)));
    }

    private boolean isCenterTap(MotionEvent event) {
        return (Math.abs(downX - event.getX()) < 5 && downX < viewWidth*2/3 && downX > viewWidth*1/3);
    }

    /**
     * The same instance is handed to every animation provider, and filterTouch uses it to toggle
     * the menu.
     */
    public static abstract interface CallBack
    {
        public abstract void onPageChanged(int position);

        public abstract void onProgressChanged(int position);

        public abstract void onNextPage(boolean next);

        public abstract void onPreviousPage(boolean stateDragging);

        public abstract void onMenuToggle(boolean dismiss);

        void onAnimationEnd();
    }
}
