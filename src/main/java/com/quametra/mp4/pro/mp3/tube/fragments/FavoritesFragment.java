/*
 * Lists the stored FavoritesPojo entries through FavoritesAdapter. onCreateView opens Realm and
 * binds the adapter to videosList. onResume runs after it and rebuilds that same list from Realm,
 * so favorites added on another screen appear when this one returns.
 */
package com.quametra.mp4.pro.mp3.tube.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.quametra.mp4.pro.mp3.tube.R;
import com.quametra.mp4.pro.mp3.tube.adapter.FavoritesAdapter;
import com.quametra.mp4.pro.mp3.tube.model.VideosModel;
import br.com.zenlavex.itube.pojo.FavoritesPojo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoritesFragment extends Fragment {
    private Realm realm;
    /**
     * Handed to the adapter by reference, so it is refilled in place; assigning a new list would
     * leave the adapter showing the old one.
     */
    public List<VideosModel> videosList = new ArrayList<VideosModel>();
    public FavoritesAdapter adapter;
    public ListView list;
    public ProgressBar carregando;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three, container, false);

        realm = Realm.getInstance(getActivity());

        carregando = (ProgressBar) view.findViewById(R.id.progressBar);
        list = (ListView) view.findViewById(R.id.list);

        adapter = new FavoritesAdapter(getActivity(), videosList);
        list.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The query and the copy run between begin and commit.
        realm.beginTransaction();

        RealmResults<FavoritesPojo> favorites = realm.where(FavoritesPojo.class).findAll();

        // Cleared first so each resume replaces the rows instead of appending duplicates.
        videosList.clear();

        for (FavoritesPojo dado : favorites) {
            // Copied into plain VideosModel objects, so the adapter holds values separate from the
            // Realm results.
            VideosModel vm = new VideosModel();
            vm.setTitulo(dado.getTitulo());
            vm.setPath(dado.getPath());
            videosList.add(vm);
        }

        // Reverses the query order, e.g. A, B, C becomes C, B, A.
        Collections.reverse(videosList);
        adapter.notifyDataSetChanged();

        realm.commitTransaction();

    }
}
