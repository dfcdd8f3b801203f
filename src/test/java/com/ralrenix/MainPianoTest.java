/*
 * Tests MainActivity, the launcher screen: its loading, its 110 key views with their samples and
 * images, scrolling, and recording gated by a stored purchase flag and two permissions. Unlike the
 * instrument tests, open() runs the loading tasks on real threads. It waits only for the first
 * task and then drains the main looper, so the key setup it posts has run. MainActivity fields
 * such as soundPool, scrollUnit, billingClient and isRecording are read directly; mediaRecorder is
 * read by reflection. The static helpers here are package-visible so other tests can use them.
 */
package com.ralrenix;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.Piano.Keyboard.Classic_Music.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the main piano's keys, its scrolling and the record button behind the purchase check. */
@RunWith(RobolectricTestRunner.class)
public class MainPianoTest {

    /**
     * Matches two kinds of key names. The first is a letter a–g, an octave digit, an underscore
     * and a digit, for example c1_2, which maps to sample c1_slow_slow. The second is a letter,
     * "_hash_" and a digit, for example a_hash_6, which maps to a6_hash_slow_slow.
     */
    private static final Pattern KEY = Pattern.compile("([a-g])(\\d)_\\d|([a-g])_hash_(\\d)");

    @Before
    public void freshTimer() {
        MainActivity.countDownTimer = null; // static: would outlive the previous test's activity
    }

    /**
     * The main piano as the launcher starts it; its loading tasks run beside the test (the 10 s
     * overlay task is left to run on its own) and the key setup posted to the main thread runs.
     */
    static MainActivity open() {
        List<Thread> tasks = new ArrayList<>();
        // Each task starts on its own thread, and threads are kept in the order the tasks were
        // executed.
        ShadowPausedAsyncTask.overrideExecutor(r -> {
            Thread t = new Thread(r);
            tasks.add(t);
            t.start();
        });
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        try {
            // join returns after at most 5 s, whether or not the thread has ended.
            tasks.get(0).join(5000); // LoadingTask2: posts the view, sound and listener setup
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs everything queued on the main looper, including the setup the finished task posted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void touch(View v, int action) {
        Controls.shown(v);
        // Uses real uptime timestamps, unlike the zero times in the instrument tests.
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, 1, 1, 0);
        v.dispatchTouchEvent(e);
        // The event is returned to the pool once it has been dispatched.
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void press(View v) {
        touch(v, MotionEvent.ACTION_DOWN);
        touch(v, MotionEvent.ACTION_UP);
    }

    static String drawableName(ImageView v) {
        Drawable d = v.getDrawable();
        // Names the resource the drawable was created from, or "none" if there is no drawable.
        // Pressed images are recognised by a "g_" prefix.
        return d == null ? "none" : v.getResources().getResourceEntryName(shadowOf(d).getCreatedFromResId());
    }

    static void grantRecording() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    @Test
    public void launcherShowsTheKeyboardAfterItsLoadingTasks() {
        Activity activity = AppStart.launch(); // both loading tasks run to their end
        assertTrue(activity instanceof MainActivity);
        assertEquals(View.GONE, activity.findViewById(R.id.frame).getVisibility());
        assertEquals("white_button_02", drawableName(activity.findViewById(R.id.c1_2)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.a_hash_6).getVisibility());
        // 56 is the seek bar's starting progress after launch.
        assertEquals(56, ((SeekBar) activity.findViewById(R.id.seek_bar)).getProgress());
    }

    /** Every key view plays its own sample and shows its pressed images; release restores them. */
    @Test
    public void eachKeyPlaysItsSampleAndChangesItsImageUntilReleased() {
        MainActivity activity = open();
        ShadowSoundPool pool = shadowOf(activity.soundPool);
        Context c = activity;
        Map<ImageView, String> keys = new LinkedHashMap<>();
        // The LinkedHashMap keeps layout order, so the first entry is the first key in the
        // keyboard.
        collectKeys(activity.findViewById(R.id.hsv2), keys);
        // 110 views must match KEY; views that do not match are not keys.
        assertEquals(110, keys.size());
        List<Integer> samples = new ArrayList<>();
        for (String sample : keys.values()) {
            samples.add(c.getResources().getIdentifier(sample, "raw", c.getPackageName()));
        }
        for (Map.Entry<ImageView, String> key : keys.entrySet()) {
            ImageView view = key.getKey();
            String name = c.getResources().getResourceEntryName(view.getId());
            int sample = c.getResources().getIdentifier(key.getValue(), "raw", c.getPackageName());
            // Clears the record so each key is judged only on its own press.
            pool.clearPlayed();
            touch(view, MotionEvent.ACTION_DOWN);
            assertTrue(name + " plays " + key.getValue(), pool.wasResourcePlayed(sample));
            for (int other : samples) {
                // No other sample may play. Views that map to the same sample name count as the
                // same key.
                assertTrue(name + " plays only its sample", other == sample || !pool.wasResourcePlayed(other));
            }
            for (ImageView v : keys.keySet()) {
                // Every view mapped to the pressed key's sample must show a pressed image, so one
                // touch can light up several views; all others must not.
                boolean sameKey = keys.get(v).equals(key.getValue());
                assertEquals(name + " pressed: " + c.getResources().getResourceEntryName(v.getId()),
                        sameKey, drawableName(v).startsWith("g_"));
            }
            touch(view, MotionEvent.ACTION_UP);
            for (ImageView v : keys.keySet()) {
                // After release, no view may show a pressed image or have no image at all.
                assertFalse(name + " released: " + c.getResources().getResourceEntryName(v.getId()),
                        drawableName(v).startsWith("g_") || drawableName(v).equals("none"));
            }
        }

        // a cancelled touch (the keyboard taking the gesture) lets the key go as well
        ImageView first = keys.keySet().iterator().next();
        touch(first, MotionEvent.ACTION_DOWN);
        touch(first, MotionEvent.ACTION_CANCEL);
        assertFalse(drawableName(first).startsWith("g_"));
    }

    /** After a return (stop, then restart) every key still shows its released image. */
    @Test
    public void keysStillShowAfterTheScreenWasStoppedAndRestarted() {
        // Tasks run on the calling thread here instead of open()'s threads, so setup is finished
        // before the looper is idled.
        InstrumentScreensTest.runLoadingTasksAtOnce();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Map<ImageView, String> keys = new LinkedHashMap<>();
        collectKeys(screen.get().findViewById(R.id.hsv2), keys);
        for (ImageView key : keys.keySet()) {
            assertTrue(key.getResources().getResourceEntryName(key.getId()) + " shows an image",
                    key.getDrawable() != null);
        }
    }

    /**
     * Walks the tree depth-first. ViewGroups are only descended into and are never matched
     * themselves.
     */
    private static void collectKeys(View v, Map<ImageView, String> keys) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectKeys(((ViewGroup) v).getChildAt(i), keys);
            }
        } else if (v instanceof ImageView && v.getId() != View.NO_ID) {
            // Views without an id were skipped just above, because getResourceEntryName throws for
            // an id that has no resource name.
            Matcher m = KEY.matcher(v.getResources().getResourceEntryName(v.getId()));
            if (m.matches()) {
                // A non-null group(1) means the first alternative matched; otherwise groups 3 and
                // 4 hold the sharp key's letter and octave.
                keys.put((ImageView) v, m.group(1) != null ? m.group(1) + m.group(2) + "_slow_slow"
                        : m.group(3) + m.group(4) + "_hash_slow_slow");
            }
        }
    }

    @Test
    public void nextPreviousAndSeekBarScrollTheKeyboard() {
        MainActivity activity = open();
        SeekBar bar = activity.findViewById(R.id.seek_bar);
        View keyboard = activity.findViewById(R.id.hsv2);
        // scrollUnit is the scroll in pixels for one progress step, so scrollX = progress × unit;
        // for example, progress 10 gives 10 × unit.
        int unit = activity.scrollUnit;
        assertTrue(unit > 0);
        bar.setProgress(10);
        assertEquals(10 * unit, keyboard.getScrollX());
        press(activity.findViewById(R.id.next_button));
        // next adds 2, taking 10 to 12. The two previous presses below go 12 → 10 → 8.
        assertEquals(12, bar.getProgress());
        assertEquals(12 * unit, keyboard.getScrollX());
        press(activity.findViewById(R.id.previous_button));
        press(activity.findViewById(R.id.previous_button));
        assertEquals(8, bar.getProgress());
        assertEquals(8 * unit, keyboard.getScrollX());
    }

    @Test
    public void recordNotPaidStartsThePurchaseFlowAndRecordsNothing() {
        grantRecording();
        MainActivity activity = open();
        // Kept so the check below can compare object identity.
        Object setupClient = activity.billingClient;
        Controls.click(activity.findViewById(R.id.record_button));
        shadowOf(Looper.getMainLooper()).idle();
        // A different client object shows a new billing connection was made for the purchase.
        assertNotSame("a billing connection for the purchase", setupClient, activity.billingClient);
        assertFalse(activity.isRecording);
        assertNull(ReflectionHelpers.getField(activity, "mediaRecorder"));
        // Not even a toast appears.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void recordPaidAsksForPermissionThenRecordsToMusicPiano() throws Exception {
        // No permission is granted yet, so the click must request one instead of recording.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .edit().putBoolean("record", true).commit();
        MainActivity activity = open();
        ImageView record = activity.findViewById(R.id.record_button);
        Controls.click(record);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(asked);
        assertNull(ReflectionHelpers.getField(activity, "mediaRecorder"));

        grantRecording();
        // The shadow only records the permission request, so the result is passed in by hand after
        // granting, in case the activity checks the permissions again.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowMediaRecorder recorder = shadowOf((android.media.MediaRecorder) ReflectionHelpers.getField(activity, "mediaRecorder"));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/Piano";
        // The output path must lie inside Music/Piano.
        assertTrue(recorder.getOutputPath(), recorder.getOutputPath().startsWith(folder + "/"));
        assertEquals("recording", drawableName(record));
        assertEquals("Recording started", ShadowToast.getTextOfLatestToast());

        // Polls up to 100 times, each a 50 ms sleep then a looper drain, about 5 s in all.
        for (int i = 0; i < 100 && !record.isEnabled(); i++) { // re-enabled by the app's 2 s timer
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Controls.click(record);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertFalse(activity.isRecording);
        // The idle image comes back once the recording has stopped.
        assertEquals("record", drawableName(record));
        assertEquals("Audio recorded successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedPermissionShowsTheDialogThatOpensAppSettings() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .edit().putBoolean("record", true).commit();
        MainActivity activity = open();
        Controls.click(activity.findViewById(R.id.record_button));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Both permissions are refused, which must show the settings dialog instead of recording.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertFalse(activity.isRecording);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle(); // the dialog is laid out before it can be tapped
        Controls.click(dialog.findViewById(R.id.permissionButton));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The intent's data must be the package: URI of this app, so settings opens on its details
        // page.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
    }
}
