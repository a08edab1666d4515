/*
 * Binds a list of favorite videos to rows that show title, path and thumbnail, each with play,
 * share and remove buttons. The list object is the one FavoritesFragment owns and refills, so
 * changes here and there affect the same entries. Removing a row deletes the matching Realm
 * favorite records by path, then drops the entry from the list and redraws. Play and share pass
 * the row's path to App's static helpers.
 */
package br.com.zenlavex.itube.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.zenlavex.itube.R;
import br.com.zenlavex.itube.model.VideosModel;
import br.com.zenlavex.itube.pojo.FavoritesPojo;
import br.com.zenlavex.itube.utils.App;

import com.bumptech.glide.Glide;

import io.realm.Realm;

import java.util.List;

public class FavoritesAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<VideosModel> videosItens;
    /**
     * Reassigned on every getView call, so the remove listeners use whichever instance the latest
     * bound row opened.
     */
    private Realm realm;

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row keeps its old views and listeners, so every field and listener below is
        // set again for the new position.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.favorite_row, null);

        realm = Realm.getInstance(convertView.getContext());

        TextView titulo = (TextView) convertView.findViewById(R.id.titulo);

        TextView path = (TextView) convertView.findViewById(R.id.path);

        ImageView thumb = (ImageView) convertView.findViewById(R.id.thumb);

        ImageButton play = (ImageButton) convertView.findViewById(R.id.play);

        ImageButton share = (ImageButton) convertView.findViewById(R.id.share);

        ImageButton remove = (ImageButton) convertView.findViewById(R.id.remove);

        VideosModel v = videosItens.get(position);

        // Every occurrence is stripped from the shown title only, e.g. "clip.mp4" displays as
        // "clip" while the stored title keeps ".mp4".
        String palavraRemover = ".mp4";

        titulo.setText(v.getTitulo().replace(palavraRemover, ""));
        path.setText(v.getPath());

        Glide.with(convertView.getContext())
                .load(v.getPath())
                .placeholder(R.drawable.ic_video)
                .into(thumb);

        // A final copy lets the listeners read the position, and they look the entry up at click
        // time rather than keeping the object bound now.
        final int posicao = position;

        play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                App.playVideo(v.getContext(),videosItens.get(posicao).getTitulo(),videosItens.get(posicao).getPath());
            }
        });
        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                App.shareVideo(videosItens.get(posicao).getPath(),"Share Using -> http://play.google.com/store/apps/details?id="+v.getContext().getPackageName(),v.getContext());
            }
        });
        remove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                realm.beginTransaction();
                // Clears all favorite records with this path, so duplicate entries vanish
                // together.
                realm.where(FavoritesPojo.class).equalTo("path", videosItens.get(posicao).getPath()).findAll().clear();
                realm.commitTransaction();
                // Removal shifts later entries down one index; notifyDataSetChanged rebinds rows
                // so each listener captures its new position.
                videosItens.remove(posicao);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

}
