/*
 * A query String with its total and a list of tip Strings; the list starts empty rather than null.
 */
package cn.mivolix.xs.bean;

import java.util.ArrayList;

public class QueryTip extends Jsonable {
	public String query;
	public int total;
	public ArrayList<String> tips = new ArrayList<String>();

}
