/*
 * Declares one getter per server endpoint, each returning a full request address as a String built
 * from the given ids, paging values, names or version code. Callers work only against this
 * interface, so swapping the implementation changes every address without touching them.
 */
package cn.mivolix.xs.configs;

/**
 * 通用接口，用于获取服务器地址
 */
public interface BaseUrls {

    /**
     * 获取基础请求地址
     */
    public String getBaseUrl();

    public String getHotWordUrl(int versionCode);

    public String getRankUrl(long id, int versionCode);

    public String getSourceUrl(long id);

    public String getDetailUrl(long gid, long nid);

    /**
     * The last two arguments are both int sort values, passed in start-then-end order.
     */
    public String getChapterPageUrl(long gid, long nid, int downloadStartSort, int downloadEndSort);

    public String getQueryTipUrl(String name, int versionCode);
    public String getAdsUrl(String name, int versionCode,String extra);

    public String getRecommendUrl();

    public String getFinishedUrl(long id, int versionCode);

    public String getCdnContentUrl(long gid, long nid, int versionCode);

    public String getSignedChapterPageUrl(long gid, long nid, int versionCode, int count);

    /**
     * Unlike getContentUrl, this takes a name String in place of the int version code.
     */
    public String getSignedContentUrl(long gid, long nid, String name);

    public String getContentUrl(long gid, long nid, int versionCode);

    public String getChapterListUrl(long gid, long nid);

    public String getCategoryUrl();

    public String getDetailRecommendUrl(long id, int versionCode);

    public String getSignedChapterListUrl(long gid, long nid);

    public String getAppUpdateUrl();

    public String getCdnChapterListUrl(long gid, long nid);

    public String getBookUpdateUrl();

    public String getDownloadUrl(long gid, long nid);

    public String getHelpUrl();
    
    public String getCollectUrl(); 

    public String getFontListUrl();

	/**
	 * Implementations may rename these parameters, as ReleaseUrls does; Java binds arguments by
	 * position only, so the order here is what counts.
	 */
	public String getNextPageUrl(String query, long startGid, int numToGet);
	
	public String getSearchUrl(String name,long gid ,int count ,int order );
}
