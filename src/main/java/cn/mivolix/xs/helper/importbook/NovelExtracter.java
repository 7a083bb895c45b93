package cn.mivolix.xs.helper.importbook;

import cn.mivolix.xs.database.BookDirTable;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.otto.BusProvider;
import cn.mivolix.xs.otto.event.FileImportProgressEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;

/**
 * Splits a TXT book into chapters at its chapter headings ("第…章", "第…回" and the like), or into
 * parts of CHAPTER_LENGTH characters when it has none. Each chapter is written as
 * <appDir>/<gid>/<nid>/<sort> in UTF-8, where the reader reads it, and listed as a BookDirTable row.
 */
public class NovelExtracter {

    private static final Pattern CHAPTER_TITLE = Pattern.compile("^\\s*第[0-9０-９零〇一二三四五六七八九十百千万两]+[章节回卷集部篇].{0,30}$");
    private static final int CHAPTER_LENGTH = 5000;
    private static final long LOCAL_NID = 1;

    private static NovelExtracter instance;
    private long lastGid;

    public static NovelExtracter getInstance() {
        if (instance == null) {
            instance = new NovelExtracter();
        }
        return instance;
    }

    /**
     * Returns "book" (a BooksTable with isLocalBook set) and "chapters" (its BookDirTable rows),
     * or null when the file can't be read or holds no text.
     */
    public Map<String, Object> extract(String txtPath, String appDir) {
        File txt = new File(txtPath);
        BusProvider.getInstance().getBus().post(new FileImportProgressEvent(txt.getName()));
        try {
            List<String> titles = new ArrayList<String>();
            List<StringBuilder> texts = new ArrayList<StringBuilder>();
            String name = txt.getName().replaceFirst("(?i)\\.txt$", "");
            boolean headed = false;
            for (String line : decode(FileUtils.readFileToByteArray(txt)).split("\r\n|\r|\n")) {
                if (CHAPTER_TITLE.matcher(line).matches()) {
                    titles.add(line.trim());
                    texts.add(new StringBuilder());
                    headed = true;
                } else if (line.trim().length() > 0) {
                    if (texts.isEmpty() || (!headed && texts.get(texts.size() - 1).length() >= CHAPTER_LENGTH)) {
                        titles.add(texts.isEmpty() ? name : name + "(" + (texts.size() + 1) + ")");
                        texts.add(new StringBuilder());
                    }
                    texts.get(texts.size() - 1).append(line).append('\n');
                }
            }
            if (texts.isEmpty()) {
                return null;
            }
            // Books imported in the same millisecond still get their own gid, and so their own folder.
            long gid = Math.max(System.currentTimeMillis(), lastGid + 1);
            lastGid = gid;
            File dir = new File(appDir, gid + File.separator + LOCAL_NID);
            dir.mkdirs();
            List<BookDirTable> chapters = new ArrayList<BookDirTable>();
            for (int i = 0; i < texts.size(); i++) {
                int sort = i + 1;
                FileOutputStream out = new FileOutputStream(new File(dir, String.valueOf(sort)));
                try {
                    out.write((titles.get(i) + "\n" + texts.get(i)).getBytes("UTF-8"));
                } finally {
                    out.close();
                }
                chapters.add(new BookDirTable(null, gid, LOCAL_NID, sort, sort, "txt", titles.get(i), txtPath, 1, gid, 0));
                BusProvider.getInstance().getBus().post(new FileImportProgressEvent(titles.get(i)));
            }
            BooksTable book = new BooksTable();
            book.setGid(gid);
            book.setNid(LOCAL_NID);
            book.setName(name);
            book.setFirst_sort(1);
            book.setLast_sort(chapters.size());
            book.setChapter_count(chapters.size());
            book.setLast_chapter_name(titles.get(titles.size() - 1));
            book.setRead_sort(1);
            book.setRead_page(0);
            book.setRead_chapter_name(titles.get(0));
            book.setRead_time(gid);
            book.setHasUpdate(false);
            book.setDownload_status(1);
            book.setIsLocalBook(true);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("book", book);
            map.put("chapters", chapters);
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** UTF-8 when the bytes are valid UTF-8, else GBK, as Chinese TXT books most often are. */
    private String decode(byte[] bytes) throws CharacterCodingException {
        try {
            return Charset.forName("UTF-8").newDecoder().decode(ByteBuffer.wrap(bytes)).toString().replace("\uFEFF", "");
        } catch (CharacterCodingException e) {
            return new String(bytes, Charset.forName("GBK"));
        }
    }
}
