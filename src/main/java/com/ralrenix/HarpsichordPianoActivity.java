package com.ralrenix;

/** The harpsichord of the piano category list: plays through the harpsichord string screen. */
public class HarpsichordPianoActivity extends HarpsichordStringPianoActivity {
}
