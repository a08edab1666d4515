/*
 * Registers the app-wide default Realm configuration when the process starts, naming the database
 * file and fixing its schema version at 2.
 */
package br.com.zenlavex.itube;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    public void init()
    {
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder(this)
                .name("realm-videos.realm").schemaVersion(2).build();
        Realm.setDefaultConfiguration(realmConfiguration);
    }
}
