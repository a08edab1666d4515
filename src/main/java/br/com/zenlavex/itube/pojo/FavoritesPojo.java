/*
 * A favorite video as Realm stores it: a title and a file path, both shown on each Favorites row.
 */
package br.com.zenlavex.itube.pojo;

import io.realm.RealmObject;

public class FavoritesPojo extends RealmObject {
    private String titulo;
    private String path;

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
