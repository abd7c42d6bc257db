/*
 * Stand-in for the app's catalogue server (PHP-style: PUT requests answered with JSON arrays),
 * which can't be had. It answers from the data in stubs/server/catalogo.txt and serves the files
 * under stubs/server/archivos.
 * Start it from the project root: java stubs/server/catalogo/ServidorCatalogo.java [port]
 * The port defaults to the one in src/main/res/values/strings.xml.
 */
package catalogo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class ServidorCatalogo {

    public static final int PUERTO = 8089;
    private static final int MAXIMO_FILA = 6;

    private final List<String[]> peliculas = new ArrayList<>();
    private final List<String[]> capitulos = new ArrayList<>();
    private final List<String[]> canciones = new ArrayList<>();
    private final Map<Integer, Integer> vistas = new ConcurrentHashMap<>();
    private final Path archivos;
    private final HttpServer servidor;

    public ServidorCatalogo(int puerto, Path carpeta) throws IOException {
        for (String linea : Files.readAllLines(carpeta.resolve("catalogo.txt"), StandardCharsets.UTF_8)) {
            String[] campos = linea.split("\\|", -1);
            if (campos[0].equals("pelicula")) {
                peliculas.add(campos);
                vistas.put(Integer.parseInt(campos[1]), Integer.parseInt(campos[11]));
            } else if (campos[0].equals("capitulo")) {
                capitulos.add(campos);
            } else if (campos[0].equals("cancion")) {
                canciones.add(campos);
            }
        }
        archivos = carpeta.resolve("archivos").toAbsolutePath().normalize();
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
        servidor.createContext("/", this::atender);
        servidor.start();
    }

    public void detener() {
        servidor.stop(0);
    }

    /** How many views the film with this id has now. */
    public int vistas(int idPelicula) {
        return vistas.get(idPelicula);
    }

    private void atender(HttpExchange intercambio) throws IOException {
        try (InputStream cuerpo = intercambio.getRequestBody()) {
            cuerpo.readAllBytes();
        }
        URI uri = intercambio.getRequestURI();
        String parametro = uri.getQuery() == null ? "" : uri.getQuery().replaceFirst("^[^=]*=", "");
        String ruta = uri.getPath().substring(1);
        List<String[]> lista;
        switch (ruta) {
            case "obtPeliculasRecomendadas.php":
                lista = filtrar(peliculas, p -> p[10].equals("si"));
                break;
            case "obtPeliculasMasVistas.php":
                lista = new ArrayList<>(peliculas);
                lista.sort(Comparator.comparing((String[] p) -> vistas.get(Integer.parseInt(p[1]))).reversed());
                break;
            case "obtPeliculasAleatorias.php":
                lista = new ArrayList<>(peliculas);
                Collections.shuffle(lista);
                break;
            case "obtPeliculasEstrenos.php":
                lista = new ArrayList<>(peliculas);
                lista.sort(Comparator.comparing((String[] p) -> Integer.parseInt(p[1])).reversed());
                break;
            case "obtPeliculasGenero.php":
                responder(intercambio, 200, peliculasJson(filtrar(peliculas, p -> p[6].equals(parametro))));
                return;
            case "mandarImpactoPelicula.php":
                boolean conocida = parametro.matches("\\d+")
                        && vistas.computeIfPresent(Integer.parseInt(parametro), (id, n) -> n + 1) != null;
                responder(intercambio, conocida ? 200 : 404, conocida ? "[]" : "[\"pelicula desconocida\"]");
                return;
            case "obtDocumentales.php":
                responder(intercambio, 200, json(capitulos, "id_capitulo", "titulo_capitulo", "duracion_capitulo",
                        "sinopsis_capitulo", "locacion_archivo_capitulo", "locacion_portada_capitulo",
                        "locacion_archivo_publicidad", "id_publicidad"));
                return;
            case "obtMusicaPorGenero.php":
                responder(intercambio, 200, json(filtrar(canciones, c -> c[6].equals(parametro)), "idCancion", "titulo",
                        "artista", "rutaCancion", "album", "idGeneroMusical"));
                return;
            default:
                enviarArchivo(intercambio, archivos.resolve(ruta).normalize());
                return;
        }
        responder(intercambio, 200, peliculasJson(lista.subList(0, Math.min(MAXIMO_FILA, lista.size()))));
    }

    private static List<String[]> filtrar(List<String[]> filas, Predicate<String[]> condicion) {
        List<String[]> elegidas = new ArrayList<>();
        for (String[] fila : filas) {
            if (condicion.test(fila)) {
                elegidas.add(fila);
            }
        }
        return elegidas;
    }

    private static String peliculasJson(List<String[]> lista) {
        return json(lista, "id_pelicula", "titulo_pelicula", "duracion_pelicula", "locacion_archivo_pelicula",
                "locacion_portada_pelicula", "id_genero_pelicula", "sinopsis_pelicula", "locacion_archivo_publicidad",
                "id_publicidad");
    }

    /** Keys whose names start with "id" or "duracion" carry ints; the others strings. */
    private static String json(List<String[]> filas, String... claves) {
        StringBuilder salida = new StringBuilder("[");
        for (String[] fila : filas) {
            salida.append(salida.length() > 1 ? ",{" : "{");
            for (int i = 0; i < claves.length; i++) {
                String valor = fila[i + 1];
                boolean numero = claves[i].startsWith("id") || claves[i].startsWith("duracion");
                salida.append(i > 0 ? "," : "").append(texto(claves[i])).append(':')
                        .append(numero ? valor : texto(valor));
            }
            salida.append('}');
        }
        return salida.append(']').toString();
    }

    private static String texto(String valor) {
        StringBuilder salida = new StringBuilder("\"");
        for (char c : valor.toCharArray()) {
            if (c == '"' || c == '\\') {
                salida.append('\\').append(c);
            } else if (c < 0x20) {
                salida.append(String.format("\\u%04x", (int) c));
            } else {
                salida.append(c);
            }
        }
        return salida.append('"').toString();
    }

    private void enviarArchivo(HttpExchange intercambio, Path archivo) throws IOException {
        if (!archivo.startsWith(archivos) || !Files.isRegularFile(archivo)) {
            responder(intercambio, 404, "");
            return;
        }
        byte[] datos = Files.readAllBytes(archivo);
        intercambio.sendResponseHeaders(200, datos.length == 0 ? -1 : datos.length);
        try (OutputStream salida = intercambio.getResponseBody()) {
            salida.write(datos);
        }
    }

    private static void responder(HttpExchange intercambio, int estado, String cuerpo) throws IOException {
        byte[] datos = cuerpo.getBytes(StandardCharsets.UTF_8);
        intercambio.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        intercambio.sendResponseHeaders(estado, datos.length == 0 ? -1 : datos.length);
        try (OutputStream salida = intercambio.getResponseBody()) {
            salida.write(datos);
        }
    }

    public static void main(String[] args) throws IOException {
        int puerto = args.length > 0 ? Integer.parseInt(args[0]) : PUERTO;
        new ServidorCatalogo(puerto, Paths.get("stubs", "server"));
        System.out.println("Servidor del catálogo en http://127.0.0.1:" + puerto + "/");
    }
}
