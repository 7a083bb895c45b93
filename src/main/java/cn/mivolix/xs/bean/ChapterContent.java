/*
 * Public-field record for one chapter's text, together with its name, ids, sort positions, time
 * and state values.
 */
package cn.mivolix.xs.bean;

public class ChapterContent extends Jsonable  {
	public int gsort;
	public long time;
	public String ctype;
	public String content;
	public String curl;
	public long gid;
	public String chapter_name;
	public int state;
	public int sort;
	public long nid;
}
