/*
 * Shows a help page in a WebView. onCreate adds OtherActivityModule to the application's object
 * graph and injects the URL source and the progress dialog helper. Once views are bound, initViews
 * loads the help URL and installs a client that shows the dialog while a page loads and hides it
 * when loading finishes. Analytics session calls are paired in onResume and onPause.
 */
package cn.mivolix.xs.ui.other;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.mivolix.xs.MyApplication;
import cn.mivolix.xs.R;
import cn.mivolix.xs.configs.BaseUrls;
import cn.mivolix.xs.ui.base.BaseExActivity;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;

import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 *  @desc 常见问题
 */
@EActivity
public class FAQActivity extends BaseExActivity {
    @App
    MyApplication app;
    @Inject
    BaseUrls baseUrls;
    @ViewById(R.id.id)
    WebView webView;
    @Inject
    ProgressDialogHelper progressDialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so baseUrls and progressDialogHelper are already
        // set for anything the base setup triggers, including initViews, which reads both. app
        // must already be assigned at this point, and FAQActivity_ does that in init_ before it
        // calls this method.
        inject2();
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.dy));
    }

    private void inject2(){
        OtherActivityModule otherActivityModule = new OtherActivityModule(this);
        // The extended graph adds a Context bound to this activity on top of the application's
        // bindings. At run time this object is a FAQActivity_, which is the type the module lists
        // as its injection target.
        app.getObjectGraph().plus(otherActivityModule).inject(this);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aW, null);
    }

    @AfterViews
    void initViews(){
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        webView.loadUrl(baseUrls.getHelpUrl());
        initWebViewClient();
        showContent(true);
    }

    void initWebViewClient(){
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressDialogHelper.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every navigation inside this
                // WebView instead of handing the URL to another app.
                webView.loadUrl(url);
                return true;
            }

            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressDialogHelper.dismiss();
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
