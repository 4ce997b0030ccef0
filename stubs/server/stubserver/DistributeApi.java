/*
 * Part of the stand-in back end (see StubServer): the calls of 戴标 (ui/distribute). Kind
 * "taggedEarmarks": the ear marks a declaration's farmer has tagged (AddDeclarationEarmark keeps
 * them). A check passes 15-digit codes not tagged yet; a farm's ear marks are its "stockEarmarks"
 * (see FenpeiApi) not tagged yet.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class DistributeApi {

    private final Store store;

    DistributeApi(Store store) {
        this.store = store;
    }

    /** The second API's calls. */
    Map<String, StubServer.Handler> methods() {
        Map<String, StubServer.Handler> methods = new LinkedHashMap<>();
        methods.put("CheckEarmark", this::checkEarmark);
        methods.put("QueryFarmEarmark", this::queryFarmEarmark);
        return methods;
    }

    private boolean tagged(String code) {
        return store.find("taggedEarmarks", "Earmark", code) != null;
    }

    /** Query earmarks: comma-joined codes; Data [{Earmark, Status 0}] when all can be tagged. */
    private JsonElement checkEarmark(StubServer.Received request) {
        JsonArray states = new JsonArray();
        for (String code : request.query.getOrDefault("earmarks", "").split(",")) {
            if (!code.matches("\\d{15}")) {
                return Api2.result("耳标号" + code + "不正确", null);
            }
            if (tagged(code)) {
                return Api2.result("耳标" + code + "已戴标", null);
            }
            JsonObject state = new JsonObject();
            state.addProperty("Earmark", code);
            state.addProperty("Status", 0);
            states.add(state);
        }
        return Api2.result(null, states);
    }

    /** The untagged stock codes of the farm registered under unifiedCode. */
    private JsonElement queryFarmEarmark(StubServer.Received request) {
        JsonObject farm = store.find("farms", "UnifiedCode", request.query.get("unifiedCode"));
        if (farm == null) {
            return Api2.result("未找到场户信息", null);
        }
        JsonArray codes = new JsonArray();
        for (JsonElement stock : store.list("stockEarmarks")) {
            String code = FenpeiApi.text(stock.getAsJsonObject(), "Earmark");
            if (FenpeiApi.text(stock.getAsJsonObject(), "FarmId").equals(farm.get("ID").getAsString()) && !tagged(code)) {
                codes.add(code);
            }
        }
        return Api2.result(null, codes);
    }

    /**
     * Main API. Model {DeclarationAndFarmerID, DeclarationAndFarmerAmount, DeclarationEarmarks:
     * [{DeclarationGuid, Earmark, ObjSSOUserID, …}]}: the farmer must be one of that declaration's and
     * no code tagged before; each code is kept.
     */
    JsonElement addDeclarationEarmark(String caller, JsonElement model) {
        JsonArray earmarks = model.getAsJsonObject().getAsJsonArray("DeclarationEarmarks");
        if (earmarks == null || earmarks.size() == 0) {
            throw new MainApi.Refused("请先添加耳标");
        }
        int farmerId = MainApi.number(model, "DeclarationAndFarmerID", 0);
        String guid = MainApi.text(earmarks.get(0), "DeclarationGuid");
        JsonObject declaration = store.find("declarations", d -> guid.equals(MainApi.text(d.get("DeclarationAnimal"), "DeclarationGuid")));
        boolean found = false;
        for (JsonElement farmer : declaration == null ? new JsonArray() : declaration.getAsJsonArray("DeclarationAndFarmers")) {
            found |= MainApi.number(farmer, "DeclarationAndFarmerID", 0) == farmerId;
        }
        if (!found) {
            throw new MainApi.Refused("未找到申报养殖户");
        }
        for (JsonElement earmark : earmarks) {
            if (tagged(MainApi.text(earmark, "Earmark"))) {
                throw new MainApi.Refused("耳标" + MainApi.text(earmark, "Earmark") + "已戴标");
            }
        }
        for (JsonElement earmark : earmarks) {
            JsonObject tag = earmark.getAsJsonObject().deepCopy();
            tag.addProperty("DeclarationAndFarmerID", farmerId);
            store.add("taggedEarmarks", tag);
        }
        return JsonNull.INSTANCE;
    }
}
