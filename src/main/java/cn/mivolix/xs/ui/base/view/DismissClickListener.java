/*
 * Forwards a click to onCloseClicked, which hides the slot and drops its download without posting
 * a close event.
 */
package cn.mivolix.xs.ui.base.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final AdItemView_ owner;

    DismissClickListener(AdItemView_ owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onCloseClicked();
    }
}
