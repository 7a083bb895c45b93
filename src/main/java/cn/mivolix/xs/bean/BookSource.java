/*
 * Public-field record for one source of a book, with its latest chapter, chapter count and ids.
 * Being Serializable, it can be carried through Java serialization.
 */
package cn.mivolix.xs.bean;

import java.io.Serializable;

public class BookSource extends Jsonable implements Serializable{
	public int status;
	public String last_chapter_name;
	public int chapter_count;
	public String site;
	public int last_sort;
	public long nid;
	public long last_update;
	public long gid;
}
