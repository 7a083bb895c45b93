/*
 * Fetches the recommended-books list from getRecommendUrl and parses it into BooksRecommend.
 * isRefresh passes -1 instead of the two-hour cacheTime to httpGet, and any exception is printed
 * and returns null.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.bean.BooksRecommend;
import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import javax.inject.Inject;

public class BooksRecommendHttpRequest extends AQueryHttpHandler {

	private static final int cacheTime = 2 * 60 * 60 * 1000;// 两个小时
	public static final int pageSize = 20;

	@Inject
	AQuery aQuery;
	@Inject
	BaseUrls baseUrls;

	public BooksRecommend loadBooksRecommend(boolean isRefresh) {

		String url = baseUrls.getRecommendUrl();
		try {

			String json = httpGet(aQuery, url, isRefresh ? -1 : cacheTime);
			return gson.fromJson(json, BooksRecommend.class);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

}
