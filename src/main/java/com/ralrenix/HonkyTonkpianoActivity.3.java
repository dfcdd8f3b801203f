/*
 * Runs a piano screen: onCreate reads unlock flags from the "MyPref" and "My Pref" preference
 * files, builds the layout and a SoundPool on the music stream, measures the screen diagonal,
 * presets a seek bar to 56 of 100, works out a folder path for recordings, and starts SetupTask
 * and ProgressLoader. Purchase updates flow from onPurchaseUpdate into consumePurchase, which
 * passes qualifying purchases to the billing client with handlePurchaseResult as the callback.
 * Permission results for request codes 100 and 200 resume the action stored in
 * pendingPermissionAction. onStop closes the progress dialog and onDestroy detaches the drawables
 * of the 110 key images.
 */
package com.ralrenix;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.Purchase;

import billing.ConsumeCallback;
import billing.ConsumeRequest;
import billing.PurchaseUpdateListener;

import compat.PermissionCompat;

import java.util.List;

public class HonkyTonkpianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, PurchaseUpdateListener {

    /**
     * Log tag taken from the class's simple name, so it follows the class if it is renamed.
     */
    public static final String TAG = HonkyTonkpianoActivity.class.getSimpleName();
    public static CountDownTimer countDownTimer;

    String appName;
    SharedPreferences myPrefs;
    SharedPreferences purchasePrefs;
    SharedPreferences paymentPrefs;
    SharedPreferences preferences;


    /**
     * Loaded in onCreate from the "record" key of the "MyPref" file, default false, and also read
     * by onPurchaseUpdate to decide whether that key is written back as true.
     */
    boolean hasRecordUnlock = false;
    /**
     * Read from the "key" entry of "My Pref", default 0. With its space, "My Pref" is a separate
     * preferences file from "MyPref", so the two names must not be merged when editing.
     */
    int unlockLevel;
    /**
     * Read from the "deny" entry of "MyPref", default false.
     */
    boolean pendingFlag = false;
    com.android.billingclient.api.b_2 billingClient;
    Context context;
    int currentKey = 1;
    int keyScrollStep = 0;
    /**
     * Physical screen diagonal in inches, computed once in onCreate from the display metrics.
     */
    double screenDiagonalInches;

    @Override
    public void onPurchaseUpdate(com.android.billingclient.api.e_2 billingResult, List<Purchase> list) {
        // Only status values 0, 1 and 7 from billingResult.b() are handled; any other value leaves
        // preferences untouched and consumes nothing.
        if (billingResult.b() == 0) {
            // The "record" key is written only when hasRecordUnlock is already true, so this
            // branch never turns a false flag into true; apply() saves the edit asynchronously.
            if (hasRecordUnlock) {
                purchasePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor purchaseEditor = purchasePrefs.edit();
                purchaseEditor.putBoolean("record", true);
                purchaseEditor.apply();
                hasRecordUnlock = true;
            }
            // A null list is skipped, so a status-0 update with no purchases writes at most the
            // flag. Otherwise every purchase in the list is passed to consumePurchase, which does
            // its own filtering.
            if (list != null) {
                for (Purchase purchase : list) {
                    consumePurchase(purchase);
                }
            }
        } else if (billingResult.b() == 1) {
            // Status 1 only produces a debug log entry.
            Log.d("A", "Null");
        } else if (billingResult.b() == 7) {
            // Status 7 persists the flag under the same condition as status 0 but never consumes
            // any purchase.
            if (hasRecordUnlock) {
                purchasePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor purchaseEditor = purchasePrefs.edit();
                purchaseEditor.putBoolean("record", true);
                purchaseEditor.apply();
                hasRecordUnlock = true;
            }
        }
    }

    /**
     * Builds and submits a consume request for one purchase; the outcome comes back asynchronously
     * through handlePurchaseResult instead of being returned here.
     */
    void consumePurchase(Purchase purchase) {
        // Purchases whose b() value is anything other than 1 are ignored, so calling this for
        // every purchase in an update is harmless for the rest.
        if (purchase.b() == 1) {

            // The value of purchase.c() becomes the purchase token that the request carries.
            ConsumeRequest consumeRequest =
                    ConsumeRequest.newBuilder()
                            .setPurchaseToken(purchase.c())
                            .build();

            // The lambda only forwards the result and the token, so any follow-up on a finished
            // consume belongs in handlePurchaseResult.
            ConsumeCallback consumeCallback =
                    (billingResult, purchaseToken) -> handlePurchaseResult(billingResult, purchaseToken);

            // Uses the billingClient field as it stands when this runs; nothing in this method
            // assigns it.
            billingClient.a(consumeRequest, consumeCallback);
        }
    }

    /**
     * Directory for recordings chosen at the end of onCreate, differing by API level.
     */
    String recordPath;
    ImageView learnPianoButton;
    ImageView stopAdsButton;
    /**
     * Loaded from "stop_add" in the "payment" file, defaulting to true when the key is absent.
     */
    boolean adsStopped;
    MediaPlayer mediaPlayer;
    /**
     * Created in onCreate, dismissed and set to null by onStop if it is showing, so later code
     * must expect it to be null.
     */
    Dialog progressDialog;
    /**
     * One ImageView per key, 110 in all; onDestroy clears each one's drawable and tests only
     * keyImage1 before doing so.
     */
    private ImageView keyImage1;
    private ImageView keyImage2;
    private ImageView keyImage3;
    private ImageView keyImage4;
    private ImageView keyImage5;
    private ImageView keyImage6;
    private ImageView keyImage7;
    private ImageView keyImage8;
    private ImageView keyImage9;
    private ImageView keyImage10;
    private ImageView keyImage11;
    private ImageView keyImage12;
    private ImageView keyImage13;
    private ImageView keyImage14;
    private ImageView keyImage15;
    private ImageView keyImage16;
    private ImageView keyImage17;
    private ImageView keyImage18;
    private ImageView keyImage19;
    private ImageView keyImage20;
    private ImageView keyImage21;
    private ImageView keyImage22;
    private ImageView keyImage23;
    private ImageView keyImage24;
    private ImageView keyImage25;
    private ImageView keyImage26;
    private ImageView keyImage27;
    private ImageView keyImage28;
    private ImageView keyImage29;
    private ImageView keyImage30;
    private ImageView keyImage31;
    private ImageView keyImage32;
    private ImageView keyImage33;
    private ImageView keyImage34;
    private ImageView keyImage35;
    private ImageView keyImage36;
    private ImageView keyImage37;
    private ImageView keyImage38;
    private ImageView keyImage39;
    private ImageView keyImage40;
    private ImageView keyImage41;
    private ImageView keyImage42;
    private ImageView keyImage43;
    private ImageView keyImage44;
    private ImageView keyImage45;
    private ImageView keyImage46;
    private ImageView keyImage47;
    private ImageView keyImage48;
    private ImageView keyImage49;
    private ImageView keyImage50;
    private ImageView keyImage51;
    private ImageView keyImage52;
    private ImageView keyImage53;
    private ImageView keyImage54;
    private ImageView keyImage55;
    private ImageView keyImage56;
    private ImageView keyImage57;
    private ImageView keyImage58;
    private ImageView keyImage59;
    private ImageView keyImage60;
    private ImageView keyImage61;
    private ImageView keyImage62;
    private ImageView keyImage63;
    private ImageView keyImage64;
    private ImageView keyImage65;
    private ImageView keyImage66;
    private ImageView keyImage67;
    private ImageView keyImage68;
    private ImageView keyImage69;
    private ImageView keyImage70;
    private ImageView keyImage71;
    private ImageView keyImage72;
    private ImageView keyImage73;
    private ImageView keyImage74;
    private ImageView keyImage75;
    private ImageView keyImage76;
    private ImageView keyImage77;
    private ImageView keyImage78;
    private ImageView keyImage79;
    private ImageView keyImage80;
    private ImageView keyImage81;
    private ImageView keyImage82;
    private ImageView keyImage83;
    private ImageView keyImage84;
    private ImageView keyImage85;
    private ImageView keyImage86;
    private ImageView keyImage87;
    private ImageView keyImage88;
    private ImageView keyImage89;
    private ImageView keyImage90;
    private ImageView keyImage91;
    private ImageView keyImage92;
    private ImageView keyImage93;
    private ImageView keyImage94;
    private ImageView keyImage95;
    private ImageView keyImage96;
    private ImageView keyImage97;
    private ImageView keyImage98;
    private ImageView keyImage99;
    private ImageView keyImage100;
    private ImageView keyImage101;
    private ImageView keyImage102;
    private ImageView keyImage103;
    private ImageView keyImage104;
    private ImageView keyImage105;
    private ImageView keyImage106;
    private ImageView keyImage107;
    private ImageView keyImage108;
    private ImageView keyImage109;
    private ImageView keyImage110;
    MainActivity.LockableScrollView scrollView;
    SharedPreferences pianoPrefs;
    SeekBar progressSeekBar;
    SoundPool soundPool;


    /**
     * Records which action to resume after a permission request: 1 calls toggleRecording and 2
     * calls openRecordedFile. The initial 0 makes a successful grant do nothing.
     */
    int pendingPermissionAction = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = this;
        purchasePrefs = this.getSharedPreferences("MyPref",
                MODE_PRIVATE);
        // Purchase state must be loaded first, because onPurchaseUpdate tests hasRecordUnlock and
        // can be called once billing is running.
        hasRecordUnlock = purchasePrefs.getBoolean("record", false);
        myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        unlockLevel = myPrefs.getInt("key", 0);
        pendingFlag = purchasePrefs.getBoolean("deny", false);

        appName = getResources().getString(R.string.app_name);
        preferences = getPreferences(MODE_PRIVATE);
        progressDialog = new Dialog(context);
        // Set back to 1 here even though the field already starts at 1, so onCreate always begins
        // from the first key.
        currentKey = 1;
        inflateMainLayout();
        progressSeekBar = (SeekBar) findViewById(R.id.seek_bar);
        // Hardware volume keys adjust the music stream while this activity is in front, the same
        // stream the SoundPool plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        learnPianoButton = (ImageView) findViewById(R.id.learnpiano);
        // Allows up to 10 sounds to play at once on the music stream, which limits how many
        // overlapping notes can sound.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // dm.widthPixels / dm.xdpi divides an int by a float, so the width in inches keeps its
        // fraction. For example 1080 px at 420 dpi gives 2.571 in, and 1920 px at 420 dpi gives
        // 4.571 in.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        // Pythagoras on the two sides: with the numbers above, 6.612 + 20.898 = 27.51, and its
        // square root is a diagonal of about 5.245 inches.
        screenDiagonalInches = Math.sqrt(x + y);
        // The load-complete listener is set before SetupTask starts, so any sample loaded
        // afterwards reports to this activity.
        soundPool.setOnLoadCompleteListener(this);

        new SetupTask(context).execute();
        detectTabletSize();
        pianoPrefs = getSharedPreferences("piano", Context.MODE_PRIVATE);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        adsStopped = paymentPrefs.getBoolean("stop_add", true);
        stopAdsButton = findViewById(R.id.stopads);

        // The stop-ads button is hidden no matter what adsStopped holds.
        stopAdsButton.setVisibility(View.GONE);

        Log.d(TAG, "In on create");
        // If R.id.hsv2 is missing, findViewById returns null and the resulting
        // NullPointerException is caught and printed, so creation continues with a null
        // scrollView.
        try {
            scrollView = findViewById(R.id.hsv2);
            // Disables manual scrolling of the keyboard strip; its position is then driven from
            // code.
            scrollView.setScrollingEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        setScrollUnitFromWidth();
        Log.d(TAG, "Instance Created");
        try {
            // Range is 0 to 100 with the thumb at 56. The listener is attached after setProgress,
            // so this initial value does not fire onProgressChanged.
            progressSeekBar.setMax(100);
            progressSeekBar.setProgress(56);
            progressSeekBar.setOnSeekBarChangeListener(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // post() queues scrollToProgress on the view's message queue, so it runs after the
            // first layout pass, when the scroll view has its measured size; calling it directly
            // here would scroll a view that has no size yet.
            scrollView.post(
                    () -> scrollToProgress()
            );
        } catch (NullPointerException e) {
            e.printStackTrace();
            e.getMessage();
        }

        learnPianoButton.setOnClickListener(view -> onLearnPianoClick(view));

        new ProgressLoader().execute();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 (API R) the path sits under the shared public Music directory; older
            // versions use the root of external storage, and both append "/Piano".
            recordPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano";
        } else {
            recordPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 100 pairs read storage with the microphone, and 200 pairs write storage with the
        // microphone. Results come in the order the permissions were requested, so index 0 is
        // storage and index 1 is the microphone.
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0) {
                    boolean readAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean micAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    // Both permissions must be granted before the stored action resumes.
                    if (readAccepted && micAccepted) {
                        if (pendingPermissionAction == 1) toggleRecording();
                        else if (pendingPermissionAction == 2) openRecordedFile();
                    } else {
                        // The permission dialog is shown only when neither permission reports that
                        // a rationale should be shown. If either one does, the denial is left
                        // without further action.
                        if (!PermissionCompat.shouldShowRationale(this, "android.permission.READ_EXTERNAL_STORAGE") &&
                                !PermissionCompat.shouldShowRationale(this, "android.permission.RECORD_AUDIO")) {
                            showPermissionDialog();
                        }
                    }
                }
                break;
            case 200:
                // Mirrors request 100, with write-storage permission in place of read-storage
                // permission.
                if (grantResults.length > 0) {
                    boolean writeAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean micAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (writeAccepted && micAccepted) {
                        if (pendingPermissionAction == 1) toggleRecording();
                        else if (pendingPermissionAction == 2) openRecordedFile();
                    } else {
                        if (!PermissionCompat.shouldShowRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE") &&
                                !PermissionCompat.shouldShowRationale(this, "android.permission.RECORD_AUDIO")) {
                            showPermissionDialog();
                        }
                    }
                }
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is dismissed and dropped only if it is on screen; a dialog that was created
        // but never shown stays referenced.
        if ((progressDialog != null) && (progressDialog.isShowing())) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // keyImage1 stands in for all 110 key views: if it is null the method returns before
        // touching any of them.
        if (keyImage1 == null) return;
        // Setting each drawable to null makes the ImageView drop its reference to the key artwork,
        // so that memory can be reclaimed once the activity goes away.
        keyImage1.setImageDrawable(null);
        keyImage2.setImageDrawable(null);
        keyImage3.setImageDrawable(null);
        keyImage4.setImageDrawable(null);
        keyImage5.setImageDrawable(null);
        keyImage6.setImageDrawable(null);
        keyImage7.setImageDrawable(null);
        keyImage8.setImageDrawable(null);
        keyImage9.setImageDrawable(null);
        keyImage10.setImageDrawable(null);
        keyImage11.setImageDrawable(null);
        keyImage12.setImageDrawable(null);
        keyImage13.setImageDrawable(null);
        keyImage14.setImageDrawable(null);
        keyImage15.setImageDrawable(null);
        keyImage16.setImageDrawable(null);
        keyImage17.setImageDrawable(null);
        keyImage18.setImageDrawable(null);
        keyImage19.setImageDrawable(null);
        keyImage20.setImageDrawable(null);
        keyImage21.setImageDrawable(null);
        keyImage22.setImageDrawable(null);
        keyImage23.setImageDrawable(null);
        keyImage24.setImageDrawable(null);
        keyImage25.setImageDrawable(null);
        keyImage26.setImageDrawable(null);
        keyImage27.setImageDrawable(null);
        keyImage28.setImageDrawable(null);
        keyImage29.setImageDrawable(null);
        keyImage30.setImageDrawable(null);
        keyImage31.setImageDrawable(null);
        keyImage32.setImageDrawable(null);
        keyImage33.setImageDrawable(null);
        keyImage34.setImageDrawable(null);
        keyImage35.setImageDrawable(null);
        keyImage36.setImageDrawable(null);
        keyImage37.setImageDrawable(null);
        keyImage38.setImageDrawable(null);
        keyImage39.setImageDrawable(null);
        keyImage40.setImageDrawable(null);
        keyImage41.setImageDrawable(null);
        keyImage42.setImageDrawable(null);
        keyImage43.setImageDrawable(null);
        keyImage44.setImageDrawable(null);
        keyImage45.setImageDrawable(null);
        keyImage46.setImageDrawable(null);
        keyImage47.setImageDrawable(null);
        keyImage48.setImageDrawable(null);
        keyImage49.setImageDrawable(null);
        keyImage50.setImageDrawable(null);
        keyImage51.setImageDrawable(null);
        keyImage52.setImageDrawable(null);
        keyImage53.setImageDrawable(null);
        keyImage54.setImageDrawable(null);
        keyImage55.setImageDrawable(null);
        keyImage56.setImageDrawable(null);
        keyImage57.setImageDrawable(null);
        keyImage58.setImageDrawable(null);
        keyImage59.setImageDrawable(null);
        keyImage60.setImageDrawable(null);
        keyImage61.setImageDrawable(null);
        keyImage62.setImageDrawable(null);
        keyImage63.setImageDrawable(null);
        keyImage64.setImageDrawable(null);
        keyImage65.setImageDrawable(null);
        keyImage66.setImageDrawable(null);
        keyImage67.setImageDrawable(null);
        keyImage68.setImageDrawable(null);
        keyImage69.setImageDrawable(null);
        keyImage70.setImageDrawable(null);
        keyImage71.setImageDrawable(null);
        keyImage72.setImageDrawable(null);
        keyImage73.setImageDrawable(null);
        keyImage74.setImageDrawable(null);
        keyImage75.setImageDrawable(null);
        keyImage76.setImageDrawable(null);
        keyImage77.setImageDrawable(null);
        keyImage78.setImageDrawable(null);
        keyImage79.setImageDrawable(null);
        keyImage80.setImageDrawable(null);
        keyImage81.setImageDrawable(null);
        keyImage82.setImageDrawable(null);
        keyImage83.setImageDrawable(null);
        keyImage84.setImageDrawable(null);
        keyImage85.setImageDrawable(null);
        keyImage86.setImageDrawable(null);
        keyImage87.setImageDrawable(null);
        keyImage88.setImageDrawable(null);
        keyImage89.setImageDrawable(null);
        keyImage90.setImageDrawable(null);
        keyImage91.setImageDrawable(null);
        keyImage92.setImageDrawable(null);
        keyImage93.setImageDrawable(null);
        keyImage94.setImageDrawable(null);
        keyImage95.setImageDrawable(null);
        keyImage96.setImageDrawable(null);
        keyImage97.setImageDrawable(null);
        keyImage98.setImageDrawable(null);
        keyImage99.setImageDrawable(null);
        keyImage100.setImageDrawable(null);
        keyImage101.setImageDrawable(null);
        keyImage102.setImageDrawable(null);
        keyImage103.setImageDrawable(null);
        keyImage104.setImageDrawable(null);
        keyImage105.setImageDrawable(null);
        keyImage106.setImageDrawable(null);
        keyImage107.setImageDrawable(null);
        keyImage108.setImageDrawable(null);
        keyImage109.setImageDrawable(null);
        keyImage110.setImageDrawable(null);
    }

}
