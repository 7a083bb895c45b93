/*
 * Reacts to the completion broadcast of SupportDownloadManager. An apk download that still exists
 * on disk is opened with the package installer view; any other result is sent, with its download
 * id, to a service in this package. The manager is injected from the application's object graph on
 * each broadcast, so the application context must be a MyApplication.
 */
package cn.mivolix.xs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.mivolix.xs.MyApplication;
import cn.mivolix.xs.log.DebugLog;

import com.supportdownloadmanager.xjz.SupportDownloadManager;

import java.io.File;

import javax.inject.Inject;

public class SupportDownloadReceiver extends BroadcastReceiver{

    @Inject
    SupportDownloadManager downloadManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returning before injection keeps null or action-less intents away from the object graph.
        if(intent == null || intent.getAction() == null){
            return;
        }
        ((MyApplication)context.getApplicationContext()).getObjectGraph().inject(this);
        DebugLog.d("SupportDownloadReceiver", intent.getAction());
        if("com.tongbu.downloads.action.DOWNLOAD_COMPLETE".equals(intent.getAction())){
            try {
                // A missing extra gives -1, which is still passed to the manager and then to the
                // service.
                long downloadId = intent.getLongExtra("extra_download_id", -1);
                Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
                // A null uri or an empty path also falls into the else branch, so failed lookups
                // reach the service too.
                if (uri != null && !TextUtils.isEmpty(uri.getPath()) && uri.getPath().endsWith("apk")) {
                    File f= new File(uri.getPath());
                    // If the apk file no longer exists, nothing happens.
                    if(f.exists()) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                } else {
                    // anything that is not an apk is handed to the unzip service
                    Intent i = new Intent("com.00ki.unzip.action").setPackage(context.getPackageName());
                    i.putExtra("_id", downloadId);
                    context.startService(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
