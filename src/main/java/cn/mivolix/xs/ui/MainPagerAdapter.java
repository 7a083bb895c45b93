/*
 * Pager adapter that serves four injected fragments, one for each fixed page index, to a
 * ViewPager.
 */
package cn.mivolix.xs.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.mivolix.xs.ui.books.BooksFragment;
import cn.mivolix.xs.ui.mybook.MyBookBaseFragment;
import cn.mivolix.xs.ui.search.SearchFragment;
import cn.mivolix.xs.ui.setting.SettingFragment;

import javax.inject.Inject;

public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * Page indexes in tab order. getItem and getCount depend on these staying 0 to 3.
     */
    public static final int PAGE_MY_BOOK = 0;
    public static final int PAGE_BOOKS = 1;
    public static final int PAGE_SEARCH = 2;
    public static final int PAGE_SETTING = 3;

    /**
     * Set by field injection after the constructor returns.
     */
    @Inject
    MyBookBaseFragment myBookFragment;
    @Inject
    BooksFragment booksFragment;
    @Inject
    SearchFragment searchFragment;
    @Inject
    SettingFragment settingFragment;

    @Inject
    public MainPagerAdapter(FragmentManager fm, Context pageCtx) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == PAGE_MY_BOOK) return myBookFragment;
        if (position == PAGE_BOOKS) return booksFragment;
        if (position == PAGE_SEARCH) return searchFragment;
        if (position == PAGE_SETTING) return settingFragment;
        // Any index outside 0 to 3 yields null. The count of 4 keeps the pager inside that range.
        return null;
    }

    /**
     * Returns the same instance that getItem gives for PAGE_MY_BOOK.
     */
    public MyBookBaseFragment getMyBookFragment() {
        return myBookFragment;
    }
}
