/*
 * Supplies the two bookshelf pages to a ViewPager: position 0 returns the online fragment and
 * position 1 the local one, both set by the caller through public fields before the adapter is
 * attached.
 */
package cn.mivolix.xs.ui.mybook;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.mivolix.xs.ui.mybook.local.LocalBookFragment;
import cn.mivolix.xs.ui.mybook.online.MyBookFragment;

/**
 * TabPager Adapter
 */
public class MyBookBasePagerAdapter extends FragmentPagerAdapter {
	
	public final static int TAB_BOOKSHELF = 0;
	public final static int TAB_LOCAL = 1;
	
	public String[] titles = { "我的书架", "本地导入" };
	
	public MyBookFragment onlineFragment;
	public LocalBookFragment localFragment;
	
	@Override
	public CharSequence getPageTitle(int position){
		return getTitle(position);
	}

	public MyBookBasePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		if(position == TAB_BOOKSHELF){
			return onlineFragment;
		}else if(position == TAB_LOCAL){
			return localFragment;
		}else{
			return null;
		}
	}
	
	public String getTitle(int position){
		return titles==null?"":titles[position];
	}

	@Override
	public int getCount() {
		// Page count follows the titles array, so adding a title without a matching branch in
		// getItem makes getItem return null for that position.
		return titles==null?0:titles.length;
	}

}
