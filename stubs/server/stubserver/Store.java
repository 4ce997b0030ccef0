/*
 * Part of the stand-in back end (see StubServer): the in-memory data it answers from, seeded from
 * the class-path resource /seed.json, where an address "http://UPLOAD_URL/<key>" is the file that the
 * upload host (this server) keeps under that key in "uploads". Kinds are the seed's top-level keys:
 * arrays of records ("users", "menuGroups", "serverEnums", "regulatoryObjects", "imageConfigs") and
 * single values ("EnumsVersion"). Callers get copies, so an answer never changes the store by accident.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

final class Store {

    private final JsonObject data;

    private Store(JsonObject data) {
        this.data = data;
    }

    /**
     * /seed.json, merged with the seed files its "include" array names (one per area); an area's
     * records of a kind seed.json already has are added to that kind.
     */
    static Store fromSeed(String uploadHost) throws IOException {
        JsonObject data = read("/seed.json", uploadHost);
        if (data.has("include")) {
            for (JsonElement name : data.getAsJsonArray("include")) {
                read("/" + name.getAsString(), uploadHost).entrySet().forEach(e -> {
                    if (data.has(e.getKey()) && data.get(e.getKey()).isJsonArray()) {
                        data.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                    } else {
                        data.add(e.getKey(), e.getValue());
                    }
                });
            }
        }
        return new Store(data);
    }

    private static JsonObject read(String resource, String uploadHost) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException(resource + " is not on the class path");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(text.replace("http://UPLOAD_URL/", "http://" + uploadHost + "/")).getAsJsonObject();
        }
    }

    /** A single value of the seed, e.g. value("EnumsVersion"). */
    synchronized JsonElement value(String key) {
        return data.get(key).deepCopy();
    }

    /** All records of a kind. */
    synchronized JsonArray list(String kind) {
        return data.getAsJsonArray(kind).deepCopy();
    }

    /** The first record of a kind that matches, or null (also when no record of the kind is kept yet). */
    synchronized JsonObject find(String kind, Predicate<JsonObject> match) {
        if (!data.has(kind)) {
            return null;
        }
        for (JsonElement e : data.getAsJsonArray(kind)) {
            if (match.test(e.getAsJsonObject())) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** The first record of a kind whose field equals the value (compared as strings), or null. */
    JsonObject find(String kind, String field, Object value) {
        return find(kind, o -> o.has(field) && !o.get(field).isJsonNull()
                && o.get(field).getAsString().equals(String.valueOf(value)));
    }

    /** Keeps a record the app sent; later lists of that kind show it. */
    synchronized void add(String kind, JsonObject record) {
        if (!data.has(kind)) {
            data.add(kind, new JsonArray());
        }
        data.getAsJsonArray(kind).add(record.deepCopy());
    }

    /** Drops the records of a kind that match; true if any did. */
    synchronized boolean remove(String kind, Predicate<JsonObject> match) {
        return data.has(kind) && data.getAsJsonArray(kind).asList().removeIf(e -> match.test(e.getAsJsonObject()));
    }
}
