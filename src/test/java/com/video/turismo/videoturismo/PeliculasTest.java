/*
 * Robolectric tests for the film screens against the catalogue test server, which Prueba starts
 * before each test. arrancar launches MainActivity through the manifest's launcher intent, and
 * arrancarConFilas also waits for the three poster rows to be filled. The tests cover the welcome
 * toast and the row loading, poster taps opening VistaPelicula, and playback through Reproductor
 * with the view count. They also cover the drawer and section menus, partial parsing of a bad row,
 * and the pt-rBR logo.
 */
package com.video.turismo.videoturismo;

import static com.video.turismo.videoturismo.Prueba.cambiarSeccion;
import static com.video.turismo.videoturismo.Prueba.hasta;
import static com.video.turismo.videoturismo.Prueba.siguiente;
import static com.video.turismo.videoturismo.Prueba.tocarItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.github.johnpersano.supertoasts.SuperActivityToast;
import com.video.turismo.videoturismo.Activities.ListaDocumentalesActivity;
import com.video.turismo.videoturismo.Activities.ListaPeliculaActivity;
import com.video.turismo.videoturismo.Activities.MainActivity;
import com.video.turismo.videoturismo.Activities.Reproductor;
import com.video.turismo.videoturismo.Activities.VistaPelicula;
import com.video.turismo.videoturismo.Pojos.Movie;

import catalogo.ServidorCatalogo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PeliculasTest {

    @Before
    public void iniciarServidor() throws IOException {
        Prueba.servidor();
    }

    /** MainActivity as Android starts it: the launcher activity of the manifest. */
    private static MainActivity arrancar() {
        Context context = RuntimeEnvironment.getApplication();
        // Fails if the manifest stops marking MainActivity as the launcher activity, because the
        // next line checks the component.
        Intent lanzador = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), lanzador.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, lanzador).setup().get();
    }

    /**
     * True only when all 18 posters, 3 rows of 6, have a drawable. Ids are looked up by name, so
     * row 2, item 3 is "c2_3".
     */
    private static boolean filasCargadas(MainActivity main) {
        for (int fila = 1; fila <= 3; fila++) {
            for (int i = 1; i <= 6; i++) {
                int id = main.getResources().getIdentifier("c" + fila + "_" + i, "id", main.getPackageName());
                if (((ImageView) main.findViewById(id)).getDrawable() == null) {
                    return false;
                }
            }
        }
        return true;
    }

    private static MainActivity arrancarConFilas() {
        // Posters load asynchronously, so tests that tap them first wait for every row.
        MainActivity main = arrancar();
        hasta(() -> filasCargadas(main));
        return main;
    }

    private static String texto(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void inicioDaLaBienvenidaYLlenaLasTresFilasDesdeElServidor() {
        // Toasts of earlier tests' activities would stay queued in the library's static manager.
        SuperActivityToast.cancelAllSuperActivityToasts();
        MainActivity main = arrancar();
        // The welcome toast is located through the toast library's own view ids, since its layout
        // comes from the library.
        TextView mensaje = main.findViewById(com.github.johnpersano.supertoasts.R.id.message_textview);
        assertEquals(main.getString(R.string.superToastMensaje), mensaje.getText().toString());
        assertEquals(main.getString(R.string.superToastMensajeBoton),
                texto(main, com.github.johnpersano.supertoasts.R.id.button));
        // The rows are checked only after all posters are loaded, because the lists fill
        // asynchronously.
        hasta(() -> filasCargadas(main));

        assertEquals(View.VISIBLE, main.findViewById(R.id.content_main).getVisibility());
        // Each of the three lists holds 6 films, one per poster in its row.
        assertEquals(Arrays.asList(6, 6, 6),
                Arrays.asList(main.recomendadas.size(), main.masVistos.size(), main.aleatorio.size()));
        assertEquals("Persecución en Tulum", main.recomendadas.get(0).getTitulo());
        // Outside pt-rBR the logo is a GradientDrawable; enBrasilElLogoEsElDeBrasil expects a
        // bitmap instead.
        assertTrue(((ImageView) main.findViewById(R.id.miImagen)).getDrawable() instanceof GradientDrawable);
    }

    @Test
    public void unPosterDeCadaFilaAbreSuPelicula() {
        MainActivity main = arrancarConFilas();
        // Poster ids count from 1 and lists from 0, so c1_2, c2_3 and c3_6 match indices 1, 2 and
        // 5.
        int[] posters = {R.id.c1_2, R.id.c2_3, R.id.c3_6};
        List<Movie> esperadas = Arrays.asList(main.recomendadas.get(1), main.masVistos.get(2), main.aleatorio.get(5));
        for (int i = 0; i < posters.length; i++) {
            main.findViewById(posters[i]).performClick();
            VistaPelicula vista = siguiente(main, VistaPelicula.class);
            // The film that was actually sent is compared by id and ad path, not only by what is
            // displayed.
            Movie enviada = (Movie) vista.getIntent().getSerializableExtra("Datos");
            Movie esperada = esperadas.get(i);
            assertEquals(esperada.getIdPelicula(), enviada.getIdPelicula());
            assertEquals(esperada.getRutaPublicidad(), enviada.getRutaPublicidad());
            assertEquals(esperada.getTitulo(), texto(vista, R.id.titulo));
            assertEquals(esperada.getSinopsis(), texto(vista, R.id.sinopsis));
            // Duration 90 would read "90 min", following the duracion format string.
            assertEquals(esperada.getDuracion() + " min", texto(vista, R.id.duracion));
            hasta(() -> ((ImageView) vista.findViewById(R.id.portada)).getDrawable() != null);
        }
    }

    @Test
    public void reproducirPasaLaPublicidadLuegoLaPeliculaYCuentaLaVista() throws IOException {
        MainActivity main = arrancarConFilas();
        // c2_1, the first poster of row 2, corresponds to masVistos.get(0).
        Movie pelicula = main.masVistos.get(0);
        ServidorCatalogo catalogo = Prueba.servidor();
        // Read before the tap so the check at the end can require exactly one more view.
        int vistasAntes = catalogo.vistas(pelicula.getIdPelicula());
        main.findViewById(R.id.c2_1).performClick();
        VistaPelicula vista = siguiente(main, VistaPelicula.class);
        vista.findViewById(R.id.reproducir).performClick();
        Reproductor reproductor = siguiente(vista, Reproductor.class);

        String servidor = reproductor.getString(R.string.urlServidor);
        VideoView video = reproductor.findViewById(R.id.reproductor);
        assertEquals(servidor + pelicula.getRutaPublicidad(), shadowOf(video).getVideoURIString());
        // The player enters full screen: the hide-navigation flag is set on the decor view, as
        // Utils.ocultarNav sets it.
        assertNotEquals(0, reproductor.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // No controls are attached while the ad plays.
        assertNull(ReflectionHelpers.getField(video, "mMediaController"));

        // Ending the ad by hand switches the video to the film's path and adds controls.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(servidor + pelicula.getRutaPelicula(), shadowOf(video).getVideoURIString());
        assertNotNull(ReflectionHelpers.getField(video, "mMediaController"));
        // The counter must end exactly one above its earlier value, so a single playback counts a
        // single view.
        hasta(() -> catalogo.vistas(pelicula.getIdPelicula()) == vistasAntes + 1);
    }

    /** Opens the drawer with the burger and taps each item; returns the "url" of each genre list. */
    private static List<String> tocarMenuLateral(Activity activity, int idDrawer) {
        // Without the navigation icon there is no burger to open the drawer.
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        // android.R.id.home is the menu item the toolbar's navigation button sends.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        DrawerLayout drawer = activity.findViewById(idDrawer);
        // computeScroll steps the drawer's settle animation on each check, letting isDrawerOpen
        // become true.
        hasta(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        // Child 1 of the DrawerLayout is the side panel. Its first entry goes home, and each
        // remaining entry opens a genre list.
        ViewGroup menu = (ViewGroup) drawer.getChildAt(1);
        menu.getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        List<String> urls = new ArrayList<>();
        // Starts at 1 to skip the home entry, so the returned urls follow the menu order of the
        // genres.
        for (int i = 1; i < menu.getChildCount(); i++) {
            menu.getChildAt(i).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ListaPeliculaActivity.class.getName(), intent.getComponent().getClassName());
            urls.add(intent.getStringExtra("url"));
        }
        return urls;
    }

    @Test
    public void menuLateralAbreCadaGeneroYSuRejillaAbreLaPelicula() {
        MainActivity main = arrancar();
        List<String> generos = new ArrayList<>();
        // The seven genre urls in the order the drawer lists them; the comparison fails if the
        // menu order changes.
        for (int id : new int[]{R.string.urlObtPeliculasGeneroEstrenos, R.string.urlObtPeliculasGeneroAccion,
                R.string.urlObtPeliculasGeneroComedia, R.string.urlObtPeliculasGeneroFamiliar,
                R.string.urlObtPeliculasGeneroRomantica, R.string.urlObtPeliculasGeneroInfantil,
                R.string.urlObtPeliculasGeneroDrama}) {
            generos.add(main.getString(id));
        }
        assertEquals(generos, tocarMenuLateral(main, R.id.drawer_layoutMain));

        // Opens the list for the second genre, whose url is at generos.get(1), exactly as the
        // drawer would.
        Intent accion = new Intent(main, ListaPeliculaActivity.class).putExtra("url", generos.get(1));
        ListaPeliculaActivity lista = Robolectric.buildActivity(ListaPeliculaActivity.class, accion).setup().get();
        // The list screen's drawer has the same entries, in the same order, as the home screen's
        // drawer.
        assertEquals(generos, tocarMenuLateral(lista, R.id.drawer_layoutLista));
        tocarItem((RecyclerView) lista.findViewById(R.id.recyclerViewPeliculas), 2, 1);
        VistaPelicula vista = siguiente(lista, VistaPelicula.class);
        // Touching an item in the genre grid opens VistaPelicula with that film.
        assertEquals("Rescate en la sierra", texto(vista, R.id.titulo));
    }

    @Test
    public void menuDeSeccionesDeInicioYDeGenero() {
        MainActivity main = arrancar();
        // Films is the home section itself, so choosing it yields no intent.
        assertNull(cambiarSeccion(main, R.id.peliculas));
        assertEquals(ListaDocumentalesActivity.class.getName(),
                cambiarSeccion(main, R.id.documentales).getComponent().getClassName());

        Intent drama = new Intent(main, ListaPeliculaActivity.class)
                .putExtra("url", main.getString(R.string.urlObtPeliculasGeneroDrama));
        ListaPeliculaActivity lista = Robolectric.buildActivity(ListaPeliculaActivity.class, drama).setup().get();
        // From a genre list, the films entry leads back to MainActivity.
        assertEquals(MainActivity.class.getName(),
                cambiarSeccion(lista, R.id.peliculas).getComponent().getClassName());
        assertEquals(ListaDocumentalesActivity.class.getName(),
                cambiarSeccion(lista, R.id.documentales).getComponent().getClassName());
    }

    @Test
    public void unaFilaConUnElementoMaloGuardaLosAnteriores() {
        MainActivity main = arrancarConFilas();
        String buena = "{\"id_pelicula\":3,\"titulo_pelicula\":\"A\",\"duracion_pelicula\":90,"
                + "\"locacion_archivo_pelicula\":\"peliculas/3.mp4\",\"locacion_portada_pelicula\":\"portadas/3.png\","
                + "\"id_genero_pelicula\":3,\"sinopsis_pelicula\":\"S\",\"locacion_archivo_publicidad\":\"publicidad/1.mp4\","
                + "\"id_publicidad\":1}";
        // The rows are already loaded, and the parse appends to the recommended list, which holds
        // 6 films. It gets 7 in all: 6 plus the first "A". Index 6 is "A", and the element after
        // the malformed one is not kept.
        List<Movie> fila = main.obtDatosJsonRecomendada("[" + buena + ",{\"id_pelicula\":\"x\"}," + buena + "]");
        assertEquals(7, fila.size());
        assertEquals("A", fila.get(6).getTitulo());
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    public void enBrasilElLogoEsElDeBrasil() {
        // Under pt-rBR the launched home screen shows the Brazilian logo.
        ImageView logo = arrancar().findViewById(R.id.miImagen);
        // The logo is replaced asynchronously, so hasta is given the condition that it has become
        // a bitmap.
        hasta(() -> logo.getDrawable() instanceof BitmapDrawable);
        assertEquals(R.drawable.logobras,
                shadowOf(((BitmapDrawable) logo.getDrawable()).getBitmap()).getCreatedFromResId());
    }
}
