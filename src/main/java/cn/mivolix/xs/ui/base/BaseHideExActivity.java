/*
 * BaseExActivity variant that hides the support action bar right after creation, keeping its
 * error, empty and progress views.
 */
package cn.mivolix.xs.ui.base;

import android.os.Bundle;

public class BaseHideExActivity extends BaseExActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
    }
}
