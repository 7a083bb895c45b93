/*
 * Subclass of FileScanActivity that looks up its views, wires its clicks and moves its work onto
 * the right thread. onCreate installs this activity's own notifier, and init_ registers the
 * activity as a listener on it, so every later setContentView call fires onViewChanged. That
 * callback fills the parent's view fields, attaches the start, stop, go-up and import click
 * handlers, and then calls initViews. Methods that touch the UI are re-posted to a main-thread
 * handler. scanDirectory, loadDirectory and importBooks run the parent's body on
 * BackgroundExecutor, so those workers can call the UI methods from their own thread.
 * IntentBuilder_ starts the activity from a Context or from a Fragment.
 */
package cn.mivolix.xs.ui.sdfile;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.mivolix.xs.MyApplication_;
import cn.mivolix.xs.R;
import cn.mivolix.xs.otto.event.FileImportProgressEvent;

import com.costum.android.widget.LoadMoreListView;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FileScanActivity_
    extends FileScanActivity
    implements HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread whichever
     * thread posted it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap brackets both init_ and super.onCreate, so the registration in init_ lands on
        // onViewChangedNotifier_. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so app is already assigned when the parent's onCreate body
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = MyApplication_.getAppInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each of the three overloads notifies after the layout is in place, which triggers
        // onViewChanged to bind the new views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns a builder for an Intent aimed at this subclass, not at FileScanActivity.
     */
    public static FileScanActivity_.IntentBuilder_ intent(Context context) {
        return new FileScanActivity_.IntentBuilder_(context);
    }

    public static FileScanActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new FileScanActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the back key does not trigger onBackPressed by itself
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            // The back key is still passed to super.onKeyDown after onBackPressed.
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id absent from the current layout, and the matching
        // field is then left null.
        resultListView = ((LoadMoreListView) hasViews.findViewById(R.id.cx));
        resultHintText = ((TextView) hasViews.findViewById(R.id.eQ));
        startButton = ((Button) hasViews.findViewById(R.id.x));
        setupLayout = ((LinearLayout) hasViews.findViewById(R.id.cj));
        topTipText = ((TextView) hasViews.findViewById(R.id.eJ));
        headerLayout = ((LinearLayout) hasViews.findViewById(R.id.bZ));
        stopButton = ((Button) hasViews.findViewById(R.id.y));
        scannedCountText = ((TextView) hasViews.findViewById(R.id.eP));
        scanLayout = ((LinearLayout) hasViews.findViewById(R.id.ck));
        fileListView = ((LoadMoreListView) hasViews.findViewById(R.id.cy));
        importButton = ((Button) hasViews.findViewById(R.id.F));
        foundCountText = ((TextView) hasViews.findViewById(R.id.eZ));
        pathText = ((TextView) hasViews.findViewById(R.id.el));
        flipper = ((ViewFlipper) hasViews.findViewById(R.id.hZ));
        {
            // A click listener is attached only when the view exists; this is the same view as
            // startButton.
            View view = hasViews.findViewById(R.id.x);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FileScanActivity_.this.startScan();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.y);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FileScanActivity_.this.stopScan();
                    }

                }
                );
            }
        }
        {
            // The header layout itself is clickable and moves up one directory.
            View view = hasViews.findViewById(R.id.bZ);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FileScanActivity_.this.goUp();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.F);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FileScanActivity_.this.startImport();
                    }

                }
                );
            }
        }
        // Called last, so initViews can rely on every field and listener above already being set.
        initViews();
    }

    @Override
    @Subscribe
    public void importProgressEvent(FileImportProgressEvent event) {
        super.importProgressEvent(event);
    }

    @Override
    public void onScanFinished() {
        // post returns at once and the parent's body runs later on the UI thread, so the caller
        // must not expect the UI to be updated when this call returns.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                FileScanActivity_.super.onScanFinished();
            }

        }
        );
    }

    @Override
    public void showImportProgress(final String filename) {
        // filename is captured as final and used when the Runnable runs.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                FileScanActivity_.super.showImportProgress(filename);
            }

        }
        );
    }

    @Override
    public void showFiles(final List<File> files) {
        // The same List reference is handed over, so changes made to it before the Runnable runs
        // are visible to the parent.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                FileScanActivity_.super.showFiles(files);
            }

        }
        );
    }

    @Override
    public void updateScanProgress() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                FileScanActivity_.super.updateScanProgress();
            }

        }
        );
    }

    @Override
    public void onImportFinished() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                FileScanActivity_.super.onImportFinished();
            }

        }
        );
    }

    @Override
    public void showScanResult() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                FileScanActivity_.super.showScanResult();
            }

        }
        );
    }

    @Override
    public void scanDirectory(final File directory) {
        // The parent's recursive scan runs on a BackgroundExecutor worker thread, and this call
        // returns immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FileScanActivity_.super.scanDirectory(directory);
                } catch (Throwable e) {
                    // Any Throwable, including Errors, is passed to the default uncaught-exception
                    // handler as if it had escaped this worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void loadDirectory() {
        // The directory load runs off the UI thread, and its results reach the UI through the
        // posted methods above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FileScanActivity_.super.loadDirectory();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void importBooks() {
        // The import runs on a worker thread; progress and completion come back through
        // showImportProgress and onImportFinished.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FileScanActivity_.super.importBooks();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FileScanActivity_ .IntentBuilder_ >
    {

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, FileScanActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the Context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), FileScanActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // When the builder was made from a fragment, the fragment starts the activity, so the
            // result is delivered to that fragment.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
