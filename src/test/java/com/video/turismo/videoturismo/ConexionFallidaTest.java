/*
 * Robolectric tests for the app with the catalogue server down. @Before stops the shared test
 * server through Prueba, and @After starts it again. The first test checks that MainActivity keeps
 * its content hidden and opens ConexionFallida, whose buttons open the Wi-Fi settings and a help
 * dialog. The second test checks the image on the Wi-Fi button under pt-rBR resources.
 */
package com.video.turismo.videoturismo;

import static com.video.turismo.videoturismo.Prueba.hasta;
import static com.video.turismo.videoturismo.Prueba.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.video.turismo.videoturismo.Activities.ConexionFallida;
import com.video.turismo.videoturismo.Activities.MainActivity;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The home screen with the catalogue server down. */
@RunWith(RobolectricTestRunner.class)
public class ConexionFallidaTest {

    @Before
    public void detenerServidor() {
        Prueba.detenerServidor();
    }

    @After
    public void iniciarServidor() throws IOException {
        // Runs even when a test fails, so the server stopped in detenerServidor is always started
        // again.
        Prueba.servidor();
    }

    @Test
    public void sinServidorAbreConexionFallidaConWifiYAyuda() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The failed load makes MainActivity start another activity; peek leaves that intent
        // queued for siguiente.
        hasta(() -> shadowOf(main).peekNextStartedActivity() != null);
        // INVISIBLE, not GONE, is the expected state when no row arrived.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.content_main).getVisibility());
        // A poster of a row that never arrived opens nothing.
        for (int poster : new int[]{R.id.c1_1, R.id.c2_1, R.id.c3_1}) {
            main.findViewById(poster).performClick();
        }
        ConexionFallida conexion = siguiente(main, ConexionFallida.class);

        conexion.findViewById(R.id.btn_wifiConfig).performClick();
        // The Wi-Fi button opens the system settings by action, not by component, so the check is
        // on getAction.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(conexion).getNextStartedActivity().getAction());
        conexion.findViewById(R.id.btn_Ayuda).performClick();
        // Help opens a dialog, not an activity, so the latest dialog shown is the one checked.
        Dialog ayuda = ShadowDialog.getLatestDialog();
        assertTrue(ayuda.isShowing());
        assertEquals(conexion.getString(R.string.ayuda),
                ((TextView) ayuda.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    public void enBrasilElBotonWifiMuestraDino() {
        // Built directly, without going through MainActivity, so only the resource qualifier
        // affects the screen.
        ConexionFallida conexion = Robolectric.buildActivity(ConexionFallida.class).setup().get();
        ImageButton wifi = conexion.findViewById(R.id.btn_wifiConfig);
        hasta(() -> wifi.getDrawable() != null);
        // getCreatedFromResId shows which drawable resource the button's bitmap was decoded from.
        assertEquals(R.drawable.dino,
                shadowOf(((BitmapDrawable) wifi.getDrawable()).getBitmap()).getCreatedFromResId());
    }
}
