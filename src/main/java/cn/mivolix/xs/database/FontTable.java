/*
 * Data holder for one row of the font table. The name is the key; size, state and path are
 * nullable. The DAO uses the four-argument constructor, in column order, when it reads a row.
 */
package cn.mivolix.xs.database;

public class FontTable {

    /**
     * This is the table's primary key, so it must be set and unique before the entity is stored.
     */
    private String fontname;
    private Long fontsize;
    private Integer fontstate;
    private String fontpath;

    public FontTable() {
    }

    /**
     * Sets only the key. The other fields stay null and are stored as NULL.
     */
    public FontTable(String fontname) {
        this.fontname = fontname;
    }

    public FontTable(String fontname, Long fontsize, Integer fontstate, String fontpath) {
        this.fontname = fontname;
        this.fontsize = fontsize;
        this.fontstate = fontstate;
        this.fontpath = fontpath;
    }

    public String getFontname() {
        return fontname;
    }

    public void setFontname(String fontname) {
        this.fontname = fontname;
    }

    public Long getFontsize() {
        return fontsize;
    }

    public void setFontsize(Long fontsize) {
        this.fontsize = fontsize;
    }

    public Integer getFontstate() {
        return fontstate;
    }

    public void setFontstate(Integer fontstate) {
        this.fontstate = fontstate;
    }

    public String getFontpath() {
        return fontpath;
    }

    public void setFontpath(String fontpath) {
        this.fontpath = fontpath;
    }
}
