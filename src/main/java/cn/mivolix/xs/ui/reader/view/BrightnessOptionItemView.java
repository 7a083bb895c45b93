/*
 * Reader options row with a seek bar that sets the screen brightness and saves it in the reader
 * preferences. initBrightness must be called before the bar moves, because it supplies the helper
 * and the activity that every progress change uses. It also restores a saved value onto both the
 * bar and the screen.
 */
package cn.mivolix.xs.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import cn.mivolix.xs.R;
import cn.mivolix.xs.base.SystemHelper;
import cn.mivolix.xs.pref.ReaderPref_;
import cn.mivolix.xs.ui.reader.BookReaderActivity;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SeekBarProgressChange;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EViewGroup(R.layout.bs)
public class BrightnessOptionItemView extends LinearLayout {
    SystemHelper systemHelper;
    BookReaderActivity readerActivity;
    @Pref
    ReaderPref_ prefs;
    @ViewById(R.id.dt) SeekBar brightnessBar;

    public BrightnessOptionItemView(Context context) {
        super(context);
    }

    public BrightnessOptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrightnessOptionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initBrightness(SystemHelper s, BookReaderActivity r) {
        systemHelper = s;
        readerActivity = r;
        int savedBrightness = prefs.getReaderBright().get();
        // Saved values of 10 or less are ignored, leaving the bar and the screen brightness as
        // they were.
        if (savedBrightness > 10) {
            brightnessBar.setProgress(savedBrightness);
            systemHelper.setScreenBrightness(savedBrightness, readerActivity);
        }
    }

    @SeekBarProgressChange(R.id.dt)
    void onBrightnessChanged(SeekBar seekBar, int progress) {
        // Progress 0 is neither saved nor applied, so the stored brightness keeps its last nonzero
        // value.
        if (progress > 0) {
            prefs.getReaderBright().put(progress);
            systemHelper.setScreenBrightness(progress, readerActivity);
        }
    }
}
