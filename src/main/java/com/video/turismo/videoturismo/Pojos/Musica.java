/*
 * A song as read from the server. It is not Serializable, so it cannot be put whole into an
 * intent. idCancion and idGeneroMusical have no getters, so only the title, artist, path and album
 * can be read back out.
 */
package com.video.turismo.videoturismo.Pojos;

/**
 * A song of one music genre, as ListaMusicaActivity reads it from the server.
 */
public class Musica {

    private int idCancion;
    private String titulo;
    private String artista;
    /**
     * Relative path; the player's URI is urlServidor followed by it, for example ending in
     * "musica/11.mp3" in MusicaTest.
     */
    private String rutaCancion;
    private String album;
    private int idGeneroMusical;

    public Musica(int idCancion, String titulo, String artista, String rutaCancion, String album,
                  int idGeneroMusical) {
        this.idCancion = idCancion;
        this.titulo = titulo;
        this.artista = artista;
        this.rutaCancion = rutaCancion;
        this.album = album;
        this.idGeneroMusical = idGeneroMusical;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getArtista() {
        return artista;
    }

    public String getRutaCancion() {
        return rutaCancion;
    }

    public String getAlbum() {
        return album;
    }
}
