/*
 * An about screen. onCreate sets the layout and title, fills in a fixed introduction, and gives
 * five text views click handlers. Each handler copies one fixed account identifier to the
 * clipboard and confirms with a toast. The views are looked up by hand right after setContentView,
 * so the listeners are attached in the same pass. Analytics session calls are paired in onResume
 * and onPause.
 */
package cn.mivolix.xs.ui.other;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.base.ToastUtil;
import cn.mivolix.xs.ui.base.BaseExActivity;

import com.umeng.analytics.MobclickAgent;

public class MineActivity extends BaseExActivity{

    TextView introText;
    TextView wechatText;
    TextView serviceQqText;
    TextView group1Text;
    TextView group2Text;
    TextView group3Text;
    TextView group4Text;
    /**
     * The text clipboard holds one plain string, so each click replaces whatever was copied
     * before.
     */
    ClipboardManager clipboardManager;

    private final String wechatAccount = "reader_account";
    private final String weiboUrl = "http://weibo.com/readeraccount";
    /**
     * These are the values the click handlers copy. Each handler is tied to one view and one
     * constant, so changing an identifier only means editing its constant.
     */
    private final String serviceQq = "10000001";
    private final String group1Qq = "10000002";
    private final String group2Qq = "10000003";
    private final String group3Qq = "10000004";
    private final String group4Qq = "10000005";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bh);
        setTitle("关于我们");
        // The clipboard is fetched before any listener is set, because every handler below writes
        // through it.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        showContent(false);
        // findViewById returns null for an id that is not in R.layout.bh. Each of these ids must
        // therefore exist in that layout, or the setText or setOnClickListener call that follows
        // throws a NullPointerException.
        introText = (TextView) findViewById(R.id.fc);
        wechatText = (TextView) findViewById(R.id.fi);
        serviceQqText = (TextView) findViewById(R.id.fa);
        group1Text = (TextView) findViewById(R.id.fd);
        group2Text = (TextView) findViewById(R.id.fe);
        group3Text = (TextView) findViewById(R.id.ff);
        group4Text = (TextView) findViewById(R.id.fg);
        introText.setText("爱看小说，您想看的，我们都有！\n\n爱看小说，打造您的私人藏书馆，提供最新、最热门的小说及资讯，网罗海量高品质图书资源、涵盖言情、耽美、玄幻、名著、武侠、军事、都市、异能、悬疑等各类好书，应有尽有，给您最优质的看书体验！\n\n最新版本v1.2.1");
        wechatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clipboardManager.setText(wechatAccount);
                // MineActivity.this is passed because a plain this inside the anonymous listener
                // would refer to the listener, not to a Context.
                ToastUtil.showToast(MineActivity.this, "微信公众号已复制到剪贴板");
            }
        });
        serviceQqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clipboardManager.setText(serviceQq);
                ToastUtil.showToast(MineActivity.this, "QQ客服号已复制到剪贴板");
            }
        });
        group1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clipboardManager.setText(group1Qq);
                ToastUtil.showToast(MineActivity.this, "1群QQ号已复制到剪贴板");
            }
        });
        group2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clipboardManager.setText(group2Qq);
                ToastUtil.showToast(MineActivity.this, "2群QQ号已复制到剪贴板");
            }
        });
        group3Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clipboardManager.setText(group3Qq);
                ToastUtil.showToast(MineActivity.this, "3群QQ号已复制到剪贴板");
            }
        });
        group4Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clipboardManager.setText(group4Qq);
                ToastUtil.showToast(MineActivity.this, "4群QQ号已复制到剪贴板");
            }
        });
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
