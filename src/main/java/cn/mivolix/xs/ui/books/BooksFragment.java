/*
 * Shows four book-list fragments in a ViewPager with a tab strip above it. AndroidAnnotations
 * binds pager and pagerTabs from R.layout.fragment_books and then calls initViews. initViews pulls
 * the four page fragments from the host activity's object graph and passes them to a
 * BooksPagerAdapter.
 */
package cn.mivolix.xs.ui.books;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.mivolix.xs.R;
import cn.mivolix.xs.ui.MainActivity;
import cn.mivolix.xs.ui.base.view.PagerSlidingTabStrip;
import cn.mivolix.xs.ui.books.category.CategoryFragment;
import cn.mivolix.xs.ui.books.hot.HotFragment;
import cn.mivolix.xs.ui.books.over.OverFragment;
import cn.mivolix.xs.ui.books.recommend.RecommendFragment;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_books)
public class BooksFragment extends Fragment {

    MainActivity mainActivity;

    @ViewById
    ViewPager pager;
    @ViewById
    PagerSlidingTabStrip pagerTabs;

    BooksPagerAdapter pagerAdapter;

    @Inject
    RecommendFragment bookHeartFragment;
    @Inject
    OverFragment bookParticularsFragment;
    @Inject
    HotFragment bookHotFragment;
    @Inject
    CategoryFragment bookSortFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    void initViews() {
        // The host must be a MainActivity, or the cast throws. Injection has to run before
        // setupPager, which copies the injected fragments into the adapter.
        mainActivity = (MainActivity) getActivity();
        mainActivity.getObjectGraph().inject(this);
        setupPager();
    }

    void setupPager() {

        // The child fragment manager is used because the pages live inside this fragment.
        pagerAdapter = new BooksPagerAdapter(getChildFragmentManager());
        pagerAdapter.overFragment = bookParticularsFragment;
        pagerAdapter.hotFragment = bookHotFragment;
        pagerAdapter.recommendFragment = bookHeartFragment;
        pagerAdapter.categoryFragment = bookSortFragment;

        pager.setAdapter(pagerAdapter);
        // The tab strip is attached only after the pager has its adapter.
        pagerTabs.setViewPager(pager);
    }
}
