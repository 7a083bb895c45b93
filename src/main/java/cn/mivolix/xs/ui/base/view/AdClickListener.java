/*
 * Forwards a click on the ad container to the owner's handleAdClick, which opens the ad's link or
 * starts its download.
 */
package cn.mivolix.xs.ui.base.view;

import android.view.View;

class AdClickListener implements View.OnClickListener {
    final AdItemView_ owner;

    AdClickListener(AdItemView_ owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.handleAdClick();
    }
}
