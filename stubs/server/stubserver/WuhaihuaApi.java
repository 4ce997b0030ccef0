/*
 * Part of the stand-in back end (see StubServer): the second API's calls of 无害化申报, registered in
 * Api2.methods(): the animal types, a farm's policies and feed records, and the reports, which are
 * kept in the store and listed by user and state.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class WuhaihuaApi {

    private final Store store;

    WuhaihuaApi(Store store) {
        this.store = store;
    }

    JsonElement getAnimalTypeList(StubServer.Received request) {
        return Api2.result(null, store.list("animalTypes"));
    }

    /** The policies of the farm "farmId". */
    JsonElement getInsuranceList(StubServer.Received request) {
        return Api2.result(null, rows("policies", "FarmId", request.query.getOrDefault("farmId", "")));
    }

    /** One page of the feed records of the contract farm named in "request" (PageIndex from 1). */
    JsonElement getFpdFeedRecordList(StubServer.Received request) {
        JsonObject asked = JsonParser.parseString(request.query.get("request")).getAsJsonObject();
        JsonArray all = rows("fpdFeedRecords", "ContractFarmid", asked.get("ContractFarmid").getAsString());
        int size = asked.get("PageSize").getAsInt();
        int index = asked.get("PageIndex").getAsInt();
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            page.add(all.get(i));
        }
        return Api2.result(null, page);
    }

    /**
     * Keeps the report given as JSON in "report" under a new ID, as 待处理 (State 1) with the time it came;
     * one without animal type or amount is refused.
     */
    JsonElement addHarmlessReport(StubServer.Received request) {
        JsonObject report = JsonParser.parseString(request.query.getOrDefault("report", "{}")).getAsJsonObject();
        if (!report.has("AnimalTypeName") || !report.has("Amount")) {
            return Api2.result("申报信息不完整", null);
        }
        report.addProperty("ID", "WHH" + (store.list("harmlessReports").size() + 1));
        report.addProperty("State", 1);
        report.addProperty("TimeCreated", FenpeiApi.now());
        store.add("harmlessReports", report);
        return Api2.result(null, report.get("ID"));
    }

    /** The reports of the user "userId" (SSOUserID) in the state "state" (1 待处理, 2 已处理, 3 已驳回). */
    JsonElement getHarmlessReportList(StubServer.Received request) {
        JsonArray reports = new JsonArray();
        for (JsonElement row : rows("harmlessReports", "SSOUserID", request.query.getOrDefault("userId", ""))) {
            if (row.getAsJsonObject().get("State").getAsString().equals(request.query.get("state"))) {
                reports.add(row);
            }
        }
        return Api2.result(null, reports);
    }

    private JsonArray rows(String kind, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : store.list(kind)) {
            if (row.getAsJsonObject().get(field).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }
}
