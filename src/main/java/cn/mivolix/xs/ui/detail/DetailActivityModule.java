/*
 * Supplies objects for one detail screen: the constructor stores the activity, which is then
 * provided both as a Context and as a DetailActivity. Two fragments are built on first request
 * and, being @Singleton, are shared within the graph.
 */
package cn.mivolix.xs.ui.detail;

import android.content.Context;

import cn.mivolix.xs.ui.detail.recommend.DetailRecommendFragment;
import cn.mivolix.xs.ui.detail.recommend.DetailRecommendFragment_;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(complete = false, library = true, injects = {
    DetailActivity_.class,
    DetailRecommendFragment_.class,
    DetailInfoFragment_.class
})
public class DetailActivityModule {

    private DetailActivity activity;

    public DetailActivityModule(DetailActivity activity){
        this.activity = activity;
    }

    @Provides
    public Context getContext() {
        return activity;
    }
    
    @Provides
    public DetailActivity getActivity(){
        return activity;
    }

    // Built through the fragment's builder with no arguments set, so the instance carries no
    // builder-supplied arguments.
    @Provides
    @Singleton
    DetailInfoFragment getDetailInfoFragment() {
        return DetailInfoFragment_.builder().build();
    }

    @Provides
    @Singleton
    DetailRecommendFragment getDetailRecommendFragment() {
        return DetailRecommendFragment_.builder().build();
    }
    
}
