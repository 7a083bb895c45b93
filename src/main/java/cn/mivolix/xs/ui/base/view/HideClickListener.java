/*
 * Forwards a click to hideAd, which hides the slot, stamps the close time and notifies the reading
 * page.
 */
package cn.mivolix.xs.ui.base.view;

import android.view.View;

class HideClickListener implements View.OnClickListener {
    final AdItemView_ owner;

    HideClickListener(AdItemView_ owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.hideAd();
    }
}
