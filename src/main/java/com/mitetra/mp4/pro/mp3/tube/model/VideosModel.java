/*
 * Plain mutable holder for a video's title and file path, passed from the fragments to the
 * adapters and on to the App helpers.
 */
package com.mitetra.mp4.pro.mp3.tube.model;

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
