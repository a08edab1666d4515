/*
 * Binds recent videos to list rows the same way the favorites rows are bound, with an extra
 * favorite button that saves the row's path and title into Realm as a FavoritesPojo.
 * FavoritesFragment reads those objects back on resume, so this button is how an entry reaches the
 * favorites list. A Realm instance is obtained in getView and kept in a field that the favorite
 * click listener uses.
 */
package com.mitetra.mp4.pro.mp3.tube.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitetra.mp4.pro.mp3.tube.R;
import com.mitetra.mp4.pro.mp3.tube.model.VideosModel;
import br.com.zenlavex.itube.pojo.FavoritesPojo;
import com.mitetra.mp4.pro.mp3.tube.utils.App;

import io.realm.Realm;

import java.util.List;

public class VideosAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<VideosModel> videosItens;
    /**
     * Assigned on every getView call and read by the favorite listener, so it always refers to the
     * instance from the most recent bound row.
     */
    private Realm realm;

    public VideosAdapter(Activity activity, List<VideosModel> videosItens) {
        this.activity = activity;
        this.videosItens = videosItens;
    }

    @Override
    public int getCount() {
        return videosItens.size();
    }

    @Override
    public Object getItem(int location) {
        return videosItens.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row keeps its inflated views, and everything in it, listeners included, is
        // rebound below.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.videos_row, null);
        }

        realm = Realm.getInstance(convertView.getContext());

        TextView
                titulo = (TextView)convertView.findViewById(R.id.titulo),
                path = (TextView)convertView.findViewById(R.id.path);

        ImageView thumb = (ImageView)convertView.findViewById(R.id.thumb);

        ImageButton play = (ImageButton)convertView.findViewById(R.id.play),
                favorite = (ImageButton)convertView.findViewById(R.id.favorite),
                remove = (ImageButton)convertView.findViewById(R.id.remove),
                share = (ImageButton)convertView.findViewById(R.id.share);

        // The click listeners capture this copy and look the item up again when clicked, so they
        // act on the item at that index at click time.
        final int posicao = position;
        VideosModel v = videosItens.get(position);

        // All occurrences are removed, so "a.mp4.mp4" is shown as "a".
        String retira_MP4 = v.getTitulo().replace(".mp4", "");

        titulo.setText(retira_MP4);
        path.setText(v.getPath());

        // The thumbnail is loaded from the file path, with the video icon shown in the meantime.
        Glide.with(convertView.getContext()).load(v.getPath()).placeholder(R.drawable.ic_video).into(thumb);

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.playVideo(v.getContext(), videosItens.get(posicao).getTitulo(), videosItens.get(posicao).getPath());
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.shareVideo(videosItens.get(posicao).getPath(), "Share Using -> http://play.google.com/store/apps/details?id=" + v.getContext().getPackageName(), v.getContext());
            }
        });

        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Stores the video as a favorite in Realm
        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A video already in the favorites is not stored again.
                if (!realm.where(FavoritesPojo.class).equalTo("path", videosItens.get(posicao).getPath()).findAll().isEmpty()) return;
                // Realm allows objects to be created only inside a write transaction, and the
                // duplicate check above runs before it opens.
                realm.beginTransaction();
                // createObject adds an empty managed object, and the fields set before the commit
                // are saved with it.
                FavoritesPojo fp = realm.createObject(FavoritesPojo.class);
                fp.setPath(videosItens.get(posicao).getPath());
                fp.setTitulo(videosItens.get(posicao).getTitulo());
                // Once this commit completes, the new favorite is returned by the query in
                // FavoritesFragment.onResume.
                realm.commitTransaction();
            }
        });

        return convertView;
    }
}
