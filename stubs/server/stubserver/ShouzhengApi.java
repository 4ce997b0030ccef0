/*
 * Part of the stand-in back end (see StubServer): the main-API methods of 收证. Product B certificates
 * ("productBCertificates") are found by a part of their number, agencies ("agencies") by county or
 * city, and each receipt is kept in "qcReceipts"; a received B certificate leaves status 10.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class ShouzhengApi {

    private final Store store;

    ShouzhengApi(Store store) {
        this.store = store;
    }

    Map<String, MainApi.Method> methods() {
        Map<String, MainApi.Method> methods = new LinkedHashMap<>();
        methods.put("GetQCProductBList", this::getQCProductBList);
        methods.put("GetCertificatePoints", this::getCertificatePoints);
        methods.put("AddQCReceive", this::addQCReceive);
        return methods;
    }

    /** Every B certificate whose number holds the Keyword, whatever its status. */
    private JsonElement getQCProductBList(String caller, JsonElement model) {
        String keyword = MainApi.text(model, "Keyword");
        JsonArray found = new JsonArray();
        for (JsonElement certificate : store.list("productBCertificates")) {
            if (MainApi.text(certificate, "QCCode").contains(keyword)) {
                found.add(certificate);
            }
        }
        return found;
    }

    /** The agencies of the region in CountyID (a county's or a city's id). */
    private JsonElement getCertificatePoints(String caller, JsonElement model) {
        int region = MainApi.number(model, "CountyID", 0);
        JsonArray found = new JsonArray();
        for (JsonElement agency : store.list("agencies")) {
            if (MainApi.number(agency, "CountyID", 0) == region || MainApi.number(agency, "CityID", 0) == region) {
                found.add(agency);
            }
        }
        return found;
    }

    /** A receipt: {QCReceive, QCProductB} for a listed B certificate still at status 10, or {QCReceive, QCProductAEnter} with a new number. */
    private JsonElement addQCReceive(String caller, JsonElement model) {
        if (!model.isJsonObject()) {
            throw new StubServer.HttpError(400, "myModel must be a JSON object");
        }
        JsonObject receipt = model.getAsJsonObject();
        if (receipt.has("QCProductB")) {
            String guid = MainApi.text(receipt.get("QCProductB"), "QCGuid");
            JsonObject certificate = store.find("productBCertificates", "QCGuid", guid);
            if (certificate == null) {
                throw new MainApi.Refused("未找到该证明");
            }
            if (!store.remove("productBCertificates", c -> guid.equals(MainApi.text(c, "QCGuid")) && MainApi.number(c, "CertificateStatus", 0) == 10)) {
                throw new MainApi.Refused("该证明已收证");
            }
            certificate.addProperty("CertificateStatus", 20);
            store.add("productBCertificates", certificate);
        } else {
            String code = MainApi.text(receipt.get("QCProductAEnter"), "QCCode");
            if (code.isEmpty()) {
                throw new MainApi.Refused("请输入证明编号");
            }
            if (store.find("qcReceipts", r -> code.equals(MainApi.text(r.get("QCProductAEnter"), "QCCode"))) != null) {
                throw new MainApi.Refused("该证明已收证");
            }
        }
        receipt.addProperty("LoginName", caller);
        store.add("qcReceipts", receipt);
        return JsonNull.INSTANCE;
    }
}
