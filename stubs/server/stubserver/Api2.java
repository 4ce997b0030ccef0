/*
 * Part of the stand-in back end (see StubServer): the second API under /api2/<Method> (the app's
 * getAPI2() calls), GET with query parameters, answering plain JSON. No method is served yet; later
 * issues add theirs here, one method each, computed from the Store and the query.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class Api2 {

    private final Store store;

    Api2(Store store) {
        this.store = store;
    }

    Map<String, StubServer.Handler> methods() {
        return new LinkedHashMap<>();
    }
}
