/*
 * Supplies the two tabs of the detail pager. Position 0 returns infoFragment and position 1
 * returns recommendFragment, both assigned from outside, and the tab count and titles come from
 * titles.
 */
package cn.mivolix.xs.ui.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.mivolix.xs.ui.detail.recommend.DetailRecommendFragment;

public class DetailPagerAdapter extends FragmentPagerAdapter {

	public DetailPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public DetailInfoFragment infoFragment;

	private static final int POSITION_INFO = 0;
	private static final int POSITION_RECOMMEND = 1;

	public DetailRecommendFragment recommendFragment;

	public String[] titles = new String[] { "书籍详情", "相关推荐" };

	@Override
	public Fragment getItem(int i) {
		if (i == POSITION_INFO) {
			return infoFragment;
		} else if (i == POSITION_RECOMMEND) {
			return recommendFragment;
		}
		// Positions other than 0 and 1 yield null.
		return null;
	}

	public String getTitleAt(int i) {
		if (titles == null)
			return "";
		return titles[i];
	}

	@Override
	public int getCount() {
		// A null titles array gives zero pages, and getTitleAt then returns an empty string.
		if (titles == null)
			return 0;

		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return getTitleAt(position);
	}
}
