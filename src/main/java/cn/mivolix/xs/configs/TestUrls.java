/*
 * Builds the request URLs that the reading app sends to its servers. Plain requests are the API
 * host plus a path, query parameters and a trailing sid=360. Signed requests hash their query text
 * plus a fixed suffix with SecurityHelper, then append the hash as vfk or place it in a CDN file
 * name. Every host passes through host(), so one system property can redirect all of them.
 * securityHelper is set by the injection adapter after construction, so the signed methods work
 * only on injected instances.
 */
package cn.mivolix.xs.configs;

import android.os.Build;

import cn.mivolix.xs.base.SecurityHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TestUrls implements BaseUrls {

	public static final String V2_HOST = "http://v2.bookreader.example";
	public static final String API_HOST = "http://api.bookreader.example";

	/**
	 * The system property "xs.server" (for example "http://127.0.0.1:8080"), when set, replaces
	 * every fixed host, so that all requests go to one server on this machine.
	 */
	static String host(String fixedHost) {
		return System.getProperty("xs.server", fixedHost);
	}

	/**
	 * Package-private so that TestUrls$$InjectAdapter, in the same package, can assign it. It
	 * stays null on an instance made with plain new, and every signed or CDN method then throws a
	 * NullPointerException.
	 */
	@Inject SecurityHelper securityHelper;

	@Override public String getBaseUrl() {
		return host(API_HOST);
	}

	@Override public String getRecommendUrl() {
		return getBaseUrl() + "/recommend.php?sid=360";
	}

	/**
	 * rankId is sent as offset and page_index as limit. For example, rankId 3 and page_index 20
	 * give ".../rank.php?offset=3&limit=20&sid=360".
	 */
	@Override public String getRankUrl(long rankId, int page_index) {
		return getBaseUrl()
				+ "/rank.php?offset="
				+ rankId
				+ "&limit="
				+ page_index
				+ "&sid=360";
	}

	@Override public String getFinishedUrl(long rankId, int page_index) {
		return getBaseUrl() + "/finish.php?offset=" + rankId + "&limit=" + page_index + "&sid=360";
	}

	@Override public String getDetailUrl(long bookId, long sort_type) {
		// A sort_type of 0 leaves nid out entirely. Any other value, including a negative one, is
		// sent as nid. For example, bookId 5 with sort_type 2 gives
		// ".../detail.php?gid=5&nid=2&sid=360".
		if (sort_type != 0) {
			return getBaseUrl() + "/detail.php?gid=" + bookId + "&nid=" + sort_type + "&sid=360";
		} else {
			return getBaseUrl() + "/detail.php?gid=" + bookId + "&sid=360";
		}
	}

	@Override public String getDetailRecommendUrl(long book_Id, int page_index) {
		return getBaseUrl() + "/book_rmd.php?gid=" + book_Id + "&top=" + page_index + "&sid=360";
	}

	@Override
	public String getSearchUrl(String keyword, long book_Id, int pages_index, int search_type) {
		return getBaseUrl() + "/search.php?query="
				+ keyword + "&offset="
				+ book_Id + "&limit="
				+ pages_index + "&cat="
				+ search_type
				+ "&sid=360";
	}

	@Override public String getNextPageUrl(String nextUrl, long offset, int limit) {
		// nextUrl is used as given, without host(), and must already contain a query part, because
		// the parameters are joined with "&" and no "?" is added.
		return nextUrl + "&offset=" + offset + "&limit=" + limit + "&sid=360";
	}

	@Override public String getFontListUrl() {
		// Uses host() directly rather than getBaseUrl(), so xs.server still redirects it.
		return host("http://api.bookreader.example") + "/font.php";
	}

	@Override public String getCategoryUrl() {
		return getBaseUrl() + "/cat.php?version=2&sid=360";
	}

	@Override public String getChapterListUrl(long gid, long nid) {
		return getBaseUrl()
				+ "/chapters.php?gid="
				+ gid
				+ "&nid="
				+ nid
				+ "&sorttype=0&sid=360";
	}

	@Override public String getChapterPageUrl(long gid, long updatetime, int page_index, int pagesize) {
		// updatetime is sent as nid, page_index as sort and pagesize as limit.
		return getBaseUrl()
				+ "/chapters.php?gid="
				+ gid
				+ "&nid="
				+ updatetime
				+ "&sort="
				+ page_index
				+ "&limit="
				+ pagesize
				+ "&sid=360";
	}

	@Override public String getSignedChapterListUrl(long gid, long nid) {
		// For gid 7 and nid 9, the hashed text is "gid=7&nid=9&sorttype=0&sid=360" plus the
		// suffix, and the result ends in
		// "/chapters.php?gid=7&nid=9&sorttype=0&sid=360&vft=default&vfk=" followed by the hash.
		StringBuilder sb = new StringBuilder();
		sb
				.append("gid=")
				.append(gid)
				.append("&nid=")
				.append(nid)
				.append("&sorttype=0")
				.append("&sid=360");
		// the signature covers only the query part before "&vft"
		final String vfk = securityHelper.hashString(sb.toString() + "SIGN_SALT_PLACEHOLDER");
		// Appending vft only after the hash is taken keeps vft and vfk out of the signed text.
		// Moving these appends earlier would change every signature.
		sb.append("&vft=default");
		sb
				.append("&vfk=")
				.append(vfk);
		return host(V2_HOST) + "/chapters.php?" + sb.toString();
	}

	@Override public String getCdnChapterListUrl(long gid, long nid) {
		final StringBuilder sb = new StringBuilder();
		// noinspection StringBufferReplaceableByString
		sb.append("gid=").append(gid).append("&nid=").append(nid);
		// Only "gid=…&nid=…" plus the suffix is hashed, and there is no sid. For gid 7 and nid 9,
		// the URL ends in "/chapter/chapters-7-9-" followed by the hash and ".html".
		final String vfk = securityHelper.hashString(sb.toString() + "SIGN_SALT_PLACEHOLDER");
		return host("http://apicdn.bookreader.example") + "/chapter/chapters-"
				+ gid
				+ "-"
				+ nid
				+ "-"
				+ vfk
				+ ".html";
	}

	/**
	 * Id is sent as gid and bookId as nid. As in getSignedChapterListUrl, only the text before
	 * "&vft" is hashed.
	 */
	@Override
	public String getSignedChapterPageUrl(long Id,
			long bookId,
			int page_index,
			int pagesize) {
		StringBuilder sb = new StringBuilder();
		sb
				.append("gid=")
				.append(Id)
				.append("&nid=")
				.append(bookId)
				.append("&sort=")
				.append(page_index)
				.append("&limit=")
				.append(pagesize)
				.append("&sid=360");
		// The signed text is the full query through sid=360, with page_index sent as sort and
		// pagesize as limit.
		final String vfk = securityHelper.hashString(sb.toString() + "SIGN_SALT_PLACEHOLDER");
		sb.append("&vft=default");
		sb
				.append("&vfk=")
				.append(vfk);
		return host(V2_HOST) + "/chapters.php?" + sb.toString();
	}

	@Override public String getContentUrl(long gid, long nid, int sort) {
		return getBaseUrl() + "/content.php?gid=" + gid + "&nid=" + nid + "&sort=" + sort + "&sid=360";
	}

	@Override public String getCdnContentUrl(long gid, long nid, int start) {
		// The fixed count of 5 appears both in the hashed text and in the file name, so the two
		// always agree. For gid 7, nid 9 and start 0, the hash covers
		// "gid=7&nid=9&offset=0&limit=5" plus the suffix, and the URL ends in
		// "/content/content-7-9-0-5-" followed by the hash and ".html".
		final int numChapters = 5;
		final StringBuilder sb = new StringBuilder();
		sb
				.append("gid=")
				.append(gid)
				.append("&nid=")
				.append(nid)
				.append("&offset=")
				.append(start)
				.append("&limit=")
				.append(numChapters);
		final String s = sb.toString();
		final String vfk = securityHelper.hashString(s + "SIGN_SALT_PLACEHOLDER");
		return host("http://apicdn.bookreader.example") + "/content/content-"
				+ gid
				+ "-"
				+ nid
				+ "-"
				+ start
				+ "-"
				+ numChapters
				+ "-"
				+ vfk
				+ ".html";
	}

	@Override public String getSignedContentUrl(long gid, long nid, String cid) {
		StringBuilder sb = new StringBuilder();
		// cid is appended as given as the sort value. A null cid becomes the text "null" in both
		// the signed text and the URL.
		sb
				.append("gid=")
				.append(gid)
				.append("&nid=")
				.append(nid)
				.append("&sort=")
				.append(cid)
				.append("&sid=360");
		final String vfk = securityHelper.hashString(sb.toString() + "SIGN_SALT_PLACEHOLDER");
		sb.append("&vft=default");
		sb
				.append("&vfk=")
				.append(vfk);
		return host(V2_HOST) + "/content.php?" + sb.toString();
	}

	@Override public String getHotWordUrl(int top) {
		return getBaseUrl() + "/hotword.php?top=" + top + "&sid=360";
	}

	@Override public String getSourceUrl(long article_id) {
		return getBaseUrl() + "/source.php?gid=" + article_id + "&sid=360";
	}

	@Override public String getQueryTipUrl(String keyboard, int pagesize) {
		return getBaseUrl() + "/tip.php?query=" + keyboard + "&limit=" + pagesize + "&sid=360";
	}

	@Override public String getAdsUrl(String imei, int versionCode, String ad_type) {
		// Adds the running device's Build.VERSION.SDK_INT as sdk_int next to the caller's udid,
		// version code and position.
		return getBaseUrl()
				+ "/ads.php?udid="
				+ imei
				+ "&vc="
				+ versionCode
				+ "&pos="
				+ ad_type
				+ "&sdk_int="
				+ Build.VERSION.SDK_INT
				+ "&sid=360";
	}

	@Override public String getBookUpdateUrl() {
		return getBaseUrl() + "/book_update.php";
	}

	@Override public String getHelpUrl() {
		return host("http://m.bookreader.example") + "/help.php";
	}

	@Override public String getDownloadUrl(long gid, long nid) {
		// Unlike most URLs here, this one carries no sid parameter.
		return getBaseUrl() + "/download.php?gid=" + gid + "&nid=" + nid;
	}

	@Override public String getAppUpdateUrl() {
		return getBaseUrl() + "/app_update.php?vc=22";
	}

	@Override public String getCollectUrl() {
		// Ends in a bare "?" with no parameters.
		return getBaseUrl() + "/collect.php?";
	}

	/**
	 * Static, so it needs neither an instance nor injection. It uses its own host and the /api/v0/
	 * path scheme instead of getBaseUrl().
	 */
	public static String getStartupUrl() {
		return host("http://203.0.113.10:8000") + "/api/v0/startup/";
	}

	public static String getActionLogsUrl() {
		return host("http://203.0.113.10:8000") + "/api/v0/actionlogs/";
	}
}
