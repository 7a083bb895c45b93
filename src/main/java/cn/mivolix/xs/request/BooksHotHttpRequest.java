/*
 * Fetches a ranking list for a class id, asking for PAGE_SIZE entries, and parses it into a
 * BooksHot, returning null if the request or parsing fails.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.bean.BooksHot;
import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import javax.inject.Inject;

public class BooksHotHttpRequest extends AQueryHttpHandler {

    public static final int PAGE_SIZE = 20;

    private static final int TWO_HOURS_MILLIS = 2 * HOUR_MILLIS;

    @Inject AQuery query;
    @Inject BaseUrls baseUrls;

    public BooksHotHttpRequest() {
        super();
    }

    public BooksHot getBooksHot(boolean forceRefresh, int classId) {
        // PAGE_SIZE goes into the URL, so changing it changes both the request and the URL it is
        // cached under.
        String url = baseUrls.getRankUrl(classId, PAGE_SIZE);
        BooksHot booksHot = null;
        try {
            // Example: forceRefresh true gives -1, and false gives 2 * 3,600,000 = 7,200,000 ms.
            long cacheTime = forceRefresh ? -1 : 2 * HOUR_MILLIS;
            String json = httpGet(query, url, cacheTime);
            booksHot = gson.fromJson(json, BooksHot.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return booksHot;
    }
}
