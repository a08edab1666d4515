/*
 * Keeps one list in the container at a time. Recents shows first, and each button press swaps in a
 * fresh instance of its fragment, even when that list is already showing.
 */
package br.com.zenlavex.itube;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import br.com.zenlavex.itube.fragments.FavoritesFragment;
import br.com.zenlavex.itube.fragments.RecentsFragment;

/**
 * Launcher: the Recents and Favorites buttons above one container. Each button shows a new
 * fragment, which reloads its list from Realm when it resumes.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Only on a first start: after re-creation the fragment manager restores whichever list
        // was showing, and replacing it here would switch back to Recents.
        if (savedInstanceState == null)
            mostrar(new RecentsFragment());

        findViewById(R.id.recents).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mostrar(new RecentsFragment());
            }
        });
        findViewById(R.id.favorites).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mostrar(new FavoritesFragment());
            }
        });
    }

    private void mostrar(Fragment fragment) {
        // replace drops the fragment the container holds. commit only schedules the change, so the
        // new list appears once the main looper runs it.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
