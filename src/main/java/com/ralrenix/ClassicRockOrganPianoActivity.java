package com.ralrenix;

/** The classic rock organ of the piano category list: plays through the soul organ screen. */
public class ClassicRockOrganPianoActivity extends SoulOrganPianoActivity {
}
