/*
 * Total count plus a list of BookDirTable rows. Serializing this object also serializes every row,
 * so BookDirTable must itself be serializable for that to succeed.
 */
package cn.mivolix.xs.bean;

import cn.mivolix.xs.database.BookDirTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChapterDirList extends Jsonable implements Serializable {
	public int total;
	public List<BookDirTable> matches = new ArrayList<BookDirTable>();

}
