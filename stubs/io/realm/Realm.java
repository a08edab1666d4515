// Stand-in for Realm (io.realm): an in-process store per file, shared by every instance on that
// file, read from the file on first use and written back to it on each commit.
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<File, List<RealmObject>> stores = new HashMap<File, List<RealmObject>>();
    private static RealmConfiguration defaultConfiguration;

    private final File file;
    final List<RealmObject> objects;

    private Realm(File file, List<RealmObject> objects) {
        this.file = file;
        this.objects = objects;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getInstance(Context context) {
        RealmConfiguration configuration = defaultConfiguration != null
                ? defaultConfiguration : new RealmConfiguration.Builder(context).build();
        List<RealmObject> objects = stores.get(configuration.file);
        if (objects == null) {
            objects = read(configuration.file);
            stores.put(configuration.file, objects);
        }
        return new Realm(configuration.file, objects);
    }

    @SuppressWarnings("unchecked")
    private static List<RealmObject> read(File file) {
        if (!file.exists())
            return new ArrayList<RealmObject>();
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (List<RealmObject>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    /**
     * Does nothing in this stub. Realm's own call opens a write transaction and blocks other
     * writers until commit.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new ArrayList<RealmObject>(objects));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    /**
     * This stub adds objects without an open transaction, unlike Realm, which throws
     * IllegalStateException.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E object = clazz.newInstance();
            objects.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName(), e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(this, clazz);
    }
}
