/*
 * Shows the gift layout and closes itself from its close button.
 */
package com.ralrenix;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

/**
 * Gift screen, opened by the gift button of the piano screens, AboutUs and Documentation. Its
 * close button (like back) returns to the screen that opened it.
 */
public class GiftActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift);
        Button closeButton = findViewById(R.id.gift_close_button);
        // finish removes only this screen, which leaves the activity that started it on top again.
        closeButton.setOnClickListener(v -> finish());
    }
}
