/*
 * Turns pages instantly, with no animation. A tap in the previous or next zone, or a horizontal
 * swipe larger than a density-scaled threshold, calls the callback and marks a refresh; the next
 * drawFrame then calls gotoCurrentPage and draws the current bitmap unshifted.
 */
package cn.mivolix.xs.ui.reader.view.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.mivolix.xs.base.BookPageHelper;
import cn.mivolix.xs.log.DebugLog;

// Page turning without animation
public class NonAnimationProvider extends AnimationProvider {
    private static final String TAG = "NonAnimationProvider";
    protected float moveDeltaX;
    protected float moveDeltaY;
    /**
     * initSettings replaces this with 3 density units, e.g. 6 at density 2.
     */
    private int pageTurnThreshold = 10;
    /**
     * Set after a callback turns the page; drawFrame clears it once it has called gotoCurrentPage.
     */
    private boolean needsRefresh = false;

    public Context viewContext;

    public NonAnimationProvider(BitmapManager bitmapManager, BookPageHelper pageHelper, Context viewContext) {
        super(bitmapManager, pageHelper);
        this.viewContext = viewContext;
        initSettings();
    }

    /**
     * Without a callback, nothing happens and no refresh is requested.
     */
    private void turnToNextPage() {
        if (callBack != null) {
            callBack.onNextPage(false);
            needsRefresh = true;
        }
    }

    private void turnToPreviousPage() {
        if (callBack != null) {
            callBack.onPreviousPage(false);
            needsRefresh = true;
        }
    }

    @Override
    public void onTouchDown(float x, float y) {

    }

    @Override
    public boolean onTouchUp(MotionEvent event) {
        // touchPoint is the reference that onTouchMove measures movement against.
        touchPoint.x = event.getX();
        touchPoint.y = event.getY();
        return true;
    }

    @Override
    public void drawFrame(Canvas canvas, boolean staticPage) {
        DebugLog.d(TAG, "drawInternal currentPage " + pageHelper.getPageIndex() + " PageView" + pageView.currentPageIndex);
        // Also refreshes whenever the helper's page index differs from the view's, not only after
        // a turn.
        if (needsRefresh || pageHelper.getPageIndex() != pageView.currentPageIndex) {
            DebugLog.d(TAG, "drawInternal refreshCurrentPage");
            needsRefresh = false;
            pageView.gotoCurrentPage();
        }
        canvas.drawBitmap(currentPageBitmap, 0, 0, paint);
    }

    protected void initSettings() {
        // Called from the constructor, so the threshold is ready before any touch arrives.
        pageTurnThreshold = (int) (3.0F * pageHelper.density);
    }

    @Override
    public boolean onTouchMove(MotionEvent event) {
        moveDeltaX = event.getX() - touchPoint.x;
        moveDeltaY = event.getY() - touchPoint.y;
        return true;
    }

    /**
     * Tap zones take priority over swipes; a rightward swipe (positive delta) goes back and a
     * leftward one goes forward. With threshold 6, a delta of 10 turns back and -4 does nothing.
     */
    @Override
    public boolean onScroll(MotionEvent event, float speed) {
        DebugLog.d(TAG, "upEvent");
        if (isPrevTap(event)) {
            turnToPreviousPage();
        } else if (isNextTap(event)) {
            turnToNextPage();
        } else if (moveDeltaX > pageTurnThreshold) {
            turnToPreviousPage();
        } else if (moveDeltaX < (pageTurnThreshold * -1)) {
            turnToNextPage();
        }
        return true;
    }

    /**
     * Abort and start map straight to an immediate previous or next turn.
     */
    @Override
    public void abortAnimation() {
        turnToPreviousPage();
    }

    @Override
    public void startAnimation() {
        turnToNextPage();
    }

}
