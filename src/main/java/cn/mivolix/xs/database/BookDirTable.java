/*
 * Plain holder for one BOOK_DIR_TABLE row, filled and read by BookDirTableDao. Every field uses a
 * boxed type, so a null value stands for a SQL NULL column.
 */
package cn.mivolix.xs.database;

/**
 * Entity mapped to table BOOK_DIR_TABLE.
 */
public class BookDirTable {

    private Long id;
    private Long gid;
    private Long nid;
    private Integer sort;
    private Integer gsort;
    private String ctype;
    private String chapter_name;
    private String curl;
    private Integer state;
    private Long time;
    private Integer sort_type;

    public BookDirTable() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public BookDirTable(Long id) {
        this.id = id;
    }

    /**
     * The parameter order, ending with time and then sort_type, must match cursor columns 9 and 10
     * as BookDirTableDao.readEntity passes them. Swapping them would put each value in the wrong
     * field.
     */
    public BookDirTable(Long id, Long gid, Long nid, Integer sort, Integer gsort, String ctype, String chapter_name, String curl, Integer state, Long time, Integer sort_type) {
        this.id = id;
        this.gid = gid;
        this.nid = nid;
        this.sort = sort;
        this.gsort = gsort;
        this.ctype = ctype;
        this.chapter_name = chapter_name;
        this.curl = curl;
        this.state = state;
        this.time = time;
        this.sort_type = sort_type;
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

    public Long getNid() {
        return nid;
    }

    public void setNid(Long nid) {
        this.nid = nid;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getGsort() {
        return gsort;
    }

    public void setGsort(Integer gsort) {
        this.gsort = gsort;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getCurl() {
        return curl;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Integer getSort_type() {
        return sort_type;
    }

    public void setSort_type(Integer sort_type) {
        this.sort_type = sort_type;
    }

}
