/*
 * Launches the app under Robolectric as a device would, for this test class and for others that
 * reuse its helpers. launchScreen makes background tasks run inline, finds the launcher activity
 * through the package manager and recreates the process lifecycle. It then builds the launcher and
 * settles queued work. Native graphics mode lets the start test render real pixels into
 * target/app-start.png and print the visible view tree.
 */
package com.ralrenix;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here: {@code mvn -q test -Dtest=AppStart}.
 * Starts the Application class and the launcher activity that the manifest names, lets their
 * loading tasks finish, prints what the screen shows and writes its picture to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Resolves the launcher from the manifest, starts it and runs its loading tasks and posted work. */
    static Activity launch() {
        // Same as launchScreen, returning only the activity.
        return launchScreen().get();
    }

    /** As {@link #launch()}, handing back the launcher's controller to move its lifecycle on. */
    static ActivityController<? extends Activity> launchScreen() {
        // Loading tasks run their background part at once, on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The launcher is looked up with a main, launcher-category Intent limited to this package,
        // as a home screen would resolve it.
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        try {
            // Must run before the launcher is built; otherwise the first activity starts without a
            // process lifecycle, and the Application never sees the process start.
            createLifecycleProvider(app);
            Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            // The launcher receives the same main Intent that resolved it.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, main).setup();
            settle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The device's part before the first screen that Robolectric leaves out: it creates the manifest's
     * lifecycle-process provider, which starts the process lifecycle that the Application observes.
     * Robolectric keeps one process owner for all the tests that share a sandbox, where a device starts
     * a new process: the owner is first put back as a new process has it, observed by this Application only.
     */
    private static void createLifecycleProvider(Application app) throws ClassNotFoundException {
        // Resets the shared process owner's counters and sent flags to the state of a process with
        // no started or resumed activity.
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        List<LifecycleObserver> earlier = new ArrayList<>();
        // Collects first and removes afterwards, so the observer map is not changed while it is
        // being iterated. The current Application is the only observer kept.
        for (Map.Entry<LifecycleObserver, ?> observer : ReflectionHelpers.<Iterable<Map.Entry<LifecycleObserver, ?>>>getField(owner.getLifecycle(), "mObserverMap")) {
            if (observer.getKey() != app) {
                earlier.add(observer.getKey());
            }
        }
        earlier.forEach(owner.getLifecycle()::removeObserver);
        // The provider's authority is the package name followed by ".lifecycle-process".
        ProviderInfo info = app.getPackageManager().resolveContentProvider(app.getPackageName() + ".lifecycle-process", 0);
        Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
    }

    /** Lets background tasks and the main looper's due work run, a few seconds of app time. */
    static void settle() {
        // Ten 500-millisecond steps advance the main looper's clock by five seconds in total. Work
        // posted with a delay up to that length runs, and so does work it posts in turn within the
        // window.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    @Test
    public void start() throws Exception {
        // Prints the Application and activity classes and the tree of visible views, then writes
        // the screenshot.
        Activity activity = launch();
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        picture(root, "target/app-start.png");
    }

    /** Lays the view out at 1280x720 and writes what it draws to a PNG file. */
    static void picture(View root, String file) throws Exception {
        // Exact measure specs force the 1280x720 size whatever the layout asks for. The layout
        // that follows places the root at the bitmap's origin.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        Bitmap picture = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // Try-with-resources closes the file even when compression throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The id stays blank for views without an id and for ids that no resource names.
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                // an id that no resource names
            }
        }
        // Only TextViews, and subclasses such as buttons and edit fields, get their text printed
        // in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + id + " " + view.getClass().getSimpleName() + text);
        // Each level indents by two more spaces. The start test passes two spaces, so the root's
        // children begin at four.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
