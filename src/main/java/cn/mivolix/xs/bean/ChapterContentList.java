/*
 * Total count plus a list of ChapterContent records; the list starts empty rather than null.
 */
package cn.mivolix.xs.bean;

import java.util.ArrayList;

public class ChapterContentList extends Jsonable  {
	public int total;
	public ArrayList<ChapterContent> matches = new ArrayList<ChapterContent>();
}
