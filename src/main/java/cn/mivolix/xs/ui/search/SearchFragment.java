/*
 * The search screen shows one of three panes at a time: an empty pane, a tip list that holds
 * either saved history or server suggestions, and a paged result list. Typing starts background
 * suggestion lookups, and an empty box shows history with a clear-history footer. Searches from
 * the button, the keyboard, a tip or a hot tag all go through performSearch, which records the
 * query, resets paging and starts searchBooks. AndroidAnnotations runs @Background methods off the
 * main thread and @UiThread methods on it, so network calls hand their results to UI methods.
 * Dependencies are injected from the activity's object graph in initViews, so injected fields are
 * null until the views are bound.
 */
package cn.mivolix.xs.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.base.AdsHelper;
import cn.mivolix.xs.bean.AdsBean;
import cn.mivolix.xs.bean.BooksSearch;
import cn.mivolix.xs.database.SearchHistory;
import cn.mivolix.xs.database.SearchHistoryDao;
import cn.mivolix.xs.log.DebugLog;
import cn.mivolix.xs.request.AdsHttpRequest;
import cn.mivolix.xs.request.BooksSearchHttpRequest;
import cn.mivolix.xs.request.HotTagsHttpRequest;
import cn.mivolix.xs.request.QueryTipHttpRequest;
import cn.mivolix.xs.request.StatHttpRequest;
import cn.mivolix.xs.ui.MainActivity;
import cn.mivolix.xs.ui.base.BaseExFragment;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;
import cn.mivolix.xs.ui.base.view.AdItemView;
import cn.mivolix.xs.ui.base.view.FlowLayout;
import cn.mivolix.xs.ui.search.tip.QueryTipAdapter;

import com.costum.android.widget.LoadMoreListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class SearchFragment extends BaseExFragment implements LoadMoreListView.OnLoadMoreListener {
    /**
     * Host activity, set in initViews; it supplies the object graph, resources and the double-back
     * exit.
     */
    MainActivity activity;

    @Inject
    StatHttpRequest statRequest;

    @Inject
    QueryTipHttpRequest queryTipRequest;

    @Inject
    HotTagsHttpRequest hotTagsRequest;

    @Inject
    LayoutInflater inflater;

    @Inject
    SearchHistoryDao historyDao;

    @Inject
    ProgressDialogHelper progressHelper;

    @Inject
    BooksSearchHttpRequest booksSearchRequest;

    @Inject
    AdsHttpRequest adsRequest;

    @Inject
    AdsHelper adsHelper;

    @Inject
    ImageLoader imageLoader;

    @Inject
    DisplayImageOptions displayOptions;

    @Inject
    QueryTipAdapter tipAdapter;

    @Inject
    SearchResultAdapter resultAdapter;

    @ViewById
    ImageView clearView;

    @ViewById
    EditText searchInput;

    @ViewById
    Button actionButton;

    @ViewById
    RelativeLayout emptyLayout;

    @ViewById
    AdItemView adView;

    @ViewById
    LoadMoreListView tipList;

    @ViewById
    LoadMoreListView resultList;

    @ViewById
    FlowLayout hotTagsLayout;

    /**
     * Last page returned by searchBooks; it is written on a background thread and read by
     * onResultsLoaded on the UI thread.
     */
    BooksSearch searchResult;

    /**
     * Query of the search in progress; searchBooks drops any response whose query differs from it.
     */
    String currentQuery;

    /**
     * Offset of the next page to request; it is reset to 0 for each new search and advanced by 20
     * after each non-empty page.
     */
    int offset;

    List<SearchHistory> histories;

    /**
     * Clear-history footer, created on first use and attached to tipList only while history is
     * shown.
     */
    View footerView;

    /**
     * Set in onResume and cleared once the user types; while it is set, an empty text box does not
     * reload history.
     */
    public boolean resumed = false;

    @Override
    public View onCreateView(LayoutInflater inflater) {
        // Uses the inflater passed in, since the injected field is still null here; injection
        // happens later, in initViews.
        return inflater.inflate(R.layout.bA, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void initViews() {
        activity = (MainActivity) getActivity();
        // Injection must come before the adapter calls below, because tipAdapter and resultAdapter
        // are injected fields.
        activity.getObjectGraph().inject(this);
        tipList.setAdapter(tipAdapter);
        resultList.setAdapter(resultAdapter);
        resultList.setOnLoadMoreListener(this);
        setupTipClick();
        setupSearchInput();
        // loadHotTags runs in the background, so initViews returns before any tags arrive.
        loadHotTags();
        showEmptyView();
        // The ad view gets the injected loader, options and ad helpers by hand rather than from
        // the graph.
        adView.setDependencies(imageLoader, displayOptions, activity, adsHelper, adsRequest);
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("书城分类");
        super.onResume();
        // Resuming drops the history footer and sets the adapter again so the list is rebuilt
        // without it; InputClick or onClearClick adds it back through loadHistory.
        if (footerAdded) {
            tipList.removeFooterView(footerView);
            tipList.setAdapter(tipAdapter);
        }
        footerAdded = false;
        resumed = true;
        loadBanner();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("书城分类");
        super.onPause();
    }

    @Background
    void loadBanner() {
        // When offline, the request is skipped and the ad view keeps whatever it already shows.
        if (adsRequest.isNetworkAvailable(activity)) {
            AdsBean data = adsRequest.getAds("searchbanner");
            showBanner(data);
        }
    }

    @UiThread
    void showBanner(AdsBean data) {
        adView.showAd(data, "searchbanner");
    }

    void setupTipClick() {
        tipList.setOnItemClickListener(new TipClick(this));
    }

    private ArrayList<String> hotTags = new ArrayList<String>();

    @Background
    void loadHotTags() {
        // Clearing first makes each load replace the tag list rather than append to it; if the
        // fetched string is empty, the list stays empty and showHotTags leaves the layout
        // untouched.
        hotTags.clear();

        String tags = hotTagsRequest.fetchHotTags(false);

        if (!TextUtils.isEmpty(tags)) {
            // Tags arrive as one comma-separated string; for example, "a,b,c" becomes three tags,
            // and each is rendered as its own TextView.
            String[] arrayString = tags.split(",");

            Collections.addAll(hotTags, arrayString);
        }

        showHotTags();
    }

    @UiThread
    void showHotTags() {
        setLoadingVisible(true);

        if (hotTags != null && hotTags.size() > 0) {
            TextView tv;

            // Old tag views are removed so that a reload does not duplicate them.
            hotTagsLayout.removeAllViews();

            for (String tag : hotTags) {
                tv = (TextView) inflater.inflate(R.layout.y, null);
                tv.setTextColor(activity.getResources().getColor(R.color.am));
                tv.setText(tag);

                hotTagsLayout.addView(tv);

                bindHotTag(tv);
            }
        }
    }

    @UiThread
    void bindHotTag(TextView tv) {
        tv.setOnClickListener(new HotTagClick(this, tv));
    }

    void setupSearchInput() {
        searchInput.setOnEditorActionListener(new EditorSearch(this));
        searchInput.setOnClickListener(new InputClick(this));
    }

    public void loadHistory() {
        // Sorted newest first by time, so the most recent query heads the tip list.
        histories = historyDao.queryBuilder().orderDesc(
                SearchHistoryDao.Properties.Time).list();

        List<String> contents = new ArrayList<String>();

        String content;

        for (SearchHistory history : histories) {
            content = history.getContent();
            contents.add(content);
        }

        // Passing history as true makes showQueryTips attach the clear-history footer.
        showQueryTips(contents, true);
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
    }

    @UiThread
    void showProgress() {
        progressHelper.show();
    }

    @UiThread
    void hideProgress() {
        // The dismissal is skipped only when the activity is known and already finishing.
        if (activity == null || !activity.isFinishing()) {
            progressHelper.dismiss();
        }
    }

    void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(),
                0);
    }

    @AfterTextChange
    void onSearchTextChanged(Editable text) {
        // Runs after every edit, including the setText calls in performSearch and onClearClick.
        String query = text.toString();
        if (TextUtils.isEmpty(query)) {
            DebugLog.d("SearchFragment","text null");
            // Right after onResume, emptying the box leaves the current pane alone; once any text
            // has been typed, resumed is cleared and emptying the box shows history again.
            if (!resumed){
                loadHistory();
            }
        } else {
            // 启动查询联想词的后台任务
            loadQueryTips(query);
            resumed = false;
        }
    }

    // 后台查询联想词
    @Background
    void loadQueryTips(String query) {
        // If the lookup returns null or an empty list, showQueryTips falls back to the empty view.
        List<String> tips = queryTipRequest.fetchQueryTips(false, query);
        showQueryTips(tips, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    // 显示联想词 showQueryTips 函数，如果tips没有数据，则显示emptyView 空视图；如果有数据，就显示tipList列表，如果要显示的是联想词，就不显示列表的Footer，并且将Footer从列表中移除，如果是历史记录，就将历史记录Footer添加到列表中，再通过tipAdapter的notifyDataSetChanged 函数显示追加到列表中

    @UiThread
    void showTipList() {
        tipList.setVisibility(View.VISIBLE);
        resultList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    @UiThread
    void showResultList() {
        resultList.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        tipList.setVisibility(View.GONE);
    }

    @UiThread
    void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
        resultList.setVisibility(View.GONE);
        tipList.setVisibility(View.GONE);
    }

    boolean footerAdded = false;

    @UiThread
    void showQueryTips(List<String> tips, boolean history) {
        // A null or empty list, including the null passed by ClearHistoryClick, switches to the
        // empty view and leaves the adapter data untouched.
        if (tips == null || tips.size() <= 0) {
            showEmptyView();
        } else {
            showTipList();

            // Suggestions never show the footer; after removing it, setAdapter is called again so
            // the list wraps the adapter without a footer.
            if (!history) {
                if (footerAdded) {
                    tipList.removeFooterView(footerView);
                    footerAdded = false;
                    tipList.setAdapter(tipAdapter);
                }
            } else {
                if (footerView == null) {
                    createFooter();
                }

                // footerAdded keeps the same footer from being added twice when history is shown
                // repeatedly.
                if (!footerAdded) {
                    tipList.addFooterView(footerView);
                    footerAdded = true;
                    DebugLog.d("SearchFragment","true");

                    tipList.setAdapter(tipAdapter);
                }
            }

            // The adapter keeps the passed list itself, and TipClick later reads the tapped entry
            // from that same list by position.
            tipAdapter.tips = tips;
            tipAdapter.notifyDataSetChanged();
        }
    }

    void createFooter() {
        footerView = View.inflate(getActivity(), R.layout.bC, null);
        TextView clearText = (TextView) footerView.findViewById(R.id.eE);
        clearText.setText("清空历史");
        clearText.setTextColor(getResources().getColor(
                R.color.n));

        // Tapping anywhere on the footer deletes all history.
        footerView.setOnClickListener(new ClearHistoryClick(this));
    }

    @Click
    void onSearchClick() {
        String query = searchInput.getEditableText().toString();

        // An empty query only sets a prompt in the hint; nothing is searched or reported.
        if (TextUtils.isEmpty(query)) {
            searchInput.setHint("请输入内容");
            return;
        }

        MobclickAgent.onEvent(activity, "SEARCH_SOUSHU", "搜索书籍_搜书");

        performSearch(query);
        // 发送统计
        sendStat(SearchFragment.Q_SEARCH_BUTTON, query);
    }

    @UiThread
    public void performSearch(String query) {
        try {
            hideKeyboard();
            // History is saved before the search starts, so the query is recorded even if the
            // search returns nothing.
            saveHistory(query);

            // Paging is reset and the old results cleared before the first page is requested, so
            // results from different queries never mix in the adapter.
            offset = 0;
            resultAdapter.books.clear();
            resultAdapter.notifyDataSetChanged();
            currentQuery = query;
            // setText fires onSearchTextChanged, which starts a tip lookup for this same query and
            // clears resumed.
            searchInput.setText(query);
            searchInput.setSelection(query.length());

            showProgress();
            // searchBooks runs in the background, so this catch covers only the UI steps above.
            searchBooks(offset, currentQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void saveHistory(String content) {
        // Matches on exact content. A repeated query updates the time of the existing row instead
        // of inserting a duplicate, which moves it to the top of history; if several rows match,
        // only the first is updated.
        List<SearchHistory> sl = historyDao.queryBuilder().where(
                SearchHistoryDao.Properties.Content.eq(content)).list();

        if (sl != null && sl.size() > 0) {
            SearchHistory history = sl.get(0);
            history.setTime(new Date());
            historyDao.update(history);
        } else {
            SearchHistory sh = new SearchHistory(content, new Date());
            historyDao.insert(sh);
        }
    }

    /**
     * Action tags passed to sendStat; SearchResultItemView also passes Q_SEARCH_BUTTON when it
     * opens a book.
     */
    static final int Q_SEARCH_BUTTON = 61;
    static final int Q_SEARCH_TIP = 62;
    static final int Q_SEARCH_TAG = 62;

    @Background
    void sendStat(int actionTag, String data) {
        try {
            // Failures are printed and swallowed, so a statistics error never interrupts the
            // search.
            statRequest.reportStat(getActivity(),
                    2,
                    actionTag,
                    61, 0, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click
    void onClearClick() {
        // Because loadHistory is called directly, history shows even while resumed is set.
        searchInput.setText("");
        loadHistory();
    }

    @UiThread
    void onResultsLoaded() {
        hideProgress();

        showResultList();

        resultList.onLoadMoreComplete();

        setLoadingVisible(true);

        // Only a non-empty page advances offset by 20. For example, after the pages at 0 and 20,
        // the next load-more asks for 40; an empty page leaves both offset and the list unchanged.
        if (searchResult != null && searchResult.matches.size() > 0) {
            offset += 20;
            resultAdapter.books.addAll(searchResult.matches);

            resultAdapter.notifyDataSetChanged();
        }
    }

    @Background
    void searchBooks(int offset, String query) {
        BooksSearch result = booksSearchRequest.searchBooks(false, offset, query, 0);
        // The response is discarded if the user started another search, or a page was appended,
        // while this request was running.
        if (!query.equals(currentQuery) || offset != this.offset) {
            return;
        }
        searchResult = result;
        onResultsLoaded();
    }

    @Override
    public void onLoadMore() {
        // Load-more does nothing before the first search has set currentQuery.
        if (!TextUtils.isEmpty(currentQuery)) {
            searchBooks(offset, currentQuery);
        }
    }

    public void handleBack() {
        try {
            // Back from the empty pane goes to the activity's double-back exit; back from the tip
            // or result list returns to the empty pane.
            if (emptyLayout.getVisibility() == View.VISIBLE) {
                activity.exitOnDoubleBack();
            } else {
                showEmptyView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class TipClick implements AdapterView.OnItemClickListener {
        final SearchFragment fragment;

        TipClick(SearchFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
            // The position indexes the list last given to the adapter by showQueryTips, either
            // history or suggestions.
            String query = fragment.tipAdapter.tips.get(position);

            fragment.performSearch(query);

            // 发送统计
            fragment.sendStat(SearchFragment.Q_SEARCH_TIP, query);
        }
    }

    static class HotTagClick implements View.OnClickListener {
        final SearchFragment fragment;
        final TextView view;

        HotTagClick(SearchFragment fragment, TextView view) {
            this.fragment = fragment;
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // Searches with the text of the tapped tag.
            fragment.performSearch(view.getText().toString());

            // 发送统计
            fragment.sendStat(SearchFragment.Q_SEARCH_TAG, view.getText().toString());

            MobclickAgent.onEvent(fragment.activity, "HOTSEARCH_SOUSHU", "热门搜索_搜书");
        }
    }

    static class EditorSearch implements TextView.OnEditorActionListener {
        final SearchFragment fragment;

        EditorSearch(SearchFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onEditorAction(TextView view, int actionId,
                                      KeyEvent event) {
            // Only the Done action searches; returning false leaves the default editor handling in
            // place.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String query = fragment.searchInput.getEditableText().toString();

                if (TextUtils.isEmpty(query)) {
                    fragment.searchInput.setHint("请输入内容");
                    return false;
                }

                fragment.hideKeyboard();
                fragment.performSearch(query);
                // 发送统计
                fragment.sendStat(SearchFragment.Q_SEARCH_BUTTON, query);
            }

            return false;
        }
    }

    static class InputClick implements View.OnClickListener {
        final SearchFragment fragment;

        InputClick(SearchFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // A box that is blank after trimming shows history when tapped; a box with text is
            // left alone.
            String content = fragment.searchInput.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                fragment.loadHistory();
            }
        }
    }

    static class ClearHistoryClick implements View.OnClickListener {
        final SearchFragment fragment;

        ClearHistoryClick(SearchFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Deletes every history row, then the null list switches the screen to the empty view.
            fragment.historyDao.deleteAll();
            fragment.showQueryTips(null, true);
        }
    }
}
