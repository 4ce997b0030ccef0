/*
 * Part of the stand-in back end (see StubServer): the second API's calls of 种猪场管理 (ui/fenpei).
 * Kinds: "bindBreeds" (breeding farms bound to a farm, with their policies), "stockEarmarks" (a
 * farm's ear marks not yet handed out, by pack) and "usePacks" (assignments of stock ear marks: Type
 * 0 to a breeding farm under a policy, Type 1 to a contract farmer's feed record, see AssignApi). An
 * assignment takes its ear marks out of stock, a revoke puts them back, and a policy's AssignQty is
 * the sum of its assignments.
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
        methods.put("QueryBizDeptStockEarmark", this::queryBizDeptStockEarmark);
        methods.put("QueryBizDeptStockPack", this::queryBizDeptStockPack);
        methods.put("QueryBizDeptUsePackEarmark", this::queryBizDeptUsePackEarmark);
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

    /**
     * A farm's assignments of one type (0: to a breeding farm, 1: to a contract farmer) to one farm
     * under one policy (no policy: those made without).
     */
    private JsonElement queryBizDeptUsePack(StubServer.Received request) {
        Map<String, String> q = request.query;
        return Api2.result(null, Api2.page(usePacks(u -> text(u, "Type").equals(q.get("type"))
                && text(u, "BizDeptFarmId").equals(q.get("bizDeptFarmId"))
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

    /** Body {BizDeptFarmId, BindBreedFarmId, PolicyId, PackCode, Earmarks: [long]}. */
    private JsonElement assignBindBreed(StubServer.Received request) {
        JsonObject body = request.body.getAsJsonObject();
        JsonObject use = new JsonObject();
        use.addProperty("Type", 0);
        use.addProperty("BindBreedFarmId", text(body, "BindBreedFarmId"));
        use.addProperty("PolicyId", text(body, "PolicyId"));
        use.addProperty("PackCode", text(body, "PackCode"));
        return assignStock(text(body, "BizDeptFarmId"),
                body.has("Earmarks") && body.get("Earmarks").isJsonArray() ? body.getAsJsonArray("Earmarks") : new JsonArray(), use);
    }

    /**
     * Takes the ear marks out of the farm's stock into a new assignment (the given record, completed
     * with its id, time, count, first and last ear mark); each must be in stock.
     */
    JsonElement assignStock(String farmId, JsonArray codes, JsonObject use) {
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
        use.addProperty("UseId", UUID.randomUUID().toString());
        use.addProperty("BizDeptFarmId", farmId);
        use.addProperty("CreateTime", now());
        use.addProperty("QarmarkQty", taken.size());
        use.addProperty("BeginEarmark", String.valueOf(first));
        use.addProperty("EndEarmark", String.valueOf(last));
        use.add("Earmarks", taken);
        store.add("usePacks", use);
        return Api2.result(null, null);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The farm's stock ear marks, of one pack when packCode is given. */
    private JsonElement queryBizDeptStockEarmark(StubServer.Received request) {
        String farmId = request.query.get("farmId");
        String pack = request.query.getOrDefault("packCode", "");
        JsonArray codes = new JsonArray();
        for (JsonElement e : store.list("stockEarmarks")) {
            if (text(e.getAsJsonObject(), "FarmId").equals(farmId) && (pack.isEmpty() || text(e.getAsJsonObject(), "PackCode").equals(pack))) {
                codes.add(text(e.getAsJsonObject(), "Earmark"));
            }
        }
        return Api2.result(null, codes);
    }

    /** The farm's stock by pack: [{Code, Number}] in the order the packs first appear. */
    private JsonElement queryBizDeptStockPack(StubServer.Received request) {
        Map<String, Integer> packs = new LinkedHashMap<>();
        for (JsonElement e : store.list("stockEarmarks")) {
            if (text(e.getAsJsonObject(), "FarmId").equals(request.query.get("farmId"))) {
                packs.merge(text(e.getAsJsonObject(), "PackCode"), 1, Integer::sum);
            }
        }
        JsonArray boxes = new JsonArray();
        packs.forEach((code, number) -> {
            JsonObject box = new JsonObject();
            box.addProperty("Code", code);
            box.addProperty("Number", String.valueOf(number));
            boxes.add(box);
        });
        return Api2.result(null, boxes);
    }

    /** The ear marks of one assignment. */
    private JsonElement queryBizDeptUsePackEarmark(StubServer.Received request) {
        JsonObject use = store.find("usePacks", "UseId", request.query.get("useId"));
        return use == null ? Api2.result("未找到分配记录", null) : Api2.result(null, earmarks(use));
    }

    /** The Earmark texts of a record's "Earmarks" array. */
    static JsonArray earmarks(JsonObject record) {
        JsonArray codes = new JsonArray();
        for (JsonElement e : record.getAsJsonArray("Earmarks")) {
            codes.add(text(e.getAsJsonObject(), "Earmark"));
        }
        return codes;
    }
}
