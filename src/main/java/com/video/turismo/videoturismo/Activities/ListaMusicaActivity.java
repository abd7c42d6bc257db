/*
 * Lists the songs of one music genre and plays the tapped song inside this screen. onCreate reads
 * two extras, url and imagen; it fetches the song list from url through ObjDatos and loads imagen
 * into the header with Picasso. The asynchronous response goes to obtDatosJsonMusica, which
 * appends one Musica per JSON element to canciones and then builds a vertical list once through
 * llenarLista. A tap passes the song's rutaCancion to reproducirMusica, which rewrites it against
 * the server URL and streams it in a VideoView. cambio switches to the movies, genre selection or
 * documentaries screens.
 */
package com.video.turismo.videoturismo.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.github.fafaldo.fabtoolbar.widget.FABToolbarLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.video.turismo.videoturismo.Clases.MyAdapter;
import com.video.turismo.videoturismo.Pojos.Musica;
import com.video.turismo.videoturismo.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ListaMusicaActivity extends AppCompatActivity implements View.OnClickListener {
    private FABToolbarLayout morph;
    private DrawerLayout drawerLayout;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * obtDatosJsonMusica appends to this list and never clears it, so a repeat response adds
     * duplicates. The adapter and reproducirMusica index into it.
     */
    public ArrayList<Musica> canciones= new ArrayList<Musica>();

    private ImageView imagenCategoria;
    private List<String> names;
    VideoView reproductor;
    /**
     * Both hold the values computed by the last reproducirMusica call.
     */
    String recortar;
    String url;

    View.OnClickListener cambiarLayout = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cambio(v);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_musica);
        // The starting Intent must carry extras with url and imagen, as CategoriaMusica.cambiar
        // puts them. Without extras, getExtras() returns null and this line throws
        // NullPointerException.
        String link = getIntent().getExtras().getString("url");
        ObjDatos(link);
        imagenCategoria = (ImageView) findViewById(R.id.imagenCategoria);
        Picasso.with(this).load(getIntent().getExtras().getString("imagen")).into(imagenCategoria);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        morph = (FABToolbarLayout) findViewById(R.id.fabtoolbarCategoria);
        View peliculas = findViewById(R.id.peliculas);
        View musica = findViewById(R.id.musica);
        View documentales = findViewById(R.id.documentales);
        fab.setOnClickListener(this);
        peliculas.setOnClickListener(this);
        musica.setOnClickListener(this);
        documentales.setOnClickListener(this);
        // These replace the listener set with this above, so taps on the three entries run cambio
        // and not onClick.
        peliculas.setOnClickListener(cambiarLayout);
        musica.setOnClickListener(cambiarLayout);
        documentales.setOnClickListener(cambiarLayout);
    }

    public void llenarLista(){

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(this);

        mAdapter = new MyAdapter(canciones, R.layout.recycler_view_item, new MyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String nombre, String nombreArtista, String nombreAlbum, int i) {
                // Uses only the index; the name, artist and album the adapter passes are ignored.
                reproducirMusica(canciones.get(i).getRutaCancion());
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }
    /**
     * Reuses the same VideoView, and each call replaces the URI and restarts playback. rutaCancion
     * must be at least 17 characters long, or substring throws StringIndexOutOfBoundsException.
     * Those first 17 characters are replaced by urlServidor.
     */
    public void reproducirMusica(String urlc){
        reproductor=(VideoView)findViewById(R.id.reproductorMusica);
        // For a 25-character rutaCancion, substring(17) keeps its last 8 characters, which are
        // then appended to urlServidor.
        recortar=urlc.substring(17);
        url=getString(R.string.urlServidor)+recortar;
        Uri uri = Uri.parse(url);
        // A new MediaController is attached on every call, replacing the previous one.
        reproductor.setMediaController(new MediaController(this));
        reproductor.setVideoURI(uri);
        reproductor.requestFocus();
        reproductor.start();
    }

    public void ObjDatos(String php) {
        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams parametros = new RequestParams();
        parametros.put("NoSirveEsto", 18);
        // Sent as a PUT with one form field. On failure the ConexionFallida screen opens.
        client.put(php, parametros, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // Decoded with the platform default charset.
                String response = new String(responseBody);

                obtDatosJsonMusica(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                startActivity(new Intent(ListaMusicaActivity.this, ConexionFallida.class));
            }
        });
    }

    /**
     * Each element needs idCancion and idGeneroMusical as ints plus four string keys. A missing
     * key or wrong type throws JSONException, which is printed and ends the loop, keeping the
     * earlier songs.
     */
    public ArrayList<Musica> obtDatosJsonMusica(String response) {

        try {
            //Extrameos el Json a su istancia enviada ala activity desde otra clase
            JSONArray jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {

                canciones.add(new Musica(
                        jsonArray.getJSONObject(i).getInt("idCancion"),
                        jsonArray.getJSONObject(i).getString("titulo"),
                        jsonArray.getJSONObject(i).getString("artista"),
                        jsonArray.getJSONObject(i).getString("rutaCancion"),
                        jsonArray.getJSONObject(i).getString("album"),
                        jsonArray.getJSONObject(i).getInt("idGeneroMusical")));
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }
        // Sits after the try block, so the list is built once even when parsing fails part way or
        // the array is empty, showing whatever canciones holds.
        llenarLista();

        return canciones;
    }



    /**
     * Shows the toolbar for the floating button and hides it for any other view routed here.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.fab) {
            morph.show();
        } else {
            morph.hide();
        }
    }


    /**
     * Each case hides the toolbar. Music returns to CategoriaMusica to choose another genre,
     * movies opens MainActivity and documentaries opens ListaDocumentalesActivity.
     */
    public void cambio(View v){
        switch (v.getId()){
            case R.id.peliculas:
                morph.hide();
                Intent miIntent=new Intent(ListaMusicaActivity.this, MainActivity.class);
                startActivity(miIntent);
                break;
            case R.id.musica:
                morph.hide();
                Intent miIntentM=new Intent(ListaMusicaActivity.this, CategoriaMusica.class);
                startActivity(miIntentM);
                break;
            case R.id.documentales:
                morph.hide();
                Intent miIntentD=new Intent(ListaMusicaActivity.this, ListaDocumentalesActivity.class);
                startActivity(miIntentD);

                break;
        }
    }
}
