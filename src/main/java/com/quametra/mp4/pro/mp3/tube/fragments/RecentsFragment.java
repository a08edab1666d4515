/*
 * Lists stored RecentsPojo entries through VideosAdapter, so each row can also be marked as a
 * favorite. onCreateView must run before onResume, because it sets realm and the adapter that
 * onResume uses. Each resume reloads the list from Realm.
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
import com.quametra.mp4.pro.mp3.tube.adapter.VideosAdapter;
import com.quametra.mp4.pro.mp3.tube.model.VideosModel;
import br.com.zenlavex.itube.pojo.RecentsPojo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentsFragment extends Fragment {
    private Realm realm;
    /**
     * Shared by reference with VideosAdapter, refilled in place and followed by
     * notifyDataSetChanged.
     */
    public List<VideosModel> videosList = new ArrayList<VideosModel>();
    public VideosAdapter adapter;
    public ListView list;
    public ProgressBar carregando;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two, container, false);

        realm = Realm.getInstance(getActivity());
        carregando = (ProgressBar) view.findViewById(R.id.progressBar);
        list = (ListView) view.findViewById(R.id.list);
        adapter = new VideosAdapter(getActivity(), videosList);
        list.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        realm.beginTransaction();
        RealmResults<RecentsPojo> rp = realm.where(RecentsPojo.class).findAll();

        // Emptied so that reloading replaces the rows instead of appending to them.
        videosList.clear();

        for (RecentsPojo dado: rp) {
            VideosModel vm = new VideosModel();
            vm.setTitulo(dado.getTitulo());
            vm.setPath(dado.getPath());
            videosList.add(vm);
        }

        // Flips the query order, e.g. the first recent returned ends up at the bottom of the list.
        Collections.reverse(videosList);
        // Makes the ListView re-read the count and rebind its visible rows.
        adapter.notifyDataSetChanged();

        realm.commitTransaction();
    }
}
