package cn.mivolix.xs.configs;

/**
 * 关于Release版本
 */
public class ReleaseUrls implements BaseUrls {

    // 线上服务器
    public static final String BASE_URL = "http://server.example";

    @Override
    public String getBaseUrl() {
        return BASE_URL;
    }

    @Override
    public String getUrlForCode(int versionCode) {
        return null;
    }

    @Override
    public String getUrlForIdCode(long id, int versionCode) {
        return null;
    }

    @Override
    public String getUrlForId(long id) {
        return null;
    }

    @Override
    public String getUrlForNameCode(String name, int versionCode) {
        return null;
    }
    
    @Override
    public String getUrlForNameCodeExtra(String name, int versionCode,String extra) {
    	return null;
    }

    @Override
    public String getSecondaryUrl() {
        return null;
    }

    @Override
    public String getSecondaryUrlForIdCode(long id, int versionCode) {
        return null;
    }

    @Override
    public String getUrlForIdPair(long gid, long nid) {
        return null;
    }

    @Override
    public String getUrlForIdPairCode(long gid, long nid, int versionCode) {
        return null;
    }
    
    @Override
    public String getUrlForIdPairName(long gid, long nid, String name) {
        return null;
    }

    @Override
    public String getSecondaryUrlForIdPairCode(long gid, long nid, int versionCode) {
        return null;
    }

    @Override
    public String getSecondaryUrlForIdPair(long gid, long nid) {
        return null;
    }

    @Override
    public String getSecondaryUrlForIdPairCodes(long gid, long nid, int versionCode, int count) {
        return null;
    }

    @Override
    public String getTertiaryUrl() {
        return null;
    }

    @Override
    public String getTertiaryUrlForIdCode(long id, int versionCode) {
        return null;
    }

    @Override
    public String getTertiaryUrlForIdPair(long gid, long nid) {
        return null;
    }

    @Override
    public String getQuaternaryUrl() {
        return null;
    }

    @Override
    public String getQuaternaryUrlForIdPair(long gid, long nid) {
        return null;
    }

    @Override
    public String getQuinaryUrl() {
        return null;
    }

    @Override
    public String getQuinaryUrlForIdPair(long gid, long nid) {
        return null;
    }

    @Override
    public String getUrlForIdPairCodes(long gid, long nid, int begin, int end) {
        return null;
    }

    /**
     * Parameter names differ from the interface's, but Java binds by position, so the first is the
     * name or query, the second the long id, and the third the int.
     */
    @Override
    public String getUrlForNameIdCode(String name, long id,  int versionCode)
	{
		return null;
	}
    @Override
	public String getSenaryUrl() {
		return null;
	}

	@Override
	public String getSeptenaryUrl()
	{
		return null;
	}
	@Override
	public String getOctonaryUrl()
	{
		return null;
	}
	
	@Override
	public String getUrlForNameIdCodes(String name, long gid, int count, int order) {
		return null;
	}
	
}
