/*
 * Panel for line spacing and screen orientation in the reader. The three spacing buttons store 8,
 * 12 or 18 in the reader preferences. updateView then applies the stored value to the page helper
 * and marks the matching icon, and the activity reloads the page. The orientation button switches
 * between portrait and landscape by storing the new value and requesting it from the activity.
 * setup must run first, since every handler uses the activity and updateView also uses the page
 * helper.
 */
package cn.mivolix.xs.ui.reader.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.base.BookPageHelper;
import cn.mivolix.xs.pref.ReaderPref_;
import cn.mivolix.xs.ui.reader.BookReaderActivity;
import cn.mivolix.xs.ui.reader.option.ReadOptionActivity_;

import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EViewGroup(R.layout.space_vertical_item_view)
public class SpaceVerticalItemView extends LinearLayout {
    /**
     * These constants are both the stored preference values and the spacing passed to
     * setLineSpacing, and updateView recognises only these three.
     */
    private final static int SPACE_SMALL = 8;
    private final static int SPACE_MEDIUM = 12;
    private final static int SPACE_LARGE = 18;

    @Pref
    ReaderPref_ pref;
    @ViewById
    ImageView spaceIconFirst, spaceIconSecond, spaceIconThird;
    @ViewById
    TextView orientationLabel;

    private BookReaderActivity activity;
    private BookPageHelper pageHelper;

    public SpaceVerticalItemView(Context context) {
        super(context);
    }


    public SpaceVerticalItemView(Context context,AttributeSet attrs) {
        super(context, attrs);
    }

    public SpaceVerticalItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setup(BookReaderActivity activity, BookPageHelper pageHelper) {
        this.activity = activity;
        this.pageHelper = pageHelper;
        updateView();
    }

    /**
     * A stored value of 0 or below skips setLineSpacing, and any value other than the three
     * constants leaves the icons as they were. The label follows the orientation the activity
     * requested, not the one the device reports.
     */
    void updateView() {
        int value = pref.getSpaceVertical().get();
        // Logs an event whose name includes the current value on every call, including the call
        // from setup.
        MobclickAgent.onEvent(activity,"更改皮肤_看书"+value);
        if (value > 0) {
            pageHelper.setLineSpacing(value);
        }
        switch (value) {
            case SPACE_SMALL:
                spaceIconFirst.setImageResource(R.drawable.space_small_selected);
                spaceIconSecond.setImageResource(R.drawable.space_medium_normal);
                spaceIconThird.setImageResource(R.drawable.space_large_normal);
                break;
            case SPACE_MEDIUM:
                spaceIconFirst.setImageResource(R.drawable.space_small_normal);
                spaceIconSecond.setImageResource(R.drawable.space_medium_selected);
                spaceIconThird.setImageResource(R.drawable.space_large_normal);
                break;
            case SPACE_LARGE:
                spaceIconFirst.setImageResource(R.drawable.space_small_normal);
                spaceIconSecond.setImageResource(R.drawable.space_medium_normal);
                spaceIconThird.setImageResource(R.drawable.space_large_selected);
                break;

        }

        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            this.orientationLabel.setText(getResources().getString(R.string.orientation_label_landscape));
        } else {
            this.orientationLabel.setText(getResources().getString(R.string.orientation_label_portrait));
        }
    }

    @Click
    void selectSpaceSmall() {
        // The value is stored before updateView because updateView reads it back. The page is
        // reloaded last, once the new spacing has reached the page helper.
        pref.getSpaceVertical().put(SPACE_SMALL);
        updateView();
        activity.reloadCurrentPage();

    }

    @Click
    void selectSpaceMedium() {
        pref.getSpaceVertical().put(SPACE_MEDIUM);
        updateView();
        activity.reloadCurrentPage();
    }

    @Click
    void selectSpaceLarge() {
        pref.getSpaceVertical().put(SPACE_LARGE);
        updateView();
        activity.reloadCurrentPage();
    }

    @Click
    void toggleOrientation() {
        MobclickAgent.onEvent(activity, "CHANGORG_READBOOK", "切换横竖屏_看书");
        // The preference is written together with the request so the choice is kept. The label
        // here is refreshed only the next time updateView runs.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            pref.getPageOrientation().put(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            pref.getPageOrientation().put(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Click
    void openReadOptions() {

        ReadOptionActivity_.intentBuilder(activity).start();
        MobclickAgent.onEvent(activity, "MORESETTING_READBOOK", "更多设置_看书");
    }
}
