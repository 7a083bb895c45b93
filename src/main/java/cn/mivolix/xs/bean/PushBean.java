/*
 * Three-value record: two long ids and an int sort.
 */
package cn.mivolix.xs.bean;

public class PushBean extends Jsonable {
	public long gid;
	public long nid;
	public int sort;
}
