/*
 * Part of the stand-in back end (see StubServer): the YQPC server under /yqpc/<method> (the app's
 * getAPIYQPC() calls), GET with query parameters, answering plain JSON {"status","msg","data"}.
 * Its users are the main API's users, found by login name.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class Yqpc {

    private final Store store;

    Yqpc(Store store) {
        this.store = store;
    }

    Map<String, StubServer.Handler> methods() {
        Map<String, StubServer.Handler> handlers = new LinkedHashMap<>();
        handlers.put("userLoginNoPwd", request -> userLoginNoPwd(request.query));
        return handlers;
    }

    private JsonElement userLoginNoPwd(Map<String, String> query) {
        int userType;
        try {
            userType = Integer.parseInt(query.getOrDefault("userType", ""));
        } catch (NumberFormatException e) {
            throw new StubServer.HttpError(400, "userType must be a whole number");
        }
        JsonObject user = store.find("users", "LoginName", query.getOrDefault("loginName", ""));
        JsonObject answer = new JsonObject();
        if (user == null) {
            answer.addProperty("status", 1);
            answer.addProperty("msg", "用户不存在");
            answer.add("data", JsonNull.INSTANCE);
            return answer;
        }
        JsonObject account = new JsonObject();
        account.add("loginName", user.get("LoginName"));
        account.add("userName", user.get("UserName"));
        account.addProperty("userType", userType);
        JsonObject data = new JsonObject();
        data.add("userAccount", account);
        answer.addProperty("status", 0);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer;
    }
}
