/*
 * Total count plus a list of Category entries; the list starts empty rather than null.
 */
package cn.mivolix.xs.bean;

import java.util.ArrayList;

public class BooksCategory extends Jsonable  {
	public int total;
	public ArrayList<Category> matches = new ArrayList<Category>();
}
