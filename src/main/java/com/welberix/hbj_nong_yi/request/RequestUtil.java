/*
 * Fetches data-dictionary item trees and approval-process task lists from the server and keeps
 * them in static in-memory maps, so repeated lookups for the same code skip the network. Each
 * public entry point first resolves a code or key to a server record id through a list request,
 * caching every returned row, and then issues a second request for the tree or process detail,
 * caching that too. Results reach callers only through the nested callback interfaces. Cache hits
 * answer synchronously on the caller's thread, while network results arrive on the Android main
 * thread through applySchedulers. For the next-step lookup, the raw task JSON is first ordered
 * into a chain by sortList and then scanned by getNextData.
 */
package com.welberix.hbj_nong_yi.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.bean.ApprovalProcessModel;
import com.welberix.hbj_nong_yi.bean.DataDictionaryModel;
import com.welberix.hbj_nong_yi.bean.ProcessDetailModel;
import com.welberix.hbj_nong_yi.bean.TestModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RequestUtil {
    /**
     * Created lazily by getInstance; the caches below are static, so they are shared no matter how
     * many instances exist.
     */
    private static RequestUtil instance;

    /**
     * Dictionary records keyed by DICTIONARY_DDCODE; the record's JE_CORE_DICTIONARY_ID is what
     * the tree request needs. Nothing in this class removes entries.
     */
    private static Map<String, DataDictionaryModel> mDataDictionaryListMap = new HashMap<>();
    /**
     * Top-level dictionary items keyed by DICTIONARY_DDCODE; only non-empty lists are stored, so a
     * code whose tree came back empty is fetched again on every call.
     */
    private static Map<String, List<WordbookModel>> mAllDataMap = new HashMap<>();


    /**
     * Process records keyed by PROCESSINFO_PROCESSKEY, filled only by loadApprovalProcess;
     * mProcessNextMap holds the same kind of rows but is filled only by getProcessNextOne, so each
     * path pays for its own first list request.
     */
    private static Map<String, ApprovalProcessModel> mAllProcessIdMap = new HashMap<>();
    private static Map<String, ApprovalProcessModel> mProcessNextMap = new HashMap<>();
    /**
     * Raw process details keyed by process key rather than record id; the task JSON inside is
     * re-parsed on every cache hit. mProcessNextDetailMap plays the same role for the next-step
     * path.
     */
    private static Map<String, ProcessDetailModel> mAllProcessMap = new HashMap<>();
    private static Map<String, ProcessDetailModel> mProcessNextDetailMap = new HashMap<>();


    /**
     * Lazy initialisation: the first call creates the instance and later calls return the same
     * one.
     */
    public static RequestUtil getInstance() {
        if (instance == null) {
            instance = new RequestUtil();
        }
        return instance;
    }

    /**
     * 加载数据字典
     *
     * @param context
     * @param DICTIONARY_DDCODE
     * @param listener
     */
    public void loadDataDictionary(final Context context, final String DICTIONARY_DDCODE, final OnRequestCallback listener) {
        // Cached path: the code is already known, so the list request is skipped and only the tree
        // lookup (itself possibly cached) runs.
        if (mDataDictionaryListMap.containsKey(DICTIONARY_DDCODE)) {
            loadDataDictionaryTree(context,
                    DICTIONARY_DDCODE,
                    mDataDictionaryListMap.get(DICTIONARY_DDCODE).getJE_CORE_DICTIONARY_ID(),
                    listener);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("funcCode", "JE_CORE_DICTIONARY");
            map.put("tableCode", "JE_CORE_DICTIONARY");
            map.put("page", 1);
            map.put("start", 0);
            map.put("limit", -1);
            ApiService.createUserService().loadData(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(context) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            // The untyped response is serialised back to JSON and re-read so Gson
                            // can map it onto ResultModel.
                            ResultModel listResultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                            if (listResultModel.success) {
                                // rows is untyped as well, so it is round-tripped again with a
                                // TypeToken to get a typed list despite generic erasure.
                                List<DataDictionaryModel> topics = new Gson().fromJson(gson.toJson(listResultModel.rows),
                                        new TypeToken<ArrayList<DataDictionaryModel>>() {
                                        }.getType());

                                // Every returned row is cached, not only the requested one, so
                                // later calls for other codes hit the cache.
                                if (!CommonUtil.isEmpty(topics)) {
                                    for (DataDictionaryModel dataDictionaryModel : topics) {
                                        // Rows sharing a DICTIONARY_DDCODE overwrite each other;
                                        // the last one in the response wins.
                                        mDataDictionaryListMap.put(dataDictionaryModel.getDICTIONARY_DDCODE(), dataDictionaryModel);
                                    }
                                }

                                // The code is checked again after filling the cache; a code the
                                // server does not know yields an empty list instead of a tree
                                // request.
                                if (mDataDictionaryListMap.containsKey(DICTIONARY_DDCODE)) {
                                    loadDataDictionaryTree(context,
                                            DICTIONARY_DDCODE,
                                            mDataDictionaryListMap.get(DICTIONARY_DDCODE).getJE_CORE_DICTIONARY_ID(),
                                            listener);
                                } else {
                                    listener.onSuccess(new ArrayList<WordbookModel>());
                                }
                            } else {
                                // An unsuccessful response is reported as an empty list,
                                // indistinguishable from a dictionary with no items.
                                listener.onSuccess(new ArrayList<WordbookModel>());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The listener is not invoked here; failure handling is left to
                            // DialogObserver.
                            super.onError(e);
                        }
                    });
        }
    }

    protected void loadDataDictionaryTree(final Context context, final String DICTIONARY_DDCODE, final String DICTIONARYID, final OnRequestCallback listener) {
        // A hit answers synchronously with the cached list instance itself.
        if (mAllDataMap.containsKey(DICTIONARY_DDCODE)) {
            listener.onSuccess(mAllDataMap.get(DICTIONARY_DDCODE));
        } else {
            // Two JSON templates are read by file name, and String.format places DICTIONARYID into
            // their format specifiers; extra arguments are ignored, so a template without a
            // specifier is sent unchanged.
            String parent = CommonUtil.parseJsonData(context, "dictionary_parent.json");
            String query = CommonUtil.parseJsonData(context, "dictionary_query.json");

            parent = String.format(Locale.getDefault(), parent, DICTIONARYID);
            query = String.format(Locale.getDefault(), query, DICTIONARYID);

            Map<String, Object> map = new HashMap<>();
            map.put("tableCode", "JE_CORE_DICTIONARYITEM");
            map.put("node", "ROOT");
            map.put("moreRoot", true);
            map.put("onlyItem", true);
            map.put("excludes", "checked");
            map.put("j_parent", parent);
            map.put("j_query", query);
            ApiService.createUserService().getTree(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(context) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            // The tree response is mapped onto TestModel, whose children are the
                            // dictionary's top-level items.
                            TestModel testModel = gson.fromJson(gson.toJson(o), TestModel.class);
                            List<WordbookModel> topics = testModel.getChildren();
                            if (!CommonUtil.isEmpty(topics)) {
                                // Caching only non-empty results keeps an empty answer from
                                // sticking.
                                mAllDataMap.put(DICTIONARY_DDCODE, topics);
                                listener.onSuccess(topics);
                            } else {
                                listener.onSuccess(new ArrayList<WordbookModel>());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * 加载审批流程
     *
     * @param context
     * @param jeCoreProcessinfoId
     * @param listener
     */
    public void loadApprovalProcess(final Context context, final String jeCoreProcessinfoId, final OnRequestProcessCallback listener) {
        // The argument is matched against PROCESSINFO_PROCESSKEY values (see the loop below), and
        // the matched record's JE_CORE_PROCESSINFO_ID becomes the primary key for the detail
        // request.
        if (mAllProcessIdMap.containsKey(jeCoreProcessinfoId)) {
            loadProcessDetail(context, mAllProcessIdMap.get(jeCoreProcessinfoId).getJE_CORE_PROCESSINFO_ID(), jeCoreProcessinfoId, listener);
        } else {

            Map<String, Object> map = new HashMap<>();
            map.put("funcCode", "JE_CORE_PROCESSINFO");
            map.put("tableCode", "JE_CORE_PROCESSINFO");
            map.put("page", 1);
            map.put("start", 0);
            map.put("limit", -1);
            //查询流程列表
            ApiService.createUserService().getProcessInfoLoad(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(context) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            ResultModel queryAlls = gson.fromJson(gson.toJson(o), ResultModel.class);

                            // When success is false, neither branch runs, and the listener is not
                            // called.
                            if (queryAlls.success) {
                                List<ApprovalProcessModel> topics = new Gson().fromJson(gson.toJson(queryAlls.rows),
                                        new TypeToken<ArrayList<ApprovalProcessModel>>() {
                                        }.getType());

                                if (!CommonUtil.isEmpty(topics)) {
                                    for (ApprovalProcessModel processModel : topics) {
                                        // Keyed by process key, which is why lookups use
                                        // jeCoreProcessinfoId while the detail request uses the
                                        // record id.
                                        mAllProcessIdMap.put(processModel.getPROCESSINFO_PROCESSKEY(), processModel);
                                    }
                                }

                                if (mAllProcessIdMap.containsKey(jeCoreProcessinfoId)) {
                                    loadProcessDetail(context, mAllProcessIdMap.get(jeCoreProcessinfoId).getJE_CORE_PROCESSINFO_ID(), jeCoreProcessinfoId, listener);
                                } else {
                                    // An unknown key is reported as an empty task list.
                                    listener.onSuccess(new ArrayList<ProcessDetailModel>());
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    //获取流程详情
    protected void loadProcessDetail(final Context context, final String processId, final String key, final OnRequestProcessCallback listener) {
        // processId is only the request's primary key; key is the cache key, so two keys mapping
        // to one record are cached separately.
        final Gson gson = new Gson();
        if (mAllProcessMap.containsKey(key)) {
            ProcessDetailModel processDetailModel = mAllProcessMap.get(key);
            // PROCESSINFO_TASKJSON is itself a JSON string, decoded here into a list of the same
            // model type, one entry per task.
            List<ProcessDetailModel> list = gson.fromJson(processDetailModel.getPROCESSINFO_TASKJSON(), new TypeToken<ArrayList<ProcessDetailModel>>() {
            }.getType());

            if (!CommonUtil.isEmpty(list)) {
                listener.onSuccess(list);
            } else {
                listener.onSuccess(new ArrayList<ProcessDetailModel>());
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("tableCode", "JE_CORE_PROCESSINFO");
            map.put("pkValue", processId);
            map.put("requestType", 2);
            ApiService.createUserService().getProcessInfo(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(context) {
                        @Override
                        public void onNext(Object o) {
                            // Mapped through a JSON round-trip, as in the other handlers.
                            ProcessDetailModel processDetailModel = gson.fromJson(gson.toJson(o), ProcessDetailModel.class);
                            List<ProcessDetailModel> list = gson.fromJson(processDetailModel.getPROCESSINFO_TASKJSON(), new TypeToken<ArrayList<ProcessDetailModel>>() {
                            }.getType());

                            if (!CommonUtil.isEmpty(list)) {
                                // The whole detail is cached, not the parsed list, and only when
                                // the task list is non-empty.
                                mAllProcessMap.put(key, processDetailModel);

                                listener.onSuccess(list);
                            } else {
                                listener.onSuccess(new ArrayList<ProcessDetailModel>());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }


    //获取下一节点信息
    public void getProcessNextOne(final Context context, final String jeCoreProcessinfoId, final String ApprovalNode, final String pass1stepName, final String pass2stepName, final OnRequestProcessNextCallback listener) {
        // Same resolution as loadApprovalProcess but against mProcessNextMap; ApprovalNode travels
        // on as the current step name.
        if (mProcessNextMap.containsKey(jeCoreProcessinfoId)) {
            getProcessNextTwo(context, mProcessNextMap.get(jeCoreProcessinfoId).getJE_CORE_PROCESSINFO_ID(), jeCoreProcessinfoId, ApprovalNode, pass1stepName, pass2stepName, listener);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("funcCode", "JE_CORE_PROCESSINFO");
            map.put("tableCode", "JE_CORE_PROCESSINFO");
            map.put("page", 1);
            map.put("start", 0);
            map.put("limit", -1);
            //查询流程列表
            ApiService.createUserService().getProcessInfoLoad(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(context) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            ResultModel queryAlls = gson.fromJson(gson.toJson(o), ResultModel.class);

                            if (queryAlls.success) {
                                List<ApprovalProcessModel> topics = new Gson().fromJson(gson.toJson(queryAlls.rows),
                                        new TypeToken<ArrayList<ApprovalProcessModel>>() {
                                        }.getType());

                                if (!CommonUtil.isEmpty(topics)) {
                                    for (ApprovalProcessModel processModel : topics) {
                                        mProcessNextMap.put(processModel.getPROCESSINFO_PROCESSKEY(), processModel);
                                    }
                                }

                                if (mProcessNextMap.containsKey(jeCoreProcessinfoId)) {
                                    getProcessNextTwo(context, mProcessNextMap.get(jeCoreProcessinfoId).getJE_CORE_PROCESSINFO_ID(), jeCoreProcessinfoId, ApprovalNode, pass1stepName, pass2stepName, listener);
                                } else {
                                    // An unknown key reports ApprovalNode as the current step with
                                    // every other field empty.
                                    listener.onSuccess(ApprovalNode, "", "", "", "");
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    //获取下一节点信息
    protected void getProcessNextTwo(final Context context, final String processId, final String key, final String currentStepName, final String pass1stepName, final String pass2stepName, final OnRequestProcessNextCallback listener) {
        // Both branches end in the same sortList then getNextData sequence; only the source of the
        // detail differs.
        final Gson gson = new Gson();
        if (mProcessNextDetailMap.containsKey(key)) {
            ProcessDetailModel processDetailModel = mProcessNextDetailMap.get(key);

            List<ProcessDetailModel> list = gson.fromJson(processDetailModel.getPROCESSINFO_TASKJSON(), new TypeToken<ArrayList<ProcessDetailModel>>() {
            }.getType());

            if (!CommonUtil.isEmpty(list)) {
                List<ProcessDetailModel> processDetailModels = new ArrayList<>();
                // sortList appends to the list it is given and measures growth from that list's
                // starting size, so it must start from a fresh empty list.
                processDetailModels = sortList(pass1stepName, pass2stepName, processDetailModels, list);
                getNextData(currentStepName, processDetailModels, processDetailModel.getPROCESSINFO_PROCESSDEFINIT_ID(), listener);
            } else {
                // An empty task list reports only the current step name.
                listener.onSuccess(currentStepName, "", "", "", "");
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("tableCode", "JE_CORE_PROCESSINFO");
            map.put("pkValue", processId);
            map.put("requestType", 2);
            ApiService.createUserService().getProcessInfo(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(context) {
                        @Override
                        public void onNext(Object o) {
                            ProcessDetailModel processDetailModel = gson.fromJson(gson.toJson(o), ProcessDetailModel.class);
                            List<ProcessDetailModel> list = gson.fromJson(processDetailModel.getPROCESSINFO_TASKJSON(), new TypeToken<ArrayList<ProcessDetailModel>>() {
                            }.getType());

                            if (!CommonUtil.isEmpty(list)) {
                                // Cached before sorting, so a cache hit re-sorts from the raw task
                                // JSON each time.
                                mProcessNextDetailMap.put(key, processDetailModel);

                                List<ProcessDetailModel> processDetailModels = new ArrayList<>();
                                processDetailModels = sortList(pass1stepName, pass2stepName, processDetailModels, list);

                                getNextData(currentStepName, processDetailModels, processDetailModel.getPROCESSINFO_PROCESSDEFINIT_ID(), listener);
                            } else {
                                listener.onSuccess(currentStepName, "", "", "", "");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Finds the step after the current one in the chain built by sortList and reports it through
     * the listener. Empty data, or no task named like the current step, produces no callback at
     * all; each task whose name matches produces one callback.
     */
    private void getNextData(final String currentStepName, final List<ProcessDetailModel> data, final String
            PROCESSINFO_PROCESSDEFINIT_ID, final OnRequestProcessNextCallback listener) {
        if (!CommonUtil.isEmpty(data)) {
            String name = currentStepName;
            String tartgerNode = "";
            // With no current step given, the step after the start task is used. Example: chain
            // [start(before "", after "A"), A(after "B"), B(after "")] sets name to "A".
            if (TextUtils.isEmpty(name)) {
                for (int i = 0; i < data.size(); i++) {
                    ProcessDetailModel testTaskModel = data.get(i);

                    String beforeTaskName = testTaskModel.getBeforeTaskNames();
                    // The loop does not break, so if several tasks have empty beforeTaskNames, the
                    // last one decides.
                    if (TextUtils.isEmpty(beforeTaskName)) {
                        name = testTaskModel.getAfterTaskNames();
                    }
                }
            }

            for (int i = 0; i < data.size(); i++) {
                ProcessDetailModel testTaskModel = data.get(i);
                if (testTaskModel.getName().equals(name)) {
                    // targerTransition is only set by sortList on tasks it picked as branch
                    // targets; otherwise it keeps whatever the parsed model holds.
                    tartgerNode = testTaskModel.getTargerTransition();

                    List<ProcessDetailModel.TransitionsBean> transitionsBeans = testTaskModel.getTransitions();
                    // A branching step: sortList placed the chosen branch target right after it,
                    // so that entry's name, transition and type are reported.
                    if (!CommonUtil.isEmpty(transitionsBeans) && transitionsBeans.size() > 1) {
                        ProcessDetailModel model = data.get(i + 1);
                        listener.onSuccess(name, model.getName(), PROCESSINFO_PROCESSDEFINIT_ID, model.getTargerTransition(), model.getType());
                    } else {
                        // Example with the chain above and name "A" at index 1: A has one
                        // transition and B follows, so B's type is checked; if it is not "fork",
                        // the callback gets ("A", "B", definition id, A's targerTransition, B's
                        // type).
                        if (i < data.size() - 1) {
                            ProcessDetailModel model = data.get(i + 1);
                            String type = model.getType();

                            // A following fork entry adds a one-entry JSON object mapping the
                            // fork's name to its afterTaskNames, but only for listeners that
                            // implement OnForkCallback.
                            if ("fork".equals(type)) {
                                if (listener instanceof OnForkCallback) {
                                    Map<String, String> forkName = new HashMap<>();
                                    forkName.put(model.getName(), model.getAfterTaskNames());
                                    ((OnForkCallback) listener).onSuccess(name, testTaskModel.getAfterTaskNames(), PROCESSINFO_PROCESSDEFINIT_ID, tartgerNode, testTaskModel.getType(), new Gson().toJson(forkName));
                                } else {
                                    // A plain listener gets the same values without the fork map;
                                    // the type passed is the current task's, not "fork".
                                    listener.onSuccess(name, testTaskModel.getAfterTaskNames(), PROCESSINFO_PROCESSDEFINIT_ID, tartgerNode, testTaskModel.getType());
                                }
                            } else {
                                // For a non-fork successor, the type comes from that next entry,
                                // while afterTaskNames comes from the current task.
                                listener.onSuccess(name, testTaskModel.getAfterTaskNames(), PROCESSINFO_PROCESSDEFINIT_ID, tartgerNode, model.getType());
                            }
                        } else {
                            // The last entry in the chain has no successor, so its own type is
                            // reported.
                            listener.onSuccess(name, testTaskModel.getAfterTaskNames(), PROCESSINFO_PROCESSDEFINIT_ID, tartgerNode, testTaskModel.getType());
                        }
                    }
                }
            }
        }
    }

    /**
     * Orders the tasks in arr into a chain by appending to list and returns that same list. The
     * first pass adds the first task with empty beforeTaskNames. Each later task is appended when
     * it follows the current tail: it must be named by the tail's afterTaskNames, or, when the
     * tail has several transitions, be a transition target. Recursion repeats full passes until
     * one adds nothing or the tail has empty afterTaskNames. Example: arr [B(before "A"),
     * start(before ""), A(after "B")] gives [start, A] in pass one, then [start, A, B].
     */
    private List<ProcessDetailModel> sortList(String pass1stepName, String pass2stepName, List<ProcessDetailModel> list, List<ProcessDetailModel> arr) {
        List<ProcessDetailModel> data = list;
        List<ProcessDetailModel> mData = arr;
        // Length before this pass; an unchanged length means the pass found no successor and
        // recursion must stop.
        int size = data.size();
        for (ProcessDetailModel testTaskModel : mData) {
            // Only the first task with empty beforeTaskNames can start the chain, because
            // afterwards data is no longer empty.
            if (CommonUtil.isEmpty(data)) {
                if (TextUtils.isEmpty(testTaskModel.getBeforeTaskNames())) {
                    data.add(testTaskModel);
                }
            } else {
                ProcessDetailModel model = data.get(data.size() - 1);
                List<ProcessDetailModel.TransitionsBean> transitionsBeans = model.getTransitions();

                // At a branch, pass1stepName restricts the choice to the target with that name,
                // and pass2stepName is consulted only when pass1stepName is non-empty but does not
                // match. With neither set, every target reached by a transition is appended.
                if (!CommonUtil.isEmpty(transitionsBeans) && transitionsBeans.size() > 1) {
                    for (ProcessDetailModel.TransitionsBean transitionsBean : transitionsBeans) {
                        if (!TextUtils.isEmpty(pass1stepName)) {
                            if (transitionsBean.getTo().equals(testTaskModel.getName()) && pass1stepName.equals(testTaskModel.getName())) {
                                // Records which transition leads into the chosen branch;
                                // getNextData reports it as the target node.
                                testTaskModel.setTargerTransition(transitionsBean.getName());
                                data.add(testTaskModel);
                            } else if (!TextUtils.isEmpty(pass2stepName)) {
                                if (transitionsBean.getTo().equals(testTaskModel.getName()) && pass2stepName.equals(testTaskModel.getName())) {
                                    testTaskModel.setTargerTransition(transitionsBean.getName());
                                    data.add(testTaskModel);
                                }
                            }
                        } else {
                            if (transitionsBean.getTo().equals(testTaskModel.getName())) {
                                data.add(testTaskModel);
                            }
                        }
                    }
                } else {
                    // Linear step: the tail names exactly one successor through afterTaskNames.
                    ProcessDetailModel testTask = data.get(data.size() - 1);
                    if (testTask.getAfterTaskNames().equals(testTaskModel.getName())) {
                        data.add(testTaskModel);
                    }
                }
            }
        }

        // No growth in this pass, so any further pass would add nothing either.
        if (data.size() == size) {
            return data;
        }
        ProcessDetailModel testTask = data.get(data.size() - 1);
        String afterTaskNames = testTask.getAfterTaskNames();
        // An empty afterTaskNames marks the end of the flow.
        if (TextUtils.isEmpty(afterTaskNames)) {
            return data;
        } else {
            return sortList(pass1stepName, pass2stepName, data, mData);
        }
    }


    /**
     * 生命周期事件源
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();


    /**
     * 停止绑定Rxjava
     *
     * @return
     */
    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        // Completes the bound stream once lifecycleSubject emits the given event; every request
        // here passes DESTROY.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the lifecycle event paired with the most recent one emitted by
        // lifecycleSubject.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    /**
     * 线程管理
     */
    final ObservableTransformer schedulersTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            // Each request runs on a new thread, and its results are observed on the main thread
            // so callbacks can update UI.
            return upstream.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    @SuppressWarnings("unchecked")
    protected <T> ObservableTransformer<T, T> applySchedulers() {
        // The raw transformer never changes the element type, so casting it to <T, T> matches what
        // it returns.
        return (ObservableTransformer<T, T>) schedulersTransformer;
    }


    /**
     * Receives dictionary items; empty lists stand for unknown codes, unsuccessful responses and
     * empty trees alike.
     */
    public interface OnRequestCallback {
        void onSuccess(List<WordbookModel> topics);
    }

    public interface OnRequestProcessCallback {
        void onSuccess(List<ProcessDetailModel> list);
    }

    /**
     * name is the resolved current step; the rest describe the next step and may be empty strings
     * when the process or its tasks are missing.
     */
    public interface OnRequestProcessNextCallback {
        void onSuccess(String name, String afterTaskNames, String PROCESSINFO_PROCESSDEFINIT_ID, String tartgerNode, String type);
    }

    /**
     * getNextData checks for this subtype to pass the extra fork JSON; implementers still receive
     * the five-argument call for every non-fork result.
     */
    public interface OnForkCallback extends OnRequestProcessNextCallback {
        void onSuccess(String name, String afterTaskNames, String PROCESSINFO_PROCESSDEFINIT_ID, String tartgerNode, String type, String forkName);
    }
}
