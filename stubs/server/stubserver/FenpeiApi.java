/*
 * Part of the stand-in back end (see StubServer): the second API's calls of 种猪场管理 (ui/fenpei).
 * Kinds: "bindBreeds" (breeding farms bound to a farm, with their policies), "stockEarmarks" (a
 * farm's ear marks not yet handed out, by pack) and "usePacks" (assignments of stock ear marks to a
 * breeding farm under a policy). An assignment takes its ear marks out of stock, a revoke puts them
 * back, and a policy's AssignQty is the sum of its assignments.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

final class FenpeiApi {

    private final Store store;

    FenpeiApi(Store store) {
        this.store = store;
    }

    Map<String, StubServer.Handler> methods() {
        Map<String, StubServer.Handler> methods = new LinkedHashMap<>();
        methods.put("QueryBindBreed", this::queryBindBreed);
        methods.put("QueryBizDeptUsePack", this::queryBizDeptUsePack);
        methods.put("DeleteBizDeptUsePack", this::deleteBizDeptUsePack);
        methods.put("AssignBindBreed", this::assignBindBreed);
        return methods;
    }

    /** A field as text, "" when absent or null. */
    static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private JsonArray usePacks(Predicate<JsonObject> match) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("usePacks")) {
            if (match.test(e.getAsJsonObject())) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** The breeding farms bound to the asking farm (BizDeptFarmId). */
    private JsonElement queryBindBreed(StubServer.Received request) {
        JsonArray bound = new JsonArray();
        for (JsonElement row : store.list("bindBreeds")) {
            if (text(row.getAsJsonObject(), "BizDeptFarmId").equals(request.query.get("farmId"))) {
                for (JsonElement policy : row.getAsJsonObject().getAsJsonArray("PolicyList")) {
                    String policyId = text(policy.getAsJsonObject(), "PolicyId");
                    int assigned = 0;
                    for (JsonElement use : usePacks(u -> text(u, "PolicyId").equals(policyId))) {
                        assigned += use.getAsJsonObject().get("QarmarkQty").getAsInt();
                    }
                    policy.getAsJsonObject().addProperty("AssignQty", assigned);
                }
                bound.add(row);
            }
        }
        return Api2.result(null, Api2.page(bound, request));
    }

    /** A farm's assignments to one breeding farm under one policy (no policy: those made without). */
    private JsonElement queryBizDeptUsePack(StubServer.Received request) {
        Map<String, String> q = request.query;
        return Api2.result(null, Api2.page(usePacks(u -> text(u, "BizDeptFarmId").equals(q.get("bizDeptFarmId"))
                && text(u, "BindBreedFarmId").equals(q.get("bindBreedFarmId"))
                && text(u, "PolicyId").equals(q.getOrDefault("policyId", ""))), request));
    }

    private JsonElement deleteBizDeptUsePack(StubServer.Received request) {
        String useId = request.query.get("useId");
        JsonObject use = store.find("usePacks", "UseId", useId);
        if (use == null) {
            return Api2.result("未找到分配记录", null);
        }
        store.remove("usePacks", u -> text(u, "UseId").equals(useId));
        for (JsonElement earmark : use.getAsJsonArray("Earmarks")) {
            store.add("stockEarmarks", earmark.getAsJsonObject());
        }
        return Api2.result(null, null);
    }

    /** Body {BizDeptFarmId, BindBreedFarmId, PolicyId, PackCode, Earmarks: [long]}; each must be in the farm's stock. */
    private JsonElement assignBindBreed(StubServer.Received request) {
        JsonObject body = request.body.getAsJsonObject();
        String farmId = text(body, "BizDeptFarmId");
        JsonArray codes = body.has("Earmarks") && body.get("Earmarks").isJsonArray() ? body.getAsJsonArray("Earmarks") : new JsonArray();
        if (codes.isEmpty()) {
            return Api2.result("请先选择耳标", null);
        }
        JsonArray taken = new JsonArray();
        long first = Long.MAX_VALUE;
        long last = Long.MIN_VALUE;
        for (JsonElement code : codes) {
            JsonObject stock = store.find("stockEarmarks", s -> text(s, "FarmId").equals(farmId)
                    && text(s, "Earmark").equals(String.valueOf(code.getAsLong())));
            if (stock == null) {
                return Api2.result("耳标" + code.getAsLong() + "不在库存中", null);
            }
            taken.add(stock);
            first = Math.min(first, code.getAsLong());
            last = Math.max(last, code.getAsLong());
        }
        for (JsonElement stock : taken) {
            store.remove("stockEarmarks", s -> text(s, "FarmId").equals(farmId)
                    && text(s, "Earmark").equals(text(stock.getAsJsonObject(), "Earmark")));
        }
        JsonObject use = new JsonObject();
        use.addProperty("UseId", UUID.randomUUID().toString());
        use.addProperty("BizDeptFarmId", farmId);
        use.addProperty("BindBreedFarmId", text(body, "BindBreedFarmId"));
        use.addProperty("PolicyId", text(body, "PolicyId"));
        use.addProperty("PackCode", text(body, "PackCode"));
        use.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        use.addProperty("QarmarkQty", taken.size());
        use.addProperty("BeginEarmark", String.valueOf(first));
        use.addProperty("EndEarmark", String.valueOf(last));
        use.add("Earmarks", taken);
        store.add("usePacks", use);
        return Api2.result(null, null);
    }
}
