/*
 * Supplies four pages to a ViewPager, mapping positions 0 to 3 to the recommend, hot, over and
 * category fragments that the owner assigns to the public fields. Page titles come from
 * pageTitles. The page count is the length of that array, so the titles and the position constants
 * must stay in step.
 */
package cn.mivolix.xs.ui.books;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.mivolix.xs.ui.books.category.CategoryFragment;
import cn.mivolix.xs.ui.books.hot.HotFragment;
import cn.mivolix.xs.ui.books.over.OverFragment;
import cn.mivolix.xs.ui.books.recommend.RecommendFragment;

public class BooksPagerAdapter extends FragmentPagerAdapter {

    private static final int RECOMMEND_PAGE = 0;
    private static final int HOT_PAGE = 1;
    private static final int OVER_PAGE = 2;
    private static final int CATEGORY_PAGE = 3;

    public OverFragment overFragment;
    public HotFragment hotFragment;
    public RecommendFragment recommendFragment;
    public CategoryFragment categoryFragment;

    public String[] pageTitles =new String[]{"推荐", "排行榜", "完本", "分类"};

    public BooksPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitleAt(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the field's current value, so the owner must set the fields before the pager
        // asks for pages; a position outside 0 to 3 gives null.
        switch (position) {
            case RECOMMEND_PAGE: return recommendFragment;
            case HOT_PAGE: return hotFragment;
            case OVER_PAGE: return overFragment;
            case CATEGORY_PAGE: return categoryFragment;
        }
        return null;
    }

    public String pageTitleAt(int position) {
        // A null array gives an empty title, but a position past the end of the array throws
        // ArrayIndexOutOfBoundsException.
        return pageTitles == null ? "" : pageTitles[position];
    }

    @Override
    public int getCount() {
        return pageTitles == null ? 0 : pageTitles.length;
    }
}
