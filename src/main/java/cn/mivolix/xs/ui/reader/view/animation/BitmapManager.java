/*
 * Keeps two bitmaps of one fixed size, for the current page and the next page. Each is created on
 * first request by index, and recycleAll releases both together.
 */
package cn.mivolix.xs.ui.reader.view.animation;

import android.graphics.Bitmap;

/**
 * 位图管理
 */
public class BitmapManager
{
    private final static int POOL_SIZE = 2;
    private int width, height;
    private final Bitmap bitmaps[] = new Bitmap[POOL_SIZE];

    /**当前页位图*/
    public static final int INDEX_CURRENT = 0;

    /**下一页位图*/
    public static final int INDEX_NEXT = 1;

    public BitmapManager(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    /**
     * 释放位图资源
     */
    public void recycleAll()
    {
        // Recycled slots are set to null, so the next getBitmap for that index creates a new
        // bitmap.
        for (int i = 0; i < bitmaps.length; ++i)
        {
            if (bitmaps[i] != null && !bitmaps[i].isRecycled())
            {
                bitmaps[i].recycle();
                bitmaps[i] = null;
            }
        }
        System.gc();
    }

    /**
     * 返回指定位图
     */
    public Bitmap getBitmap(int index)
    {
        // Only the upper bound is checked here. A negative index fails at the array access
        // instead.
        if (index >= POOL_SIZE)
            throw new IllegalArgumentException();

        if (bitmaps[index] == null)
            bitmaps[index] = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        return bitmaps[index];
    }
}
