/*
 * Builds one session over a SQLite database that owns a DAO for each of six entity types. The
 * constructor clones each config from the passed map and gives the clone an identity scope of the
 * requested type. It then builds the DAO over that config with this session, and registers the DAO
 * under its entity class. Callers reach the DAOs through the getters, and clear() empties every
 * config's identity scope. The map must hold an entry for each of the six DAO classes: a missing
 * entry makes get() return null, and the clone() call then throws.
 */
package cn.mivolix.xs.database;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Each DAO is built once in the constructor and returned by its getter, so every caller of one
     * session shares the same DAO object.
     */
    private final BooksTableDao booksTableDao;
    private final BookContentTableDao bookContentTableDao;
    private final BookDirTableDao bookDirTableDao;
    private final SearchHistoryDao searchHistoryDao;
    private final BooksMarkTableDao booksMarkTableDao;
    private final FontTableDao fontTableDao;

    /**
     * These are kept as fields so that clear() can reach the identity scope that the constructor
     * set up on each config.
     */
    private final DaoConfig booksTableDaoConfig;
    private final DaoConfig bookContentTableDaoConfig;
    private final DaoConfig bookDirTableDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig booksMarkTableDaoConfig;
    private final DaoConfig fontTableDaoConfig;

    public DaoSession(SQLiteDatabase db, IdentityScopeType identityScope, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone is what receives the identity scope, so the map entry itself is not changed by
        // this session.
        booksTableDaoConfig = daoConfigMap.get(BooksTableDao.class).clone();
        booksTableDaoConfig.initIdentityScope(identityScope);

        bookContentTableDaoConfig = daoConfigMap.get(BookContentTableDao.class).clone();
        bookContentTableDaoConfig.initIdentityScope(identityScope);

        bookDirTableDaoConfig = daoConfigMap.get(BookDirTableDao.class).clone();
        bookDirTableDaoConfig.initIdentityScope(identityScope);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(identityScope);

        booksMarkTableDaoConfig = daoConfigMap.get(BooksMarkTableDao.class).clone();
        booksMarkTableDaoConfig.initIdentityScope(identityScope);

        fontTableDaoConfig = daoConfigMap.get(FontTableDao.class).clone();
        fontTableDaoConfig.initIdentityScope(identityScope);

        // The DAOs are created only after every config has its identity scope, and each DAO is
        // given this session as its owner.
        booksTableDao = new BooksTableDao(booksTableDaoConfig, this);
        bookContentTableDao = new BookContentTableDao(bookContentTableDaoConfig, this);
        bookDirTableDao = new BookDirTableDao(bookDirTableDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        booksMarkTableDao = new BooksMarkTableDao(booksMarkTableDaoConfig, this);
        fontTableDao = new FontTableDao(fontTableDaoConfig, this);

        // Registering ties each entity class to its DAO in the base session, which looks the DAO
        // up by the entity's class.
        registerDao(BooksTable.class, booksTableDao);
        registerDao(BookContentTable.class, bookContentTableDao);
        registerDao(BookDirTable.class, bookDirTableDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(BooksMarkTable.class, booksMarkTableDao);
        registerDao(FontTable.class, fontTableDao);
    }

    /**
     * Empties the identity scope of all six configs, so entity objects cached so far are no longer
     * returned. The DAOs themselves stay usable.
     */
    public void clear() {
        booksTableDaoConfig.getIdentityScope().clear();
        bookContentTableDaoConfig.getIdentityScope().clear();
        bookDirTableDaoConfig.getIdentityScope().clear();
        searchHistoryDaoConfig.getIdentityScope().clear();
        booksMarkTableDaoConfig.getIdentityScope().clear();
        fontTableDaoConfig.getIdentityScope().clear();
    }

    public BooksTableDao getBooksTableDao() {
        return booksTableDao;
    }

    public BookContentTableDao getBookContentTableDao() {
        return bookContentTableDao;
    }

    public BookDirTableDao getBookDirTableDao() {
        return bookDirTableDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public BooksMarkTableDao getBooksMarkTableDao() {
        return booksMarkTableDao;
    }

    public FontTableDao getFontTableDao() {
        return fontTableDao;
    }
}
