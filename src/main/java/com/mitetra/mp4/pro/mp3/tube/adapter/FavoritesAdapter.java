/*
 * Binds a list of VideosModel entries to rows of the favorites list. Each row shows the title
 * without its .mp4 text, the file path, and a Glide thumbnail loaded from that path. The play and
 * share buttons pass the row's title and path to the static helpers in App. The adapter holds the
 * caller's own list, so the owning fragment refills that list and calls notifyDataSetChanged to
 * refresh the rows.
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
import com.mitetra.mp4.pro.mp3.tube.utils.App;

import java.util.List;

public class FavoritesAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * This is the same list instance the fragment owns, so changes to it appear only after
     * notifyDataSetChanged.
     */
    private List<VideosModel> videosItens;

    public FavoritesAdapter(Activity activity, List<VideosModel> videosItens) {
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
        // The row id is just the position, so ids shift whenever the list is reordered or
        // refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched from the activity when the first row is built and reused for
        // every later row.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // A recycled row is reused as it is, and every view inside it is rebound below, so no text
        // or listener from its previous item stays.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.favorite_row, null);
        }

        TextView
                titulo = (TextView)convertView.findViewById(R.id.titulo),
                path = (TextView)convertView.findViewById(R.id.path);

        ImageView thumb = (ImageView)convertView.findViewById(R.id.thumb);

        ImageButton play = (ImageButton)convertView.findViewById(R.id.play),
                remove = (ImageButton)convertView.findViewById(R.id.remove),
                share = (ImageButton)convertView.findViewById(R.id.share);

        // The listeners capture this final copy and read the list again on click, so a click acts
        // on whatever item sits at that index when it is clicked.
        final int posicao = position;
        VideosModel v = videosItens.get(position);

        // Every occurrence is removed, not only a suffix: "clip.mp4 part.mp4" shows as "clip
        // part".
        String retira_MP4 = v.getTitulo().replace(".mp4", "");

        titulo.setText(retira_MP4);
        path.setText(v.getPath());

        // Glide loads a frame from the file path, and the video icon shows while it loads.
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

        return convertView;
    }
}
