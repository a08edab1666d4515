/*
 * Shows the stored favorites in a list. onCreateView creates the adapter over the fragment's own
 * list, and each onResume clears and refills that list from all FavoritesPojo records in reversed
 * query order. Additions made from the recents screen therefore appear whenever this screen
 * resumes.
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
import br.com.zenlavex.itube.adapter.FavoritesAdapter;
import br.com.zenlavex.itube.model.VideosModel;
import br.com.zenlavex.itube.pojo.FavoritesPojo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoritesFragment extends Fragment {
    /**
     * The adapter holds this exact object, so it is cleared and refilled in place, never replaced.
     */
    public List<VideosModel> videosList = new ArrayList<VideosModel>();
    public ListView list;
    public ProgressBar carregando;
    public FavoritesAdapter adapter;
    private Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_three, container, false);

        // Opened here and used by onResume, which therefore relies on onCreateView having run
        // first.
        realm = Realm.getInstance(getActivity());

        carregando = (ProgressBar) view.findViewById(R.id.progressBar);
        list = (ListView) view.findViewById(R.id.list);

        adapter = new FavoritesAdapter(getActivity(), videosList);

        list.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The reading loop sits inside a transaction that onResume opens and commits around it.
        realm.beginTransaction();
        RealmResults<FavoritesPojo> results = realm.where(FavoritesPojo.class).findAll();
        videosList.clear();
        for ( FavoritesPojo dado : results ) {
            VideosModel vm = new VideosModel();
            vm.setTitulo(dado.getTitulo());
            vm.setPath(dado.getPath());
            videosList.add(vm);
        }
        // Reverses query order, e.g. records A, B, C display as C, B, A.
        Collections.reverse(videosList);
        adapter.notifyDataSetChanged();
        realm.commitTransaction();
    }
}
