/*
 * Static helpers that start other activities for a video. One sends the file through the system
 * share chooser, and the other opens the player activity with the title and path as extras.
 */
package com.mitetra.mp4.pro.mp3.tube.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mitetra.mp4.pro.mp3.tube.model.VideosModel;

public class App {

    public static void shareVideo(String path, String texto, Context context){
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The path is parsed as it is, so a bare file path becomes a URI with no scheme.
        Uri videoUri = Uri.parse(path);
        sharingIntent.setType("video/mp4");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        // The chooser lets the user pick the receiving app, and the text is used as the chooser
        // title.
        context.startActivity(Intent.createChooser(sharingIntent, texto));
    }

    public static void playVideo(Context context, String titulo, String file_dir){
        Intent intent = new Intent(context, VideosModel.class);

        //Titulo
        intent.putExtra("titulo", titulo);

        //Diretorio do Arquivo
        intent.putExtra("file_dir", file_dir);

        // The target component is replaced by the player activity
        intent.setClassName(context, "com.mitetra.mp4.pro.mp3.tube.player.VideoPlayer");
        context.startActivity(intent);
    }
}
