/*
 * Posts an args string to the book-update address from BaseUrls and parses the reply as a JSON
 * array of Books, returning null if anything throws.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class PushHttpRequest extends AQueryHttpHandler {
    @Inject
    AQuery aQuery;
    @Inject
    BaseUrls baseUrls;

    public PushHttpRequest() {
    }

    /**
     * 获取pushes
     */
    public ArrayList<Books> fetchBooks(String args) {
        ArrayList<Books> books = null;
        String url = baseUrls.getBookUpdateUrl();
        try {
            HashMap<String, Object> params = new HashMap<>();
            // The caller's string travels in a single form field named args.
            params.put("args", args);
            // -1 is always passed as the cache span, whereas the GET requests in this package may
            // accept cached replies.
            String json = httpPost(aQuery, url, params, -1);
            // The anonymous TypeToken keeps the generic element type, so gson builds Books objects
            // rather than maps.
            books = gson.fromJson(json, new TypeToken<ArrayList<Books>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return books;
    }

}
