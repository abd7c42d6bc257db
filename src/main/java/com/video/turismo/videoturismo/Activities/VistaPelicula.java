/*
 * Shows one film received from the previous screen and hands it on to the player. onCreate reads
 * the Movie from the "Datos" extra, fills the title, synopsis and duration views, and loads the
 * cover with Picasso from urlServidor joined to the film's cover path. The play control then
 * starts Reproductor, passing the same Movie object under "Pelicula".
 */
package com.video.turismo.videoturismo.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.video.turismo.videoturismo.Pojos.Movie;
import com.video.turismo.videoturismo.R;

/**
 * Shows the film sent under "Datos" (cover, title, synopsis, duration); its play control opens
 * Reproductor with the film under "Pelicula".
 */
public class VistaPelicula extends AppCompatActivity {

    /**
     * Assigned in onCreate and read later by the play listener, so it is always set before any tap
     * can reach the listener.
     */
    Movie peliculaRecibida;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vista_pelicula);
        // If the extra is missing this is null, and the getTitulo call below throws.
        peliculaRecibida = (Movie) getIntent().getSerializableExtra("Datos");

        /*Se muestran los datos de la película*/
        ((TextView) findViewById(R.id.titulo)).setText(peliculaRecibida.getTitulo());
        ((TextView) findViewById(R.id.sinopsis)).setText(peliculaRecibida.getSinopsis());
        ((TextView) findViewById(R.id.duracion)).setText(getString(R.string.duracion, peliculaRecibida.getDuracion()));
        // No separator is added between urlServidor and rutaPortada. The image arrives
        // asynchronously, so the cover can appear after onCreate has returned.
        Picasso.with(this)
                .load(getString(R.string.urlServidor) + peliculaRecibida.getRutaPortada())
                .into((ImageView) findViewById(R.id.portada));

        /*Se envía la película al reproductor*/
        findViewById(R.id.reproducir).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentReproductor = new Intent(VistaPelicula.this, Reproductor.class);
                // The whole Serializable Movie goes along, so Reproductor gets every path,
                // including the ad path, and not just an id.
                intentReproductor.putExtra("Pelicula", peliculaRecibida);
                startActivity(intentReproductor);
            }
        });
    }
}
