/*
 * Loads a book's chapter directory, a list of BookDirTable entries keyed by gid and nid, either
 * from a local table through the DAO or from JSON fetched over HTTP, and looks up a chapter name
 * by its sort number. The network methods share one path: BaseUrls builds the address, the
 * inherited httpGet fetches it with a cache span, the inherited gson parses it into
 * ChapterDirList, and any exception is printed and swallowed so callers get an empty list or null.
 * Collaborators are set by field injection; with the plain constructor alone they stay null.
 */
package cn.mivolix.xs.request;

import android.content.Context;

import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.bean.ChapterDirList;
import cn.mivolix.xs.configs.BaseUrls;
import cn.mivolix.xs.database.BookDirTable;
import cn.mivolix.xs.database.BookDirTableDao;

import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * 获取章节目录数据请求
 */
public class ChapterDirHttpRequest extends AQueryHttpHandler {

    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 ms, passed to httpGet as the cache span when the caller
     * accepts cached data.
     */
    private static final int CACHE_TWO_HOURS_MS = 2 * 60 * 60 * 1000; // 2hours
    @Inject
    AQuery aQuery;
    @Inject
    BaseUrls baseUrls;
    @Inject
    BookDirTableDao bookDirTableDao;
    @Inject
    Context context;
    @Inject
    MyBookHelper myBookHelper;

    public ChapterDirHttpRequest() {

    }

    /**
     * 获取目录list 先查本地
     *
     * @param gid   gid
     * @param nid   nid
     * @param order 升序，降序的flag
     * @return ChapterDir list
     */
    public List<BookDirTable> listChapterDirs(boolean noCache, long gid, long nid, int order) {

        // With noCache set, a failed or empty fetch returns this empty list.
        List<BookDirTable> chapterDirs = new ArrayList<>();
        // Local rows win: the network is used only when the table has no rows for this gid and
        // nid, and noCache skips the table entirely.
        if (!noCache) {
            chapterDirs = queryLocalChapterDirs(gid, nid, order);
            if (chapterDirs != null && chapterDirs.size() > 0) {
                return chapterDirs;
            }
        }

        String url = baseUrls.getCdnChapterListUrl(gid, nid);

        try {
            // noCache sends -1 in place of the two-hour span.
            String json = httpGet(aQuery, url, noCache ? -1 : CACHE_TWO_HOURS_MS);

            ChapterDirList chapterDirList = gson.fromJson(json, ChapterDirList.class);
            // An empty matches list leaves chapterDirs as it was, either the empty starting list
            // or the empty local result.
            if (chapterDirList != null && chapterDirList.matches.size() > 0) {
                chapterDirs = chapterDirList.matches;
                // Only order 1 reorders the fetched list, e.g. sort numbers 1, 2, 3 become 3, 2,
                // 1; any other value keeps the server's order, while the local query sorts
                // descending for every value other than 0.
                if (order == 1) { // 反序时按sort降序排列
                    Collections.sort(chapterDirs, new ListComparator());
                }
            }

        } catch (Exception e) {
            // A network or parse failure is printed, and the caller gets whatever chapterDirs held
            // before it.
            e.printStackTrace();
        }
        return chapterDirs;
    }

    /**
     * 获取章节目录 同步获取 不使用缓存
     *
     * @param gid book note gid
     * @param nid chapters note nid
     * @return List<BookDirTable>
     */
    public List<BookDirTable> fetchChapterDirs(long gid, long nid) {
        // Uses the signed list address instead of the CDN one, always passes -1 as the cache span,
        // and neither reads the local table nor sorts the result; failures yield this empty list.
        List<BookDirTable> chapterDirs = new ArrayList<>();
        String url = baseUrls.getSignedChapterListUrl(gid, nid);
        try {
            String json = httpGet(aQuery, url, -1);
            ChapterDirList chapterDirList = gson.fromJson(json, ChapterDirList.class);
            if (chapterDirList != null && chapterDirList.matches.size() > 0) {
                chapterDirs = chapterDirList.matches;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chapterDirs;
    }

    /**
     * 从本地获取
     *
     * @param gid   BOOK NOTE GID
     * @param nid   SECTION
     * @param order 升降序
     * @return List<BookDirTable>
     */
    private List<BookDirTable> queryLocalChapterDirs(long gid, long nid, int order) {
        List<BookDirTable> chapterDirs;
        // Order 0 gives ascending sort numbers; every other value gives descending ones.
        if (order == 0) {
            chapterDirs = bookDirTableDao.queryBuilder().where(BookDirTableDao.Properties.Gid.eq(gid), BookDirTableDao.Properties.Nid.eq(nid))
                    .orderAsc(BookDirTableDao.Properties.Sort).list();
        } else {
            chapterDirs = bookDirTableDao.queryBuilder().where(BookDirTableDao.Properties.Gid.eq(gid), BookDirTableDao.Properties.Nid.eq(nid))
                    .orderDesc(BookDirTableDao.Properties.Sort).list();
        }
        if (chapterDirs == null) {
            return null;
        }

        return chapterDirs;
    }

    /**
     * 获取章节列表分页
     *
     * @param gid      gid
     * @param nid      nid
     * @param type     type
     * @param sort     sort
     * @return ChapterDirList
     */
    public ChapterDirList fetchChapterDirPage(boolean noCache, long gid, long nid, int type, int sort) {
        // Returns the parsed page as it is, or null when the request or parsing throws; type and
        // sort only shape the signed URL.
        ChapterDirList chapterDirList = null;
        String url = baseUrls.getSignedChapterPageUrl(gid, nid, type, sort);

        try {
            String json = httpGet(aQuery, url, noCache ? -1 : CACHE_TWO_HOURS_MS);
            chapterDirList = gson.fromJson(json, ChapterDirList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return chapterDirList;
    }

    /**
     * 通过顺序 从网络查找章节名称
     *
     * @param gid  gId
     * @param nId  nId
     * @param sort 当前位于的章节
     * @return chapterName
     */
    public String findChapterName(long gid, long nId, int sort) {
        String chapterName = null;
        // Without a network connection no lookup happens and the result is null; the local table
        // is not consulted.
        if (isNetworkAvailable(context)) {
            String url = baseUrls.getCdnChapterListUrl(gid, nId);
            try {
                // Uses the same CDN address as listChapterDirs and always accepts a copy up to two
                // hours old.
                String json = httpGet(aQuery, url, CACHE_TWO_HOURS_MS);
                ChapterDirList chapterDirList = gson.fromJson(json, ChapterDirList.class);

                if (chapterDirList != null && chapterDirList.matches.size() > 0) {
                    // The scan is linear, and the first entry whose sort equals the argument wins,
                    // so duplicates resolve to the earliest in server order; no match leaves null.
                    for (BookDirTable dir : chapterDirList.matches) {
                        if (dir.getSort() == sort) {
                            chapterName = dir.getChapter_name();
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return chapterName;
    }

    /**
     * Orders BookDirTable entries by descending sort number; compare casts both arguments, so the
     * list must hold only BookDirTable objects.
     */
    class ListComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareBySortDesc((BookDirTable) lhs, (BookDirTable) rhs);
        }

        public int compareBySortDesc(BookDirTable lhs, BookDirTable rhs) {
            int ls = lhs.getSort();
            int rs = rhs.getSort();
            // Example: lhs 5 and rhs 3 give -1, placing 5 before 3; equal numbers give 0, and
            // since Collections.sort is stable their order is kept.
            if (ls > rs) {
                return -1;
            }

            return ls < rs ? 1 : 0;
        }
    }
}
