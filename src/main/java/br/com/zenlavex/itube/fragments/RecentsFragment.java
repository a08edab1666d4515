/*
 * Shows the recently played videos in a list that the adapter shares. Each onResume rebuilds that
 * list from all RecentsPojo records, reversed, and redraws, so rows removed or favorited through
 * the adapter stay consistent after the screen returns.
 */
package br.com.zenlavex.itube.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import br.com.zenlavex.itube.R;
import br.com.zenlavex.itube.adapter.VideosAdapter;
import br.com.zenlavex.itube.model.VideosModel;
import br.com.zenlavex.itube.pojo.RecentsPojo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentsFragment extends Fragment {

    /**
     * Shared by reference with the adapter, which also removes entries from it, so only in-place
     * changes reach the view.
     */
    public List<VideosModel> videosList = new ArrayList<VideosModel>();
    public ListView list;
    public ProgressBar carregando;
    public VideosAdapter adapter;
    private Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_two, container, false);

        // Stored for onResume; onCreateView must run first or realm and adapter are null there.
        realm = Realm.getInstance(getActivity());

        carregando = (ProgressBar) view.findViewById(R.id.progressBar);
        list = (ListView) view.findViewById(R.id.list);

        adapter = new VideosAdapter(getActivity(), videosList);

        list.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        realm.beginTransaction();
        RealmResults<RecentsPojo> rp = realm.where(RecentsPojo.class).findAll();
        // Clearing first prevents the rebuild from appending duplicates on each resume.
        videosList.clear();
        for ( RecentsPojo dado : rp ) {
            VideosModel vm = new VideosModel();
            vm.setTitulo(dado.getTitulo());
            vm.setPath(dado.getPath());
            videosList.add(vm);
        }
        // Query order is inverted for display, e.g. stored A, B, C lists as C, B, A.
        Collections.reverse(videosList);
        adapter.notifyDataSetChanged();
        realm.commitTransaction();

    }
}
