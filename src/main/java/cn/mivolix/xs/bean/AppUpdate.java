/*
 * Public-field holder for an update offer: changelog, url, version name and code, and an int
 * forceUpdate flag that stays 0 until set.
 */
package cn.mivolix.xs.bean;

public class AppUpdate extends Jsonable {
	public String changelog;
	public String url;
	public String version_name;
	public int version_code;
	public int forceUpdate;
}
