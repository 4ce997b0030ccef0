/*
 * Part of the stand-in back end (see StubServer): the second API under /api2/<Method> (the app's
 * getAPI2() calls), GET with query parameters or POST with a JSON body, answering plain JSON
 * {IsError, Message, Data}, one method each, computed from the Store and the request.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class Api2 {

    private final Store store;

    Api2(Store store) {
        this.store = store;
    }

    Map<String, StubServer.Handler> methods() {
        Map<String, StubServer.Handler> methods = new LinkedHashMap<>();
        methods.put("GetFarmInfoByUnifiedCode", this::getFarmInfoByUnifiedCode);
        WuhaihuaApi wuhaihua = new WuhaihuaApi(store);
        methods.put("GetAnimalTypeList", wuhaihua::getAnimalTypeList);
        methods.put("GetInsuranceList", wuhaihua::getInsuranceList);
        methods.put("GetFpdFeedRecordList", wuhaihua::getFpdFeedRecordList);
        methods.put("AddHarmlessReport", wuhaihua::addHarmlessReport);
        methods.put("GetHarmlessReportList", wuhaihua::getHarmlessReportList);
        methods.putAll(new FenpeiApi(store).methods());
        methods.putAll(new AssignApi(store).methods());
        methods.putAll(new DistributeApi(store).methods());
        return methods;
    }

    /** {IsError, Message, Data}: an error when message is not null. */
    static JsonObject result(String message, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("IsError", message != null);
        result.addProperty("Message", message == null ? "" : message);
        result.add("Data", data);
        return result;
    }

    /** One page of rows ({Rows, Total}); page counts from 1. */
    static JsonObject page(JsonArray all, StubServer.Received request) {
        int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
        int size = Integer.parseInt(request.query.getOrDefault("rows", "10"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            rows.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("Rows", rows);
        data.addProperty("Total", all.size());
        return data;
    }

    private JsonElement getFarmInfoByUnifiedCode(StubServer.Received request) {
        JsonObject farm = store.find("farms", "UnifiedCode", request.query.get("unifiedCode"));
        return farm == null ? result("未找到场户信息", null) : result(null, farm);
    }
}
