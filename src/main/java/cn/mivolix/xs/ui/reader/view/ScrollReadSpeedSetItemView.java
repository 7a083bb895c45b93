/*
 * Controls auto-read speed with a seek bar and step buttons, keeps the current value in speed and
 * sends each settled value to the activity through setCoverOffset. setup must run first to store
 * the activity and attach this class as the seek bar listener. Dragging only updates the label
 * until the touch ends, while the buttons update speed, seek bar, label and activity at once.
 */
package cn.mivolix.xs.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.ui.reader.BookReaderActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.scroll_read_speed_set_item_view)
public class ScrollReadSpeedSetItemView extends LinearLayout implements SeekBar.OnSeekBarChangeListener{

    @ViewById
    SeekBar speedSeekBar;
    @ViewById
    TextView decreaseButton, increaseButton, closeButton, speedLabel;

    private BookReaderActivity activity;
    /**
     * The buttons and onStopTrackingTouch keep this between 1 and the seek bar maximum; setup
     * stores the given value unchecked.
     */
    private int speed;

    public ScrollReadSpeedSetItemView(Context context) {
        super(context);
    }
    public ScrollReadSpeedSetItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The listener is attached before setProgress so that a change in progress also updates the
     * label.
     */
    public void setup(BookReaderActivity activity_, int speed) {
        this.activity = activity_;
        this.speed = speed;
        speedSeekBar.setOnSeekBarChangeListener(this);
        speedSeekBar.setProgress(speed);

    }

    @Click
    void decreaseSpeed() {
        // The floor is 1: at speed 1 a tap does nothing.
        if (speed > 1) {
            speed--;
            speedSeekBar.setProgress(speed);
            speedLabel.setText("自动阅读速度:"+ speed);
            activity.setCoverOffset(speed);
            return;
        }
    }

    @Click
    void close() {
            activity.exitAutoRead();
            this.setVisibility(View.GONE);
    }


    @Click
    void increaseSpeed() {
        if (speed < speedSeekBar.getMax()) {
            speed++;
            speedSeekBar.setProgress(speed);
            speedLabel.setText("自动阅读速度:" + speed);
            activity.setCoverOffset(speed);
            return;

        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A progress of 0 is shown as 1, the same floor onStopTrackingTouch applies; the speed
        // field is left alone here.
        if(progress<=0){
            progress = 1;
        }
        if(progress > 0) {
            speedLabel.setText("自动阅读速度:"+ progress);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Example: releasing the thumb at 0 sends 1, and releasing at 7 sends 7.
        speed = seekBar.getProgress() <= 0 ? 1 : seekBar.getProgress();
        activity.setCoverOffset(speed);
    }
}
