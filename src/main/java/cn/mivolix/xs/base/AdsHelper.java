/*
 * Turns ad clicks into app downloads or browser visits, and installs or discards the APKs that
 * those downloads produced. Ads are keyed by their title: the download manager looks up and
 * removes files by title, and installApk expects the file at the app directory under
 * "<title>.apk".
 */
package cn.mivolix.xs.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.mivolix.xs.bean.AdsBean;
import cn.mivolix.xs.download.MyDownloadManager;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdsHelper {

    @Inject
    Context context;

    @Inject
    MyDownloadManager downloadManager;

    @Inject
    ExternalStorageHelper externalStorageHelper;

    @Inject
    AppHelper appHelper;


    /**
     * Null ads and ads with an empty action are ignored. "downapp" does nothing more once a local
     * file for the title exists or the download has started. Any other action opens ad.url
     * directly. FLAG_ACTIVITY_NEW_TASK is needed because startActivity runs on the injected
     * Context, not on an Activity.
     */
    public void handleClick(AdsBean ad){
        if(ad != null
                && !TextUtils.isEmpty(ad.action)) {
            if(ad.action.equals("downapp")){
                // Fall back to the browser when the apk is not local and its download could not be started
                if (TextUtils.isEmpty(downloadManager.getLocalFilePath(ad.title)) && !downloadManager.downloadApk(ad.url, ad.title)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(ad.url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }else{
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ad.url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }



        }
    }

    /**
     * Passes the ad title, not its URL, to removeByUri.
     */
    public void removeDownload(AdsBean ad){
        if(ad != null){
            downloadManager.removeByUri(ad.title);
        }
    }

    /**
     * Returns true only when the title is non-empty, the file exists and isValidApk accepts it;
     * otherwise, or on any exception, it returns false and installs nothing.
     */
    public boolean installApk(AdsBean ad){
        try {
            boolean installed = false;
            if (ad != null
                    && !TextUtils.isEmpty(ad.title)) {
                // For the title "game" this gives "<app dir>/game.apk".
                String fileName = externalStorageHelper.getAppDir() + "/" + ad.title + ".apk";
                File downloadFile = new File(fileName);
                if (downloadFile.exists()) {
                    if (appHelper.isValidApk(fileName)) {
                        appHelper.installApk(downloadFile);

                        installed = true;
                    }

                }
            }
            return installed;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
