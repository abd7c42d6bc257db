/*
 * Fetches a movie list from the URL passed in the launching intent, parses the JSON array into
 * Movie objects and shows them in a three-column grid. The request is asynchronous. On success the
 * body is parsed and appended to the shared peliculas list, then the RecyclerView is built. On
 * failure ConexionFallida is started. Tapping a grid item copies that Movie and sends it to
 * VistaPelicula. Drawer handlers relaunch this screen with other genre URLs, and the floating
 * button expands into a toolbar whose two entries open other screens.
 */
package com.video.turismo.videoturismo.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.github.fafaldo.fabtoolbar.widget.FABToolbarLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.video.turismo.videoturismo.Clases.MoviesAdapter;
import com.video.turismo.videoturismo.Pojos.Movie;
import com.video.turismo.videoturismo.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ListaPeliculaActivity extends AppCompatActivity implements View.OnClickListener{

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Holds the most recent Movie built by obtTodo, just before it is sent to VistaPelicula.
     */
    public Movie envio;

    private FABToolbarLayout morph;
    private DrawerLayout drawerLayout;

    /**
     * Shared by the parser, the adapter and obtTodo. Grid positions index straight into it.
     * Entries are only appended, never cleared, in this instance.
     */
    public ArrayList<Movie>peliculas=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_pelicula);

        // The launcher must supply a "url" string extra. getExtras returns null when the intent
        // carries no extras, and the call chain fails here.
        String link=this.getIntent().getExtras().getString("url");
        // Response callbacks arrive only after onCreate returns, so the views looked up below
        // exist before llenarLista runs.
        ObjDatos(link);

        setToolBar();

        drawerLayout=(DrawerLayout)findViewById(R.id.drawer_layoutLista);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        morph= (FABToolbarLayout) findViewById(R.id.fabtoolbarListaPelicula);
        View Pelicula= findViewById(R.id.peliculas);
        View Documental=findViewById(R.id.documentales);

        fab.setOnClickListener(this);
        Pelicula.setOnClickListener(this);
        Documental.setOnClickListener(this);

        // This second setOnClickListener replaces the one set just above. These two views are
        // therefore handled by cambio, and the activity's own onClick only receives taps on the
        // fab.
        Pelicula.setOnClickListener(cambiarLayout);
        Documental.setOnClickListener(cambiarLayout);

    }

    /**
     * Sends an HTTP PUT to the given URL with a single form parameter. The parsed response fills
     * the grid; any error opens the failure screen.
     */
    public void ObjDatos(String php)
    {
        AsyncHttpClient client =new AsyncHttpClient();
        RequestParams parametros=new RequestParams();
        parametros.put("NoSirveEsto",18);
        client.put(php, parametros, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decodes the body with the platform default charset.
                String response=new String(responseBody);
                obtDatosJsonPelicula(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Any non-success status or network error ends up here. This activity stays on the
                // back stack underneath.
                startActivity(new Intent(ListaPeliculaActivity.this, ConexionFallida.class));
            }
        });
    }

    /**
     * Expects a JSON array of objects carrying the nine keys below, passed to the Movie
     * constructor in that order. A missing key or wrong type throws JSONException. Movies already
     * added stay in the list, but llenarLista is skipped, so no grid appears. The return value is
     * ignored by onSuccess.
     */
    public ArrayList<Movie>obtDatosJsonPelicula(String response)
    {
        try {
            JSONArray jsonArray=new JSONArray(response);
            // Example: a two-element array grows peliculas by two, then llenarLista runs once
            // after the loop.
            for(int i=0; i<jsonArray.length(); i++)
            {
                peliculas.add(new Movie(jsonArray.getJSONObject(i).getInt("id_pelicula"),
                        jsonArray.getJSONObject(i).getString("titulo_pelicula"),
                        jsonArray.getJSONObject(i).getInt("duracion_pelicula"),
                        jsonArray.getJSONObject(i).getString("locacion_archivo_pelicula"),
                        jsonArray.getJSONObject(i).getString("locacion_portada_pelicula"),
                        jsonArray.getJSONObject(i).getInt("id_genero_pelicula"),
                        jsonArray.getJSONObject(i).getString("sinopsis_pelicula"),
                        jsonArray.getJSONObject(i).getString("locacion_archivo_publicidad"),
                        jsonArray.getJSONObject(i).getInt("id_publicidad")));
            }
            llenarLista();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return peliculas;
    }

    public void llenarLista(){
        // A new adapter and layout manager are created on every call and replace any previous ones
        // on the view.
        mRecyclerView =(RecyclerView)findViewById(R.id.recyclerViewPeliculas);
        // Three columns per row, so seven movies lay out as rows of 3, 3 and 1.
        mLayoutManager=new GridLayoutManager(this,3);
        // The adapter gets the same list reference as peliculas. The click callback's position is
        // what obtTodo uses as an index.
        mAdapter=new MoviesAdapter(peliculas, R.layout.recycler_view_item_pelicula, new MoviesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item, int position) {
            obtTodo(position);
            }
        });

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void obtTodo(int position)
    {
        // Builds a separate Movie by copying each field of the one at position. The position must
        // be within the list size.
        envio=new Movie(peliculas.get(position).getIdPelicula(),
                peliculas.get(position).getTitulo(),
                peliculas.get(position).getDuracion(),
                peliculas.get(position).getRutaPelicula(),
                peliculas.get(position).getRutaPortada(),
                peliculas.get(position).getIdGenero(),
                peliculas.get(position).getSinopsis(),
                peliculas.get(position).getRutaPublicidad(),
                peliculas.get(position).getIdPublicidad());
        verPelicula(envio);
    }
    public void verPelicula(Movie enviar)
    {
        Intent miIntent=new Intent(this,VistaPelicula.class);
        // The receiving screen must read the same "Datos" key. putExtra accepts the Movie only
        // because its type is Serializable or Parcelable.
        miIntent.putExtra("Datos",enviar);
        startActivity(miIntent);
    }

    private void setToolBar(){
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Swaps the up arrow for a menu icon. Taps on it arrive as android.R.id.home below.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_burguer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        switch (id){
            case android.R.id.home:
                // drawerLayout is assigned in onCreate after setToolBar, but menu taps can only
                // happen once onCreate has finished.
                drawerLayout.openDrawer(Gravity.START);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    public void onClicInicioL(View v)
    {
        // Starts MainActivity on top of this screen without finishing it.
        Intent intentInicio=new Intent(this,MainActivity.class);
        startActivity(intentInicio);
    }
    /**
     * Each genre handler from here down starts a new instance of this activity. Only the string
     * resource passed as "url" differs, and the current instance stays on the back stack.
     */
    public void onClickEstrenosL(View v)
    {
        Intent intentEstrenos=new Intent(this,ListaPeliculaActivity.class);
        Bundle bundleEstrenos=new Bundle();
        bundleEstrenos.putString("url",getString(R.string.urlObtPeliculasGeneroEstrenos));
        intentEstrenos.putExtras(bundleEstrenos);
        startActivity(intentEstrenos);
    }
    public void onClickAccionL(View v)
    {
        Intent intentAccion=new Intent(this,ListaPeliculaActivity.class);
        Bundle bundleAccion=new Bundle();
        bundleAccion.putString("url",getString(R.string.urlObtPeliculasGeneroAccion));
        intentAccion.putExtras(bundleAccion);
        startActivity(intentAccion);
    }
    public void onClickComediaL(View v)
    {
        Intent intentComedia=new Intent(this,ListaPeliculaActivity.class);
        Bundle bundleComedia=new Bundle();
        bundleComedia.putString("url",getString(R.string.urlObtPeliculasGeneroComedia));
        intentComedia.putExtras(bundleComedia);
        startActivity(intentComedia);
    }
    public void onClickFamiliarL(View v)
    {
        Intent intentFamiliar=new Intent(this,ListaPeliculaActivity.class);
        Bundle bundleFamiliar=new Bundle();
        bundleFamiliar.putString("url",getString(R.string.urlObtPeliculasGeneroFamiliar));
        intentFamiliar.putExtras(bundleFamiliar);
        startActivity(intentFamiliar);
    }
    public void onClickRomanticaL(View v)
    {
        Intent intentRomantica=new Intent(this,ListaPeliculaActivity.class);
        Bundle bundleRomantica=new Bundle();
        bundleRomantica.putString("url",getString(R.string.urlObtPeliculasGeneroRomantica));
        intentRomantica.putExtras(bundleRomantica);
        startActivity(intentRomantica);
    }
    public void onClickInfantilL(View v)
    {
        Intent intentInfantil=new Intent(this,ListaPeliculaActivity.class);
        Bundle bundleInfantil=new Bundle();
        bundleInfantil.putString("url",getString(R.string.urlObtPeliculasGeneroInfantil));
        intentInfantil.putExtras(bundleInfantil);
        startActivity(intentInfantil);
    }
    public void onClickDramaL(View v)
    {
        Intent intentDrama=new Intent(this,ListaPeliculaActivity.class);
        Bundle bundleDrama=new Bundle();
        bundleDrama.putString("url",getString(R.string.urlObtPeliculasGeneroDrama));
        intentDrama.putExtras(bundleDrama);
        startActivity(intentDrama);
    }
    /**
     * The fab expands the morphing toolbar. Any other view that reaches this listener collapses
     * it.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.fab) {
            morph.show();
        } else {
            morph.hide();
        }
    }
    /**
     * Delegates to cambio so the two toolbar entries share one switch on view id.
     */
    View.OnClickListener cambiarLayout=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cambio(v);
        }
    };

    public void cambio(View v){
        switch (v.getId()){
            case R.id.peliculas:
                // Collapses the toolbar before navigating, so it is closed when the user returns
                // to this screen.
                morph.hide();
                Intent miIntent=new Intent(this,MainActivity.class);
                startActivity(miIntent);
                break;
            case R.id.documentales:
                morph.hide();
                Intent miIntentD=new Intent(this,ListaDocumentalesActivity.class);
                startActivity(miIntentD);
                break;
            default:
                // Reached only if some view other than the two registered ones uses this listener.
                Toast.makeText(this,"Algo salio mal",Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
