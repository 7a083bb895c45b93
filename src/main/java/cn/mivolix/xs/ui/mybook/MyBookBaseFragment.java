/*
 * Hosts a two-tab pager with the online bookshelf and the locally imported books, plus a button
 * that opens the file scan screen. After the views are bound, setup casts the host to
 * MainActivity, fills the two injected child fragments from its object graph, then builds the
 * pager adapter from them and links the tab strip to the pager.
 */
package cn.mivolix.xs.ui.mybook;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.mivolix.xs.R;
import cn.mivolix.xs.ui.MainActivity;
import cn.mivolix.xs.ui.base.view.PagerSlidingTabStrip;
import cn.mivolix.xs.ui.mybook.local.LocalBookFragment;
import cn.mivolix.xs.ui.mybook.online.MyBookFragment;
import cn.mivolix.xs.ui.sdfile.FileScanActivity_;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 我的书架模块
 * 
 * 包括:我的书架,本地书架(本地导入图书)
 */
@EFragment(R.layout.bi)
public class MyBookBaseFragment extends Fragment {
	
	MainActivity activity;

	@ViewById PagerSlidingTabStrip tabStrip;
	@ViewById ViewPager viewPager;
	MyBookBasePagerAdapter pagerAdapter;
	
	@Inject MyBookFragment myBookFragment;         //我的书架
	@Inject LocalBookFragment localBookFragment;   //本地导入
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

	}

	/**
	 * Injects View && Setup Here
	 */
	@AfterViews
	void setup(){
		activity = (MainActivity) getActivity();
		// Fills myBookFragment and localBookFragment; setupPager reads them next, so running it
		// first would give the adapter null pages.
		activity.getObjectGraph().inject(this);
		
		setupPager();
		
	}
	
	void setupPager() {
		// The child fragment manager is used because the tab pages live inside this fragment
		// rather than directly in the activity.
		pagerAdapter = new MyBookBasePagerAdapter(getChildFragmentManager());
		pagerAdapter.onlineFragment = myBookFragment;
		pagerAdapter.localFragment = localBookFragment;
		viewPager.setAdapter(pagerAdapter);
		//set to tabStrip
		tabStrip.setViewPager(viewPager);
		tabStrip.setTypeface(null, 0);
	}
	
	@Click
	void openFileScan(){
		FileScanActivity_.intent(activity).start();
	}

}
