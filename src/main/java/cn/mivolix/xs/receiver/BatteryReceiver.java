package cn.mivolix.xs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import cn.mivolix.xs.ui.reader.view.BatteryViewDraw;
import cn.mivolix.xs.ui.reader.view.animation.BatteryViewDrawNew;

/** Hands the battery level, in percent, to the reader's battery drawings. */
public class BatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int percent = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / (scale > 0 ? scale : 100);
        BatteryViewDraw.getInstance().setLevel(percent);
        BatteryViewDrawNew.getInstance().setPercent(percent);
    }
}
