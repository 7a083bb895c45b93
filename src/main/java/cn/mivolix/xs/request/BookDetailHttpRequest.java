/*
 * Loads a book's detail for a given id and source: over the network when a connection is reported,
 * otherwise from a file on external storage. Each online fetch writes the raw JSON body to a file
 * named "detail" under getNestedDir(bookId, bookSource) before parsing it, and the offline branch
 * reads that same path back. Both branches parse with the inherited gson. Both return null on
 * failure, so a caller cannot tell a network error from a missing offline copy.
 */
package cn.mivolix.xs.request;

import android.content.Context;
import android.text.TextUtils;

import cn.mivolix.xs.base.ExternalStorageHelper;
import cn.mivolix.xs.bean.BookDetail;
import cn.mivolix.xs.configs.BaseUrls;
import cn.mivolix.xs.log.DebugLog;

import com.androidquery.AQuery;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;

public class BookDetailHttpRequest extends AQueryHttpHandler {

    private static final String TAG = "BookDetailHttpRequest";
    /**
     * 2 * 3,600,000 = 7,200,000 ms; getBookDetail works out the same value inline.
     */
    private static final int TWO_HOURS_MILLIS = 2 * HOUR_MILLIS;
    @Inject AQuery query;
    @Inject BaseUrls baseUrls;
    @Inject ExternalStorageHelper externalStorageHelper;
    /**
     * Used only for the connectivity check in getBookDetail.
     */
    @Inject Context context;

    public BookDetailHttpRequest() {
        super();
    }

    public BookDetail getBookDetail(boolean forceRefresh, long bookId, long bookSource) {
        // isNetworkAvailable also returns true when its check throws, so that case takes the
        // online branch.
        if (isNetworkAvailable(context)) {

            BookDetail book = null;
            try {
                String url = baseUrls.getDetailUrl(bookId, bookSource);
                // Example: forceRefresh true gives -1, and false gives 2 * 3,600,000 = 7,200,000
                // ms.
                long cacheTimeMills = forceRefresh ? -1 : 2 * HOUR_MILLIS;
                String json = httpGet(query, url, cacheTimeMills);
                // Saved before parsing, so any 200 body is written to disk even if the parse below
                // fails; errors inside saveDetail are caught there and do not stop parsing.
                saveDetail(bookId,bookSource,json);
                book = gson.fromJson(json, BookDetail.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return book;
        } else {
            // 无网络时读取本地缓存的详情
            BookDetail bookDetail = null;
            try {
                // Despite the variable name, this is the path of the detail file itself, built the
                // same way as in saveDetail.
                File dir = new File(externalStorageHelper.getNestedDir(bookId, bookSource) + "/detail");
                if (!dir.exists()){
                    return null;
                }else {
                   // readFile returns null on an IOException, and Gson then gives null, so an
                   // unreadable file returns null instead of throwing.
                   String detailJson = readFile(dir);
                    bookDetail = gson.fromJson(detailJson,BookDetail.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bookDetail ;
        }
    }

    /**
     * Decodes the file as UTF-8, the same encoding saveDetail writes, and appends '\n' after every
     * line, so CRLF endings come back as LF and a non-empty result ends with a newline; an empty
     * file gives "".
     */
    private String readFile(File path) {
        FileInputStream fis = null;
        StringBuilder sb = new StringBuilder();
        try {
            fis = new FileInputStream(path);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis, "utf-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The null goes back to getBookDetail, where it parses to a null BookDetail.
            return null;
        } finally {
            if (fis != null) {
                try {
                    // Closing the file stream releases the handle the reader wraps.
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Overwrites the detail file with the response body; a null or empty body is skipped, which
     * leaves any earlier copy in place.
     */
    private void saveDetail(long bookId, long bookSource, String detail){
        try {
            if (!TextUtils.isEmpty(detail)) {
                String filePath = externalStorageHelper.getNestedDir(bookId, bookSource) + "/detail";
                // If the nested directory does not exist, the FileOutputStream constructor throws;
                // the outer catch prints it and nothing is saved.
                File detailFile = new File(filePath);
                // An existing file is overwritten, so the stored copy is the latest body saved
                // for this book and source.
                FileOutputStream fos = new FileOutputStream(detailFile);
                try {
                    // Encoded as UTF-8 to match the decoding in readFile.
                    fos.write(detail.getBytes("utf-8"));
                } finally {
                    fos.close();
                }
                DebugLog.d(TAG, "saveDetailContent " + filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
