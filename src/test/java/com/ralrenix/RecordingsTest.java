/*
 * Exercises the two recordings screens with fake files. recording() writes small files into
 * Music/Piano and registers each path with ShadowMediaPlayer, and follow() presses a main-screen
 * button and starts whichever activity its Intent names. Playback is checked through the screens'
 * static players, RecordedFile.player and UserSaveListActivity.mediaPlayer. closeScreen destroys
 * the opened screen so that those statics do not carry into the next test.
 */
package com.ralrenix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Piano.Keyboard.Classic_Music.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recordings screens, reached from the main piano's play and save-list buttons. */
@RunWith(RobolectricTestRunner.class)
public class RecordingsTest {

    /**
     * Music/Piano under the external storage root; the files created here are the ones the screens
     * list.
     */
    private File folder;
    /**
     * Set by follow(); it stays null in tests that open no screen, which closeScreen checks for.
     */
    private ActivityController<? extends Activity> screen;
    /** Long enough that no recording ends while the first layout moves the clock (about 40 s). */
    private static final int LENGTH = 600_000;

    @Before
    public void setUp() {
        MainActivity.countDownTimer = null;
        // As on a device, Music/ lies in the external storage root (FileProvider's external-path).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // This is resolved after the public directory is redirected, so the folder lies under the
        // storage root.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Piano");
    }

    @After
    public void closeScreen() {
        if (screen != null) {
            screen.pause().stop().destroy(); // clears the screens' static player and lists
        }
    }

    private File recording(String name) throws IOException {
        folder.mkdirs();
        File f = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Three arbitrary bytes suffice, since ShadowMediaPlayer takes its timing from the
            // MediaInfo registered below, not from the file.
            out.write(new byte[]{1, 2, 3});
        }
        // The MediaInfo is keyed by path, so any player given this file reports a duration of
        // LENGTH ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(LENGTH, 0));
        return f;
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen whose Intent the main piano started when the given button was pressed. */
    private Activity follow(MainActivity main, int button) throws ClassNotFoundException {
        MainPianoTest.press(main.findViewById(button));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The class is loaded by name from the Intent, so follow serves either screen. A button
        // that starts nothing leaves next null, and the test fails here.
        screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        idle();
        return screen.get();
    }

    @Test
    public void playButtonListsRecordingsAndPlaysStepsSeeksAndShares() throws Exception {
        File a = recording("grand_piano_recording_a.mp3");
        File b = recording("grand_piano_recording_b.mp3");
        MainPianoTest.grantRecording();
        Activity recorded = follow(MainPianoTest.open(), R.id.play_button);
        assertTrue(recorded instanceof RecordedFile);

        ListView list = recorded.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        TextView song = recorded.findViewById(R.id.songname);
        String first = song.getText().toString(); // the first row starts at once
        assertTrue(RecordedFile.player.isPlaying());

        View play = recorded.findViewById(R.id.play);
        Controls.click(play);
        assertFalse(RecordedFile.player.isPlaying());
        Controls.click(play);
        assertTrue(RecordedFile.player.isPlaying());

        // With two rows, next moves to the other recording and keeps it playing, and prev brings
        // back the first name.
        Controls.click(recorded.findViewById(R.id.next));
        String second = song.getText().toString();
        assertFalse(first.equals(second));
        assertTrue(RecordedFile.player.isPlaying());
        Controls.click(recorded.findViewById(R.id.prev));
        assertEquals(first, song.getText().toString());

        SeekBar seek = recorded.findViewById(R.id.seek_bar);
        // The bar's maximum is the player's duration, the 600000 ms registered in recording().
        assertEquals(LENGTH, seek.getMax());
        seek.setProgress(150_000);
        // The test ends the touch itself, as a drag would, and then reads the position the player
        // was asked to seek to.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        assertEquals(150_000, shadowOf(RecordedFile.player).getPendingSeek());

        idle(); // the list lays out its rows again after the adapter's change, as on screen
        // Row 1 shares the recording shown as second. The chooser wraps an ACTION_SEND whose
        // stream is a content URI under the app's FileProvider authority, and sharing deletes no
        // file.
        Controls.click(list.getChildAt(1).findViewById(R.id.share));
        Intent chooser = shadowOf(recorded).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.Piano.Keyboard.Classic_Music.provider", uri.getAuthority());
        assertTrue(uri.getPath(), uri.getPath().endsWith("/" + second));
        assertTrue(a.exists() && b.exists());
    }

    @Test
    public void saveListButtonWithoutRecordingsOnlyToasts() {
        MainActivity main = MainPianoTest.open();
        // With no recording written, the save-list button only shows a toast and starts no screen,
        // so screen stays null.
        MainPianoTest.press(main.findViewById(R.id.saveList_button));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("No Sound File Saved Yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveListPlaysStopsAndDeletesTheRecordings() throws Exception {
        File a = recording("grand_piano_recording_a.mp3");
        File b = recording("grand_piano_recording_b.mp3");
        Activity saved = follow(MainPianoTest.open(), R.id.saveList_button);
        assertTrue(saved instanceof UserSaveListActivity);
        ListView list = saved.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());

        View row = list.getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.list_item_string)).getText().toString();
        // stop_btn toggles: the first click starts playback with a toast naming the row, and the
        // second stops it and nulls the static player.
        Controls.click(row.findViewById(R.id.stop_btn));
        assertTrue(UserSaveListActivity.mediaPlayer.isPlaying());
        assertEquals(name + " Playing", ShadowToast.getTextOfLatestToast());
        idle();
        Controls.click(row.findViewById(R.id.stop_btn));
        assertNull(UserSaveListActivity.mediaPlayer);

        idle();
        // Delete removes both the file and its row, leaving one of two.
        Controls.click(row.findViewById(R.id.delete_btn));
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(folder, name).exists());
        assertEquals(1, list.getAdapter().getCount());

        // long press on the remaining row, then its context menu's delete item
        idle();
        // The row is fetched again after the idle, so the name is read from the list as it is laid
        // out after the deletion.
        View last = list.getChildAt(0);
        String lastName = ((TextView) last.findViewById(R.id.list_item_string)).getText().toString();
        // The long-click listener is called directly with position 0, and the delete item then
        // goes straight to onContextItemSelected; together they must delete that row's file.
        list.getOnItemLongClickListener().onItemLongClick(list, last, 0, 0);
        saved.onContextItemSelected(new RoboMenuItem(R.id.delete));
        assertFalse(new File(folder, lastName).exists());
        assertFalse(a.exists() || b.exists());
        assertEquals(0, list.getAdapter().getCount());
    }
}
