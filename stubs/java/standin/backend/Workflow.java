// Stand-in for the app's backend: the workflow engine behind je/jbpm/* (definitions, tasks, history, inboxes).
package standin.backend;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Runs the seed's process definitions: steps in a line, a step may branch into alternative chains of nodes that rejoin; a node named 结束… ends it. */
class Workflow {
    static final String END = "已结束";

    /** One process definition: first is the applicant's node, end the node of the last step; after holds each node's successors. */
    static class Def {
        String id, key, table, process, func, pdid, first, end;
        final Map<String, String[]> after = new LinkedHashMap<>();
        List<Map<String, Object>> nodes = new ArrayList<>();

        boolean isEnd(String name) {
            // 会签结束 closes a countersign: the client names it with no assignee, as the last step.
            return name.equals(end) || name.startsWith("结束") || name.endsWith("结束");
        }
    }

    /** A running (or finished) process instance of one record. */
    static class Inst {
        String piid, beanId, taskId, starter;
        Def def;
        boolean open = true;
        long taskTime = System.currentTimeMillis();
        final List<String[]> stack = new ArrayList<>();            // {node, userId, userName}
        final List<Map<String, String>> history = new ArrayList<>();
    }

    final List<Def> defs = new ArrayList<>();
    final Map<String, Inst> insts = new LinkedHashMap<>();
    private final Backend backend;
    private int seq;

    Workflow(Backend backend) {
        this.backend = backend;
    }

    /** Builds a definition and its node JSON (start, tasks, end) from one seed row: steps split into alternatives by |, each a chain split by >. */
    void define(List<String> row) {
        Def d = new Def();
        d.key = row.get(0);
        d.table = row.get(1);
        d.process = row.get(2);
        d.func = row.get(3);
        d.id = "wfdef" + (defs.size() + 1);
        d.pdid = d.key + ":1:" + (10000 + defs.size() + 1);
        List<String[][]> steps = new ArrayList<>();
        for (String step : row.subList(4, row.size())) {
            String[] alternatives = step.split("\\|");
            String[][] chains = new String[alternatives.length][];
            for (int a = 0; a < alternatives.length; a++) {
                chains[a] = alternatives[a].split(">");
            }
            steps.add(chains);
        }
        d.first = steps.get(0)[0][0];
        d.end = steps.get(steps.size() - 1)[0][0];
        String[] before = {"开始"};
        d.nodes.add(node("开始", "start", new String[0], ends(steps.get(0), 0)));
        for (int i = 0; i < steps.size(); i++) {
            boolean last = i == steps.size() - 1;
            String[] next = last ? new String[0] : ends(steps.get(i + 1), 0);
            for (String[] chain : steps.get(i)) {
                for (int j = 0; j < chain.length; j++) {
                    String name = chain[j];
                    d.after.put(name, j + 1 < chain.length ? new String[]{chain[j + 1]} : next);
                    d.nodes.add(node(name, last && j + 1 == chain.length || name.startsWith("结束") ? "end" : "task", j == 0 ? before : new String[]{chain[j - 1]},
                            d.after.get(name)));
                }
            }
            before = ends(steps.get(i), -1);
        }
        defs.add(d);
    }

    /** The first (at 0) or last (at -1) node of each chain of a step. */
    private static String[] ends(String[][] chains, int at) {
        String[] out = new String[chains.length];
        for (int a = 0; a < chains.length; a++) {
            out[a] = chains[a][at < 0 ? chains[a].length - 1 : at];
        }
        return out;
    }

    private static Map<String, Object> node(String name, String type, String[] before, String[] after) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("name", name);
        n.put("type", type);
        n.put("beforeTaskNames", String.join(",", before));
        n.put("afterTaskNames", String.join(",", after));
        List<Map<String, String>> transitions = new ArrayList<>();
        for (String to : after) {
            transitions.add(Map.of("name", "to_" + to, "to", to, "label", to, "info", ""));
        }
        n.put("transitions", transitions);
        return n;
    }

    Def byPdid(String pdid) {
        for (Def d : defs) {
            if (d.pdid.equals(pdid) || d.key.equals(pdid)) {
                return d;
            }
        }
        return null;
    }

    Def byTable(String table) {
        for (Def d : defs) {
            if (d.table.equals(table)) {
                return d;
            }
        }
        return null;
    }

    Map<String, Object> processRow(Def d, boolean withJson) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("JE_CORE_PROCESSINFO_ID", d.id);
        r.put("PROCESSINFO_PROCESSKEY", d.key);
        r.put("PROCESSINFO_PROCESSNAME", d.process);
        r.put("PROCESSINFO_FUNCCODE", d.table);
        r.put("PROCESSINFO_FUNCNAME", d.func);
        r.put("PROCESSINFO_TABLECODE", d.table);
        r.put("PROCESSINFO_PROCESSDEFINIT_ID", d.pdid);
        r.put("PROCESSINFO_ENABLED", "1");
        r.put("PROCESSINFO_DEPLOYSTATUS", "1");
        if (withJson) {
            r.put("PROCESSINFO_TASKJSON", new Gson().toJson(d.nodes));
        }
        return r;
    }

    /** The candidate tree of loadTaskAssgine: none for the end node, else the seed's assignees. */
    List<Map<String, Object>> candidates(String target) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (Store.isBlank(target) || "结束".equals(target) || END.equals(target)) {
            return out;
        }
        List<Map<String, Object>> users = new ArrayList<>();
        for (String id : backend.assignees) {
            Map<String, String> u = backend.user(id);
            if (u != null) {
                users.add(tree(u.get("USERNAME"), u.get("USERCODE"), u.get("USERID"), true, new ArrayList<>()));
            }
        }
        out.add(tree(target, target, "task", false, users));
        return out;
    }

    private static Map<String, Object> tree(String text, String code, String nodeInfo, boolean leaf, List<Map<String, Object>> children) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", code);
        m.put("text", text);
        m.put("code", code);
        m.put("nodeInfo", nodeInfo);
        m.put("leaf", leaf);
        m.put("children", children);
        return m;
    }

    Inst inst(Map<String, String> rec) {
        return rec == null ? null : insts.get(rec.get("SY_PIID"));
    }

    /** sponsorProcess: starts the process of a saved record and hands it to the chosen assignee. */
    String sponsor(Map<String, String> f, Map<String, String> caller) {
        Def d = byPdid(f.get("pdid"));
        if (d == null) {
            return "流程定义不存在";
        }
        Map<String, String> rec = backend.store.get(d.table, f.get("beanId"));
        if (rec == null) {
            return "业务数据不存在";
        }
        if ("WAIT".equals(rec.get("SY_AUDFLAG"))) {
            return "流程已启动";
        }
        if (missingAssignee(d, target(d, d.first, f), f)) {
            return "请选择处理人";
        }
        Inst in = new Inst();
        in.piid = "pi" + (++seq) + "_" + backend.store.newId();
        in.def = d;
        in.beanId = rec.get(Store.pk(d.table));
        in.starter = caller.get("USERID");
        in.stack.add(new String[]{d.first, caller.get("USERID"), caller.get("USERNAME")});
        insts.put(in.piid, in);
        rec.put("SY_PDID", d.pdid);
        rec.put("SY_PIID", in.piid);
        rec.put("SY_STARTEDUSER", caller.get("USERID"));
        rec.put("SY_STARTEDUSERNAME", caller.get("USERNAME"));
        rec.put("SY_APPROVEDUSERS", "");
        rec.put("SY_APPROVEDUSERNAMES", "");
        pending(in, d.first, caller.get("USERNAME"));
        return submit(in, rec, f, caller);
    }

    /** completeTask: submit, rollback, withdraw or reject the current task of a record. */
    String complete(Map<String, String> f, Map<String, String> caller) {
        Inst in = insts.get(f.get("piid"));
        if (in == null) {
            Def d = byPdid(f.get("pdid"));
            in = d == null ? null : inst(backend.store.get(d.table, f.get("beanId")));
        }
        if (in == null || !in.open) {
            return "流程实例不存在或已结束";
        }
        Map<String, String> rec = backend.store.get(in.def.table, in.beanId);
        String taskId = f.getOrDefault("taskId", "");
        if (!taskId.isEmpty() && !taskId.equals(in.taskId)) {
            return "任务已被处理，请刷新";
        }
        String me = caller.get("USERID");
        String[] cur = in.stack.get(in.stack.size() - 1);
        String type = f.getOrDefault("submitType", "to_submit");
        if ("to_withdraw".equals(type)) {
            if (in.stack.size() < 2 || !me.equals(in.stack.get(in.stack.size() - 2)[1])) {
                return "只有上一步的处理人可以取回";
            }
        } else if (!me.equals(cur[1])) {
            return "当前用户不是该任务的处理人";
        }
        String comment = f.getOrDefault("submitComments", "");
        if ("to_submit".equals(type)) {
            return submit(in, rec, f, caller);
        }
        if ("to_reject".equals(type) || in.stack.size() < 2) {
            close(in, rec, type, comment, caller);
            reset(rec, in.def.first);
            backend.push(in.starter, in.def.process + "已被驳回", in.def, rec);
            return null;
        }
        act(in, rec, type, comment, caller);
        in.stack.remove(in.stack.size() - 1);
        String[] back = in.stack.get(in.stack.size() - 1);
        assign(in, rec, back[0], back[1], back[2]);
        return null;
    }

    /** The node a submit goes to: the one the client names, else the step after the current one. */
    private static String target(Def d, String current, Map<String, String> f) {
        String target = f.getOrDefault("targerTaskName", "");
        if (Store.isBlank(target)) {
            String[] next = d.after.get(current);
            target = next == null || next.length == 0 ? "结束" : next[0];
        }
        return target;
    }

    private static boolean missingAssignee(Def d, String target, Map<String, String> f) {
        return !d.isEnd(target) && f.getOrDefault("assigeeId", "").split("#")[0].isEmpty();
    }

    private String submit(Inst in, Map<String, String> rec, Map<String, String> f, Map<String, String> caller) {
        String target = target(in.def, in.stack.get(in.stack.size() - 1)[0], f);
        String comment = f.getOrDefault("submitComments", "");
        String[] ids = f.getOrDefault("assigeeId", "").split("#");
        if (missingAssignee(in.def, target, f)) {
            return "请选择处理人";
        }
        if (in.def.isEnd(target)) {
            close(in, rec, "to_submit", comment, caller);
            rec.put("SY_AUDFLAG", "ENDED");
            rec.put("SY_CURRENTTASK", END);
            rec.put("SY_PREAPPROVUSERS", "");
            rec.put("SY_PREAPPROVUSERNAMES", "");
            backend.push(in.starter, in.def.process + "审批已结束", in.def, rec);
            return null;
        }
        act(in, rec, "to_submit", comment, caller);
        Map<String, String> u = backend.user(ids[0]);
        String name = u != null ? u.get("USERNAME") : f.getOrDefault("assigeeName", "").split("#")[0];
        in.stack.add(new String[]{target, ids[0], name});
        assign(in, rec, target, ids[0], name);
        return null;
    }

    /** Closes the pending history entry for the caller and updates the SY_* trail fields. */
    private void act(Inst in, Map<String, String> rec, String type, String comment, Map<String, String> caller) {
        Map<String, String> h = in.history.get(in.history.size() - 1);
        h.put("transCode", type);
        h.put("endTime", Store.now());
        h.put("assignee", caller.get("USERNAME"));
        h.put("assigneeId", caller.get("USERID"));
        h.put("comments", comment);
        rec.put("SY_LASTFLOWINFO", new Gson().toJson(Map.of("userName", caller.get("USERNAME"), "comment", comment)));
        rec.put("SY_LASTFLOWUSER", caller.get("USERNAME"));
        rec.put("SY_LASTFLOWUSERID", caller.get("USERID"));
        if (!caller.get("USERID").equals(in.starter) || in.history.size() > 1) {
            rec.put("SY_APPROVEDUSERS", addTo(rec.get("SY_APPROVEDUSERS"), caller.get("USERID")));
            rec.put("SY_APPROVEDUSERNAMES", addTo(rec.get("SY_APPROVEDUSERNAMES"), caller.get("USERNAME")));
        }
    }

    private void close(Inst in, Map<String, String> rec, String type, String comment, Map<String, String> caller) {
        act(in, rec, type, comment, caller);
        in.open = false;
        in.taskId = "";
    }

    private void assign(Inst in, Map<String, String> rec, String node, String userId, String userName) {
        in.taskId = "task" + (++seq);
        in.taskTime = System.currentTimeMillis();
        pending(in, node, userName);
        rec.put("SY_AUDFLAG", "WAIT");
        rec.put("SY_CURRENTTASK", node);
        rec.put("SY_PREAPPROVUSERS", userId);
        rec.put("SY_PREAPPROVUSERNAMES", userName);
        rec.put("SY_WARNFLAG", "1");
        backend.push(userId, "您有一条" + in.def.process + "待审批", in.def, rec);
    }

    private static void pending(Inst in, String node, String userName) {
        Map<String, String> h = new LinkedHashMap<>();
        h.put("nodeName", node);
        h.put("transCode", "");
        h.put("startTime", Store.now());
        h.put("endTime", "");
        h.put("assignee", userName);
        h.put("comments", "");
        in.history.add(h);
    }

    private static void reset(Map<String, String> rec, String firstNode) {
        rec.put("SY_AUDFLAG", "NOSTATUS");
        rec.put("SY_CURRENTTASK", firstNode);
        rec.put("SY_PREAPPROVUSERS", "");
        rec.put("SY_PREAPPROVUSERNAMES", "");
    }

    private static String addTo(String list, String v) {
        Set<String> s = new LinkedHashSet<>();
        if (!Store.isBlank(list)) {
            s.addAll(Arrays.asList(list.split(",")));
        }
        s.add(v);
        return String.join(",", s);
    }

    /** callProcess: the starter revokes a running process; the record is a draft again. */
    String revoke(Map<String, String> f, Map<String, String> caller) {
        Inst in = insts.get(f.get("piid"));
        if (in == null || !in.open) {
            return "流程实例不存在或已结束";
        }
        if (!caller.get("USERID").equals(in.starter)) {
            return "只有发起人可以撤销流程";
        }
        Map<String, String> rec = backend.store.get(in.def.table, in.beanId);
        close(in, rec, "to_cancel", f.getOrDefault("submitComments", ""), caller);
        reset(rec, "");
        return null;
    }

    /** loadWfInfo: the buttons the caller has on the record's current task. */
    Map<String, Object> wfInfo(Map<String, String> rec, Map<String, String> caller) {
        Map<String, Object> obj = new LinkedHashMap<>();
        Set<String> btns = new LinkedHashSet<>();
        Inst in = inst(rec);
        if (in != null && in.open && "WAIT".equals(rec.get("SY_AUDFLAG"))) {
            String me = caller.get("USERID");
            String[] cur = in.stack.get(in.stack.size() - 1);
            if (me.equals(cur[1])) {
                btns.add("wfSubmitBtn");
                if (in.stack.size() > 1) {
                    btns.add("wfReturnBtn");
                    btns.add("wfRejectBtn");
                }
            }
            if (in.stack.size() > 1 && me.equals(in.stack.get(in.stack.size() - 2)[1]) && !me.equals(cur[1])) {
                btns.add("wfBackBtn");
            }
            if (me.equals(in.starter)) {
                btns.add("wfPromptBtn");
                btns.add("wfCancelBtn");
            }
            obj.put("taskId", in.taskId);
            obj.put("taskName", cur[0]);
            obj.put("doTaskName", cur[0]);
            obj.put("piid", in.piid);
            obj.put("pdid", in.def.pdid);
        }
        obj.put("btns", new ArrayList<>(btns));
        return obj;
    }

    List<Map<String, String>> history(Map<String, String> rec) {
        Inst in = inst(rec);
        return in == null ? new ArrayList<>() : in.history;
    }

    /** getCurrentTask and getPortalNum: the caller's tasks of one query type, with all counters. */
    Map<String, Object> currentTasks(Map<String, String> f, Map<String, String> caller) {
        String type = f.getOrDefault("queryType", "PI_PREAPPROV");
        boolean finished = "1".equals(f.get("isNandY"));
        String search = f.getOrDefault("searchName", "");
        String from = f.getOrDefault("startDate", "");
        String to = f.getOrDefault("endDate", "");
        Map<String, Object> out = new LinkedHashMap<>();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String t : new String[]{"PI_PREAPPROV", "PI_APPROVED", "PI_OWNER", "PI_DELAY"}) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Inst in : insts.values()) {
                Map<String, String> rec = backend.store.get(in.def.table, in.beanId);
                if (rec == null || !in.piid.equals(rec.get("SY_PIID")) || !matches(t, in, rec, caller, t.equals(type) && finished)) {
                    continue;
                }
                Map<String, Object> row = row(in, rec);
                String created = String.valueOf(row.get("createTime"));
                if (t.equals(type) && (!search.isEmpty() && !(in.def.func + in.def.process + rec.get("SY_STARTEDUSERNAME")).contains(search)
                        || !from.isEmpty() && created.compareTo(from) < 0
                        || !to.isEmpty() && created.substring(0, Math.min(created.length(), to.length())).compareTo(to) > 0)) {
                    continue;
                }
                found.add(0, row);
            }
            out.put(t.equals("PI_PREAPPROV") ? "preapprovCount" : t.equals("PI_APPROVED") ? "approvedCount"
                    : t.equals("PI_OWNER") ? "ownerCount" : "delayCount", found.size());
            if (t.equals(type)) {
                rows = found;
            }
        }
        int start = intOf(f.get("start"), 0);
        int limit = intOf(f.get("limit"), -1);
        out.put("totalCount", rows.size());
        out.put("rows", limit < 0 ? rows : rows.subList(Math.min(start, rows.size()), Math.min(start + limit, rows.size())));
        return out;
    }

    private boolean matches(String type, Inst in, Map<String, String> rec, Map<String, String> caller, boolean finished) {
        String me = caller.get("USERID");
        boolean pendingMine = in.open && me.equals(rec.get("SY_PREAPPROVUSERS"));
        boolean running = in.open && "WAIT".equals(rec.get("SY_AUDFLAG"));
        switch (type) {
            case "PI_PREAPPROV": return pendingMine;
            case "PI_DELAY": return pendingMine && System.currentTimeMillis() - in.taskTime > backend.delayMillis;
            case "PI_OWNER": return me.equals(in.starter) && (finished != running);
            default: return Arrays.asList(String.valueOf(rec.get("SY_APPROVEDUSERS")).split(",")).contains(me) && (finished != running);
        }
    }

    private Map<String, Object> row(Inst in, Map<String, String> rec) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("taskId", in.taskId);
        r.put("taskName", in.open ? rec.get("SY_CURRENTTASK") : END);
        r.put("pdid", in.def.pdid);
        r.put("piid", in.piid);
        r.put("pkValue", in.beanId);
        r.put("funcCode", in.def.table);
        r.put("funcName", in.def.func);
        r.put("tableCode", in.def.table);
        r.put("proccessName", in.def.process);
        r.put("createTime", in.history.isEmpty() ? "" : in.history.get(in.history.size() - 1).get("startTime"));
        r.put("delay", in.open && System.currentTimeMillis() - in.taskTime > backend.delayMillis ? "1" : "0");
        r.put("isNew", in.open);
        r.put("displayConfigInfo", "");
        r.put("bean", rec);
        return r;
    }

    static int intOf(String s, int dflt) {
        try {
            return (int) Double.parseDouble(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
