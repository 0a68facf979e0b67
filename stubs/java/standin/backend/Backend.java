// Stand-in for the app's backend: serves api.example, the file and export hosts and the push channel on one local port.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Headers;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/** The backend the app talks to, in memory: login, table store, dictionaries, files, export, workflow, push. */
public class Backend extends Dispatcher {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String USERS = "JE_CORE_ENDUSER";

    private final MockWebServer server = new MockWebServer();
    private final SecureRandom random = new SecureRandom();
    Store store;
    Workflow workflow;
    List<String> assignees = new ArrayList<>();
    long delayMillis = 48L * 3600 * 1000;
    private JsonObject seed;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private Map<String, String> lastForm = new HashMap<>();
    private final Map<String, String> sliderCodes = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final Map<String, Object[]> files = new HashMap<>();
    private final Map<String, Object[]> exports = new HashMap<>();
    private final Map<String, Integer> messages = new HashMap<>();
    private final Map<String, List<WebSocket>> sockets = new HashMap<>();

    /** Starts on an ephemeral loopback port with the seed loaded. */
    public static Backend start() {
        Backend b = new Backend();
        b.reset();
        b.server.setDispatcher(b);
        try {
            b.server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return b;
    }

    /** Routes every plain-http host of the app through this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    public int port() {
        return server.getPort();
    }

    public void close() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** Back to the seed: records, sessions, codes, files and workflow instances. */
    public synchronized void reset() {
        try (InputStreamReader in = new InputStreamReader(Backend.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        store = new Store();
        workflow = new Workflow(this);
        sessions.clear();
        smsCodes.clear();
        sliderCodes.clear();
        failures.clear();
        files.clear();
        exports.clear();
        messages.clear();
        assignees = new ArrayList<>();
        delayMillis = 48L * 3600 * 1000;
        seed.getAsJsonArray("assignees").forEach(e -> assignees.add(e.getAsString()));
        for (JsonElement e : seed.getAsJsonArray("users")) {
            Map<String, String> u = flat(e.getAsJsonObject());
            u.put("USERID", u.get(Store.pk(USERS)));
            u.put("SY_CREATETIME", "2023-01-01 00:00:00");
            store.table(USERS).add(u);
        }
        int n = 0;
        for (Map.Entry<String, JsonElement> d : seed.getAsJsonObject("dictionaries").entrySet()) {
            JsonArray a = d.getValue().getAsJsonArray();
            String id = String.format("DD%04d", ++n);
            store.table("JE_CORE_DICTIONARY").add(new LinkedHashMap<>(Map.of("JE_CORE_DICTIONARY_ID", id,
                    "DICTIONARY_DDCODE", d.getKey(), "DICTIONARY_DDNAME", a.get(0).getAsString(), "DICTIONARY_DDTYPE", "LIST")));
            items(id, "ROOT", a, 1, new int[1]);
        }
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            JsonArray r = e.getAsJsonArray();
            store.table("JE_COMM_SSQX").add(new LinkedHashMap<>(Map.of("JE_COMM_SSQX_ID", r.get(0).getAsString(),
                    "CODE", r.get(0).getAsString(), "TEXT", r.get(1).getAsString(), "PARENTCODE", r.get(2).getAsString())));
        }
        for (JsonElement e : seed.getAsJsonArray("workflows")) {
            List<String> row = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> row.add(x.getAsString()));
            workflow.define(row);
        }
        for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("columns").entrySet()) {
            List<String> columns = new ArrayList<>();
            t.getValue().getAsJsonArray().forEach(c -> columns.add(c.getAsString()));
            store.columns.put(t.getKey(), columns);
        }
        for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("tables").entrySet()) {
            t.getValue().getAsJsonArray().forEach(r -> store.table(t.getKey()).add(flat(r.getAsJsonObject())));
        }
    }

    /** Seeds a dictionary's items: code and name pairs, each followed, if it has any, by an array of its child items. */
    private void items(String dict, String parent, JsonArray a, int from, int[] order) {
        String item = parent;
        for (int i = from; i < a.size(); i++) {
            if (a.get(i).isJsonArray()) {
                items(dict, item, a.get(i).getAsJsonArray(), 0, order);
            } else {
                item = dict + "_" + ++order[0];
                store.table("JE_CORE_DICTIONARYITEM").add(new LinkedHashMap<>(Map.of("JE_CORE_DICTIONARYITEM_ID", item,
                        "DICTIONARYITEM_DICTIONARY_ID", dict, "DICTIONARYITEM_ITEMCODE", a.get(i).getAsString(),
                        "DICTIONARYITEM_ITEMNAME", a.get(++i).getAsString(), "SY_PARENT", parent, "SY_ORDERINDEX", String.valueOf(order[0]))));
            }
        }
    }

    // ---- inspection helpers for tests ----

    public synchronized List<Map<String, String>> records(String table) {
        List<Map<String, String>> out = new ArrayList<>();
        store.table(table).forEach(r -> out.add(new LinkedHashMap<>(r)));
        return out;
    }

    public synchronized Map<String, String> record(String table, String id) {
        Map<String, String> r = store.get(table, id);
        return r == null ? null : new LinkedHashMap<>(r);
    }

    /** The form fields of the last form POST the stand-in received. */
    public synchronized Map<String, String> lastForm() {
        return new LinkedHashMap<>(lastForm);
    }

    /** How long a pending task waits before 延时审批 counts it (48 h of real time until reset). */
    public synchronized void setDelay(java.time.Duration delay) {
        delayMillis = delay.toMillis();
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Seeds a record for a test, with the SY_* defaults; given fields (the id too) win. */
    public synchronized void insert(String table, Map<String, String> fields) {
        Map<String, String> r = store.insert(table, fields, null);
        if (fields.containsKey(Store.pk(table))) {
            r.put(Store.pk(table), fields.get(Store.pk(table)));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        Backend b = start();
        System.out.println(b.port());
        Thread.currentThread().join();
    }

    // ---- transport ----

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String[] line = request.getRequestLine().split(" ");
        String target = line.length > 1 ? line[1] : "/";
        if (target.startsWith("http://") || target.startsWith("https://")) {
            int slash = target.indexOf('/', target.indexOf("//") + 2);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        String query = target.contains("?") ? target.substring(target.indexOf('?') + 1) : "";
        String path = (target.contains("?") ? target.substring(0, target.indexOf('?')) : target).replaceAll("^/+|/+$", "");
        try {
            if (path.equals("socket.io")) {
                return new MockResponse().withWebSocketUpgrade(new Push(userOf(request.getHeaders(), Map.of())));
            }
            if ("GET".equals(request.getMethod())) {
                return get(path, parse(query));
            }
            byte[] body = request.getBody().readByteArray();
            Map<String, String> form = new LinkedHashMap<>();
            if (path.equals("je/document/file")) {
                return json(upload(body, request.getHeader("Content-Type")));
            }
            form.putAll(parse(new String(body, StandardCharsets.UTF_8)));
            lastForm = form;
            if (path.startsWith("rbac/login/")) {
                return json(login(path.substring("rbac/login/".length()), form));
            }
            Map<String, String> user = userOf(request.getHeaders(), form);
            if (user == null) {
                return json(result(false, "UNKOWN_LOGINUSER", "登录已失效，请重新登录", null));
            }
            return json(api(path, form, user));
        } catch (RuntimeException e) {
            return json(result(false, "ERROR", "请求处理失败: " + e, null));
        }
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static MockResponse json(Object o) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(o));
    }

    private static Map<String, Object> result(boolean success, String code, String message, Object obj) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("code", code);
        m.put("message", message);
        m.put("obj", obj);
        return m;
    }

    private static Map<String, Object> ok(String message, Object obj) {
        return result(true, "OK", message, obj);
    }

    private static Map<String, Object> fail(String message) {
        return result(false, "ERROR", message, "");
    }

    private static Map<String, String> flat(JsonObject o) {
        Map<String, String> m = new LinkedHashMap<>();
        o.entrySet().forEach(e -> m.put(e.getKey(), Store.str(e.getValue())));
        return m;
    }

    /** The session user named by the token in the authorization header (or a token field). */
    private Map<String, String> userOf(Headers headers, Map<String, String> form) {
        for (String token : new String[]{headers.get("authorization"), headers.get("token"), form.get("token")}) {
            if (token != null && sessions.containsKey(token)) {
                return user(sessions.get(token));
            }
        }
        return null;
    }

    Map<String, String> user(String id) {
        for (Map<String, String> u : store.table(USERS)) {
            if (u.get("USERID").equals(id)) {
                return u;
            }
        }
        return null;
    }

    // ---- login ----

    /** Compares what the client sends with the stored value as it is, or with the client's own encoding of it. */
    private static boolean same(String sent, String stored) {
        if (Store.isBlank(sent) || Store.isBlank(stored)) {
            return false;
        }
        Base64.Encoder b64 = Base64.getEncoder();
        String once = b64.encodeToString(stored.getBytes(StandardCharsets.UTF_8));
        return sent.equals(stored) || sent.equals(once) || sent.equals(b64.encodeToString(once.getBytes(StandardCharsets.UTF_8)));
    }

    /** The user whose phone, code or name is the given text: an exact match first, then one in the client's encoding. */
    private Map<String, String> findUser(String name) {
        for (boolean exact : new boolean[]{true, false}) {
            for (Map<String, String> u : store.table(USERS)) {
                for (String f : new String[]{"PHONE", "USERCODE", "USERNAME"}) {
                    if (exact ? !Store.isBlank(name) && name.equals(u.get(f)) : same(name, u.get(f))) {
                        return u;
                    }
                }
            }
        }
        return null;
    }

    private String code(int length, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    private Map<String, Object> login(String op, Map<String, String> f) {
        switch (op) {
            case "checkLoginCode": {
                Map<String, String> u = findUser(f.get("j_username"));
                if (u != null && failures.getOrDefault(u.get("USERID"), 0) >= 3) {
                    String c = sliderCodes.computeIfAbsent(u.get("USERID"), k -> code(4, "ABCDEFGHJKMNPQRSTUVWXYZ23456789"));
                    return result(false, "SLIDER", "请先完成滑动验证", c);
                }
                return ok("无需验证", "");
            }
            case "sendRandom": {
                String phone = f.getOrDefault("email", "");
                if (phone.isEmpty() || store.table(USERS).stream().noneMatch(u -> phone.equals(u.get("PHONE")))) {
                    return fail("该手机号未注册");
                }
                smsCodes.put(phone, code(6, "0123456789"));
                return ok("发送成功", "验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
            }
            case "validateRandom": {
                String c = smsCodes.get(f.getOrDefault("email", ""));
                return c != null && c.equals(f.get("code")) ? ok("验证成功", "") : fail("验证码错误");
            }
            case "login":
                break;
            default:
                return fail("接口不存在: " + op);
        }
        Map<String, String> u = findUser(f.get("u"));
        if ("PHONE".equals(f.get("loginType"))) {
            String phone = u == null ? null : u.get("PHONE");
            if (phone == null || !f.getOrDefault("j_code", "").equals(smsCodes.get(phone))) {
                return fail("验证码错误");
            }
            smsCodes.remove(phone);
        } else {
            if (u == null) {
                return fail("用户名或密码错误");
            }
            String id = u.get("USERID");
            String slider = sliderCodes.get(id);
            if (slider != null && !slider.equals(f.get("code"))) {
                return result(false, "SLIDER", "请先完成滑动验证", slider);
            }
            if (!same(f.get("p"), u.get("PASSWORD"))) {
                int n = failures.merge(id, 1, Integer::sum);
                sliderCodes.remove(id);
                if (n >= 3) {
                    String c = code(4, "ABCDEFGHJKMNPQRSTUVWXYZ23456789");
                    sliderCodes.put(id, c);
                    return result(false, "SLIDER", "用户名或密码错误", c);
                }
                return fail("用户名或密码错误");
            }
            failures.remove(id);
            sliderCodes.remove(id);
        }
        String token = code(32, "abcdef0123456789");
        sessions.put(token, u.get("USERID"));
        return ok("登录成功", token);
    }

    // ---- je/* ----

    private Object api(String path, Map<String, String> f, Map<String, String> user) {
        String table = !Store.isBlank(f.get("tableCode")) ? f.get("tableCode") : f.getOrDefault("funcCode", "");
        if (table.equals("JE_CORE_ENDUSER_NY")) {
            table = USERS;
        }
        switch (path) {
            case "je/rbac/user/getCurrentUserInfo": return userInfo(user);
            case "je/rbac/perm/getUserPermTree": return permTree(user);
            case "je/portal/portal/getPortalNum": {
                Map<String, Object> c = workflow.currentTasks(Map.of(), user);
                c.remove("rows");
                c.remove("totalCount");
                return List.of(Map.of("code", "JE-PLUGIN-WF", "numObj", c),
                        Map.of("code", "JE-PLUGIN-IM", "numObj", Map.of("msgCount", messages.getOrDefault(user.get("USERID"), 0))));
            }
            case "je/load": return load(table, f);
            case "je/jbpm/processInfo/load": {
                List<Object> rows = new ArrayList<>();
                workflow.defs.forEach(d -> rows.add(workflow.processRow(d, false)));
                return page(rows, rows.size());
            }
            case "je/jbpm/processInfo/getInfoById": {
                for (Workflow.Def d : workflow.defs) {
                    if (d.id.equals(f.get("pkValue"))) {
                        return workflow.processRow(d, true);
                    }
                }
                return fail("流程定义不存在");
            }
            case "je/getInfoById": {
                Map<String, String> r = store.get(table, f.get("pkValue"));
                return r == null ? fail("数据不存在") : strip(r);
            }
            case "je/doSave": {
                Map<String, String> r = store.insert(table, f, user);
                store.generateCodes(r, f.get("codeGenFieldInfo"));
                Workflow.Def d = workflow.byTable(table);
                if (d != null && Store.isBlank(r.get("SY_PDID"))) {
                    r.put("SY_PDID", d.pdid);
                }
                return ok("保存成功", r);
            }
            case "je/doUpdate": {
                Map<String, String> r = store.get(table, f.get(Store.pk(table)));
                if (r == null) {
                    return fail("数据不存在");
                }
                store.update(r, table, f, user);
                store.generateCodes(r, f.get("codeGenFieldInfo"));
                return ok("修改成功", r);
            }
            case "je/doRemove": {
                int n = 0;
                for (String id : f.getOrDefault("ids", "").split(",")) {
                    n += store.table(table).remove(store.get(table, id.trim())) ? 1 : 0;
                }
                return n > 0 ? ok("删除成功", n) : fail("数据不存在");
            }
            case "je/doInsertUpdateList": return insertUpdateList(table, f, user);
            case "je/dd/ddItem/getTree": return dictionaryTree(f);
            case "je/dd/tree/loadLinkTree": {
                List<Object> items = new ArrayList<>();
                for (Map<String, String> r : store.table("JE_COMM_SSQX")) {
                    if (r.get("PARENTCODE").equals(f.getOrDefault("parentCode", ""))) {
                        items.add(Map.of("id", r.get("CODE"), "code", r.get("CODE"), "text", r.get("TEXT"), "parentCode", r.get("PARENTCODE")));
                    }
                }
                return ok("", items);
            }
            case "je/develop/excel/downloadKey": return exportKey(f);
            case "je/tgj/rzsq": {
                Map<String, String> src = store.get("NYYWXT_ZZGLI", f.get("ids"));
                if (src == null) {
                    return fail("数据不存在");
                }
                Map<String, String> fields = new LinkedHashMap<>();
                src.forEach((k, v) -> {
                    if (k.startsWith("ZZGLI_")) {
                        fields.put("TGJRZ_" + k.substring(6), v);
                    }
                });
                fields.put("TGJRZ_GLZZGLI", src.get("NYYWXT_ZZGLI_ID"));
                fields.put("TGJRZ_ZT_CODE", "1");
                fields.put("TGJRZ_ZT_NAME", "待处理");
                store.insert("NYYWXT_TGJRZ", fields, user);
                // The steward now counts as applied (status code above 0), which locks it in the app.
                src.put("ZZGLI_ZT_CODE", "1");
                src.put("ZZGLI_ZT_NAME", "待处理");
                return ok("申请成功", "融资申请已提交");
            }
            case "je/tgj/rzsq/changeStatus": return status("NYYWXT_TGJRZ", "TGJRZ_ZT", f);
            case "je/zzgc/zysq/changeStatus": return status("NYYWXT_ZYSQ", "ZYSQ_ZT", f);
            default: return jbpm(path, f, user);
        }
    }

    private Object jbpm(String path, Map<String, String> f, Map<String, String> user) {
        String table = f.getOrDefault("tableCode", "");
        switch (path) {
            case "je/jbpm/taskInfo/loadTaskAssgine": return workflow.candidates(f.get("targerTaskName"));
            case "je/jbpm/taskInfo/sponsorProcess": return done(workflow.sponsor(f, user), "流程发起成功");
            case "je/jbpm/taskInfo/completeTask": return done(workflow.complete(f, user), "操作成功");
            case "je/jbpm/taskInfo/callProcess": return done(workflow.revoke(f, user), "撤销成功");
            case "je/jbpm/taskInfo/loadWfInfo": {
                Map<String, String> r = store.get(table, f.get("pkValue"));
                return r == null ? fail("数据不存在") : ok("", workflow.wfInfo(r, user));
            }
            case "je/jbpm/processInfo/loadProcessHistory": {
                Map<String, String> r = store.get(table, f.get("pkValue"));
                return r == null ? new ArrayList<>() : workflow.history(r);
            }
            case "je/jbpm/taskInfo/getCurrentTask": return workflow.currentTasks(f, user);
            case "je/jbpm/taskInfo/doPrompt": {
                Workflow.Inst in = workflow.insts.get(f.get("piid"));
                if (in == null || !in.open) {
                    return fail("流程实例不存在或已结束");
                }
                Map<String, String> r = store.get(in.def.table, in.beanId);
                for (String id : f.getOrDefault("userIds", "").split(",")) {
                    push(id.trim(), "催办：" + f.getOrDefault("promptContext", in.def.process), in.def, r);
                }
                return ok("催办成功", "已催办" + f.getOrDefault("userNames", ""));
            }
            default: return fail("接口不存在: " + path);
        }
    }

    private static Map<String, Object> done(String error, String message) {
        return error == null ? ok(message, message) : fail(error);
    }

    private Map<String, Object> page(List<?> rows, int total) {
        Map<String, Object> m = ok("", null);
        m.put("rows", rows);
        m.put("totalCount", total);
        return m;
    }

    private Map<String, String> strip(Map<String, String> r) {
        Map<String, String> c = new LinkedHashMap<>(r);
        c.remove("PASSWORD");
        return c;
    }

    private Object load(String table, Map<String, String> f) {
        if (table.equals("JE_CORE_PROCESSINFO")) {
            return api("je/jbpm/processInfo/load", f, null);
        }
        List<Map<String, String>> all = store.query(table, f.get("j_query"));
        int limit = Workflow.intOf(f.get("limit"), -1);
        int start = f.containsKey("start") ? Workflow.intOf(f.get("start"), 0)
                : Math.max(0, Workflow.intOf(f.get("page"), 1) - 1) * Math.max(limit, 0);
        List<Object> rows = new ArrayList<>();
        for (int i = Math.max(0, start); i < all.size() && (limit < 0 || i < start + limit); i++) {
            rows.add(strip(all.get(i)));
        }
        return page(rows, all.size());
    }

    private Object insertUpdateList(String table, Map<String, String> f, Map<String, String> user) {
        JsonArray rows = JsonParser.parseString(f.getOrDefault("strData", "[]")).getAsJsonArray();
        int n = 0;
        for (JsonElement e : rows) {
            Map<String, String> row = flat(e.getAsJsonObject());
            String action = row.remove("__action__");
            if ("doUpdate".equals(action)) {
                Map<String, String> r = store.get(table, row.get(Store.pk(table)));
                if (r == null) {
                    return fail("数据不存在: " + row.get(Store.pk(table)));
                }
                store.update(r, table, row, user);
            } else {
                store.insert(table, row, user);
            }
            n++;
        }
        return ok("保存成功", n);
    }

    private Object status(String table, String field, Map<String, String> f) {
        Map<String, String> r = store.get(table, f.get("ids"));
        if (r == null) {
            return fail("数据不存在");
        }
        r.put(field + "_CODE", f.getOrDefault("code", ""));
        r.put(field + "_NAME", f.getOrDefault("name", ""));
        r.put("SY_MODIFYTIME", Store.now());
        return ok("操作成功", "状态已更新为" + f.getOrDefault("name", ""));
    }

    private Map<String, Object> userInfo(Map<String, String> u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.get("USERID"));
        m.put("userId", u.get("USERID"));
        m.put("userCode", u.get("USERCODE"));
        m.put("loginUserCode", u.get("USERCODE"));
        m.put("username", u.get("USERNAME"));
        m.put("phone", u.get("PHONE"));
        m.put("deptId", u.get("DEPTID"));
        m.put("deptCode", u.get("DEPTCODE"));
        m.put("deptName", u.get("DEPTNAME"));
        m.put("jtgsId", u.get("JTGSID"));
        m.put("roleNames", u.get("ROLENAMES"));
        m.put("sentryNames", u.get("SENTRYNAMES"));
        m.put("status", "1");
        m.put("enabled", true);
        return m;
    }

    /** The user's menus (the codes of the app's tab.json and tab_old.json) each with the create button unless the user may only look; reports as IFRAME nodes. */
    private Map<String, Object> permTree(Map<String, String> u) {
        Map<String, String> menus = new LinkedHashMap<>();
        seed.getAsJsonArray("menus").forEach(e -> menus.put(e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString()));
        JsonObject create = seed.getAsJsonObject("createButton");
        // A user whose BUTTONS is empty may only look: a view button under each menu, no create button.
        List<String[]> buttons = List.<String[]>of("".equals(u.get("BUTTONS")) ? new String[]{"view", "查看"}
                : new String[]{create.get("code").getAsString(), create.get("text").getAsString()});
        String allowed = "," + u.getOrDefault("MENUS", "") + ",";
        List<Map<String, Object>> modules = new ArrayList<>();
        List<Map<String, Object>> top = new ArrayList<>();
        menus.forEach((code, name) -> {
            if (allowed.contains(",*,") || allowed.contains("," + code + ",")) {
                modules.add(permNode(code, name, "MT", buttons));
            }
        });
        seed.getAsJsonArray("reports").forEach(e -> {
            if (allowed.contains(",*,") || allowed.contains("," + e.getAsString() + ",")) {
                top.add(permNode(e.getAsString(), e.getAsString(), "IFRAME", List.<String[]>of(new String[]{"view", "查看"})));
            }
        });
        top.add(0, permNode("APP", "移动端", "MENU", List.of()));
        ((List<Object>) top.get(0).get("children")).addAll(modules);
        Map<String, Object> root = permNode("ROOT", "ROOT", "ROOT", List.of());
        ((List<Object>) root.get("children")).addAll(top);
        return root;
    }

    private static Map<String, Object> permNode(String code, String text, String type, List<String[]> buttons) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", code);
        m.put("text", text);
        m.put("code", code);
        m.put("nodeInfo", code);
        m.put("nodeInfoType", type);
        m.put("leaf", false);
        List<Object> children = new ArrayList<>();
        for (String[] b : buttons) {
            children.add(Map.of("id", code + "_" + b[0], "text", b[1], "code", b[0], "nodeInfo", b[0],
                    "nodeInfoType", "BUTTON", "leaf", true, "children", List.of()));
        }
        m.put("children", children);
        return m;
    }

    /** getTree: the items j_query selects (one dictionary's) under the node asked for, each with its own child items. */
    private Object dictionaryTree(Map<String, String> f) {
        return Map.of("id", "ROOT", "text", "ROOT", "children",
                itemsUnder(f.getOrDefault("node", "ROOT"), store.query("JE_CORE_DICTIONARYITEM", f.get("j_query"))));
    }

    private static List<Object> itemsUnder(String parent, List<Map<String, String>> items) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> i : items) {
            if (parent.equals(i.get("SY_PARENT"))) {
                List<Object> children = itemsUnder(i.get("JE_CORE_DICTIONARYITEM_ID"), items);
                out.add(Map.of("id", i.get("JE_CORE_DICTIONARYITEM_ID"), "code", i.get("DICTIONARYITEM_ITEMCODE"),
                        "text", i.get("DICTIONARYITEM_ITEMNAME"), "nodeInfo", i.get("DICTIONARYITEM_ITEMCODE"),
                        "leaf", children.isEmpty(), "children", children));
            }
        }
        return out;
    }

    // ---- files and export ----

    private Object upload(byte[] body, String contentType) {
        String boundary = contentType != null && contentType.contains("boundary=")
                ? contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "") : null;
        if (boundary == null) {
            String first = new String(body, 0, Math.min(body.length, 200), StandardCharsets.ISO_8859_1).split("\r\n")[0];
            boundary = first.startsWith("--") ? first.substring(2) : "";
        }
        List<Object> out = new ArrayList<>();
        try (MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                byte[] bytes = part.body().readByteArray();
                if (!disposition.contains("filename=")) {
                    continue;
                }
                String name = disposition.replaceAll(".*filename=\"?([^\";]*)\"?.*", "$1");
                String key = store.newId();
                files.put(key, new Object[]{name, bytes});
                String suffix = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
                out.add(Map.of("fileKey", key, "relName", name, "size", String.valueOf(bytes.length), "suffix", suffix));
            }
        } catch (IOException | RuntimeException e) {
            return fail("上传失败: " + e.getMessage());
        }
        return out.isEmpty() ? fail("没有上传文件") : ok("上传成功", out);
    }

    private Object exportKey(Map<String, String> f) {
        JsonObject d = JsonParser.parseString(new String(Base64.getDecoder().decode(f.getOrDefault("data", "")), StandardCharsets.UTF_8)).getAsJsonObject();
        String table = Store.str(d.get("tableCode"));
        List<Map<String, String>> rows = store.query(table, d.has("j_query") ? Store.str(d.get("j_query")) : null);
        String key = store.newId();
        String name = d.has("fileName") ? Store.str(d.get("fileName")) : table + ".xls";
        exports.put(key, new Object[]{name, rows});
        return ok("导出成功", key);
    }

    private MockResponse get(String path, Map<String, String> q) {
        if (path.endsWith("je/document/preview") && files.containsKey(q.get("fileKey"))) {
            Object[] file = files.get(q.get("fileKey"));
            String name = ((String) file[0]).toLowerCase();
            String type = name.endsWith(".png") ? "image/png" : name.matches(".*\\.jpe?g") ? "image/jpeg"
                    : name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
            return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write((byte[]) file[1]));
        }
        if (path.endsWith("je/develop/excel/exp") && exports.containsKey(q.get("key"))) {
            Object[] export = exports.get(q.get("key"));
            List<Map<String, String>> rows = (List<Map<String, String>>) export[1];
            List<String> cols = new ArrayList<>();
            rows.forEach(r -> r.keySet().stream().filter(k -> !cols.contains(k) && !k.equals("PASSWORD")).forEach(cols::add));
            StringBuilder sb = new StringBuilder("\uFEFF").append(String.join("\t", cols)).append("\r\n");
            for (Map<String, String> r : rows) {
                List<String> cells = new ArrayList<>();
                cols.forEach(c -> cells.add(r.getOrDefault(c, "").replaceAll("[\t\r\n]", " ")));
                sb.append(String.join("\t", cells)).append("\r\n");
            }
            return new MockResponse().setHeader("Content-Type", "application/vnd.ms-excel")
                    .setHeader("Content-Disposition", "attachment; filename=\"" + export[0] + "\"")
                    .setBody(new Buffer().writeUtf8(sb.toString()));
        }
        return json(fail("资源不存在")).setResponseCode(404);
    }

    // ---- push (socket.io over Engine.IO 3) ----

    /** Sends a socket.io event to every open push connection of the user and counts it as a message. */
    synchronized void push(String userId, String title, Workflow.Def def, Map<String, String> rec) {
        if (Store.isBlank(userId)) {
            return;
        }
        messages.merge(userId, 1, Integer::sum);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("title", title);
        detail.put("context", "<p>" + def.func + "：" + rec.getOrDefault("SY_CURRENTTASK", "") + "</p>");
        detail.put("funcCode", def.table);
        detail.put("beanId", rec.get(Store.pk(def.table)));
        detail.put("userId", userId);
        detail.put("type", "WF");
        detail.put("createTime", Store.now());
        detail.put("bean", rec);
        String data = GSON.toJson(Map.of("data", GSON.toJson(detail)));
        String frame = "42" + GSON.toJson(List.of("message", data));
        for (WebSocket ws : sockets.getOrDefault(userId, List.of())) {
            ws.send(frame);
        }
    }

    private synchronized void register(String userId, WebSocket ws) {
        List<WebSocket> list = sockets.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
        if (!list.contains(ws)) {
            list.add(ws);
        }
    }

    private synchronized void unregister(WebSocket ws) {
        sockets.values().forEach(l -> l.remove(ws));
    }

    /** Server side of one push connection: open packet, socket.io connect ("40"), then the client's handshake names its user. */
    private class Push extends WebSocketListener {
        private final Map<String, String> user;

        Push(Map<String, String> user) {
            this.user = user;
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            if (user != null) {
                register(user.get("USERID"), ws);
            }
            ws.send("0{\"sid\":\"" + store.newId() + "\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":60000}");
            ws.send("40");
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            if ("2".equals(text)) {
                ws.send("3");
            } else if (text.startsWith("42")) {
                try {
                    JsonArray a = JsonParser.parseString(text.substring(2)).getAsJsonArray();
                    if ("_handshakeEvent".equals(a.get(0).getAsString())) {
                        register(Store.str(a.get(1).getAsJsonObject().get("userId")), ws);
                    }
                } catch (RuntimeException ignored) {
                }
            }
        }

        @Override
        public void onMessage(WebSocket ws, ByteString bytes) {
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            unregister(ws);
            ws.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            unregister(ws);
        }
    }
}
