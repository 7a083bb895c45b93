/*
 * Positive-button handler of the download dialog. It hands the owner's current ad bean to
 * adsHelper.handleClick, reading the bean at click time rather than when the dialog opened.
 */
package cn.mivolix.xs.ui.base.view;

import android.content.DialogInterface;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
    final AdItemView owner;

    DownloadConfirmListener(AdItemView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.adsHelper.handleClick(owner.adData);
    }
}
