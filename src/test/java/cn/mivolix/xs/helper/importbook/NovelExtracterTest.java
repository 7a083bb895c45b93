package cn.mivolix.xs.helper.importbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.mivolix.xs.database.BookDirTable;
import cn.mivolix.xs.database.BooksTable;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The TXT splitting that the import job rests on: headings, text without headings, GBK, empty files. */
@RunWith(RobolectricTestRunner.class)
public class NovelExtracterTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @SuppressWarnings("unchecked")
    private List<BookDirTable> chapters(Map<String, Object> book) {
        return (List<BookDirTable>) book.get("chapters");
    }

    private File txt(String name, byte[] bytes) throws Exception {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test public void textBeforeTheFirstHeadingIsItsOwnChapter() throws Exception {
        File file = txt("书.txt", "前言\n第一章 开端\n正文一\n第二回 再会\n正文二\n".getBytes("UTF-8"));
        Map<String, Object> book = NovelExtracter.getInstance().extract(file.getPath(), folder.getRoot().getPath());
        List<BookDirTable> dirs = chapters(book);
        assertEquals(3, dirs.size());
        assertEquals("书", dirs.get(0).getChapter_name());
        assertEquals("第二回 再会", dirs.get(2).getChapter_name());
        assertEquals(3, (int) ((BooksTable) book.get("book")).getLast_sort());
        assertEquals(1, (int) dirs.get(2).getState());
        Map<String, Object> again = NovelExtracter.getInstance().extract(file.getPath(), folder.getRoot().getPath());
        assertTrue(((BooksTable) again.get("book")).getGid() != ((BooksTable) book.get("book")).getGid());
    }

    @Test public void textWithoutHeadingsIsCutIntoParts() throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 1200; i++) {
            text.append("一行没有标题的正文。\n");
        }
        List<BookDirTable> dirs = chapters(NovelExtracter.getInstance().extract(txt("长.txt", text.toString().getBytes("UTF-8")).getPath(), folder.getRoot().getPath()));
        assertEquals(3, dirs.size());
        assertEquals("长(2)", dirs.get(1).getChapter_name());
    }

    @Test public void gbkTextIsRead() throws Exception {
        File file = txt("旧.txt", "第1章 旧文\n这是GBK编码。\n".getBytes("GBK"));
        Map<String, Object> book = NovelExtracter.getInstance().extract(file.getPath(), folder.getRoot().getPath());
        BooksTable row = (BooksTable) book.get("book");
        String first = new String(Files.readAllBytes(new File(folder.getRoot(), row.getGid() + "/" + row.getNid() + "/1").toPath()), "UTF-8");
        assertTrue(first, first.contains("这是GBK编码。"));
    }

    @Test public void emptyOrMissingFileGivesNothing() throws Exception {
        assertNull(NovelExtracter.getInstance().extract(txt("空.txt", new byte[0]).getPath(), folder.getRoot().getPath()));
        assertNull(NovelExtracter.getInstance().extract(new File(folder.getRoot(), "none.txt").getPath(), folder.getRoot().getPath()));
    }
}
