/*
 * Public-field summary of one book with ids, site, chapter counts, sort bounds and rank. Being
 * Serializable, it can be serialized along with the list wrappers that hold it.
 */
package cn.mivolix.xs.bean;

import java.io.Serializable;

public class Books extends Jsonable implements Serializable {
	public String category;
	public int status;
	public String description;
	public String img_url;
	public String name;
	public String author;
	public long last_update;
	public String type;
	public long nid;
	public String site;
	public long gid;
	public int download_type;
	public int rank;
	public int first_sort;
	public int last_sort;
	public int chapter_count;
	public String last_chapter_name;
	public long subscribe_count;
}
