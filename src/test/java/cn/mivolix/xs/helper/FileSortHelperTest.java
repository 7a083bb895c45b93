package cn.mivolix.xs.helper;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The file browser lists folders first, then files ordered by type. */
@RunWith(RobolectricTestRunner.class)
public class FileSortHelperTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test public void sortByTypePutsFoldersFirst() throws Exception {
        File txt = folder.newFile("b.txt");
        File dir = folder.newFolder("z");
        File apk = folder.newFile("a.apk");
        List<File> files = new ArrayList<File>(Arrays.asList(txt, dir, apk));
        FileSortHelper helper = new FileSortHelper();
        helper.analyzer = new FileAnalyzerHelper();
        helper.sort(files, FileSortHelper.SORT_BY_TYPE);
        assertEquals(Arrays.asList(dir, apk, txt), files);
    }
}
