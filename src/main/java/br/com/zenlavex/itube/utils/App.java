/*
 * Static helpers that start other screens for a video: a share chooser sending the path as a
 * video/mp4 stream, and a player activity receiving title and path as extras.
 */
package br.com.zenlavex.itube.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import br.com.zenlavex.itube.model.VideosModel;

public class App {

    public static void shareVideo(String path, String texto, Context context) {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        Uri videoUri = Uri.parse(path);
        sharingIntent.setType("video/mp4");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, videoUri);

        context.startActivity(Intent.createChooser(sharingIntent, texto));
    }
    public static void playVideo(Context context, String titulo ,String file_dir){
        Intent intent = new Intent(context, VideosModel.class);
        intent.putExtra("titulo", titulo);
        intent.putExtra("file_dir", file_dir);
        // setClassName replaces the component given to the constructor, so this named player class
        // is what starts.
        intent.setClassName(context,"br.com.zenlavex.itube.player.VideoPlayer");
        context.startActivity(intent);
    }


}
