/*
 * Shows the budget rows that belong to one purchase requisition record and lets the user add,
 * delete and save them, and act on that record's approval workflow. onInit reads the record key,
 * then getDetail loads the record into mPurchaseRequisitionModel and starts both loadWfInfo, which
 * builds the action buttons and fills auditInfoModel, and getScheduleThree, which fills the list.
 * Each button is dispatched by its label in mOnItemClickListener. Save and submit go through
 * doInsertUpdateList, and a successful submit then runs getTaskNext, loadTaskAssgine,
 * reviewProcessDialog and completeTask in that order. Return, reject and withdraw go through
 * returnOrRetrieveDialog to completeTask, and prompting goes through urge to doPrompt.
 */
package com.welberix.hbj_nong_yi.approval;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.app.BCApplication;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.adapter.PurchaseScheduleThreeAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.PurchaseRequisitionModel;
import com.welberix.hbj_nong_yi.bean.PurchaseScheduleThreeModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.purchase.PurchaseRequisitionDetailActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:资金预算表
 */
public class CapitalBudgetStatementActivity extends BaseActivity implements View.OnClickListener {
	private TextView mTxtRight;
	private RecyclerView mRecyclerView;
	private TextView mTvAdd;
	private ImageView mIvBack;
	private MediumBoldTextView mTvHeading;
	private DemoGridView mGvButton;

	/**
	 * Key of the requisition record, read from the "purchase_id" extra. It is the pkValue in
	 * getDetail and loadWfInfo and the filter value in getScheduleThree, and it stays null when
	 * the intent has no extras.
	 */
	private String mPurchaseId;
	/**
	 * Set only in getDetail's onNext, and read by every workflow action. The buttons that start
	 * those actions appear only after loadWfInfo, which getDetail calls after this field is set.
	 */
	private PurchaseRequisitionModel mPurchaseRequisitionModel;
	private PurchaseScheduleThreeAdapter mPurchaseScheduleThreeAdapter;
	/**
	 * Set in loadWfInfo. getObj() supplies the taskId and doTaskName sent by completeTask, and the
	 * taskName shown in the return dialog.
	 */
	private AuditInfoModel auditInfoModel;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_capital_budget_statement;
	}

	@Override
	protected void onInit() {
		// Views are looked up here, so this must run before any setText or listener call below.
		initView();
		mTvHeading.setText("需求计划核算");
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mPurchaseId = extras.getString("purchase_id");

		}
		mTxtRight.setVisibility(View.VISIBLE);
		mTxtRight.setText("待审核详情");
		// The adapter must exist before getDetail, because getScheduleThree's callback adds rows
		// to it.
		setRecycle();
		getDetail();
	}

	private void setRecycle() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mPurchaseScheduleThreeAdapter = new PurchaseScheduleThreeAdapter(this);
		mPurchaseScheduleThreeAdapter.setOnDeleteClickListener(new PurchaseScheduleThreeAdapter.OnDeleteClickListener() {
			@Override
			public void onDelete(int position) {
				PurchaseScheduleThreeModel purchaseScheduleThreeModel = mPurchaseScheduleThreeAdapter.getItems().get(position);
				// Rows with no NYYWXT_ZJYSB_ID were only added locally with the add button and
				// were never saved, so they are just dropped from the adapter. Saved rows are
				// deleted on the server first, and dropped from the list once that succeeds.
				if (TextUtils.isEmpty(purchaseScheduleThreeModel.getNYYWXT_ZJYSB_ID())) {
					mPurchaseScheduleThreeAdapter.remove(position);
				} else {
					doRemove(purchaseScheduleThreeModel.getNYYWXT_ZJYSB_ID());
				}
			}
		});
		mRecyclerView.setAdapter(mPurchaseScheduleThreeAdapter);
	}


	/**
	 * Loads the record from table NYYWXT_CGXQJH by its key. It is called again after a successful
	 * return, reject or withdraw, so the model and the button grid are refreshed.
	 */
	private void getDetail() {
		Map<String, Object> requestMap = new HashMap<>();
		requestMap.put("tableCode", "NYYWXT_CGXQJH");
		requestMap.put("pkValue", mPurchaseId);
		ApiService.createUserService().getInfoById(requestMap)
				.compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
				.compose(this.<Object>applySchedulers())
				.subscribe(new DialogObserver<Object>(this) {
					@Override
					public void onNext(Object value) {
						// The response arrives as a loosely typed object, so it is turned into
						// JSON and parsed again to fill PurchaseRequisitionModel.
						Gson gson = new Gson();
						String jsonData = gson.toJson(value);
						mPurchaseRequisitionModel = gson.fromJson(jsonData, PurchaseRequisitionModel.class);
						// Both requests start only after the model is set, and they run
						// independently of each other.
						loadWfInfo();
						getScheduleThree();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	/**
	 * Loads the budget rows whose ZJYSB_CGBWJ column matches mPurchaseId. It runs on the first
	 * load and again after a successful submit.
	 */
	private void getScheduleThree() {
		Map<String, Object> requestMap = new HashMap<>();
		requestMap.put("tableCode", "NYYWXT_ZJYSB");
		requestMap.put("funcCode", "NYYWXT_ZJYSB");
		requestMap.put("page", 1);
		requestMap.put("start", 0);
		requestMap.put("limit", -1);
		// The query template comes from the agricultural_material.json asset. String.format fills
		// its first specifier with the column name and its second with the record key.
		String json = CommonUtil.parseJsonData(this, "agricultural_material.json");
		requestMap.put("j_query", String.format(Locale.getDefault(), json, "ZJYSB_CGBWJ", mPurchaseId));
		ApiService.createUserService().loadData(requestMap)
				.compose(this.<ResultModel<Object>>bindUntilEvent(ActivityEvent.DESTROY))
				.compose(this.<ResultModel<Object>>applySchedulers())
				.subscribe(new DialogObserver<Object>(this) {
					@Override
					public void onNext(Object value) {
						String jsonData = new Gson().toJson(value);
						// The first parse only reaches rows as generic maps. The second round trip
						// with a TypeToken turns those rows into PurchaseScheduleThreeModel
						// objects.
						ResultModel<Object> objectResultModel = new Gson().fromJson(jsonData, ResultModel.class);
						List<PurchaseScheduleThreeModel> data = new Gson().fromJson(new Gson().toJson(objectResultModel.rows), new TypeToken<ArrayList<PurchaseScheduleThreeModel>>() {
						}.getType());
						mPurchaseScheduleThreeAdapter.addAll(data, true);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	/**
	 * Only the back, right header and add views get click listeners here. The button grid gets its
	 * listener in loadWfInfo.
	 */
	private void initView() {
		mIvBack = findViewById(R.id.iv_back);
		mTvHeading = findViewById(R.id.tv_heading);
		mTxtRight = findViewById(R.id.txt_right);
		mRecyclerView = findViewById(R.id.recycler_view);
		mTvAdd = findViewById(R.id.tv_add);
		mGvButton = findViewById(R.id.gv_button);
		mIvBack.setOnClickListener(this);
		mTxtRight.setOnClickListener(this);
		mTvAdd.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_back) {
			finish();
		} else if (id == R.id.tv_add) {
			// The new empty row has no NYYWXT_ZJYSB_ID. A delete therefore drops it locally, and
			// getRequestMap sends it as a doSave.
			mPurchaseScheduleThreeAdapter.add(new PurchaseScheduleThreeModel());
		} else if (id == R.id.txt_right) {
			// The same extras are passed on, so the detail screen gets the same purchase_id.
			startActivity(PurchaseRequisitionDetailActivity.class, getIntent().getExtras());
		}
	}


	/**
	 * Asks for the record's workflow state, including the button names the current user may use.
	 */
	private void loadWfInfo() {
		Map<String, Object> requestMap = new HashMap<>();
		requestMap.put("tableCode", "NYYWXT_CGXQJH");
		requestMap.put("pkValue", mPurchaseId);
		ApiService.createUserService().loadWfInfo(requestMap)
				.compose(this.<ResultModel<Object>>bindUntilEvent(ActivityEvent.DESTROY))
				.compose(this.<ResultModel<Object>>applySchedulers())
				.subscribe(new DialogObserver<Object>(this) {
					@Override
					public void onNext(Object value) {
						Gson gson = new Gson();
						String jsonData = gson.toJson(value);
						auditInfoModel = gson.fromJson(jsonData, AuditInfoModel.class);
						if (auditInfoModel.isSuccess()) {
							List<String> btns = auditInfoModel.getObj().getBtns();
							if (!CommonUtil.isEmpty(btns)) {
								// The save label is put at index 0, ahead of the server's buttons.
								// For example, [wfSubmitBtn, wfPromptBtn] becomes three entries
								// and gets three grid columns, so all buttons sit in one row.
								btns.add(0, "保存");
								ButtonAdapter buttonAdapter = new ButtonAdapter(CapitalBudgetStatementActivity.this, btns);
								mGvButton.setNumColumns(buttonAdapter.getCount());
								mGvButton.setAdapter(buttonAdapter);
								mGvButton.setOnItemClickListener(mOnItemClickListener);

							} else {
								// When the server returns no buttons, the grid is cleared, so
								// buttons from an earlier load of a reloaded record do not linger.
								mGvButton.setAdapter(null);
							}
						} else {
							// When the workflow info is not a success, only a toast is shown and
							// the grid keeps what it had.
							ToastUtils.showShortToast(CapitalBudgetStatementActivity.this, "审核信息异常");
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	/**
	 * Asks for the next workflow step of workflow 12 from the record's current task. Only the
	 * second callback value is used, as the target task name for loadTaskAssgine.
	 */
	private void getTaskNext() {
		RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_12.getKey(),
				mPurchaseRequisitionModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
					@Override
					public void onSuccess(String str1, String str2, String str3, String str4, String str5) {
						loadTaskAssgine(str2);
					}
				});
	}

	/**
	 * Each grid item is a String label, and labels that match no case do nothing. Save passes 1 to
	 * doInsertUpdateList and submit passes 2. Return, reject and withdraw each pass a submitType,
	 * a dialog title and a default comment.
	 */
	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Object tv = parent.getItemAtPosition(position);
			if (tv instanceof String) {
				String name = (String) tv;
				switch (name) {
					case "保存":
						doInsertUpdateList(1);
						break;
					case "wfSubmitBtn":
						doInsertUpdateList(2);
						break;
					case "wfPromptBtn":
						urge();
						break;
					case "wfReturnBtn":
						returnOrRetrieveDialog("to_rollback", "退回", "不同意");
						break;
					case "wfRejectBtn":
						returnOrRetrieveDialog("to_reject", "驳回", "不同意");
						break;
					case "wfBackBtn":
						returnOrRetrieveDialog("to_withdraw", "取回", "同意");
						break;
				}

			}
		}
	};

	//催办
	private void urge() {
		// The dialog shows the names of the pending approvers. Only its second callback value is
		// used, as the prompt text.
		new UrgeUserDialog(this).builder().setPeopleTxt(mPurchaseRequisitionModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
			@Override
			public void onConfirmClick(String str1, String str2) {
				Map<String, Object> map = new HashMap<>();
				map.put("pdid", mPurchaseRequisitionModel.getSY_PDID());
				map.put("piid", mPurchaseRequisitionModel.getSY_PIID());
				map.put("promptType", "DWR,EMAIL");
				map.put("promptContext", str2);
				map.put("userNames", mPurchaseRequisitionModel.getSY_PREAPPROVUSERNAMES());
				map.put("userIds", mPurchaseRequisitionModel.getSY_PREAPPROVUSERS());
				doPrompt(map);
			}
		}).show();
	}

	/**
	 * On success the result's obj text is shown as a toast. When the result is not a success,
	 * nothing is shown here.
	 */
	private void doPrompt(Map<String, Object> map) {
		ApiService.createUserService().doPrompt(map)
				.compose(this.<ResultModel<Object>>bindUntilEvent(ActivityEvent.DESTROY))
				.compose(this.<ResultModel<Object>>applySchedulers())
				.subscribe(new DialogObserver<Object>(this) {
					@Override
					public void onNext(Object value) {
						String jsonData = new Gson().toJson(value);
						ResultModel<Object> objectResultModel = new Gson().fromJson(jsonData, ResultModel.class);
						if (objectResultModel.success) {
							ToastUtils.showShortToast(CapitalBudgetStatementActivity.this, objectResultModel.obj.toString());
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	/**
	 * The base request is built before the dialog opens and is completed in the callback. Unlike
	 * reviewProcessDialog, the dialog's map argument is not merged in. Type 2 makes completeTask
	 * reload the record rather than close the screen.
	 */
	private void returnOrRetrieveDialog(String submitType, String content, String submitComments) {
		Map<String, Object> requestMap = new HashMap<>();
		requestMap.put("targerTaskName", "");
		requestMap.put("pdid", mPurchaseRequisitionModel.getSY_PDID());
		requestMap.put("piid", mPurchaseRequisitionModel.getSY_PIID());
		requestMap.put("beanId", mPurchaseRequisitionModel.getNYYWXT_CGXQJH_ID());
		new ReviewProcessDialog(this).builder().setConfig(content).setReturnData(
				auditInfoModel.getObj().getTaskName(), submitComments)
				.setClickListener(new ReviewProcessDialog.OnClickListener() {
					@Override
					public void onChoose(Map<String, Object> map, String name, String submitComments) {
						requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
						requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
						requestMap.put("submitComments", submitComments);
						requestMap.put("submitType", submitType);
						completeTask(requestMap, 2);
					}
				}).show();
	}

	/**
	 * The map built here is reused: reviewProcessDialog adds to it and completeTask sends it. So
	 * keys set here, such as pdid, piid and beanId, reach completeTask unless they are
	 * overwritten.
	 */
	private void loadTaskAssgine(String targerTaskName) {
		Map<String, Object> requestMap = new HashMap<>();
		requestMap.put("taskId", mPurchaseRequisitionModel.getSY_CURRENTTASK());
		requestMap.put("pdid", mPurchaseRequisitionModel.getSY_PDID());
		requestMap.put("piid", mPurchaseRequisitionModel.getSY_PIID());
		requestMap.put("beanId", mPurchaseRequisitionModel.getNYYWXT_CGXQJH_ID());
		requestMap.put("targerTaskName", targerTaskName);
		ApiService.createUserService().loadTaskAssgine(requestMap)
				.compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
				.compose(this.<Object>applySchedulers())
				.subscribe(new DialogObserver<Object>(this) {
					@Override
					public void onNext(Object value) {
						Gson gson = new Gson();
						String jsonData = gson.toJson(value);
						// The response is either a list of assignees or a plain result object. If
						// parsing as a list fails, it falls back to showing the result's message.
						try {
							// Gson throws when the JSON is an object rather than an array, which
							// sends control to the catch block below.
							List<ReviewProcessModel> data = gson.fromJson(jsonData, new TypeToken<ArrayList<ReviewProcessModel>>() {
							}.getType());
							reviewProcessDialog(data, requestMap);
						} catch (Exception e) {
							ResultModel<Object> objectResultModel = new Gson().fromJson(gson.toJson(value), ResultModel.class);
							ToastUtils.showShortToast(CapitalBudgetStatementActivity.this, objectResultModel.message);
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	/**
	 * Only the first candidate in the list is passed to the dialog. An empty or null list passes
	 * null.
	 */
	private void reviewProcessDialog(List<ReviewProcessModel> data, Map<String, Object> requestMap) {
		ReviewProcessModel reviewProcessModel = null;
		if (!CommonUtil.isEmpty(data)) {
			reviewProcessModel = data.get(0);
		}
		new ReviewProcessDialog(this).builder().setConfig("审核")
				.setReviewProcessData(reviewProcessModel, "结束")

				.setClickListener(new ReviewProcessDialog.OnClickListener() {

					@Override
					public void onChoose(Map<String, Object> map, String name, String submitComments) {
						// This replaces the taskId that loadTaskAssgine set from SY_CURRENTTASK
						// with the one from auditInfoModel.
						requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
						requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
						requestMap.put("submitComments", submitComments);
						// The dialog's selections are merged after taskId and the other keys, so
						// dialog keys with the same name win. submitType is set afterwards, so it
						// is always to_submit.
						requestMap.putAll(map);
						requestMap.put("submitType", "to_submit");
						completeTask(requestMap, 1);
					}
				}).show();
	}

	/**
	 * type 1 is a submit: on success it posts "approval" and closes the screen. type 2 is a
	 * return, reject or withdraw: on success it posts the same event and reloads through
	 * getDetail.
	 */
	private void completeTask(Map<String, Object> requestMap, int type) {
		ApiService.createUserService().completeTask(requestMap)
				.compose(this.<ResultModel<Object>>bindUntilEvent(ActivityEvent.DESTROY))
				.compose(this.<ResultModel<Object>>applySchedulers())
				.subscribe(new DialogObserver<Object>(this) {
					@Override
					public void onNext(Object value) {
						Gson gson = new Gson();
						String jsonData = gson.toJson(value);
						ResultModel<Object> objectResultModel = gson.fromJson(jsonData, ResultModel.class);
						// The server message is shown whatever the outcome. A second toast follows
						// only on success.
						ToastUtils.showShortToast(CapitalBudgetStatementActivity.this, objectResultModel.message);
						if (objectResultModel.success) {
							ToastUtils.showShortToast(CapitalBudgetStatementActivity.this, type == 1 ? "审核成功" : "操作成功");
							EventBus.getDefault().post(new MessageEvent("approval"));
							if (type == 1) {
								finish();
							} else {
								getDetail();
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}


	/**
	 * Deletes one budget row by id in table NYYWXT_ZJYSB.
	 */
	private void doRemove(String id) {
		Map<String, Object> requestMap = new HashMap<>();
		requestMap.put("ids", id);
		requestMap.put("tableCode", "NYYWXT_ZJYSB");
		ApiService.createUserService().doRemove(requestMap)
				.compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
				.compose(this.<Object>applySchedulers())
				.subscribe(new DialogObserver<Object>(this) {
					@Override
					public void onNext(Object value) {
						Gson gson = new Gson();
						String jsonData = gson.toJson(value);
						ResultModel<Object> objectResultModel = gson.fromJson(jsonData, ResultModel.class);
						if (objectResultModel.success) {
							// After a delete succeeds, the row is dropped from the list.
							List<PurchaseScheduleThreeModel> items = mPurchaseScheduleThreeAdapter.getItems();
							for (int i = 0; i < items.size(); i++) {
								if (id.equals(items.get(i).getNYYWXT_ZJYSB_ID())) {
									mPurchaseScheduleThreeAdapter.remove(i);
									break;
								}
							}
						} else {
							if (!TextUtils.isEmpty(objectResultModel.message)) {
								ToastUtils.showShortToast(BCApplication.getApplication(), objectResultModel.message);
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	/**
	 * For requestType 1 (save), success posts "create_cooperation" and closes the screen. For 2
	 * (submit), success reloads the rows and starts the workflow step chain. When getRequestMap
	 * returns null because the list is empty, nothing is sent and nothing is shown.
	 */
	private void doInsertUpdateList(int requestType) {
		Map<String, Object> requestMap = getRequestMap(mPurchaseRequisitionModel.getNYYWXT_CGXQJH_ID());
		if (requestMap != null) {
			ApiService.createUserService().doInsertUpdateList(requestMap)
					.compose(this.<ResultModel<Object>>bindUntilEvent(ActivityEvent.DESTROY))
					.compose(this.<ResultModel<Object>>applySchedulers())
					.subscribe(new DialogObserver<Object>(this) {
						@Override
						public void onNext(Object value) {
							Gson gson = new Gson();
							String jsonData = gson.toJson(value);
							ResultModel<Object> objectResultModel = gson.fromJson(jsonData, ResultModel.class);
							if (objectResultModel.success) {
								ToastUtils.showShortToast(BCApplication.getApplication(), objectResultModel.message);
								if (requestType == 1) {
									EventBus.getDefault().post(new MessageEvent("create_cooperation"));
									finish();
								} else {
									getScheduleThree();
									getTaskNext();
								}

							} else {
								if (!TextUtils.isEmpty(objectResultModel.message)) {
									ToastUtils.showShortToast(BCApplication.getApplication(), objectResultModel.message);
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

	/**
	 * Serialises every row into one JSON array under strData, tagged with the parent record key.
	 * It returns null when there are no rows.
	 */
	private Map<String, Object> getRequestMap(String NYYWXT_CGXQJH_ID) {
		Map<String, Object> requestMap = new HashMap<>();
		requestMap.put("tableCode", "NYYWXT_ZJYSB");
		List<PurchaseScheduleThreeModel> items = mPurchaseScheduleThreeAdapter.getItems();
		List<Map<String, Object>> list = new ArrayList<>();
		if (!CommonUtil.isEmpty(items)) {
			for (int i = 0; i < items.size(); i++) {
				PurchaseScheduleThreeModel purchaseScheduleThreeModel = items.get(i);
				Map<String, Object> map = new HashMap<>();
				// The user map goes in first, so the row fields put after it override any keys
				// with the same name.
				map.putAll(LoginUtils.getInstance().getUserMap());
				map.put("ZJYSB_CGBWJ", NYYWXT_CGXQJH_ID);
				map.put("ZJYSB_LB", CommonUtil.getExmString(purchaseScheduleThreeModel.getZJYSB_LB()));
				map.put("ZJYSB_CGNR", CommonUtil.getExmString(purchaseScheduleThreeModel.getZJYSB_CGNR()));
				map.put("ZJYSB_CGSL", CommonUtil.getExmString(purchaseScheduleThreeModel.getZJYSB_CGSL()));
				map.put("ZJYSB_DJ", CommonUtil.getExmString(purchaseScheduleThreeModel.getZJYSB_DJ()));
				map.put("ZJYSB_XJ", CommonUtil.getExmString(purchaseScheduleThreeModel.getZJYSB_XJ()));
				map.put("ZJYSB_ZYF", CommonUtil.getExmString(purchaseScheduleThreeModel.getZJYSB_ZYF()));
				map.put("ZJYSB_ZJ", CommonUtil.getExmString(purchaseScheduleThreeModel.getZJYSB_ZJ()));
				// Rows with an id are sent as doUpdate with that id. New rows are sent as doSave
				// with a 1-based SY_ORDERINDEX: in a list of three rows where only the last is
				// new, that row gets 3.
				if (!TextUtils.isEmpty(purchaseScheduleThreeModel.getNYYWXT_ZJYSB_ID())) {
					map.put("__action__", "doUpdate");
					map.put("NYYWXT_ZJYSB_ID", purchaseScheduleThreeModel.getNYYWXT_ZJYSB_ID());
				} else {
					map.put("SY_ORDERINDEX", i + 1);
					map.put("__action__", "doSave");
				}
				list.add(map);
			}
			requestMap.put("strData", new Gson().toJson(list));
			return requestMap;
		}
		return null;
	}
}
