package cn.mivolix.xs.ui.reader.view;

import android.widget.SeekBar;

class FastItemView_$3
  implements SeekBar.OnSeekBarChangeListener {
    final FastItemView_ view;

    FastItemView_$3 (FastItemView_ paramFastItemView_) {
        this.view = paramFastItemView_;
    }

    /**
     * Passes every change through, including ones set in code by refresh, because fromUser is
     * ignored.
     */
    @Override
    public void onProgressChanged (SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
        this.view.onSeekProgress(paramSeekBar, paramInt);
    }

    @Override
    public void onStartTrackingTouch (SeekBar paramSeekBar) {
    }

    /**
     * Releasing the bar posts the chapter change. Touch start does nothing.
     */
    @Override
    public void onStopTrackingTouch (SeekBar paramSeekBar) {
        this.view.onSeekStopped();
    }
}
