/*
 * Same shape as BooksHot: a total and a Books list that starts empty rather than null.
 */
package cn.mivolix.xs.bean;

import java.util.ArrayList;

public class BooksRecommend extends Jsonable  {
	public int total;
	public ArrayList<Books> matches = new ArrayList<Books>();
}
