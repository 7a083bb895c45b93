/*
 * Runs a four-page main screen with a tab bar, built with AndroidAnnotations and Dagger 1.
 * onCreate builds an activity-scoped child object graph, injects the @Inject fields, starts a
 * background app-update check and registers with the Otto bus. Once views are bound, the ViewPager
 * and its page listener are set up, and an empty bookshelf moves the screen to page 1. The pager's
 * current page is the shared state: tab clicks, swipes, onResume, onNewIntent and back presses all
 * read or move it, and updateTabs repaints the tab bar to match. Background work reports back
 * through @UiThread methods.
 */
package cn.mivolix.xs.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mivolix.xs.MyApplication;
import cn.mivolix.xs.R;
import cn.mivolix.xs.base.UmengSocialHelper;
import cn.mivolix.xs.bean.AppUpdate;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.log.DebugLog;
import cn.mivolix.xs.otto.event.CheckAppUpdateEvent;
import cn.mivolix.xs.otto.event.UpdateMyBookListEvent;
import cn.mivolix.xs.pref.ReaderPref_;
import cn.mivolix.xs.request.AppUpdateHttpRequest;
import cn.mivolix.xs.ui.base.BaseHideActionBarActivity;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;
import cn.mivolix.xs.ui.base.helper.UpdateDialogHelper;

import com.lidroid.xutils.util.LogUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMSocialService;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.json.JSONObject;

@EActivity(R.layout.bf)
public class MainActivity extends BaseHideActionBarActivity {
    private static final String TAG = "MainActivity";

    /**
     * Two back presses within this many milliseconds close the activity; see exitOnDoubleBack.
     */
    private static final int BACK_EXIT_INTERVAL = 2000;
	@Pref
	ReaderPref_ readerPref;
	/**
	 * The default of -1 means no page was requested; onNewIntent reads the same extra name and
	 * acts only on 0.
	 */
	@Extra
	public int extraItem =-1;
    /**
     * Search term for page 2. It comes from the launching intent or from onNewIntent, and
     * dispatchExtraKey clears it once it has been used.
     */
    @Extra
    String extraKey;
    @Inject
    AppUpdateHttpRequest appUpdateRequest;
    @Inject
    UpdateDialogHelper updateDialogHelper;
    @Inject
    ProgressDialogHelper progressDialogHelper;
    @App
    MyApplication application;
    @Inject
    BooksTableDao booksTableDao;
    @Inject
    MainPagerAdapter pagerAdapter;
    @ViewById
    ViewPager viewPager;
    @ViewById
    LinearLayout tabOne;
    @ViewById
    LinearLayout tabTwo;
    @ViewById
    LinearLayout tabThree;
    @ViewById
    LinearLayout tabFour;
    @Inject
    Bus bus;

    @ViewById
    TextView labelOne;
    @ViewById
    TextView labelTwo;
    @ViewById
    TextView labelThree;
    @ViewById
    TextView labelFour;

    @ViewById
    ImageView iconOne;
    @ViewById
    ImageView iconTwo;
    @ViewById
    ImageView iconThree;
    @ViewById
    ImageView iconFour;
    @Inject
    UmengSocialHelper socialHelper;
    /**
     * Stays null until openShareDialog runs; onBackPressed checks it before anything else.
     */
    private UMSocialService socialService = null;

    /**
     * Time in epoch milliseconds of the last back press that did not exit. It starts at 0, so the
     * first press always shows the toast.
     */
    private long lastBackPressTime;
    /**
     * Child graph created in injectDependencies and returned by getObjectGraph.
     */
    private ObjectGraph objectGraph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before checkAppUpdate and bus.register, because both use injected fields that
        // are null until the graph has injected this activity.
        injectDependencies();
        checkAppUpdate(true);
        // setPackage limits the implicit intent to a service inside this app's own package.
        startService(new Intent("com.00ik.push.request.action").setPackage(getPackageName()));
        bus.register(this);


        //保存状态栏的高度
        if (readerPref.getStatusBarHeight().get() <= 0) {
            saveStatusBarHeight();
        }

        MobclickAgent.d(this);
        MobclickAgent.e(false);
        LogUtils.d = false;
    }

    /**
     * Returns a JSON string with "mac" and "device_id" keys, or null if any step throws. device_id
     * falls back from the telephony device id to the Wi-Fi MAC and then to
     * Settings.Secure.ANDROID_ID, each step used only when the previous value is null or empty.
     */
    public static String getDeviceInfo(Context context) {
        String json = null;
        try {
            JSONObject json_obj = new JSONObject();

            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();

            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            String mac = wifi.getConnectionInfo().getMacAddress();
            json_obj.put("mac", mac);

            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }

            if (TextUtils.isEmpty(device_id)) {
                device_id = android.provider.Settings.Secure.getString(
                        context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            json_obj.put("device_id", device_id);

            json = json_obj.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // A pending search term takes priority. Otherwise the home page is refreshed only when the
        // pager is already on page 0, so a user on another tab stays there.
        if (!TextUtils.isEmpty(extraKey)) {
            showPendingPage();
        } else if (viewPager.getCurrentItem() == 0) {
            showHomePage();
        }
    }

    /**
     * Runs on the UI thread one second after being posted. The stored value is re-checked because
     * another call may have saved it in the meantime.
     */
    @UiThread(delay = 1000)
    void saveStatusBarHeight() {
        int statusBarHeight = readerPref.getStatusBarHeight().get();
        if (statusBarHeight <= 0) {
            Rect rectgle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            // The top edge of the decor view's visible display frame is taken as the status bar
            // height.
            statusBarHeight = rectgle.top;
            readerPref.getStatusBarHeight().put(statusBarHeight);
        }
        DebugLog.d(TAG, "saveStatusHeight " + statusBarHeight);
    }

    /**
     * Posted by showPendingPage after it switches to page 2. Clearing extraKey afterwards stops
     * the next onResume from running the same search again.
     */
    @UiThread(delay = 500)
    void dispatchExtraKey() {
        pagerAdapter.searchFragment.performSearch(extraKey);
        extraKey = "";
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @UiThread
    void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Example: presses at t=10000 and t=11500 are 1500 apart, which is under 2000, so the second
     * press finishes the activity. If the second press comes at t=12500 instead, it only resets
     * the timestamp and shows the toast again.
     */
    public void exitOnDoubleBack() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime < BACK_EXIT_INTERVAL) {
            finish();
        } else {
            lastBackPressTime = currentTime;
            showToast(getString(R.string.dx));
        }
    }

    /**
     * Called from checkAppUpdate's background thread. A null result or a version_code of 22 or
     * less counts as no update: an automatic check stays silent and a user-requested check shows a
     * toast. The isFinishing check avoids showing dialogs on a closing activity.
     */
    @UiThread
    void showUpdate(AppUpdate appUpdate, boolean autoUpdate) {
        if (!isFinishing()) {
            hideProgress();
            // 版本号大于 22 时才提示更新
            if (appUpdate == null || appUpdate.version_code <= 22) {
                if (!autoUpdate) {
                    showToast(getString(R.string.cK));
                }
            } else {
                DebugLog.d(TAG, "showUpdateDialog");
                updateDialogHelper.showUpdateDialog(appUpdate);
            }
        }
    }

    /**
     * autoUpdate is true for the launch check in onCreate and false for checks requested through
     * CheckAppUpdateEvent, where the progress dialog is already showing.
     */
    @Background
    void checkAppUpdate(boolean autoUpdate) {
        showUpdate(appUpdateRequest.getAppUpdate(), autoUpdate);
    }

    @UiThread
    void showProgress() {
        progressDialogHelper.show();
    }

    @UiThread
    void hideProgress() {
        if (!isFinishing()) {
            progressDialogHelper.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with bus.register(this) in onCreate.
        bus.unregister(this);
    }

    private void injectDependencies() {
        // plus() creates a child graph, so MainActivityModule, built from this activity and its
        // fragment manager, adds bindings on top of the application graph.
        objectGraph = application.getObjectGraph().plus(new MainActivityModule(this, getSupportFragmentManager()));
        objectGraph.inject(this);
    }

    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    /**
     * updateTabs(0) paints page 0 as selected. checkBookshelfEmpty may later move the pager to
     * page 1 from its background thread.
     */
    @AfterViews
    void initViews() {
        updateTabs(0);
        setupPager();
        setupPageListener();
        checkBookshelfEmpty();
    }

    /**
     * Switches to page 2 first, then posts the delayed search so it runs after the page change.
     */
    @UiThread
    void showPendingPage() {
        if (viewPager.getCurrentItem() != 2) {
            viewPager.setCurrentItem(2);
        }
        updateTabs(2);
        dispatchExtraKey();
    }

    @Background
    void checkBookshelfEmpty() {
        // Counts rows off the UI thread. A count of 0 sends the user to page 1 instead of the
        // default page 0.
        long count = booksTableDao.queryBuilder().count();
        if (count == 0) {
            showBookList();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only extraItem 0 is acted on here. extraKey is stored and then handled by the onResume
        // that follows a new intent.
        if (intent.getIntExtra("extraItem", -1) == 0) {
            showHomePage();
        }
        extraKey = intent.getStringExtra("extraKey");
    }

    void setupPager() {
        viewPager.setAdapter(pagerAdapter);
    }

    @UiThread
    public void showBookList() {
        if (viewPager.getCurrentItem() != 1) {
            viewPager.setCurrentItem(1);
        }
        updateTabs(1);
    }

    @UiThread
    void showHomePage() {
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        }
        // Posting the event on every visit lets subscribers refresh each time page 0 is shown,
        // including on each onResume while page 0 is current.
        bus.post(new UpdateMyBookListEvent());
        updateTabs(0);
    }

    @Click
    void onTabOneClick() {
        showHomePage();
    }

    @Click
    void onTabTwoClick() {
        if (viewPager.getCurrentItem() != 1) {
            viewPager.setCurrentItem(1);
        }
        // Reading the page back from the pager, instead of passing the constant, keeps the tab bar
        // in step with the page the pager actually shows.
        updateTabs(viewPager.getCurrentItem());
    }

    @Click
    void onTabThreeClick() {
        if (viewPager.getCurrentItem() != 2) {
            viewPager.setCurrentItem(2);
        }
        updateTabs(viewPager.getCurrentItem());
    }

    @Click
    void onTabFourClick() {
        if (viewPager.getCurrentItem() != 3) {
            viewPager.setCurrentItem(3);
        }
        updateTabs(viewPager.getCurrentItem());
    }

    @UiThread
    void updateTabs(int pos) {
        // Exactly one label gets color T and its selected icon (fh, ff, fj or fl); the other
        // labels get color S and their default icons (fg, fe, fi, fk). Positions outside 0 to 3
        // change nothing. Example: pos 2 gives labelThree color T and iconThree fj, while iconOne
        // gets fg.
        switch (pos) {
            case 0:
                labelOne.setTextColor(getResources().getColor(R.color.T));
                labelTwo.setTextColor(getResources().getColor(R.color.S));
                labelThree.setTextColor(getResources().getColor(R.color.S));
                labelFour.setTextColor(getResources().getColor(R.color.S));

                iconOne.setBackgroundResource(R.drawable.fh);
                iconTwo.setBackgroundResource(R.drawable.fe);
                iconThree.setBackgroundResource(R.drawable.fi);
                iconFour.setBackgroundResource(R.drawable.fk);
                break;
            case 1:
                labelOne.setTextColor(getResources().getColor(R.color.S));
                labelTwo.setTextColor(getResources().getColor(R.color.T));
                labelThree.setTextColor(getResources().getColor(R.color.S));
                labelFour.setTextColor(getResources().getColor(R.color.S));

                iconOne.setBackgroundResource(R.drawable.fg);
                iconTwo.setBackgroundResource(R.drawable.ff);
                iconThree.setBackgroundResource(R.drawable.fi);
                iconFour.setBackgroundResource(R.drawable.fk);
                break;
            case 2:
                labelOne.setTextColor(getResources().getColor(R.color.S));
                labelTwo.setTextColor(getResources().getColor(R.color.S));
                labelThree.setTextColor(getResources().getColor(R.color.T));
                labelFour.setTextColor(getResources().getColor(R.color.S));

                iconOne.setBackgroundResource(R.drawable.fg);
                iconTwo.setBackgroundResource(R.drawable.fe);
                iconThree.setBackgroundResource(R.drawable.fj);
                iconFour.setBackgroundResource(R.drawable.fk);
                break;
            case 3:
                labelOne.setTextColor(getResources().getColor(R.color.S));
                labelTwo.setTextColor(getResources().getColor(R.color.S));
                labelThree.setTextColor(getResources().getColor(R.color.S));
                labelFour.setTextColor(getResources().getColor(R.color.T));

                iconOne.setBackgroundResource(R.drawable.fg);
                iconTwo.setBackgroundResource(R.drawable.fe);
                iconThree.setBackgroundResource(R.drawable.fi);
                iconFour.setBackgroundResource(R.drawable.fl);
                break;
            default:
                break;
        }
    }

    @UiThread
    void setupPageListener() {
        // onPageSelected keeps the tab bar in step with swipes as well as tab clicks; the other
        // two callbacks do nothing.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                updateTabs(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Checks run in order: an existing share service is consulted first, then pages 2 and 3
        // pass the press to their fragments. Only on pages 0 and 1 does back lead to the
        // double-press exit.
        if (socialService != null && socialService.b()) {
            socialService.a();
        } else if (viewPager.getCurrentItem() == 2) {
            if (pagerAdapter != null && pagerAdapter.searchFragment != null) {
                pagerAdapter.searchFragment.handleBack();
            }
        } else if (viewPager.getCurrentItem() == 3) {
            if (pagerAdapter != null && pagerAdapter.searchFragment != null) {
                pagerAdapter.settingFragment.dismissShare();
            }
        } else {
            exitOnDoubleBack();
        }
    }

    public void openShareDialog(String name, String author) {
        // The returned service is kept so that onBackPressed can pass later back presses to it.
        socialService = socialHelper.share(this, name, author);
        socialService.a(this, false);
    }

    @Subscribe
    public void checkAppUpdateEvent(CheckAppUpdateEvent event) {
        showProgress();
        checkAppUpdate(false);
    }
}
