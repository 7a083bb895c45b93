/*
 * Lays out child views in lines that wrap when the next child would pass the available width, or
 * the available height when orientation is VERTICAL, like words in running text. onMeasure does
 * all the placement work: it measures each visible child, picks its line, and stores the child's
 * top-left corner in its LayoutParams. onLayout then reads those corners back, so a layout pass
 * depends on the measure pass before it. The gap after each child comes from the child's
 * LayoutParams when set there, and otherwise from the layout-wide values read from XML. A child
 * whose params set breakLine always starts a new line, and an optional debug mode draws spacing
 * and break markers over each child.
 */
package cn.mivolix.xs.ui.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.mivolix.xs.R;

/**
 * Layout which arranges its children in terms of available space. Think text flow.
 */
public class FlowLayout
        extends ViewGroup {

    /**
     * HORIZONTAL fills each line left to right and stacks lines downward; VERTICAL fills each
     * column top to bottom and stacks columns to the right.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Default gaps in pixels after each child, used when the child's LayoutParams leave the
     * matching spacing unset.
     */
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private int orientation = HORIZONTAL;

    /**
     * When true, drawChild draws spacing arrows and line-break ticks over each child.
     */
    private boolean debugDraw = false;

    /**
     * Each constructor reads the styled attributes; with null attrs only the defaults and theme
     * values apply.
     */
    public FlowLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content size is the spec size minus padding; it is both the limit a line may fill and
        // the size offered to each child.
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The major axis is the one lines run along: width for HORIZONTAL, height otherwise. The
        // code below works in major and minor terms so that both orientations share one path.
        int selfMajorSize = selfWidth;
        int selfMajorMode = selfWidthMode;

        if (orientation != HORIZONTAL) {
            selfMajorSize = selfHeight;
            selfMajorMode = selfHeightMode;
        }

        // "length" runs along a line, "thickness" across the lines
        int lineThicknessWithSpacing = 0;
        int lineThickness = 0;
        // lineLengthWithSpacing is where the next child would start on the current line, counting
        // the spacing after the last child; prevLinePosition is the current line's offset across
        // the lines.
        int lineLengthWithSpacing = 0;
        int prevLinePosition = 0;
        // controlMaxLength is the longest line seen, without trailing spacing; controlMaxThickness
        // ends as the far edge of the last line.
        int controlMaxLength = 0;
        int controlMaxThickness = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            // GONE children take no space and get no new position.
            if (child.getVisibility() == GONE) {
                continue;
            }

            // An EXACTLY parent is offered to children as AT_MOST so they may come out smaller;
            // AT_MOST and UNSPECIFIED pass through unchanged.
            int widthMode = MeasureSpec.AT_MOST;
            if (selfWidthMode == MeasureSpec.EXACTLY) {
                widthMode = MeasureSpec.AT_MOST;
            } else {
                widthMode = selfWidthMode;
            }
            int heightMode = MeasureSpec.AT_MOST;
            if (selfHeightMode == MeasureSpec.EXACTLY) {
                heightMode = MeasureSpec.AT_MOST;
            } else {
                heightMode = selfHeightMode;
            }

            int widthMeasureSpecc = MeasureSpec.makeMeasureSpec(selfWidth, widthMode);
            int heightMeasureSpecc = MeasureSpec.makeMeasureSpec(selfHeight, heightMode);
            child.measure(widthMeasureSpecc, heightMeasureSpecc);

            // The cast holds because checkLayoutParams and the generateLayoutParams overrides give
            // every child this class's LayoutParams.
            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            int childHSpace = getChildHorizontalSpacing(lp);
            int childVSpace = getChildVerticalSpacing(lp);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int childMajor = childWidth;
            int childMinor = childHeight;
            int majorSpacing = childHSpace;
            int minorSpacing = childVSpace;

            // In VERTICAL mode the child's height runs along the line, and vertical spacing
            // separates children within a column.
            if (orientation != HORIZONTAL) {
                childMajor = childHeight;
                childMinor = childWidth;
                majorSpacing = childVSpace;
                minorSpacing = childHSpace;
            }

            // lineLength is where this child would end if it stays on the current line. With 10px
            // spacing and 40px children, the first ends at 40, and the second starts at 50 and
            // ends at 90.
            int lineLength = lineLengthWithSpacing + childMajor;
            lineLengthWithSpacing = lineLength + majorSpacing;

            // A new line starts when the child asks for one, or when the major size is bounded and
            // the child would overrun it; in UNSPECIFIED mode only breakLine breaks. Continuing
            // the example with a 100px limit, the third child would end at 100+40=140 > 100, so it
            // moves to a new line at length 40. A breakLine on the first child adds a zero
            // thickness, so it stays at offset 0.
            if (lp.breakLine || selfMajorMode != MeasureSpec.UNSPECIFIED && lineLength > selfMajorSize) {
                // start a new line after the previous one
                prevLinePosition += lineThicknessWithSpacing;
                // The new line holds only this child, so its thickness and length restart from the
                // child's own size.
                lineThickness = childMinor;
                lineThicknessWithSpacing = childMinor + minorSpacing;
                lineLength = childMajor;
                lineLengthWithSpacing = childMajor + majorSpacing;
            }

            // A line is as thick as its thickest child. The spaced thickness sets the next line's
            // offset; the plain one sets the final size.
            lineThicknessWithSpacing = Math.max(lineThicknessWithSpacing, childMinor + minorSpacing);
            lineThickness = Math.max(lineThickness, childMinor);

            int x = 0;
            int y = 0;

            // A child's start along the line is its end minus its size, and the line offset goes
            // on the cross axis; both include padding and are relative to this view.
            if (orientation == HORIZONTAL) {
                x = getPaddingLeft() + lineLength - childMajor;
                y = getPaddingTop() + prevLinePosition;
            } else {
                x = getPaddingLeft() + prevLinePosition;
                y = getPaddingTop() + lineLength - childHeight;
            }

            // Saved for onLayout, which does no placement of its own.
            lp.setPosition(x, y);
            controlMaxLength = Math.max(controlMaxLength, lineLength);
            // Overwritten for every child, so it ends as the last line's offset plus its
            // thickness, with no spacing after it.
            controlMaxThickness = prevLinePosition + lineThickness;
        }

        // Content extents plus padding are turned into the final size by resolveSize: the spec
        // size when EXACTLY, the smaller of the two when AT_MOST, and the content size when
        // UNSPECIFIED.
        if (orientation == HORIZONTAL) {
            setMeasuredDimension(resolveSize(controlMaxLength + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    resolveSize(controlMaxThickness + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(controlMaxThickness + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    resolveSize(controlMaxLength + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        }
    }

    /**
     * A per-child value wins whenever it is set, even to 0; only UNSET falls back to the layout
     * default.
     */
    private int getChildVerticalSpacing(LayoutParams lp) {
        return lp.hasVerticalSpacing() ? lp.verticalSpacing : verticalSpacing;
    }

    private int getChildHorizontalSpacing(LayoutParams lp) {
        return lp.hasHorizontalSpacing() ? lp.horizontalSpacing : horizontalSpacing;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places each child at the corner stored during onMeasure, using its measured size. The l,
        // t, r, b arguments are not needed because the stored positions are already relative to
        // this view.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childLeft = lp.horizontalPosition;
            int childTop = lp.verticalPosition;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Markers are drawn after the child so they appear on top of it.
        boolean more = super.drawChild(canvas, child, drawingTime);
        drawDebugMarkers(canvas, child);
        return more;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for other params types makes ViewGroup convert them through
        // generateLayoutParams(ViewGroup.LayoutParams). That conversion keeps width and height but
        // leaves spacing UNSET and breakLine off.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return createLayoutParams(lp);
    }

    /**
     * The generate* overrides delegate to these create* methods, so overriding them changes the
     * params every child receives.
     */
    protected LayoutParams createDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public LayoutParams createLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    protected LayoutParams createLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Indexes 0 to 3 are read into horizontal spacing, vertical spacing, orientation and the
        // debug flag; missing ones stay 0, HORIZONTAL and false. The TypedArray is recycled even
        // if a read throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        try {
            horizontalSpacing = a.getDimensionPixelSize(0, 0);
            verticalSpacing = a.getDimensionPixelSize(1, 0);
            orientation = a.getInteger(2, HORIZONTAL);
            debugDraw = a.getBoolean(3, false);
        } finally {
            a.recycle();
        }
    }

    private void drawDebugMarkers(Canvas canvas, View child) {
        // Yellow arrows show per-child spacing, and green ones show the layout default used when
        // the child has none. Each arrow is drawn from the child's right or bottom edge and is as
        // long as the spacing. A red tick marks the leading edge of a child with breakLine. New
        // Paint objects are created on every call.
        if (debugDraw) {
            Paint yellow = createPaint(0xffffff00);
            Paint green = createPaint(0xff00ff00);
            Paint red = createPaint(0xffff0000);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.horizontalSpacing > 0) {
                float x = child.getRight();
                float y = child.getTop() + child.getHeight() / 2.0f;
                canvas.drawLine(x, y, x + lp.horizontalSpacing, y, yellow);
                canvas.drawLine(x + lp.horizontalSpacing - 4.0f, y - 4.0f, x + lp.horizontalSpacing, y, yellow);
                canvas.drawLine(x + lp.horizontalSpacing - 4.0f, y + 4.0f, x + lp.horizontalSpacing, y, yellow);
            } else if (horizontalSpacing > 0) {
                float x = child.getRight();
                float y = child.getTop() + child.getHeight() / 2.0f;
                canvas.drawLine(x, y, x + horizontalSpacing, y, green);
                canvas.drawLine(x + horizontalSpacing - 4.0f, y - 4.0f, x + horizontalSpacing, y, green);
                canvas.drawLine(x + horizontalSpacing - 4.0f, y + 4.0f, x + horizontalSpacing, y, green);
            }
            if (lp.verticalSpacing > 0) {
                float x = child.getLeft() + child.getWidth() / 2.0f;
                float y = child.getBottom();
                canvas.drawLine(x, y, x, y + lp.verticalSpacing, yellow);
                canvas.drawLine(x - 4.0f, y + lp.verticalSpacing - 4.0f, x, y + lp.verticalSpacing, yellow);
                canvas.drawLine(x + 4.0f, y + lp.verticalSpacing - 4.0f, x, y + lp.verticalSpacing, yellow);
            } else if (verticalSpacing > 0) {
                float x = child.getLeft() + child.getWidth() / 2.0f;
                float y = child.getBottom();
                canvas.drawLine(x, y, x, y + verticalSpacing, green);
                canvas.drawLine(x - 4.0f, y + verticalSpacing - 4.0f, x, y + verticalSpacing, green);
                canvas.drawLine(x + 4.0f, y + verticalSpacing - 4.0f, x, y + verticalSpacing, green);
            }
            if (lp.breakLine) {
                if (orientation == HORIZONTAL) {
                    float x = child.getLeft();
                    float y = child.getTop() + child.getHeight() / 2.0f;
                    canvas.drawLine(x, y - 6.0f, x, y + 6.0f, red);
                } else {
                    float x = child.getLeft() + child.getWidth() / 2.0f;
                    float y = child.getTop();
                    canvas.drawLine(x - 6.0f, y, x + 6.0f, y, red);
                }
            }
        }
    }

    private Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(2.0f);
        return paint;
    }

    /**
     * Per-child layout parameters. Allows overriding horizontal and vertical spacing.
     */
    public static class LayoutParams
            extends ViewGroup.LayoutParams {

        /**
         * Marks spacing not given in XML; hasHorizontalSpacing and hasVerticalSpacing test against
         * it.
         */
        private static int UNSET = -1;

        private int horizontalSpacing = UNSET;
        private int verticalSpacing = UNSET;
        private boolean breakLine = false;
        /**
         * Top-left corner in this layout's coordinates, written by onMeasure through setPosition
         * and read by onLayout.
         */
        private int horizontalPosition;
        private int verticalPosition;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            readAttributes(context, attrs);
        }

        /**
         * Only the base width and height are copied; spacing stays UNSET and breakLine false.
         */
        public LayoutParams(ViewGroup.LayoutParams lp) {
            super(lp);
        }

        public boolean hasHorizontalSpacing() {
            return this.horizontalSpacing != UNSET;
        }

        public boolean hasVerticalSpacing() {
            return this.verticalSpacing != UNSET;
        }

        public void setPosition(int horizontalPosition, int verticalPosition) {
            this.horizontalPosition = horizontalPosition;
            this.verticalPosition = verticalPosition;
        }

        private void readAttributes(Context context, AttributeSet attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
            try {
                // A missing spacing attribute yields UNSET, so the layout default applies; index 0
                // holds the line-break flag.
                this.horizontalSpacing = a.getDimensionPixelSize(1, UNSET);
                this.verticalSpacing = a.getDimensionPixelSize(2, UNSET);
                this.breakLine = a.getBoolean(0, false);
            } finally {
                a.recycle();
            }
        }

    }

}
