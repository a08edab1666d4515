/*
 * Holds one video's display title and file path, copied from Realm records for the list adapters.
 */
package br.com.zenlavex.itube.model;

public class VideosModel
{
    public String Titulo;
    public String path;

    public String getTitulo() {
        return Titulo;
    }

    public void setTitulo(String titulo) {
        Titulo = titulo;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
