/*
 * Shows the documentary category screen by inflating its layout in onCreate; it wires no listeners
 * and keeps no state.
 */
package com.video.turismo.videoturismo.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.video.turismo.videoturismo.R;

public class CategoriaDocumentales extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categoria_documentales);
    }
}
