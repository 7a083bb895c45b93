package cn.mivolix.xs.configs;

/**
 * 通用接口，用于获取服务器地址
 */
public interface BaseUrls {

    /**
     * 获取基础请求地址
     */
    public String getBaseUrl();

    /**
     * Each method returns the address as a String. Callers receive exactly what the implementation
     * returns.
     */
    public String getUrlForCode(int versionCode);

    public String getUrlForIdCode(long id, int versionCode);

    public String getUrlForId(long id);

    /**
     * Both ids are long, so gid and nid swapped in a call still compile. Keep the gid-then-nid
     * order.
     */
    public String getUrlForIdPair(long gid, long nid);

    /**
     * Four numeric parameters in a row: two long ids, then two int sort bounds. Argument order is
     * the only guard.
     */
    public String getUrlForIdPairCodes(long gid, long nid, int downloadStartSort, int downloadEndSort);

    public String getUrlForNameCode(String name, int versionCode);
    public String getUrlForNameCodeExtra(String name, int versionCode,String extra);

    public String getSecondaryUrl();

    public String getSecondaryUrlForIdCode(long id, int versionCode);

    public String getSecondaryUrlForIdPairCode(long gid, long nid, int versionCode);

    public String getSecondaryUrlForIdPairCodes(long gid, long nid, int versionCode, int count);

    public String getUrlForIdPairName(long gid, long nid, String name);

    public String getUrlForIdPairCode(long gid, long nid, int versionCode);

    public String getSecondaryUrlForIdPair(long gid, long nid);

    public String getTertiaryUrl();

    public String getTertiaryUrlForIdCode(long id, int versionCode);

    public String getTertiaryUrlForIdPair(long gid, long nid);

    public String getQuaternaryUrl();

    public String getQuaternaryUrlForIdPair(long gid, long nid);

    public String getQuinaryUrl();

    public String getQuinaryUrlForIdPair(long gid, long nid);

    public String getSenaryUrl();
    
    public String getSeptenaryUrl(); 

    public String getOctonaryUrl();

	/**
	 * Java binds arguments by position, not by name. The parameter order declared here is what
	 * every implementation receives.
	 */
	public String getUrlForNameIdCode(String query, long startGid, int numToGet);
	
	/**
	 * The name comes first, then gid, count and order. count and order are both int and can be
	 * swapped without a compile error.
	 */
	public String getUrlForNameIdCodes(String name,long gid ,int count ,int order );
}
