/*
 * Shows an update prompt for an AppUpdate, with its HTML changelog as the message. Accepting asks
 * the injected download manager to fetch the APK; if that reports failure, the update URL opens in
 * an outside viewer instead. Declining exits the process when the update is forced.
 * downloadManager must be injected before showUpdateDialog is called, since the accept handler
 * uses it.
 */
package cn.mivolix.xs.ui.base.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.AppUpdate;
import cn.mivolix.xs.download.MyDownloadManager;

import javax.inject.Inject;

public class UpdateDialogHelper {

    AlertDialog.Builder builder;
    Context context;
    @Inject
    MyDownloadManager downloadManager;

    @Inject
    public UpdateDialogHelper(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public void showUpdateDialog(final AppUpdate update) {
        builder.setTitle(context.getString(R.string.dt));
        // Html.fromHtml turns the changelog markup into styled text for the dialog message.
        builder.setMessage(Html.fromHtml(update.changelog));
        builder.setPositiveButton(context.getString(R.string.ds), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The version name is turned into a String by joining it with "", and a false
                // result leads to the browser fallback below.
                boolean success = downloadManager.downloadApk(update.url, "" + update.version_name);
                if(!success) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(update.url));
                    // FLAG_ACTIVITY_NEW_TASK is set because the injected Context may not be an
                    // Activity, and starting from a non-Activity context requires it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
        builder.setNegativeButton(context.getString(R.string.dr), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // When forceUpdate is 1, declining ends the whole process; any other value only
                // closes the dialog.
                if(update.forceUpdate == 1) {
                    System.exit(0);
                }
            }
        });
        // Each call reuses the same builder, so a later call replaces the previous title, message
        // and button handlers before showing.
        builder.show();
    }
}
