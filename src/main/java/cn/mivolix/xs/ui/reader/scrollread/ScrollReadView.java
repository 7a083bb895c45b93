/*
 * Vertical reader layout that stacks a title strip, an auto-scrolling page area and a status
 * strip, and passes control calls on to the scroll area. init must run first. It takes the page
 * size from the helper, builds the shared status paint, places the battery drawing and adds the
 * three children in order. refreshPages pushes the title and contents into the children, appends a
 * page and starts scrolling, while rebuildViews drops and recreates the children. Most other
 * methods call scrollView and need init to have created it.
 */
package cn.mivolix.xs.ui.reader.scrollread;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.mivolix.xs.R;
import cn.mivolix.xs.base.BookPageHelper;
import cn.mivolix.xs.pref.ReaderPref_;
import cn.mivolix.xs.ui.reader.view.animation.BatteryViewDrawNew;

import java.util.Vector;

public class ScrollReadView extends LinearLayout {
    /**
     * Holds the index last passed to setCurrentPage, which also writes it into the helper.
     */
    public int currentPage;

    /**
     * refreshPages hands contents to the scroll area, setPageContents hands over pageContents, and
     * extraLines is only stored.
     */
    Vector<String> contents = new Vector<>();
    Vector<String> pageContents = new Vector<>();
    Vector<String> extraLines = new Vector<>();
    private Paint bufferPaint, textPaint;
    private int screenHeight;
    private int screenWidth;
    private int offset;


    private Context context;


    private String title;

    private BookPageHelper pageHelper;


    public ScrollReadView(Context context) {
        super(context);
    }

    public ScrollReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void init(Context context, BookPageHelper pageHelper, ReaderPref_ prefs) {
        this.context = context;
        this.pageHelper = pageHelper;
        this.screenWidth = pageHelper.pageWidth;
        this.screenHeight = pageHelper.pageHeight;
        this.prefs = prefs;
        this.setDrawingCacheEnabled(true);
        try {
            // The version check guards setLayerType, which exists only from API 11. The software
            // layer makes this view draw through a software bitmap.
            if (Build.VERSION.SDK_INT >= 11) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            }
            screenWidth = pageHelper.pageWidth;
            screenHeight = pageHelper.pageHeight;

            bufferPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            bufferPaint.setStyle(Paint.Style.FILL);
            bufferPaint.setAntiAlias(true);
            bufferPaint.setDither(true);

            textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setAntiAlias(true);
            textPaint.setDither(true);
            textPaint.setColor(getResources().getColor(R.color.reader_status_text));
            // This one 12-unit paint is shared by the title strip and the status strip.
            textPaint.setTextSize(pageHelper.scaledDensity * 12);
            this.setOrientation(LinearLayout.VERTICAL);
            this.setBackgroundResource(R.drawable.reader_background);

            // The battery is drawn at the horizontal padding, half the vertical padding down.
            BatteryViewDrawNew.getInstance().init(pageHelper.getHorizontalPadding(), pageHelper.getVerticalPadding() / 2, getContext());

            // The order sets the layout: a vertical LinearLayout stacks children in the order they
            // are added. textPaint must also exist before the strips receive it.
            addTopView();
            addScrollView();
            addBottomView();

        } catch (Exception e) {

            // Any exception is printed and swallowed, and the rest of the setup in the try block
            // does not run.
            e.printStackTrace();
        }

    }

    public void setPageHelper(BookPageHelper pageHelper) {
        this.pageHelper = pageHelper;
        // The children must already exist, so this call needs init to have run.
        topView.setPageHelper(pageHelper);
        bottomView.setPageHelper(pageHelper);
        scrollView.setPageHelper(pageHelper);
    }


    ReaderPref_ prefs;


    TopView topView;

    void addTopView() {
        topView = new TopView(getContext());
        topView.setup(pageHelper, textPaint);
        topView.setTitle(title);
        // The height is a fixed 50 raw pixels, not dp.
        addView(topView, new LayoutParams(LayoutParams.WRAP_CONTENT, 50));
    }

    BottomView bottomView;

    void addBottomView() {
        bottomView = new BottomView(getContext());
        bottomView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomView.setData(screenWidth, screenHeight, pageHelper, textPaint);
        addView(bottomView, new LayoutParams(LayoutParams.WRAP_CONTENT, 50));
    }

    MyScrollView scrollView;

    void addScrollView() {
        scrollView = null;
        scrollView = new MyScrollView(getContext(), screenWidth, screenHeight, pageHelper, prefs);
        // The scroll area is 120 px shorter than the page height, and the two strips take 50 px
        // each.
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, screenHeight - 120));
    }

    public void refreshPages() {

        // setPage only updates the helper, so the strip is invalidated next to redraw the number.
        bottomView.setPage(pageHelper.getPageIndex());
        bottomView.invalidate();

        topView.setTitle(title);
        // The counter is reset before the new page is added and scrolling starts.
        scrollView.resetScrollY();
        scrollView.setTitle(title);
        scrollView.setContents(contents);
        // Each refresh appends one more page holding the current contents.
        scrollView.addPage();
        scrollView.startAutoScroll();

    }


    public void setTitle(String title) {
        this.title = title;
        topView.setTitle(this.title);
        scrollView.setTitle(this.title);
    }


    public void rebuildViews() {
        // The recreated scroll view has no listener and a cleared menu flag, so the caller must
        // call setOnNextPageListener again.
        this.removeAllViews();
        addTopView();
        addScrollView();
        addBottomView();

    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        // The index goes into the shared helper that the status strip and the page views read.
        pageHelper.setPageIndex(this.currentPage);
    }

    public void setContents(Vector<String> contents) {
        this.contents = contents;
    }

    public void setExtraLines(Vector<String> extraLines) {
        this.extraLines = extraLines;
    }


    public void setPageContents(Vector<String> pageContents) {
        this.pageContents = pageContents;
        // A page with these rows is appended at once, without resetting the counter or starting
        // the scroll.
        scrollView.setContents(pageContents);
        scrollView.addPage();

    }

    public void setMenuShown(boolean menuShown) {
        scrollView.setMenuShown(menuShown);
    }

    public int getSpeed() {
       return scrollView.getSpeed();
    }

    public void setSpeed(int speed) {
        scrollView.setSpeed(speed);
    }

    public void setOnNextPageListener(MyScrollView.onNextPageLisener listener) {
        scrollView.setOnNextPageListener(listener);
    }

    public void stopAutoScroll() {
        scrollView.stopAutoScroll();
    }

    public void startAutoScroll() {
        scrollView.startAutoScroll();
    }
}
