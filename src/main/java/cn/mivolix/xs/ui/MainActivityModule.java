/*
 * Supplies the objects MainActivity and its fragments depend on: the activity itself, which is
 * also exposed as a Context, the FragmentManager handed in at construction, and one instance of
 * each screen fragment. The two references are stored when the module is created, so it must be
 * built with the live activity before the graph is used. Fragments are created through their
 * builders when first requested, and @Singleton then keeps one per graph.
 */
package cn.mivolix.xs.ui;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import cn.mivolix.xs.ui.books.BooksFragment;
import cn.mivolix.xs.ui.books.BooksFragment_;
import cn.mivolix.xs.ui.books.category.CategoryFragment;
import cn.mivolix.xs.ui.books.category.CategoryFragment_;
import cn.mivolix.xs.ui.books.hot.HotFragment;
import cn.mivolix.xs.ui.books.hot.HotFragment_;
import cn.mivolix.xs.ui.books.over.OverFragment;
import cn.mivolix.xs.ui.books.over.OverFragment_;
import cn.mivolix.xs.ui.books.recommend.RecommendFragment;
import cn.mivolix.xs.ui.books.recommend.RecommendFragment_;
import cn.mivolix.xs.ui.mybook.MyBookBaseFragment;
import cn.mivolix.xs.ui.mybook.MyBookBaseFragment_;
import cn.mivolix.xs.ui.mybook.local.LocalBookFragment;
import cn.mivolix.xs.ui.mybook.local.LocalBookFragment_;
import cn.mivolix.xs.ui.mybook.online.MyBookFragment;
import cn.mivolix.xs.ui.mybook.online.MyBookFragment_;
import cn.mivolix.xs.ui.search.SearchFragment;
import cn.mivolix.xs.ui.search.SearchFragment_;
import cn.mivolix.xs.ui.setting.SettingFragment;
import cn.mivolix.xs.ui.setting.SettingFragment_;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 主Activity的module,仅在{@linkplain cn.mivolix.xs.ui.MainActivity}范围内生效
 * injects 加注解生成的Activity,或者Fragment的注入
 */
@Module(injects = {MainActivity_.class, MyBookFragment_.class, HotFragment_.class,
        BooksFragment_.class, SettingFragment_.class, SearchFragment_.class,
        OverFragment_.class, RecommendFragment_.class, CategoryFragment_.class,
        MyBookBaseFragment_.class, LocalBookFragment_.class
}, library = true, complete = false)
public class MainActivityModule {

    // Set once by the constructor and never reassigned. No null check is made, so a null passed in
    // is returned as-is by the provide methods.
    private MainActivity activity;
    private FragmentManager fragmentManager;

    public MainActivityModule(MainActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    @Provides
    @Singleton
    MainActivity provideMainActivity() {
        return activity;
    }


    // Not @Singleton, but it returns the stored activity, so every Context request yields the same
    // object for the module's lifetime.
    @Provides
    Context provideContext() {
        return activity;
    }

    @Provides
    @Singleton
    FragmentManager provideFragmentManager() {
        return fragmentManager;
    }

    @Provides
    @Singleton
    MyBookFragment provideMyBookFragment() {
        // Builds a new fragment on every call. The single shared instance comes only from
        // @Singleton, so removing that annotation would give each injection point its own
        // fragment.
        return MyBookFragment_.builder().build();
    }

    @Provides
    @Singleton
    SearchFragment provideSearchFragment() {
        return SearchFragment_.builder().build();
    }

    @Provides
    @Singleton
    SettingFragment provideSettingFragment() {
        return SettingFragment_.builder().build();
    }

    @Provides
    @Singleton
    BooksFragment provideBooksFragment() {
        return BooksFragment_.builder().build();
    }

    @Provides
    @Singleton
    OverFragment provideOverFragment() {
        return OverFragment_.builder().build();
    }

    @Provides
    @Singleton
    HotFragment provideHotFragment() {
        return HotFragment_.builder().build();
    }

    @Provides
    @Singleton
    RecommendFragment provideRecommendFragment() {
        return RecommendFragment_.builder().build();
    }

    @Provides
    @Singleton
    CategoryFragment provideCategoryFragment() {
        return CategoryFragment_.builder().build();
    }

    @Provides
    @Singleton
    MyBookBaseFragment provideMyBookBaseFragment() {
        return MyBookBaseFragment_.builder().build();
    }

    @Provides
    @Singleton
    LocalBookFragment provideLocalBookFragment() {
        // Follows the same pattern as the other fragment providers; its name must match the method
        // name recorded in the generated adapter.
        return LocalBookFragment_.builder().build();
    }
}
