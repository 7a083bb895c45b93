package cn.mivolix.xs.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import cn.mivolix.xs.AppRun;
import cn.mivolix.xs.R;
import cn.mivolix.xs.ui.MainActivity_;
import cn.mivolix.xs.ui.other.FAQActivity_;
import cn.mivolix.xs.ui.other.MineActivity;
import cn.mivolix.xs.ui.other.StatementActivity_;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings tab and the info screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    MainActivity_ main;
    SettingFragment settings;

    @Before public void openSettingsTab() throws Exception {
        AppRun.serve();
        settings = AppRun.mainTab(3, SettingFragment.class);
        main = (MainActivity_) settings.getActivity();
        AppRun.idle(500);
    }

    private void tap(int id) throws Exception {
        settings.getView().findViewById(id).performClick();
        AppRun.idle(300);
    }

    private String clipboard() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    @Test public void manualUpdateCheckSaysAlreadyNewest() throws Exception {
        tap(R.id.bE);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return "已经是最新版本".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test public void clearCacheShowsFreedSizeAndShowsClosedAdsAgain() throws Exception {
        settings.readerPref.getAdSearchPosLastTime().put(System.currentTimeMillis());
        tap(R.id.bD);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已清除缓存"));
        assertEquals(-1L, (long) settings.readerPref.getAdSearchPosLastTime().get());
    }

    @Test public void faqLoadsTheHelpPageFromTheServer() throws Exception {
        tap(R.id.bK);
        FAQActivity_ faq = AppRun.next(FAQActivity_.class);
        WebView web = (WebView) faq.findViewById(R.id.id);
        assertEquals(System.getProperty("xs.server") + "/help.php", shadowOf(web).getLastLoadedUrl());
        assertEquals("帮助", faq.getTitle().toString());
    }

    @Test public void disclaimerOpens() throws Exception {
        tap(R.id.cr);
        StatementActivity_ statement = AppRun.next(StatementActivity_.class);
        assertEquals("免责声明", statement.getTitle().toString());
        assertTrue(AppRun.texts(statement.getWindow().getDecorView()).contains(statement.getString(R.string.statement)));
    }

    @Test public void shareBoardOpensAndBackClosesIt() throws Exception {
        tap(R.id.cn);
        com.umeng.socialize.controller.UMSocialService board = AppRun.field(settings, "shareService");
        assertTrue(board.b());
        main.onBackPressed();
        assertFalse(board.b());
        assertFalse(main.isFinishing());
    }

    @Test public void weChatAccountIsCopied() throws Exception {
        tap(R.id.bt);
        assertEquals("sample_account", clipboard());
        assertEquals("微信公众号已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test public void aboutScreenCopiesItsAccounts() throws Exception {
        tap(R.id.cu);
        Activity mine = AppRun.next(MineActivity.class);
        mine.findViewById(R.id.fi).performClick();
        assertEquals("reader_account", clipboard());
        mine.findViewById(R.id.fg).performClick();
        assertEquals("10000005", clipboard());
    }
}
