/*
 * Shows the privacy policy layout and ends itself from its close button.
 */
package com.ralrenix;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

/**
 * Privacy policy screen, opened by MainActivity when the user leaves the piano. Its close button
 * (like back) ends it.
 */
public class PrivacyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        Button closeButton = findViewById(R.id.privacy_close_button);
        // Closing only finishes this activity, so whatever lies below it in the task comes back to
        // the front.
        closeButton.setOnClickListener(v -> finish());
    }
}
