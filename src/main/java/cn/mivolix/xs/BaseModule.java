/*
 * Supplies app-wide objects to a Dagger 1 graph from one Context captured at construction: that
 * Context, a Handler, the Otto bus, URL configuration, image loading, JSON and download helpers.
 * Methods with parameters get them from other bindings. BaseUrls is the injected TestUrls, and the
 * inflater and download manager are built from the Context binding.
 */
package cn.mivolix.xs;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import cn.mivolix.xs.configs.BaseUrls;
import cn.mivolix.xs.configs.TestUrls;
import cn.mivolix.xs.otto.BusProvider;
import cn.mivolix.xs.receiver.SupportDownloadReceiver;
import cn.mivolix.xs.service.DownloadNovelService;
import cn.mivolix.xs.service.OtherService;
import cn.mivolix.xs.service.PushService;
import cn.mivolix.xs.service.UnZipService;

import com.androidquery.AQuery;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;
import com.supportdownloadmanager.xjz.SupportDownloadManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * library = true and complete = false let the graph tolerate unused bindings, and let keys such as
 * TestUrls come from outside this module.
 */
@Module(library = true, complete = false, injects = {MyApplication_.class, DownloadNovelService.class, PushService.class, SupportDownloadReceiver.class, UnZipService.class, OtherService.class})
public class BaseModule {
    private Context context;
    private Handler handler;

    public BaseModule(Context context) {
        this.context = context;
        // new Handler() attaches to the Looper of the constructing thread, so the module must be
        // built on a thread that has one.
        this.handler = new Handler();
    }


    @Provides
    @Singleton
    Context getContext() {
        return context;
    }

    @Provides
    @Singleton
    Handler getHandler() {
        return handler;
    }

    @Provides
    @Singleton
    Bus getBus(BusProvider busProvider) {
        return busProvider.getBus();
    }

    @Provides
    @Singleton
    BusProvider getBusProvider() {
        return BusProvider.getInstance();
    }

    @Provides
    @Singleton
    BaseUrls getBaseUrls(TestUrls testUrls) {
        return testUrls;
    }

    @Provides
    @Singleton
    AQuery getAQuery() {
        return new AQuery(context);
    }

    @Provides
    @Singleton
    ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    @Provides
    @Singleton
    DisplayImageOptions getDisplayImageOptions() {
        // One placeholder drawable serves as the stub, the loading image and the empty-URI image.
        // Loaded images are cached both in memory and on disk.
        return new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.image_placeholder)
                .showImageOnLoading(R.drawable.image_placeholder)
                .showImageForEmptyUri(R.drawable.image_placeholder)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
    }

    @Provides
    @Singleton
    public Gson getGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    LayoutInflater getLayoutInflater(Context context) {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Provides
    @Singleton
    SupportDownloadManager getDownloadManager(Context context) {
        return new SupportDownloadManager(context.getContentResolver(), context.getPackageName());
    }
}
