/*
 * Extends FAQActivity with view binding and launch helpers. During onCreate it makes its own
 * notifier the current one, so init_ can register the activity as a listener and set app before
 * FAQActivity's injection runs. Every setContentView overload then fires that notifier, and the
 * callback looks up the WebView and runs initViews. IntentBuilder_ builds the intent that starts
 * this screen from either a context or a fragment.
 */
package cn.mivolix.xs.ui.other;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.mivolix.xs.MyApplication_;
import cn.mivolix.xs.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FAQActivity_
    extends FAQActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back after super.onCreate, which confines the swap to this
        // one call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // app is set here because FAQActivity.onCreate reads it in inject2, which runs inside the
        // super call that follows init_.
        app = MyApplication_.getAppInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload reaches onViewChanged, so whenever content is replaced, webView is looked
        // up again and initViews runs again.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static FAQActivity_.IntentBuilder_ createIntentBuilder(Context context) {
        return new FAQActivity_.IntentBuilder_(context);
    }

    public static FAQActivity_.IntentBuilder_ createIntentBuilder(Fragment fragment) {
        return new FAQActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platform levels below 5 do not route the back key to onBackPressed, so the first,
        // non-repeated press is forwarded here by hand. The default key handling still runs
        // afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        webView = ((WebView) hasViews.findViewById(R.id.id));
        initViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FAQActivity_.IntentBuilder_>
    {

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, FAQActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), FAQActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (fragment_!= null) {
                // With a fragment, the result is delivered to that fragment rather than to its
                // hosting activity.
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
