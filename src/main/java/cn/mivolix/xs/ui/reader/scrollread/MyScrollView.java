/*
 * A container that stacks page views vertically and scrolls itself down by a fixed step on a
 * timer, reporting page ends and taps to a listener. Only the four-argument constructor sets the
 * size, helper, prefs and gesture detector. Callers set the title and contents, then addPage
 * appends a CenterView built from them. startAutoScroll posts the scroll task, which keeps
 * rescheduling itself with speed as its delay until stopAutoScroll removes it. Each tap flips the
 * menu flag and tells the listener the new state.
 */
package cn.mivolix.xs.ui.reader.scrollread;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import cn.mivolix.xs.base.BookPageHelper;
import cn.mivolix.xs.pref.ReaderPref_;

import com.lidroid.xutils.util.LogUtils;

import java.util.Vector;

public class MyScrollView extends ViewGroup {


    Context context;
    // speed
    int speed;

    Vector<String> contents;
    private String title;
    private BookPageHelper pageHelper;
    public int stateIdle = 0;
    public int stateAuto = 1;

    int height;
    int width;
    /**
     * This is the number of pixels moved per tick. With speed used as the delay in milliseconds, a
     * speed of 20 moves 2 px every 20 ms, which is 100 px per second.
     */
    int scrollStep = 2;
    /**
     * This counts the distance scrolled since the last page boundary, separate from the
     * container's real scroll offset.
     */
    int scrollY = 0;
    boolean menuShown = false;
    onNextPageLisener listener;

    public MyScrollView(Context context, int screenWidth, int screenHeight, BookPageHelper pageHelper, ReaderPref_ prefs) {
        super(context);
        this.context = context;
        this.height = screenHeight;
        this.width = screenWidth;
        this.pageHelper = pageHelper;
        this.prefs = prefs;
        gestureDetector = new GestureDetector(context, new MyGestureDetector());
    }


    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageHelper(BookPageHelper pageHelper) {
        this.pageHelper = pageHelper;
    }

    public void resetScrollY() {
        // The counter is set to the full screen height. When the view is laid out shorter than
        // that, as ScrollReadView does, the next tick already passes getHeight() and fires
        // onNextPage.
        scrollY = height;
        LogUtils.c("scrollY =" + scrollY);
    }


    public void setContents(Vector<String> contents) {
        this.contents = contents;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void addPage() {
        // Each call adds another child and keeps the earlier ones, so pages pile up one below
        // another.
        CenterView centerView = new CenterView(context);
        centerView.init(width, height, pageHelper, contents, title);
        centerView.invalidate();
        addView(centerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    ReaderPref_ prefs;


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Every child is measured with the parent's own specs, so each page gets the container's
        // full size.
        for (int index = 0; index < this.getChildCount(); index++)
            this.getChildAt(index).measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // children are stacked vertically, one full view height each
        for (int i = 0; i < getChildCount(); i++) {
            // Child i spans from i times the height to i+1 times the height. With a height of 600
            // px, the third child covers 1200 to 1800.
            this.getChildAt(i).layout(0, 0 + this.getHeight() * i, this.getWidth(), this.getHeight() + this.getHeight() * i);
        }
    }

    GestureDetector gestureDetector;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.c("event y=" + event.getY());
        gestureDetector.onTouchEvent(event);
        // Returning true takes every touch, so the detector sees the whole gesture, including the
        // up event that makes a tap.
        return true;
    }

    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            //处理单击事件

            if (menuShown) {
                // A listener must be registered before the first tap, because it is called
                // directly here.
                listener.onMenuToggled(false);
                menuShown = false;
            } else {
                listener.onMenuToggled(true);
                menuShown = true;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            return false;
        }
    }

    /**
     * This lets the owner update the flag when the menu closes some other way, so the next tap
     * toggles the right way.
     */
    public void setMenuShown(boolean menuShown) {
        this.menuShown = menuShown;
    }

    public void startAutoScroll() {
        if (handler != null && scrollTask != null)
            handler.post(scrollTask);

        // When called on the handler's thread, the posted tick runs later from the message queue,
        // so it already uses the speed read here.
        speed = prefs.getReadAutoSpeed().get();
        LogUtils.c("speed=" + speed);
    }

    public int getSpeed() {
        // The preference is read again on every call, so the result reflects values stored
        // elsewhere.
        speed = prefs.getReadAutoSpeed().get();
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
        // The new value is saved and takes effect at the next reschedule of the scroll task.
        prefs.getReadAutoSpeed().put(speed);
    }

    public void stopAutoScroll() {
        if (handler != null && scrollTask != null)
            handler.removeCallbacks(scrollTask);
    }

    /**
     * The handler is bound to the looper of the thread that builds the view, so the ticks run on
     * that thread.
     */
    Handler handler = new Handler();
    Runnable scrollTask = new Runnable() {
        @Override
        public void run() {

            MyScrollView.this.scrollBy(0, scrollStep);
            scrollY += scrollStep;
            // With a height of 600 and a step of 2, the 301st tick from zero reaches 602, which
            // resets the counter and asks for the next page. The container's scroll offset keeps
            // growing.
            if (scrollY > MyScrollView.this.getHeight()) {
                scrollY = 0;
                if (listener != null)
                    listener.onNextPage();
            }
            // The task reschedules itself every time, so ticks continue until stopAutoScroll
            // removes the pending callback.
            handler.postDelayed(scrollTask, speed);
        }
    };


    public void setOnNextPageListener(onNextPageLisener listener) {
        this.listener = listener;
    }

    /**
     * onNextPage comes from a tick after one page height has scrolled. onMenuToggled comes from a
     * tap and carries the new visibility.
     */
    public interface onNextPageLisener {
        void onNextPage();

        void onMenuToggled(boolean isShowing);
    }
}
