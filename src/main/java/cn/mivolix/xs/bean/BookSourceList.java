/*
 * Wraps a total count and a list of BookSource entries; both classes are Serializable, so the
 * whole list serializes together.
 */
package cn.mivolix.xs.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BookSourceList extends Jsonable implements Serializable {
	public int total;
	public ArrayList<BookSource> matches = new ArrayList<BookSource>();
}
