/*
 * Runs the parent confirmDownload body once the owner's main-thread Handler executes it.
 */
package cn.mivolix.xs.ui.base.view;

class ConfirmDownloadRunnable implements Runnable {
    final AdItemView_ owner;

    ConfirmDownloadRunnable(AdItemView_ owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.superConfirmDownload();
    }
}
