/*
 * Holds only a list of recommended Books, which starts empty rather than null.
 */
package cn.mivolix.xs.bean;

import java.util.ArrayList;

public class DetailRecommend extends Jsonable  {
	public ArrayList<Books> recommend = new ArrayList<Books>();
}
