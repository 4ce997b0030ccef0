/*
 * Part of the stand-in back end (see StubServer): the main-API calls of 注册 and 个人信息.
 * Register checks the SMS code OtherApi sent to the phone, then adds the account (login name = the
 * phone) and its profile; for a phone that is already a login name it checks that account's password
 * instead and binds the profile to it ("objInfos": one per SSOUserID and ObjType, with the Farmer or
 * TraffickBroker model). GetObjInfo reads that profile, UpdateObjInfo replaces it. Names of regions
 * and animals are looked up from "regions" and "animalSpecies"; GetChildRegion lists a region's
 * towns, GetRegionVillage a town's villages. 目标: GetTargetTypes lists "targetTypes"; AddTarget
 * keeps a new target (its phone confirmed by the SMS code sent to it) or changes one in
 * "targets", which DeclareApi's GetList searches.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PersonApi {

    private static final String[] MODEL_FIELDS = {"ObjName", "IDCardNum", "HomeAddress", "IssuingAuthority",
            "EffectiveStartDate", "EffectiveEndDate", "LicenseNum", "Principal", "PrincipalTel", "RegisteredVillage",
            "IDCardHead", "IDCardEmblem", "LicensePhoto"};

    private final Store store;

    PersonApi(Store store) {
        this.store = store;
    }

    void addTo(Map<String, MainApi.Method> methods) {
        methods.put("Register", this::register);
        methods.put("GetObjInfo", this::getObjInfo);
        methods.put("UpdateObjInfo", this::updateObjInfo);
        methods.put("GetChildRegion", (caller, model) -> children(model.getAsInt()));
        methods.put("GetRegionVillage", this::getRegionVillage);
        methods.put("GetTargetTypes", (caller, model) -> store.list("targetTypes"));
        methods.put("AddTarget", this::addTarget);
    }

    private JsonElement register(String caller, JsonElement model) {
        String phone = MainApi.text(model, "PhoneNum");
        // A phone that is already a login name binds the profile to that account, with its password instead of a code.
        JsonObject bound = store.find("users", "LoginName", phone);
        if (bound != null && !bound.get("Password").getAsString().equals(MainApi.text(model, "Password"))) {
            throw new MainApi.Refused("密码错误，无法绑定");
        }
        JsonObject sent = store.find("verCodes", "PhoneNum", phone);
        if (bound == null && (sent == null || !sent.get("Code").getAsString().equals(MainApi.text(model, "VerificationCode")))) {
            throw new MainApi.Refused("验证码错误");
        }
        int objType = MainApi.number(model, "ObjType", 0);
        // An account keeps the profiles of one build (see below), so one of the other build's can't bind.
        if (bound != null && bound.get("MySSOUserProfileModel").isJsonObject() != (objType == 30)) {
            throw new MainApi.Refused("该手机号已在另一版本注册，无法绑定");
        }
        int ssoUserId = 1;
        for (JsonElement user : store.list("users")) {
            ssoUserId = Math.max(ssoUserId, user.getAsJsonObject().get("SSOUserID").getAsInt() + 1);
        }
        if (bound != null) {
            ssoUserId = bound.get("SSOUserID").getAsInt();
        }
        JsonObject m = model.getAsJsonObject();
        JsonObject objModel = new JsonObject();
        // Text fields that hold nothing (the photos a registration has none of) are kept as "".
        for (String field : MODEL_FIELDS) {
            objModel.addProperty(field, MainApi.text(m, field));
        }
        for (String level : new String[]{"Province", "City", "County", "Town"}) {
            objModel.add("Registered" + level + "ID", m.get("Registered" + level + "ID"));
        }
        objModel.add("AnimalType", m.get("AnimalType"));
        if (objType != 30) {
            objModel.addProperty("AnimalType", MainApi.number(m, "AnimalType", 0));
            objModel.add("ActualInventory", m.get("ActualInventory"));
            objModel.add("RegisteredAddress", m.get("RegisteredAddress"));
        }
        named(objModel);
        JsonObject info = new JsonObject();
        info.addProperty("SSOUserID", ssoUserId);
        info.addProperty("ObjType", objType);
        info.add("Farmer", objType == 30 ? JsonNull.INSTANCE : objModel);
        info.add("TraffickBroker", objType == 30 ? objModel : JsonNull.INSTANCE);
        int id = ssoUserId;
        store.remove("objInfos", o -> o.get("SSOUserID").getAsInt() == id && o.get("ObjType").getAsInt() == objType);
        store.add("objInfos", info);

        JsonObject profile = new JsonObject();
        profile.addProperty("ObjID", 9000 + ssoUserId);
        profile.add("ObjName", m.get("ObjName"));
        profile.addProperty("ObjType", objType);
        profile.addProperty("ObjTypeName", objTypeName(objType));
        for (String level : new String[]{"Province", "City", "County", "Town"}) {
            profile.add(level + "ID", objModel.get("Registered" + level + "ID"));
            profile.add(level + "Name", objModel.get(level + "Name"));
        }
        profile.addProperty("CountyCode", objModel.get("RegisteredCountyID").getAsString());
        profile.addProperty("RegisteredAddress", objModel.get("ProvinceName").getAsString() + objModel.get("CityName").getAsString()
                + objModel.get("CountyName").getAsString() + objModel.get("TownName").getAsString() + MainApi.text(m, "RegisteredVillage"));
        profile.add("HomeAddress", m.get("HomeAddress"));
        profile.addProperty("UnifiedCode", MainApi.text(m, "IDCardNum").isEmpty() ? MainApi.text(m, "LicenseNum") : MainApi.text(m, "IDCardNum"));
        profile.addProperty("BindFarmObjID", 0);
        profile.addProperty("ReviewStatus", 0);
        profile.addProperty("PhoneNum", phone);
        profile.addProperty("IsBlacklist", 0);
        profile.addProperty("ObjectStatus", 1);
        JsonObject user = bound != null ? bound : new JsonObject();
        if (bound == null) {
            user.addProperty("LoginName", phone);
            user.add("Password", m.get("Password"));
            user.add("UserName", m.get("ObjName"));
            user.addProperty("SSOUserID", ssoUserId);
            user.addProperty("ShouldModifyPassword", false);
            user.add("MenuTypes", new JsonArray());
            // The trafficker build reads its own profile and its agents; the farmer build a list of profiles.
            JsonObject profiles = new JsonObject();
            profiles.add("MyProfileAgentList", new JsonArray());
            user.add("MySSOUserProfileModel", objType == 30 ? profiles : new JsonArray());
        }
        if (!user.getAsJsonArray("MenuTypes").contains(new JsonPrimitive(objType))) {
            user.getAsJsonArray("MenuTypes").add(objType);
        }
        if (objType == 30) {
            user.getAsJsonObject("MySSOUserProfileModel").add("MyProfileObjModel", profile);
        } else {
            // One profile of each type: a bound one replaces the account's one of its type.
            user.getAsJsonArray("MySSOUserProfileModel").asList().removeIf(p -> p.getAsJsonObject().get("ObjType").getAsInt() == objType);
            user.getAsJsonArray("MySSOUserProfileModel").add(profile);
        }
        store.remove("users", o -> o.get("LoginName").getAsString().equals(phone));
        store.add("users", user);
        store.remove("verCodes", o -> o.get("PhoneNum").getAsString().equals(phone));
        return JsonNull.INSTANCE;
    }

    private JsonObject objInfo(JsonElement model) {
        int ssoUserId = MainApi.number(model, "SSOUserID", 0);
        int objType = MainApi.number(model, "ObjType", 0);
        JsonObject info = store.find("objInfos",
                o -> o.get("SSOUserID").getAsInt() == ssoUserId && o.get("ObjType").getAsInt() == objType);
        if (info == null) {
            throw new MainApi.Refused("未找到个人信息");
        }
        return info;
    }

    private JsonElement getObjInfo(String caller, JsonElement model) {
        JsonObject info = objInfo(model);
        JsonObject my = new JsonObject();
        my.add("Farmer", info.get("Farmer"));
        my.add("TraffickBroker", info.get("TraffickBroker"));
        return my;
    }

    /** Keeps the models sent (the names of their regions and animals looked up anew). */
    private JsonElement updateObjInfo(String caller, JsonElement model) {
        JsonObject info = objInfo(model);
        for (String kind : new String[]{"Farmer", "TraffickBroker"}) {
            JsonElement sent = model.getAsJsonObject().get(kind);
            if (sent != null && sent.isJsonObject()) {
                named(sent.getAsJsonObject());
                info.add(kind, sent);
            }
        }
        store.remove("objInfos", o -> o.get("SSOUserID").equals(info.get("SSOUserID")) && o.get("ObjType").equals(info.get("ObjType")));
        store.add("objInfos", info);
        return JsonNull.INSTANCE;
    }

    private JsonElement addTarget(String caller, JsonElement model) {
        JsonObject target = model.getAsJsonObject().deepCopy();
        int objId = MainApi.number(target, "ObjID", 0);
        if (objId == 0) {
            JsonObject sent = store.find("verCodes", "PhoneNum", MainApi.text(target, "PhoneNum"));
            if (sent == null || sent.get("Code").getAsInt() != MainApi.number(target, "VerCode", -1)) {
                throw new MainApi.Refused("验证码错误");
            }
            for (JsonElement old : store.list("targets")) {
                objId = Math.max(objId, old.getAsJsonObject().get("ObjID").getAsInt());
            }
            target.addProperty("ObjID", objId + 1);
            target.addProperty("ReviewStatus", 0);
            target.addProperty("CreateSSOUserID", MainApi.number(store.find("users", "LoginName", caller), "SSOUserID", 0));
        } else {
            JsonObject old = store.find("targets", "ObjID", objId);
            if (old == null) {
                throw new MainApi.Refused("未找到该目标");
            }
            target.add("ReviewStatus", old.get("ReviewStatus"));
            target.add("CreateSSOUserID", old.get("CreateSSOUserID"));
        }
        target.remove("VerCode");
        named(target);
        int id = target.get("ObjID").getAsInt();
        store.remove("targets", o -> o.get("ObjID").getAsInt() == id);
        store.add("targets", target);
        return JsonNull.INSTANCE;
    }

    /** Sets a model's region names and animal names from its ids (AnimalType: one id, or ids joined by commas). */
    private void named(JsonObject model) {
        for (String level : new String[]{"Province", "City", "County", "Town"}) {
            JsonObject region = store.find("regions", "RegionID", MainApi.number(model, "Registered" + level + "ID", 0));
            model.addProperty(level + "Name", region == null ? "" : region.get("RegionName").getAsString());
        }
        List<String> names = new ArrayList<>();
        for (String id : MainApi.text(model, "AnimalType").split(",")) {
            JsonObject species = store.find("animalSpecies", "ID", id.trim());
            if (species != null) {
                names.add(species.get("Name").getAsString());
            }
        }
        model.addProperty("AnimalTypeName", String.join(",", names));
    }

    private String objTypeName(int objType) {
        for (JsonElement e : store.list("serverEnums")) {
            if (e.getAsJsonObject().get("EnumType").getAsInt() == 290) {
                for (JsonElement text : e.getAsJsonObject().getAsJsonArray("EnumTextArray")) {
                    if (text.getAsJsonObject().get("Value").getAsInt() == objType) {
                        return text.getAsJsonObject().get("Text").getAsString();
                    }
                }
            }
        }
        return "";
    }

    /** The regions directly under one, as {RegionID, RegionName}. */
    private JsonElement children(int parentId) {
        JsonArray found = new JsonArray();
        for (JsonElement region : store.list("regions")) {
            if (region.getAsJsonObject().get("ParentID").getAsInt() == parentId) {
                region.getAsJsonObject().remove("ParentID");
                found.add(region);
            }
        }
        return found;
    }

    private JsonElement getRegionVillage(String caller, JsonElement model) {
        JsonObject town = store.find("villages", "TownID", model.getAsInt());
        return town == null ? new JsonArray() : town.get("Names");
    }
}
