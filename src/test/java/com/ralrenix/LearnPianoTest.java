/*
 * Tests the learn-piano path: Documentation's rows, the arrows that chain Case1, Octaves, Case2
 * and the fifteen Lesson songs, and the rate prompt shown on back. Each screen is started with the
 * Intent the previous one produced, so extras such as the lesson number arrive as they would in
 * the app. Progress and the prompt state live in one int under key in the My Pref preferences,
 * read through myPref. The tests rely on its values 1 and 2 for progress, 3 after rating and 0
 * after later.
 */
package com.ralrenix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.Piano.Keyboard.Classic_Music.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Learn piano: Documentation, Case1, Octaves, Case2, Lesson 1-15 and the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class LearnPianoTest {

    /**
     * The file that holds the progress counter; the record flag that the other tests set lives in
     * a different file, MyPref.
     */
    private static SharedPreferences myPref() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("My Pref", Context.MODE_PRIVATE);
    }

    /** Clicks the view and returns the Intent that the click started (it must start one). */
    private static Intent click(Activity activity, int id) {
        Controls.click(activity.findViewById(id));
        // Takes the oldest Intent the shadow recorded for this activity and removes it from the
        // queue.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started by " + activity.getResources().getResourceEntryName(id), started);
        return started;
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Builds the screen with the given Intent through create, start and resume, so its views
        // are laid out for Controls.click.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String title(Lesson lesson) {
        // The current song title, used to tell the fifteen songs apart.
        return ((TextView) lesson.findViewById(R.id.song)).getText().toString();
    }

    @Test
    public void learnPianoButtonOpensDocumentationWhoseRowsOpenEachScreenAndCountProgress() {
        Activity main = AppStart.launch();
        // Empties the queue of Intents started during the launch, so the next read returns only
        // what the learn-piano click started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start itself opened
        }
        Intent toDocumentation = click(main, R.id.learnpiano);
        assertOpens(Documentation.class, toDocumentation);
        Documentation doc = start(Documentation.class, toDocumentation);

        // The first row raises the counter from unset to 1.
        assertOpens(Case1.class, click(doc, R.id.Linear1));
        assertEquals(1, myPref().getInt("key", -1));
        assertOpens(Octaves.class, click(doc, R.id.Linear2));
        assertOpens(Case2.class, click(doc, R.id.Linear3));
        // Rows Linear4 to Linear18 open lessons 1 to 15 through the value extra; only the two ends
        // are checked.
        Intent first = click(doc, R.id.Linear4);
        assertOpens(Lesson.class, first);
        assertEquals(1, first.getIntExtra("value", 0));
        Intent last = click(doc, R.id.Linear18);
        assertEquals(15, last.getIntExtra("value", 0));
        assertOpens(GiftActivity.class, click(doc, R.id.Linear19));
        // the counter stops at 2, the value at which back presses bring the rate prompt
        assertEquals(2, myPref().getInt("key", -1));

        // The back view finishes Documentation.
        Controls.click(doc.findViewById(R.id.back));
        assertTrue(doc.isFinishing());
    }

    @Test
    public void lessonArrowsWalkAllFifteenSongsAndLeaveAtEitherEnd() {
        // Starts at song 1 directly, without Documentation.
        Lesson lesson = start(Lesson.class, new Intent(RuntimeEnvironment.getApplication(), Lesson.class).putExtra("value", 1));
        Set<String> titles = new LinkedHashSet<>();
        titles.add(title(lesson));
        // Fourteen steps from song 1 end at song 15, alternating the two forward arrows so both
        // are exercised. The set keeps insertion order, so its first entry is song 1, and 15
        // distinct titles mean every step reached a new song.
        for (int i = 0; i < 14; i++) {
            Controls.click(lesson.findViewById(i % 2 == 0 ? R.id.next_doc : R.id.next_doc2));
            titles.add(title(lesson));
        }
        assertEquals(15, titles.size());
        assertEquals("Twinkle Twinkle Little Star", titles.iterator().next());
        assertEquals("Rockabye baby", title(lesson));
        // prev_doc2 steps back one song, to 14.
        Controls.click(lesson.findViewById(R.id.prev_doc2));
        assertEquals("Let It Go - Indina Menzel", title(lesson));
        // Moving forward again to 15 keeps the screen open.
        Controls.click(lesson.findViewById(R.id.next_doc));
        assertFalse(lesson.isFinishing());

        // past song 15: Case1; before song 1: Case2
        assertOpens(Case1.class, click(lesson, R.id.next_doc));
        // Leaving past either end also finishes the lesson.
        assertTrue(lesson.isFinishing());
        // A new lesson at song 1 tests the backward end.
        Lesson again = start(Lesson.class, new Intent(RuntimeEnvironment.getApplication(), Lesson.class).putExtra("value", 1));
        assertOpens(Case2.class, click(again, R.id.prev_doc));
        assertTrue(again.isFinishing());
    }

    @Test
    public void caseAndOctavesArrowsChainIntoTheLessonsAndMenuButtonsLeave() {
        Case1 case1 = start(Case1.class, new Intent(RuntimeEnvironment.getApplication(), Case1.class));
        // Each page's next arrow opens the following page and its previous arrow the page before;
        // each next Intent is then used to start that page.
        Intent toOctaves = click(case1, R.id.next_doc);
        assertOpens(Octaves.class, toOctaves);
        Octaves octaves = start(Octaves.class, toOctaves);
        assertOpens(Case1.class, click(octaves, R.id.prev_doc));
        Intent toCase2 = click(octaves, R.id.next_doc);
        assertOpens(Case2.class, toCase2);
        Case2 case2 = start(Case2.class, toCase2);
        assertOpens(Octaves.class, click(case2, R.id.prev_doc));
        Intent toLesson = click(case2, R.id.next_doc);
        assertOpens(Lesson.class, toLesson);
        // Case2 leads into lesson 1.
        assertEquals(1, toLesson.getIntExtra("value", 0));

        // main menu: back to MainActivity over the others; the book button closes the page
        Lesson lesson = start(Lesson.class, toLesson);
        Intent toMain = click(lesson, R.id.main_menu);
        assertOpens(MainActivity.class, toMain);
        // CLEAR_TOP makes MainActivity replace the learn-piano screens above it instead of
        // stacking a new copy on top.
        assertTrue((toMain.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // A fresh Case1 page is used to check the book button.
        Case1 other = start(Case1.class, new Intent(RuntimeEnvironment.getApplication(), Case1.class));
        Controls.click(other.findViewById(R.id.pianoBook));
        assertTrue(other.isFinishing());
    }

    @Test
    public void backAtProgressTwoAsksForARatingOnEveryLessonScreen() {
        Class<?>[] screens = {Case1.class, Octaves.class, Case2.class, Lesson.class};
        for (Class<?> screen : screens) {
            // The counter is reset to 2 before each screen starts, because the previous round
            // leaves it at 3.
            myPref().edit().putInt("key", 2).commit();
            Activity page = start(screen.asSubclass(Activity.class),
                    new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("value", 3));
            // At counter 2, back shows the rate prompt instead of finishing.
            page.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle(); // lays the prompt out
            Dialog rate = ShadowDialog.getLatestDialog();
            assertTrue(screen.getSimpleName(), rate != null && rate.isShowing());
            assertFalse(page.isFinishing());

            // the stars store 3 (no more prompts) and open the store page
            Controls.click(rate.findViewById(R.id.StarLinear));
            // The stars dismiss the prompt.
            assertFalse(rate.isShowing());
            assertEquals(3, myPref().getInt("key", -1));
            Intent store = shadowOf(page).getNextStartedActivity();
            // The store page is opened as an ACTION_VIEW on the app's applink string resource.
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(page.getString(R.string.applink), store.getDataString());

            // With the counter now at 3, back finishes the screen.
            page.onBackPressed();
            assertTrue(screen.getSimpleName(), page.isFinishing());
        }

        // "later" puts the counter back to 0
        myPref().edit().putInt("key", 2).commit();
        Lesson lesson = start(Lesson.class, new Intent(RuntimeEnvironment.getApplication(), Lesson.class).putExtra("value", 1));
        // The Lesson back view brings up the same prompt as the back key.
        Controls.click(lesson.findViewById(R.id.back));
        shadowOf(Looper.getMainLooper()).idle(); // lays the prompt out
        Controls.click(ShadowDialog.getLatestDialog().findViewById(R.id.blater));
        assertEquals(0, myPref().getInt("key", -1));
    }
}
