/*
 * Fragment that shows the user's online (non-local) books from the database, with ads above and
 * below the list. Dagger injection happens in initViews, after views are bound. From then on
 * loadBooks queries the database on a background thread and hands the result to refreshList on the
 * UI thread through the shared books field. Reloads are triggered by initViews, by three bus
 * events and by a content observer on the downloads provider. The bus registration and the
 * observer exist only between onResume and onPause.
 */
package cn.mivolix.xs.ui.mybook.online;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.base.AdsHelper;
import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.bean.AdsBean;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.download.MyDownloadManager;
import cn.mivolix.xs.log.DebugLog;
import cn.mivolix.xs.otto.event.DownloadEvent;
import cn.mivolix.xs.otto.event.RemoveBookEvent;
import cn.mivolix.xs.otto.event.UpdateMyBookListEvent;
import cn.mivolix.xs.request.AdsHttpRequest;
import cn.mivolix.xs.ui.MainActivity;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;
import cn.mivolix.xs.ui.base.view.AdItemView;
import cn.mivolix.xs.ui.base.view.AdItemView_;

import com.costum.android.widget.LoadMoreListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.supportdownloadmanager.xjz.Downloads;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.bj)
public class MyBookFragment extends Fragment{

    @ViewById
    public LoadMoreListView listView;

    /**
     * Null until initViews runs.
     */
    MainActivity activity;

    @Inject
    MyBookAdapter adapter;

    @ViewById
    LinearLayout emptyLayout;

    @Inject
    DisplayImageOptions displayOptions;

    @Inject
    AdsHttpRequest adsRequest;

    AdItemView adView;

    @Inject
    ImageLoader imageLoader;

    @Inject
    AdsHelper adsHelper;

    @Inject
    MyDownloadManager downloadManager;


    @Inject
    ProgressDialogHelper progressDialog;

    @Inject
    MyBookHelper myBookHelper;

    @Inject
    BooksTableDao booksTableDao;

    @Inject
    Bus bus;

    @ViewById
    LinearLayout adLayout;

    @ViewById
    TextView adDescription;

    AdsBean adBean;

    private DownloadChangeObserver downloadObserver;

    /**
     * Replaced, not mutated, by loadBooks on a background thread and read by refreshList on the UI
     * thread.
     */
    List<BooksTable> books = new ArrayList<BooksTable>();

    @AfterViews
    void initViews(){
        activity = (MainActivity) getActivity();
        // onResume uses the injected bus and adsRequest, so it relies on this injection having
        // already run.
        activity.getObjectGraph().inject(this);
        adView = AdItemView_.build(activity);
        adView.setDependencies(imageLoader, displayOptions, activity, adsHelper,adsRequest);
        // The header is added before setAdapter; on older Android versions addHeaderView fails
        // once an adapter is set.
        listView.addHeaderView(adView);
        listView.setAdapter(adapter);

        adapter.books.clear();

        loadBooks();

    }

    @Background
    void loadTopAd(){
        // Without a network connection no request is made, and the header keeps whatever it showed
        // before.
        if (adsRequest.isNetworkAvailable(activity)) {
            AdsBean ads = adsRequest.getAds("mybooktop");
            showTopAd(ads);
        }
    }

    @UiThread
    void showTopAd(AdsBean ads) {
        adView.showAd(ads, "mybooktop");
    }

    @Click
    void onAddBookClick(){
        activity.showBookList();
        MobclickAgent.onEvent(getActivity(),"ADDBOOK_ONLINE", "添加在线小说_书架");
    }

    @Subscribe
    public void removeBookEvent(RemoveBookEvent event){
        //删除小说
        showProgressDialog();
        // The dialog is posted to the UI thread, while the deletion runs in the background.
        // deleteBook ends in loadBooks, whose refreshList dismisses the dialog.
        deleteBook(event.bookId);
    }

    @Subscribe
    public void downloadProgressEvent(DownloadEvent event){
        // Any download progress event reloads the whole list from the database.
        loadBooks();
    }

    @UiThread
    void showProgressDialog(){
        progressDialog.show();
    }

    @UiThread
    void dismissProgressDialog(){
        // Dismisses when activity is null or not finishing; it is skipped only while the activity
        // is finishing.
        if(activity==null || !activity.isFinishing()){
            progressDialog.dismiss();
        }
    }
    
    @Background
    void deleteBook(long bookId){
        myBookHelper.removeBook(bookId);
        // Runs on the same background thread right after removeBook, so the reload sees the
        // removal.
        loadBooks();
    }



    @UiThread
    void refreshList(){
        dismissProgressDialog();
        // Rebuilds the adapter's rows from the books snapshot. For example, a query returning 0
        // books shows emptyLayout and hides the list, and 3 books do the reverse.
        adapter.books.clear();
        if(books!=null && books.size()>0){
            adapter.books.addAll(books);
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }


    @UiThread
    void refreshAdapter(){
        adapter.notifyDataSetChanged();
    }

    @Background
    public void loadBooks(){
        // Keeps rows whose IsLocalBook is null or false, so local books are excluded. Rows are
        // ordered by Read_time descending, and HasUpdate descending only breaks ties.
        QueryBuilder<BooksTable> queryBuilder = booksTableDao.queryBuilder().whereOr(BooksTableDao.Properties.IsLocalBook.isNull(),
                BooksTableDao.Properties.IsLocalBook.eq(false)
        );
        if(queryBuilder!=null){
             books = queryBuilder
                    .orderDesc(BooksTableDao.Properties.Read_time)
                    .orderDesc(BooksTableDao.Properties.HasUpdate)
                    .list();
        }
        // Runs even if the builder was null, in which case the previous books are shown again.
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume creates a new observer; onPause unregisters the one stored here, so the two
        // calls must stay paired.
        registerObserver();
        bus.register(this);
        MobclickAgent.onPageStart("我的书架");
        loadTopAd();
        loadBottomAd();
        
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterObserver();
        MobclickAgent.onPageEnd("我的书架");
        bus.unregister(this);
        
    }

    @Subscribe
    public void updateMyBookListEvent(UpdateMyBookListEvent event){
        loadBooks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    void registerObserver() {
        // The Handler is created on the UI thread in onResume, so onChange is delivered there, and
        // loadBooks then moves the query to a background thread.
        downloadObserver = new DownloadChangeObserver(new Handler());
        // true also reports changes to URIs below the one in Downloads.Impl.h.
        activity.getContentResolver().registerContentObserver(Downloads.Impl.h, true, downloadObserver);
    }

    void unregisterObserver() {
        activity.getContentResolver().unregisterContentObserver(downloadObserver);
    }

    class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            loadBooks();
        }
    }

    @Click
    void onNoticeClick(){
        // Only when installApk returns false does the click fall through to handleClick and the
        // analytics event.
        if(!adsHelper.installApk(adBean)){
            adsHelper.handleClick(adBean);
            MobclickAgent.onEvent(getActivity(),"NOTICE","点击公告_书架");
        }
    }

    @UiThread
    void showBottomAd(){
        try {
            // An ad whose type is not none shows the bar and gives the list a bottom margin of
            // R.dimen.J pixels. Otherwise the bar is hidden and the margin goes back to 0. An
            // empty description leaves the previous text in place.
            if(adBean!=null && !adBean.type.equals("none")){
                    adLayout.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0,0,0,activity.getResources().getDimensionPixelSize(R.dimen.J));
                    listView.setLayoutParams(layoutParams);
                    if(!TextUtils.isEmpty(adBean.description)){
                    	DebugLog.log("TAG", adBean.description);
                        adDescription.setText(adBean.description);
                    }
            }else{
                adLayout.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,0,0,0);
                listView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
    
    @Background
    void loadBottomAd(){
        if (adsRequest.isNetworkAvailable(activity)) {
            // adBean is written here on a background thread and later read on the UI thread by
            // showBottomAd and onNoticeClick.
            adBean = adsRequest.getAds("mybookbottom");
            showBottomAd();
        }
    }

}
