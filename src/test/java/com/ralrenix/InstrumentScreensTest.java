/*
 * Runs one set of Robolectric tests once for each instrument row of the category list. Each
 * parameter row gives the row's view id, the activity class that row must open, and the raw sample
 * that screen's c1_1 key must play. Before each test, loading AsyncTasks are made to run on the
 * calling thread, and static CountDownTimer fields of the screen class are cleared. Each test
 * opens the screen through the list and keeps its ActivityController for lifecycle steps. The
 * screen's SoundPool or MediaRecorder is read by reflection to check what was played or recorded.
 * Each touch advances the paused main looper by 100 ms.
 */
package com.ralrenix;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.Piano.Keyboard.Classic_Music.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Playing, scrolling, recording and the header buttons on each of the 13 instrument screens of
 * the piano category list, each screen opened by its row. The screens are separate classes with
 * the same controls, so one set of tests runs over all of them.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class InstrumentScreensTest {

    /**
     * The "{0}" pattern labels each run by the first element of its row, for example "ll5".
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        // Row order matches the constructor: label, row id, expected class, expected c1 sample.
        // ll7 and ll8 share string_c1_slow, and ll6 and ll12 share soul_c1_slow, so only the class
        // check tells those pairs apart.
        return Arrays.asList(new Object[][]{
                {"ll1", R.id.ll1, SixtyElectricPiano.class, R.raw.sixty_c1_slow},
                {"ll2", R.id.ll2, CoupledHarpsichordPianoActivity.class, R.raw.coupled_c1_slow},
                {"ll3", R.id.ll3, ClavisPianoActivity.class, R.raw.clavis_c1_slow},
                {"ll4", R.id.ll4, ElectricPianoActivity.class, R.raw.electric_c1_slow},
                {"ll5", R.id.ll5, FMElectricPiano.class, R.raw.fm_c1_slow_slow},
                {"ll6", R.id.ll6, ClassicRockOrganPianoActivity.class, R.raw.soul_c1_slow},
                {"ll7", R.id.ll7, HarpsichordPianoActivity.class, R.raw.string_c1_slow},
                {"ll8", R.id.ll8, HarpsichordStringPianoActivity.class, R.raw.string_c1_slow},
                {"ll9", R.id.ll9, HeavyMetalPianoActivity.class, R.raw.metal_c1_slow},
                {"ll10", R.id.ll10, HonkyTonkpianoActivity.class, R.raw.honky_c1_slow},
                {"ll11", R.id.ll11, SmoothClevPianoActivity.class, R.raw.smooth_c1_slow},
                {"ll12", R.id.ll12, SoulOrganPianoActivity.class, R.raw.soul_c1_slow},
                {"ll13", R.id.ll13, WhirlyPianoActivity.class, R.raw.whirly_c1_slow},
        });
    }

    private final int row;
    private final Class<? extends Activity> screen;
    private final int c1Sample;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openFromCategoryList; keysStillPlayAfterComingBackFromTheCategoryList uses it to
     * drive the screen through stop and restart.
     */
    private ActivityController<? extends Activity> controller;

    /**
     * The label is accepted only so the runner can name the run; it is not stored.
     */
    public InstrumentScreensTest(String name, int row, Class<? extends Activity> screen, int c1Sample) {
        this.row = row;
        this.screen = screen;
        this.c1Sample = c1Sample;
    }

    /** The loading tasks run at once; their timed progress steps (Thread.sleep) end at once. */
    static void runLoadingTasksAtOnce() {
        // Every AsyncTask that the paused shadow executes goes through this lambda on the calling
        // thread, so its background work ends before execute returns.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            // With the interrupt flag already set, a Thread.sleep inside the task throws
            // InterruptedException at once instead of waiting.
            Thread.currentThread().interrupt();
            try {
                task.run();
            } finally {
                // Clears the flag if the task did not consume it, so the test thread is not left
                // interrupted for later sleeps such as the polling loop in the recording test.
                Thread.interrupted();
            }
        });
    }

    @Before
    public void freshProcess() throws Exception {
        // The executor override is static shadow state, so it is set again before every test.
        runLoadingTasksAtOnce();
        // The rate timer is static: a new process starts without one.
        for (Class<?> c = screen; c != Activity.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Only fields whose declared type is exactly CountDownTimer match; a field typed
                // as a subclass would be skipped.
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == android.os.CountDownTimer.class) {
                    f.setAccessible(true);
                    // The null receiver is used because the field is static. Without this, the
                    // five-minute rate check could see a timer left by an earlier test's activity.
                    f.set(null, null);
                }
            }
        }
    }

    /** Clicks the screen's row in the category list and starts the Intent that the row sends. */
    private Activity openFromCategoryList() {
        // setup() runs create, start and resume, so the row's click listener is attached before
        // the click.
        Activity list = Robolectric.buildActivity(PianoCategoryActivity.class).setup().get();
        Controls.click(list.findViewById(row));
        // getNextStartedActivity removes the oldest recorded intent. If no intent was recorded, it
        // is null and the next line fails.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue(list.isFinishing());
        // The screen is built from the row's own intent, so any extras the row puts in reach the
        // screen.
        controller = Robolectric.buildActivity(screen, intent).setup();
        // One second of looper time lets work that was posted with a delay during creation run.
        idle(Duration.ofSeconds(1));
        return controller.get();
    }

    /**
     * idleFor moves the paused main looper's clock forward and runs every task that falls due
     * within the span.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void touch(View view, int action) {
        Controls.shown(view);
        // Every action is sent at point (1,1) with down and event time 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        idle(Duration.ofMillis(100));
    }

    private static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
    }

    /** The screen's own instance of a type (its sound pool, its recorder). */
    private static <T> T fieldOfType(Activity activity, Class<T> type) throws Exception {
        // Searches each class before its superclass and returns the first non-static field of
        // exactly that type. It returns null if none exists; the field's value can also be null,
        // which recordWhenNotPaid uses to show no recorder was made.
        for (Class<?> c = activity.getClass(); c != Activity.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == type && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return type.cast(f.get(activity));
                }
            }
        }
        return null;
    }

    private static Drawable.ConstantState image(Activity activity, int id) {
        // Drawables loaded from the same resource share a ConstantState, so equal states mean the
        // view shows the same image as before.
        return ((ImageView) activity.findViewById(id)).getDrawable().getConstantState();
    }

    @Test
    public void rowOpensScreenWhoseKeyPlaysItsOwnSample() throws Exception {
        Activity activity = openFromCategoryList();
        Drawable.ConstantState released = image(activity, R.id.c1_1);

        touch(activity.findViewById(R.id.c1_1), MotionEvent.ACTION_DOWN);
        // The shadow records which raw resource ids were loaded into this pool and then played.
        assertTrue(shadowOf(fieldOfType(activity, SoundPool.class)).wasResourcePlayed(c1Sample));
        assertNotEquals(released, image(activity, R.id.c1_1));

        touch(activity.findViewById(R.id.c1_1), MotionEvent.ACTION_UP);
        assertEquals(released, image(activity, R.id.c1_1));

        // a cancelled touch (the keyboard taking the gesture) lets the key go as well
        touch(activity.findViewById(R.id.c1_1), MotionEvent.ACTION_DOWN);
        // ACTION_CANCEL must restore the released image just as ACTION_UP does.
        touch(activity.findViewById(R.id.c1_1), MotionEvent.ACTION_CANCEL);
        assertEquals(released, image(activity, R.id.c1_1));
    }

    @Test
    public void keysStillPlayAfterComingBackFromTheCategoryList() throws Exception {
        Activity activity = openFromCategoryList();
        // Leaving through the category button, followed by the controller's lifecycle steps,
        // stands for returning to the screen.
        tap(activity.findViewById(R.id.piano_category_button));
        controller.pause().stop().restart().start().resume();
        idle(Duration.ofSeconds(1));

        SoundPool pool = fieldOfType(activity, SoundPool.class);
        // mState is read by reflection from the pool; a value of 0 is taken to mean the pool was
        // released during the stop.
        assertNotEquals("the pool is released", 0, (int) ReflectionHelpers.getField(pool, "mState"));
        assertNotNull("the key image is cleared", ((ImageView) activity.findViewById(R.id.c1_1)).getDrawable());
        touch(activity.findViewById(R.id.c1_1), MotionEvent.ACTION_DOWN);
        assertTrue(shadowOf(pool).wasResourcePlayed(c1Sample));
    }

    @Test
    public void recordWhenNotPaidStartsThePurchaseFlow() throws Exception {
        Activity activity = openFromCategoryList();
        // This is the broadcast action of the Play billing library. Before any tap, no receiver
        // for it may exist.
        Intent purchasesUpdated = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        assertFalse(shadowOf(app).hasReceiverForIntent(purchasesUpdated));

        tap(activity.findViewById(R.id.record_button));

        // The billing client connects (and answers unavailable here): nothing is recorded.
        assertTrue(shadowOf(app).hasReceiverForIntent(purchasesUpdated));
        assertNull(fieldOfType(activity, MediaRecorder.class));
    }

    @Test
    public void recordWhenPaidRecordsToMusicPiano() throws Exception {
        // A true "record" flag in "MyPref" marks recording as bought. commit() writes
        // synchronously, so the screen sees the flag when it opens.
        app.getSharedPreferences("MyPref", 0).edit().putBoolean("record", true).commit();
        // Both permissions are granted before opening, so the tap records at once without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        Activity activity = openFromCategoryList();
        View record = activity.findViewById(R.id.record_button);
        Drawable.ConstantState idleImage = image(activity, R.id.record_button);

        tap(record);
        MediaRecorder recorder = fieldOfType(activity, MediaRecorder.class);
        ShadowMediaRecorder shadow = shadowOf(recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        String folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Piano").getPath();
        // Only the parent folder is compared, since the file name is chosen by the screen.
        assertEquals(folder, new File(shadow.getOutputPath()).getParent());
        assertNotEquals(idleImage, image(activity, R.id.record_button));

        // The record button comes back after two seconds, from a timer thread.
        for (int i = 0; i < 80 && !record.isEnabled(); i++) {
            Thread.sleep(100);
            idle(Duration.ofMillis(100));
        }
        tap(record);
        // The second tap stops the recording and releases the recorder.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
        assertEquals("Audio recorded successfully", ShadowToast.getTextOfLatestToast());

        // going back during a recording ends it and lets the microphone go
        tap(record);
        // The recorder is looked up again because the third tap made a new one.
        ShadowMediaRecorder running = shadowOf(fieldOfType(activity, MediaRecorder.class));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, running.getState());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back during a recording finishes the screen and releases that recorder.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, running.getState());
    }

    @Test
    public void recordingButtonsOpenTheirLists() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        Activity activity = openFromCategoryList();

        tap(activity.findViewById(R.id.saveList_button));
        // With no saved file, the button shows a toast and starts nothing.
        assertEquals("No Sound File Saved Yet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Piano");
        // Both calls must return true: the folder must not exist yet and the file must be new.
        assertTrue(folder.mkdirs() && new File(folder, "tune.mp3").createNewFile());
        tap(activity.findViewById(R.id.saveList_button));
        assertEquals(UserSaveListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // One tap must start exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(activity.findViewById(R.id.play_button));
        assertEquals(RecordedFile.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nextPreviousAndSeekBarScrollTheKeyboard() throws Exception {
        Activity activity = openFromCategoryList();
        SeekBar seekBar = activity.findViewById(R.id.seek_bar);
        View keyboard = activity.findViewById(R.id.hsv2);
        // Starting values are read rather than assumed, since the screens may start at different
        // positions.
        int progress = seekBar.getProgress();
        int scroll = keyboard.getScrollX();

        tap(activity.findViewById(R.id.next_button));
        // The next button adds 2 to the progress and scrolls the keyboard right; previous takes
        // the 2 back.
        assertEquals(progress + 2, seekBar.getProgress());
        assertTrue(keyboard.getScrollX() > scroll);

        tap(activity.findViewById(R.id.previous_button));
        assertEquals(progress, seekBar.getProgress());

        // Setting the progress in code still triggers the seek bar listener, which scrolls the
        // keyboard to 0.
        seekBar.setProgress(0);
        assertEquals(0, keyboard.getScrollX());
    }

    @Test
    public void rateDialogComesAfterFiveMinutes() throws Exception {
        Activity activity = openFromCategoryList();
        // Five minutes of looper time fires the rate timer, which freshProcess has cleared so this
        // activity makes a new one.
        idle(Duration.ofMinutes(5));

        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        Controls.click(rate.findViewById(R.id.blater));
        assertFalse(rate.isShowing());
        // Here the preferences file is "My Pref", not "MyPref". The default -1 would mean nothing
        // was stored; 0 is expected after "later".
        assertEquals(0, app.getSharedPreferences("My Pref", 0).getInt("key", -1));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headerButtonsOpenTheirScreensOncePerTap() throws Exception {
        Activity activity = openFromCategoryList();
        // buttons and targets pair by index.
        int[] buttons = {R.id.about_button, R.id.gift_button, R.id.learnpiano, R.id.piano_category_button};
        Class<?>[] targets = {AboutUs.class, GiftActivity.class, Documentation.class, PianoCategoryActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(activity.findViewById(buttons[i]));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertNotNull(targets[i].getSimpleName(), started);
            assertEquals(targets[i].getName(), started.getComponent().getClassName());
            // A second poll must be empty, so one tap may open its screen only once.
            assertNull(targets[i].getSimpleName() + " started twice", shadowOf(activity).getNextStartedActivity());
        }
    }
}
