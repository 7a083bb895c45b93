package cn.mivolix.xs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bookserver.BookServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app as its users do, on Robolectric: the stand-in server on a loopback port, the
 * xs.server setting pointing the app at it, activities started from the intents the app sends.
 */
public class AppRun {

    private static BookServer server;

    /** The statistics the stand-in server has received so far. */
    public static java.util.List<String> stats() {
        return server.getStats();
    }

    /** The threads of the app's background methods in this test. */
    public static java.util.concurrent.ThreadPoolExecutor background;

    /** Starts the stand-in server once and points the app at it. */
    public static void serve() throws Exception {
        if (server == null) {
            server = BookServer.start(0, new File("stubs/bookserver/data"));
        }
        System.setProperty("xs.server", server.getAddress());
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // A device has an Android ID; the app's unique id falls back to it.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5e1c7a0d2b9f4c31");
        // Each test is a new process: no subscriber of an earlier test's bus is left, and no
        // background method of an earlier test runs in this test's threads.
        cn.mivolix.xs.otto.BusProvider.instance = null;
        if (background != null) {
            background.shutdown();
        }
        background = new java.util.concurrent.ScheduledThreadPoolExecutor(2 * Runtime.getRuntime().availableProcessors());
        org.androidannotations.api.BackgroundExecutor.setExecutor(background);
    }

    /**
     * Points the app at a second server whose data is the shipped data with each pair of texts
     * replaced in books.json.
     */
    public static void serveChanged(String... replacements) throws Exception {
        File dir = java.nio.file.Files.createTempDirectory("bookserver").toFile();
        for (File file : new File("stubs/bookserver/data").listFiles()) {
            java.nio.file.Files.copy(file.toPath(), new File(dir, file.getName()).toPath());
        }
        File json = new File(dir, "books.json");
        String text = new String(java.nio.file.Files.readAllBytes(json.toPath()), "UTF-8");
        for (int i = 0; i < replacements.length; i += 2) {
            text = text.replace(replacements[i], replacements[i + 1]);
        }
        java.nio.file.Files.write(json.toPath(), text.getBytes("UTF-8"));
        System.setProperty("xs.server", BookServer.start(0, dir).getAddress());
    }

    /** Runs the main looper, its clock and the app's threads until the condition holds. */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached");
    }

    /** The app's database, app.db, opened as DBModule opens it. */
    public static cn.mivolix.xs.database.DaoSession db() {
        DBModule module = new DBModule();
        return module.provideDaoSession(module.provideDaoMaster(module.provideMySQLiteOpenHelper(RuntimeEnvironment.getApplication())));
    }

    /** Opens the main screen on this tab and returns the tab's fragment once its view is made. */
    public static <T extends android.support.v4.app.Fragment> T mainTab(int index, final Class<T> type) throws Exception {
        final cn.mivolix.xs.ui.MainActivity_ main = Robolectric.buildActivity(cn.mivolix.xs.ui.MainActivity_.class,
                cn.mivolix.xs.ui.MainActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.ia)).setCurrentItem(index);
        final Object[] tab = new Object[1];
        until(new Callable<Boolean>() {
            public Boolean call() {
                for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                    if (type.isInstance(fragment) && fragment.getView() != null) {
                        tab[0] = fragment;
                    }
                }
                return tab[0] != null;
            }
        });
        return type.cast(tab[0]);
    }

    /** Lets the app run for this long, on the looper's clock and in real time. */
    public static void idle(int millis) throws Exception {
        for (int i = 0; i < millis / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The next service the app started with this action, or null; the ones before it are passed over. */
    public static Intent startedService(String action) {
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (action.equals(service.getAction())) {
                return service;
            }
        }
        return null;
    }

    /** Waits until the app starts a service with this action, and returns its intent. */
    public static Intent awaitService(final String action) throws Exception {
        final Intent[] found = new Intent[1];
        until(new Callable<Boolean>() {
            public Boolean call() {
                found[0] = startedService(action);
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Creates the activity that the app last started, from the app's own intent. */
    public static <T extends Activity> T next(Class<T> type) throws Exception {
        final Intent[] intent = new Intent[1];
        until(new Callable<Boolean>() {
            public Boolean call() {
                intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return intent[0] != null;
            }
        });
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** Draws the activity's window into a PNG file under target/screens. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /** The first view of this type under root, itself included, or null. */
    public static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A field of the app's object that its own package reads, looked up through its class chain. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The rows of a list, without its headers and footers. */
    public static int rows(android.widget.ListView list) {
        return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Scrolls a list to its last row, as a user does. */
    public static void scrollToEnd(com.costum.android.widget.LoadMoreListView list) {
        list.onScroll(list, list.getCount() - 1, 1, list.getCount());
    }

    /** The texts of the shown text views, in layout order. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
