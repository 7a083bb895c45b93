/*
 * Public-field holder for one advertisement's text, image, link, action and type, all Strings that
 * stay null until set.
 */
package cn.mivolix.xs.bean;

public class AdsBean extends Jsonable {
	public String description;
	public String title;
	public String img;
	public String url;
	public String action;
	public String type;
}
