/*
 * Shows the saved favorites. The view is inflated once with a FavoritesAdapter over a shared list,
 * and each onResume reloads every FavoritesPojo from Realm into that list, reverses it, and
 * refreshes the adapter. onCreateView has to run before onResume because it sets both realm and
 * adapter.
 */
package com.mitetra.mp4.pro.mp3.tube.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.mitetra.mp4.pro.mp3.tube.R;
import com.mitetra.mp4.pro.mp3.tube.adapter.FavoritesAdapter;
import com.mitetra.mp4.pro.mp3.tube.model.VideosModel;
import br.com.zenlavex.itube.pojo.FavoritesPojo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoritesFragment extends Fragment {

    /**
     * The adapter receives this same object, and it is cleared and refilled rather than replaced,
     * so the adapter keeps seeing the current data.
     */
    public List<VideosModel> videosList = new ArrayList<>();
    public FavoritesAdapter adapter;
    public ProgressBar carregando;
    public ListView list;
    private Realm realm;

    public FavoritesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_three, container, false);

        realm = Realm.getInstance(getActivity());

        carregando = (ProgressBar) view.findViewById(R.id.progressBar);
        list = (ListView)view.findViewById(R.id.list);

        adapter = new FavoritesAdapter(getActivity(), videosList);

        list.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The read runs inside a transaction, and the rows are copied into plain objects, so the
        // list stays usable after the commit.
        realm.beginTransaction();

        RealmResults<FavoritesPojo> favorites = realm.where(FavoritesPojo.class).findAll();

        // Clearing first keeps entries from being added again on every resume.
        videosList.clear();

        for(FavoritesPojo dado: favorites){

            // Each Realm object is copied field by field into a plain VideosModel that the adapter
            // can hold.
            VideosModel vm = new VideosModel();
            vm.setTitulo(dado.getTitulo());
            vm.setPath(dado.getPath());

            videosList.add(vm);
        }

        // Newest favorites first
        Collections.reverse(videosList);
        adapter.notifyDataSetChanged();

        realm.commitTransaction();
    }
}
