package com.video.turismo.videoturismo.Activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.video.turismo.videoturismo.Clases.Utils;
import com.video.turismo.videoturismo.Pojos.Movie;
import com.video.turismo.videoturismo.R;

import cz.msebera.android.httpclient.Header;

/**
 * Plays the ad first and then the film, both streamed from urlServidor followed by the paths
 * stored in the Movie.
 */
public class Reproductor extends AppCompatActivity {

    private VideoView reproductor;
    private MediaController mediaController;
    View decoView;
    ImageView fs;
    String urlPelicula,urlPublicidad;
    Movie peliculaEnviada;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reproductor);
        // The launching intent must carry a Movie under "Pelicula"; without it, the next line
        // throws NullPointerException.
        peliculaEnviada=(Movie) getIntent().getSerializableExtra("Pelicula");
        /*Se construyen las rutas*/
        urlPelicula =getString(R.string.urlServidor)+peliculaEnviada.getRutaPelicula();
        urlPublicidad=getString(R.string.urlServidor)+peliculaEnviada.getRutaPublicidad();

        /*Se obtiene el video para ser reproducido*/
        reproductor=(VideoView)findViewById(R.id.reproductor);
        /*Primera reproducción es la publicidad*/
        Uri urlPublicidadTemp = Uri.parse(urlPublicidad);

        /*Se obtiene la vista de decoración de la ventana*/
        decoView = this.getWindow().getDecorView();
        /*se obtiene la fullscreenMode*/
        fullScreenReproductor();
        Utils.ocultarNav(decoView);

        /*Se reproduce la publicidad*/
        reproductor.setVideoURI(urlPublicidadTemp);
        // This controller is anchored but never attached, so the ad plays without playback
        // controls; controls appear only for the film.
        mediaController =new MediaController(this);
        mediaController.setAnchorView(reproductor);
        // VideoView holds the start until the URI is prepared, so calling it right after
        // setVideoURI works.
        reproductor.start();

        /*ya como s dijo, se busca reproducir despues de la publicidad el video*/
        reproductor.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // Fires once, at the end of the ad; the film's own end does not load it again.
            @Override
            public void onCompletion(MediaPlayer mp) {
                reproductor.setOnCompletionListener(null);
                /*Se obtienen las rutas del servidor*/
                Uri urlPeliculaTemp = Uri.parse(urlPelicula);
                reproductor.setVideoURI(urlPeliculaTemp);
                mediaController =new MediaController(Reproductor.this);
                impactoPelicula(Integer.toString(peliculaEnviada.getIdPelicula()));
                /*Se reproduce el video*/
                reproductor.setMediaController(mediaController);

                Utils.ocultarNav(decoView);

                reproductor.start();
                Utils.ocultarNav(decoView);
            }
        });
        Utils.ocultarNav(decoView);
    }

    /*añade el impasto de la película al servidor*/
    public void impactoPelicula(final String idPeli) {
        // Sends a PUT to mandarImpactoPelicula with idPeli appended directly; both handlers are
        // empty, so a failed request goes unnoticed.
        AsyncHttpClient client = new AsyncHttpClient();
        /*Se obtiene la url necesaria*/
        String urlImpactoP = getString(R.string.mandarImpactoPelicula)+idPeli;
        /*Se envia la suma al sevidor*/
        client.put(urlImpactoP,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    /*reproductor en pantalla completa*/
    public void fullScreenReproductor() {
        fs=(ImageView)findViewById(R.id.fullScreen);
        // Taps on the player run ocultarNav again. reproductor must already be assigned when this
        // is called.
        reproductor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.ocultarNav(decoView);
            }
        });
    }
}
