/*
 * Single shared helper that opens the detail screen for a book and finishes activities. The
 * instance is created when the class loads, and the private constructor stops any other from being
 * made.
 */
package cn.mivolix.xs.ui.base.helper;

import android.app.Activity;

import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.ui.detail.DetailActivity_;

public class ActivityHelper {

    private static ActivityHelper instance = new ActivityHelper();

    public static ActivityHelper getInstance() {
        return instance;
    }

    private ActivityHelper() {
    }

    public void openDetail(Activity activity, Books book, int id) {
        // Hands the book, and the id as sourceType, to DetailActivity_'s intent builder, then
        // starts it from the given activity.
        DetailActivity_.intentBuilder(activity).book(book).sourceType(id).start();
    }

    public void finishActivity(Activity activity){
        activity.finish();
    }
}
