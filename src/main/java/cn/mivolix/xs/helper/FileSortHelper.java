package cn.mivolix.xs.helper;

import java.io.File;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileSortHelper {

    public static final int SORT_BY_NAME = 1;
    public static final int SORT_BY_SIZE = 2;
    public static final int SORT_BY_TIME = 3;
    public static final int SORT_BY_TYPE = 4;

    /**
     * Locale-aware ordering for names and extensions, fixed to the default locale when the helper
     * is built.
     */
    Comparator collator = Collator.getInstance(Locale.getDefault());

    /**
     * In every comparator, directories come before files. Here both groups are then ordered by
     * name.
     */
    Comparator<File> nameComparator = new Comparator() {
        public int compare(Object object1, Object object2) {
            return compareFiles((File) object1, (File) object2);
        }

        public int compareFiles(File tempFile1, File tempFile2) {
            boolean c1 = tempFile1.isDirectory();
            boolean c2 = tempFile2.isDirectory();
            if (c1 ^ c2) {
                return c1 ? -1 : 1;
            } else {
                return collator.compare(tempFile1.getName(), tempFile2.getName());
            }
        }
    };

    /**
     * Directories are ordered by name and files by ascending length.
     */
    private Comparator<File> sizeComparator = new Comparator() {
        public int compare(Object object1, Object object2) {
            return compareFiles((File) object1, (File) object2);
        }

        public int compareFiles(File tempFile1, File tempFile2) {
            boolean c1 = tempFile1.isDirectory();
            boolean c2 = tempFile2.isDirectory();
            if (c1 ^ c2) {
                return c1 ? -1 : 1;
            } else {
                if (c1 && c2) {
                    return nameComparator.compare(tempFile1, tempFile2);
                } else {
                    return tempFile1.length() > tempFile2.length() ? 1
                            : (tempFile1.length() < tempFile2.length() ? -1 : 0);
                }
            }
        }
    };

    /**
     * Unlike the size and type orders, directories here are ordered by modification time as well,
     * oldest first.
     */
    private Comparator<File> timeComparator = new Comparator() {
        public int compare(Object object1, Object object2) {
            return compareFiles((File) object1, (File) object2);
        }

        public int compareFiles(File tempFile1, File tempFile2) {
            boolean c1 = tempFile1.isDirectory();
            boolean c2 = tempFile2.isDirectory();
            if (c1 ^ c2) {
                return c1 ? -1 : 1;
            } else {
                return tempFile1.lastModified() > tempFile2.lastModified() ? 1
                        : (tempFile1.lastModified() < tempFile2.lastModified() ? -1 : 0);
            }
        }
    };

    /**
     * Files are grouped by extension. Names without one compare as "" and sort before any
     * extension.
     */
    private Comparator<File> typeComparator = new Comparator() {
        public int compare(Object object1, Object object2) {
            return compareFiles((File) object1, (File) object2);
        }

        public int compareFiles(File tempFile1, File tempFile2) {
            boolean c1 = tempFile1.isDirectory();
            boolean c2 = tempFile2.isDirectory();
            if (c1 ^ c2) {
                return c1 ? -1 : 1;
            } else {
                if (c1 && c2) {
                    return nameComparator.compare(tempFile1, tempFile2);
                } else {
                    // analyzer is set only by field injection, so type sorting needs an instance
                    // obtained from the injection graph.
                    String info1 = analyzer.getExtension(tempFile1.getName());
                    String info2 = analyzer.getExtension(tempFile2.getName());
                    if (info1 == null) {
                        info1 = "";
                    }
                    if (info2 == null) {
                        info2 = "";
                    }
                    return collator.compare(info1, info2);
                }
            }

        }
    };

    @Inject
    FileAnalyzerHelper analyzer;

    /**
     * Sorts the list in place; a null list or one with fewer than two items is left untouched. An
     * unknown sortMethod falls back to name order.
     */
    public void sort(List<File> fileItems, int sortMethod) {
        if (fileItems == null) {
            return;
        }

        if (fileItems.size() < 2)
            return;
        Comparator comparator = nameComparator;
        switch (sortMethod) {
            case SORT_BY_NAME:
                comparator = nameComparator;
                break;
            case SORT_BY_SIZE:
                comparator = sizeComparator;
                break;
            case SORT_BY_TIME:
                comparator = timeComparator;
                break;
            case SORT_BY_TYPE:
                comparator = typeComparator;
                break;
            default:
                break;
        }

        Collections.sort(fileItems, comparator);
    }
}
