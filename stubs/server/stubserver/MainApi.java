/*
 * Part of the stand-in back end (see StubServer): the main API under /api/<Method>. Each request is a
 * POST of {"myApiUserModel":{"LoginName",...},"myModel":<model>,"VerificationCode":""}; each answer is
 * {"EncryptionJson":"<inner JSON as a string>"} with inner {"IsSuccess","Message","MyJsonModel":{"MyModel"}}.
 * A method gives MyModel, or throws Refused for IsSuccess false with its message.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class MainApi {

    /** One main-API method: the caller's login name and myModel in, MyModel out. */
    interface Method {
        JsonElement myModel(String caller, JsonElement model);
    }

    /** Answers IsSuccess false with this message. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** Answers IsSuccess true with this message and MyModel. */
    static final class Answered extends RuntimeException {
        final JsonElement model;

        Answered(String message, JsonElement model) {
            super(message);
            this.model = model;
        }
    }

    private final Store store;

    MainApi(Store store) {
        this.store = store;
    }

    Map<String, StubServer.Handler> methods() {
        Map<String, Method> methods = new LinkedHashMap<>();
        methods.put("Login", this::login);
        methods.put("IsShouldModifyPassword", this::isShouldModifyPassword);
        methods.put("GetServerEnums", this::getServerEnums);
        methods.put("GetRegulatoryObject", this::getRegulatoryObject);
        methods.put("GetDeclarationImageConfg", this::getDeclarationImageConfg);
        new OtherApi(store).addTo(methods);
        methods.putAll(new ShouzhengApi(store).methods());
        new PersonApi(store).addTo(methods);
        new DeclareApi(store).methods(methods);
        new FenxiaoApi(store).methods(methods);
        methods.put("AddDeclarationEarmark", new DistributeApi(store)::addDeclarationEarmark);
        Map<String, StubServer.Handler> handlers = new LinkedHashMap<>();
        methods.forEach((name, method) -> handlers.put(name, request -> envelope(method, request.body)));
        return handlers;
    }

    private static JsonElement envelope(Method method, JsonElement body) {
        if (!body.isJsonObject()) {
            throw new StubServer.HttpError(400, "body must be a JSON object {myApiUserModel, myModel, VerificationCode}");
        }
        JsonObject request = body.getAsJsonObject();
        JsonElement model = request.has("myModel") ? request.get("myModel") : JsonNull.INSTANCE;
        JsonObject inner = new JsonObject();
        try {
            JsonObject myJsonModel = new JsonObject();
            myJsonModel.add("MyModel", method.myModel(text(request.get("myApiUserModel"), "LoginName"), model));
            inner.addProperty("IsSuccess", true);
            inner.addProperty("Message", "");
            inner.add("MyJsonModel", myJsonModel);
        } catch (Answered e) {
            JsonObject myJsonModel = new JsonObject();
            myJsonModel.add("MyModel", e.model);
            inner.addProperty("IsSuccess", true);
            inner.addProperty("Message", e.getMessage());
            inner.add("MyJsonModel", myJsonModel);
        } catch (Refused e) {
            inner.addProperty("IsSuccess", false);
            inner.addProperty("Message", e.getMessage());
            inner.add("MyJsonModel", JsonNull.INSTANCE);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("EncryptionJson", StubServer.GSON.toJson(inner));
        return answer;
    }

    /** A string field of a model, "" if the model or field is missing or null; 400 if it is an object or array. */
    static String text(JsonElement model, String field) {
        if (model == null || !model.isJsonObject()) {
            return "";
        }
        JsonElement value = model.getAsJsonObject().get(field);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        if (!value.isJsonPrimitive()) {
            throw new StubServer.HttpError(400, field + " must be a plain value");
        }
        return value.getAsString();
    }

    /** An int field of a model, the fallback if missing or null; 400 if it is not a number. */
    static int number(JsonElement model, String field, int fallback) {
        String value = text(model, field);
        try {
            return value.isEmpty() ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new StubServer.HttpError(400, field + " must be a whole number: " + value);
        }
    }

    private JsonElement login(String caller, JsonElement model) {
        JsonObject user = store.find("users", "LoginName", text(model, "LoginName"));
        if (user == null || !user.get("Password").getAsString().equals(text(model, "Password"))) {
            throw new Refused("用户名或密码错误");
        }
        JsonArray groups = new JsonArray();
        for (JsonElement objType : user.getAsJsonArray("MenuTypes")) {
            JsonObject group = store.find("menuGroups", "ObjType", objType.getAsInt());
            if (group != null) {
                groups.add(group);
            }
        }
        JsonObject my = new JsonObject();
        my.add("LoginName", user.get("LoginName"));
        my.add("UserName", user.get("UserName"));
        my.add("SSOUserID", user.get("SSOUserID"));
        my.add("ObjGroupMenus", groups);
        my.add("MySSOUserProfileModel", user.get("MySSOUserProfileModel"));
        return my;
    }

    private JsonElement isShouldModifyPassword(String caller, JsonElement model) {
        JsonObject user = store.find("users", "LoginName", caller);
        if (user == null) {
            throw new Refused("用户不存在");
        }
        return user.get("ShouldModifyPassword");
    }

    private JsonElement getServerEnums(String caller, JsonElement model) {
        JsonElement version = store.value("EnumsVersion");
        boolean upToDate = number(model, "EnumsVersion", 0) == version.getAsInt();
        JsonObject my = new JsonObject();
        my.add("EnumsVersion", version);
        my.add("ServerEnums", upToDate ? new JsonArray() : store.list("serverEnums"));
        return my;
    }

    private JsonElement getRegulatoryObject(String caller, JsonElement model) {
        int objId = number(model, "ObjID", 0);
        int objType = number(model, "ObjType", 0);
        JsonObject object = store.find("regulatoryObjects",
                o -> o.get("ObjID").getAsInt() == objId && o.get("ObjType").getAsInt() == objType);
        if (object == null) {
            throw new Refused("未找到监管对象");
        }
        JsonObject my = new JsonObject();
        my.add("Principal", object.get("Principal"));
        my.add("IDCardNum", object.get("IDCardNum"));
        my.add("LicenseNum", object.get("LicenseNum"));
        return my;
    }

    private JsonElement getDeclarationImageConfg(String caller, JsonElement model) {
        return store.list("imageConfigs");
    }
}
