/*
 * Robolectric tests for the documentaries section against the catalogue test server, which Prueba
 * starts before each test. The first test touches an item of the chapter grid, follows the started
 * intent to VistaDocumentales, and checks the texts, the cover, the ad-then-chapter video order
 * and the controls. The other two tests check the section menu and that CategoriaDocumentales sets
 * its layout.
 */
package com.video.turismo.videoturismo;

import static com.video.turismo.videoturismo.Prueba.cambiarSeccion;
import static com.video.turismo.videoturismo.Prueba.hasta;
import static com.video.turismo.videoturismo.Prueba.siguiente;
import static com.video.turismo.videoturismo.Prueba.tocarItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.video.turismo.videoturismo.Activities.CategoriaDocumentales;
import com.video.turismo.videoturismo.Activities.ListaDocumentalesActivity;
import com.video.turismo.videoturismo.Activities.MainActivity;
import com.video.turismo.videoturismo.Activities.VistaDocumentales;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DocumentalesTest {

    @Before
    public void iniciarServidor() throws IOException {
        Prueba.servidor();
    }

    @Test
    public void unCapituloDeLaRejillaSeAbreYPasaLaPublicidadYLuegoElCapitulo() {
        ListaDocumentalesActivity lista = Robolectric.buildActivity(ListaDocumentalesActivity.class).setup().get();
        // Touches an item in the chapter grid; the started intent is then opened as
        // VistaDocumentales.
        tocarItem((RecyclerView) lista.findViewById(R.id.recyclerViewDocumentales), 4, 2);
        VistaDocumentales vista = siguiente(lista, VistaDocumentales.class);

        assertEquals("Ciudades coloniales", ((TextView) vista.findViewById(R.id.titulo)).getText().toString());
        assertEquals("Piedra, plata y plazas del Bajío.",
                ((TextView) vista.findViewById(R.id.sinopsis)).getText().toString());
        // The integer duration passed through the duracion format string gives "42 min".
        assertEquals("42 min", ((TextView) vista.findViewById(R.id.duracion)).getText().toString());
        hasta(() -> ((ImageView) vista.findViewById(R.id.portada)).getDrawable() != null);

        String servidor = vista.getString(R.string.urlServidor);
        VideoView video = vista.findViewById(R.id.reproductorDocumental);
        // The ad plays first, at urlServidor plus the chapter's ad path.
        assertEquals(servidor + "publicidad/1.mp4", shadowOf(video).getVideoURIString());
        // The completion callback is invoked directly to stand in for the end of the ad, which
        // swaps in the chapter.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(servidor + "documentales/3.mp4", shadowOf(video).getVideoURIString());
        // The controller is read from the VideoView's private field by reflection, since it is
        // attached only after the ad.
        assertNotNull(ReflectionHelpers.getField(video, "mMediaController"));
    }

    @Test
    public void menuDeSeccionesDeDocumentales() {
        ListaDocumentalesActivity lista = Robolectric.buildActivity(ListaDocumentalesActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                cambiarSeccion(lista, R.id.peliculas).getComponent().getClassName());
        // Choosing the section already on screen yields null, meaning no intent.
        assertNull(cambiarSeccion(lista, R.id.documentales));
    }

    @Test
    public void categoriaDocumentalesMuestraSuLayout() {
        CategoriaDocumentales categoria = Robolectric.buildActivity(CategoriaDocumentales.class).setup().get();
        // One child under the content root means setContentView added its layout.
        assertEquals(1, ((ViewGroup) categoria.findViewById(android.R.id.content)).getChildCount());
    }
}
