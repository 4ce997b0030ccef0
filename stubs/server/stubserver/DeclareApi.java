/*
 * Part of the stand-in back end (see StubServer): the main-API methods of 检疫申报 — the agencies of a
 * county, owners (search and add), the farms a declaration's farmers come from, submitting a
 * declaration and the user's declaration records, and the saved destinations the form offers.
 * Seeded from seed-declare.json; submits are stored, so later lists show them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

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

    /** The objects of a type (their profiles, with the user's SSOUserID) whose name holds Keyword. */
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
        return page(found, model, "PageNumber", "PageSize");
    }

    /**
     * Stores a declaration of the caller as 待受理 (a resubmit of the same DeclarationGuid replaces it,
     * keeping its number); it needs an owner, an animal, an amount and at least one farmer.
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
