/*
 * Lists recently seen videos. The view is built once with a VideosAdapter over a shared list, and
 * each onResume reloads every RecentsPojo from Realm into that list, reverses it, and refreshes
 * the adapter. onCreateView must run before onResume because it sets realm and adapter. The rows
 * also offer the favorite button from VideosAdapter.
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
import com.mitetra.mp4.pro.mp3.tube.adapter.VideosAdapter;
import com.mitetra.mp4.pro.mp3.tube.model.VideosModel;
import br.com.zenlavex.itube.pojo.RecentsPojo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentsFragment extends Fragment {

    /**
     * The adapter holds this same list, so it is only cleared and refilled and never reassigned.
     */
    public List<VideosModel> videosList = new ArrayList<>();
    public VideosAdapter adapter;
    public ProgressBar carregando;
    public ListView list;
    private Realm realm;


    public RecentsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_two, container, false);

        realm = Realm.getInstance(getActivity());

        carregando = (ProgressBar) view.findViewById(R.id.progressBar);
        list = (ListView)view.findViewById(R.id.list);

        adapter = new VideosAdapter(getActivity(), videosList);

        list.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The query and copy run inside a transaction that is committed after the adapter is
        // notified.
        realm.beginTransaction();

        RealmResults<RecentsPojo> rp = realm.where(RecentsPojo.class).findAll();

        // Without this clear, each return to the fragment would append the same videos again.
        videosList.clear();

        for(RecentsPojo dado: rp){

            // Copying into a plain VideosModel keeps the adapter independent of the Realm objects.
            VideosModel vm = new VideosModel();
            vm.setTitulo(dado.getTitulo());
            vm.setPath(dado.getPath());

            videosList.add(vm);

        }

        // Newest videos first
        Collections.reverse(videosList);
        adapter.notifyDataSetChanged();

        realm.commitTransaction();
    }
}
