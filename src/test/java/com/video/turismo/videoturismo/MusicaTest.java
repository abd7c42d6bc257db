/*
 * Robolectric tests for the music section against the catalogue test server. The first test taps
 * each genre of CategoriaMusica and checks the list intent's "url" and "imagen" extras. It then
 * builds ListaMusicaActivity from the last of those intents, touches a song and checks the row
 * texts, the player URI and the genre image. The second test checks the section menus of both
 * screens, and the third checks that Musica_activity sets its layout.
 */
package com.video.turismo.videoturismo;

import static com.video.turismo.videoturismo.Prueba.cambiarSeccion;
import static com.video.turismo.videoturismo.Prueba.hasta;
import static com.video.turismo.videoturismo.Prueba.tocarItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.video.turismo.videoturismo.Activities.CategoriaMusica;
import com.video.turismo.videoturismo.Activities.ListaDocumentalesActivity;
import com.video.turismo.videoturismo.Activities.ListaMusicaActivity;
import com.video.turismo.videoturismo.Activities.MainActivity;
import com.video.turismo.videoturismo.Activities.Musica_activity;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MusicaTest {

    @Before
    public void iniciarServidor() throws IOException {
        Prueba.servidor();
    }

    /**
     * Class name of the intent's component, used to tell which screen an intent would start.
     */
    private static String nombreDe(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void cadaGeneroAbreSusCancionesConSuPortadaYLaCancionTocadaSuena() {
        CategoriaMusica categoria = Robolectric.buildActivity(CategoriaMusica.class).setup().get();
        // These three arrays are index-aligned: element i of each belongs to the same genre, so
        // their orders must match.
        int[] generos = {R.id.pop, R.id.regional, R.id.clasicas, R.id.rock};
        int[] urls = {R.string.urlObtMusicaPorGeneroPop, R.string.urlObtMusicaPorGeneroRegional,
                R.string.urlObtMusicaPorGeneroClasica, R.string.urlObtMusicaPorGeneroRock};
        int[] portadas = {R.string.obtImagenPortadaMusicaPop, R.string.obtImagenPortadaMusicaRegional,
                R.string.obtImagenPortadaMusicaClasica, R.string.obtImagenPortadaMusicaRock};
        // After the loop this holds the last genre's intent, the rock one, which is reused to
        // build the list screen.
        Intent intent = null;
        for (int i = 0; i < generos.length; i++) {
            categoria.findViewById(generos[i]).performClick();
            // getNextStartedActivity removes the intent from the queue, so each pass of the loop
            // sees only the intent its own click produced.
            intent = shadowOf(categoria).getNextStartedActivity();
            assertEquals(ListaMusicaActivity.class.getName(), nombreDe(intent));
            assertEquals(categoria.getString(urls[i]), intent.getStringExtra("url"));
            // The genre image travels as a string extra alongside the list url.
            assertEquals(categoria.getString(portadas[i]), intent.getStringExtra("imagen"));
        }

        // Started with the rock intent, so the list reads the rock url and image extras as it
        // would when opened from CategoriaMusica.
        ListaMusicaActivity lista = Robolectric.buildActivity(ListaMusicaActivity.class, intent).setup().get();
        RecyclerView canciones = lista.findViewById(R.id.recyclerView);
        tocarItem(canciones, 3, 1);
        // The child at index 1 is checked for the song's three texts.
        ViewGroup item = (ViewGroup) canciones.getChildAt(1);
        assertEquals("Sombras", ((TextView) item.findViewById(R.id.textViewTitulo)).getText().toString());
        assertEquals("Volcán", ((TextView) item.findViewById(R.id.textViewArtista)).getText().toString());
        assertEquals("Lava", ((TextView) item.findViewById(R.id.textViewAlbum)).getText().toString());
        VideoView reproductor = lista.findViewById(R.id.reproductorMusica);
        // Touching a song loads urlServidor plus that song's path into the player.
        assertEquals(lista.getString(R.string.urlServidor) + "musica/11.mp3", shadowOf(reproductor).getVideoURIString());
        // hasta is given the condition that the genre image has a drawable, since the image
        // arrives asynchronously.
        hasta(() -> ((ImageView) lista.findViewById(R.id.imagenCategoria)).getDrawable() != null);
    }

    @Test
    public void menuDeSeccionesDeMusica() {
        CategoriaMusica categoria = Robolectric.buildActivity(CategoriaMusica.class).setup().get();
        assertEquals(MainActivity.class.getName(), nombreDe(cambiarSeccion(categoria, R.id.peliculas)));
        // Choosing music while already on CategoriaMusica yields no intent.
        assertNull(cambiarSeccion(categoria, R.id.musica));
        assertEquals(ListaDocumentalesActivity.class.getName(), nombreDe(cambiarSeccion(categoria, R.id.documentales)));

        // Built by hand with the pop extras, the same pair CategoriaMusica sends for pop.
        Intent pop = new Intent(categoria, ListaMusicaActivity.class)
                .putExtra("url", categoria.getString(R.string.urlObtMusicaPorGeneroPop))
                .putExtra("imagen", categoria.getString(R.string.obtImagenPortadaMusicaPop));
        ListaMusicaActivity lista = Robolectric.buildActivity(ListaMusicaActivity.class, pop).setup().get();
        assertEquals(MainActivity.class.getName(), nombreDe(cambiarSeccion(lista, R.id.peliculas)));
        // From the song list, the music entry leads back to CategoriaMusica instead of yielding
        // null.
        assertEquals(CategoriaMusica.class.getName(), nombreDe(cambiarSeccion(lista, R.id.musica)));
        assertEquals(ListaDocumentalesActivity.class.getName(), nombreDe(cambiarSeccion(lista, R.id.documentales)));
    }

    @Test
    public void musicaActivityMuestraSuLayout() {
        Musica_activity musica = Robolectric.buildActivity(Musica_activity.class).setup().get();
        // A single child under the content root shows that the layout was set.
        assertEquals(1, ((ViewGroup) musica.findViewById(android.R.id.content)).getChildCount());
    }
}
