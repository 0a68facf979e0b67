// Stand-in for the app's backend: the in-memory table store behind je/load, je/doSave and the other je/* calls.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Tables of flat string records, kept in insertion order. */
class Store {
    /** Form fields that steer a call and are never stored in a record. */
    static final Set<String> CONTROL = Set.of("tableCode", "funcCode", "codeGenFieldInfo", "uploadableFields",
            "batchFilesFields", "jeFileType", "path", "equipment", "requestType", "token", "authorization", "strData");

    final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    /** The columns a table holds beyond the SY_* fields; a new record has each of them, empty until set. */
    final Map<String, List<String>> columns = new HashMap<>();
    private final Map<String, Integer> serials = new HashMap<>();
    private long seq;

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String pk(String table) {
        return table + "_ID";
    }

    String newId() {
        seq++;
        return Long.toString(System.currentTimeMillis(), 36) + Long.toString(1000 + seq, 36);
    }

    List<Map<String, String>> table(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    Map<String, String> get(String table, String id) {
        if (id == null) {
            return null;
        }
        for (Map<String, String> r : table(table)) {
            if (id.equals(r.get(pk(table)))) {
                return r;
            }
        }
        return null;
    }

    /** Adds a record with a new id and the SY_* fields of its creator; given fields win. */
    Map<String, String> insert(String table, Map<String, String> fields, Map<String, String> user) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put(pk(table), newId());
        r.put("SY_CREATETIME", now());
        if (user != null) {
            r.put("SY_CREATEUSER", user.get("USERCODE"));
            r.put("SY_CREATEUSERID", user.get("USERID"));
            r.put("SY_CREATEUSERNAME", user.get("USERNAME"));
            r.put("SY_CREATEORG", user.get("DEPTCODE"));
            r.put("SY_CREATEORGID", user.get("DEPTID"));
            r.put("SY_CREATEORGNAME", user.get("DEPTNAME"));
            r.put("SY_JTGSID", user.get("JTGSID"));
            r.put("SY_JTGSMC", user.get("JTGSMC"));
            r.put("SY_ZHID", user.get("JTGSID"));
            r.put("SY_ZHMC", user.get("JTGSMC"));
        }
        r.put("SY_STATUS", "1");
        r.put("SY_AUDFLAG", "NOSTATUS");
        for (String f : new String[]{"SY_CURRENTTASK", "SY_PDID", "SY_PIID", "SY_PREAPPROVUSERS", "SY_PREAPPROVUSERNAMES",
                "SY_APPROVEDUSERS", "SY_APPROVEDUSERNAMES", "SY_STARTEDUSER", "SY_STARTEDUSERNAME", "SY_LASTFLOWINFO",
                "SY_LASTFLOWUSER", "SY_LASTFLOWUSERID", "SY_WARNFLAG"}) {
            r.put(f, "");
        }
        columns.getOrDefault(table, List.of()).forEach(c -> r.put(c, ""));
        fields.forEach((k, v) -> {
            if (!CONTROL.contains(k) && !k.equals(pk(table)) && v != null) {
                r.put(k, v);
            }
        });
        table(table).add(r);
        return r;
    }

    void update(Map<String, String> r, String table, Map<String, String> fields, Map<String, String> user) {
        fields.forEach((k, v) -> {
            if (!CONTROL.contains(k) && !k.equals(pk(table)) && v != null) {
                r.put(k, v);
            }
        });
        r.put("SY_MODIFYTIME", now());
        if (user != null) {
            r.put("SY_MODIFYUSER", user.get("USERCODE"));
            r.put("SY_MODIFYUSERID", user.get("USERID"));
            r.put("SY_MODIFYUSERNAME", user.get("USERNAME"));
        }
    }

    /** Fills each blank number field named by codeGenFieldInfo: prefix, date, then a serial per prefix whose first is the start (qsh). */
    void generateCodes(Map<String, String> r, String codeGenFieldInfo) {
        if (codeGenFieldInfo == null || codeGenFieldInfo.isEmpty()) {
            return;
        }
        for (JsonElement e : JsonParser.parseString(codeGenFieldInfo).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String field = str(o.get("code"));
            if (field.isEmpty() || !isBlank(r.get(field))) {
                continue;
            }
            StringBuilder sb = new StringBuilder();
            for (JsonElement c : o.getAsJsonArray("configInfo")) {
                JsonObject part = c.getAsJsonObject();
                String kind = str(part.get("qzfs"));
                if ("CL".equals(kind)) {
                    sb.append(str(part.get("dyz")));
                } else if ("QJBL".equals(kind)) {
                    String fmt = str(part.get("gs"));
                    sb.append(new SimpleDateFormat(fmt.isEmpty() ? "yyyyMMdd" : fmt).format(new Date()));
                } else if ("LSH".equals(kind)) {
                    int digits = (int) num(part.get("cd"), 4);
                    int start = (int) num(part.get("qsh"), 1);
                    int step = (int) num(part.get("bc"), 1);
                    String key = field + "|" + sb;
                    int n = serials.merge(key, 1, Integer::sum);
                    String s = String.valueOf(start + step * (n - 1));
                    while (s.length() < digits) {
                        s = "0" + s;
                    }
                    sb.append(s);
                }
            }
            r.put(field, sb.toString());
        }
    }

    /** The records of a table that pass j_query, newest first (child rows with SY_ORDERINDEX in order). */
    List<Map<String, String>> query(String table, String jQuery) {
        JsonElement q = jQuery == null || jQuery.trim().isEmpty() ? null : JsonParser.parseString(jQuery);
        JsonArray conditions = null;
        if (q != null && q.isJsonArray()) {
            conditions = q.getAsJsonArray();
        } else if (q != null && q.isJsonObject() && q.getAsJsonObject().has("custom")) {
            conditions = q.getAsJsonObject().getAsJsonArray("custom");
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : table(table)) {
            if (conditions == null || all(conditions, r, false)) {
                out.add(r);
            }
        }
        boolean ordered = !out.isEmpty() && out.stream().allMatch(r -> !isBlank(r.get("SY_ORDERINDEX")));
        if (ordered) {
            out.sort(Comparator.comparingDouble(r -> num(r.get("SY_ORDERINDEX"))));
        } else {
            List<Map<String, String>> rev = new ArrayList<>(out);
            java.util.Collections.reverse(rev);
            rev.sort(Comparator.comparing((Map<String, String> r) -> String.valueOf(r.get("SY_CREATETIME"))).reversed());
            out = rev;
        }
        return out;
    }

    private boolean all(JsonArray list, Map<String, String> r, boolean or) {
        Boolean result = null;
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            boolean v = test(c, r);
            String cn = c.has("cn") ? str(c.get("cn")) : (or ? "or" : "and");
            result = result == null ? v : ("or".equals(cn) ? result || v : result && v);
        }
        return result == null || result;
    }

    private boolean test(JsonObject c, Map<String, String> r) {
        String type = str(c.get("type"));
        JsonElement value = c.get("value");
        if (("and".equals(type) || "or".equals(type)) && value != null && value.isJsonArray()) {
            return all(value.getAsJsonArray(), r, "or".equals(type));
        }
        String field = r.get(str(c.get("code")));
        String f = field == null ? "" : field;
        switch (type) {
            case "=": return f.equals(str(value));
            case "!=": case "<>": return !f.equals(str(value));
            case "like": return f.contains(str(value).replace("%", ""));
            case "in": case "notIn": {
                boolean found = false;
                for (String v : values(value)) {
                    found |= f.equals(v);
                }
                return "in".equals(type) == found;
            }
            case "between": {
                List<String> b = values(value);
                return b.size() == 2 && compare(f, b.get(0)) >= 0 && compare(f, b.get(1)) <= 0;
            }
            case ">": return compare(f, str(value)) > 0;
            case ">=": return compare(f, str(value)) >= 0;
            case "<": return compare(f, str(value)) < 0;
            case "<=": return compare(f, str(value)) <= 0;
            case "isNull": return f.isEmpty();
            case "isNotNull": return !f.isEmpty();
            default: return true;
        }
    }

    /** Numbers compare as numbers; text (dates) compares over the bound's length, so a day bound takes that whole day. */
    private static int compare(String field, String bound) {
        try {
            return Double.compare(Double.parseDouble(field), Double.parseDouble(bound));
        } catch (NumberFormatException e) {
            String f = field.length() > bound.length() ? field.substring(0, bound.length()) : field;
            return f.compareTo(bound);
        }
    }

    private static List<String> values(JsonElement value) {
        List<String> out = new ArrayList<>();
        if (value != null && value.isJsonArray()) {
            value.getAsJsonArray().forEach(v -> out.add(str(v)));
        } else if (value != null) {
            for (String s : str(value).split(",")) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /** A JSON value as the string the record keeps: text as it is, numbers as written, objects as JSON. */
    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    private static double num(JsonElement e, double dflt) {
        return num(str(e), dflt);
    }

    private static double num(String s) {
        return num(s, 0);
    }

    private static double num(String s, double dflt) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
