/*
 * Plain holder for a video's title and path, filled by the fragments and read by the adapters; its
 * fields are public as well.
 */
package com.quametra.mp4.pro.mp3.tube.model;

public class VideosModel {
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
