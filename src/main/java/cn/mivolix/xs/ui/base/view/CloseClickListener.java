/*
 * Forwards a click to closeAndRecord, which hides the slot, drops its download and stamps the
 * close time.
 */
package cn.mivolix.xs.ui.base.view;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final AdItemView_ owner;

    CloseClickListener(AdItemView_ owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.closeAndRecord();
    }
}
