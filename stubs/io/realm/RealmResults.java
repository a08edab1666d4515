// Stand-in for Realm (io.realm): the objects a query found; clear() deletes them from the store.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm, List<E> objects) {
        super(objects);
        this.realm = realm;
    }

    @Override
    public void clear() {
        realm.objects.removeAll(this);
        super.clear();
    }
}
