/*
 * Reader settings screen built on ReaderPref_. It shows the stored full-screen and volume-turn
 * flags, the page-turn animation type and the screen-off time. Each user choice writes the
 * preference and logs a MobclickAgent event; the animation and screen-off handlers then re-read
 * the preference to redraw their controls. onCreate injects statRequest through the application's
 * object graph, and setupViews runs the three refresh methods once the views exist. Both back
 * paths restart the reader with update flags and finish this screen.
 */
package cn.mivolix.xs.ui.reader.option;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.mivolix.xs.MyApplication;
import cn.mivolix.xs.R;
import cn.mivolix.xs.pref.ReaderPref_;
import cn.mivolix.xs.request.StatHttpRequest;
import cn.mivolix.xs.ui.base.BaseExActivity;
import cn.mivolix.xs.ui.reader.BookReaderActivity_;

import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity
public class ReadOptionActivity extends BaseExActivity {

    @App
    MyApplication application;

    @ViewById(R.id.J)
    CheckBox fullScreenBox;

    @ViewById(R.id.L)
    CheckBox volumeTurnBox;

    @Pref
    ReaderPref_ prefs;

    @ViewById(R.id.bf)
    ImageView coverIcon;

    @ViewById(R.id.bg)
    ImageView slideIcon;

    @ViewById(R.id.aZ)
    ImageView noAnimIcon;

    @ViewById(R.id.aO)
    ImageView curlIcon;

    @ViewById(R.id.D)
    Button twoMinuteButton;

    @ViewById(R.id.z)
    Button fiveMinuteButton;

    @ViewById(R.id.C)
    Button tenMinuteButton;

    @ViewById(R.id.B)
    Button instantButton;

    @ViewById(R.id.A)
    Button keepOnButton;

    @Inject
    StatHttpRequest statRequest;

    /**
     * Screen-off choices in milliseconds: 1000 * 60 * 2 = 120000, five minutes = 300000, ten
     * minutes = 600000. They are matched with ==, so only an exact stored value highlights a
     * button.
     */
    private final long twoMinutes = 1000 * 60 * 2;
    private final long fiveMinutes = 1000 * 60 * 5;
    private final long tenMinutes = 1000 * 60 * 10;
    /**
     * instant and keepOn are stored in the same preference as the durations. 1 and -1 differ from
     * all three millisecond values, so each button maps to its own distinct stored value.
     */
    private final long instant = 1;
    private final long keepOn = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection uses application, which ReadOptionActivity_.init_ assigns before this method
        // runs. It also sets statRequest before the base onCreate, so the field is filled before
        // later setup can reach postStat.
        injectDependencies();
        super.onCreate(savedInstanceState);
        this.setTitle(this.getString(R.string.dW));
    }

    @AfterViews
    void setupViews() {
        // In ReadOptionActivity_ each refresh is posted to the main handler. They therefore run
        // after the current call returns, when the change listeners are already attached.
        refreshCheckBoxes();
        refreshAnimationIcons();
        refreshBrightnessButtons();
        showContent(true);
    }

    @UiThread
    void refreshCheckBoxes() {
        fullScreenBox.setChecked(prefs.isReadIsFullScreen().get());
        volumeTurnBox.setChecked(prefs.isReadIsVolumn().get());
    }

    /**
     * This also fires when refreshCheckBoxes restores a stored true value, because the listener is
     * attached before that refresh runs. The stored value is then unchanged and nothing is logged.
     */
    @CheckedChange(R.id.J)
    void onFullScreenChanged(boolean isFullScreen) {
        if (isFullScreen == prefs.isReadIsFullScreen().get()) return;
        prefs.isReadIsFullScreen().put(isFullScreen);
        MobclickAgent.onEvent(application, "FULLREAD_READBOOK", "全屏阅读_看书");
    }

    @CheckedChange(R.id.L)
    void onVolumeTurnChanged(boolean volumetTurnOn) {
        // Same guard as the full-screen handler: a value equal to the stored flag writes and logs
        // nothing, so only a real toggle records an event.
        if (volumetTurnOn == prefs.isReadIsVolumn().get()) return;
        prefs.isReadIsVolumn().put(volumetTurnOn);
        MobclickAgent.onEvent(application, "VOLUMTURN_READBOOK", "音量翻页_看书");
    }

    @UiThread
    void refreshBrightnessButtons() {
        // The one button whose value equals the stored time gets R.color.ae, and the other four
        // get R.color.aT. For example, a stored 300000 selects fiveMinuteButton. A value that
        // matches no branch leaves every background as it was.
        long time = prefs.getReadOptionScreenOffTime().get();
        if (time == twoMinutes) {
            twoMinuteButton.setBackgroundColor(getResources().getColor(R.color.ae));
            fiveMinuteButton.setBackgroundColor(getResources().getColor(R.color.aT));
            tenMinuteButton.setBackgroundColor(getResources().getColor(R.color.aT));
            instantButton.setBackgroundColor(getResources().getColor(R.color.aT));
            keepOnButton.setBackgroundColor(getResources().getColor(R.color.aT));
        } else if (time == fiveMinutes) {
            twoMinuteButton.setBackgroundColor(getResources().getColor(R.color.aT));
            fiveMinuteButton.setBackgroundColor(getResources().getColor(R.color.ae));
            tenMinuteButton.setBackgroundColor(getResources().getColor(R.color.aT));
            instantButton.setBackgroundColor(getResources().getColor(R.color.aT));
            keepOnButton.setBackgroundColor(getResources().getColor(R.color.aT));
        } else if (time == tenMinutes) {
            twoMinuteButton.setBackgroundColor(getResources().getColor(R.color.aT));
            fiveMinuteButton.setBackgroundColor(getResources().getColor(R.color.aT));
            tenMinuteButton.setBackgroundColor(getResources().getColor(R.color.ae));
            instantButton.setBackgroundColor(getResources().getColor(R.color.aT));
            keepOnButton.setBackgroundColor(getResources().getColor(R.color.aT));
        } else if (time == instant) {
            twoMinuteButton.setBackgroundColor(getResources().getColor(R.color.aT));
            fiveMinuteButton.setBackgroundColor(getResources().getColor(R.color.aT));
            tenMinuteButton.setBackgroundColor(getResources().getColor(R.color.aT));
            instantButton.setBackgroundColor(getResources().getColor(R.color.ae));
            keepOnButton.setBackgroundColor(getResources().getColor(R.color.aT));
        } else if (time == keepOn) {
            twoMinuteButton.setBackgroundColor(getResources().getColor(R.color.aT));
            fiveMinuteButton.setBackgroundColor(getResources().getColor(R.color.aT));
            tenMinuteButton.setBackgroundColor(getResources().getColor(R.color.aT));
            instantButton.setBackgroundColor(getResources().getColor(R.color.aT));
            keepOnButton.setBackgroundColor(getResources().getColor(R.color.ae));
        }
    }

    @Override
    public void back() {
        returnToReader();
    }

    @UiThread
    void refreshAnimationIcons() {
        // Stored types map to one visible icon each: 1 noAnimIcon, 2 coverIcon, 3 slideIcon, 4
        // curlIcon, with the other three hidden. Any other value leaves visibility untouched.
        int type = prefs.getReaderAnimation().get();
        switch (type) {
            case 1:
                coverIcon.setVisibility(View.GONE);
                slideIcon.setVisibility(View.GONE);
                noAnimIcon.setVisibility(View.VISIBLE);
                curlIcon.setVisibility(View.GONE);
                break;
            case 2:
                coverIcon.setVisibility(View.VISIBLE);
                slideIcon.setVisibility(View.GONE);
                noAnimIcon.setVisibility(View.GONE);
                curlIcon.setVisibility(View.GONE);
                break;
            case 3:
                coverIcon.setVisibility(View.GONE);
                slideIcon.setVisibility(View.VISIBLE);
                noAnimIcon.setVisibility(View.GONE);
                curlIcon.setVisibility(View.GONE);
                break;
            case 4:
                coverIcon.setVisibility(View.GONE);
                slideIcon.setVisibility(View.GONE);
                noAnimIcon.setVisibility(View.GONE);
                curlIcon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The type is reported on every refresh, including the first one from setupViews, so
        // opening the screen also sends a stat. After onSlideClick, for example, it sends "3".
        postStat(Integer.toString(type));
    }

    @Click(R.id.co)
    void onCoverClick() {
        MobclickAgent.onEvent(application, "SHIFT_READBOOK", "左右覆盖_看书");
        // The preference is written before the refresh, because refreshAnimationIcons reads the
        // type back from prefs rather than taking it as an argument.
        prefs.getReaderAnimation().put(2);
        refreshAnimationIcons();
    }

    @Click(R.id.cp)
    void onSlideClick() {
        MobclickAgent.onEvent(application, "SLIDE_READBOOK", "左右平移_看书");
        prefs.getReaderAnimation().put(3);
        refreshAnimationIcons();
    }

    @Click(R.id.bU)
    void onNoAnimClick() {
        MobclickAgent.onEvent(application, "NON_READBOOK", "无动画_看书");
        prefs.getReaderAnimation().put(1);
        refreshAnimationIcons();
    }

    @Click(R.id.bG)
    void onCurlClick() {
        MobclickAgent.onEvent(application, "CURL_READBOOK", "仿真翻页_看书");
        prefs.getReaderAnimation().put(4);
        refreshAnimationIcons();
    }

    private void injectDependencies() {
        // Extends the application's graph with ReadOptionActivityModule, which permits injecting
        // ReadOptionActivity_, and fills this activity's @Inject fields, including statRequest.
        application.getObjectGraph().plus(new ReadOptionActivityModule())
                .inject(this);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        // Inflated with no parent, so the layout's root layout params are not applied until the
        // caller attaches the view.
        return inflater.inflate(R.layout.bn, null);
    }

    @Click(R.id.D)
    void onTwoMinuteClick() {
        // Store first, then log, then refresh, because refreshBrightnessButtons reads the stored
        // value back. All five time handlers log the same event name.
        prefs.getReadOptionScreenOffTime().put(twoMinutes);
        MobclickAgent.onEvent(application, "CHANGEBRIGHTTIME_READBOOK", "更改屏幕亮度时间_看书");
        refreshBrightnessButtons();
    }

    @Click(R.id.z)
    void onFiveMinuteClick() {
        prefs.getReadOptionScreenOffTime().put(fiveMinutes);
        MobclickAgent.onEvent(application, "CHANGEBRIGHTTIME_READBOOK", "更改屏幕亮度时间_看书");
        refreshBrightnessButtons();
    }

    @Click(R.id.C)
    void onTenMinuteClick() {
        prefs.getReadOptionScreenOffTime().put(tenMinutes);
        MobclickAgent.onEvent(application, "CHANGEBRIGHTTIME_READBOOK", "更改屏幕亮度时间_看书");
        refreshBrightnessButtons();
    }

    @Click(R.id.B)
    void onInstantClick() {
        prefs.getReadOptionScreenOffTime().put(instant);
        MobclickAgent.onEvent(application, "CHANGEBRIGHTTIME_READBOOK", "更改屏幕亮度时间_看书");
        refreshBrightnessButtons();
    }

    @Click(R.id.A)
    void onKeepOnClick() {
        prefs.getReadOptionScreenOffTime().put(keepOn);
        MobclickAgent.onEvent(application, "CHANGEBRIGHTTIME_READBOOK", "更改屏幕亮度时间_看书");
        refreshBrightnessButtons();
    }

    /**
     * Runs off the main thread in ReadOptionActivity_. Any Exception from reportStat is printed
     * and swallowed, so a failed report does not reach the screen.
     */
    @Background
    void postStat(String type) {
        try {
            statRequest.reportStat(this, 2, 27, 27, 0, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        returnToReader();
    }

    void returnToReader() {
        // Starts BookReaderActivity_ with from set to 64 and both update flags true, then
        // finishes, so this screen does not stay beneath the reader.
        BookReaderActivity_.intent(this).setFrom(64).setUpdateAnimation(true)
                .setFullScreenChange(true).start();
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
