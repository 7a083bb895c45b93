/*
 * Fetches one page of finished books, 20 per page, from the URL that BaseUrls builds, and parses
 * the JSON into BooksOver with the inherited gson. Any failure is printed and yields null.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.bean.BooksOver;
import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import javax.inject.Inject;

public class BooksOverHttpRequest extends AQueryHttpHandler {

	private static final int cacheTime = 2 * 60 * 60 * 1000;// 两个小时
	public static final int pageSize = 20;

	@Inject
	AQuery aQuery;
	@Inject
	BaseUrls baseUrls;

	public BooksOver loadBooksOver(boolean isRefresh, int page) {

		String url = baseUrls.getFinishedUrl(page, pageSize);
		try {

			String json = httpGet(aQuery, url, isRefresh ? -1 : cacheTime);
			return gson.fromJson(json, BooksOver.class);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

}
