/*
 * Part of the stand-in back end (see StubServer): the main-API methods of 分销申请 and the saved
 * destinations. Certificates that can be split ("splitCertificates") belong to the object that
 * received them; what is left of one is its Amount less the product declarations stored against it
 * ("productDeclarations"), and a certificate with nothing left is no longer listed. Cargo types
 * ("cargoTypes") are listed by their TypeEnum. Destinations ("destinations") are the caller's own;
 * their region names come from the app's region list (/regions.json). Seeded from seed-fenxiao.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class FenxiaoApi {

    private final Store store;

    FenxiaoApi(Store store) {
        this.store = store;
    }

    void methods(Map<String, MainApi.Method> methods) {
        methods.put("GetCargoTypes", this::getCargoTypes);
        methods.put("GetNeedBeenSplitCertificates", this::getNeedBeenSplitCertificates);
        methods.put("QueryQCertificate", this::queryQCertificate);
        methods.put("AddDeclarationProduct", this::addDeclarationProduct);
        methods.put("AddOrModifyProductDestination", this::addOrModifyProductDestination);
        methods.put("DeleteProductDestination", this::deleteProductDestination);
    }

    /** The cargo types of TypeEnum: {Code, Name}. */
    private JsonElement getCargoTypes(String caller, JsonElement model) {
        int type = MainApi.number(model, "TypeEnum", 0);
        JsonArray found = new JsonArray();
        for (JsonElement cargo : store.list("cargoTypes")) {
            if (MainApi.number(cargo, "TypeEnum", 0) == type) {
                found.add(cargo);
            }
        }
        return found;
    }

    /** A page of the certificates ReceiveObjID/ReceiveObjType received (of CertificateType, 0 = all) with some amount left. */
    private JsonElement getNeedBeenSplitCertificates(String caller, JsonElement model) {
        int type = MainApi.number(model, "CertificateType", 0);
        JsonArray found = new JsonArray();
        for (JsonElement element : store.list("splitCertificates")) {
            JsonObject certificate = element.getAsJsonObject();
            double left = left(certificate);
            if (MainApi.number(certificate, "ReceiveObjID", 0) == MainApi.number(model, "ReceiveObjID", 0)
                    && MainApi.number(certificate, "ReceiveObjType", 0) == MainApi.number(model, "ReceiveObjType", 0)
                    && (type == 0 || MainApi.number(certificate, "CertificateType", 0) == type) && left > 0) {
                certificate.addProperty("Amount", left);
                found.add(certificate);
            }
        }
        return DeclareApi.page(found, model, "pageNumber", "pageSize");
    }

    /** One certificate by QCGuid. */
    private JsonElement queryQCertificate(String caller, JsonElement model) {
        JsonObject certificate = store.find("splitCertificates", "QCGuid", MainApi.text(model, "QCGuid"));
        if (certificate == null) {
            throw new MainApi.Refused("未找到该证明");
        }
        return certificate;
    }

    /**
     * Stores the DeclarationProduct of the caller with the next DeclarationID; its Amount must be
     * above 0 and within what its certificate has left.
     */
    private JsonElement addDeclarationProduct(String caller, JsonElement model) {
        JsonObject product = model.getAsJsonObject().getAsJsonObject("DeclarationProduct");
        JsonObject certificate = store.find("splitCertificates", "QCID", MainApi.number(product, "SourceQCProductID", 0));
        if (certificate == null) {
            throw new MainApi.Refused("未找到原证明");
        }
        double amount = product.has("Amount") ? product.get("Amount").getAsDouble() : 0;
        if (amount <= 0 || amount > left(certificate)) {
            throw new MainApi.Refused("可用数量不足");
        }
        product.addProperty("DeclarationID", DeclareApi.nextId(store.list("productDeclarations"), "DeclarationID"));
        product.addProperty("LoginName", caller);
        store.add("productDeclarations", product);
        return JsonNull.INSTANCE;
    }

    /** A certificate's Amount less what the stored declarations took from it. */
    private double left(JsonObject certificate) {
        double left = certificate.get("Amount").getAsDouble();
        for (JsonElement product : store.list("productDeclarations")) {
            if (MainApi.number(product, "SourceQCProductID", 0) == certificate.get("QCID").getAsInt()) {
                left -= product.getAsJsonObject().get("Amount").getAsDouble();
            }
        }
        return left;
    }

    /** Saves a destination of the caller (ID 0 = a new one with the next Id, else it replaces that one); answers its Id. */
    private JsonElement addOrModifyProductDestination(String caller, JsonElement model) {
        int given = MainApi.number(model, "ID", 0);
        if (MainApi.number(model, "DestinationCountyID", 0) == 0) {
            throw new MainApi.Refused("请选择到达地点区划");
        }
        if (given != 0 && !store.remove("destinations", d -> d.get("Id").getAsInt() == given && MainApi.text(d, "LoginName").equals(caller))) {
            throw new MainApi.Refused("未找到该到达地点");
        }
        int id = given != 0 ? given : DeclareApi.nextId(store.list("destinations"), "Id");
        JsonObject destination = model.getAsJsonObject().deepCopy();
        destination.remove("ID");
        destination.addProperty("Id", id);
        destination.addProperty("LoginName", caller);
        JsonArray level = regions();
        for (String field : new String[]{"Province", "City", "County"}) {
            JsonObject region = region(level, MainApi.number(model, "Destination" + field + "ID", 0));
            destination.addProperty(field + "Name", region.get("name").getAsString());
            level = region.has("children") ? region.getAsJsonArray("children") : new JsonArray();
        }
        store.add("destinations", destination);
        return destination.get("Id");
    }

    /** Drops the caller's destination ID. */
    private JsonElement deleteProductDestination(String caller, JsonElement model) {
        int id = MainApi.number(model, "ID", 0);
        if (!store.remove("destinations", d -> d.get("Id").getAsInt() == id && MainApi.text(d, "LoginName").equals(caller))) {
            throw new MainApi.Refused("未找到该到达地点");
        }
        return JsonNull.INSTANCE;
    }

    private static JsonArray regions() {
        return JsonParser.parseReader(new InputStreamReader(FenxiaoApi.class.getResourceAsStream("/regions.json"), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private static JsonObject region(JsonArray level, int id) {
        for (JsonElement region : level) {
            if (region.getAsJsonObject().get("id").getAsInt() == id) {
                return region.getAsJsonObject();
            }
        }
        throw new MainApi.Refused("区划不存在：" + id);
    }
}
