/*
 * Part of the stand-in back end (see StubServer): the main-API calls of 修改密码 and 车辆登记.
 * SendVerCode keeps one SMS code per phone ("verCodes", read back by sentCode as the phone's
 * owner would read the SMS; a register screen's send for a phone that is already a login name is
 * refused); ChangePassword checks the code sent to the login name and replaces
 * the stored password; CarFind pages the seeded "vehicles" by plate; CarBind stores the owner.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class OtherApi {

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    OtherApi(Store store) {
        this.store = store;
    }

    void addTo(Map<String, MainApi.Method> methods) {
        methods.put("SendVerCode", this::sendVerCode);
        methods.put("ChangePassword", this::changePassword);
        methods.put("CarFind", this::carFind);
        methods.put("CarBind", this::carBind);
    }

    /** The code last texted to a phone, or null. */
    public static String sentCode(StubServer server, String phone) {
        JsonObject sent = server.store.find("verCodes", "PhoneNum", phone);
        return sent == null ? null : sent.get("Code").getAsString();
    }

    private JsonElement sendVerCode(String caller, JsonElement model) {
        String phone = MainApi.text(model, "PhoneNum");
        if (!phone.matches("1\\d{10}")) {
            throw new MainApi.Refused("手机号格式不正确");
        }
        // The register screens send their account's ObjType; 修改密码 sends 0.
        if (MainApi.number(model, "ObjType", 0) != 0 && store.find("users", "LoginName", phone) != null) {
            throw new MainApi.Refused("该手机号已注册");
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("PhoneNum", phone);
        sent.addProperty("Code", String.format("%06d", random.nextInt(1000000)));
        store.remove("verCodes", o -> o.get("PhoneNum").getAsString().equals(phone));
        store.add("verCodes", sent);
        return JsonNull.INSTANCE;
    }

    private JsonElement changePassword(String caller, JsonElement model) {
        String loginName = MainApi.text(model, "LoginName");
        JsonObject user = store.find("users", "LoginName", loginName);
        if (user == null) {
            throw new MainApi.Refused("用户不存在");
        }
        JsonObject sent = store.find("verCodes", "PhoneNum", loginName);
        if (sent == null || !sent.get("Code").getAsString().equals(MainApi.text(model, "VerificationCode"))) {
            throw new MainApi.Refused("验证码错误");
        }
        user.addProperty("Password", MainApi.text(model, "Password"));
        user.addProperty("ShouldModifyPassword", false);
        store.remove("users", o -> o.get("LoginName").getAsString().equals(loginName));
        store.add("users", user);
        store.remove("verCodes", o -> o.get("PhoneNum").getAsString().equals(loginName));
        return JsonNull.INSTANCE;
    }

    /** The vehicles whose plate contains the text, in VehicleID order, one page (PageNumber from 1). */
    private JsonElement carFind(String caller, JsonElement model) {
        String plate = MainApi.text(model, "VehicleNumber").toUpperCase();
        int page = MainApi.number(model, "PageNumber", 1);
        int size = MainApi.number(model, "PageSize", 10);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement vehicle : store.list("vehicles")) {
            if (vehicle.getAsJsonObject().get("VehicleNumber").getAsString().toUpperCase().contains(plate)) {
                found.add(vehicle.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparingInt(o -> o.get("VehicleID").getAsInt()));
        JsonArray rows = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(found.size(), page * size); i++) {
            rows.add(found.get(i));
        }
        return rows;
    }

    private JsonElement carBind(String caller, JsonElement model) {
        int vehicleId = MainApi.number(model, "VehicleID", 0);
        JsonObject vehicle = store.find("vehicles", "VehicleID", vehicleId);
        if (vehicle == null) {
            throw new MainApi.Refused("未找到该车辆");
        }
        vehicle.addProperty("SSOUserID", MainApi.number(model, "SSOUserID", 0));
        vehicle.addProperty("OwnerName", MainApi.text(model, "OwnerName"));
        store.remove("vehicles", o -> o.get("VehicleID").getAsInt() == vehicleId);
        store.add("vehicles", vehicle);
        return JsonNull.INSTANCE;
    }
}
