/*
 * Lists the recordings in a "Piano" folder on external storage, plays them one at a time through a
 * single MediaPlayer, and lets the user step through, seek and share them. Almost all state is
 * static: the player, currentTrack, the parallel lists fileNames and filePaths, and the views.
 * This is what lets the static playCurrentTrack and scheduleProgressUpdate be called from any
 * listener. Because onCreate appends to the static lists, they must be cleared when leaving, which
 * both onDestroy and clearAndFinish do. Otherwise the next visit would list every file twice.
 * playCurrentTrack always releases any existing player and builds a new one for
 * filePaths[currentTrack]. Its completion listener then advances currentTrack and calls it again,
 * and a one-second loop posted on the seek bar copies the playback position into the bar.
 */
package com.ralrenix;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.Piano.Keyboard.Classic_Music.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ralrenix.equalize.EqualizerView;

import java.io.File;
import java.util.ArrayList;

public class RecordedFile extends AppCompatActivity {
    public static ListView songList;
    public static MediaPlayer player;
    public static SeekBar progressBar;
    public static ImageView playButton, prevButton, nextButton;
    public static EqualizerView equalizerView;
    LinearLayout messageLayout;
    RelativeLayout goLayout;
    File shareFile;
    /**
     * fileNames and filePaths are parallel: index i in each refers to the same file, and both are
     * filled in the same loop. The adapter displays fileNames, while playback reads filePaths.
     */
    static ArrayList<String> fileNames = new ArrayList<>();
    public static RecordingListAdapter fileAdapter;
    String folderPath, shareFolderPath;
    static TextView songNameText;
    public static ArrayList<String> filePaths = new ArrayList<>();
    AdView adView;
    /**
     * Index into both lists. It is reset to 0 whenever the player is torn down.
     */
    public static int currentTrack = 0;
    ImageView goPianoButton, learnButton, shareAppButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorded_file);

        songList = findViewById(R.id.list);
        goPianoButton = findViewById(R.id.gopiano);
        learnButton = findViewById(R.id.learn_piano);
        shareAppButton = findViewById(R.id.share_app);
        playButton = findViewById(R.id.play);
        prevButton = findViewById(R.id.prev);
        nextButton = findViewById(R.id.next);
        progressBar = findViewById(R.id.seek_bar);
        progressBar.setEnabled(false);
        messageLayout = findViewById(R.id.message);
        songNameText = findViewById(R.id.songname);
        equalizerView = findViewById(R.id.equalizer);
        equalizerView.setBarCount(82);
        equalizerView.setBarWidth(16);
        equalizerView.setAnimationDuration(20000);
        equalizerView.setVisibility(View.VISIBLE);
        goLayout = findViewById(R.id.go);

        goLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (MainActivity.showAds) {
            adView = findViewById(R.id.adView);
            adView.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner stays hidden until an ad has been loaded
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }

        goPianoButton.setOnClickListener(this::onGoPianoClicked);
        learnButton.setOnClickListener(this::onLearnClicked);
        shareAppButton.setOnClickListener(this::onShareAppClicked);

        // On Android 11 (API 30) and later the folder lives in the public Music directory, and on
        // older versions it sits at the root of external storage. The share handler in the adapter
        // rebuilds the path with the same rule, so the two must stay in step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano";
        } else {
            folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";
        }
        Log.d("Files", "Path: " + folderPath);
        File f = new File(folderPath);
        // listFiles returns null when the folder is missing or unreadable. In that case
        // file.length throws below, and the catch shows the "no recording" toast.
        File file[] = f.listFiles();
        try {
            Log.d("Files", "Size: " + file.length);
            // Walks from the last entry down to the first, so the list shows the listFiles order
            // reversed. For example, [a, b, c] becomes fileNames [c, b, a].
            for (int i = file.length - 1; i > -1; i--) {
                Log.d("alexmorgan", "FileName:" + file[i].getPath());
                fileNames.add(file[i].getName());
                filePaths.add(file[i].getPath());
            }
        } catch (Exception e) {
            Toast.makeText(this, "Your device does not have any recording.", Toast.LENGTH_SHORT).show();
        }
        // The adapter wraps the same static fileNames list, so playCurrentTrack only needs
        // notifyDataSetChanged to redraw the highlight.
        fileAdapter = new RecordingListAdapter(this, R.layout.customrecord, fileNames);

        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_expandable_list_item_1, fileNames);
        songList.setAdapter(fileAdapter);
        // With no files there is nothing to step through, so the transport buttons are disabled
        // and the empty-folder message is shown.
        if (fileNames.size() == 0) {
            playButton.setEnabled(false);
            prevButton.setEnabled(false);
            nextButton.setEnabled(false);
            messageLayout.setVisibility(View.VISIBLE);
        }

        // Starts the first listed recording as soon as the screen opens. With an empty list, the
        // lookup inside playCurrentTrack throws and its own catch handles it.
        try {
            playCurrentTrack();
        } catch (Exception e) {

        }

        // Tapping a row makes it the current track. playCurrentTrack then replaces the player and
        // refreshes the row highlight.
        songList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {

                currentTrack = index;
                playCurrentTrack();
            }
        });

        // Three states: no player yet means create one and play, playing means pause, and paused
        // means resume the same player without reloading the file.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    playButton.setImageResource(R.drawable.pause_a);
                    playCurrentTrack();
                    equalizerView.animateBars();
                    progressBar.setMax(player.getDuration());
                } else if (player.isPlaying()) {
                    player.pause();
                    equalizerView.stopBars();
                    playButton.setImageResource(R.drawable.play_a);
                } else {
                    player.start();
                    equalizerView.animateBars();
                    playButton.setImageResource(R.drawable.pause_a);
                }
            }
        });
        // Next stops at the last index and does not wrap. Wrapping happens only through the
        // completion path in playCurrentTrack.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTrack < fileNames.size() - 1) {
                    currentTrack = currentTrack + 1;
                    playCurrentTrack();
                    progressBar.setMax(player.getDuration());
                }
            }
        });
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTrack > 0) {
                    currentTrack = currentTrack - 1;
                    playCurrentTrack();
                    progressBar.setMax(player.getDuration());
                }
            }
        });

        // The seek is applied only when the drag ends. The update loop's own setProgress calls
        // therefore never move the player.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                player.seekTo(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
        // Starts the position loop. It keeps reposting only while the player answers
        // getCurrentPosition.
        scheduleProgressUpdate();
    }

    private void onGoPianoClicked(View view) {
        clearAndFinish();
    }

    /**
     * finish() only schedules the teardown, so starting Documentation afterwards still works. The
     * player is released before the new screen appears.
     */
    private void onLearnClicked(View view) {
        clearAndFinish();
        Intent dIntent = new Intent(this, Documentation.class);
        startActivity(dIntent);
    }

    /**
     * Sends a plain-text invitation through a chooser. If no app can handle it, the
     * ActivityNotFoundException is caught and shown as a toast.
     */
    private void onShareAppClicked(View view) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        email.putExtra(Intent.EXTRA_TEXT, "Hey ! I have Downloaded best " + getResources().getString(R.string.app_name) + ".Download this cool app FREE from Google Play Store:\nhttps://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music");
        try{
            startActivity(Intent.createChooser(email, "Send mail..."));
        }catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ignores convertView and inflates a new row on every call. The row whose position equals
     * currentTrack gets the pressed colour.
     */
    private class RecordingListAdapter extends ArrayAdapter<String> {
        public RecordingListAdapter(RecordedFile recordedFile, int customrecord, ArrayList<String> list) {
            super(recordedFile, customrecord, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                convertView = getLayoutInflater().inflate(R.layout.customrecord, null);
                TextView t = convertView.findViewById(R.id.tv);
                LinearLayout ll = convertView.findViewById(R.id.linearlayout);
                ImageView share = convertView.findViewById(R.id.share);

                t.setText("" + fileNames.get(position) + "");
                ll.setBackgroundColor(position == currentTrack ? getResources().getColor(R.color.pressed_color) : getResources().getColor(R.color.default_color));
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                            shareFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano";
                        else
                            shareFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Piano";
                        // The file is located by its display name inside the rebuilt folder path,
                        // which relies on the names in fileNames matching the files on disk.
                        shareFile = new File(shareFolderPath, fileNames.get(position));
                        // The authority must match a FileProvider declared under the package name
                        // plus ".provider". If it does not match, or the folder is not covered by
                        // that provider's paths, getUriForFile throws IllegalArgumentException.
                        Uri uri = FileProvider.getUriForFile(RecordedFile.this, getApplicationContext().getPackageName() + ".provider", shareFile);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        // The MIME type is always "audio/mp3", whatever the file's extension.
                        intent.setType("audio/mp3");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(intent, "Share Audio File"));
                    }
                });
            } catch (Exception e) {
            }
            return convertView;
        }
    }

    /**
     * Every branch ends with a fresh MediaPlayer that is prepared synchronously on the calling
     * thread. The branches differ only in teardown: a playing player is paused and stopped first.
     * An index past the end wraps to 0. For example, with 3 files, track 2 finishes, the
     * completion listener sets currentTrack to 3, 2 < 3 holds, and playback restarts at 0, so the
     * list loops.
     */
    public static void playCurrentTrack() {
        try {
            progressBar.setEnabled(true);
            if (player == null) {
                player = new MediaPlayer();
                player.setDataSource(filePaths.get(currentTrack));
                player.prepare();
                player.start();
                progressBar.setMax(player.getDuration());
            } else if (player.isPlaying()) {
                player.pause();
                player.stop();
                player.reset();
                player.release();
                player = new MediaPlayer();
                player.setDataSource(filePaths.get(currentTrack));
                player.prepare();
                player.start();
                progressBar.setMax(player.getDuration());
            } else if (fileNames.size() - 1 < currentTrack) {
                // Past the last recording: wrap around to the first one
                currentTrack = 0;
                player.reset();
                player.release();
                player = new MediaPlayer();
                player.setDataSource(filePaths.get(currentTrack));
                player.prepare();
                player.start();
                progressBar.setMax(player.getDuration());
            } else {
                player.reset();
                player.release();
                player = new MediaPlayer();
                player.setDataSource(filePaths.get(currentTrack));
                player.prepare();
                player.start();
                progressBar.setMax(player.getDuration());
            }
            // These refreshes run after any branch succeeds: the row highlight, the title, the
            // bars, the position loop and the play icon.
            fileAdapter.notifyDataSetChanged();
            songNameText.setText("" + fileNames.get(currentTrack) + "");
            equalizerView.animateBars();
            scheduleProgressUpdate();
            playButton.setImageResource(R.drawable.pause_a);
            // Set on each new player, because the listener of a released player never fires again.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playButton.setImageResource(R.drawable.play_a);
                    currentTrack++;
                    playCurrentTrack();
                    progressBar.setMax(player.getDuration());
                }
            });
        } catch (Exception e) {
            equalizerView.stopBars();
        }
    }

    // Moves the seek bar to the current position and repeats every second
    public static void scheduleProgressUpdate() {
        // If the player is null or released, getCurrentPosition throws before the repost. That
        // ends the loop until playCurrentTrack starts it again.
        try {
            progressBar.setProgress(player.getCurrentPosition());
            progressBar.postDelayed(progressUpdater, 1000);
        } catch (Exception e) {
        }
    }

    /**
     * A single static instance, so each repost queues the same object, which simply calls back
     * into scheduleProgressUpdate.
     */
    public static Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            scheduleProgressUpdate();
        }
    };

    /**
     * Releases the player and empties the static lists, so the next instance starts from an empty
     * list at track 0 instead of appending to stale entries.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                player.stop();
            }
            player.reset();
            player.release();
        }
        player = null;
        currentTrack = 0;
        fileNames.clear();
        filePaths.clear();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Only pauses the audio. The play icon and bars stay as they were, and nothing resumes
     * playback on return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null)
            player.pause();
    }

    /**
     * The same teardown as onDestroy, done before finishing. When onDestroy runs later, it finds
     * player null and lists already empty, so it repeats nothing.
     */
    public void clearAndFinish() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                player.stop();
            }
            player.reset();
            player.release();
        }
        player = null;
        currentTrack = 0;
        fileNames.clear();
        filePaths.clear();
        try {
            this.finish();
        } catch (Exception e) {
            finish();
        }
    }
}
