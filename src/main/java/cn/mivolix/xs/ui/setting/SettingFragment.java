/*
 * Settings screen. Each click handler opens a page, posts an update-check event, starts sharing or
 * clears cache, and reports a MobclickAgent event. SettingFragment_ inflates R.layout.bD, wires
 * the clicks and, when the view is created, runs initWeChat. initWeChat takes the host activity
 * and injects socialHelper, cacheHelper and appHelper, so every handler that uses those fields
 * relies on it having run.
 */
package cn.mivolix.xs.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.text.format.Formatter;
import android.widget.Toast;

import cn.mivolix.xs.R;
import cn.mivolix.xs.base.AppCacheHelper;
import cn.mivolix.xs.base.AppHelper;
import cn.mivolix.xs.base.ToastUtil;
import cn.mivolix.xs.base.UmengSocialHelper;
import cn.mivolix.xs.otto.BusProvider;
import cn.mivolix.xs.otto.event.CheckAppUpdateEvent;
import cn.mivolix.xs.pref.ReaderPref_;
import cn.mivolix.xs.ui.MainActivity;
import cn.mivolix.xs.ui.other.FAQActivity_;
import cn.mivolix.xs.ui.other.MineActivity;
import cn.mivolix.xs.ui.other.StatementActivity_;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.controller.UMSocialService;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.bD)
public class SettingFragment extends Fragment {
    /**
     * Set in initActivity; dismissShare checks it for null because it is unset before then.
     */
    MainActivity activity;
    @Inject UmengSocialHelper socialHelper;
    @Inject AppCacheHelper cacheHelper;
    @Inject AppHelper appHelper;
    @Pref ReaderPref_ readerPref;

    /**
     * Holds the service returned by the last openShare so dismissShare can act on it; null until
     * sharing is first opened.
     */
    private UMSocialService shareService = null;

    static final private String wxAppId = "YOUR_WECHAT_APP_ID";
    private final String publicAccount = "sample_account";
    IWXAPI wxApi;
    private int counter = 0;
    Handler handler = new Handler();

    void initActivity() {
        // The cast requires the host to be a MainActivity; injecting through its object graph
        // fills the three @Inject fields.
        activity = (MainActivity) getActivity();
        activity.getObjectGraph().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 关闭分享
     */
    public void dismissShare() {
        // When shareService exists and its b() returns true, a() is called on it; otherwise
        // exitOnDoubleBack runs on the activity if it is set, and any exception is printed rather
        // than thrown.
        try {
            if (shareService != null && shareService.b()) {
                shareService.a();
            } else {
                if (activity != null)
                    activity.exitOnDoubleBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @AfterViews
    void initWeChat() {
        initActivity();
        // Builds the IWXAPI from the host activity and registers wxAppId; copyPublicAccount later
        // depends on wxApi being set here.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), wxAppId, true);
        wxApi.registerApp(wxAppId);
    }

    @Click
    void openFeedback() {
        FeedbackAgent agent = new FeedbackAgent(activity);
        agent.f();

        MobclickAgent.onEvent(getActivity(), "FANKUI_SETTING", "问题反馈_设置");
    }

    @Click
    void openStatement() {
        StatementActivity_.createIntentBuilder(this).start();

        MobclickAgent.onEvent(getActivity(), "MIANZHE_SETTING", "免责声明_设置");
    }

    @Click
    void checkUpdate() {
        BusProvider.getInstance().getBus().post(new CheckAppUpdateEvent());

        MobclickAgent.onEvent(getActivity(), "UPDATE_SETTING", "检查更新_设置");
    }

    @Click
    void openFaq() {
        FAQActivity_.createIntentBuilder(activity).start();

        MobclickAgent.onEvent(getActivity(), "HELP_SETTING", "帮助_设置");
    }

    @Click
    void openShare() {
        shareService = socialHelper.share(activity, null, null);
        shareService.a(activity, false);

        MobclickAgent.onEvent(getActivity(), "SHARE_SETTING", "分享_设置");
    }

    @Click
    void clearCache() {
        MobclickAgent.onEvent(getActivity(), "CLEARCACHE_SETTING", "清除缓存_设置");

        // The two returned longs are summed and shown as a byte count by Formatter.formatFileSize,
        // after the R.string.et text; for example, 1024 + 1024 = 2048 shows as about 2 KB.
        final long cacheSize = cacheHelper.clearCache() + cacheHelper.clearExternalCache();
        final String clearText = activity.getString(R.string.et) + Formatter.formatFileSize(activity, cacheSize);

        // Along with the cache, resets five stored last-time values in readerPref to -1.
        readerPref.getAdMybookPosLastTime().put(-1L);
        readerPref.getAdLocalBookPosLastTime().put(-1L);
        readerPref.getAdSearchPosLastTime().put(-1L);
        readerPref.getAdDetailPosLastTime().put(-1L);
        readerPref.getAdReadingBottomLastTime().put(-1L);

        // showToast is @UiThread, so SettingFragment_ posts the toast to the main thread.
        showToast(clearText);
    }

    @UiThread
    void showToast(String string) {
        Toast.makeText(activity, string, Toast.LENGTH_LONG).show();
    }

    @Click
    void openMine() {
        startActivity(new Intent(getActivity(), MineActivity.class));
    }

    @Click
    public void copyPublicAccount() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(publicAccount);
        ToastUtil.showToast(getActivity(), "微信公众号已复制到剪贴板");
        // The toast shows first, and two seconds later wxApi.openWXApp() is called, which needs
        // initWeChat to have run.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                wxApi.openWXApp();
            }
        }, 2000);
    }

    @Override
    public void onResume() {
        // The page start and end calls pair up across onResume and onPause under the same page
        // name.
        MobclickAgent.onPageStart("设置");

        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("设置");

        super.onPause();
    }

}
