/*
 * Shown when a list request fails, this screen offers two buttons: one opens the system Wi-Fi
 * settings and the other shows a help dialog built by createAyudaDialog. Before the listeners are
 * set, cambiarImagen swaps the Wi-Fi button image, but only when the default locale is Brazilian
 * Portuguese.
 */
package com.video.turismo.videoturismo.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import com.squareup.picasso.Picasso;
import com.video.turismo.videoturismo.R;

import java.util.Locale;

public class ConexionFallida extends AppCompatActivity {

    /**
     * Compared with Locale.toString(), which joins language and country with an underscore, so
     * plain pt or pt_PT does not match.
     */
    private static final String idiomaBrasil="pt_BR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conexion_fallida);
        ImageButton btnAyuda=(ImageButton)findViewById(R.id.btn_Ayuda);
        ImageButton btnWifiConfig=(ImageButton)findViewById(R.id.btn_wifiConfig);
        cambiarImagen(btnWifiConfig);
        btnWifiConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the device's Wi-Fi settings screen; this activity stays on the back stack,
                // so Back returns here.
                Intent intentWifi = new Intent(Settings.ACTION_WIFI_SETTINGS);

                startActivity(intentWifi);
            }
        });
        btnAyuda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createAyudaDialog().show();
            }
        });
    }

    /**
     * Builds the dialog but does not show it; each tap on the help button creates a new one. Title
     * and message come from string resources, and the single OK button only dismisses it.
     */
    public AlertDialog createAyudaDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.tituloDialog))
                .setMessage(getString(R.string.ayuda))
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // Create the AlertDialog object and return it
        return builder.create();
    }
    /**
     * In any other locale the button keeps the image set by the layout.
     */
    public void cambiarImagen(ImageButton imageButton){
        String currentLanguage = Locale.getDefault().toString();
        if(currentLanguage.equals(idiomaBrasil)){
            Picasso.with(this).load(R.drawable.dino).into(imageButton);
        }
    }
}
