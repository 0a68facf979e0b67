/*
 * A form screen that creates or edits one record in the NYYEXT_TDLZZF table and can then send it
 * into an approval workflow. onInit reads an optional contract_id extra; when present, getDetail
 * fills the views from the server. Two picker screens fill the land info and contract fields
 * through one shared result launcher. Amount fields are limited to two decimals by a text watcher.
 * Saving sends every view's text, and mContractId decides between insert and update. Submitting
 * chains getTaskNext, loadTaskAssgine, a review dialog and sponsorProcess. Each step runs only
 * after the previous one succeeds.
 */
package com.welberix.hbj_nong_yi.land;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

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
import com.welberix.hbj_nong_yi.bean.ContractApprovalModel;
import com.welberix.hbj_nong_yi.bean.LandSignContractModel;
import com.welberix.hbj_nong_yi.bean.LandTransferPaymentModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.bankEdit.BankNumEditText;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CreateLandTransferPaymentActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvPaymentNumber;
    private TextView mTvLandInfo;
    private EditText mEtLandArea;
    private EditText mEtTotalContractAmount;
    private TextView mTvContractNumber;
    private TextView mTvContractAttachment;
    private EditText mEtPaymentAmount;
    private EditText mEtPayeeName;
    private BankNumEditText mEtBeneficiaryAccount;
    private EditText mEtReceivingBranch;
    private EditText mEtBankName;
    private TextView mTvPrevious;
    private TextView mTvSave;
    /**
     * Row id of the record being edited, taken from the contract_id extra or from the first
     * successful save. When it is non-empty, later saves update that row instead of inserting a
     * new one.
     */
    private String mContractId;
    /**
     * Id of the item last chosen in the land info picker, sent back to that picker under "choose"
     * so it can show the current choice.
     */
    private String mSelectId;
    /**
     * Number of the signed contract last chosen, sent back to the contract picker under "choose".
     */
    private String mSelectNum;

    @Override
    protected void onInit() {
        // Views must be bound before anything else here, because getDetail's callback and the
        // launcher callback write into them.
        initView();
        mTvHeading.setText("创建流转支付");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mContractId = bundle.getString("contract_id");
            //有参数时为编辑，加载流转支付详情
            getDetail();
        }
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Both pickers return through this launcher, so the result code picks which model type
            // to cast the "choose" extra to. Any other code, including a plain back press, changes
            // nothing.
            if (result.getResultCode() == 2605) {
                Intent intent = result.getData();
                if (intent.getExtras() != null) {
                    Bundle bundle1 = intent.getExtras();
                    ContractApprovalModel select = (ContractApprovalModel) bundle1.getSerializable("choose");
                    if (select != null) {
                        mTvLandInfo.setText(select.getHTPS_BH());
                        mSelectId = select.getNYYWXT_HTPS_ID();
                    }
                }
            } else if (result.getResultCode() == 3605) {
                Intent intent = result.getData();
                if (intent.getExtras() != null) {
                    Bundle bundle1 = intent.getExtras();
                    LandSignContractModel select = (LandSignContractModel) bundle1.getSerializable("choose");
                    if (select != null) {
                        mTvContractNumber.setText(select.getTDQY_BH());
                        if (!TextUtils.isEmpty(select.getTDQY_HTFJ())) {
                            // split takes a regular expression, so the asterisk is escaped. Only
                            // the first segment is shown; for example "a.pdf*b.pdf" displays
                            // "a.pdf".
                            String[] split = select.getTDQY_HTFJ().split("\\*");
                            mTvContractAttachment.setText(split[0]);
                        }
                        // Keeps the chosen number so reopening the contract picker passes it back
                        // as the current selection.
                        mSelectNum = select.getTDQY_BH();
                    }
                }

            }
        });
    }

    /**
     * A single launcher serves both pickers; the result code, not the launch site, tells the
     * callback which one answered.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    //获取流转支付详情
    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        // tableCode and pkValue together name the row to fetch, using the id passed in through the
        // intent.
        params.put("tableCode", "NYYEXT_TDLZZF");
        params.put("pkValue", mContractId);
        ApiService.createUserService()
                .getInfoById(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        // The response arrives untyped, so it is serialized back to JSON and
                        // parsed into the model to get typed getters.
                        LandTransferPaymentModel bean = gson.fromJson(gson.toJson(value), LandTransferPaymentModel.class);
                        // mSelectId and mSelectNum are not set from the loaded record, so the
                        // pickers get a null "choose" value until the user makes a new choice.
                        mTvPaymentNumber.setText(bean.getTDLZZF_BH());
                        mTvLandInfo.setText(bean.getTDLZZF_TDXX());
                        mEtLandArea.setText(bean.getTDLZZF_TDMJ());
                        mEtTotalContractAmount.setText(bean.getTDLZZF_CBZJE());
                        mTvContractNumber.setText(bean.getTDLZZF_HTBH());
                        mEtPaymentAmount.setText(bean.getTDLZZF_FKJE());
                        mEtPayeeName.setText(bean.getTDLZZF_SKRXM());
                        mEtBeneficiaryAccount.setText(bean.getTDLZZF_SKRZH());
                        mEtBankName.setText(bean.getTDLZZF_YXMC());
                        mEtReceivingBranch.setText(bean.getTDLZZF_SKZX());
                        // Same attachment rule as the picker result: only the part before the
                        // first asterisk is displayed.
                        if (!TextUtils.isEmpty(bean.getTDLZZF_HTFJ())) {
                            String[] split = bean.getTDLZZF_HTFJ().split("\\*");
                            mTvContractAttachment.setText(split[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Errors fall through to DialogObserver's own handling; the views keep
                        // their layout values.
                        super.onError(ex);
                    }
                });
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvPaymentNumber = findViewById(R.id.tv_payment_number);
        mTvLandInfo = findViewById(R.id.tv_land_info);
        mEtLandArea = findViewById(R.id.et_land_area);
        mEtTotalContractAmount = findViewById(R.id.et_total_contract_amount);
        mTvContractNumber = findViewById(R.id.tv_contract_number);
        mTvContractAttachment = findViewById(R.id.tv_contract_attachment);
        mEtPaymentAmount = findViewById(R.id.et_payment_amount);
        mEtPayeeName = findViewById(R.id.et_payee_name);
        mEtBeneficiaryAccount = findViewById(R.id.et_beneficiary_account);
        mEtReceivingBranch = findViewById(R.id.et_receiving_branch);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);
        mIvBack.setOnClickListener(this);
        mTvLandInfo.setOnClickListener(this);
        mTvContractNumber.setOnClickListener(this);
        mTvContractAttachment.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        // Only the three money and area fields get the two-decimal watcher; the payee and bank
        // fields accept any text.
        setTextWatcher(mEtLandArea);
        setTextWatcher(mEtPaymentAmount);
        setTextWatcher(mEtTotalContractAmount);
        // The bank name view is bound here, after the other views but before the listener below.
        // The callback only runs later, so the field is set by the time it is used.
        mEtBankName = findViewById(R.id.et_bank_name);
        mEtBeneficiaryAccount.setBankNameListener(new BankNumEditText.BankNameListener() {
            @Override
            public void success(String bankName) {
                mEtBankName.setText(bankName);
            }

            @Override
            public void failure(int errorCode, String msg) {
                // Lookup failures are reported only once the account has more than six characters;
                // shorter input fails silently.
                if (mEtBeneficiaryAccount.length() > 6) {
                    ToastUtils.showShortToast(CreateLandTransferPaymentActivity.this, msg);
                }
            }
        });
    }

    //限制小数位数为两位
    public void setTextWatcher(EditText editText) {
        // Each call adds a new watcher to the view, so calling this twice on one field would run
        // the checks twice.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //小数点后超过两位时截断
                if (s.toString().contains(".")) {
                    // Counts the characters after the first dot. For "1.234" the dot is at index 1
                    // and the length is 5, so 5-1-1 = 3 > 2, and the text is cut to index 1+3,
                    // giving "1.23". Calling setText fires this watcher again with the shorter
                    // text, which then passes.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        // Moves the cursor to the end, because setText would otherwise leave it at
                        // the start.
                        editText.setSelection(s.length());
                    }
                }
                //首位为点时在前面补0
                if (s.toString().trim().startsWith(".")) {
                    // Turns ".5" into "0.5". The reassigned s is what the leading-zero check below
                    // then inspects.
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(editText.getText().length());
                }
                //如果第一个数字为0，第二个不为点，就不允许输入
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading zero must be followed by a dot. "05" is cut back to "0", while
                    // "0.5" passes because its second character is the dot.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(editText.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_land_transfer_payment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_land_info:
                // The picker receives the current selection. Its answer comes back through the
                // shared launcher, which tells pickers apart by result code.
                Intent intent = new Intent(this, ChooseContractActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("choose", mSelectId);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_contract_number:
                Intent intent2 = new Intent(this, ChooseSignContractActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("choose", mSelectNum);
                intent2.putExtras(bundle2);
                registerForActivityResult.launch(intent2);
                break;
            case R.id.tv_previous:
                // Type 1 saves and closes the screen without starting the workflow.
                getCreateLandData(1);
                break;
            case R.id.tv_save:
                // Type 2 saves and then starts the approval workflow for the saved row.
                getCreateLandData(2);
                break;
            default:
                break;
        }
    }

    //创建流转支付
    private void getCreateLandData(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYEXT_TDLZZF");
        params.put("tableCode", "NYYEXT_TDLZZF");
        // A fixed configuration for generating TDLZZF_BH, sent unchanged with every save and
        // update. After the first save, the number view is filled from the TDLZZF_BH in the
        // response.
        params.put("codeGenFieldInfo", "[{\"code\":\"TDLZZF_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYYWXTTDLZZF\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"ogTiQ3FlmuDg9UprTHx\",\"funcCode\":\"NYYEXT_TDLZZF\",\"funcName\":\"\\u571f\\u5730\\u6d41\\u8f6c\\u652f\\u4ed8\",\"tableCode\":\"NYYEXT_TDLZZF\"}]");
        // In this class, getDetail or a first save fills this view. For a new record it sends
        // whatever the layout shows.
        params.put("TDLZZF_BH", mTvPaymentNumber.getText().toString().trim());
        // Every field is sent as trimmed view text, with no check for empty values; validation is
        // left to the server.
        params.put("TDLZZF_TDXX", mTvLandInfo.getText().toString().trim());
        params.put("TDLZZF_TDMJ", mEtLandArea.getText().toString().trim());
        params.put("TDLZZF_CBZJE", mEtTotalContractAmount.getText().toString().trim());
        params.put("TDLZZF_HTBH", mTvContractNumber.getText().toString().trim());
        params.put("TDLZZF_HTFJ", mTvContractAttachment.getText().toString().trim());
        params.put("TDLZZF_FKJE", mEtPaymentAmount.getText().toString().trim());
        params.put("TDLZZF_SKRXM", mEtPayeeName.getText().toString().trim());
        params.put("TDLZZF_SKRZH", mEtBeneficiaryAccount.getText().toString().trim());
        params.put("TDLZZF_SKZX", mEtReceivingBranch.getText().toString().trim());
        params.put("TDLZZF_YXMC", mEtBankName.getText().toString().trim());
        Observable<Object> observable;
        // A non-empty mContractId means edit mode or an earlier save. In that case the row id is
        // added and the update endpoint is used instead of save.
        if (!TextUtils.isEmpty(mContractId)) {
            params.put("NYYEXT_TDLZZF_ID", mContractId);
            observable = ApiService.createUserService().doUpdate(params);
        } else {
            observable = ApiService.createUserService().doSave(params);
        }
        observable
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        // An unsuccessful result with an empty message shows nothing, and the
                        // screen stays open.
                        if (resultModel.success) {
                            LandTransferPaymentModel signContractModels = gson.fromJson(gson.toJson(resultModel.obj), LandTransferPaymentModel.class);
                            // The id and number are taken from the response only on the first
                            // save. Later taps then go through the update branch with the same id
                            // instead of creating duplicates.
                            if (TextUtils.isEmpty(mContractId)) {
                                mContractId = signContractModels.getNYYEXT_TDLZZF_ID();
                                mTvPaymentNumber.setText(signContractModels.getTDLZZF_BH());
                            }
                            // Listeners on the event bus are told a record changed, whether the
                            // user closes or continues to the workflow.
                            EventBus.getDefault().post(new MessageEvent("create_sign_contract"));
                            if (type == 1) {
                                //仅保存，关闭页面
                                finish();
                            } else {
                                // The id comes from the response rather than from mContractId, so
                                // the workflow always gets the id the server returned for this
                                // save.
                                getTaskNext(signContractModels.getNYYEXT_TDLZZF_ID());
                            }
                        } else {
                            if (!TextUtils.isEmpty(resultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                    }
                });
    }

    private void getTaskNext(final String id) {
        // Only the success callback is handled here. If the next workflow step cannot be fetched,
        // the record stays saved and the screen stays open.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_5.getKey(), "", "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String taskId, String targetTaskName, String targetProcessDefinitionId, String des, String taskCode) {
                loadTaskAssgine(id, taskId, targetTaskName, targetProcessDefinitionId);
            }
        });
    }

    private void loadTaskAssgine(final String id, String taskIds, String targerTaskNames, String targetProcessDefinitionIds) {
        // This map is passed into the dialog and then to sponsorProcess, so targerTaskName, pdid
        // and beanId set here are also sent with the final submit.
        final Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", targerTaskNames);
        requestMap.put("taskId", taskIds);
        requestMap.put("pdid", targetProcessDefinitionIds);
        requestMap.put("beanId", id);
        ApiService.createUserService()
                .loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        // The response is either a list of assignees or a ResultModel object.
                        // Parsing an object as a list throws, and the fallback then shows the
                        // result's message. Because the catch covers any Exception, failures inside
                        // reviewProcessDialog land here too.
                        try {
                            // The TypeToken keeps the generic element type, which Gson needs to
                            // build ReviewProcessModel items instead of plain maps.
                            ArrayList<ReviewProcessModel> processModelList = gson.fromJson(gson.toJson(value), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(processModelList, requestMap);
                        } catch (Exception e) {
                            ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                            ToastUtils.showShortToast(CreateLandTransferPaymentActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                    }
                });
    }

    private void reviewProcessDialog(List<ReviewProcessModel> list, final Map<String, Object> requestMap) {
        ReviewProcessModel model = null;
        // Only the first returned entry is used; with no entries the dialog receives a null model.
        if (!CommonUtil.isEmpty(list)) {
            model = list.get(0);
        }
        new ReviewProcessDialog(this).builder()
                .setConfig("审核")
                .setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> resultMap, String bz, String opinion) {
                        // The order matters. taskId is cleared first, then resultMap is merged, so
                        // any key in resultMap (taskId included) overrides these. submitType is
                        // set last so it is always "to_submit".
                        requestMap.put("taskId", "");
                        requestMap.put("submitComments", opinion);
                        requestMap.putAll(resultMap);
                        requestMap.put("submitType", "to_submit");
                        sponsorProcess(requestMap);
                    }
                }).show();
    }

    /**
     * Sends the map built by loadTaskAssgine and the dialog. On success it closes the screen; on
     * failure it only shows the message and leaves the screen open for another try.
     */
    private void sponsorProcess(Map<String, Object> requestMap) {
        ApiService.createUserService()
                .sponsorProcess(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        // The server message is shown whether or not the submit succeeded; success
                        // then adds a fixed toast.
                        ToastUtils.showShortToast(CreateLandTransferPaymentActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(CreateLandTransferPaymentActivity.this, "发起成功");
                            // Posts the same event as a plain save, so listeners refresh after a
                            // submit too.
                            EventBus.getDefault().post(new MessageEvent("create_sign_contract"));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Network errors are left to DialogObserver; the record stays saved, but
                        // the workflow is not started.
                        super.onError(ex);
                    }
                });
    }
}
