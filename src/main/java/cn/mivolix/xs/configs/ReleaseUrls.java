/*
 * Release implementation of BaseUrls. getBaseUrl returns the fixed BASE_URL constant, and every
 * other getter returns null. Callers therefore get a usable address only from getBaseUrl. Any code
 * that uses another getter's result must handle null, or it will hit a NullPointerException or end
 * up with a null request address.
 */
package cn.mivolix.xs.configs;

/**
 * 关于Release版本
 */
public class ReleaseUrls implements BaseUrls {

    // 线上服务器
    public static final String BASE_URL = "http://server.example";

    /**
     * Returns the constant unchanged; this is the only getter here with a non-null result.
     */
    @Override
    public String getBaseUrl() {
        return BASE_URL;
    }

    @Override
    public String getHotWordUrl(int versionCode) {
        // Ignores its argument and returns null, as does every getter after it.
        return null;
    }

    @Override
    public String getRankUrl(long id, int versionCode) {
        return null;
    }

    @Override
    public String getSourceUrl(long id) {
        return null;
    }

    @Override
    public String getQueryTipUrl(String name, int versionCode) {
        return null;
    }
    
    @Override
    public String getAdsUrl(String name, int versionCode,String extra) {
    	return null;
    }

    @Override
    public String getRecommendUrl() {
        return null;
    }

    @Override
    public String getFinishedUrl(long id, int versionCode) {
        return null;
    }

    @Override
    public String getDetailUrl(long gid, long nid) {
        return null;
    }

    @Override
    public String getContentUrl(long gid, long nid, int versionCode) {
        return null;
    }
    
    @Override
    public String getSignedContentUrl(long gid, long nid, String name) {
        return null;
    }

    @Override
    public String getCdnContentUrl(long gid, long nid, int versionCode) {
        return null;
    }

    @Override
    public String getChapterListUrl(long gid, long nid) {
        return null;
    }

    @Override
    public String getSignedChapterPageUrl(long gid, long nid, int versionCode, int count) {
        return null;
    }

    @Override
    public String getCategoryUrl() {
        return null;
    }

    @Override
    public String getDetailRecommendUrl(long id, int versionCode) {
        return null;
    }

    @Override
    public String getSignedChapterListUrl(long gid, long nid) {
        return null;
    }

    @Override
    public String getAppUpdateUrl() {
        return null;
    }

    @Override
    public String getCdnChapterListUrl(long gid, long nid) {
        return null;
    }

    @Override
    public String getBookUpdateUrl() {
        return null;
    }

    @Override
    public String getDownloadUrl(long gid, long nid) {
        return null;
    }

    /**
     * The parameters named begin and end bind by position to the interface's downloadStartSort and
     * downloadEndSort.
     */
    @Override
    public String getChapterPageUrl(long gid, long nid, int begin, int end) {
        return null;
    }

    /**
     * The parameters are named name, id and versionCode here, but they bind by position to the
     * interface's query, startGid and numToGet.
     */
    @Override
    public String getNextPageUrl(String name, long id,  int versionCode)
	{
		return null;
	}
    @Override
	public String getHelpUrl() {
		return null;
	}

	@Override
	public String getCollectUrl()
	{
		return null;
	}
	@Override
	public String getFontListUrl()
	{
		return null;
	}
	
	/**
	 * Also returns null, whatever the name, gid, count and order values are.
	 */
	@Override
	public String getSearchUrl(String name, long gid, int count, int order) {
		return null;
	}
	
}
