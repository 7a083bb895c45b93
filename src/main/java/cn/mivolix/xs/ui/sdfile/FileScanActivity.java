/*
 * Imports .txt books from local storage through a two-page ViewFlipper. The setup page browses
 * from the external storage path, listing subdirectories and .txt files; startScan then walks the
 * current directory recursively on a background thread, counting files and collecting .txt files
 * while the progress layout shows the counts. The result page lists the .txt files larger than 10
 * KB, and the user's selections are kept in selectedPaths. startImport runs NovelExtracter on each
 * selected path, stores the chapters and the book through the DAOs, and finishes the activity.
 * Dependencies are injected in onCreate from a child object graph, and the Otto bus is registered
 * only between onResume and onPause so that import progress events reach the dialog.
 */
package cn.mivolix.xs.ui.sdfile;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cn.mivolix.xs.MyApplication;
import cn.mivolix.xs.R;
import cn.mivolix.xs.base.ExternalStorageHelper;
import cn.mivolix.xs.database.BookDirTableDao;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.helper.FileAnalyzerHelper;
import cn.mivolix.xs.helper.FileScannerHelper;
import cn.mivolix.xs.helper.FileSortHelper;
import cn.mivolix.xs.helper.PathHelper;
import cn.mivolix.xs.helper.importbook.NovelExtracter;
import cn.mivolix.xs.log.DebugLog;
import cn.mivolix.xs.otto.event.FileImportProgressEvent;
import cn.mivolix.xs.ui.base.BaseExActivity;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;

import com.costum.android.widget.LoadMoreListView;
import com.lidroid.xutils.util.LogUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 1、配置设置视图：目标路径、相关按钮等<br>
 * 2、扫描步骤：确定开始路径后先扫一遍，扫描的文件放到缓存里，待显示到列表<br>
 * 3、扫描结果视图：显示扫描到的文件list<br>
 */
@EActivity
public class FileScanActivity extends BaseExActivity {
    private static final String TAG = "FileScanActivity";

    /**
     * Child indexes in the flipper; the setup and scan-progress layouts are swapped by visibility,
     * not by the flipper.
     */
    public static final int PAGE_SETUP = 0;

    public static final int PAGE_RESULT = 1;

    @Inject
    FileScanAdapter fileAdapter;

    @Inject
    ExternalStorageHelper externalStorageHelper;

    @Inject
    BooksTableDao booksTableDao;
    @Inject
    BookDirTableDao bookDirTableDao;

    @ViewById(R.id.hZ)
    ViewFlipper flipper;
    @App
    MyApplication app;

    // --------setup layout begin--------
    @ViewById
    LinearLayout headerLayout;
    @ViewById
    LoadMoreListView fileListView;
    @ViewById
    Button startButton;
    @ViewById
    TextView pathText;
    @Inject
    PathHelper pathHelper;
    @Inject
    FileScannerHelper fileScanner;
    @Inject
    FileSortHelper fileSorter;
    @Inject
    FileAnalyzerHelper fileAnalyzer;
    /**
     * Directory being browsed or scanned; loadDirectory and startScan add a trailing separator,
     * while goUp and openDirectory set it without one.
     */
    private String currentPath;
    @ViewById
    LinearLayout setupLayout;

    @ViewById
    TextView topTipText;

    // --------setup layout end--------

    // --------wait layout begin--------
    @ViewById
    TextView scannedCountText;
    @ViewById
    TextView foundCountText;
    @ViewById
    LinearLayout scanLayout;
    @ViewById
    Button stopButton;
    /**
     * Volatile because stopScan writes it on the UI thread while scanFile reads it on the
     * background scan thread.
     */
    private volatile boolean scanCancelled = false;
    /**
     * Counts regular files only and is reset by startScan; it is written during the scan and read
     * by updateScanProgress.
     */
    private int scannedCount = 0;

    /**
     * Filled during the scan with every .txt file, then replaced by the size-filtered list in
     * showScanResult.
     */
    List<File> txtFiles = new ArrayList<File>();

    @Inject
    ProgressDialogHelper progressDialogHelper;
    // --------wait layout end--------

    // --------result layout begin--------
    @ViewById
    TextView resultHintText;
    @ViewById
    LoadMoreListView resultListView;
    @ViewById
    Button importButton;

    @Inject
    FileScanResultAdapter resultAdapter;
    // --------result layout end--------
    private List<String> selectedPaths = new ArrayList<String>();

    @Inject
    Bus bus;

    /**
     * The child graph adds FileScanActivityModule on top of the application graph, so bindings for
     * this activity and for Context resolve to this instance.
     */
    private void injectDependencies() {
        app.getObjectGraph().plus(new FileScanActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so fields such as fileAdapter and pathHelper are
        // already set when the base class's creation code runs.
        injectDependencies();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.bx, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means progress events posted while the
        // activity is paused are not delivered to it.
        bus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    /**
     * Starts at -1 so the first progress event always passes the one-second check.
     */
    public long lastUpdateTime = -1;

    @Subscribe
    public void importProgressEvent(FileImportProgressEvent event) {
        long startTime = System.currentTimeMillis();
        // Throttles dialog updates: with the last update at 1000 ms, an event at 1500 ms is
        // dropped, and one at 2001 ms is shown. Dropped events are not queued.
        if (startTime - lastUpdateTime > 1000) {
            lastUpdateTime = System.currentTimeMillis();
            showImportProgress(event.filePath);
        }
    }

    void showPage(int page) {
        // The flipper is touched only when the requested child differs from the one shown.
        if (this.flipper.getDisplayedChild() != page) {
            this.flipper.setDisplayedChild(page);
        }
    }

    @Override
    public void back() {
        // On the result page, back restores the setup layout and hides the progress layout before
        // returning to setup; on any other page it closes the activity. selectedPaths is not
        // cleared.
        if (this.flipper.getDisplayedChild() == PAGE_RESULT) {
            setupLayout.setVisibility(View.VISIBLE);
            scanLayout.setVisibility(View.GONE);
            showPage(PAGE_SETUP);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @AfterViews
    void initViews() {
        setTitle(getString(R.string.el));
        showPage(PAGE_SETUP);
        showContent(true);
        fileListView.setAdapter(fileAdapter);
        // Browsing starts at the external storage path, and the directory is then listed off the
        // UI thread.
        currentPath = pathHelper.getExternalStoragePath();
        loadDirectory();
    }

    @Background
    void loadDirectory() {
        // An empty or null path, for example after goUp reaches a directory with no parent, lists
        // nothing and leaves the current list unchanged.
        if (!TextUtils.isEmpty(currentPath)) {
            if (!currentPath.endsWith(File.separator))
                currentPath += File.separator;
            List<File> files = fileScanner.listFiles(currentPath, false);
            // Only directories and files whose extension equals "txt" are kept, so other files
            // never appear in the browser list.
            fileSorter.sort(files, 4);
            List<File> validfFiles = new ArrayList<File>();
            for (File file : files) {
                if (file.isDirectory()) {
                    validfFiles.add(file);
                } else {
                    String ext = fileAnalyzer.getExtension(file.getName());
                    if (!TextUtils.isEmpty(ext) && ext.equals("txt"))
                        validfFiles.add(file);
                }
            }
            showFiles(validfFiles);
        }
    }

    @UiThread
    void showFiles(List<File> files) {
        pathText.setText(currentPath);
        // The tip is hidden only at the root path, as judged by fileScanner.
        if (this.fileScanner.isRootPath(this.currentPath)) {
            topTipText.setVisibility(View.GONE);
        } else {
            topTipText.setVisibility(View.VISIBLE);
        }
        fileAdapter.setFiles(files);
        fileAdapter.notifyDataSetChanged();
    }

    @Click
    void startScan() {
        try {
            // Clears the state of any earlier scan before the new one starts, because txtFiles and
            // scannedCount accumulate across recursion.
            scanCancelled = false;
            scannedCount = 0;
            txtFiles.clear();
            setupLayout.setVisibility(View.GONE);
            scanLayout.setVisibility(View.VISIBLE);
            if (!currentPath.endsWith(File.separator))
                currentPath += File.separator;
            File currentFile = new File(currentPath);
            if (currentFile.isDirectory()) {
                // scanDirectory is a background method, so this returns at once and the walk
                // continues off the UI thread.
                scanDirectory(currentFile);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Click
    void goUp() {
        try {
            // Does nothing at the root; otherwise it moves currentPath to the parent and reloads
            // the list.
            if (!this.fileScanner.isRootPath(this.currentPath)) {
                topTipText.setVisibility(View.VISIBLE);
                File currentFile = new File(currentPath);
                currentPath = currentFile.getParent();
                loadDirectory();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void openDirectory(File file) {
        // Non-directories are ignored, so only folders change currentPath.
        if (file.isDirectory()) {
            currentPath = file.getAbsolutePath();
            loadDirectory();
        }
    }

    @UiThread
    void updateScanProgress() {
        scannedCountText.setText(Html.fromHtml("已扫描了<font color='#14BF7D'>"
                + scannedCount + "</font>个文件"));
        foundCountText.setText(Html.fromHtml("找到<font color='#14BF7D'>"
                + txtFiles.size() + "</font>个TXT"));
    }

    @Click
    void stopScan() {
        // Only raises the flag; the scan thread sees it at the next scanFile call and unwinds, and
        // scanDirectory still calls onScanFinished, so the result page shows the files found so
        // far.
        scanCancelled = true;
        scanLayout.setVisibility(View.GONE);
    }

    @Background
    void scanDirectory(File directory) {
        File[] files = directory.listFiles();
        // listFiles returns null for an unreadable directory, which is then treated as empty, but
        // the scan still finishes normally.
        if (files != null) {
            for (File file : files) {
                scanFile(file);
            }
        }
        onScanFinished();
    }

    @UiThread
    void onScanFinished() {
        showPage(PAGE_RESULT);
        showScanResult();
    }

    /**
     * Depth-first walk in which recursion depth equals directory depth. Files are counted, and a
     * file is collected when its extension equals "txt". The cancel check at every entry lets a
     * stop take effect within one file.
     */
    public void scanFile(File file) {
        if (scanCancelled) {
            DebugLog.d(TAG, "scan file stop");
            return;
        }
        LogUtils.c(file.getName());
        if (file.isFile()) {
            scannedCount++;
            String ext = fileAnalyzer.getExtension(file.getName());
            if (!TextUtils.isEmpty(ext) && ext.equals("txt"))
                txtFiles.add(file);

        } else {
            File[] files = file.listFiles();
            if (files != null) {
                updateScanProgress();
                for (File subFile : files) {
                    scanFile(subFile);
                }
            }
        }
    }

    @UiThread
    void showScanResult() {
        List<File> files = new ArrayList<File>();
        for(File file:txtFiles){
            // Keeps files strictly larger than 10240 bytes; a file of exactly 10240 bytes is
            // dropped, which matches the 10K note in the hint text.
            if(file.length()>1024*10)
                files.add(file);
        }
        txtFiles = files;
        resultHintText.setText("为您找到" + txtFiles.size() + "本txt书籍,10K大小以下文件自动过滤。");

        resultAdapter.setFiles(txtFiles);
        // The adapter is set again after every scan, so the list shows the newly filtered
        // txtFiles.
        resultListView.setAdapter(resultAdapter);
    }

    public List<String> getSelectedPaths() {
        // Returns the live list itself, so a caller's changes affect what importBooks will import.
        return selectedPaths;
    }

    public void selectPath(String path) {
        // A duplicate selection is ignored; selecting the same path twice keeps the button count
        // at 1.
        if (!selectedPaths.contains(path))
            selectedPaths.add(path);
        importButton.setText("立即导入(" + selectedPaths.size() + ")");
    }

    public void deselectPath(String path) {
        // Removing a path that is not selected only refreshes the button label.
        if (selectedPaths.contains(path))
            selectedPaths.remove(path);
        importButton.setText("立即导入(" + selectedPaths.size() + ")");
    }

    @Click
    void startImport() {
        // An empty selection only shows a toast; the import runs only when at least one path is
        // selected.
        if (selectedPaths.size() == 0) {
            Toast.makeText(this, "请选择导入的文件", Toast.LENGTH_LONG).show();
        } else {
            importBooks();
        }
    }

    @UiThread
    void showImportProgress(String chapter) {
        progressDialogHelper.showWithMessage("正在导入..." + chapter);
    }

    @Background
    void importBooks() {
        // Shows the dialog before the first file; later text updates come through
        // FileImportProgressEvent on the bus.
        showImportProgress("");
        BooksTable book;
        for (String bookpath : selectedPaths) {
            // Each result map is read by the keys "chapters" and "book"; a null or empty map skips
            // that path without stopping the loop.
            Map<String, Object> bookAndChapters = NovelExtracter.getInstance().extract(
                    bookpath, externalStorageHelper.getAppDir());
            if (bookAndChapters != null && bookAndChapters.size() > 0) {
                List chapters = (List) bookAndChapters.get("chapters");
                if (chapters != null && chapters.size() > 0) {
                    // All of one book's chapters are inserted in a single transaction, before the
                    // book row itself.
                    bookDirTableDao.insertInTx(chapters);
                }
                book = (BooksTable) bookAndChapters.get("book");
                if (book != null) {
                    booksTableDao.insert(book);
                }
            }
        }
        // Runs after every selected path has been tried, then dismisses the dialog and closes the
        // activity.
        onImportFinished();
    }

    @UiThread
    void onImportFinished() {
        progressDialogHelper.dismiss();
        finish();
    }
}
