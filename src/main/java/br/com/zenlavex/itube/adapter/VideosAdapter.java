/*
 * Binds the recently played videos to rows showing title, path and thumbnail, with play, share,
 * remove and favorite buttons. It works on the same list object that RecentsFragment clears and
 * refills on resume. Remove deletes the matching RecentsPojo records by path and drops the row.
 * Favorite copies the entry into a new FavoritesPojo unless one with that path already exists, so
 * FavoritesFragment shows it the next time that screen resumes. Play and share delegate to App.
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
import br.com.zenlavex.itube.pojo.RecentsPojo;
import br.com.zenlavex.itube.utils.App;

import com.bumptech.glide.Glide;

import io.realm.Realm;

import java.util.List;

public class VideosAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<VideosModel> videosItens;
    /**
     * Reopened on each getView call; the remove and favorite listeners use the instance from the
     * most recent call.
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
        // Recycled rows carry old listeners, so all of them are replaced below to point at this
        // position.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.videos_row, null);

        realm = Realm.getInstance(convertView.getContext());

        TextView titulo = (TextView) convertView.findViewById(R.id.titulo);

        TextView path = (TextView) convertView.findViewById(R.id.path);

        ImageView thumb = (ImageView) convertView.findViewById(R.id.thumb);

        ImageButton play = (ImageButton) convertView.findViewById(R.id.play);

        ImageButton share = (ImageButton) convertView.findViewById(R.id.share);

        ImageButton remove = (ImageButton) convertView.findViewById(R.id.remove);

        ImageButton favorite = (ImageButton) convertView.findViewById(R.id.favorite);

        VideosModel v = videosItens.get(position);

        // Only the displayed title loses ".mp4", e.g. "trip.mp4" shows as "trip"; the path and the
        // stored title are unchanged.
        String palavraRemover = ".mp4";

        titulo.setText(v.getTitulo().replace(palavraRemover, ""));
        path.setText(v.getPath());

        Glide.with(convertView.getContext())
                .load(v.getPath())
                .placeholder(R.drawable.ic_video)
                .into(thumb);

        // Listeners index the shared list with this value when clicked, so it must still match the
        // entry after any earlier removal.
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
                // Deletes every recent record sharing this path, not just one.
                realm.where(RecentsPojo.class).equalTo("path", videosItens.get(posicao).getPath()).findAll().clear();
                realm.commitTransaction();
                // Later rows shift down one index; the redraw rebinds their listeners with
                // corrected positions.
                videosItens.remove(posicao);
                notifyDataSetChanged();
            }
        });
        favorite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A video already in the favorites is not stored again.
                if (!realm.where(FavoritesPojo.class).equalTo("path", videosItens.get(posicao).getPath()).findAll().isEmpty()) return;
                realm.beginTransaction();
                // The object is created inside the open transaction and filled in before commit,
                // so it is never stored without path and title.
                FavoritesPojo fp = realm.createObject(FavoritesPojo.class);

                fp.setPath(videosItens.get(posicao).getPath());
                fp.setTitulo(videosItens.get(posicao).getTitulo());
                realm.commitTransaction();
            }
        });

        return convertView;
    }

}
