/*
 * Part of the stand-in back end (see StubServer): the main-API methods of 检疫申报 — the agencies of a
 * county, owners (search and add), the farms a declaration's farmers come from, submitting a
 * declaration and the user's declaration records, and the saved destinations the form offers; a
 * record's site quarantine photos and its acceptance; and the declaration pages (H5/DeclarationH5Detail
 * and, for 分销申请's product declarations, H5/DeclarationProductH5Detail: HTML pages served at the
 * server's root). Seeded from seed-declare.json; submits are stored, so later lists show them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class DeclareApi {

    private final Store store;

    DeclareApi(Store store) {
        this.store = store;
    }

    void methods(Map<String, MainApi.Method> methods) {
        methods.put("SearchRegulatoryObject", this::searchRegulatoryObject);
        methods.put("AddProductOwner", this::addProductOwner);
        methods.put("GetList", this::getList);
        methods.put("AddDeclaration", this::addDeclaration);
        methods.put("GetDeclarationList", this::getDeclarationList);
        methods.put("GetProductDestinationsList", this::getProductDestinationsList);
        methods.put("GetSiteQuarantinePhotos", this::getSiteQuarantinePhotos);
        methods.put("UpdateSiteQuarantinePhotos", this::updateSiteQuarantinePhotos);
        methods.put("GetDeclarationAcceptedInfo", this::getDeclarationAcceptedInfo);
    }

    /** The stored declaration with this DeclarationID, or null. */
    private JsonObject declaration(String id) {
        return store.find("declarations", o -> id.equals(MainApi.text(o.get("DeclarationAnimal"), "DeclarationID")));
    }

    /** The site quarantine photos of the declaration whose DeclarationID is the bare model. */
    private JsonElement getSiteQuarantinePhotos(String caller, JsonElement model) {
        if (!model.isJsonPrimitive() || declaration(model.getAsString()) == null) {
            throw new MainApi.Refused("申报不存在");
        }
        JsonObject photos = store.find("sitePhotos", "DeclarationID", model.getAsString());
        return photos == null ? new JsonArray() : photos.get("Photos");
    }

    /** Replaces the site quarantine photos of DeclarationID with Photos (null for none). */
    private JsonElement updateSiteQuarantinePhotos(String caller, JsonElement model) {
        String id = MainApi.text(model, "DeclarationID");
        if (declaration(id) == null) {
            throw new MainApi.Refused("申报不存在");
        }
        JsonElement photos = model.getAsJsonObject().get("Photos");
        JsonObject record = new JsonObject();
        record.addProperty("DeclarationID", Integer.parseInt(id));
        record.add("Photos", photos == null || photos.isJsonNull() ? new JsonArray() : photos);
        store.remove("sitePhotos", o -> o.get("DeclarationID").getAsString().equals(id));
        store.add("sitePhotos", record);
        throw new MainApi.Answered("保存成功", JsonNull.INSTANCE);
    }

    /** The acceptance of DeclarationID; a declaration not yet accepted has none. */
    private JsonElement getDeclarationAcceptedInfo(String caller, JsonElement model) {
        JsonObject accepted = store.find("acceptances", "DeclarationID", MainApi.text(model, "DeclarationID"));
        if (accepted == null) {
            throw new MainApi.Refused("该申报尚未受理");
        }
        return accepted;
    }

    /**
     * The declaration pages: a GET with ?DeclarationID= shows the stored declaration, a POST of
     * "DeclarationJson=<URL-encoded json>" the declaration it carries; every filled field of
     * DeclarationAnimal, then the farmers with their amounts and the ear marks. The product page
     * shows every filled field of the product declaration (stored ones are FenxiaoApi's).
     */
    void page(HttpExchange ex) throws IOException {
        boolean product = ex.getRequestURI().getPath().equals("/H5/DeclarationProductH5Detail");
        boolean detail = product || ex.getRequestURI().getPath().equals("/H5/DeclarationH5Detail");
        JsonObject declaration = null;
        if (detail && ex.getRequestMethod().equals("POST")) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            declaration = JsonParser.parseString(URLDecoder.decode(body.substring(body.indexOf('=') + 1), StandardCharsets.UTF_8)).getAsJsonObject();
        } else if (detail) {
            Matcher id = Pattern.compile("DeclarationID=(\\d+)").matcher(String.valueOf(ex.getRequestURI().getQuery()));
            declaration = !id.find() ? null : product ? store.find("productDeclarations", "DeclarationID", id.group(1)) : declaration(id.group(1));
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>申报详情</title></head><body>");
        if (declaration == null) {
            html.append("<p>未找到该申报</p>");
        } else {
            html.append("<table>");
            for (Map.Entry<String, JsonElement> field : (product ? declaration : declaration.getAsJsonObject("DeclarationAnimal")).entrySet()) {
                if (field.getValue().isJsonPrimitive() && !field.getValue().getAsString().isEmpty()) {
                    html.append("<tr><th>").append(field.getKey()).append("</th><td>").append(escape(field.getValue().getAsString())).append("</td></tr>");
                }
            }
            html.append("</table>");
        }
        if (declaration != null && !product) {
            html.append("<h3>养殖场户</h3><ul>");
            for (JsonElement farmer : declaration.getAsJsonArray("DeclarationAndFarmers")) {
                html.append("<li>").append(escape(MainApi.text(farmer, "ObjName"))).append(" ").append(MainApi.text(farmer, "Amount")).append("</li>");
            }
            html.append("</ul><h3>耳标</h3><ul>");
            for (JsonElement earmark : declaration.getAsJsonArray("DeclarationEarmarks")) {
                html.append("<li>").append(MainApi.text(earmark, "Earmark")).append("</li>");
            }
            html.append("</ul>");
        }
        byte[] bytes = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(declaration == null ? 404 : 200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Owners whose name holds objName. */
    private JsonElement searchRegulatoryObject(String caller, JsonElement model) {
        String name = MainApi.text(model, "objName");
        JsonArray found = new JsonArray();
        for (JsonElement owner : store.list("owners")) {
            if (owner.getAsJsonObject().get("ObjName").getAsString().contains(name)) {
                found.add(owner);
            }
        }
        return page(found, model, "PageNumber", "PageSize");
    }

    /** A new owner with the next ObjID; it is found by later searches. */
    private JsonElement addProductOwner(String caller, JsonElement model) {
        String name = MainApi.text(model, "ObjName");
        if (name.isEmpty()) {
            throw new MainApi.Refused("货主姓名不能为空");
        }
        JsonObject owner = new JsonObject();
        owner.addProperty("ObjID", nextId(store.list("owners"), "ObjID"));
        owner.addProperty("ObjName", name);
        owner.addProperty("PhoneNum", MainApi.text(model, "PhoneNum"));
        owner.addProperty("IDCardNum", "");
        owner.addProperty("LicenseNum", "");
        store.add("owners", owner);
        return owner;
    }

    /**
     * The objects of a type (their profiles, with the user's SSOUserID, and the targets added) whose
     * name holds Keyword.
     */
    private JsonElement getList(String caller, JsonElement model) {
        int type = MainApi.number(model, "ObjType", 0);
        String keyword = MainApi.text(model, "Keyword");
        JsonArray found = new JsonArray();
        for (JsonElement user : store.list("users")) {
            JsonElement profiles = user.getAsJsonObject().get("MySSOUserProfileModel");
            JsonArray all = new JsonArray();
            if (profiles.isJsonArray()) {
                all.addAll(profiles.getAsJsonArray());
            } else if (profiles.getAsJsonObject().get("MyProfileObjModel").isJsonObject()) {
                all.add(profiles.getAsJsonObject().get("MyProfileObjModel"));
            }
            for (JsonElement profile : all) {
                JsonObject o = profile.getAsJsonObject();
                if (o.get("ObjType").getAsInt() == type && o.get("ObjName").getAsString().contains(keyword)) {
                    o.add("SSOUserID", user.getAsJsonObject().get("SSOUserID"));
                    found.add(o);
                }
            }
        }
        // The targets added on 新增目标 (PersonApi's AddTarget) are objects of their type too.
        for (JsonElement target : store.list("targets")) {
            if (target.getAsJsonObject().get("ObjType").getAsInt() == type && target.getAsJsonObject().get("ObjName").getAsString().contains(keyword)) {
                found.add(target);
            }
        }
        return page(found, model, "PageNumber", "PageSize");
    }

    /**
     * Stores a declaration of the caller as 待受理, stamped with the time (a resubmit of the same
     * DeclarationGuid replaces it, keeping its number); it needs an owner, an animal, an amount and at
     * least one farmer.
     */
    private JsonElement addDeclaration(String caller, JsonElement model) {
        JsonObject animal = model.getAsJsonObject().getAsJsonObject("DeclarationAnimal");
        JsonArray farmers = model.getAsJsonObject().getAsJsonArray("DeclarationAndFarmers");
        if (MainApi.text(animal, "OwnerName").isEmpty() || MainApi.number(animal, "AnimalSecondType", 0) == 0
                || MainApi.number(animal, "Amount", 0) <= 0 || farmers == null || farmers.size() == 0) {
            throw new MainApi.Refused("申报信息不完整");
        }
        String guid = MainApi.text(animal, "DeclarationGuid");
        JsonObject old = store.find("declarations", o -> guid.equals(MainApi.text(o.get("DeclarationAnimal"), "DeclarationGuid")));
        JsonArray all = new JsonArray();
        for (JsonElement record : store.list("declarations")) {
            all.add(record.getAsJsonObject().get("DeclarationAnimal"));
        }
        int id = old != null ? MainApi.number(old.get("DeclarationAnimal"), "DeclarationID", 0) : nextId(all, "DeclarationID");
        animal.addProperty("DeclarationID", id);
        animal.addProperty("DeclarationCode", String.format("SB%08d", id));
        animal.addProperty("Status", 1);
        animal.addProperty("StatusName", "待受理");
        animal.addProperty("TimeCreated", FenpeiApi.now());
        JsonObject record = model.getAsJsonObject().deepCopy();
        record.add("DeclarationAnimal", animal);
        record.addProperty("CreateUserID", store.find("users", "LoginName", caller).get("SSOUserID").getAsInt());
        store.remove("declarations", o -> guid.equals(MainApi.text(o.get("DeclarationAnimal"), "DeclarationGuid")));
        store.add("declarations", record);
        throw new MainApi.Answered("申报成功，申报单号：" + animal.get("DeclarationCode").getAsString(), JsonNull.INSTANCE);
    }

    /** A page of the declarations of CreateUserID in the states of StatusList, newest first. */
    private JsonElement getDeclarationList(String caller, JsonElement model) {
        int user = MainApi.number(model, "CreateUserID", 0);
        JsonArray states = model.getAsJsonObject().getAsJsonArray("StatusList");
        JsonArray found = new JsonArray();
        JsonArray all = store.list("declarations");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject record = all.get(i).getAsJsonObject();
            if (record.get("CreateUserID").getAsInt() == user
                    && states.contains(record.getAsJsonObject("DeclarationAnimal").get("Status"))) {
                record.remove("CreateUserID");
                found.add(record);
            }
        }
        return page(found, model, "pageNumber", "pageSize");
    }

    /** A page of the caller's saved destinations. */
    private JsonElement getProductDestinationsList(String caller, JsonElement model) {
        JsonArray found = new JsonArray();
        for (JsonElement destination : store.list("destinations")) {
            if (destination.getAsJsonObject().get("LoginName").getAsString().equals(caller)) {
                found.add(destination);
            }
        }
        return page(found, model, "PageNumber", "PageSize");
    }

    /** One page (numbered from 1) of the rows; a page size of 0 means all. */
    static JsonArray page(JsonArray all, JsonElement model, String numberField, String sizeField) {
        int number = MainApi.number(model, numberField, 1);
        int size = MainApi.number(model, sizeField, 0);
        if (size <= 0) {
            return all;
        }
        JsonArray rows = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(all.size(), number * size); i++) {
            rows.add(all.get(i));
        }
        return rows;
    }

    static int nextId(JsonArray rows, String field) {
        int max = 0;
        for (JsonElement row : rows) {
            max = Math.max(max, row.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }
}
