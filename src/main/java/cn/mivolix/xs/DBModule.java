/*
 * Declares how to build the app's database stack as graph-wide singletons. The chain is an open
 * helper for the file app.db, a greenDAO DaoMaster over its writable database, one DaoSession from
 * that master, and each table's DAO taken from that session. Context is not provided here, so the
 * module is marked incomplete and must be combined with a module that binds it. library = true
 * keeps providers that nothing injects from being flagged.
 */
package cn.mivolix.xs;

import android.content.Context;

import cn.mivolix.xs.base.MySQLiteOpenHelper;
import cn.mivolix.xs.database.BookContentTableDao;
import cn.mivolix.xs.database.BookDirTableDao;
import cn.mivolix.xs.database.BooksMarkTableDao;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.database.DaoMaster;
import cn.mivolix.xs.database.DaoSession;
import cn.mivolix.xs.database.FontTableDao;
import cn.mivolix.xs.database.SearchHistoryDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(library = true, complete = false)
public class DBModule {
    @Provides
    @Singleton
    MySQLiteOpenHelper provideMySQLiteOpenHelper(Context context)
    {
        // Every helper this module builds uses the database file named app.db.
        return new MySQLiteOpenHelper(context,"app.db",null);
    }

    @Provides
    @Singleton
    DaoMaster provideDaoMaster(MySQLiteOpenHelper mySQLiteOpenHelper)
    {
        // getWritableDatabase runs when DaoMaster is first provided, so the database is opened
        // then rather than when the graph is created.
        DaoMaster daoMaster = new DaoMaster(mySQLiteOpenHelper.getWritableDatabase());
        return daoMaster;
    }

    @Provides
    @Singleton
    DaoSession provideDaoSession(DaoMaster master)
    {
        // As a singleton, newSession runs once, and every DAO provider below draws from this same
        // session.
        return master.newSession();
    }

    @Provides
    @Singleton
    BooksTableDao provideBooksTableDao(DaoSession session)
    {
        return session.getBooksTableDao();
    }

    @Provides
    @Singleton
    BookContentTableDao provideBookContentTableDao(DaoSession session)
    {
        return session.getBookContentTableDao();
    }

    @Provides
    @Singleton
    BookDirTableDao provideBookDirTableDao(DaoSession session)
    {
        return session.getBookDirTableDao();
    }

    @Provides
    @Singleton
    SearchHistoryDao provideSearchHistoryDao(DaoSession session)
    {
        return session.getSearchHistoryDao();
    }

    @Provides
    @Singleton
    BooksMarkTableDao provideBooksMarkTableDao(DaoSession session)
    {
        return session.getBooksMarkTableDao();
    }

    @Provides
    @Singleton
    FontTableDao provideFontTableDao(DaoSession session)
    {
        return session.getFontTableDao();
    }

}
