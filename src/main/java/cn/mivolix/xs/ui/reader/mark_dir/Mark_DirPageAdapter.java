/*
 * Supplies two tabs to a ViewPager, the chapter list and the bookmarks, taking their titles from
 * the titles array. The tab count follows the length of titles, and getItem hands back whichever
 * fragment the owner stored in the public fields.
 */
package cn.mivolix.xs.ui.reader.mark_dir;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment;
import cn.mivolix.xs.ui.reader.mark_dir.mark.BookMarkFragment;

public class Mark_DirPageAdapter extends FragmentPagerAdapter {
    public static final int TAB_DIR = 0;//目录页
    public static final int TAB_MARK = 1;//书签页
    public String[] titles = new String[]{"目录", "书签"};
    public BookDirFragment dirFragment;
    public BookMarkFragment markFragment;

    @Override
    public CharSequence getPageTitle(int position) {
        return getTabTitle(position);
    }

    public Mark_DirPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case TAB_DIR:
                return dirFragment;
            case TAB_MARK:
                return markFragment;
            default:
                return null;
        }
    }

    public String getTabTitle(int position) {
        if (titles == null) {
            return "";
        }
        // position must lie within titles, otherwise the array access throws.
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.length;
    }
}
