/*
 * One category with an int id, a name and a url, plus its CategorySubCat children in a list that
 * starts empty.
 */
package cn.mivolix.xs.bean;

import java.util.ArrayList;

public class Category extends Jsonable {
	public int catid;
	public String category;
	public String url;
	public ArrayList<CategorySubCat> subcat = new ArrayList<CategorySubCat>();
}
