/*
 * Runs the parent showBaiduAd body once the owner's main-thread Handler executes it.
 */
package cn.mivolix.xs.ui.base.view;

class ShowBaiduRunnable implements Runnable {
    final AdItemView_ owner;

    ShowBaiduRunnable(AdItemView_ owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.superShowBaiduAd();
    }
}
