/*
 * Holds one bookmark: the book's gid, a name, a java.util.Date time, and the mark's sort number,
 * sort name, content text and page. Fields are boxed, so any of them can be null. There are two
 * full constructors: one takes the id, and the other leaves it null.
 */
package cn.mivolix.xs.database;

import java.util.Date;

public class BooksMarkTable {

    private Long id;
    private Long gid;
    private String name;
    /**
     * Stored as a Date object rather than the Long timestamps the table entities above use.
     */
    private java.util.Date time;
    private Integer mark_sort;
    private String mark_sort_name;
    private String mark_content;
    private Integer mark_page;

    public BooksMarkTable() {
    }

    /**
     * Sets only the id and leaves every other field null.
     */
    public BooksMarkTable(Long id) {
        this.id = id;
    }

    public BooksMarkTable(Long id, Long gid, String name, java.util.Date time, Integer mark_sort, String mark_sort_name, String mark_content, Integer mark_page) {
        this.id = id;
        this.gid = gid;
        this.name = name;
        this.time = time;
        this.mark_sort = mark_sort;
        this.mark_sort_name = mark_sort_name;
        this.mark_content = mark_content;
        this.mark_page = mark_page;
    }

    /**
     * Same as the id-taking constructor, except that id stays null. Nothing in this class sets it
     * later, so it remains null until setId is called.
     */
    public BooksMarkTable(Long gid, String name, Date time, Integer mark_sort, String mark_sort_name, String mark_content, Integer mark_page) {
        this.gid = gid;
        this.name = name;
        this.time = time;
        this.mark_sort = mark_sort;
        this.mark_sort_name = mark_sort_name;
        this.mark_content = mark_content;
        this.mark_page = mark_page;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGid() {
        return gid;
    }

    public void setGid(Long gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.Date getTime() {
        return time;
    }

    public void setTime(java.util.Date time) {
        this.time = time;
    }

    public Integer getMark_sort() {
        return mark_sort;
    }

    public void setMark_sort(Integer mark_sort) {
        this.mark_sort = mark_sort;
    }

    public String getMark_sort_name() {
        return mark_sort_name;
    }

    public void setMark_sort_name(String mark_sort_name) {
        this.mark_sort_name = mark_sort_name;
    }

    public String getMark_content() {
        return mark_content;
    }

    public void setMark_content(String mark_content) {
        this.mark_content = mark_content;
    }

    public Integer getMark_page() {
        return mark_page;
    }

    public void setMark_page(Integer mark_page) {
        this.mark_page = mark_page;
    }

}
