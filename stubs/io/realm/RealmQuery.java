// Stand-in for Realm (io.realm): selects a store's objects of one class, in insertion order.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final List<E> matches = new ArrayList<E>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        for (RealmObject object : realm.objects)
            if (object.getClass() == clazz)
                matches.add(clazz.cast(object));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        try {
            for (int i = matches.size() - 1; i >= 0; i--) {
                Field field = matches.get(i).getClass().getDeclaredField(fieldName);
                field.setAccessible(true);
                if (!Objects.equals(value, field.get(matches.get(i))))
                    matches.remove(i);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(fieldName, e);
        }
        return this;
    }

    /**
     * These results are a copy taken when the query was built, unlike Realm's results, which
     * update live.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<E>(realm, matches);
    }
}
