/*
 * Renders a page-curl turn: the page corner nearest the touch is folded toward the finger, showing
 * the back of the current page, the next page underneath and several gradient shadows. The touch
 * callbacks only record the drag point and pick the corner. On each frame, drawFrame runs
 * computeCurlGeometry to derive the Bézier control points, intersections and mid points from
 * touchPoint2 and the corner, then draws the front page, fold shadow, edge shadows and back page,
 * all reading those shared point fields. onTouchUp reports the page change through the callback,
 * and onScroll either starts a timed scroll toward the far side or parks the touch at the corner.
 */
package cn.mivolix.xs.ui.reader.view.animation;

import android.app.Instrumentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;

import cn.mivolix.xs.base.BookPageHelper;

import com.lidroid.xutils.util.LogUtils;

import java.util.Vector;

public class CurlAnimationProvider extends AnimationProvider {

    /**
     * Corner being curled; each value is either 0 or the matching page edge, as set by
     * setCornerFromPoint.
     */
    private int cornerX = 0;
    private int cornerY = 0;

    /**
     * Drag point from which all geometry is derived; computeCurlGeometry may pull it toward the
     * corner, so it is not always the raw finger position.
     */
    PointF touchPoint2 = new PointF();
    PointF curlStartPoint = new PointF();         //第一曲率点
    PointF curlControlPoint = new PointF();       //曲率控制点
    PointF horizontalMidPoint = new PointF();         //横向中间点
    /**
     * Where the line from touchPoint2 through curlControlPoint meets the chord from curlStartPoint
     * to cornerEdgePoint; the horizontal Bézier edge ends here.
     */
    PointF horizontalIntersection = new PointF();
    /**
     * End of the vertical curl edge on the corner's vertical side, the counterpart of
     * curlStartPoint.
     */
    PointF cornerEdgePoint = new PointF();
    PointF verticalControlPoint = new PointF();        //纵向第二曲率的控制点
    PointF verticalMidPoint = new PointF();       //纵向中间点
    PointF verticalIntersection = new PointF();       //纵向交点
    private Path curlPagePath;                      //第二页的region
    /**
     * Scratch path that each drawing step resets and rebuilds as its own clip region.
     */
    private Path shadowClipPath;

    float midX, midY;
    float foldAngle;         //aoc的角度，相对于y轴
    float dragDistance;        //拖拽点到页角的距离

    /**
     * Filter and matrix for painting the mirrored back of the page; drawBackPage refills the
     * matrix on every frame.
     */
    ColorMatrixColorFilter shadowColorFilter;
    Matrix shadowMatrix;

    float screenDiagonal;          //屏幕对角线长度

    GradientDrawable foldShadowRightGradient;       //第一页的阴影
    GradientDrawable foldShadowLeftGradient;         //第二页的阴影
    GradientDrawable backShadowRightGradient;        //阴影的反向阴影
    GradientDrawable backShadowLeftGradient;

    GradientDrawable cornerShadowUpGradient;       //泪滴底下的阴影
    GradientDrawable cornerShadowDownGradient;
    GradientDrawable edgeShadowRightGradient;
    GradientDrawable edgeShadowLeftGradient;

    Paint shadowPaint;

    boolean isDiagonal;           //此点是否是对角点

    /**
     * drawFrame reads isAnimating: while it is true, only the flat current page is drawn.
     */
    public boolean isDragging;
    public boolean isAnimating;
    int[] frontGradientColors;
    int[] backGradientColors;
    /**
     * Values of a 3x3 android.graphics.Matrix in row-major order; drawBackPage overwrites entries
     * 0, 1, 3 and 4 with a reflection, while the translation entries stay 0 and the last row stays
     * 0, 0, 1.
     */
    float[] colorMatrixValues = new float[]{0, 0, 0,
            0, 0, 0,
            0, 0, 1.0f};
    int backgroundColor = 0xFFAAAAAA;
    private Vector<String> pendingStrings = new Vector<String>();

    private Context viewContext;

    public CurlAnimationProvider(BitmapManager bitmapManager, BookPageHelper pageHelper, Context viewContext) {
        super(bitmapManager, pageHelper);
        this.viewContext = viewContext;
        initialize();
    }

    /**
     * Builds the reusable paths, gradients, paint, back-page filter and matrix, and caches the
     * page size and its diagonal.
     */
    private void initialize() {
        this.curlPagePath = new Path();
        this.shadowClipPath = new Path();
        initGradients();

        Log.i("dbgdbg", "init");
        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);

        // Scales each color channel by 0.55, adds 80 and multiplies alpha by 0.2, so the
        // folded-over back looks faded and translucent.
        ColorMatrix colorMatrix = new ColorMatrix();
        float darkness = 0.55f;
        colorMatrix.set(new float[] {
                darkness, 0, 0, 0, 2 * 40,
                0, darkness, 0, 0, 2 * 40,
                0, 0, darkness, 0, 2 * 40,
                0, 0, 0, 0.2f, 0,
        });

        shadowColorFilter = new ColorMatrixColorFilter(colorMatrix);
        shadowMatrix = new Matrix();

        // prevent calculation  for now
        touchPoint2.x = 0.01f;
        touchPoint2.y = 0.01f;

        // screenDiagonal is the length of every rotated shadow strip, so the strip reaches across
        // the page at any fold angle.
        this.screenWidth = pageHelper.pageWidth;
        this.screenHeight = pageHelper.pageHeight;
        screenDiagonal = (float) Math.hypot(screenWidth, screenHeight);
    }

    /**
     * Picks the corner in the quadrant of (x, y); a point exactly on a centre line goes to the
     * left or top corner. On a 1000 x 1600 page, the point (800, 300) selects corner (1000, 0) and
     * sets isDiagonal.
     */
    public void setCornerFromPoint(float x, float y) {
        Log.i("dbg", x + "--" + y);
        if(x <= screenWidth/2) {
            cornerX = 0;
        } else {
            cornerX = screenWidth;
        }

        if (y <= screenHeight/2) {
            cornerY = 0;
        } else {
            cornerY = screenHeight;
        }

        // isDiagonal marks the bottom-left and top-right corners; for these, every shadow strip
        // below is placed on the opposite side of its anchor.
        if ((cornerX == 0 && cornerY == screenHeight) || (cornerX == screenWidth && cornerY == 0)) {
            isDiagonal = true;
        } else {
            isDiagonal = false;
        }

    }

    /**
     * Only records the point; the corner is left unchanged here.
     */
    @Override
    public void onTouchDown(float x, float y) {
        touchPoint2.x = x;
        touchPoint2.y = y;
    }

    //直线相交
    public PointF lineIntersection(PointF a1, PointF b1, PointF a2, PointF b2) {
        // Intersects two infinite lines, each given by two points, in slope-intercept form; the
        // intercept is (a.x*b.y - b.x*a.y)/(a.x - b.x). A vertical line or parallel lines make a
        // divisor zero, which gives an infinite or NaN result. It returns a new PointF, so the
        // caller replaces its field rather than updating it in place.
        PointF pIntersection = new PointF();
        float k1 = (b1.y - a1.y) / (b1.x - a1.x);
        float k2 = (b2.y - a2.y) / (b2.x - a2.x);
        float intercept1 = (a1.x * b1.y - b1.x * a1.y) / (a1.x - b1.x);
        float intercept2 = (a2.x * b2.y - b2.x * a2.y) / (a2.x - b2.x);
        pIntersection.x = (intercept2 - intercept1) / (k1 - k2);
        pIntersection.y = k1 * pIntersection.x + intercept1;
        return pIntersection;
    }

    /**
     * The fold line is the perpendicular bisector of the touch and the corner, and the two control
     * points are where it crosses the corner's horizontal and vertical edges. With corner (1000,
     * 1600) and touch (600, 1200): mid is (800, 1400), curlControlPoint (600, 1600),
     * verticalControlPoint (1000, 1200), curlStartPoint (400, 1600), cornerEdgePoint (1000, 1000),
     * and dragDistance is about 565.7.
     */
    private void computeCurlGeometry() {

        // corner points and curl start point to determine mid points of horizontal and vertical curls 
        midX = (touchPoint2.x + cornerX) / 2;
        midY = (touchPoint2.y + cornerY) / 2;
        // Solves the bisector at y = cornerY; a touch with the same x as the corner makes the
        // divisor zero.
        curlControlPoint.x = midX - (cornerY - midY) * (cornerY - midY) / (cornerX - midX);
        curlControlPoint.y = cornerY;
        verticalControlPoint.x = cornerX;
        verticalControlPoint.y = midY - (cornerX - midX) * (cornerX - midX) / (cornerY - midY);
        // The curl edge starts on the far side of the control point, half again as far from it as
        // the corner is.
        curlStartPoint.x = curlControlPoint.x - (cornerX - curlControlPoint.x) / 2;
        curlStartPoint.y = cornerY;

        // check if start point is out of bounds
        if((touchPoint2.x > 0) && (touchPoint2.x < screenWidth) && ((curlStartPoint.x < 0) || curlStartPoint.x > screenWidth)) {
            //far left and right corner of the view, need to correct curl start point and points used to calculate mid points and control points 
            if(curlStartPoint.x < 0) {
                //far left corner
                curlStartPoint.x = screenWidth - curlStartPoint.x;
            }
            // Reached only when the touch is inside the page but the curl would start off it; a
            // negative start has first been turned into a value past the right edge. The fold is
            // then shrunk about the corner: touchPoint2 itself moves toward the corner along the
            // same line, and both offsets are scaled by screenWidth / curlStartPoint.x.
            float buffer = Math.abs(cornerX - touchPoint2.x);
            float buffer0 = screenWidth * buffer;
            float buffer1 = curlStartPoint.x;
            float buffer2 = buffer0 / buffer1;

            // Example with width 1000, corner (1000, 1600) and touch (100, 800): curlStartPoint.x
            // is about -208.3 and becomes 1208.3, buffer is 900, buffer2 is about 744.8, and the
            // touch moves to about (255.2, 938).
            touchPoint2.x = Math.abs(cornerX - buffer2);
            float buffer4 = Math.abs(cornerX - touchPoint2.x) * Math.abs(cornerY - touchPoint2.y);
            float buffer5 = buffer4 / buffer;
            touchPoint2.y = Math.abs(cornerY - buffer5);

            // corner points and curl start point to determine mid points of horizontal and vertical curls 
            midX = (touchPoint2.x + cornerX) / 2;
            // Same formulas as above, rerun on the adjusted touch; curlStartPoint.y is still
            // cornerY.
            midY = (touchPoint2.y + cornerY) / 2;
            curlControlPoint.x = midX - (cornerY - midY) * (cornerY - midY) / (cornerX - midX);
            curlControlPoint.y = cornerY;
            verticalControlPoint.x = cornerX;
            verticalControlPoint.y = midY - (cornerX - midX) * (cornerX - midX) / (cornerY - midY);
            curlStartPoint.x = curlControlPoint.x - (cornerX - curlControlPoint.x) / 2;
        }

        // corner edge point
        cornerEdgePoint.x = cornerX;
        // Mirrors curlStartPoint on the vertical edge, half again past the vertical control point.
        cornerEdgePoint.y = verticalControlPoint.y - (cornerY - verticalControlPoint.y) / 2;

        // Straight-line drag length; it sets the width of the fold shadow, and isDragged compares
        // it with 0.01.
        dragDistance = (float) Math.hypot(touchPoint2.x - cornerX, touchPoint2.y - cornerY);
        // Each curl edge runs from its start point, bends toward its control point and ends where
        // the line from the touch through that control point meets the chord from curlStartPoint
        // to cornerEdgePoint.
        horizontalIntersection = lineIntersection(touchPoint2, curlControlPoint, curlStartPoint, cornerEdgePoint);
        verticalIntersection = lineIntersection(touchPoint2, verticalControlPoint, curlStartPoint, cornerEdgePoint);
        // The point at t = 0.5 on the quadratic Bézier (start, control, intersection), since
        // B(0.5) = (P0 + 2*P1 + P2) / 4; the vertical mid point is the same calculation for the
        // other edge.
        horizontalMidPoint.x = (curlStartPoint.x + curlControlPoint.x * 2 + horizontalIntersection.x) / 4;
        horizontalMidPoint.y = (curlControlPoint.y * 2 + curlStartPoint.y + horizontalIntersection.y) / 4;
        verticalMidPoint.x = (cornerEdgePoint.x + verticalControlPoint.x * 2 + verticalIntersection.x) / 4;
        verticalMidPoint.y = (verticalControlPoint.y * 2 + cornerEdgePoint.y + verticalIntersection.y) / 4;
    }

    //显示第一张图
    private void drawFrontPage(Canvas canvas, Bitmap currentPageBitmap, Path clipPath) {
        // Rebuilds curlPagePath as the curled region: start, horizontal Bézier, touch, vertical
        // intersection, vertical Bézier, corner. drawFrame passes curlPagePath itself as clipPath,
        // so the path is rebuilt before it serves as the clip, and the later steps clip against it
        // too.
        curlPagePath.reset();
        curlPagePath.moveTo(curlStartPoint.x, curlStartPoint.y);
        curlPagePath.quadTo(curlControlPoint.x, curlControlPoint.y, horizontalIntersection.x, horizontalIntersection.y);
        curlPagePath.lineTo(touchPoint2.x, touchPoint2.y);
        curlPagePath.lineTo(verticalIntersection.x, verticalIntersection.y);
        curlPagePath.quadTo(verticalControlPoint.x, verticalControlPoint.y, cornerEdgePoint.x, cornerEdgePoint.y);
        curlPagePath.lineTo(cornerX, cornerY);
        curlPagePath.close();

        // draw current page outside the given clip path
        canvas.save();
        // XOR against the full canvas clip keeps everything outside the path, so the current page
        // is drawn everywhere except the curled region.
        canvas.clipPath(clipPath, Region.Op.XOR);
        canvas.drawBitmap(currentPageBitmap, 0, 0, null);
        canvas.restore();
    }

    /**
     * Paints the next page where it is uncovered, then lays a gradient strip along the fold. This
     * also sets foldAngle, which drawBackPage reuses later in the same frame.
     */
    private void drawFoldShadow(Canvas canvas, Bitmap nextPageBitmap) {

        // draw fold gradient
        shadowClipPath.reset();
        // Region from the curl start, through the two Bézier mid points, to the corner;
        // intersected with curlPagePath, it is the uncovered part of the next page.
        shadowClipPath.moveTo(curlStartPoint.x, curlStartPoint.y);
        shadowClipPath.lineTo(horizontalMidPoint.x, horizontalMidPoint.y);
        shadowClipPath.lineTo(verticalMidPoint.x, verticalMidPoint.y);
        shadowClipPath.lineTo(cornerEdgePoint.x, cornerEdgePoint.y);
        shadowClipPath.lineTo(cornerX, cornerY);
        shadowClipPath.close();

        // Angle of the fold line from the y axis, in degrees; the canvas is rotated by it so the
        // axis-aligned strip lies along the fold. With control points (600, 1600) and (1000, 1200)
        // and corner (1000, 1600), atan2(-400, -400) gives -135.
        foldAngle = (float) Math.toDegrees(Math.atan2(curlControlPoint.x - cornerX, verticalControlPoint.y - cornerY));
        int leftBound;
        int rightBound;
        GradientDrawable shadowDrawable;
        // The strip is dragDistance / 4 wide, to the right of curlStartPoint for diagonal corners
        // and to the left otherwise, and screenDiagonal tall so it covers any fold length.
        if (isDiagonal) {
            leftBound = (int) (curlStartPoint.x);
            rightBound = (int) (curlStartPoint.x + dragDistance / 4);
            shadowDrawable = foldShadowRightGradient;
        } else {
            leftBound = (int) (curlStartPoint.x - dragDistance / 4);
            rightBound = (int) (curlStartPoint.x);
            shadowDrawable = foldShadowLeftGradient;
        }

        // The rotation applied after the bitmap affects only the shadow; restore undoes both the
        // clips and the rotation.
        canvas.save();
        canvas.clipPath(curlPagePath);
        canvas.clipPath(shadowClipPath, Region.Op.INTERSECT);
        canvas.drawBitmap(nextPageBitmap, 0, 0, null);

        // draw fold shadow
        canvas.rotate(foldAngle, curlStartPoint.x, curlStartPoint.y);
        shadowDrawable.setBounds(leftBound, (int) (curlStartPoint.y), rightBound, (int) (curlStartPoint.y + screenDiagonal));
        shadowDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Each pair of gradients shares one color array with opposite orientations; the callers choose
     * between them by isDiagonal.
     */
    private void initGradients() {

        // back page shadow gradient
        int[] shadowGradient = new int[] {
                0x00333333, 0xB0333333
        };

        // back page shadow
        backShadowLeftGradient = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, shadowGradient);
        backShadowLeftGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        backShadowRightGradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, shadowGradient);
        backShadowRightGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // fold shadow gradient
        frontGradientColors = new int[] {
                0xFF111111, 0x00111111
        };

        foldShadowLeftGradient = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, frontGradientColors);
        foldShadowLeftGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        foldShadowRightGradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, frontGradientColors);
        foldShadowRightGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // curl edge shadow gradient
        backGradientColors = new int[] {
                0x80111111, 0x00111111
        };

        //反向阴影
        edgeShadowRightGradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, backGradientColors);
        edgeShadowRightGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        edgeShadowLeftGradient = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, backGradientColors);
        edgeShadowLeftGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        //底部阴影
        cornerShadowDownGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, backGradientColors);
        cornerShadowDownGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        cornerShadowUpGradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, backGradientColors);
        cornerShadowUpGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

    }

    /** Draws shadows on sides of front page. */
    public void drawBackShadows(Canvas canvas) {

        // space between point on curl on which is current touch point and corresponding shadow point that falls on right angle from it
        double offsetAngle = 0;
        // offsetAngle is π/4 minus the direction from curlControlPoint to touchPoint2, with the y
        // difference flipped for diagonal corners. The shadow apex pointShadow0 sits 35.35 units
        // from the touch along it, and the sign of its y offset also flips with isDiagonal.
        if (isDiagonal) {
            offsetAngle = Math.PI / 4 - Math.atan2(curlControlPoint.y - touchPoint2.y, touchPoint2.x - curlControlPoint.x);
        } else {
            offsetAngle = Math.PI / 4 - Math.atan2(touchPoint2.y - curlControlPoint.y, touchPoint2.x - curlControlPoint.x);
        }
        double offsetXo = Math.cos(offsetAngle) * 35.35;
        double offsetYo = Math.sin(offsetAngle) * 35.35;
        float pointShadow0X = (float) (offsetXo + touchPoint2.x);
        float pointShadow0Y;
        if (isDiagonal) {
            pointShadow0Y = (float) (offsetYo + touchPoint2.y);
        } else {
            pointShadow0Y = (float) (touchPoint2.y - offsetYo);
        }

        // *************************************************************************
        // drawing shadows on left side of front curl edge
        // *************************************************************************

        shadowClipPath.reset();
        // Clip beside the horizontal curl edge: the quad of apex, touch, control and curl start,
        // minus the curled region, so the shadow falls only on the visible current page.
        shadowClipPath.moveTo(pointShadow0X, pointShadow0Y);
        shadowClipPath.lineTo(touchPoint2.x, touchPoint2.y);
        shadowClipPath.lineTo(curlControlPoint.x, curlControlPoint.y);
        shadowClipPath.lineTo(curlStartPoint.x, curlStartPoint.y);
        shadowClipPath.close();

        canvas.save();
        canvas.clipPath(curlPagePath, Region.Op.XOR);
        canvas.clipPath(shadowClipPath, Region.Op.INTERSECT);
        // 25-unit strip at curlControlPoint, to its right for diagonal corners; otherwise it lies
        // to the left and extends one unit past the point.
        int leftBound;
        int rightBound;
        GradientDrawable sideShadow;
        if (isDiagonal) {
            leftBound = (int) curlControlPoint.x;
            rightBound = (int) curlControlPoint.x + 25;
            sideShadow = edgeShadowRightGradient;
        } else {
            leftBound = (int) (curlControlPoint.x - 25);
            rightBound = (int) curlControlPoint.x + 1;
            sideShadow = edgeShadowLeftGradient;
        }
        // Rotates about the control point so the strip, which extends upward from it, follows the
        // line from the control point toward the touch.
        float tempDegress = (float) Math.toDegrees(Math.atan2(touchPoint2.x - curlControlPoint.x, curlControlPoint.y - touchPoint2.y));
        canvas.rotate(tempDegress, curlControlPoint.x, curlControlPoint.y);
        sideShadow.setBounds(leftBound, (int) (curlControlPoint.y - screenDiagonal), rightBound, (int) (curlControlPoint.y));
        sideShadow.draw(canvas);
        canvas.restore();

        // *************************************************************************
        // drawing shadows on right side of front curl edge
        // *************************************************************************

        shadowClipPath.reset();
        // Same construction for the vertical curl edge, anchored at verticalControlPoint and
        // cornerEdgePoint.
        shadowClipPath.moveTo(pointShadow0X, pointShadow0Y);
        shadowClipPath.lineTo(touchPoint2.x, touchPoint2.y);
        shadowClipPath.lineTo(verticalControlPoint.x, verticalControlPoint.y);
        shadowClipPath.lineTo(cornerEdgePoint.x, cornerEdgePoint.y);

        shadowClipPath.close();

        canvas.save();
        canvas.clipPath(curlPagePath, Region.Op.XOR);
        canvas.clipPath(shadowClipPath, Region.Op.INTERSECT);


        // Here the 25-unit strip is horizontal: below the vertical control point for diagonal
        // corners, and above it otherwise.
        int topBorder;
        int bottomBorder;
        GradientDrawable sideShadowDrawable;
        if (isDiagonal) {
            topBorder = (int) verticalControlPoint.y;
            bottomBorder = (int) (verticalControlPoint.y + 25);
            sideShadowDrawable = cornerShadowDownGradient;
        } else {
            topBorder = (int) (verticalControlPoint.y - 25);
            bottomBorder = (int) (verticalControlPoint.y + 1);
            sideShadowDrawable = cornerShadowUpGradient;
        }

        float rotateAngle = (float) Math.toDegrees(Math.atan2(verticalControlPoint.y - touchPoint2.y, verticalControlPoint.x - touchPoint2.x));
        canvas.rotate(rotateAngle, verticalControlPoint.x, verticalControlPoint.y);
        // Distance of verticalControlPoint from the canvas origin, with a negative y pushed a
        // further screenHeight away. Beyond screenDiagonal, the span from 25 left of the point to
        // screenDiagonal right of it is moved left by that distance; otherwise the strip covers
        // screenDiagonal to the left of the point.
        float tempControlY = verticalControlPoint.y;
        if (tempControlY < 0) {
            tempControlY -= screenHeight;
        }
        int hypotenuse = (int) Math.hypot(verticalControlPoint.x, tempControlY);
        if (hypotenuse > screenDiagonal) {
            sideShadowDrawable.setBounds((int) (verticalControlPoint.x - 25) - hypotenuse, topBorder, (int) (verticalControlPoint.x + screenDiagonal) - hypotenuse, bottomBorder);
        } else {
            sideShadowDrawable.setBounds((int) (verticalControlPoint.x - screenDiagonal), topBorder, (int) (verticalControlPoint.x), bottomBorder);
        }
        sideShadowDrawable.draw(canvas);
        canvas.restore();

    }

    /**
     * Draws the folded-over flap: the current page mirrored across the line joining the two
     * control points and faded by shadowColorFilter, clipped to curlPagePath and to the polygon of
     * the mid points, intersections and touch, then a gradient along the fold.
     */
    private void drawBackPage(Canvas canvas, Bitmap currentPageBitmap) {
        // Takes the smaller of half the distance from each control point to its start point; the
        // int cast applies to the sum before the division. Example: curlStartPoint.x 400 and
        // control 600 give 100, and cornerEdgePoint.y 1000 and control 1200 give 100, so the width
        // is 100.
        float shadowWidth = Math.min(Math.abs((int) (curlStartPoint.x + curlControlPoint.x) / 2 - curlControlPoint.x),
                                            Math.abs((int) (cornerEdgePoint.y + verticalControlPoint.y) / 2 - verticalControlPoint.y));
        shadowClipPath.reset();
        shadowClipPath.moveTo(verticalMidPoint.x, verticalMidPoint.y);
        shadowClipPath.lineTo(horizontalMidPoint.x, horizontalMidPoint.y);
        shadowClipPath.lineTo(horizontalIntersection.x, horizontalIntersection.y);
        shadowClipPath.lineTo(touchPoint2.x, touchPoint2.y);
        shadowClipPath.lineTo(verticalIntersection.x, verticalIntersection.y);
        shadowClipPath.close();
        int leftBound;
        int rightBound;
        GradientDrawable backShadow;
        if (isDiagonal) {
            leftBound = (int) (curlStartPoint.x - 1);
            rightBound = (int) (shadowWidth + curlStartPoint.x + 1);
            backShadow = backShadowRightGradient;
        } else {
            leftBound = (int) (curlStartPoint.x - shadowWidth - 1);
            rightBound = (int) (curlStartPoint.x + 1);
            backShadow = backShadowLeftGradient;
        }
        canvas.save();
        canvas.clipPath(curlPagePath);
        canvas.clipPath(shadowClipPath, Region.Op.INTERSECT);

        //绘制背面
        shadowPaint.setColorFilter(shadowColorFilter);

        // projectCornerY is the distance between the two control points, so sinVal and cosVal are
        // the unit direction of the line from curlControlPoint to verticalControlPoint.
        float projectCornerY = (float) Math.hypot(cornerX - curlControlPoint.x, verticalControlPoint.y - cornerY);
        float sinVal = (cornerX - curlControlPoint.x) / projectCornerY;
        float cosVal = (verticalControlPoint.y - cornerY) / projectCornerY;
        // These four entries form the 2x2 reflection across a line in that direction (determinant
        // -1), which mirrors the page as a turned sheet.
        colorMatrixValues[0] = 1 - 2 * cosVal * cosVal;
        colorMatrixValues[1] = 2 * sinVal * cosVal;
        colorMatrixValues[3] = colorMatrixValues[1];
        colorMatrixValues[4] = 1 - 2 * sinVal * sinVal;

        shadowMatrix.reset();
        shadowMatrix.setValues(colorMatrixValues);
        // The pre- and post-translation move the reflection's fixed point to curlControlPoint, so
        // the mirror line passes through both control points.
        shadowMatrix.preTranslate(-curlControlPoint.x, -curlControlPoint.y);
        shadowMatrix.postTranslate(curlControlPoint.x, curlControlPoint.y);
        canvas.drawBitmap(currentPageBitmap, shadowMatrix, shadowPaint);
        shadowPaint.setColorFilter(null);

        // draw fold gradient
        canvas.rotate(foldAngle, curlStartPoint.x, curlStartPoint.y);
        // Same rotation and side as the fold shadow, with a strip shadowWidth wide.
        backShadow.setBounds(leftBound, (int) (curlStartPoint.y), rightBound, (int) (curlStartPoint.y + screenDiagonal));
        backShadow.draw(canvas);
        canvas.restore();
    }

    /**
     * Starts the inherited scroller from the touch point toward a target off the far side: a right
     * corner ends at x = -screenWidth, a left one at 2 * screenWidth, and y ends one unit inside
     * the corner's edge. Width 1000, page height 1600, bottom-right corner, touch (700, 1200): dx
     * is -1700 and dy is 399, ending at (-1000, 1599).
     */
    public void startAutoTurn(int duration) {
        LogUtils.c("start animation");
        int dx;
        int dy;
        if (cornerX > 0) {
            dx = -(int) (screenWidth + touchPoint2.x);
        } else {
            dx = (int) (screenWidth - touchPoint2.x + screenWidth);
        }
        if (cornerY > 0) {
            dy = (int) (screenHeight - touchPoint2.y) - 1;
        } else {
            dy = (int) (1 - touchPoint2.y);
        }
        scroller.startScroll((int) touchPoint2.x, (int) touchPoint2.y, dx, dy, duration);
    }

    /**
     * dragDistance starts at 0, so this is false until computeCurlGeometry has run with a touch
     * away from the corner.
     */
    public boolean isDragged() {
        return dragDistance > 0.01;
    }

    /**
     * True for a left corner, which onTouchUp treats as a turn to the previous page.
     */
    public boolean isTurningForward() {
        return cornerX <= 0;
    }

    /**
     * The four draw steps must keep this order: drawFrontPage rebuilds curlPagePath and
     * drawFoldShadow sets foldAngle, which the later steps use.
     */
    @Override
    public void drawFrame(Canvas canvas, boolean staticPage) {
        if(isAnimating || staticPage) {
            canvas.drawColor(backgroundColor);
            canvas.drawBitmap(currentPageBitmap, 0, 0, null);
        } else {
            canvas.drawColor(backgroundColor);
            computeCurlGeometry();

            drawFrontPage(canvas, currentPageBitmap, curlPagePath);
            drawFoldShadow(canvas, nextPageBitmap);
            drawBackShadows(canvas);
            drawBackPage(canvas, currentPageBitmap);
        }

    }

    /**
     * Only moves the drag point; the next frame recomputes the geometry from it.
     */
    @Override
    public boolean onTouchMove(MotionEvent event) {
        touchPoint2.x = event.getX();
        touchPoint2.y = event.getY();
        return false;
    }

    /**
     * Chooses the corner from the release point, calls gotoCurrentPage, then reports previous for
     * a left corner and next for a right one, if a callback is set.
     */
    @Override
    public boolean onTouchUp(MotionEvent event) {
        touchPoint2.x = event.getX();
        touchPoint2.y = event.getY();
        setCornerFromPoint(event.getX(), event.getY());
        pageView.gotoCurrentPage();
        if(isTurningForward()) {
            if (callBack != null) {
                callBack.onPreviousPage(false);
            }
        } else {
            if (callBack != null) {
                callBack.onNextPage(false);
            }
        }

        return false;
    }

    /**
     * After a real drag, animates the rest of the turn over 1200 ms; otherwise parks the touch
     * 0.09 units short of the corner on each axis, so the next curl almost collapses.
     */
    @Override
    public boolean onScroll(MotionEvent event, float speed) {
        if (isDragged()) {
            startAutoTurn(1200);
        } else {
            touchPoint2.x = cornerX - .09f;
            touchPoint2.y = cornerY - .09f;
        }
        return false;
    }

    /**
     * Injects a synthetic tap at a quarter of the width, on the left half, at mid-height.
     * sendPointerSync waits until the event is handled and refuses to run on the main thread,
     * hence the separate thread.
     */
    @Override
    public void abortAnimation() {
        new Thread() {
            @Override
            public void run() {
                Instrumentation inst = new Instrumentation();
                MotionEvent downEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, (screenWidth * 1) / 4, screenHeight / 2, 0);
                inst.sendPointerSync(downEvent);
                MotionEvent upEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, (screenWidth * 1) / 4, screenHeight / 2, 0);
                inst.sendPointerSync(upEvent);
            }
        }.start();
    }

    /**
     * Same injected tap, but at three quarters of the width, on the right half.
     */
    @Override
    public void startAnimation() {
        new Thread() {
            @Override
            public void run() {
                Instrumentation inst = new Instrumentation();
                MotionEvent downEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, (screenWidth * 3) / 4, screenHeight / 2, 0);
                inst.sendPointerSync(downEvent);
                MotionEvent upEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, (screenWidth * 3) / 4, screenHeight / 2, 0);
                inst.sendPointerSync(upEvent);
            }
        }.start();
    }
}
