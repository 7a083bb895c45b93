/*
 * Fetches the category data from the BaseUrls category URL and parses it into a BooksCategory,
 * returning null if the request or parsing fails.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.bean.BooksCategory;
import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import javax.inject.Inject;

public class BooksCategoryHttpRequest extends AQueryHttpHandler {

    public static final int PAGE_SIZE = 20;

    /**
     * 5 * 3,600,000 = 18,000,000 ms, the cache expiry used when no refresh is forced.
     */
    private static final int FIVE_HOURS_MILLIS = 5 * HOUR_MILLIS;

    @Inject AQuery query;
    @Inject BaseUrls baseUrls;

    public BooksCategoryHttpRequest() {
        super();
    }

    public BooksCategory getBooksCategory(boolean forceRefresh) {
        String url = baseUrls.getCategoryUrl();
        BooksCategory booksCategory = null;
        try {
            // Example: forceRefresh true gives -1, and false gives 18,000,000.
            long cacheTime = forceRefresh ? -1 : FIVE_HOURS_MILLIS;
            String json = httpGet(query, url, cacheTime);
            booksCategory = gson.fromJson(json, BooksCategory.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return booksCategory;
    }
}
