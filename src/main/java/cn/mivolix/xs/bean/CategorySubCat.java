/*
 * Child entry of a Category, holding only a name String and a url String.
 */
package cn.mivolix.xs.bean;

public class CategorySubCat extends Jsonable {
	public String category;
	public String url;
}
