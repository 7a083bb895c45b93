package cn.mivolix.xs.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import cn.mivolix.xs.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SystemDownloadManager {

    @Inject
    Context context;

    /**
     * Ids of zero or below are ignored, so the -1 returned by a failed or fallback enqueue can be
     * passed here harmlessly. Below API 11 nothing is removed either.
     */
    public void cancelDownload(long downloadId) {
        if(downloadId > 0 && Build.VERSION.SDK_INT >= 11) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.remove(downloadId);
        }
    }

    /**
     * Returns the DownloadManager id, or -1 when the browser VIEW intent was used instead or both
     * paths failed. Any exception while building or queuing the request also falls through to the
     * VIEW intent.
     */
    public long enqueueDownload(String url, String title) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri resource = Uri.parse(url);
                DownloadManager.Request request = new DownloadManager.Request(resource);
                if(TextUtils.isEmpty(title)) {
                    request.setTitle(context.getString(R.string.cw));
                } else {
                    request.setTitle(title);
                }
                request.setDescription(context.getString(R.string.dU));
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setAllowedOverRoaming(true);
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                // Despite the name this holds an extension, e.g. "apk" for a URL ending in
                // app.apk; an unknown extension makes the MIME lookup yield null.
                String fileName = MimeTypeMap.getFileExtensionFromUrl(url);
                request.setMimeType(mimeTypeMap.getMimeTypeFromExtension(fileName));
                /* Whether this download may appear in the Downloads UI. */
                request.setVisibleInDownloadsUi(true);
                // The file name uses the raw title argument plus ".apk", or a timestamp in its
                // place when the title is empty.
                String baseName = TextUtils.isEmpty(title) ? String.valueOf(System.currentTimeMillis()) : title;
                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, baseName + ".apk");
                return downloadManager.enqueue(request);
            } else {
                Intent intent = new  Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                // NEW_TASK is needed because the injected context need not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        return -1;
    }
}
