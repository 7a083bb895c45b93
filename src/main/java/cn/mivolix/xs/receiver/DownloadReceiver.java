/*
 * Handles two system download broadcasts. On completion it opens the downloaded file in an
 * installer view. On a notification click it starts MainActivity in a new task.
 */
package cn.mivolix.xs.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.mivolix.xs.ui.MainActivity_;

public class DownloadReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)){
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // -1 is the fallback when the extra is absent, and the check below skips such
            // broadcasts.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId!=-1){
                try {
                    Uri uri = manager.getUriForDownloadedFile(downloadId);
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent1.setDataAndType(uri,"application/vnd.android.package-archive");
                    // NEW_TASK is needed because a receiver's context is not an Activity.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }catch(Exception e){
                    // Failures in the lookup or the launch, such as no activity matching the view
                    // intent, are printed and dropped.
                    e.printStackTrace();
                }
            }
        }else if(intent!= null && intent.getAction().equals("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED")){
            MainActivity_.intent(context).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
        }
    }
}
