package com.video.turismo.videoturismo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import catalogo.ServidorCatalogo;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the server stand-in on the port of urlServidor, and waits on the main looper. */
public final class Prueba {

    private static ServidorCatalogo servidor;

    private Prueba() {
    }

    public static ServidorCatalogo servidor() throws IOException {
        if (servidor == null) {
            int puerto = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.urlServidor)).getPort();
            servidor = new ServidorCatalogo(puerto, Paths.get("stubs", "server"));
        }
        return servidor;
    }

    public static void detenerServidor() {
        if (servidor != null) {
            servidor.detener();
            servidor = null;
        }
    }

    /** Runs the main looper (HTTP answers, Picasso's batches, posted frames) until the condition holds. */
    public static void hasta(BooleanSupplier condicion) {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (condicion.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("the condition did not hold within 30 s");
    }

    /** The next activity that desde started, which must be of the class esperada, created and resumed. */
    public static <T extends Activity> T siguiente(Activity desde, Class<T> esperada) {
        Intent intent = shadowOf(desde).getNextStartedActivity();
        assertEquals(esperada.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(esperada, intent).setup().get();
    }

    /** Waits for the list to hold cuantos items, lays it out and taps the one at posicion. */
    public static void tocarItem(RecyclerView lista, int cuantos, int posicion) {
        hasta(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == cuantos);
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1080, 4000);
        lista.getChildAt(posicion).performClick();
    }

    /**
     * Opens the section menu with the fab and taps the view seccion in it; the menu must be shown
     * before the tap and closed after it. Returns the intent the tap started, or null.
     */
    public static Intent cambiarSeccion(Activity activity, int seccion) {
        View barra = (View) activity.findViewById(seccion).getParent();
        activity.findViewById(R.id.fab).performClick();
        assertEquals(View.VISIBLE, barra.getVisibility());
        activity.findViewById(seccion).performClick();
        assertTrue(barra.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
        return shadowOf(activity).getNextStartedActivity();
    }
}
