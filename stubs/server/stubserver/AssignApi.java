/*
 * Part of the stand-in back end (see StubServer): the second API's calls of 放养户管理 (ui/assign).
 * Kinds: "contractFarms" (contract farmers bound to a farm), "sourceFarms" (where a farm's animals
 * come from), "feedRecords" (a contract farmer's animals: number, date, source), "sourceEarmarks"
 * (ear marks at source farms, by policy, pack and box) and "thirdUsePacks" (such ear marks handed to
 * a feed record). Stock ear marks of the farm itself are assigned through FenpeiApi's "usePacks".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class AssignApi {

    private final Store store;
    private final FenpeiApi fenpei;

    AssignApi(Store store) {
        this.store = store;
        this.fenpei = new FenpeiApi(store);
    }

    Map<String, StubServer.Handler> methods() {
        Map<String, StubServer.Handler> methods = new LinkedHashMap<>();
        methods.put("GetBigFarmBindList", this::getBigFarmBindList);
        methods.put("GetSoureFarmList", this::getSoureFarmList);
        methods.put("CreateFeedRecord", this::createFeedRecord);
        methods.put("QueryEarmark", r -> queryEarmark(r, false));
        methods.put("QueryEarmarkByPackage", r -> queryEarmark(r, true));
        methods.put("ThirdAssign", this::thirdAssign);
        methods.put("QueryThirdUsePack", this::queryThirdUsePack);
        methods.put("DeleteThirdUsePack", this::deleteThirdUsePack);
        methods.put("QueryThirdUsePackEarmark", this::queryThirdUsePackEarmark);
        methods.put("AssignBindFarm", this::assignBindFarm);
        return methods;
    }

    private static String text(JsonObject o, String field) {
        return FenpeiApi.text(o, field);
    }

    private JsonArray list(String kind, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list(kind)) {
            if (text(e.getAsJsonObject(), field).equals(value)) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** One page of the farm's feed records, with their contract farmer's name (Data: the rows). */
    private JsonElement getBigFarmBindList(StubServer.Received request) {
        JsonArray records = list("feedRecords", "BigFarmId", request.query.get("bigFarmId"));
        for (JsonElement record : records) {
            JsonObject farm = store.find("contractFarms", "ContractFarmid", text(record.getAsJsonObject(), "ContractFarmid"));
            record.getAsJsonObject().addProperty("ContractFarmName", farm == null ? "" : text(farm, "ContractFarmName"));
        }
        return Api2.result(null, Api2.page(records, request).get("Rows"));
    }

    /** Body {BigFarmId, SourceFarmName}: the farm's source farms whose name holds the text. */
    private JsonElement getSoureFarmList(StubServer.Received request) {
        JsonObject body = request.body.getAsJsonObject();
        JsonArray farms = new JsonArray();
        for (JsonElement farm : list("sourceFarms", "BigFarmId", text(body, "BigFarmId"))) {
            if (text(farm.getAsJsonObject(), "SourceFarmName").contains(text(body, "SourceFarmName"))) {
                farms.add(farm);
            }
        }
        return Api2.result(null, farms);
    }

    /**
     * Body {BigFarmId, SourceFarmID, IsFromOtherPlace, ContractFarmid, ContractDate, ContractQty};
     * the source is one of the farm's source farms, or with IsFromOtherPlace 1 the farm itself.
     */
    private JsonElement createFeedRecord(StubServer.Received request) {
        JsonObject body = request.body.getAsJsonObject();
        if (!body.has("ContractQty") || body.get("ContractQty").getAsInt() <= 0) {
            return Api2.result("请输入饲养数量", null);
        }
        if (store.find("contractFarms", "ContractFarmid", text(body, "ContractFarmid")) == null) {
            return Api2.result("未找到放养户", null);
        }
        JsonObject source = "1".equals(text(body, "IsFromOtherPlace"))
                ? store.find("farms", "ID", text(body, "SourceFarmID"))
                : store.find("sourceFarms", "SourceFarmID", text(body, "SourceFarmID"));
        if (source == null) {
            return Api2.result("请选择耳标来源", null);
        }
        int id = 0;
        for (JsonElement e : store.list("feedRecords")) {
            id = Math.max(id, e.getAsJsonObject().get("FeedRecordId").getAsInt());
        }
        JsonObject record = body.deepCopy();
        record.addProperty("FeedRecordId", id + 1);
        record.addProperty("SourceFarmName", source.has("FarmName") ? text(source, "FarmName") : text(source, "SourceFarmName"));
        record.addProperty("Drowqty", 0);
        store.add("feedRecords", record);
        return Api2.result(null, null);
    }

    /**
     * The source-farm ear marks a feed record (frid) may take, one pack of them: the pack given
     * (byPackage), else the pack holding the given ear mark, else the first pack.
     */
    private JsonElement queryEarmark(StubServer.Received request, boolean byPackage) {
        JsonObject record = store.find("feedRecords", "FeedRecordId", request.query.get("frid"));
        String earmark = request.query.getOrDefault("earmark", "");
        String pack = byPackage ? earmark : null;
        JsonObject data = null;
        JsonArray codes = new JsonArray();
        for (JsonElement e : list("sourceEarmarks", "SourceFarmID", record == null ? "" : text(record, "SourceFarmID"))) {
            JsonObject mark = e.getAsJsonObject();
            if (pack == null && (earmark.isEmpty() || text(mark, "Earmark").equals(earmark))) {
                pack = text(mark, "Pack");
            }
            if (pack != null && text(mark, "Pack").equals(pack)) {
                data = mark;
                codes.add(text(mark, "Earmark"));
            }
        }
        if (data == null) {
            return Api2.result("未找到可分配的耳标", null);
        }
        JsonObject found = new JsonObject();
        found.addProperty("Policyid", text(data, "Policyid"));
        found.addProperty("Pack", text(data, "Pack"));
        found.addProperty("Box", text(data, "Box"));
        found.addProperty("Earmark", String.join(",", codes.asList().stream().map(JsonElement::getAsString).toArray(String[]::new)));
        return Api2.result(null, found);
    }

    /** Body {Code, FeedRecordId, PolicyId, Pack, Box, Earmarks: [long]}: each must be in that source pack. */
    private JsonElement thirdAssign(StubServer.Received request) {
        JsonObject body = request.body.getAsJsonObject();
        JsonArray codes = body.has("Earmarks") ? body.getAsJsonArray("Earmarks") : new JsonArray();
        if (codes.isEmpty()) {
            return Api2.result("请先选择耳标", null);
        }
        JsonArray taken = new JsonArray();
        for (JsonElement code : codes) {
            JsonObject mark = store.find("sourceEarmarks", m -> text(m, "Pack").equals(text(body, "Pack"))
                    && text(m, "Earmark").equals(String.valueOf(code.getAsLong())));
            if (mark == null) {
                return Api2.result("耳标" + code.getAsLong() + "不可分配", null);
            }
            taken.add(mark);
        }
        for (JsonElement mark : taken) {
            store.remove("sourceEarmarks", m -> text(m, "Earmark").equals(text(mark.getAsJsonObject(), "Earmark")));
        }
        JsonObject use = new JsonObject();
        use.addProperty("UseId", UUID.randomUUID().toString());
        use.addProperty("FeedRecordId", text(body, "FeedRecordId"));
        use.addProperty("PolicyId", text(body, "PolicyId"));
        use.addProperty("Pack", text(body, "Pack"));
        use.addProperty("Box", text(body, "Box"));
        use.addProperty("CreateTime", FenpeiApi.now());
        use.addProperty("EarmarkQty", taken.size());
        use.add("Earmarks", taken);
        store.add("thirdUsePacks", use);
        return Api2.result(null, null);
    }

    private JsonElement queryThirdUsePack(StubServer.Received request) {
        return Api2.result(null, list("thirdUsePacks", "FeedRecordId", request.query.get("frid")));
    }

    /** Takes a pack back: its ear marks return to the source farm. */
    private JsonElement deleteThirdUsePack(StubServer.Received request) {
        String useId = request.query.get("useId");
        JsonObject use = store.find("thirdUsePacks", "UseId", useId);
        if (use == null) {
            return Api2.result("未找到分配记录", null);
        }
        store.remove("thirdUsePacks", u -> text(u, "UseId").equals(useId));
        for (JsonElement mark : use.getAsJsonArray("Earmarks")) {
            store.add("sourceEarmarks", mark.getAsJsonObject());
        }
        return Api2.result(null, null);
    }

    private JsonElement queryThirdUsePackEarmark(StubServer.Received request) {
        JsonObject use = store.find("thirdUsePacks", "UseId", request.query.get("useId"));
        return use == null ? Api2.result("未找到分配记录", null) : Api2.result(null, FenpeiApi.earmarks(use));
    }

    /**
     * Body {BizDeptFarmId, FeedRecordId, PackCode, Earmarks: [long]}: the farm's stock ear marks
     * given, or without any, all those of the packs in PackCode (comma-separated), go to the feed
     * record's contract farmer.
     */
    private JsonElement assignBindFarm(StubServer.Received request) {
        JsonObject body = request.body.getAsJsonObject();
        String farmId = text(body, "BizDeptFarmId");
        JsonObject record = store.find("feedRecords", "FeedRecordId", text(body, "FeedRecordId"));
        if (record == null) {
            return Api2.result("未找到饲养记录", null);
        }
        JsonArray codes = body.has("Earmarks") ? body.getAsJsonArray("Earmarks") : new JsonArray();
        if (codes.isEmpty()) {
            for (String pack : text(body, "PackCode").split(",")) {
                for (JsonElement stock : list("stockEarmarks", "PackCode", pack)) {
                    if (text(stock.getAsJsonObject(), "FarmId").equals(farmId)) {
                        codes.add(Long.parseLong(text(stock.getAsJsonObject(), "Earmark")));
                    }
                }
            }
        }
        JsonObject use = new JsonObject();
        use.addProperty("Type", 1);
        use.addProperty("BindBreedFarmId", text(record, "ContractFarmid"));
        use.addProperty("FeedRecordId", text(record, "FeedRecordId"));
        use.addProperty("PolicyId", "");
        use.addProperty("PackCode", text(body, "PackCode"));
        return fenpei.assignStock(farmId, codes, use);
    }
}
