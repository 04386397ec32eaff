/*
 * Holds a fixed, in-memory catalog of regions and vehicle categories, built on first use, and
 * turns each region's input settings into display labels. Regions are stored as QueryResult
 * objects in the provinces list. Each one keeps its group key in status, a display name in
 * message, and a list of City entries in records. initProvinces fills that list, and findCity,
 * getProvinces and getCities each call it when the list is empty. The three static rule methods
 * read a City's flag and digit-count strings and return the label for the engine number,
 * identification code or registration certificate number. getVehicleTypes fills and returns a
 * separate list of KeyValue pairs in the same lazy way.
 */
package com.qualavel.carcar.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance keeps its own two lists, so separately built catalogs hold separate but identical
 * copies once filled. All data is built in code inside initProvinces and getVehicleTypes, and
 * nothing here loads it from elsewhere.
 */
public final class VehicleRegistryCatalog {
    /**
     * Raw list of QueryResult groups, kept in the order initProvinces adds them. It stays empty
     * until the first call to findCity, getProvinces or getCities. An empty list is the only
     * signal those methods use to decide that the data still needs building.
     */
    private List provinces = new ArrayList();
    /**
     * Raw list of KeyValue pairs for vehicle categories. Only getVehicleTypes fills it, and only
     * when it finds the list empty.
     */
    private List vehicleTypes = new ArrayList();

    // A flag of "0" means the field is optional; a digit count of "0" means the full value is required.
    public static String engineNoRule(City city) {
        // The flag is tested before the digit count, so a "0" flag gives the optional label
        // whatever the digits hold. Example: 广州 (GD_GZ) has flag "1" and digits "4", so the result
        // is 发动机号后4位. 阜新 (LN_FX) has flag "1" and digits "0", so it gets the full-number label.
        // The digit string is joined in as text without parsing. A null city or null field raises
        // NullPointerException, because equals is called on the field.
        return city.engineNoFlag.equals("0") ? "非必填项目" : city.engineNoDigits.equals("0") ? "完整的发动机号" : "发动机号后" + city.engineNoDigits + "位";
    }

    /**
     * Same three-way choice as engineNoRule, applied to vinFlag and vinDigits. Example: 金华 (ZJ_JH)
     * has flag "1" and digits "3", so the label is 识别代码后3位. 嘉兴 (ZJ_JX) has flag "1" and digits
     * "0", so it gets the full-code label. 北京 (BJ) has flag "0", so it gets the optional label.
     */
    public static String vinRule(City city) {
        return city.vinFlag.equals("0") ? "非必填项目" : city.vinDigits.equals("0") ? "完整的识别代码" : "识别代码后" + city.vinDigits + "位";
    }

    /**
     * Same pattern for the registration certificate fields. Among the entries initProvinces
     * builds, only the province-wide 广东全省 entry (code GD) has registrationFlag "1". Its digits "7"
     * give 登记证书号后7位, and every other entry gets the optional label.
     */
    public static String registrationNoRule(City city) {
        return city.registrationFlag.equals("0") ? "非必填项目" : city.registrationDigits.equals("0") ? "完整的登记证书号" : "登记证书号后" + city.registrationDigits + "位";
    }

    /**
     * Appends every group to provinces in a fixed order, 29 in all, and never clears the list
     * first. Run on a list that is already filled, it would add a second copy of each group. The
     * public lookups avoid this by calling it only when the list is empty.
     */
    private void initProvinces() {
        // query holds whichever group is being built. Each group starts with a fresh QueryResult,
        // so later assignments leave the groups already added to provinces unchanged.
        QueryResult query;
        // cities gets a new ArrayList for each group, because a QueryResult keeps a reference to
        // the list it is given. Reusing one list would make every group share the same entries.
        List cities; City bj;
        City sh;
        query = new QueryResult();
        // status is the key that findCity and getCities compare with equals. It must be unique
        // across groups and is matched case-sensitively, while message carries only the display
        // name.
        query.status = "BJ";
        query.message = "北京";
        cities = new ArrayList();

        // Each entry is a new City because records holds references. Changing an object after
        // adding it would alter the entry already in the list. Every flag and digit field must be
        // non-null, since the rule methods call equals on them.
        bj = new City();
        // For a single-entry group like this one, the entry code equals the group key, so the
        // entry is reached with findCity("BJ", "BJ").
        bj.code = "BJ";
        bj.name = "北京";
        bj.abbreviation = "京";
        // Engine flag "1" with digits "0" makes engineNoRule return the full-engine-number label
        // for 北京. vinRule and registrationNoRule return the optional label because both of their
        // flags are "0".
        bj.engineNoFlag = "1";
        bj.engineNoDigits = "0";
        bj.vinFlag = "0";
        bj.vinDigits = "0";
        bj.registrationFlag = "0";
        bj.registrationDigits = "0";
        // enabled is "1" on every entry except 铁岭 (LN_TL). No method in this class reads the
        // field, so it is only carried along as data.
        bj.enabled = "1";
        cities.add(bj);

        // The group is attached after its entries are in place, but records holds a reference, so
        // the order of these steps does not change the result. Lookups can see the group only once
        // it sits in provinces.
        query.records = cities;
        this.provinces.add(query);

        query = new QueryResult();
        query.status = "SH";
        query.message = "上海";
        cities = new ArrayList();

        sh = new City();
        sh.code = "SH";
        sh.name = "上海";
        sh.abbreviation = "沪";
        sh.engineNoFlag = "1";
        sh.engineNoDigits = "0";
        sh.vinFlag = "0";
        sh.vinDigits = "0";
        sh.registrationFlag = "0";
        sh.registrationDigits = "0";
        sh.enabled = "1";
        cities.add(sh);

        query.records = cities;
        this.provinces.add(query);

        // The 广东 group mixes a province-wide entry, whose code equals the group key, with city
        // entries whose codes add an underscore suffix. findCity needs the exact code, so GD and
        // GD_SZ are separate entries with separate rules.
        query = new QueryResult();
        query.status = "GD";
        query.message = "广东";

        cities = new ArrayList();
        City gd;

        gd = new City();
        gd.code = "GD";
        gd.name = "广东全省";
        gd.abbreviation = "粤";
        gd.engineNoFlag = "0";
        gd.engineNoDigits = "0";
        gd.vinFlag = "1";
        // Worked example for this entry: vinRule gives 识别代码后6位, registrationNoRule gives 登记证书号后7位,
        // and engineNoRule gives the optional label.
        gd.vinDigits = "6";
        gd.registrationFlag = "1";
        gd.registrationDigits = "7";
        gd.enabled = "1";
        cities.add(gd);

        gd = new City();
        gd.code = "GD_SZ";
        gd.name = "深圳";
        gd.abbreviation = "粤";
        gd.engineNoFlag = "0";
        gd.engineNoDigits = "0";
        gd.vinFlag = "1";
        gd.vinDigits = "4";
        gd.registrationFlag = "0";
        gd.registrationDigits = "0";
        gd.enabled = "1";
        cities.add(gd);

        gd = new City();
        gd.code = "GD_FS";
        gd.name = "佛山";
        gd.abbreviation = "粤";
        gd.engineNoFlag = "0";
        gd.engineNoDigits = "0";
        gd.vinFlag = "1";
        gd.vinDigits = "4";
        gd.registrationFlag = "0";
        gd.registrationDigits = "0";
        gd.enabled = "1";
        cities.add(gd);

        gd = new City();
        // 广州 requires two fields, because both the engine and VIN flags are "1". With digits "4"
        // and "6", engineNoRule yields 发动机号后4位 and vinRule yields 识别代码后6位.
        gd.code = "GD_GZ";
        gd.name = "广州";
        gd.abbreviation = "粤";
        gd.engineNoFlag = "1";
        gd.engineNoDigits = "4";
        gd.vinFlag = "1";
        gd.vinDigits = "6";
        gd.registrationFlag = "0";
        gd.registrationDigits = "0";
        gd.enabled = "1";
        cities.add(gd);

        gd = new City();
        gd.code = "GD_ZH";
        gd.name = "珠海";
        gd.abbreviation = "粤";
        gd.engineNoFlag = "1";
        gd.engineNoDigits = "4";
        gd.vinFlag = "0";
        gd.vinDigits = "0";
        gd.registrationFlag = "0";
        gd.registrationDigits = "0";
        gd.enabled = "1";
        cities.add(gd);

        gd = new City();
        // 东莞 also sets both flags, with six digits each. Both engineNoRule and vinRule therefore
        // return a "last 6" label.
        gd.code = "GD_DG";
        gd.name = "东莞";
        gd.abbreviation = "粤";
        gd.engineNoFlag = "1";
        gd.engineNoDigits = "6";
        gd.vinFlag = "1";
        gd.vinDigits = "6";
        gd.registrationFlag = "0";
        gd.registrationDigits = "0";
        gd.enabled = "1";
        cities.add(gd);

        query.records = cities;
        this.provinces.add(query);

        query = new QueryResult();
        query.status = "SC";
        query.message = "四川";

        // The two 四川 entries carry identical settings. findCity("SC", "SC") and findCity("SC",
        // "SC_CD") return different objects that produce the same labels.
        cities = new ArrayList();
        City sc;

        sc = new City();
        sc.code = "SC";
        sc.name = "四川全省";
        sc.abbreviation = "川";
        sc.engineNoFlag = "0";
        sc.engineNoDigits = "0";
        sc.vinFlag = "1";
        sc.vinDigits = "6";
        sc.registrationFlag = "0";
        sc.registrationDigits = "0";
        sc.enabled = "1";
        cities.add(sc);

        sc = new City();
        sc.code = "SC_CD";
        sc.name = "成都";
        sc.abbreviation = "川";
        sc.engineNoFlag = "0";
        sc.engineNoDigits = "0";
        sc.vinFlag = "1";
        sc.vinDigits = "6";
        sc.registrationFlag = "0";
        sc.registrationDigits = "0";
        sc.enabled = "1";
        cities.add(sc);

        query.records = cities;
        this.provinces.add(query);

        query = new QueryResult();
        query.status = "YN";
        query.message = "云南";

        cities = new ArrayList();
        City yn;

        yn = new City();
        yn.code = "YN";
        yn.name = "云南全省";
        yn.abbreviation = "云";
        yn.engineNoFlag = "0";
        yn.engineNoDigits = "0";
        yn.vinFlag = "1";
        yn.vinDigits = "4";
        yn.registrationFlag = "0";
        yn.registrationDigits = "0";
        yn.enabled = "1";
        cities.add(yn);

        query.records = cities;
        this.provinces.add(query);

        query = new QueryResult();
        // The key "FB" is used as it stands. Matching is by exact string, so callers must pass
        // this key and not the display name in message.
        query.status = "FB";
        query.message = "湖北";

        cities = new ArrayList();
        City fb;

        fb = new City();
        fb.code = "FB";
        fb.name = "湖北全省";
        fb.abbreviation = "鄂";
        fb.engineNoFlag = "0";
        fb.engineNoDigits = "0";
        fb.vinFlag = "1";
        fb.vinDigits = "5";
        fb.registrationFlag = "0";
        fb.registrationDigits = "0";
        fb.enabled = "1";
        cities.add(fb);

        query.records = cities;
        this.provinces.add(query);

        query = new QueryResult();
        query.status = "HAN";
        query.message = "海南";

        cities = new ArrayList();
        City han;

        han = new City();
        han.code = "HAN";
        han.name = "海南";
        han.abbreviation = "琼";
        han.engineNoFlag = "0";
        han.engineNoDigits = "0";
        han.vinFlag = "1";
        han.vinDigits = "4";
        han.registrationFlag = "0";
        han.registrationDigits = "0";
        han.enabled = "1";
        cities.add(han);

        query.records = cities;
        this.provinces.add(query);

        // In this group the province-wide entry ZJ is added third, after 杭州 and 温州. getCities
        // returns entries in insertion order, so those two come first.
        query = new QueryResult();
        query.status = "ZJ";
        query.message = "浙江";

        cities = new ArrayList();
        City zj;

        zj = new City();
        zj.code = "ZJ_HZ";
        zj.name = "杭州";
        zj.abbreviation = "浙";
        zj.engineNoFlag = "0";
        zj.engineNoDigits = "0";
        zj.vinFlag = "1";
        zj.vinDigits = "6";
        zj.registrationFlag = "0";
        zj.registrationDigits = "0";
        zj.enabled = "1";
        cities.add(zj);

        zj = new City();
        zj.code = "ZJ_WZ";
        zj.name = "温州";
        zj.abbreviation = "浙";
        zj.engineNoFlag = "0";
        zj.engineNoDigits = "0";
        zj.vinFlag = "1";
        zj.vinDigits = "6";
        zj.registrationFlag = "0";
        zj.registrationDigits = "0";
        zj.enabled = "1";
        cities.add(zj);

        zj = new City();
        zj.code = "ZJ";
        zj.name = "浙江全省";
        zj.abbreviation = "浙";
        zj.engineNoFlag = "0";
        zj.engineNoDigits = "0";
        zj.vinFlag = "1";
        zj.vinDigits = "6";
        zj.registrationFlag = "0";
        zj.registrationDigits = "0";
        zj.enabled = "1";
        cities.add(zj);

        zj = new City();
        // Both the engine and VIN flags are "1" with digit counts "0". engineNoRule and vinRule
        // therefore both return their full-value labels for this entry.
        zj.code = "ZJ_JX";
        zj.name = "嘉兴";
        zj.abbreviation = "浙";
        zj.engineNoFlag = "1";
        zj.engineNoDigits = "0";
        zj.vinFlag = "1";
        zj.vinDigits = "0";
        zj.registrationFlag = "0";
        zj.registrationDigits = "0";
        zj.enabled = "1";
        cities.add(zj);

        zj = new City();
        // Digits "3" with flag "1" make vinRule return 识别代码后3位. No other entry in the catalog uses
        // a count of 3 for this field.
        zj.code = "ZJ_JH";
        zj.name = "金华";
        zj.abbreviation = "浙";
        zj.engineNoFlag = "0";
        zj.engineNoDigits = "0";
        zj.vinFlag = "1";
        zj.vinDigits = "3";
        zj.registrationFlag = "0";
        zj.registrationDigits = "0";
        zj.enabled = "1";
        cities.add(zj);

        zj = new City();
        zj.code = "ZJ_NB";
        zj.name = "宁波";
        zj.abbreviation = "浙";
        zj.engineNoFlag = "0";
        zj.engineNoDigits = "0";
        zj.vinFlag = "1";
        zj.vinDigits = "6";
        zj.registrationFlag = "0";
        zj.registrationDigits = "0";
        zj.enabled = "1";
        cities.add(zj);

        query.records = cities;
        this.provinces.add(query);

        query = new QueryResult();
        query.status = "FJ";
        query.message = "福建";

        cities = new ArrayList();

        City fj;

        fj = new City();
        fj.code = "FJ";
        fj.name = "福建全省";
        fj.abbreviation = "闽";
        fj.engineNoFlag = "0";
        fj.engineNoDigits = "0";
        fj.vinFlag = "1";
        fj.vinDigits = "4";
        fj.registrationFlag = "0";
        fj.registrationDigits = "0";
        fj.enabled = "1";
        cities.add(fj);

        fj = new City();
        fj.code = "FJ_XM";
        fj.name = "厦门";
        fj.abbreviation = "闽";
        fj.engineNoFlag = "0";
        fj.engineNoDigits = "0";
        fj.vinFlag = "1";
        fj.vinDigits = "6";
        fj.registrationFlag = "0";
        fj.registrationDigits = "0";
        fj.enabled = "1";
        cities.add(fj);

        query.records = cities;
        this.provinces.add(query);

        // 河北 holds a province-wide HB entry followed by eleven city entries, all with VIN flag "1"
        // and digits "4". Each entry still needs its own exact code in findCity.
        query = new QueryResult();
        query.status = "HB";
        query.message = "河北";

        cities = new ArrayList();
        City hb;

        hb = new City();
        hb.code = "HB";
        hb.name = "河北全省";
        hb.abbreviation = "冀";
        hb.engineNoFlag = "0";
        hb.engineNoDigits = "0";
        hb.vinFlag = "1";
        hb.vinDigits = "4";
        hb.registrationFlag = "0";
        hb.registrationDigits = "0";
        hb.enabled = "1";
        cities.add(hb);

        hb = new City();
        hb.code = "HB_TS";
        hb.name = "唐山";
        hb.abbreviation = "冀";
        hb.engineNoFlag = "0";
        hb.engineNoDigits = "0";
        hb.vinFlag = "1";
        hb.vinDigits = "4";
        hb.registrationFlag = "0";
        hb.registrationDigits = "0";
        hb.enabled = "1";
        cities.add(hb);

        hb = new City();
        hb.code = "HB_SJZ";
        hb.name = "石家庄";
        hb.abbreviation = "冀";
        hb.engineNoFlag = "0";
        hb.engineNoDigits = "0";
        hb.vinFlag = "1";
        hb.vinDigits = "4";
        hb.registrationFlag = "0";
        hb.registrationDigits = "0";
        hb.enabled = "1";
        cities.add(hb);

        hb = new City();
        hb.code = "HB_QHD";
        hb.name = "秦皇岛";
        hb.abbreviation = "冀";
        hb.engineNoFlag = "0";
        hb.engineNoDigits = "0";
        hb.vinFlag = "1";
        hb.vinDigits = "4";
        hb.registrationFlag = "0";
        hb.registrationDigits = "0";
        hb.enabled = "1";
        cities.add(hb);

        hb = new City();
        hb.code = "HB_HD";
        hb.name = "邯郸";
        hb.abbreviation = "冀";
        hb.engineNoFlag = "0";
        hb.engineNoDigits = "0";
        hb.vinFlag = "1";
        hb.vinDigits = "4";
        hb.registrationFlag = "0";
        hb.registrationDigits = "0";
        hb.enabled = "1";
        cities.add(hb);

        hb = new City();
        hb.code = "HB_XT";
        hb.name = "邢台";
        hb.abbreviation = "冀";
        hb.engineNoFlag = "0";
        hb.engineNoDigits = "0";
        hb.vinFlag = "1";
        hb.vinDigits = "4";
        hb.registrationFlag = "0";
        hb.registrationDigits = "0";
        hb.enabled = "1";
        cities.add(hb);

        hb = new City();
        hb.code = "HB_BD";
        hb.name = "保定";
        hb.abbreviation = "冀";
        hb.engineNoFlag = "0";
        hb.engineNoDigits = "0";
        hb.vinFlag = "1";
        hb.vinDigits = "4";
        hb.registrationFlag = "0";
        hb.registrationDigits = "0";
        hb.enabled = "1";
        cities.add(hb);

        hb = new City();
        hb.code = "HB_ZJK";
        hb.name = "张家口";
        hb.abbreviation = "冀";
        hb.engineNoFlag = "0";
        hb.engineNoDigits = "0";
        hb.vinFlag = "1";
        hb.vinDigits = "4";
        hb.registrationFlag = "0";
        hb.registrationDigits = "0";
        hb.enabled = "1";
        cities.add(hb);

        hb = new City();
        hb.code = "HB_CD";
        hb.name = "承德";
        hb.abbreviation = "冀";
        hb.engineNoFlag = "0";
        hb.engineNoDigits = "0";
        hb.vinFlag = "1";
        hb.vinDigits = "4";
        hb.registrationFlag = "0";
        hb.registrationDigits = "0";
        hb.enabled = "1";
        cities.add(hb);

        hb = new City();
        hb.code = "HB_CZ";
        hb.name = "沧州";
        hb.abbreviation = "冀";
        hb.engineNoFlag = "0";
        hb.engineNoDigits = "0";
        hb.vinFlag = "1";
        hb.vinDigits = "4";
        hb.registrationFlag = "0";
        hb.registrationDigits = "0";
        hb.enabled = "1";
        cities.add(hb);

        hb = new City();
        hb.code = "HB_LF";
        hb.name = "廊坊";
        hb.abbreviation = "冀";
        hb.engineNoFlag = "0";
        hb.engineNoDigits = "0";
        hb.vinFlag = "1";
        hb.vinDigits = "4";
        hb.registrationFlag = "0";
        hb.registrationDigits = "0";
        hb.enabled = "1";
        cities.add(hb);

        hb = new City();
        hb.code = "HB_HS";
        hb.name = "衡水";
        hb.abbreviation = "冀";
        hb.engineNoFlag = "0";
        hb.engineNoDigits = "0";
        hb.vinFlag = "1";
        hb.vinDigits = "4";
        hb.registrationFlag = "0";
        hb.registrationDigits = "0";
        hb.enabled = "1";
        cities.add(hb);

        query.records = cities;
        this.provinces.add(query);

        query = new QueryResult();
        query.status = "JL";
        query.message = "吉林";

        cities = new ArrayList();
        City jl;

        jl = new City();
        jl.code = "JL";
        jl.name = "吉林全省";
        jl.abbreviation = "吉";
        jl.engineNoFlag = "0";
        jl.engineNoDigits = "0";
        jl.vinFlag = "1";
        jl.vinDigits = "4";
        jl.registrationFlag = "0";
        jl.registrationDigits = "0";
        jl.enabled = "1";
        cities.add(jl);

        query.records = cities;
        this.provinces.add(query);

        query = new QueryResult();
        query.status = "XS";
        query.message = "山西";

        cities = new ArrayList();
        City xs;

        xs = new City();
        xs.code = "XS";
        xs.name = "山西全省";
        xs.abbreviation = "晋";
        xs.engineNoFlag = "0";
        xs.engineNoDigits = "0";
        xs.vinFlag = "1";
        xs.vinDigits = "6";
        xs.registrationFlag = "0";
        xs.registrationDigits = "0";
        xs.enabled = "1";
        cities.add(xs);

        query.records = cities;
        this.provinces.add(query);

        query = new QueryResult();
        query.status = "AH";
        query.message = "安徽";

        cities = new ArrayList();
        City ah;

        ah = new City();
        ah.code = "AH";
        ah.name = "安徽全省";
        ah.abbreviation = "皖";
        ah.engineNoFlag = "0";
        ah.engineNoDigits = "0";
        ah.vinFlag = "1";
        ah.vinDigits = "6";
        ah.registrationFlag = "0";
        ah.registrationDigits = "0";
        ah.enabled = "1";
        cities.add(ah);

        query.records = cities;
        this.provinces.add(query);

        query = new QueryResult();
        query.status = "GZ";
        query.message = "贵州";

        cities = new ArrayList();
        City gz;

        gz = new City();
        gz.code = "GZ";
        gz.name = "贵州全省";
        gz.abbreviation = "贵";
        gz.engineNoFlag = "1";
        gz.engineNoDigits = "6";
        gz.vinFlag = "0";
        gz.vinDigits = "0";
        gz.registrationFlag = "0";
        gz.registrationDigits = "0";
        gz.enabled = "1";
        cities.add(gz);

        query.records = cities;
        this.provinces.add(query);

        query = new QueryResult();
        query.status = "XJ";
        query.message = "新疆";

        cities = new ArrayList();
        City xj;

        xj = new City();
        xj.code = "XJ";
        xj.name = "新疆全省";
        xj.abbreviation = "新";
        xj.engineNoFlag = "0";
        xj.engineNoDigits = "0";
        xj.vinFlag = "1";
        xj.vinDigits = "6";
        xj.registrationFlag = "0";
        xj.registrationDigits = "0";
        xj.enabled = "1";
        cities.add(xj);

        query.records = cities;
        this.provinces.add(query);

        // VIN flag "1" with digits "0" makes vinRule return the full-code label for this entry.
        // The engine and registration labels are the optional one.
        query = new QueryResult();
        query.status = "HLJ";
        query.message = "黑龙江";

        cities = new ArrayList();
        City hlj;

        hlj = new City();
        hlj.code = "HLJ";
        hlj.name = "黑龙江全省";
        hlj.abbreviation = "黑";
        hlj.engineNoFlag = "0";
        hlj.engineNoDigits = "0";
        hlj.vinFlag = "1";
        hlj.vinDigits = "0";
        hlj.registrationFlag = "0";
        hlj.registrationDigits = "0";
        hlj.enabled = "1";
        cities.add(hlj);

        query.records = cities;
        this.provinces.add(query);

        query = new QueryResult();
        query.status = "GS";
        query.message = "甘肃";

        cities = new ArrayList();
        City gs;

        gs = new City();
        gs.code = "GS";
        gs.name = "甘肃全省";
        gs.abbreviation = "甘";
        gs.engineNoFlag = "0";
        gs.engineNoDigits = "0";
        gs.vinFlag = "1";
        gs.vinDigits = "0";
        gs.registrationFlag = "0";
        gs.registrationDigits = "0";
        gs.enabled = "1";
        cities.add(gs);

        query.records = cities;
        this.provinces.add(query);

        query = new QueryResult();
        query.status = "NX";
        query.message = "宁夏";

        cities = new ArrayList();
        City nx;

        nx = new City();
        nx.code = "NX";
        nx.name = "宁夏全省";
        nx.abbreviation = "宁";
        nx.engineNoFlag = "0";
        nx.engineNoDigits = "0";
        nx.vinFlag = "1";
        nx.vinDigits = "6";
        nx.registrationFlag = "0";
        nx.registrationDigits = "0";
        nx.enabled = "1";
        cities.add(nx);

        query.records = cities;
        this.provinces.add(query);

        query = new QueryResult();
        query.status = "JX";
        query.message = "江西";

        cities = new ArrayList();
        City jx;

        jx = new City();
        jx.code = "JX";
        jx.name = "江西全省";
        jx.abbreviation = "赣";
        jx.engineNoFlag = "0";
        jx.engineNoDigits = "0";
        jx.vinFlag = "1";
        jx.vinDigits = "6";
        jx.registrationFlag = "0";
        jx.registrationDigits = "0";
        jx.enabled = "1";
        cities.add(jx);

        query.records = cities;
        this.provinces.add(query);

        // Only the engine field is required here, in full: flag "1" with digits "0" gives the
        // full-engine-number label.
        query = new QueryResult();
        query.status = "NMG";
        query.message = "内蒙古";

        cities = new ArrayList();
        City nmg;

        nmg = new City();
        nmg.code = "NMG";
        nmg.name = "内蒙古全省";
        nmg.abbreviation = "蒙";
        nmg.engineNoFlag = "1";
        nmg.engineNoDigits = "0";
        nmg.vinFlag = "0";
        nmg.vinDigits = "0";
        nmg.registrationFlag = "0";
        nmg.registrationDigits = "0";
        nmg.enabled = "1";
        cities.add(nmg);

        query.records = cities;
        this.provinces.add(query);

        // 辽宁 has no entry whose code equals LN, so findCity("LN", "LN") returns null. Only the
        // twelve suffixed codes match.
        query = new QueryResult();
        query.status = "LN";
        query.message = "辽宁";

        cities = new ArrayList();

        City ln;

        ln = new City();
        ln.code = "LN_SY";
        ln.name = "沈阳";
        ln.abbreviation = "辽";
        ln.engineNoFlag = "0";
        ln.engineNoDigits = "0";
        ln.vinFlag = "1";
        ln.vinDigits = "4";
        ln.registrationFlag = "0";
        ln.registrationDigits = "0";
        ln.enabled = "1";
        cities.add(ln);

        ln = new City();
        ln.code = "LN_JZ";
        ln.name = "锦州";
        ln.abbreviation = "辽";
        ln.engineNoFlag = "0";
        ln.engineNoDigits = "0";
        ln.vinFlag = "1";
        ln.vinDigits = "6";
        ln.registrationFlag = "0";
        ln.registrationDigits = "0";
        ln.enabled = "1";
        cities.add(ln);

        ln = new City();
        ln.code = "LN_YK";
        ln.name = "营口";
        ln.abbreviation = "辽";
        ln.engineNoFlag = "0";
        ln.engineNoDigits = "0";
        ln.vinFlag = "1";
        ln.vinDigits = "0";
        ln.registrationFlag = "0";
        ln.registrationDigits = "0";
        ln.enabled = "1";
        cities.add(ln);

        ln = new City();
        ln.code = "LN_HLD";
        ln.name = "葫芦岛";
        ln.abbreviation = "辽";
        ln.engineNoFlag = "0";
        ln.engineNoDigits = "0";
        ln.vinFlag = "1";
        ln.vinDigits = "0";
        ln.registrationFlag = "0";
        ln.registrationDigits = "0";
        ln.enabled = "1";
        cities.add(ln);

        ln = new City();
        ln.code = "LN_DL";
        ln.name = "大连";
        ln.abbreviation = "辽";
        ln.engineNoFlag = "0";
        ln.engineNoDigits = "0";
        ln.vinFlag = "1";
        ln.vinDigits = "4";
        ln.registrationFlag = "0";
        ln.registrationDigits = "0";
        ln.enabled = "1";
        cities.add(ln);

        ln = new City();
        ln.code = "LN_AS";
        ln.name = "鞍山";
        ln.abbreviation = "辽";
        ln.engineNoFlag = "0";
        ln.engineNoDigits = "0";
        ln.vinFlag = "1";
        ln.vinDigits = "4";
        ln.registrationFlag = "0";
        ln.registrationDigits = "0";
        ln.enabled = "1";
        cities.add(ln);

        ln = new City();
        ln.code = "LN_FS";
        ln.name = "抚顺";
        ln.abbreviation = "辽";
        ln.engineNoFlag = "0";
        ln.engineNoDigits = "0";
        ln.vinFlag = "1";
        ln.vinDigits = "4";
        ln.registrationFlag = "0";
        ln.registrationDigits = "0";
        ln.enabled = "1";
        cities.add(ln);

        // 丹东 uses an engine count of "3", so engineNoRule gives 发动机号后3位. Its VIN label is the
        // optional one.
        ln = new City();
        ln.code = "LN_DD";
        ln.name = "丹东";
        ln.abbreviation = "辽";
        ln.engineNoFlag = "1";
        ln.engineNoDigits = "3";
        ln.vinFlag = "0";
        ln.vinDigits = "0";
        ln.registrationFlag = "0";
        ln.registrationDigits = "0";
        ln.enabled = "1";
        cities.add(ln);

        ln = new City();
        ln.code = "LN_FX";
        ln.name = "阜新";
        ln.abbreviation = "辽";
        ln.engineNoFlag = "1";
        ln.engineNoDigits = "0";
        ln.vinFlag = "0";
        ln.vinDigits = "0";
        ln.registrationFlag = "0";
        ln.registrationDigits = "0";
        ln.enabled = "1";
        cities.add(ln);

        ln = new City();
        ln.code = "LN_LY";
        ln.name = "辽阳";
        ln.abbreviation = "辽";
        ln.engineNoFlag = "0";
        ln.engineNoDigits = "0";
        ln.vinFlag = "1";
        ln.vinDigits = "0";
        ln.registrationFlag = "0";
        ln.registrationDigits = "0";
        ln.enabled = "1";
        cities.add(ln);

        ln = new City();
        ln.code = "LN_TL";
        ln.name = "铁岭";
        ln.abbreviation = "辽";
        ln.engineNoFlag = "0";
        ln.engineNoDigits = "0";
        ln.vinFlag = "1";
        ln.vinDigits = "0";
        ln.registrationFlag = "0";
        ln.registrationDigits = "0";
        // This is the only entry with enabled "0". findCity("LN", "LN_TL") still returns it and
        // getCities("LN") still lists it, because neither checks the field.
        ln.enabled = "0";
        cities.add(ln);

        ln = new City();
        ln.code = "LN_CY";
        ln.name = "朝阳";
        ln.abbreviation = "辽";
        ln.engineNoFlag = "0";
        ln.engineNoDigits = "0";
        ln.vinFlag = "1";
        ln.vinDigits = "0";
        ln.registrationFlag = "0";
        ln.registrationDigits = "0";
        ln.enabled = "1";
        cities.add(ln);

        query.records = cities;
        this.provinces.add(query);

        // 山东 has 17 city entries and no entry coded SD. A lookup must name one of the suffixed
        // codes.
        query = new QueryResult();
        query.status = "SD";
        query.message = "山东";

        cities = new ArrayList();

        City sd;

        sd = new City();
        sd.code = "SD_ZB";
        sd.name = "淄博";
        sd.abbreviation = "鲁";
        sd.engineNoFlag = "0";
        sd.engineNoDigits = "0";
        sd.vinFlag = "1";
        sd.vinDigits = "6";
        sd.registrationFlag = "0";
        sd.registrationDigits = "0";
        sd.enabled = "1";
        cities.add(sd);

        sd = new City();
        sd.code = "SD_QD";
        sd.name = "青岛";
        sd.abbreviation = "鲁";
        sd.engineNoFlag = "0";
        sd.engineNoDigits = "0";
        sd.vinFlag = "1";
        sd.vinDigits = "4";
        sd.registrationFlag = "0";
        sd.registrationDigits = "0";
        sd.enabled = "1";
        cities.add(sd);

        sd = new City();
        sd.code = "SD_WH";
        sd.name = "威海";
        sd.abbreviation = "鲁";
        sd.engineNoFlag = "0";
        sd.engineNoDigits = "0";
        sd.vinFlag = "1";
        sd.vinDigits = "4";
        sd.registrationFlag = "0";
        sd.registrationDigits = "0";
        sd.enabled = "1";
        cities.add(sd);

        sd = new City();
        sd.code = "SD_ZZ";
        sd.name = "枣庄";
        sd.abbreviation = "鲁";
        sd.engineNoFlag = "0";
        sd.engineNoDigits = "0";
        sd.vinFlag = "1";
        sd.vinDigits = "4";
        sd.registrationFlag = "0";
        sd.registrationDigits = "0";
        sd.enabled = "1";
        cities.add(sd);

        sd = new City();
        sd.code = "SD_RZ";
        sd.name = "日照";
        sd.abbreviation = "鲁";
        sd.engineNoFlag = "0";
        sd.engineNoDigits = "0";
        sd.vinFlag = "1";
        sd.vinDigits = "4";
        sd.registrationFlag = "0";
        sd.registrationDigits = "0";
        sd.enabled = "1";
        cities.add(sd);

        sd = new City();
        sd.code = "SD_LY";
        sd.name = "临沂";
        sd.abbreviation = "鲁";
        sd.engineNoFlag = "0";
        sd.engineNoDigits = "0";
        sd.vinFlag = "1";
        sd.vinDigits = "6";
        sd.registrationFlag = "0";
        sd.registrationDigits = "0";
        sd.enabled = "1";
        cities.add(sd);

        sd = new City();
        sd.code = "SD_LW";
        sd.name = "莱芜";
        sd.abbreviation = "鲁";
        sd.engineNoFlag = "0";
        sd.engineNoDigits = "0";
        sd.vinFlag = "1";
        sd.vinDigits = "4";
        sd.registrationFlag = "0";
        sd.registrationDigits = "0";
        sd.enabled = "1";
        cities.add(sd);

        sd = new City();
        sd.code = "SD_HZ";
        sd.name = "菏泽";
        sd.abbreviation = "鲁";
        sd.engineNoFlag = "0";
        sd.engineNoDigits = "0";
        sd.vinFlag = "1";
        sd.vinDigits = "4";
        sd.registrationFlag = "0";
        sd.registrationDigits = "0";
        sd.enabled = "1";
        cities.add(sd);

        sd = new City();
        sd.code = "SD_WF";
        sd.name = "潍坊";
        sd.abbreviation = "鲁";
        sd.engineNoFlag = "0";
        sd.engineNoDigits = "0";
        sd.vinFlag = "1";
        sd.vinDigits = "4";
        sd.registrationFlag = "0";
        sd.registrationDigits = "0";
        sd.enabled = "1";
        cities.add(sd);

        sd = new City();
        sd.code = "SD_LC";
        sd.name = "聊城";
        sd.abbreviation = "鲁";
        sd.engineNoFlag = "0";
        sd.engineNoDigits = "0";
        sd.vinFlag = "1";
        sd.vinDigits = "6";
        sd.registrationFlag = "0";
        sd.registrationDigits = "0";
        sd.enabled = "1";
        cities.add(sd);

        sd = new City();
        sd.code = "SD_JN";
        sd.name = "济宁";
        sd.abbreviation = "鲁";
        sd.engineNoFlag = "0";
        sd.engineNoDigits = "0";
        sd.vinFlag = "1";
        sd.vinDigits = "4";
        sd.registrationFlag = "0";
        sd.registrationDigits = "0";
        sd.enabled = "1";
        cities.add(sd);

        sd = new City();
        sd.code = "SD_BZ";
        sd.name = "滨州";
        sd.abbreviation = "鲁";
        sd.engineNoFlag = "0";
        sd.engineNoDigits = "0";
        sd.vinFlag = "1";
        sd.vinDigits = "4";
        sd.registrationFlag = "0";
        sd.registrationDigits = "0";
        sd.enabled = "1";
        cities.add(sd);

        sd = new City();
        sd.code = "SD_DZ";
        sd.name = "德州";
        sd.abbreviation = "鲁";
        sd.engineNoFlag = "0";
        sd.engineNoDigits = "0";
        sd.vinFlag = "1";
        sd.vinDigits = "4";
        sd.registrationFlag = "0";
        sd.registrationDigits = "0";
        sd.enabled = "1";
        cities.add(sd);

        sd = new City();
        sd.code = "SD_DY";
        sd.name = "东营";
        sd.abbreviation = "鲁";
        sd.engineNoFlag = "0";
        sd.engineNoDigits = "0";
        sd.vinFlag = "1";
        sd.vinDigits = "4";
        sd.registrationFlag = "0";
        sd.registrationDigits = "0";
        sd.enabled = "1";
        cities.add(sd);

        sd = new City();
        sd.code = "SD_TA";
        sd.name = "泰安";
        sd.abbreviation = "鲁";
        sd.engineNoFlag = "0";
        sd.engineNoDigits = "0";
        sd.vinFlag = "1";
        sd.vinDigits = "4";
        sd.registrationFlag = "0";
        sd.registrationDigits = "0";
        sd.enabled = "1";
        cities.add(sd);

        sd = new City();
        sd.code = "SD_YT";
        sd.name = "烟台";
        sd.abbreviation = "鲁";
        sd.engineNoFlag = "0";
        sd.engineNoDigits = "0";
        sd.vinFlag = "1";
        sd.vinDigits = "4";
        sd.registrationFlag = "0";
        sd.registrationDigits = "0";
        sd.enabled = "1";
        cities.add(sd);

        sd = new City();
        // SD_JINAN and SD_JN are different codes for different entries. They have different VIN
        // settings: the full code here and "last 4" for SD_JN.
        sd.code = "SD_JINAN";
        sd.name = "济南";
        sd.abbreviation = "鲁";
        sd.engineNoFlag = "0";
        sd.engineNoDigits = "0";
        sd.vinFlag = "1";
        sd.vinDigits = "0";
        sd.registrationFlag = "0";
        sd.registrationDigits = "0";
        sd.enabled = "1";
        cities.add(sd);

        query.records = cities;
        this.provinces.add(query);

        // The city search runs only inside the group whose key matched. So findCity("HB", "HN_HB")
        // returns null, even though HN_HB exists in this group.
        query = new QueryResult();
        query.status = "HN";
        query.message = "河南";

        cities = new ArrayList();

        City hu;

        hu = new City();
        hu.code = "HN_ZZ";
        hu.name = "郑州";
        hu.abbreviation = "豫";
        hu.engineNoFlag = "0";
        hu.engineNoDigits = "0";
        hu.vinFlag = "1";
        hu.vinDigits = "0";
        hu.registrationFlag = "0";
        hu.registrationDigits = "0";
        hu.enabled = "1";
        cities.add(hu);

        hu = new City();
        hu.code = "HN_LY";
        hu.name = "洛阳";
        hu.abbreviation = "豫";
        hu.engineNoFlag = "1";
        hu.engineNoDigits = "0";
        hu.vinFlag = "0";
        hu.vinDigits = "0";
        hu.registrationFlag = "0";
        hu.registrationDigits = "0";
        hu.enabled = "1";
        cities.add(hu);

        hu = new City();
        hu.code = "HN_XC";
        hu.name = "许昌";
        hu.abbreviation = "豫";
        hu.engineNoFlag = "0";
        hu.engineNoDigits = "0";
        hu.vinFlag = "1";
        hu.vinDigits = "0";
        hu.registrationFlag = "0";
        hu.registrationDigits = "0";
        hu.enabled = "1";
        cities.add(hu);

        hu = new City();
        hu.code = "HN_PDS";
        hu.name = "平顶山";
        hu.abbreviation = "豫";
        hu.engineNoFlag = "0";
        hu.engineNoDigits = "0";
        hu.vinFlag = "1";
        hu.vinDigits = "0";
        hu.registrationFlag = "0";
        hu.registrationDigits = "0";
        hu.enabled = "1";
        cities.add(hu);

        hu = new City();
        hu.code = "HN_ZMD";
        hu.name = "驻马店";
        hu.abbreviation = "豫";
        hu.engineNoFlag = "0";
        hu.engineNoDigits = "0";
        hu.vinFlag = "1";
        hu.vinDigits = "0";
        hu.registrationFlag = "0";
        hu.registrationDigits = "0";
        hu.enabled = "1";
        cities.add(hu);

        hu = new City();
        hu.code = "HN_HB";
        hu.name = "鹤壁";
        hu.abbreviation = "豫";
        hu.engineNoFlag = "0";
        hu.engineNoDigits = "0";
        hu.vinFlag = "1";
        hu.vinDigits = "0";
        hu.registrationFlag = "0";
        hu.registrationDigits = "0";
        hu.enabled = "1";
        cities.add(hu);

        hu = new City();
        hu.code = "HN_JZ";
        hu.name = "焦作";
        hu.abbreviation = "豫";
        hu.engineNoFlag = "0";
        hu.engineNoDigits = "0";
        hu.vinFlag = "1";
        hu.vinDigits = "6";
        hu.registrationFlag = "0";
        hu.registrationDigits = "0";
        hu.enabled = "1";
        cities.add(hu);

        hu = new City();
        hu.code = "HN_SMX";
        hu.name = "三门峡";
        hu.abbreviation = "豫";
        hu.engineNoFlag = "0";
        hu.engineNoDigits = "0";
        hu.vinFlag = "1";
        hu.vinDigits = "0";
        hu.registrationFlag = "0";
        hu.registrationDigits = "0";
        hu.enabled = "1";
        cities.add(hu);

        hu = new City();
        hu.code = "HN_SQ";
        hu.name = "商丘";
        hu.abbreviation = "豫";
        hu.engineNoFlag = "0";
        hu.engineNoDigits = "0";
        hu.vinFlag = "1";
        hu.vinDigits = "0";
        hu.registrationFlag = "0";
        hu.registrationDigits = "0";
        hu.enabled = "1";
        cities.add(hu);

        hu = new City();
        hu.code = "HN_JY";
        hu.name = "济源";
        hu.abbreviation = "豫";
        hu.engineNoFlag = "0";
        hu.engineNoDigits = "0";
        hu.vinFlag = "1";
        hu.vinDigits = "0";
        hu.registrationFlag = "0";
        hu.registrationDigits = "0";
        hu.enabled = "1";
        cities.add(hu);

        query.records = cities;
        this.provinces.add(query);

        // 江苏 entries split between engine-based and VIN-based rules. 苏州 is the only entry here
        // with a VIN count of "7", which gives 识别代码后7位.
        query = new QueryResult();
        query.status = "JS";
        query.message = "江苏";

        cities = new ArrayList();

        City js;

        js = new City();
        js.code = "JS_NJ";
        js.name = "南京";
        js.abbreviation = "苏";
        js.engineNoFlag = "1";
        js.engineNoDigits = "6";
        js.vinFlag = "0";
        js.vinDigits = "0";
        js.registrationFlag = "0";
        js.registrationDigits = "0";
        js.enabled = "1";
        cities.add(js);

        js = new City();
        js.code = "JS_XZ";
        js.name = "徐州";
        js.abbreviation = "苏";
        js.engineNoFlag = "1";
        js.engineNoDigits = "6";
        js.vinFlag = "0";
        js.vinDigits = "0";
        js.registrationFlag = "0";
        js.registrationDigits = "0";
        js.enabled = "1";
        cities.add(js);

        js = new City();
        js.code = "JS_CZ";
        js.name = "常州";
        js.abbreviation = "苏";
        js.engineNoFlag = "1";
        js.engineNoDigits = "6";
        js.vinFlag = "0";
        js.vinDigits = "0";
        js.registrationFlag = "0";
        js.registrationDigits = "0";
        js.enabled = "1";
        cities.add(js);

        js = new City();
        js.code = "JS_SZ";
        js.name = "苏州";
        js.abbreviation = "苏";
        js.engineNoFlag = "0";
        js.engineNoDigits = "0";
        js.vinFlag = "1";
        js.vinDigits = "7";
        js.registrationFlag = "0";
        js.registrationDigits = "0";
        js.enabled = "1";
        cities.add(js);

        js = new City();
        js.code = "JS_NT";
        js.name = "南通";
        js.abbreviation = "苏";
        js.engineNoFlag = "0";
        js.engineNoDigits = "0";
        js.vinFlag = "1";
        js.vinDigits = "4";
        js.registrationFlag = "0";
        js.registrationDigits = "0";
        js.enabled = "1";
        cities.add(js);

        js = new City();
        js.code = "JS_LYG";
        js.name = "连云港";
        js.abbreviation = "苏";
        js.engineNoFlag = "1";
        js.engineNoDigits = "6";
        js.vinFlag = "0";
        js.vinDigits = "0";
        js.registrationFlag = "0";
        js.registrationDigits = "0";
        js.enabled = "1";
        cities.add(js);

        js = new City();
        js.code = "JS_ZJ";
        js.name = "镇江";
        js.abbreviation = "苏";
        js.engineNoFlag = "0";
        js.engineNoDigits = "0";
        js.vinFlag = "1";
        js.vinDigits = "4";
        js.registrationFlag = "0";
        js.registrationDigits = "0";
        js.enabled = "1";
        cities.add(js);

        js = new City();
        js.code = "JS_SQ";
        js.name = "宿迁";
        js.abbreviation = "苏";
        js.engineNoFlag = "1";
        js.engineNoDigits = "4";
        js.vinFlag = "0";
        js.vinDigits = "0";
        js.registrationFlag = "0";
        js.registrationDigits = "0";
        js.enabled = "1";
        cities.add(js);

        js = new City();
        js.code = "JS_YZ";
        js.name = "扬州";
        js.abbreviation = "苏";
        js.engineNoFlag = "0";
        js.engineNoDigits = "0";
        js.vinFlag = "1";
        js.vinDigits = "6";
        js.registrationFlag = "0";
        js.registrationDigits = "0";
        js.enabled = "1";
        cities.add(js);

        js = new City();
        js.code = "JS_WX";
        js.name = "无锡";
        js.abbreviation = "苏";
        js.engineNoFlag = "1";
        js.engineNoDigits = "6";
        js.vinFlag = "0";
        js.vinDigits = "0";
        js.registrationFlag = "0";
        js.registrationDigits = "0";
        js.enabled = "1";
        cities.add(js);

        query.records = cities;
        this.provinces.add(query);

        // The three entries use engine counts "5", "5" and "4". For example, 湘潭 yields 发动机号后4位 and
        // all three get the optional VIN label.
        query = new QueryResult();
        query.status = "HUN";
        query.message = "湖南";

        cities = new ArrayList();

        City hn;

        hn = new City();
        hn.code = "HUN_CS";
        hn.name = "长沙";
        hn.abbreviation = "湘";
        hn.engineNoFlag = "1";
        hn.engineNoDigits = "5";
        hn.vinFlag = "0";
        hn.vinDigits = "0";
        hn.registrationFlag = "0";
        hn.registrationDigits = "0";
        hn.enabled = "1";
        cities.add(hn);

        hn = new City();
        hn.code = "HUN_HY";
        hn.name = "衡阳";
        hn.abbreviation = "湘";
        hn.engineNoFlag = "1";
        hn.engineNoDigits = "5";
        hn.vinFlag = "0";
        hn.vinDigits = "0";
        hn.registrationFlag = "0";
        hn.registrationDigits = "0";
        hn.enabled = "1";
        cities.add(hn);

        hn = new City();
        hn.code = "HUN_XT";
        hn.name = "湘潭";
        hn.abbreviation = "湘";
        hn.engineNoFlag = "1";
        hn.engineNoDigits = "4";
        hn.vinFlag = "0";
        hn.vinDigits = "0";
        hn.registrationFlag = "0";
        hn.registrationDigits = "0";
        hn.enabled = "1";
        cities.add(hn);

        query.records = cities;
        this.provinces.add(query);

        query = new QueryResult();
        query.status = "SX";
        query.message = "陕西";

        cities = new ArrayList();

        City sx;

        sx = new City();
        sx.code = "SX_XA";
        sx.name = "西安";
        sx.abbreviation = "陕";
        sx.engineNoFlag = "0";
        sx.engineNoDigits = "0";
        sx.vinFlag = "1";
        sx.vinDigits = "0";
        sx.registrationFlag = "0";
        sx.registrationDigits = "0";
        sx.enabled = "1";
        cities.add(sx);

        sx = new City();
        sx.code = "SX_XY";
        sx.name = "咸阳";
        sx.abbreviation = "陕";
        sx.engineNoFlag = "0";
        sx.engineNoDigits = "0";
        sx.vinFlag = "1";
        sx.vinDigits = "0";
        sx.registrationFlag = "0";
        sx.registrationDigits = "0";
        sx.enabled = "1";
        cities.add(sx);

        sx = new City();
        sx.code = "SX_WN";
        sx.name = "渭南";
        sx.abbreviation = "陕";
        sx.engineNoFlag = "0";
        sx.engineNoDigits = "0";
        sx.vinFlag = "1";
        sx.vinDigits = "6";
        sx.registrationFlag = "0";
        sx.registrationDigits = "0";
        sx.enabled = "1";
        cities.add(sx);

        sx = new City();
        sx.code = "SX_AK";
        sx.name = "安康";
        sx.abbreviation = "陕";
        sx.engineNoFlag = "0";
        sx.engineNoDigits = "0";
        sx.vinFlag = "1";
        sx.vinDigits = "0";
        sx.registrationFlag = "0";
        sx.registrationDigits = "0";
        sx.enabled = "1";
        cities.add(sx);

        sx = new City();
        sx.code = "SX_YA";
        sx.name = "延安";
        sx.abbreviation = "陕";
        sx.engineNoFlag = "0";
        sx.engineNoDigits = "0";
        sx.vinFlag = "1";
        sx.vinDigits = "0";
        sx.registrationFlag = "0";
        sx.registrationDigits = "0";
        sx.enabled = "1";
        cities.add(sx);

        query.records = cities;
        this.provinces.add(query);

        query = new QueryResult();
        query.status = "GX";
        query.message = "广西";

        cities = new ArrayList();

        City gx;

        gx = new City();
        gx.code = "GX";
        gx.name = "广西全省";
        gx.abbreviation = "桂";
        gx.engineNoFlag = "0";
        gx.engineNoDigits = "0";
        gx.vinFlag = "1";
        gx.vinDigits = "6";
        gx.registrationFlag = "0";
        gx.registrationDigits = "0";
        gx.enabled = "1";
        cities.add(gx);

        query.records = cities;
        this.provinces.add(query);

        query = new QueryResult();
        query.status = "QH";
        query.message = "青海";

        cities = new ArrayList();

        City qh;

        // 西宁 has all three flags "0", so every rule method returns the optional label for it. The
        // group has no entry coded QH.
        qh = new City();
        qh.code = "QH_XN";
        qh.name = "西宁";
        qh.abbreviation = "青";
        qh.engineNoFlag = "0";
        qh.engineNoDigits = "0";
        qh.vinFlag = "0";
        qh.vinDigits = "0";
        qh.registrationFlag = "0";
        qh.registrationDigits = "0";
        qh.enabled = "1";
        cities.add(qh);

        query.records = cities;
        this.provinces.add(query);

        query = new QueryResult();
        query.status = "CQ";
        query.message = "重庆";

        cities = new ArrayList();

        City cq;

        cq = new City();
        cq.code = "CQ";
        cq.name = "重庆";
        cq.abbreviation = "渝";
        cq.engineNoFlag = "0";
        cq.engineNoDigits = "0";
        cq.vinFlag = "1";
        cq.vinDigits = "0";
        cq.registrationFlag = "0";
        cq.registrationDigits = "0";
        cq.enabled = "1";
        cities.add(cq);

        query.records = cities;
        // After the final group the list holds 29 groups. Because it is no longer empty, later
        // calls to the three lookups skip initialisation.
        this.provinces.add(query);
    }

    /**
     * Finds one entry by group key and entry code, building the catalog first if needed. It scans
     * groups in order and searches the records of each group whose status equals statusCode. It
     * returns the first entry whose code equals cityCode. Example: findCity("GD", "GD_SZ") passes
     * BJ and SH, enters 广东, and returns 深圳 on its second comparison.
     */
    public final City findCity(String statusCode, String cityCode) {
        // Size zero is the only test for "not yet built". Because initProvinces appends, this
        // check is what keeps groups from being added twice.
        if (this.provinces.size() == 0) {
            this.initProvinces();
        }

        for (Object item : this.provinces) {
            // The casts assume provinces holds only QueryResult objects and each records list only
            // City objects. Any other object placed in these lists raises ClassCastException here.
            QueryResult provinceResult = (QueryResult) item;
            // A null statusCode never matches, because equals on a stored string with a null
            // argument returns false. A status match does not end the outer loop when no entry
            // matches; scanning goes on through the remaining groups.
            if (provinceResult.status.equals(statusCode)) {
                for (Object cityItem : provinceResult.records) {
                    City city = (City) cityItem;
                    if (city.code.equals(cityCode)) {
                        return city;
                    }
                }
            }
        }

        // Reached when no group matches statusCode, or when the matching group has no entry with
        // cityCode. A null cityCode also ends here.
        return null;
    }

    /**
     * Returns the catalog's own provinces list, the same instance findCity and getCities search.
     * Changes made through it affect later lookups, and an emptied list is refilled on the next
     * call to any of the three lookups.
     */
    public final List getProvinces() {
        if (this.provinces.size() == 0) {
            this.initProvinces();
        }
        return this.provinces;
    }

    /**
     * Returns the records list held by the first group whose status equals statusCode, in
     * insertion order. Example: getCities("HUN") returns 长沙, 衡阳 and 湘潭.
     */
    public final List getCities(String statusCode) {
        if (this.provinces.size() == 0) {
            this.initProvinces();
        }

        for (Object item : this.provinces) {
            QueryResult provinceResult = (QueryResult) item;
            if (provinceResult.status.equals(statusCode)) {
                return provinceResult.records;
            }
        }

        // Null when statusCode is null or names no group, so callers must check before iterating.
        return null;
    }

    /**
     * Fills vehicleTypes with 24 KeyValue pairs on the first call and returns the same list on
     * every call. Its emptiness check is separate from the provinces one, so either list can be
     * built without the other.
     */
    public final List getVehicleTypes() {
        if (this.vehicleTypes.size() == 0) {
            // "02" is added before "01", so index 0 of the returned list is 小型汽车 and the list is
            // not in key order. A caller taking the first element gets key "02".
            this.vehicleTypes.add(new KeyValue("02", "小型汽车"));
            this.vehicleTypes.add(new KeyValue("01", "大型汽车"));
            this.vehicleTypes.add(new KeyValue("03", "使馆汽车"));
            this.vehicleTypes.add(new KeyValue("04", "领馆汽车"));
            this.vehicleTypes.add(new KeyValue("05", "境外汽车"));
            this.vehicleTypes.add(new KeyValue("06", "外籍汽车"));
            this.vehicleTypes.add(new KeyValue("07", "两三轮摩托车"));
            this.vehicleTypes.add(new KeyValue("08", "轻便摩托车"));
            this.vehicleTypes.add(new KeyValue("09", "使馆摩托车"));
            this.vehicleTypes.add(new KeyValue("10", "领馆摩托车"));
            this.vehicleTypes.add(new KeyValue("11", "境外摩托车"));
            this.vehicleTypes.add(new KeyValue("12", "外籍摩托车"));
            this.vehicleTypes.add(new KeyValue("13", "农用运输车"));
            this.vehicleTypes.add(new KeyValue("14", "拖拉机"));
            this.vehicleTypes.add(new KeyValue("15", "挂车"));
            this.vehicleTypes.add(new KeyValue("16", "教练汽车"));
            this.vehicleTypes.add(new KeyValue("17", "教练摩托车"));
            this.vehicleTypes.add(new KeyValue("18", "试验汽车"));
            this.vehicleTypes.add(new KeyValue("19", "试验摩托车"));
            this.vehicleTypes.add(new KeyValue("20", "临时入境汽车"));
            this.vehicleTypes.add(new KeyValue("21", "临时入境摩托车"));
            this.vehicleTypes.add(new KeyValue("22", "临时行驶车"));
            this.vehicleTypes.add(new KeyValue("23", "警用汽车"));
            // The keys run from "01" to "24" as two-digit strings with no gaps or repeats, so each
            // of the 24 keys appears exactly once.
            this.vehicleTypes.add(new KeyValue("24", "警用摩托车"));
        }

        return this.vehicleTypes;
    }
}
