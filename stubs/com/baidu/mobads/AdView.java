/* Plain stand-in (the SDK is not rebuilt; no registry serves it): Baidu banner ad view. It loads no ad, so its listener is never told of one. */
package com.baidu.mobads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }
    public static void setAppSid(Context context, String sid) {}
    public static void setAppSec(Context context, String sec) {}
    public void setListener(AdViewListener listener) {}
}
