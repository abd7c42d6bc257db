/*
 * Fetches the documentary list from a server URL held in a string resource, shows it as a
 * three-column grid and opens VistaDocumentales for the tapped entry. onCreate calls ObjDatos,
 * whose asynchronous response reaches obtDatosJsonDocumentos. That method appends one Documentales
 * per JSON element to the shared documentales list and rebuilds the grid through llenarLista. Item
 * taps reach obtTodo with the list index, which copies that entry and hands it to verPelicula. The
 * floating toolbar and cambio switch to the movies section.
 */
package com.video.turismo.videoturismo.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.fafaldo.fabtoolbar.widget.FABToolbarLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.video.turismo.videoturismo.Clases.DocAdapter;
import com.video.turismo.videoturismo.Pojos.Documentales;
import com.video.turismo.videoturismo.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ListaDocumentalesActivity extends AppCompatActivity implements View.OnClickListener {
    private FABToolbarLayout morph;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Filled only by obtDatosJsonDocumentos and read by the adapter and obtTodo. Entries are
     * appended and never cleared, so a second successful response adds its entries after the
     * first.
     */
    public ArrayList<Documentales> documentales= new ArrayList<Documentales>();

    /**
     * Holds the copy of the last tapped entry, which verPelicula sends on.
     */
    public Documentales envio;
    
    View.OnClickListener cambiarLayout = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cambio(v);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_documentales);

        // Called before the views are looked up; the response arrives asynchronously, so the grid
        // is built later.
        ObjDatos(getString(R.string.obtDocumentales));
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        morph = (FABToolbarLayout) findViewById(R.id.fabtoolbar_toolbarDocumentales);
        View peliculas = findViewById(R.id.peliculas);
        // This local View named documentales hides the list field of the same name for the rest of
        // onCreate.
        View documentales = findViewById(R.id.documentales);
        fab.setOnClickListener(this);
        peliculas.setOnClickListener(this);
        documentales.setOnClickListener(this);
        // These replace the listener set with this just above, so taps on the two entries run
        // cambio instead of onClick.
        peliculas.setOnClickListener(cambiarLayout);
        documentales.setOnClickListener(cambiarLayout);

    }
    public void ObjDatos(String php) {
        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams parametros = new RequestParams();
        parametros.put("NoSirve", 18);

        // Sent as a PUT with one form field. On failure the ConexionFallida screen opens.
        client.put(php, parametros, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // Decodes the body with the platform default charset before parsing.
                String response = new String(responseBody);

                obtDatosJsonDocumentos(response);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                startActivity(new Intent(ListaDocumentalesActivity.this, ConexionFallida.class));
            }
        });
    }

    /**
     * Each element must have all eight keys, with int values for the two ids and the duration. A
     * missing key or wrong type throws JSONException, which is printed and ends the loop, so
     * elements before it stay in the list. An empty array adds nothing and never calls
     * llenarLista, leaving the grid without an adapter. Returns the same shared list.
     */
    public ArrayList<Documentales> obtDatosJsonDocumentos(String response) {

        try {
            //Extrameos el Json a su istancia enviada ala activity desde otra clase
            JSONArray jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {

                documentales.add(new Documentales(
                        jsonArray.getJSONObject(i).getInt("id_capitulo"),
                        jsonArray.getJSONObject(i).getString("titulo_capitulo"),
                        jsonArray.getJSONObject(i).getInt("duracion_capitulo"),
                        jsonArray.getJSONObject(i).getString("sinopsis_capitulo"),
                        jsonArray.getJSONObject(i).getString("locacion_archivo_capitulo"),
                        jsonArray.getJSONObject(i).getString("locacion_portada_capitulo"),
                        jsonArray.getJSONObject(i).getString("locacion_archivo_publicidad"),
                        jsonArray.getJSONObject(i).getInt("id_publicidad")));

                // Runs after every element, so an array of 3 builds three adapters in a row, and
                // the last one, over all 3 entries, is the one left on screen.
                llenarLista();
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }

        return documentales;
    }

    /**
     * Looks up the RecyclerView and gives it a new 3-column GridLayoutManager and a new DocAdapter
     * over the shared list on each call.
     */
    public void llenarLista() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewDocumentales);

        // using a grid layout manager for my recycler view
        mLayoutManager = new GridLayoutManager(this, 3);

        // specify an adapter for the recycler view
        mAdapter = new DocAdapter(documentales, R.layout.recycler_view_item_documental, new DocAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String nombre, String sinopsis,int i) {
                // Only the position is used; the title and synopsis the adapter passes are
                // ignored.
                obtTodo(i);

            }
        });

        // setting up our REcyclerView
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }
    /**
     * Builds a new Documentales from the getters of entry i, in the order the parser uses: id,
     * title, duration, synopsis, file path, cover path, ad path and ad id. An index outside the
     * list throws IndexOutOfBoundsException.
     */
    public void obtTodo(int i){
        envio=new Documentales(documentales.get(i).getIdDocumental(), documentales.get(i).getTitulo(), documentales.get(i).getDuracion(),
                documentales.get(i).getSinopsis(), documentales.get(i).getRutaDocumental(),documentales.get(i).getRutaPortada(),
                documentales.get(i).getRutaPublicidad(), documentales.get(i).getIdPublicidad());
        verPelicula(envio);

    }
    public void verPelicula(Documentales enviar){
        Intent miIntent=new Intent(ListaDocumentalesActivity.this, VistaDocumentales.class);
        // The entry travels under the key Datos, which the receiving activity must use to read it.
        miIntent.putExtra("Datos", enviar);
        startActivity(miIntent);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.fab) {
            morph.show();
        } else {
            morph.hide();
        }
    }

    /**
     * Both cases hide the toolbar. The documentaries case stops there, since this is that section,
     * and the movies case opens MainActivity.
     */
    public void cambio(View v){
        switch (v.getId()){
            case R.id.peliculas:
                morph.hide();
                Intent miIntent=new Intent(ListaDocumentalesActivity.this, MainActivity.class);
                startActivity(miIntent);
                break;
            case R.id.documentales:
                morph.hide();
                break;
        }
    }
}
