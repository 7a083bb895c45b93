/*
 * A statement screen whose layout, R.layout.bF, is bound through the class annotation. onCreate
 * sets the title, and once views are bound, initViews calls showContent(false). Analytics session
 * calls are paired in onResume and onPause.
 */
package cn.mivolix.xs.ui.other;

import android.os.Bundle;

import cn.mivolix.xs.R;
import cn.mivolix.xs.ui.base.BaseExActivity;

import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.bF)
public class StatementActivity extends BaseExActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.ev));

    }

    @AfterViews
    void initViews(){
        showContent(false);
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
