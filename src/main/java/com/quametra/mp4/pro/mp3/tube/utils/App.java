/*
 * Static helpers that start other activities: shareVideo opens a chooser to send the video, and
 * playVideo starts the player with the title and path as extras.
 */
package com.quametra.mp4.pro.mp3.tube.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quametra.mp4.pro.mp3.tube.model.VideosModel;

public class App {
    public static void shareVideo(String path, String texto, Context context) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        Uri videoUri = Uri.parse(path);
        // The video/mp4 type makes the chooser offer apps that accept that type, with the parsed
        // path as EXTRA_STREAM.
        sharingIntent.setType("video/mp4");
        sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, videoUri);
        context.startActivity(Intent.createChooser(sharingIntent, texto));
    }

    public static void playVideo(Context context, String titulo, String file_dir) {
        // setClassName below replaces the component this constructor sets, so the intent targets
        // the VideoPlayer activity under the keys "titulo" and "file_dir".
        Intent intent = new Intent(context, VideosModel.class);
        intent.putExtra("titulo", titulo);
        intent.putExtra("file_dir", file_dir);
        intent.setClassName(context, "com.quametra.mp4.pro.mp3.tube.player.VideoPlayer");
        context.startActivity(intent);
    }
}
