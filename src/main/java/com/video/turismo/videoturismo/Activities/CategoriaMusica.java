/*
 * Lets the user pick a music genre and move between the app's top-level sections. onCreate
 * inflates the layout and wires three groups of views. The floating button opens the
 * FABToolbarLayout through onClick. The section entries go to cambio, and the four genre images go
 * to cambiar. cambiar starts ListaMusicaActivity with a genre's cover image and list URL as
 * extras. cambio hides the toolbar and, except for the music entry, starts another section's
 * activity.
 */
package com.video.turismo.videoturismo.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.github.fafaldo.fabtoolbar.widget.FABToolbarLayout;
import com.video.turismo.videoturismo.R;

public class CategoriaMusica extends AppCompatActivity implements View.OnClickListener{

    /**
     * Toolbar that the floating button expands; onClick shows it for the button, and cambio hides
     * it before any section switch.
     */
    private FABToolbarLayout morph;
    private DrawerLayout drawerLayout;
    ImageView pop, regional, clasica, rock;

    /**
     * Shared by the four genre images; cambiar tells them apart by view id.
     */
    View.OnClickListener elegirCategoria = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cambiar(v);
        }
    };

    /**
     * Shared by the three section entries; cambio tells them apart by view id.
     */
    View.OnClickListener cambiarLayout = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cambio(v);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categoria_musica);
        todo();
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        morph = (FABToolbarLayout) findViewById(R.id.fabtoolbarCategoria);
        View peliculas = findViewById(R.id.peliculas);
        View musica = findViewById(R.id.musica);
        View documentales = findViewById(R.id.documentales);
        pop = (ImageView) findViewById(R.id.pop);
        regional = (ImageView) findViewById(R.id.regional);
        clasica = (ImageView) findViewById(R.id.clasicas);
        rock = (ImageView) findViewById(R.id.rock);

        // Only the floating button keeps this activity as its listener, because the block below
        // overrides the next three calls.
        fab.setOnClickListener(this);
        peliculas.setOnClickListener(this);
        musica.setOnClickListener(this);
        documentales.setOnClickListener(this);

        // A view holds a single OnClickListener, so these calls replace the ones just set with
        // this, and a tap on a section entry runs cambio rather than onClick.
        peliculas.setOnClickListener(cambiarLayout);
        musica.setOnClickListener(cambiarLayout);
        documentales.setOnClickListener(cambiarLayout);

        pop.setOnClickListener(elegirCategoria);
        regional.setOnClickListener(elegirCategoria);
        clasica.setOnClickListener(elegirCategoria);
        rock.setOnClickListener(elegirCategoria);
    }

    private void todo() {
    }

    /**
     * Each genre case builds a fresh Intent and Bundle with two keys: imagen for the cover shown
     * at the top of the list, and url for the request ListaMusicaActivity sends. Both values come
     * from string resources. An id outside the four genre cases starts nothing.
     */
    public void cambiar(View v){
        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.pop:
                intent = new Intent(CategoriaMusica.this, ListaMusicaActivity.class);
                bundle = new Bundle();
                bundle.putString("imagen", getString(R.string.obtImagenPortadaMusicaPop));
                bundle.putString("url", getString(R.string.urlObtMusicaPorGeneroPop));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.regional:
                intent = new Intent(CategoriaMusica.this, ListaMusicaActivity.class);
                bundle = new Bundle();
                bundle.putString("imagen", getString(R.string.obtImagenPortadaMusicaRegional));
                bundle.putString("url", getString(R.string.urlObtMusicaPorGeneroRegional));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.clasicas:
                intent = new Intent(CategoriaMusica.this, ListaMusicaActivity.class);
                bundle = new Bundle();
                bundle.putString("imagen", getString(R.string.obtImagenPortadaMusicaClasica));
                bundle.putString("url", getString(R.string.urlObtMusicaPorGeneroClasica));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rock:
                intent = new Intent(CategoriaMusica.this, ListaMusicaActivity.class);
                bundle = new Bundle();
                bundle.putString("imagen", getString(R.string.obtImagenPortadaMusicaRock));
                bundle.putString("url", getString(R.string.urlObtMusicaPorGeneroRock));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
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
     * Every case hides the toolbar first. The music case only hides it, since this screen is
     * already the music section. The movies case opens MainActivity and the documentaries case
     * opens ListaDocumentalesActivity. Unmatched ids do nothing.
     */
    public void cambio(View v){
        switch (v.getId()){
            case R.id.peliculas:
                morph.hide();
                Intent miIntent=new Intent(CategoriaMusica.this, MainActivity.class);
                startActivity(miIntent);
                break;
            case R.id.musica:
                morph.hide();
                break;
            case R.id.documentales:
                morph.hide();
                Intent miIntentD=new Intent(CategoriaMusica.this, ListaDocumentalesActivity.class);
                startActivity(miIntentD);
                break;
        }
    }
}
