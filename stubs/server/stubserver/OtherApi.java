/*
 * Part of the stand-in back end (see StubServer): the main-API calls of 修改密码.
 * SendVerCode keeps one SMS code per phone ("verCodes", read back by sentCode as the phone's
 * owner would read the SMS); ChangePassword checks the code sent to the login name and replaces
 * the stored password.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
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

}
