package com.piasmedia.soundboard;

import android.app.Activity;

/**
 * Stand-in for the soundboard, an outside program loaded by name; not rebuilt here.
 */
public class PMSoundBoardActivity extends Activity {
}
