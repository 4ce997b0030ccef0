/*
 * Part of the stand-in back end (see StubServer): the Qiniu upload host at the server's root, which
 * the app's stored "UPLOAD_URL" names. GET /token issues an upload token (accessKey:sign:policy, the
 * form the Qiniu SDK accepts); the SDK's multipart POST to / (fields file, key, token) keeps the bytes
 * under their key in the store; GET /<key> serves them back. Each upload is also recorded as a
 * request "upload" with body {key, size}. Anything else is 404.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class QiniuHost implements HttpHandler {

    private final Store store;
    private final List<StubServer.Received> received;

    QiniuHost(Store store, List<StubServer.Received> received) {
        this.store = store;
        this.received = received;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).substring(1);
        if (ex.getRequestMethod().equals("GET") && path.equals("token")) {
            String policy = "{\"scope\":\"aq\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            JsonObject token = new JsonObject();
            // The middle part of the token is the fixed text "sign", while a Qiniu upload token
            // carries an HMAC-SHA1 signature of the encoded policy there.
            token.addProperty("token", "stand-in:sign:" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)));
            reply(ex, 200, "application/json", StubServer.GSON.toJson(token).getBytes(StandardCharsets.UTF_8));
        } else if (ex.getRequestMethod().equals("POST") && path.isEmpty()) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            // The token field is never checked, whereas Qiniu's upload host refuses an upload
            // whose token is missing or wrongly signed (status 401).
            Map<String, byte[]> fields = multipart(ex.getRequestBody().readAllBytes(), type.substring(type.indexOf("boundary=") + 9));
            String key = new String(fields.get("key"), StandardCharsets.UTF_8);
            JsonObject file = new JsonObject();
            file.addProperty("key", key);
            file.addProperty("size", fields.get("file").length);
            received.add(new StubServer.Received("", "upload", file.deepCopy(), Collections.emptyMap()));
            file.addProperty("data", Base64.getEncoder().encodeToString(fields.get("file")));
            store.remove("uploads", o -> o.get("key").getAsString().equals(key));
            store.add("uploads", file);
            JsonObject answer = new JsonObject();
            answer.addProperty("key", key);
            // This hash is the hex of the Java hash code of the Base64 text, not the content etag
            // that Qiniu computes and returns for the file.
            answer.addProperty("hash", Integer.toHexString(file.get("data").getAsString().hashCode()));
            reply(ex, 200, "application/json", StubServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } else {
            JsonObject file = ex.getRequestMethod().equals("GET") ? store.find("uploads", "key", path) : null;
            if (file == null) {
                reply(ex, 404, "application/json", StubServer.GSON.toJson("not found: /" + path).getBytes(StandardCharsets.UTF_8));
            } else {
                reply(ex, 200, "application/octet-stream", Base64.getDecoder().decode(file.get("data").getAsString()));
            }
        }
    }

    /** The parts of a multipart/form-data body by their field names. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> fields = new HashMap<>();
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, mark, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, mark, start + mark.length);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int name = headers.indexOf("name=\"") + 6;
            byte[] value = new byte[next - 2 - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, value, 0, value.length);
            fields.put(headers.substring(name, headers.indexOf('"', name)), value);
            start = next;
        }
        return fields;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
