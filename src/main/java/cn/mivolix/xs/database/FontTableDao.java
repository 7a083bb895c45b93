/*
 * Maps FontTable objects to rows of FONT_TABLE and back, keyed by the font name string rather than
 * by a row id. createTable and dropTable issue the schema SQL. bindValues fills an insert or
 * update statement from an entity, and readKey and readEntity read the same four columns back from
 * a cursor, starting at a given offset. The Properties ordinals, the CREATE column order, the bind
 * indexes and the cursor offsets must all agree, so a change to one needs the same change in the
 * others.
 */
package cn.mivolix.xs.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class FontTableDao extends AbstractDao<FontTable, String> {

    public static final String TABLENAME = "FONT_TABLE";

    /**
     * Ordinals 0 to 3 give each column's position in the row, and the true flag marks the font
     * name as the key.
     */
    public static class Properties {
        public final static Property Fontname = new Property(0, String.class, "fontname", true, "FONTNAME");
        public final static Property Fontsize = new Property(1, Long.class, "fontsize", false, "FONTSIZE");
        public final static Property Fontstate = new Property(2, Integer.class, "fontstate", false, "FONTSTATE");
        public final static Property Fontpath = new Property(3, String.class, "fontpath", false, "FONTPATH");
    };


    public FontTableDao(DaoConfig config) {
        super(config);
    }

    public FontTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set to true, the statement becomes CREATE TABLE IF NOT EXISTS, so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'FONT_TABLE' (" +
                "'FONTNAME' TEXT PRIMARY KEY NOT NULL ," + // 0: fontname
                "'FONTSIZE' INTEGER," + // 1: fontsize
                "'FONTSTATE' INTEGER," + // 2: fontstate
                "'FONTPATH' TEXT);"); // 3: fontpath
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FONT_TABLE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FontTable entity) {
        // A null field skips its bind. Clearing first means that field is bound as NULL, instead
        // of keeping whatever value the statement held before.
        stmt.clearBindings();

        String fontname = entity.getFontname();
        if (fontname != null) {
            // Bind indexes start at 1 while Property ordinals start at 0, so the font name
            // (ordinal 0) binds at index 1.
            stmt.bindString(1, fontname);
        }

        Long fontsize = entity.getFontsize();
        if (fontsize != null) {
            stmt.bindLong(2, fontsize);
        }

        Integer fontstate = entity.getFontstate();
        if (fontstate != null) {
            // The Integer widens to long, and SQLite stores it in the INTEGER column either way.
            stmt.bindLong(3, fontstate);
        }

        String fontpath = entity.getFontpath();
        if (fontpath != null) {
            stmt.bindString(4, fontpath);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor row, so the key is read at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FontTable readEntity(Cursor cursor, int offset) {
        // Each SQL NULL becomes a Java null rather than 0 or an empty string.
        FontTable entity = new FontTable(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // fontname
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // fontsize
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // fontstate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // fontpath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FontTable entity, int offset) {
        // Overwrites every field of the given entity in place, including the key.
        entity.setFontname(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFontsize(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFontstate(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setFontpath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected String updateKeyAfterInsert(FontTable entity, long rowId) {
        // The key is the font name the caller already set, so the SQLite row id is ignored.
        return entity.getFontname();
    }    

    @Override
    public String getKey(FontTable entity) {
        return entity != null ? entity.getFontname() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
