/*
 * Slide turn in which the next page stays still underneath and only the current page moves, with a
 * 20-unit gradient strip beside the edge that uncovers the next page. It reuses
 * SlideAnimationProvider's touch handling and per-frame offset stepping, and replaces only the
 * drawing and shadow setup.
 */
package cn.mivolix.xs.ui.reader.view.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

import cn.mivolix.xs.R;
import cn.mivolix.xs.base.BookPageHelper;

public class ShiftAnimationProvider extends SlideAnimationProvider {
    private GradientDrawable rightShadowDrawable;
    private GradientDrawable leftShadowDrawable;

    public ShiftAnimationProvider(BitmapManager bit, BookPageHelper page,Context context) {
        super(bit, page,context);
    }

    @Override
    public void drawFrame(Canvas canvas,boolean staticPage) {
        // Advances moveDeltaX first, so this frame is drawn at the new offset.
        updateSlide();
        if (moveDeltaX == 0) {
            canvas.drawBitmap(currentPageBitmap, 0, 0, paint);
        } else {
            canvas.drawBitmap(nextPageBitmap,0,0,paint);
            if (moveDeltaX > 0) {
                // Example with moveDeltaX 300: the current page covers x 320 to screenWidth + 320
                // and the shadow fills 300 to 320. At -300, the page covers -320 to screenWidth -
                // 320 and the shadow fills screenWidth - 320 to screenWidth - 300.
                canvas.drawBitmap(currentPageBitmap, new Rect(0, 0, screenWidth, screenHeight), new Rect((int) moveDeltaX + 20 , 0, screenWidth + (int) moveDeltaX + 20, screenHeight), paint);
                leftShadowDrawable.setBounds((int) moveDeltaX, 0, (int) moveDeltaX + 20, screenHeight);
                leftShadowDrawable.draw(canvas);
            } else {
                canvas.drawBitmap(currentPageBitmap, new Rect(0, 0, screenWidth, screenHeight), new Rect((int) moveDeltaX - 20, 0, screenWidth + (int) moveDeltaX - 20, screenHeight), paint);
                rightShadowDrawable.setBounds(screenWidth + (int) moveDeltaX - 20, 0, screenWidth + (int) moveDeltaX, screenHeight);
                rightShadowDrawable.draw(canvas);
            }
        }
    }

    /**
     * Runs inside SlideAnimationProvider's constructor, after viewContext has been set there; the
     * drawable fields have no initializer, so the values assigned here survive when this class's
     * constructor continues.
     */
    @Override
    protected void initSettings() {
        super.initSettings();
        int[] mBackShadowColors = new int[] { viewContext.getResources().getColor(R.color.v), viewContext.getResources().getColor(R.color.w) };
        // The second color, from R.color.w, is replaced by R.color.x; both drawables share the
        // resulting array with opposite orientations.
        mBackShadowColors[1] = viewContext.getResources().getColor(R.color.x);
        rightShadowDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, mBackShadowColors);
        rightShadowDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        rightShadowDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        leftShadowDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, mBackShadowColors);
        leftShadowDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        leftShadowDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }
}
