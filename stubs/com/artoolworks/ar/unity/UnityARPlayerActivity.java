package com.artoolworks.ar.unity;

import android.app.Activity;

/**
 * Stand-in for the AR player, an outside program loaded by name; not rebuilt here.
 */
public class UnityARPlayerActivity extends Activity {
}
