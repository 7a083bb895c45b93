/*
 * Fetches the source list for a book id and returns the matches list from the parsed
 * BookSourceList, or null when the request or parsing fails.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.bean.BookSource;
import cn.mivolix.xs.bean.BookSourceList;
import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import java.util.ArrayList;

import javax.inject.Inject;

public class BookSourceHttpRequest extends AQueryHttpHandler {

    @Inject AQuery query;
    @Inject BaseUrls baseUrls;
    private static final int TWO_HOURS_MILLIS = 2 * HOUR_MILLIS;

    public BookSourceHttpRequest() {
        super();
    }

    public ArrayList<BookSource> getBookSources(boolean forceRefresh, long bookId) {
        String url = baseUrls.getSourceUrl(bookId);
        BookSourceList bookSourceList = null;
        try {
            // Example: forceRefresh true gives -1, and false gives 2 * 3,600,000 = 7,200,000 ms as
            // the cache expiry.
            long cacheTimeMills = forceRefresh ? -1 : 2 * HOUR_MILLIS;
            String json = httpGet(query, url, cacheTimeMills);
            bookSourceList = gson.fromJson(json, BookSourceList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parsed list can still have a null matches value if the JSON lacks that field, because
        // Gson leaves missing fields at their default.
        return bookSourceList != null ? bookSourceList.matches : null;
    }
}
