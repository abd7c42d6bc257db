package com.video.turismo.videoturismo.Clases;

import android.app.Activity;
import android.view.View;

import com.github.johnpersano.supertoasts.SuperActivityToast;
import com.github.johnpersano.supertoasts.SuperToast;

/**
 * Helpers shared by the screens: the toast with a button, and the full screen mode of the players.
 */
public class Utils {

    //////Toast con un botón que lo cierra; quien lo pide llama a show()
    public static SuperActivityToast superToast(Activity activity, String textoBoton, String mensaje) {
        SuperActivityToast superActivityToast = new SuperActivityToast(activity, SuperToast.Type.BUTTON);
        superActivityToast.setText(mensaje);
        superActivityToast.setDuration(SuperToast.Duration.EXTRA_LONG);
        superActivityToast.setButtonIcon(SuperToast.Icon.Dark.EXIT, textoBoton);
        return superActivityToast;
    }

    //////Oculta las barras de navegación y de estado (pantalla completa inmersiva)
    public static void ocultarNav(View decoView) {
        decoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
