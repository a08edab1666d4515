/*
 * Binds videos_row rows the same way as the favorites list, plus a favorite button that stores the
 * row's title and path in Realm as a FavoritesPojo. The list is shared with the owning fragment,
 * which refills it and calls notifyDataSetChanged. The favorite handler writes through the realm
 * field, which getView sets on every bind. Entries stored here are the ones the favorites screen
 * later loads.
 */
package com.quametra.mp4.pro.mp3.tube.adapter;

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
import com.quametra.mp4.pro.mp3.tube.R;
import com.quametra.mp4.pro.mp3.tube.model.VideosModel;
import br.com.zenlavex.itube.pojo.FavoritesPojo;
import com.quametra.mp4.pro.mp3.tube.utils.App;

import io.realm.Realm;

import java.util.List;

public class VideosAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Same list object as the caller's, read at bind time and again inside each click handler.
     */
    private List<VideosModel> videosItens;
    /**
     * Reassigned on each getView, so a favorite tap uses the instance from the most recent bind
     * rather than one tied to its own row.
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
        // Position doubles as the id, so ids are not stable across reorders.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // Recycled rows keep earlier listeners until each setOnClickListener below swaps in ones
        // tied to the new position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.videos_row, null);
        }

        // Opened with the row's context; the favorite handler reads this field when tapped.
        realm = Realm.getInstance(convertView.getContext());

        TextView titulo = (TextView) convertView.findViewById(R.id.titulo);
        TextView path = (TextView) convertView.findViewById(R.id.path);
        ImageView thumb = (ImageView) convertView.findViewById(R.id.thumb);
        ImageButton play = (ImageButton) convertView.findViewById(R.id.play);
        ImageButton share = (ImageButton) convertView.findViewById(R.id.share);
        ImageButton remove = (ImageButton) convertView.findViewById(R.id.remove);
        ImageButton favorite = (ImageButton) convertView.findViewById(R.id.favorite);

        // getting video data for the row
        final VideosModel v = videosItens.get(position);

        // Final copy so the anonymous listeners can capture it. The title line below strips every
        // ".mp4", e.g. "clip.mp4" becomes "clip", and throws on a null title.
        final int posicao = position;
        // Titulo dos videos
        // Remove a extensao .mp4
        titulo.setText(v.getTitulo().replace(".mp4", ""));

        // VideoUri
        path.setText(v.getPath());

        // The thumbnail is loaded from the video path, with ic_video shown until it is ready.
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
                // Shares the path as a stream, in a chooser titled with text built from this app's
                // package name.
                App.shareVideo(videosItens.get(posicao).getPath(), "Share Using -> http://play.google.com/store/apps/details?id=" + v.getContext().getPackageName(), v.getContext());
            }
        });

        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Each tap creates a new FavoritesPojo, unless one with the same path is already stored.
        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Queries FavoritesPojo by exact path; any match means the video is already a
                // favorite, so the handler returns before opening a transaction. Tapping the same
                // row twice therefore stores one entry.
                if (!realm.where(FavoritesPojo.class).equalTo("path", videosItens.get(posicao).getPath()).findAll().isEmpty()) return;
                // Creation and the setters run inside one transaction, since Realm only accepts
                // changes to managed objects within one; the commit makes the new entry visible to
                // later queries.
                realm.beginTransaction();
                FavoritesPojo fp = realm.createObject(FavoritesPojo.class);
                // The path set here is the value the duplicate check above compares.
                fp.setPath(videosItens.get(posicao).getPath());
                fp.setTitulo(videosItens.get(posicao).getTitulo());
                realm.commitTransaction();
            }
        });

        return convertView;
    }
}
