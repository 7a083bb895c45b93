/*
 * Total count plus a list of Books; the list starts empty rather than null.
 */
package cn.mivolix.xs.bean;

import java.util.ArrayList;

public class BooksHot extends Jsonable  {
	public int total;
	public ArrayList<Books> matches = new ArrayList<Books>();
}
