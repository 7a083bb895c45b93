/*
 * Public-field holder for one book's full detail record, with counts, sort bounds, ids and status
 * values. The recommend list starts empty, so reading it before any assignment gives no null.
 */
package cn.mivolix.xs.bean;

import java.util.ArrayList;

public class BookDetail extends Jsonable  {
	public long last_update;
	public String name;
	public String category;
	public int cat;
	public String description;
	public String img_url;
	public String author;
	public long subscribe_count;
	public int first_sort;
	public int last_sort;
	public int state;
	public String site;
	public int site_count;
	public long gid;
	public long nid;
	public int chapter_count;
	public String last_chapter_name;
	public int status;
	public long id;
	public int flag;
	public ArrayList<Books> recommend = new ArrayList<Books>();
}
