/*
 * Public-field record describing a download: url, md5, code, warning, state, type, ids and the
 * start, end, last_sort and count values.
 */
package cn.mivolix.xs.bean;

public class DownloadBean extends Jsonable {
	public long nid;
	public int code;
	public String url;
	public int start;
	public int last_sort;
	public int end;
	public int count;
	public String md5;
	public String warning;
	public int state;
	public long gid;
	public String type;
}
