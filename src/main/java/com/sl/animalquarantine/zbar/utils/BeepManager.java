/*
 * Plays a 150 ms beep on the music stream at the generator's full volume. One ToneGenerator is
 * made per instance and reused for every startRing call.
 */
package com.sl.animalquarantine.zbar.utils;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The beep of a successful scan (the activity is the screen that scans).
 */
public class BeepManager {
    private final ToneGenerator tone;

    public BeepManager(Activity activity) {
        tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
    }

    public void startRing() {
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
    }
}
