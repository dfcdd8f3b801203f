/*
 * Lists the files in a Piano folder on shared storage and gives each row buttons that play or stop
 * the file and delete it, plus a long-press context menu with Stop and Delete. Row clicks, long
 * presses, row buttons and menu items all record the file they act on in the static
 * selectedFilePath and selectedFileName. They also share one static MediaPlayer and the playing
 * flag. Each place that ends playback calls stop, then release, then sets the player to null, so
 * every later use checks it for null first. The context menu acts on the file recorded by the last
 * long press, so that press has to happen before a menu item is chosen.
 */
package com.ralrenix;

import android.app.ListActivity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Piano.Keyboard.Classic_Music.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the files saved under saveDirectory and plays them through one shared MediaPlayer. Row
 * positions index fileNameList.
 */
public class UserSaveListActivity extends ListActivity {

    ListView listView;

    String[] fileNames;
    public String selectedPath;
    /**
     * On Android 11 (API R) and above this is the public Music directory, and below that it is the
     * external storage root, with "/Piano" appended in both cases; every file path is built as
     * saveDirectory + "/" + name.
     */
    private String saveDirectory = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
            : Environment.getExternalStorageDirectory()).getAbsolutePath() + "/Piano";

    /**
     * Static and shared by the activity and its adapter; null whenever no player has been created
     * or the last one was released.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Written by the long-press listener and by the row buttons; the context menu's Delete item
     * reads both, and the playback toasts show selectedFileName.
     */
    public static String selectedFilePath, selectedFileName;
    private final String TAG = UserSaveListActivity.class.getSimpleName();
    File[] files;
    int selectedPosition;
    /**
     * The adapter receives this same list object, so removing a name here or inside the adapter
     * changes the rows once notifyDataSetChanged runs.
     */
    ArrayList<String> fileNameList = new ArrayList<String>();

    int[] pauseIcons = new int[]{android.R.drawable.ic_media_pause,
            android.R.drawable.ic_media_pause, android.R.drawable.ic_media_pause,
            android.R.drawable.ic_media_pause, android.R.drawable.ic_media_pause, android.R.drawable.ic_media_pause,
            android.R.drawable.ic_media_pause, android.R.drawable.ic_media_pause,
            android.R.drawable.ic_media_pause};
    int[] playIcons = new int[]{android.R.drawable.ic_media_play,
            android.R.drawable.ic_media_play, android.R.drawable.ic_media_play,
            android.R.drawable.ic_media_play,
            android.R.drawable.ic_media_play,
            android.R.drawable.ic_media_play};
    /**
     * Set to true only after startPlayback has started a player, and cleared wherever the player
     * is stopped or completes.
     */
    boolean playing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_save_list);

        listView = findViewById(android.R.id.list);
        // A long press fires the item long-click listener below and, because that listener returns
        // false, goes on to open the context menu registered next.
        listView.setLongClickable(true);

        registerForContextMenu(listView);

        try {
            File directory = new File(saveDirectory);
            // listFiles returns null when the folder is missing or cannot be read, and an empty
            // array when it has no entries; the two cases take different branches below.
            files = directory.listFiles(); //list of files to array
            if (files == null) {
                Toast.makeText(getApplicationContext(),
                        "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
            } else {
                fileNames = new String[files.length];
                // For an empty folder only a toast is shown and no adapter is set, so the list has
                // no rows.
                if (fileNames.length != 0) {

                    for (int i = 0; i < fileNames.length; i++) {
                        fileNames[i] = files[i].getName();
                        // Names keep the order listFiles returned, so a row's position is also its
                        // index in fileNameList.
                        fileNameList.add(fileNames[i]);  //adding file names to ArrayList
                    }
                    SavedFileAdapter adapter = new SavedFileAdapter(fileNameList, this);
                    listView.setAdapter(adapter);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try{
            // fileNames is still null only when the directory listing failed; an empty folder
            // still gets these listeners, even though no rows exist to fire them.
            if(fileNames != null){
                listView.setOnItemClickListener((adapterView, view, i, l) -> selectFile(adapterView, view, i, l));

                listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                                   int pos, long id) {
                        Log.d(TAG, "in onLongClick");
                        int itemPosition = pos;

                        String itemValue = listView.getItemAtPosition(itemPosition)
                                .toString();

                        // Records the pressed file before the context menu opens, because the menu
                        // items read these fields rather than the menu's own position info.
                        selectedFilePath = saveDirectory + "/" + fileNameList.get(pos);
                        selectedFileName = fileNameList.get(pos);

                        return false;
                    }
                });
            } else {
                Toast.makeText(getApplicationContext(),
                        "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }


    private void selectFile(AdapterView<?> adapterView, View view, int position, long id) {

        // Only records the full path, for example saveDirectory + "/a.mp3" for a row named a.mp3;
        // a plain row tap does not start playback.
        selectedPath = saveDirectory + "/" + fileNameList.get(position);
    }

    public void onBackPressed() {
        // Releases a player that is still playing so audio stops when the list closes; a player
        // that exists but is not playing is left untouched.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            playing = false;
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onBackPressed();
    }

    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {

        super.onCreateContextMenu(menu, v, menuInfo);
        // Only the list gets the menu from menu_list.
        if (v.getId() == android.R.id.list) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_list, menu);
        }
    }

    public boolean onContextItemSelected(MenuItem item) {

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo();

        // Both items act on selectedFilePath and selectedFileName from the last long press, not on
        // the position held in info.
        switch (item.getItemId()) {
            case R.id.stop:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    playing = false;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    Toast.makeText(getApplicationContext(),
                            "Audio Stop", Toast.LENGTH_LONG).show();

                }
                return true;

            case R.id.delete:   //delete file
                // Playback is stopped first whatever file is playing, so the player is not left
                // reading the file being deleted.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    playing = false;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                File file = new File(selectedFilePath);
                file.delete();

                // The name is removed only when the file is really gone; remove(Object) drops the
                // first entry equal to that name.
                if (file.exists() == false) {
                    Toast.makeText(getApplicationContext(),
                            "File Deleted", Toast.LENGTH_LONG).show();
                    fileNameList.remove(selectedFileName);
                    ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                }
                return true;

            default:
                return super.onContextItemSelected(item);
        }
    }

    /**
     * Binds each name in the list it is given to a row with a text label, a play/stop button and a
     * delete button; in this activity that list is fileNameList itself.
     */
    public class SavedFileAdapter extends BaseAdapter {

        private ArrayList<String> items;
        private Context context;
        /**
         * These hold the views of the row bound most recently, not of the row that is playing; the
         * completion callback in startPlayback resets stopButton's icon.
         */
        View currentView;
        Button deleteButton, stopButton;

        public SavedFileAdapter(ArrayList<String> items, Context context) {
            this.items = items;
            this.context = context;
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            // The id is the position itself, so it shifts when an earlier row is removed.
            return position;
        }

        /**
         * Starts the row's file when nothing is playing. If a player is running, it stops that
         * player and starts this row only when a different row was tapped. For example, with a.mp3
         * playing, tapping b.mp3 stops a and starts b, while tapping a.mp3 again only stops it.
         */
        private void togglePlayback(int position, View view){
            if(!playing){
                selectedFilePath = saveDirectory + "/" + items.get(position);
                selectedFileName = items.get(position);
                startPlayback();
            } else if(mediaPlayer != null && mediaPlayer.isPlaying()){
                playing = false;
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;

                // This compares references. selectedFileName is always taken from items, so
                // tapping the playing row matches and just stops.
                if(selectedFileName != items.get(position)){
                    selectedFilePath = saveDirectory + "/" + items.get(position);
                    selectedFileName = items.get(position);
                    startPlayback();
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Stops any running playback, deletes the row's file and drops the row. The row is removed
         * whether or not the delete worked; the "File Deleted" toast appears only if the file no
         * longer exists.
         */
        private void deleteFile(int position, View view){
            try {
                if(mediaPlayer != null && mediaPlayer.isPlaying()){
                    playing = false;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                selectedFilePath = saveDirectory + "/" + items.get(position);
                selectedFileName = items.get(position);
                File file = new File(selectedFilePath);
                file.delete();

                if (file.exists() == false) {
                    Toast.makeText(getApplicationContext(),
                            "File Deleted", Toast.LENGTH_LONG).show();
                }

                // Removing by index shifts every later position down by one; the
                // notifyDataSetChanged below rebinds the button listeners with the new positions.
                items.remove(position);

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            notifyDataSetChanged();
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            currentView = convertView;
            // Holds the position bound last, which follows scrolling and rebinding rather than the
            // user's choice.
            selectedPosition = position;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent because the layout is built here by hand and not
                // attached to the list.
                currentView = inflater.inflate(R.layout.my_custom_list_layout, null);
            }

            try {
                TextView tv = currentView.findViewById(R.id.list_item_string);
                tv.setText(items.get(position));
            }
            catch (NullPointerException e){
                e.printStackTrace();
            }

            deleteButton = currentView.findViewById(R.id.delete_btn);
            stopButton = currentView.findViewById(R.id.stop_btn);

            // The listeners are set again on every bind and capture this row's position, so a
            // recycled view acts on the row it now shows.
            stopButton.setOnClickListener( view -> {
                togglePlayback(position, view);
            });

            deleteButton.setOnClickListener(view -> {
                deleteFile(position, view);
            });

            return currentView;
        }

        /**
         * The caller must set selectedFilePath first. Any previous player is released, and a new
         * one is created and prepared synchronously. If setDataSource or prepare fails, the new
         * player is released, set to null and the method returns without setting playing, so the
         * next tap tries to start again.
         */
        public void startPlayback(){

            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();

            try {
                mediaPlayer.setDataSource(selectedFilePath);
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }

            try {
                // prepare blocks until the file is ready; catching Exception also covers
                // IllegalStateException as well as IOException.
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }

            mediaPlayer.start();
            playing = true;

            Toast.makeText(getApplicationContext(), (selectedFileName +
                    " Playing"), Toast.LENGTH_LONG).show();

            // Set after start. It releases the finished player and clears playing, so the next tap
            // on any row begins a fresh playback.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopButton.setBackgroundResource(android.R.drawable.ic_media_play);
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;

                    Toast.makeText(getApplicationContext(), selectedFileName +
                            " Complete", Toast.LENGTH_LONG).show();
                    playing = false;
                }
            });
        }
    }
}
