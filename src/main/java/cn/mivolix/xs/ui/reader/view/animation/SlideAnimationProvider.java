/*
 * Horizontal slide turn: the current and next bitmaps are drawn side by side, offset by
 * moveDeltaX. During a drag, onTouchMove tracks the offset and uses the inherited enabled flag so
 * only the first threshold crossing calls back; onScroll handles the release and re-arms that
 * flag. Each drawFrame then calls updateSlide, which pushes the offset away from zero by
 * settleSpeed until it passes the page width, then resets it and calls gotoCurrentPage.
 */
package cn.mivolix.xs.ui.reader.view.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.mivolix.xs.base.BookPageHelper;
import cn.mivolix.xs.log.DebugLog;

public class SlideAnimationProvider extends AnimationProvider {
    private static final String TAG = "SlideAnimationProvider";
    protected float moveDeltaX;
    protected float moveDeltaY;
    private int pageTurnThreshold = 10;
    private boolean isSettling = false;
    private boolean isAnimating = false;
    private boolean turnToNextPending;
    private boolean turnToPreviousPending;
    /**
     * Step added to the offset on each frame; initSettings sets it to a fifth of screenWidth.
     */
    private int settleSpeed = 120;
    private int scrollExtent;

    public Context viewContext;

    public SlideAnimationProvider(BitmapManager bitmapManager, BookPageHelper pageHelper,Context viewContext) {
        super(bitmapManager, pageHelper);
        this.viewContext = viewContext;
        initSettings();
    }

    /**
     * If the drag already triggered a turn, the slide simply continues. Otherwise a tap in a zone
     * starts a slide, and anything else snaps the offset to 0, which updateSlide treats as
     * finished.
     */
    private void handleUpEvent(MotionEvent event) {
        isAnimating = true;
        if (isSettling) {
            pageView.postInvalidate();
        } else if (isPrevTap(event)) {
            slideToPrevious();
        } else if (isNextTap(event)) {
            slideToNext();
        } else {
            moveDeltaX = 0;
            pageView.postInvalidate();
        }
    }

    private boolean onMoveEvent(MotionEvent event) {
        // isSettling is set even without a callback; it tells the release handler and the slide
        // helpers that this gesture's turn is already handled.
        if (moveDeltaX > pageTurnThreshold && enabled == true) {
            enabled = false;
            isSettling = true;
            if (callBack != null) {
                turnToPreviousPending = true;
                callBack.onPreviousPage(false);
                DebugLog.d(TAG, "onPreviousPage moveX" + moveDeltaX);
            }
        } else if (moveDeltaX < (pageTurnThreshold * -1) && enabled == true) {
            enabled = false;
            isSettling = true;
            if (callBack != null) {
                turnToNextPending = true;
                callBack.onNextPage(false);
                DebugLog.d(TAG, "onNextPage moveX" + moveDeltaX);
            }
        }

        return true;
    }

    private void slideToNext() {
        // The negative seed tells updateSlide which way to run; the callback is skipped when a
        // drag has already reported the turn.
        moveDeltaX = -settleSpeed;
        if (callBack != null && !isSettling) {
            callBack.onNextPage(false);
        }
    }

    private void slideToPrevious() {
        moveDeltaX = settleSpeed;
        if (callBack != null && !isSettling) {
            callBack.onPreviousPage(false);
        }
    }

    @Override
    public void onTouchDown(float x, float y) {

    }

    /**
     * Moves moveDeltaX one step further from zero per frame and requests another frame, until it
     * passes the page width. Width 1000, step 200, start -50: -250, -450, -650, -850, then -1050,
     * which resets to 0 and calls gotoCurrentPage. An offset of exactly 0 just stops the
     * animation.
     */
    protected void updateSlide() {
        if (isAnimating) {
            if (moveDeltaX < 0) {
                moveDeltaX -= settleSpeed;
                if (moveDeltaX < -screenWidth) {
                    moveDeltaX = 0;
                    isAnimating = false;
                    pageView.gotoCurrentPage();
                }
                pageView.postInvalidate();
            } else if (moveDeltaX > 0) {
                moveDeltaX += settleSpeed;
                if (moveDeltaX > screenWidth) {
                    moveDeltaX = 0;
                    isAnimating = false;
                    pageView.gotoCurrentPage();
                }
                pageView.postInvalidate();
            } else if (moveDeltaX == 0) {
                isAnimating = false;
            }
        }
    }

    @Override
    public void drawFrame(Canvas canvas,boolean staticPage) {
        updateSlide();
        DebugLog.d(TAG, "drawInternal " + moveDeltaX);
        canvas.drawBitmap(currentPageBitmap, moveDeltaX, 0, paint);
        // The next page is drawn flush against the current one on the side being uncovered: to its
        // left for a positive offset, to its right otherwise. With offset 300 and width 1000, it
        // sits at -700.
        if (moveDeltaX > 0) {
            canvas.drawBitmap(nextPageBitmap, moveDeltaX - screenWidth, 0, paint);
        } else {
            canvas.drawBitmap(nextPageBitmap, moveDeltaX + screenWidth, 0, paint);
        }
    }

    @Override
    public boolean onTouchUp(MotionEvent event) {
        touchPoint.x = event.getX();
        touchPoint.y = event.getY();
        return true;
    }

    protected void initSettings() {
        settleSpeed = screenWidth / 5;
        pageTurnThreshold = (int) (3.0F * pageHelper.density);
    }

    @Override
    public boolean onTouchMove(MotionEvent event) {
        moveDeltaX = event.getX() - touchPoint.x;
        moveDeltaY = event.getY() - touchPoint.y;
        return onMoveEvent(event);
    }

    @Override
    public boolean onScroll(MotionEvent event, float speed) {
        DebugLog.d(TAG, "upEvent");
        handleUpEvent(event);
        // Must follow handleUpEvent, which reads isSettling; it then re-arms the move gate for the
        // next gesture.
        enabled = true;
        isSettling = false;
        return true;
    }

    @Override
    public void abortAnimation() {
        // isAnimating is set first, so updateSlide steps the seeded offset from the next frame
        // onward.
        isAnimating = true;
        slideToPrevious();
    }

    @Override
    public void startAnimation() {
        isAnimating = true;
        slideToNext();
    }

}
