/*
 * Runs book searches. Both overloads build a URL through BaseUrls with 20 results per page, fetch
 * it with the inherited httpGet and parse the JSON into BooksSearch, printing any failure and
 * returning null.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.bean.BooksSearch;
import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;
import com.lidroid.xutils.util.LogUtils;

import javax.inject.Inject;

public class BooksSearchHttpRequest extends AQueryHttpHandler {

	private static final int cacheTime = 2 * 60 * 60 * 1000;// 两个小时
	public static final int pageSize = 20;

	@Inject
	AQuery aQuery;
	@Inject
	BaseUrls baseUrls;

	/**
	 * Category-filtered search. The URL comes from getSearchUrl and is logged together with the
	 * keyword before the request is made.
	 */
	public BooksSearch searchBooks(boolean isRefresh, int page,
			String key_word, int category_id) {

		String url = baseUrls.getSearchUrl(key_word, page, pageSize,
				category_id);
		LogUtils.c("search url:" + url + "query=" + key_word);
		try {

			String json = httpGet(aQuery, url, isRefresh ? -1 : cacheTime);
			return gson.fromJson(json, BooksSearch.class);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Same flow without a category; the URL comes from getNextPageUrl instead.
	 */
	public BooksSearch searchBooks(boolean isRefresh, int page, String key_word) {

		String url = baseUrls.getNextPageUrl(key_word, page, pageSize);
		try {

			String json = httpGet(aQuery, url, isRefresh ? -1 : cacheTime);
			return gson.fromJson(json, BooksSearch.class);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

}
