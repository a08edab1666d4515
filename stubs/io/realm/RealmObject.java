// Stand-in for Realm (io.realm), which no reachable registry serves and whose native library runs
// on Android devices only. Base class of the stored objects; they are saved with Java
// serialization.
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {
}
