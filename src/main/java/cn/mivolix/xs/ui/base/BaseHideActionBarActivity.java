/*
 * Action bar activity that keeps the parent's up-arrow setup but hides the action bar once
 * created.
 */
package cn.mivolix.xs.ui.base;

import android.os.Bundle;

public class BaseHideActionBarActivity extends BaseActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
    }
}
