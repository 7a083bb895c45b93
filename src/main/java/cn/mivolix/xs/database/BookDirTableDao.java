/*
 * greenDAO mapping between BookDirTable objects and an 11-column SQLite table. Properties, the
 * CREATE TABLE column list, bindValues and readEntity all use one column order: id, gid, nid,
 * sort, gsort, ctype, chapter_name, curl, state, time, sort_type. Writes bind entity fields to
 * numbered statement parameters, reads turn cursor columns back into boxed fields, and
 * updateKeyAfterInsert stores the row id SQLite assigned. Adding or reordering a column means
 * changing all four places together.
 */
package cn.mivolix.xs.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table BOOK_DIR_TABLE.
*/
public class BookDirTableDao extends AbstractDao<BookDirTable, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "BOOK_DIR_TABLE";

    /**
     * Properties of entity BookDirTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's position counted from 0. Time is at 9 and Sort_type at 10,
         * the order that bindValues and readEntity also use.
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
        public final static Property Time = new Property(9, Long.class, "time", false, "TIME");
        public final static Property Sort_type = new Property(10, Integer.class, "sort_type", false, "SORT_TYPE");
    };


    public BookDirTableDao(DaoConfig config) {
        super(config);
    }
    
    public BookDirTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of the statement
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a NULL id on insert gets a new id from
        // SQLite.
        db.execSQL("CREATE TABLE " + constraint + "'BOOK_DIR_TABLE' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'GID' INTEGER," + // 1: gid
                "'NID' INTEGER," + // 2: nid
                "'SORT' INTEGER," + // 3: sort
                "'GSORT' INTEGER," + // 4: gsort
                "'CTYPE' TEXT," + // 5: ctype
                "'CHAPTER_NAME' TEXT," + // 6: chapter_name
                "'CURL' TEXT," + // 7: curl
                "'STATE' INTEGER," + // 8: state
                "'TIME' INTEGER," + // 9: time
                "'SORT_TYPE' INTEGER);"); // 10: sort_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false and no such table, execSQL throws an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BOOK_DIR_TABLE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BookDirTable entity) {
        // Clearing first stops values from the previously bound entity from remaining when a field
        // here is null. Parameters left unbound are stored as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter numbers start at 1, one above each Properties ordinal. A null id stays
            // unbound, so SQLite assigns the key.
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
 
        Long time = entity.getTime();
        if (time != null) {
            // Unlike BookContentTableDao, this table has no content column, so time binds at 10
            // and sort_type at 11.
            stmt.bindLong(10, time);
        }
 
        Integer sort_type = entity.getSort_type();
        if (sort_type != null) {
            stmt.bindLong(11, sort_type);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, which start at offset in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BookDirTable readEntity(Cursor cursor, int offset) {
        // Arguments follow BookDirTable's full constructor order. isNull checks keep SQL NULL as
        // Java null instead of 0 or an empty value.
        BookDirTable entity = new BookDirTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // gid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // nid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // sort
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // gsort
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ctype
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // chapter_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // curl
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // state
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // time
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // sort_type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BookDirTable entity, int offset) {
        // Refreshes an existing object in place, column for column, in the same layout as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSort(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setGsort(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCtype(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChapter_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCurl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setState(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setSort_type(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BookDirTable entity, long rowId) {
        // Copying rowId into the entity lets later updates and deletes find the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BookDirTable entity) {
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
        // Returning true lets the base DAO update rows that already exist.
        return true;
    }
    
}
