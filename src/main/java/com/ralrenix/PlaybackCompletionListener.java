/*
 * Abstract MediaPlayer.OnCompletionListener with no members, so any subclass must supply
 * onCompletion itself.
 */
package com.ralrenix;

import android.media.MediaPlayer;

abstract class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

}
