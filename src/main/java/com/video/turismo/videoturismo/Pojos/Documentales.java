/*
 * A documentary chapter as a value with no setters: ids, title, duration, synopsis, and three
 * server-relative paths for the video, the cover and the ad. Being Serializable with only int and
 * String fields lets it travel whole as an intent extra. VistaDocumentales prefixes each path with
 * urlServidor.
 */
package com.video.turismo.videoturismo.Pojos;

import java.io.Serializable;

/**
 * A documentary chapter of the catalogue; it travels to VistaDocumentales under "Datos".
 */
public class Documentales implements Serializable {

    private int idDocumental;
    private String titulo;
    /**
     * Shown through the duracion format string; for example, 42 becomes "42 min" in
     * DocumentalesTest.
     */
    private int duracion;
    private String sinopsis;
    private String rutaDocumental;
    private String rutaPortada;
    /**
     * The ad that VistaDocumentales plays before the chapter itself.
     */
    private String rutaPublicidad;
    private int idPublicidad;

    public Documentales(int idDocumental, String titulo, int duracion, String sinopsis, String rutaDocumental,
                        String rutaPortada, String rutaPublicidad, int idPublicidad) {
        this.idDocumental = idDocumental;
        this.titulo = titulo;
        this.duracion = duracion;
        this.sinopsis = sinopsis;
        this.rutaDocumental = rutaDocumental;
        this.rutaPortada = rutaPortada;
        this.rutaPublicidad = rutaPublicidad;
        this.idPublicidad = idPublicidad;
    }

    public int getIdDocumental() {
        return idDocumental;
    }

    public String getTitulo() {
        return titulo;
    }

    public int getDuracion() {
        return duracion;
    }

    public String getSinopsis() {
        return sinopsis;
    }

    public String getRutaDocumental() {
        return rutaDocumental;
    }

    public String getRutaPortada() {
        return rutaPortada;
    }

    public String getRutaPublicidad() {
        return rutaPublicidad;
    }

    public int getIdPublicidad() {
        return idPublicidad;
    }
}
