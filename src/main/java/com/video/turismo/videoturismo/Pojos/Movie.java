/*
 * A catalogue film as a value with only getters: ids, title, duration, synopsis, and paths to the
 * film, its cover and its ad. It is Serializable with int and String fields only, so a whole Movie
 * fits in an intent extra; VistaPelicula and Reproductor receive it that way.
 */
package com.video.turismo.videoturismo.Pojos;

import java.io.Serializable;

/**
 * A film of the catalogue; it travels between screens as an intent extra ("Datos", "Pelicula").
 */
public class Movie implements Serializable {

    private int idPelicula;
    private String titulo;
    /**
     * Rendered with the duracion format string, so a value of 90 shows as "90 min".
     */
    private int duracion;
    /**
     * Relative path; the player appends it to urlServidor once the ad has finished.
     */
    private String rutaPelicula;
    private String rutaPortada;
    private int idGenero;
    private String sinopsis;
    /**
     * Played first; PeliculasTest expects urlServidor plus this path as the initial video.
     */
    private String rutaPublicidad;
    private int idPublicidad;

    public Movie(int idPelicula, String titulo, int duracion, String rutaPelicula, String rutaPortada,
                 int idGenero, String sinopsis, String rutaPublicidad, int idPublicidad) {
        this.idPelicula = idPelicula;
        this.titulo = titulo;
        this.duracion = duracion;
        this.rutaPelicula = rutaPelicula;
        this.rutaPortada = rutaPortada;
        this.idGenero = idGenero;
        this.sinopsis = sinopsis;
        this.rutaPublicidad = rutaPublicidad;
        this.idPublicidad = idPublicidad;
    }

    public int getIdPelicula() {
        return idPelicula;
    }

    public String getTitulo() {
        return titulo;
    }

    public int getDuracion() {
        return duracion;
    }

    public String getRutaPelicula() {
        return rutaPelicula;
    }

    public String getRutaPortada() {
        return rutaPortada;
    }

    public int getIdGenero() {
        return idGenero;
    }

    public String getSinopsis() {
        return sinopsis;
    }

    public String getRutaPublicidad() {
        return rutaPublicidad;
    }

    public int getIdPublicidad() {
        return idPublicidad;
    }
}
