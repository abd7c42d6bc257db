package com.video.turismo.videoturismo.Activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.squareup.picasso.Picasso;
import com.video.turismo.videoturismo.Pojos.Documentales;
import com.video.turismo.videoturismo.R;

/**
 * Shows the chapter sent under "Datos" (cover, title, synopsis, duration) and plays in its VideoView
 * the ad and then the chapter, both from urlServidor followed by their paths.
 */
public class VistaDocumentales extends AppCompatActivity {

    private VideoView reproductor;
    Documentales documentalRecibido;
    String urlDocumental, urlPublicidad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vista_documentales);
        documentalRecibido = (Documentales) getIntent().getSerializableExtra("Datos");

        /*Se muestran los datos del capítulo*/
        ((TextView) findViewById(R.id.titulo)).setText(documentalRecibido.getTitulo());
        ((TextView) findViewById(R.id.sinopsis)).setText(documentalRecibido.getSinopsis());
        ((TextView) findViewById(R.id.duracion)).setText(getString(R.string.duracion, documentalRecibido.getDuracion()));
        Picasso.with(this)
                .load(getString(R.string.urlServidor) + documentalRecibido.getRutaPortada())
                .into((ImageView) findViewById(R.id.portada));

        /*Se construyen las rutas*/
        urlDocumental = getString(R.string.urlServidor) + documentalRecibido.getRutaDocumental();
        urlPublicidad = getString(R.string.urlServidor) + documentalRecibido.getRutaPublicidad();

        /*Primero la publicidad, al terminar el capítulo con sus controles*/
        reproductor = (VideoView) findViewById(R.id.reproductorDocumental);
        reproductor.setVideoURI(Uri.parse(urlPublicidad));
        reproductor.start();
        reproductor.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                reproductor.setOnCompletionListener(null);
                reproductor.setVideoURI(Uri.parse(urlDocumental));
                reproductor.setMediaController(new MediaController(VistaDocumentales.this));
                reproductor.start();
            }
        });
    }
}
