package com.video.turismo.videoturismo.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.fafaldo.fabtoolbar.widget.FABToolbarLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.video.turismo.videoturismo.Clases.Utils;
import com.video.turismo.videoturismo.Pojos.Movie;
import com.video.turismo.videoturismo.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Compared with the exact text of Locale.getDefault().toString(), so only the pt_BR locale
     * matches; plain "pt", or a locale whose text carries a script or extension part, does not.
     */
    private static final String idiomaBrasil = "pt_BR";
    /**
     * Tags passed to ObjDatos and matched in its callback's switch, so that a response goes to the
     * recommended (1), most viewed (2) or random (3) row.
     */
    private static final int categoria1=1;
    private static final int categoria2=2;
    private static final int categoria3=3;

    /**
     * Holds the last Movie copy sent by any of the three obtTodo methods; each tap on a loaded
     * slot overwrites it.
     */
    public Movie envio;
    private DrawerLayout drawerLayout;
    private View contentMain;
    private FABToolbarLayout morph;
    /**
     * An instance field that starts as true for every new MainActivity, so the guard in onCreate
     * shows the toast once per instance, including an instance started by onClicInicio or one
     * recreated after a configuration change.
     */
    boolean isFirstTime = true;
    TextView textViewInicio;
    /**
     * Filled by the JSON handlers and only ever appended to; index i in each list pairs with slot
     * i of the matching IMGS array, and the obtTodo methods read the lists by that index.
     */
    public ArrayList<Movie> recomendadas = new ArrayList<>();
    public ArrayList<Movie> masVistos = new ArrayList<>();
    public ArrayList<Movie> aleatorio = new ArrayList<>();
    ImageView inicio;
    private ImageView
            c1_1, c1_2, c1_3, c1_4, c1_5, c1_6,
            c2_1, c2_2, c2_3, c2_4, c2_5, c2_6,
            c3_1, c3_2, c3_3, c3_4, c3_5, c3_6;

    /**
     * When these initializers run, the c fields are still null, so each array starts as six nulls;
     * the encontrarImages methods store the real views, and they must run before any response is
     * parsed, or cargarImagen would get a null target.
     */
    private ImageView[] IMGS1={
            c1_1,c1_2,c1_3,c1_4,c1_5,c1_6
    };
    private ImageView[] IMGS2={
            c2_1,c2_2,c2_3,c2_4,c2_5,c2_6
    };
    private ImageView[] IMGS3={
            c3_1,c3_2,c3_3,c3_4,c3_5,c3_6
    };
    //Bandera
    ImageView logoParaBrasil;


    /**
     * Shared by all eighteen cover slots; presionado maps the tapped view's id to a row and a
     * position.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presionado(v);
        }
    };
    View.OnClickListener cambiarLayout = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cambio(v);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be in place before super.onCreate and setContentView inflate the
        // layout, so it is set first.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (isFirstTime) {
            isFirstTime = false;
            Utils.superToast(this,
                    getString(R.string.superToastMensajeBoton),
                    getString(R.string.superToastMensaje)).show();
        }
        todo();
    }

    public void todo() {
        // Slot lookups come before the requests so that the IMGS arrays already hold views when
        // any response is drawn into them.
        encontrarImagesC1();
        encontrarImagesC2();
        encontrarImagesC3();
        // The three requests run at the same time and can complete in any order; each carries its
        // own category tag, so its response lands in the right list and row whatever the order.
        ObjDatos(getString(R.string.urlObtPeliculasRecomendado),categoria1);
        ObjDatos(getString(R.string.urlObtPeliculasMasVistas),categoria2);
        ObjDatos(getString(R.string.urlObtPeliculasAleatorio),categoria3);

        logoParaBrasil=(ImageView)findViewById(R.id.miImagen);
        // A high z value draws the flag above sibling views with a lower z.
        logoParaBrasil.setZ(1000);
        // Swaps the image only for the pt_BR locale; in every other case the image set by the
        // layout stays.
        cambiarImagen(logoParaBrasil);

        setToolBar();
        // onOptionsItemSelected needs this reference to open the drawer when the home button is
        // tapped.
        drawerLayout=(DrawerLayout)findViewById(R.id.drawer_layoutMain);
        textViewInicio=(TextView)findViewById(R.id.textViewInicio);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        morph = (FABToolbarLayout) findViewById(R.id.fabtoolbar);
        View peliculas = findViewById(R.id.peliculas);
        View documentales = findViewById(R.id.documentales);
        // A view keeps one click listener, so the cambiarLayout calls below replace this one on
        // peliculas and documentales.
        fab.setOnClickListener(this);
        peliculas.setOnClickListener(this);
        documentales.setOnClickListener(this);
        peliculas.setOnClickListener(cambiarLayout);
        documentales.setOnClickListener(cambiarLayout);

    }

    //////Obtiene los datos de las imágenes de Recomendadas
    public void encontrarImagesC1() {
        // Each of these ids must exist in activity_main; if one did not, findViewById would return
        // null and the setOnClickListener call below would throw.
        c1_1 = (ImageView) findViewById(R.id.c1_1);
        c1_2 = (ImageView) findViewById(R.id.c1_2);
        c1_3 = (ImageView) findViewById(R.id.c1_3);
        c1_4 = (ImageView) findViewById(R.id.c1_4);
        c1_5 = (ImageView) findViewById(R.id.c1_5);
        c1_6 = (ImageView) findViewById(R.id.c1_6);
        c1_1.setOnClickListener(onClickListener);
        c1_2.setOnClickListener(onClickListener);
        c1_3.setOnClickListener(onClickListener);
        c1_4.setOnClickListener(onClickListener);
        c1_5.setOnClickListener(onClickListener);
        c1_6.setOnClickListener(onClickListener);
        // Array index k holds the view for position k+1, the same zero-based index presionado
        // passes on: c1_1 is 0 and c1_6 is 5.
        IMGS1[0] = c1_1;
        IMGS1[1] = c1_2;
        IMGS1[2] = c1_3;
        IMGS1[3] = c1_4;
        IMGS1[4] = c1_5;
        IMGS1[5] = c1_6;
    }

    //////Obtiene los datos de las imágenes de Más Vistos
    public void encontrarImagesC2() {
        c2_1 = (ImageView) findViewById(R.id.c2_1);
        c2_2 = (ImageView) findViewById(R.id.c2_2);
        c2_3 = (ImageView) findViewById(R.id.c2_3);
        c2_4 = (ImageView) findViewById(R.id.c2_4);
        c2_5 = (ImageView) findViewById(R.id.c2_5);
        c2_6 = (ImageView) findViewById(R.id.c2_6);
        c2_1.setOnClickListener(onClickListener);
        c2_2.setOnClickListener(onClickListener);
        c2_3.setOnClickListener(onClickListener);
        c2_4.setOnClickListener(onClickListener);
        c2_5.setOnClickListener(onClickListener);
        c2_6.setOnClickListener(onClickListener);
        // Same order as IMGS1: c2_1 is index 0 and c2_6 is index 5.
        IMGS2[0] = c2_1;
        IMGS2[1] = c2_2;
        IMGS2[2] = c2_3;
        IMGS2[3] = c2_4;
        IMGS2[4] = c2_5;
        IMGS2[5] = c2_6;
    }

    //////Obtiene los datos de las imágenes de Aleatorias
    public void encontrarImagesC3() {
        c3_1 = (ImageView) findViewById(R.id.c3_1);
        c3_2 = (ImageView) findViewById(R.id.c3_2);
        c3_3 = (ImageView) findViewById(R.id.c3_3);
        c3_4 = (ImageView) findViewById(R.id.c3_4);
        c3_5 = (ImageView) findViewById(R.id.c3_5);
        c3_6 = (ImageView) findViewById(R.id.c3_6);
        c3_1.setOnClickListener(onClickListener);
        c3_2.setOnClickListener(onClickListener);
        c3_3.setOnClickListener(onClickListener);
        c3_4.setOnClickListener(onClickListener);
        c3_5.setOnClickListener(onClickListener);
        c3_6.setOnClickListener(onClickListener);
        IMGS3[0] = c3_1;
        IMGS3[1] = c3_2;
        IMGS3[2] = c3_3;
        IMGS3[3] = c3_4;
        IMGS3[4] = c3_5;
        IMGS3[5] = c3_6;
    }

    //////Realiza la conexión para obtener las películas del servidor
    public void ObjDatos(String php,final int catego) {
        // Looked up again on every call; all three callbacks use whatever view the field holds
        // when they run.
        contentMain= findViewById(R.id.content_main);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams parametros=new RequestParams();
        // RequestParams on a PUT are sent form-encoded in the request body, not in the query
        // string.
        parametros.put("NoSirveEsto",18);
        // loopj calls onSuccess or onFailure back on the thread that made the request, here the
        // main thread, so the handlers can update views directly.
        client.put(php,parametros, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                /*Una vez abiertas y procesadas las conexiones, se obtienen los datos de las imágenes y se settea*/
                switch (catego){
                    case categoria1:{
                        // The content area is shown as soon as any one of the three responses
                        // succeeds; if all of them fail, its visibility stays as the layout set
                        // it.
                        contentMain.setVisibility(View.VISIBLE);
                        // new String(byte[]) decodes with the platform default charset, UTF-8 on
                        // Android, so titles and paths must arrive in that encoding.
                        obtDatosJsonRecomendada(new String(responseBody));
                        break;
                    }
                    case categoria2:{
                        contentMain.setVisibility(View.VISIBLE);
                        obtDatosJsonMasVistos(new String(responseBody));
                        break;
                    }
                    case categoria3:{
                        contentMain.setVisibility(View.VISIBLE);
                        obtDatosJsonAleatorios(new String(responseBody));
                        break;
                    }
                    // ObjDatos is only called here with tags 1 to 3, so this toast appears only if
                    // a caller passes some other value.
                    default:
                        Toast.makeText(MainActivity.this, "aqui no prro", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
            /*Si falla la conexión, se abre la pantalla de conexión fallida*/
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                System.out.println("-------------------------------- ESTO QUIERE DECIR QUE FALLO CONEXION---------------------------------------- ");
                // Any failure, whether a network error or a non-success status, opens the failure
                // screen, and each failing request starts its own copy of it.
                Intent intentConexionFallida = new Intent(MainActivity.this, ConexionFallida.class);
                startActivity(intentConexionFallida);
            }
        });
    }

    //////Obtecion de datos de la url de Recomendadas
    public ArrayList<Movie> obtDatosJsonRecomendada(String response) {
        /*Este método nos permite obtener datos de Json para las imágenes de Recomendadas*/
        try {
            // The body must be a top-level JSON array; otherwise this constructor throws
            // JSONException, the catch logs it and the row stays empty.
            JSONArray jsonArray = new JSONArray(response);
            // get(i) reads the entry just added because the list starts empty and this runs once
            // per activity; the row has six slots, so the response is expected to hold at most six
            // entries.
            for (int i = 0; i < jsonArray.length(); i++) {
                /*Se obtienen todos los datos desde el servidor*/
                recomendadas.add(
                        new Movie(
                                jsonArray.getJSONObject(i).getInt("id_pelicula"),
                                jsonArray.getJSONObject(i).getString("titulo_pelicula"),
                                jsonArray.getJSONObject(i).getInt("duracion_pelicula"),
                                jsonArray.getJSONObject(i).getString("locacion_archivo_pelicula"),
                                jsonArray.getJSONObject(i).getString("locacion_portada_pelicula"),
                                jsonArray.getJSONObject(i).getInt("id_genero_pelicula"),
                                jsonArray.getJSONObject(i).getString("sinopsis_pelicula"),
                                jsonArray.getJSONObject(i).getString("locacion_archivo_publicidad"),
                                jsonArray.getJSONObject(i).getInt("id_publicidad")
                        )
                );
                /*Construimos la url de las imágenes*/
                String urlc = getString(R.string.urlServidor)
                        + recomendadas.get(i).getRutaPortada();
                // Example: a urlServidor S and a cover path p give the URL S directly followed by
                // p, so one of the two must supply the separating slash.
                System.out.println(urlc);
                /*settemaos las imágenes para su visualización*/
                cargarImagen(urlc, IMGS1[i]);
            }


        } catch (JSONException e) {
            // A missing key or a wrong type in any entry also lands here and ends the loop;
            // entries parsed before it stay in the list and keep their covers.
            e.printStackTrace();
        }
        // Returns the field itself, not a copy.
        return recomendadas;
    }

    //////Obtecion de datos de la url de Mas Vistos
    public ArrayList<Movie> obtDatosJsonMasVistos(String response) {
        /*Este método nos permite obtener datos de Json para las imágenes de Más Vistos*/
        try {
            // Same parsing and URL building as obtDatosJsonRecomendada, writing to masVistos and
            // IMGS2.
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                /*Se obtienen todos los datos desde el servidor*/
                masVistos.add(new Movie(
                        jsonArray.getJSONObject(i).getInt("id_pelicula"),
                        jsonArray.getJSONObject(i).getString("titulo_pelicula"),
                        jsonArray.getJSONObject(i).getInt("duracion_pelicula"),
                        jsonArray.getJSONObject(i).getString("locacion_archivo_pelicula"),
                        jsonArray.getJSONObject(i).getString("locacion_portada_pelicula"),
                        jsonArray.getJSONObject(i).getInt("id_genero_pelicula"),
                        jsonArray.getJSONObject(i).getString("sinopsis_pelicula"),
                        jsonArray.getJSONObject(i).getString("locacion_archivo_publicidad"),
                        jsonArray.getJSONObject(i).getInt("id_publicidad")
                ));
                /*Construimos la url de las imágenes*/
                String urlc = getString(R.string.urlServidor)
                        + masVistos.get(i).getRutaPortada();
                /*settemaos las imágenes para su visualización*/
                cargarImagen(urlc, IMGS2[i]);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return masVistos;
    }

    //////Obtecion de datos de la url de Aleatorios
    public ArrayList<Movie> obtDatosJsonAleatorios(String response) {
        /*Este método nos permite obtener datos de Json para las imágenes de Aleatorias*/
        try {
            // Same parsing and URL building as obtDatosJsonRecomendada, writing to aleatorio and
            // IMGS3.
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                /*Se obtienen todos los datos desde el servidor*/
                aleatorio.add(
                        new Movie(
                                jsonArray.getJSONObject(i).getInt("id_pelicula"),
                                jsonArray.getJSONObject(i).getString("titulo_pelicula"),
                                jsonArray.getJSONObject(i).getInt("duracion_pelicula"),
                                jsonArray.getJSONObject(i).getString("locacion_archivo_pelicula"),
                                jsonArray.getJSONObject(i).getString("locacion_portada_pelicula"),
                                jsonArray.getJSONObject(i).getInt("id_genero_pelicula"),
                                jsonArray.getJSONObject(i).getString("sinopsis_pelicula"),
                                jsonArray.getJSONObject(i).getString("locacion_archivo_publicidad"),
                                jsonArray.getJSONObject(i).getInt("id_publicidad")
                        ));
                /*Construimos la url de las imágenes*/
                String urlc = getString(R.string.urlServidor)
                        + aleatorio.get(i).getRutaPortada();
                /*settemaos las imágenes para su visualización*/
                cargarImagen(urlc, IMGS3[i]);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return aleatorio;
    }

    //////Se cargan las imágenes
    public void cargarImagen(String url, ImageView imagenEnviada) {
        // Picasso fetches and caches the image off the main thread and sets it on the view once it
        // is ready; a later load into the same view cancels the earlier one.
        Picasso.with(this)
                .load(url)
                .into(imagenEnviada);

    }

    //////Se envía el objeto que será reproducido
    public void verPelicula(Movie enviar) {
            Intent miIntent = new Intent(this, VistaPelicula.class);
            // VistaPelicula has to read the extra under the key "Datos"; putExtra accepts a Movie
            // only because Movie is Serializable or Parcelable.
            miIntent.putExtra("Datos", enviar);
            startActivity(miIntent);

    }

    //////Obtecion de datos de la película y su publicidad
    public void obtTodo(final int indicador) {
        // indicador is the slot index, 0..5. A tap before the response arrives, or on a slot past
        // the returned count, opens nothing. A copy is sent, not the list element.
        if (indicador >= recomendadas.size()) {
            return;
        }
        // Example: a tap on c1_3 gives indicador 2; with three entries loaded, the size 3 is
        // greater than 2, so entry 2 is copied through its nine getters and sent.
        envio = new Movie(
                recomendadas.get(indicador).getIdPelicula(),
                recomendadas.get(indicador).getTitulo(),
                recomendadas.get(indicador).getDuracion(),
                recomendadas.get(indicador).getRutaPelicula(),
                recomendadas.get(indicador).getRutaPortada(),
                recomendadas.get(indicador).getIdGenero(),
                recomendadas.get(indicador).getSinopsis(),
                recomendadas.get(indicador).getRutaPublicidad(),
                recomendadas.get(indicador).getIdPublicidad()
        );
        verPelicula(envio);
    }
    //Este método nos permite obtener datos para las imágenes de Más Vistos
    public void obtTodMasVistos(final int indicador) {
        // Same index rule as obtTodo, applied to masVistos.
        if (indicador >= masVistos.size()) {
            return;
        }
        envio = new Movie(
                masVistos.get(indicador).getIdPelicula(),
                masVistos.get(indicador).getTitulo(),
                masVistos.get(indicador).getDuracion(),
                masVistos.get(indicador).getRutaPelicula(),
                masVistos.get(indicador).getRutaPortada(),
                masVistos.get(indicador).getIdGenero(),
                masVistos.get(indicador).getSinopsis(),
                masVistos.get(indicador).getRutaPublicidad(),
                masVistos.get(indicador).getIdPublicidad()
        );
        verPelicula(envio);
    }

    //////Obtecion de datos de la película aleatoria
    public void obtTodoAleatorio(final int indicador) {
        // Same index rule as obtTodo, applied to aleatorio.
        if (indicador >= aleatorio.size()) {
            return;
        }
        envio = new Movie(
                aleatorio.get(indicador).getIdPelicula(),
                aleatorio.get(indicador).getTitulo(),
                aleatorio.get(indicador).getDuracion(),
                aleatorio.get(indicador).getRutaPelicula(),
                aleatorio.get(indicador).getRutaPortada(),
                aleatorio.get(indicador).getIdGenero(),
                aleatorio.get(indicador).getSinopsis(),
                aleatorio.get(indicador).getRutaPublicidad(),
                aleatorio.get(indicador).getIdPublicidad()
        );
        verPelicula(envio);
    }

    //////Metodo que permite obtener la información del View presionado
    public void presionado(View v) {
        // Each slot id maps to its row's method and to its zero-based position in that row, in the
        // same order that the encontrarImages methods fill the arrays.
        switch (v.getId()) {
            //Recomendadas
            case R.id.c1_1: {            //0
                obtTodo(0);
                break;
            }
            case R.id.c1_2: {            //1
                obtTodo(1);
                break;
            }
            case R.id.c1_3: {            //2
                obtTodo(2);

                break;
            }
            case R.id.c1_4: {            //3
                obtTodo(3);
                break;
            }
            case R.id.c1_5: {            //4
                obtTodo(4);
                break;
            }
            case R.id.c1_6: {            //5
                obtTodo(5);
                break;
            }
            //Más Vistos
            case R.id.c2_1: {            //0
                obtTodMasVistos(0);
                break;

            }
            case R.id.c2_2: {            //1
                obtTodMasVistos(1);

                break;
            }
            case R.id.c2_3: {            //2
                obtTodMasVistos(2);
                break;

            }
            case R.id.c2_4: {            //3
                obtTodMasVistos(3);
                break;

            }
            case R.id.c2_5: {            //4
                obtTodMasVistos(4);
                break;
            }
            case R.id.c2_6: {            //5
                obtTodMasVistos(5);
                break;

            }
            //Aleatorias
            case R.id.c3_1: {            //0
                obtTodoAleatorio(0);
                break;

            }
            case R.id.c3_2: {            //1
                obtTodoAleatorio(1);
                break;

            }
            case R.id.c3_3: {            //2
                obtTodoAleatorio(2);
                break;

            }
            case R.id.c3_4: {            //3
                obtTodoAleatorio(3);

                break;
            }
            case R.id.c3_5: {            //4
                obtTodoAleatorio(4);
                break;

            }
            case R.id.c3_6: {            //5
                obtTodoAleatorio(5);
                break;

            }
            // Only the eighteen slot views carry the listener that calls this method, so any other
            // id shows a toast.
            default:
                Toast.makeText(this, "gg", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View v) {
        // The FAB opens the toolbar; any other view that routes here closes it.
        if (v.getId() == R.id.fab) {
            morph.show();
        } else {
            morph.hide();
        }
    }

    //////Permite cambiar de los contenidos de Películas a Documentales y viceversa
    public void cambio(View v) {
        switch (v.getId()) {
            case R.id.peliculas: {
                // Películas is the content this screen already shows, so the toolbar just closes.
                morph.hide();
                break;
            }
            case R.id.documentales: {
                morph.hide();
                // Documentaries open on top of this activity, which stays on the back stack.
                Intent intentDocumentales = new Intent(this, ListaDocumentalesActivity.class);
                startActivity(intentDocumentales);
                break;
            }
            default:
                Toast.makeText(this, "Algo salio mal", Toast.LENGTH_SHORT).show();
        }
    }

    //Menú Lateral
    private void setToolBar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Replaces the up arrow with a menu icon; the tap on that home item is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_burguer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The drawer must be laid out at the start edge for this call; returning true
                // marks the item as handled.
                drawerLayout.openDrawer(GravityCompat.START);
                return true;
        }
        // Other menu items go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    //////OnAction al ser presionado Topbar
    public void onClicInicio(View v){
        // Starts a new MainActivity on top of this one, which runs onCreate again, so the toast,
        // the three requests and the cover loads all repeat.
        Intent intentInicio = new Intent(this,MainActivity.class);
        startActivity(intentInicio);
    }

    /**
     * The View parameter gives these handlers the signature a layout's android:onClick needs;
     * nothing in this class registers them. Each one passes only a server URL, under the key
     * "url", to ListaPeliculaActivity.
     */
    public void onClickEstrenos(View v){
        Intent intentEstrenos = new Intent(this, ListaPeliculaActivity.class);
        Bundle bundleEstrenos=new Bundle();
        bundleEstrenos.putString("url",getString(R.string.urlObtPeliculasGeneroEstrenos));
        intentEstrenos.putExtras(bundleEstrenos);
        startActivity(intentEstrenos);

    }

    /**
     * Differs from onClickEstrenos only in the string resource it sends.
     */
    public void onClickAccion(View v){
        Intent intentAccion = new Intent(this, ListaPeliculaActivity.class);
        Bundle bundleAccion=new Bundle();
        bundleAccion.putString("url",getString(R.string.urlObtPeliculasGeneroAccion));
        intentAccion.putExtras(bundleAccion);
        startActivity(intentAccion);

    }

    public void onClickComedia(View v){
        Intent intentComedia = new Intent(this, ListaPeliculaActivity.class);
        Bundle bundleComedia=new Bundle();
        bundleComedia.putString("url",getString(R.string.urlObtPeliculasGeneroComedia));
        intentComedia.putExtras(bundleComedia);
        startActivity(intentComedia);

    }

    public void onClickFamiliar(View v){
        Intent intentFamiliar = new Intent(this, ListaPeliculaActivity.class);
        Bundle bundleFamiliar=new Bundle();
        bundleFamiliar.putString("url",getString(R.string.urlObtPeliculasGeneroFamiliar));
        intentFamiliar.putExtras(bundleFamiliar);
        startActivity(intentFamiliar);

    }

    public void onClickRomantica(View v){

        Intent intentRomantica = new Intent(this, ListaPeliculaActivity.class);
        Bundle bundleRomantica=new Bundle();
        bundleRomantica.putString("url",getString(R.string.urlObtPeliculasGeneroRomantica));
        intentRomantica.putExtras(bundleRomantica);
        startActivity(intentRomantica);

    }

    public void onClickInfantil(View v){

        Intent intentInfantil = new Intent(this, ListaPeliculaActivity.class);
        Bundle bundleInfantil=new Bundle();
        bundleInfantil.putString("url",getString(R.string.urlObtPeliculasGeneroInfantil));
        intentInfantil.putExtras(bundleInfantil);
        startActivity(intentInfantil);

    }

    public void onClickDrama(View v){
        Intent intentDrama  = new Intent(this, ListaPeliculaActivity.class);
        Bundle bundleDrama =new Bundle();
        bundleDrama.putString("url",getString(R.string.urlObtPeliculasGeneroDrama));
        intentDrama.putExtras(bundleDrama);
        startActivity(intentDrama);

    }

    //Cambio imagen de Bandera de acuerdo al país
    public void cambiarImagen(ImageView logo){
        // Example: a device set to Portuguese (Brazil) gives "pt_BR" and gets the logobras
        // drawable; "pt_PT" or "es_ES" leaves the flag as the layout set it.
        if(Locale.getDefault().toString().equals(idiomaBrasil)){
            Picasso.with(this)
                    .load(R.drawable.logobras)
                    .into(logo);
        }

    }


}
