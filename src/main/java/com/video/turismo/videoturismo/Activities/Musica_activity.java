/*
 * Shows the activity_musica_activity layout and nothing more; the screen holds no state and
 * handles no events.
 */
package com.video.turismo.videoturismo.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.video.turismo.videoturismo.R;

public class Musica_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_musica_activity);
    }
}
