/* Plain stand-in (the SDK is not rebuilt; no registry serves it): Umeng feedback; f() would open its feedback screen. */
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {
    public FeedbackAgent(Context context) {}
    public void f() {}
}
