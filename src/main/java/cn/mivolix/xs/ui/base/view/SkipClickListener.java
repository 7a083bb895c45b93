/*
 * Forwards a click to skipAd, which hides and stamps the slot but keeps any pending download.
 */
package cn.mivolix.xs.ui.base.view;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    final AdItemView_ owner;

    SkipClickListener(AdItemView_ owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.skipAd();
    }
}
