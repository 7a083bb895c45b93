/*
 * greenDAO mapping between BookContentTable objects and an 11-column SQLite table. Properties, the
 * CREATE TABLE column list, the bindValues parameter numbers and the readEntity cursor offsets all
 * follow the same column order: id, gid, nid, sort, gsort, ctype, chapter_name, curl, state,
 * content, time. Writes go through bindValues, reads through readKey and readEntity, and after an
 * insert updateKeyAfterInsert copies the new row id into the entity. Adding or reordering a column
 * means changing all four places together.
 */
package cn.mivolix.xs.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table BOOK_CONTENT_TABLE.
*/
public class BookContentTableDao extends AbstractDao<BookContentTable, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "BOOK_CONTENT_TABLE";

    /**
     * Properties of entity BookContentTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and in the cursor, counted from 0. Id
         * is the primary key and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Gid = new Property(1, Long.class, "gid", false, "GID");
        public final static Property Nid = new Property(2, Long.class, "nid", false, "NID");
        public final static Property Sort = new Property(3, Integer.class, "sort", false, "SORT");
        public final static Property Gsort = new Property(4, Integer.class, "gsort", false, "GSORT");
        public final static Property Ctype = new Property(5, String.class, "ctype", false, "CTYPE");
        public final static Property Chapter_name = new Property(6, String.class, "chapter_name", false, "CHAPTER_NAME");
        public final static Property Curl = new Property(7, String.class, "curl", false, "CURL");
        public final static Property State = new Property(8, Integer.class, "state", false, "STATE");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(10, Long.class, "time", false, "TIME");
    };


    public BookContentTableDao(DaoConfig config) {
        super(config);
    }
    
    public BookContentTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins "CREATE TABLE IF NOT EXISTS
        // 'BOOK_CONTENT_TABLE'", so running it again on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns the id when the bound
        // value is NULL.
        db.execSQL("CREATE TABLE " + constraint + "'BOOK_CONTENT_TABLE' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'GID' INTEGER," + // 1: gid
                "'NID' INTEGER," + // 2: nid
                "'SORT' INTEGER," + // 3: sort
                "'GSORT' INTEGER," + // 4: gsort
                "'CTYPE' TEXT," + // 5: ctype
                "'CHAPTER_NAME' TEXT," + // 6: chapter_name
                "'CURL' TEXT," + // 7: curl
                "'STATE' INTEGER," + // 8: state
                "'CONTENT' TEXT," + // 9: content
                "'TIME' INTEGER);"); // 10: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false and no such table, execSQL throws an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BOOK_CONTENT_TABLE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BookContentTable entity) {
        // Clearing first stops a value from the previously bound entity from staying in place when
        // this entity's field is null. Unbound parameters are written as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement parameters count from 1, so the column with ordinal k binds at k+1. A null
            // id is left unbound, which lets SQLite pick the new row id.
            stmt.bindLong(1, id);
        }
 
        Long gid = entity.getGid();
        if (gid != null) {
            stmt.bindLong(2, gid);
        }
 
        Long nid = entity.getNid();
        if (nid != null) {
            stmt.bindLong(3, nid);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            // Integer fields go through bindLong, since SQLite stores both as INTEGER.
            stmt.bindLong(4, sort);
        }
 
        Integer gsort = entity.getGsort();
        if (gsort != null) {
            stmt.bindLong(5, gsort);
        }
 
        String ctype = entity.getCtype();
        if (ctype != null) {
            stmt.bindString(6, ctype);
        }
 
        String chapter_name = entity.getChapter_name();
        if (chapter_name != null) {
            stmt.bindString(7, chapter_name);
        }
 
        String curl = entity.getCurl();
        if (curl != null) {
            stmt.bindString(8, curl);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(9, state);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(11, time);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, and the key sits in the
        // first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BookContentTable readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order. Each isNull check keeps SQL NULL as
        // Java null rather than the 0 or empty value a getter would return.
        BookContentTable entity = new BookContentTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // gid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // nid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // sort
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // gsort
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ctype
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // chapter_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // curl
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // state
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BookContentTable entity, int offset) {
        // Overwrites every field of an existing object in place, using the same column layout as
        // the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSort(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setGsort(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCtype(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChapter_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCurl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setState(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BookContentTable entity, long rowId) {
        // Writing rowId back makes the entity's id match the inserted row, so later updates and
        // deletes find it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BookContentTable entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base DAO write changed fields back to existing rows.
        return true;
    }
    
}
