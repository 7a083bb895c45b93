package cn.mivolix.xs.ui.reader.view;

import android.widget.SeekBar;

class BrightnessOptionItemView_$1
  implements SeekBar.OnSeekBarChangeListener {
    final BrightnessOptionItemView_ view;

    BrightnessOptionItemView_$1 (BrightnessOptionItemView_ paramBrightnessOptionItemView_) {
        this.view = paramBrightnessOptionItemView_;
    }

    /**
     * Forwards every change, whether made by the user or set in code, because the fromUser flag is
     * dropped. Touch start and touch stop do nothing.
     */
    @Override
    public void onProgressChanged (SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
        this.view.onBrightnessChanged(paramSeekBar, paramInt);
    }

    @Override
    public void onStartTrackingTouch (SeekBar paramSeekBar) {
    }

    @Override
    public void onStopTrackingTouch (SeekBar paramSeekBar) {
    }
}
