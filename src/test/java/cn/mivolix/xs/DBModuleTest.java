package cn.mivolix.xs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.mivolix.xs.database.BookDirTable;
import cn.mivolix.xs.database.BookDirTableDao;
import cn.mivolix.xs.database.BooksMarkTable;
import cn.mivolix.xs.database.BooksMarkTableDao;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.database.DaoSession;
import cn.mivolix.xs.database.FontTable;
import cn.mivolix.xs.database.FontTableDao;

/** The shelf, bookmark, directory and font tables of app.db, as DBModule opens them. */
@RunWith(RobolectricTestRunner.class)
public class DBModuleTest {

    private DaoSession open() {
        DBModule module = new DBModule();
        return module.provideDaoSession(module.provideDaoMaster(
                module.provideMySQLiteOpenHelper(RuntimeEnvironment.getApplication())));
    }

    @Test public void shelfKeepsOnlineAndLocalBooksApart() {
        BooksTableDao books = open().getBooksTableDao();
        BooksTable online = new BooksTable();
        online.setGid(7L);
        online.setName("online");
        online.setHasUpdate(true);
        online.setRead_time(2L);
        BooksTable older = new BooksTable();
        older.setGid(8L);
        older.setIsLocalBook(false);
        older.setRead_time(1L);
        BooksTable local = new BooksTable();
        local.setGid(9L);
        local.setIsLocalBook(true);
        assertTrue(books.insert(online) > 0);
        books.insert(older);
        books.insert(local);

        // the shelf's query: not a local book, newest read first
        List<BooksTable> shelf = books.queryBuilder().whereOr(BooksTableDao.Properties.IsLocalBook.isNull(),
                BooksTableDao.Properties.IsLocalBook.eq(false)).orderDesc(BooksTableDao.Properties.Read_time).list();
        assertEquals(2, shelf.size());
        assertEquals("online", shelf.get(0).getName());
        assertEquals(Boolean.TRUE, shelf.get(0).getHasUpdate());
        assertEquals(Long.valueOf(8), shelf.get(1).getGid());
        assertEquals(Long.valueOf(9), books.queryBuilder().where(BooksTableDao.Properties.IsLocalBook.eq(true)).list().get(0).getGid());
    }

    @Test public void bookmarksDirectoryAndFontsAnswerByGid() {
        DaoSession session = open();
        BooksMarkTableDao marks = session.getBooksMarkTableDao();
        marks.insert(new BooksMarkTable(7L, "book", new Date(5000L), 3, "chapter 3", "text", 2));
        marks.insert(new BooksMarkTable(8L, "other", new Date(), 1, "chapter 1", "text", 1));
        List<BooksMarkTable> found = marks.queryBuilder().where(BooksMarkTableDao.Properties.Gid.eq(7L),
                BooksMarkTableDao.Properties.Mark_sort.eq(3), BooksMarkTableDao.Properties.Mark_page.eq(2)).list();
        assertEquals(1, found.size());
        assertEquals(5000L, found.get(0).getTime().getTime());
        marks.queryBuilder().where(BooksMarkTableDao.Properties.Gid.eq(7L)).buildDelete().executeDeleteWithoutDetachingEntities();
        assertEquals(1, marks.queryBuilder().count());

        BookDirTableDao dirs = session.getBookDirTableDao();
        BookDirTable chapter = new BookDirTable();
        chapter.setGid(7L);
        chapter.setNid(70L);
        chapter.setSort(1);
        chapter.setState(1);
        dirs.insert(chapter);
        assertEquals(1, dirs.queryBuilder().where(BookDirTableDao.Properties.Gid.eq(7L), BookDirTableDao.Properties.Nid.eq(70L)).count());

        FontTableDao fonts = session.getFontTableDao();
        fonts.insert(new FontTable("DejaVu", 10L, 2, "/fonts/dejavu.ttf"));
        assertEquals("/fonts/dejavu.ttf", fonts.queryBuilder().where(FontTableDao.Properties.Fontstate.eq(2)).list().get(0).getFontpath());
    }
}
