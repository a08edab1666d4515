package br.com.zenlavex.itube.player;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import br.com.zenlavex.itube.pojo.RecentsPojo;

import io.realm.Realm;

/**
 * Plays "file_dir" full screen under the title "titulo". A video opened by another app (a data
 * URI and no "file_dir" extra) is stored in Recents first.
 */
public class VideoPlayer extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String titulo = getIntent().getStringExtra("titulo");
        String file_dir = getIntent().getStringExtra("file_dir");
        Uri data = getIntent().getData();

        // Lists pass both extras, so only an outside launch gets here. Playing from a list never
        // adds a duplicate Recents row.
        if (file_dir == null && data != null) {
            file_dir = data.toString();
            titulo = data.getLastPathSegment();

            Realm realm = Realm.getInstance(this);
            realm.beginTransaction();
            RecentsPojo rp = realm.createObject(RecentsPojo.class);
            rp.setPath(file_dir);
            rp.setTitulo(titulo);
            realm.commitTransaction();
        }

        setTitle(titulo);

        VideoView video = new VideoView(this);
        video.setMediaController(new MediaController(this));
        video.setVideoPath(file_dir);
        setContentView(video);
        video.start();
    }
}
