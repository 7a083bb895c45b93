/*
 * Serves chapter text, preferring a copy saved on external storage and otherwise downloading it.
 * loadChapterContent first calls loadLocalChapter, which reads the file named by the chapter's
 * sort inside the gid/nid directory and looks up the chapter name through BookDirTableDao. On a
 * miss, with the network available, it requests the whole block of five chapters containing the
 * wanted one. saveChapters writes every returned chapter to disk, so later calls hit the local
 * copy, and the matching entry is returned. fetchChapterList makes a separate signed request and
 * returns the parsed list without saving it.
 */
package cn.mivolix.xs.request;

import android.content.Context;
import android.text.TextUtils;

import cn.mivolix.xs.base.ExternalStorageHelper;
import cn.mivolix.xs.bean.ChapterContent;
import cn.mivolix.xs.bean.ChapterContentList;
import cn.mivolix.xs.configs.BaseUrls;
import cn.mivolix.xs.database.BookContentTableDao;
import cn.mivolix.xs.database.BookDirTable;
import cn.mivolix.xs.database.BookDirTableDao;
import cn.mivolix.xs.log.DebugLog;

import com.androidquery.AQuery;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import javax.inject.Inject;

public class ChapterContentHttpRequest extends AQueryHttpHandler {

	private static final String TAG = "ChapterContentHttpRequest";

	private static final int cacheTime = 2 * 60 * 60 * 1000;// 两个小时

	@Inject
	AQuery aQuery;
	@Inject
	BaseUrls baseUrls;
	@Inject
	BookContentTableDao contentTableDao;
	@Inject
	Context context;
	@Inject
	BookDirTableDao dirTableDao;
	@Inject
	ExternalStorageHelper storageHelper;

	/**
	 * True only when sort lies between the first sort of group's block of five and group itself.
	 * For group 7 the range is 6 to 7; for group 5 it is 1 to 5.
	 */
	private boolean isInPageGroup(int sort, int group) {

		int start = (group - 1) / 5 * 5 + 1;
		for (int sort1 = start; sort1 <= group; sort1++) {
			if (sort == sort1)
				return true;
		}
		return false;
	}

	public ChapterContent loadChapterContent(boolean isRefresh, long gid,
			long nid, int sort, int group) {

		ChapterContent chapterContent = null;
		chapterContent = loadLocalChapter(gid, nid, sort);
		if (chapterContent != null) {
			return chapterContent;
		}
		// 检查网络，没有网络则直接返回，有则继续执行
		try {
			if (!isNetworkAvailable(context)) {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		String url = "";
		int groupSort;
		try {
			// Sorts are grouped in fives starting at 1. For example, sort 12 gives currentGroup 3
			// and groupSort 11.
			int currentGroup = (sort - 1) / 5 + 1;// 下面要得到同一组的内容
			groupSort = (currentGroup - 1) * 5 + 1;
			if (isInPageGroup(sort, group)) {
				int groupTmp = groupSort;
				// Lists the block's five sorts, for example 11,12,13,14,15, for the signed URL.
				// Outside the group range, a CDN URL keyed by groupSort alone is used instead.
				StringBuilder sb = new StringBuilder(Integer.toString(groupTmp));
				for (int i = 1; i <= 4; i++) {
					sb.append(",").append(groupTmp + i);
				}
				url = baseUrls.getSignedContentUrl(gid, nid, sb.toString());
			} else {
				url = baseUrls.getCdnContentUrl(gid, nid, groupSort);
			}
			String json = httpGet(aQuery, url, isRefresh ? -1 : cacheTime);
			ChapterContentList chapterContentList = gson.fromJson(json,
					ChapterContentList.class);
			// chapterContent stays null when nothing parses, the list is empty or no entry has the
			// wanted sort.
			if (chapterContentList != null
					&& chapterContentList.matches.size() > 0) {
				saveChapters(chapterContentList);
				for (ChapterContent chapterContent1 : chapterContentList.matches) {// 按照每组的前5条
					if (chapterContent1.sort == sort) {
						chapterContent = chapterContent1;
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return chapterContent;
	}

	/**
	 * 章节内容写入手机内存
	 * 
	 * @param chapterContentList
	 */
	private void saveChapters(ChapterContentList chapterContentList) {
		try {
			for (int i = 0; i < chapterContentList.matches.size(); i++) {
				ChapterContent chapterContent = chapterContentList.matches
						.get(i);
				// Each chapter goes to a file named by its sort. An existing file is left as it
				// is, so a saved chapter is not rewritten.
				String dir = storageHelper.getNestedDir(chapterContent.gid,
						chapterContent.nid) + "/" + chapterContent.sort;
				File file = new File(dir);
				if (!file.exists()) {
					FileOutputStream fos = new FileOutputStream(file);
					try {
						fos.write(chapterContent.content.getBytes("utf-8"));
					} catch (IOException e) {
						// A partly written chapter is removed, so a later save writes it again.
						file.delete();
						throw e;
					} finally {
						fos.close();
					}
					DebugLog.d(TAG, "saveChapterContent add " + dir);
				} else {
					DebugLog.d(TAG, "saveChapterContent exists " + dir);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String queryChapterName(long gid, long nid, int sort) {

		List<BookDirTable> list = dirTableDao
				.queryBuilder()
				.where(BookDirTableDao.Properties.Gid.eq(gid),
						BookDirTableDao.Properties.Nid.eq(nid),
						BookDirTableDao.Properties.Sort.eq(sort)).list();
		// The first matching row wins. With no matching row, the chapter name is null.
		if (list != null && list.size() > 0) {
			return list.get(0).getChapter_name();
		}

		return null;
	}

	private ChapterContent loadLocalChapter(long gid, long nid, int sort) {

		ChapterContent chapterContent = new ChapterContent();
		File file = null;
		String dir = storageHelper.getNestedDir(gid, nid) + File.separator
				+ sort;

		file = new File(dir);
		if (file.exists()) {
			chapterContent.content = readFile(file);
			chapterContent.gid = gid;
			chapterContent.nid = nid;
		} else {
			return null;
		}

		// An empty or unreadable file counts as a miss, so the caller goes on to the network.
		if (!TextUtils.isEmpty(chapterContent.content)) {
			chapterContent.chapter_name = queryChapterName(gid, nid, sort);
			return chapterContent;
		} else {
			return null;
		}
	}

	private String readFile(File file) {
		String readWholeContent = null;
		FileInputStream oInputStream = null;
		try {
			oInputStream = new FileInputStream(file);
			BufferedReader localBufferedReader = new BufferedReader(
					new InputStreamReader(oInputStream, "utf-8"));
			StringBuilder localStringBuilder = new StringBuilder();
			while (true) {
				String str = localBufferedReader.readLine();
				if (str == null) {
					readWholeContent = localStringBuilder.toString();
					break;
				}
				// A newline is appended after every line, so text with lines a and b reads back as
				// a, newline, b, newline. On IOException the result stays null.
				localStringBuilder.append(str).append('\n');
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (oInputStream != null) {
				try {
					oInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return readWholeContent;
	}

	/**
	 * 获取章节内容列表
	 * 
	 * @param gid
	 * @param nid
	 * @param url
	 * @return
	 */
	public ChapterContentList fetchChapterList(long gid, long nid, String url) {
		ChapterContentList chapterContentList = null;
		try {
			// Here url carries the sort list for getSignedContentUrl rather than a full address.
			// The cache time is always -1, and an empty list returns null.
			url = baseUrls.getSignedContentUrl(gid, nid, url);
			String json = httpGet(aQuery, url, -1);
			chapterContentList = gson.fromJson(json, ChapterContentList.class);
			if (chapterContentList != null
					&& chapterContentList.matches.size() > 0) {
				return chapterContentList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
