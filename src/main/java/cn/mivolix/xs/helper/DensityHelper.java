package cn.mivolix.xs.helper;

import android.content.Context;

public class DensityHelper {

    /** Density-independent pixels to pixels on this screen. */
    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
