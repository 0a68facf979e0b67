/*
 * Screen for editing and moving a planting-cooperation record through its review workflow. It
 * loads the record by the id passed in the launch extras and fills a request map, two
 * dictionary-backed selectors and five attachment grids from it. It then loads the workflow
 * buttons. Uploads from the photo dialog or the system file chooser are added to whichever grid
 * was tapped last. Save and submit send the whole map back through doUpdate, and submit then goes
 * on to pick the next assignee and complete the task. Withdraw, reject and return complete the
 * task directly, and urge sends a prompt.
 */
package com.welberix.hbj_nong_yi.approval;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.app.BCApplication;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PlantingCooperationModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.land.PlantingCooperationDetailActivity;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class FeasibilityAnalysisActivity extends BaseActivity implements View.OnClickListener {
	private ImageView mIvBack;
	private MediumBoldTextView mTvHeading;
	private TextView mTxtRight;
	private RecyclerView mRecyclerViewOne;
	private RecyclerView mRecyclerViewTwo;
	private RecyclerView mRecyclerViewThree;
	private RecyclerView mRecyclerViewFour;
	private RecyclerView mRecyclerViewFive;

	private UploadDataAdapter mUploadDataAdapterOne;
	private UploadDataAdapter mUploadDataAdapterTwo;
	private UploadDataAdapter mUploadDataAdapterThree;
	private UploadDataAdapter mUploadDataAdapterFour;
	private UploadDataAdapter mUploadDataAdapterFive;
	private SelectManyPhotoDialog mSelectManyPhotoDialog;
	private DemoGridView mGvButton;
	private LinearLayout mLayoutButton;
	private TextView mTvCooperationMode;
	private View mViewLine;
	private EditText mTvSupplyChainFinance;
	private LinearLayout mLayoutSupplyChainFinance;

	/**
	 * Record key read from the "cooperation_id" extra and sent as pkValue by getDetail and
	 * loadWfInfo; it stays null when the activity is started without extras.
	 */
	private String mCooperationId;
	/**
	 * Set in getDetail's response handler. getTaskNext, urge and returnOrRetrieveDialog read it,
	 * and they are reached only through buttons that exist after loadWfInfo, which getDetail calls
	 * once this field is set.
	 */
	private PlantingCooperationModel cooperationModel;
	/**
	 * Set by loadWfInfo. Its task id, task name and current task name go into every completeTask
	 * request.
	 */
	private AuditInfoModel auditInfoModel;
	/**
	 * Starts empty and is replaced in getDetail by the whole loaded record as a map. The selector
	 * dialogs overwrite code and name entries in it, and getCreateData adds the attachment and
	 * table fields and sends all of it to doUpdate.
	 */
	private Map<String, Object> mRequestMap = new HashMap<>();

	/**
	 * Backing lists for the five grids, in order one to five. getDetail replaces a list only when
	 * the matching server field is non-empty; otherwise the current list is kept. Deletes and
	 * uploads change them in place, and getCreateData writes each one as a JSON string.
	 */
	private List<HarvestFileModel> fileListOne = new ArrayList<>();
	private List<HarvestFileModel> fileListTwo = new ArrayList<>();
	private List<HarvestFileModel> fileListThree = new ArrayList<>();
	private List<HarvestFileModel> fileListFour = new ArrayList<>();
	private List<HarvestFileModel> fileListFive = new ArrayList<>();

	/**
	 * Launcher for the system file chooser. It is registered in onInit and launched from every
	 * grid's picker dialog.
	 */
	private ActivityResultLauncher<Intent> registerForActivityResult;

	/**
	 * Selects which of the five attachment grids receives the next finished upload (1 to 5). It is
	 * set when a grid cell is tapped and read when uploadFile starts, so an upload lands in the
	 * grid tapped before it started. At 0, before any tap, the upload is added to no list.
	 */
	private int uploadFileType = 0; // 1 2 3 4 5

	@Override
	protected int getContentLayout() {
		return R.layout.activity_feasibility_analysis;
	}

	/**
	 * Views are bound first because setRecycle and getDetail write to them. getDetail runs
	 * asynchronously, so its results reach the views only after this method returns.
	 */
	@Override
	protected void onInit() {
		initView();
		mTvHeading.setText("可行性分析");

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mCooperationId = bundle.getString("cooperation_id");
		}

		mTxtRight.setVisibility(View.VISIBLE);
		mTxtRight.setText("待审核详情");

		setRecycle();

		getDetail();

		registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
				result -> {
					if (result.getResultCode() == Activity.RESULT_OK) {
						Intent data = result.getData();
						if (data == null) {
							return;
						}
						Uri uri = data.getData();
						String path = UriUtil.getPath(this, uri);
						if (!TextUtils.isEmpty(path)) {
							File file = new File(path);
							uploadFile(file);
						} else {
							ToastUtils.showShortToast(this, "文件路径获取失败");
						}
					}
				});
	}

	/**
	 * Builds five identical three-column grids. Each grid has its own list, adapter and type
	 * number, and the only difference between grids is which of these they touch.
	 */
	private void setRecycle() {
		mUploadDataAdapterOne = new UploadDataAdapter(this);
		mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
		mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
		mUploadDataAdapterOne.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
			@Override
			public void onDelete(int position) {
				// The adapter position is one ahead of the list index, so tapping delete at
				// position 1 removes the list's first file. The adapter is then given the list
				// again to redraw.
				fileListOne.remove(position - 1);
				mUploadDataAdapterOne.replaceData(fileListOne);
			}

			@Override
			public void onClick(int position) {
				HarvestFileModel item = mUploadDataAdapterOne.getItem(position);
				// Recorded before anything else so that a later upload, whether from the camera,
				// the gallery or the chooser, is added to this grid.
				uploadFileType = 1;
				// A cell whose item has an empty path starts a new pick. A cell with a path opens
				// the stored file instead.
				if (TextUtils.isEmpty(item.getPath())) {
					mSelectManyPhotoDialog = new SelectManyPhotoDialog(FeasibilityAnalysisActivity.this, null)
							.builder().setSelectLimit(9)
							.setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
								@Override
								public void onPhoto(File file, Uri filePath, Bitmap bitmap) {
									uploadFile(file);
								}

								@Override
								public void onPhoto(ArrayList<ImageItem> imageItems) {
									// The image items passed in are not read here. This callback
									// opens the system chooser for any openable file of any MIME
									// type, and the result comes back through the launcher
									// registered in onInit.
									Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
									// 指定读取的是一个可以打开的文件
									intent.addCategory(Intent.CATEGORY_OPENABLE);
									// 指定读取文件的类型
									intent.setType("*/*");

									registerForActivityResult.launch(intent);
								}
							});
					mSelectManyPhotoDialog.show();
				} else {
					// The decision is made on the file name alone. Names that CommonUtil treats as
					// images open full screen in BigPhotoActivity, and all other files go to
					// FileOpenUtil.
					if (CommonUtil.isImageFile(item.getName())) {
						Bundle bundle = new Bundle();
						bundle.putString("image", item.getPath());
						startActivity(BigPhotoActivity.class, bundle);
					} else {
						FileOpenUtil.openFile(FeasibilityAnalysisActivity.this, item.getPath(), 2);
					}
				}
			}
		});

		// Same wiring as the first grid, using list two and type 2.
		mUploadDataAdapterTwo = new UploadDataAdapter(this);
		mRecyclerViewTwo.setLayoutManager(new GridLayoutManager(this, 3));
		mRecyclerViewTwo.setAdapter(mUploadDataAdapterTwo);
		mUploadDataAdapterTwo.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
			@Override
			public void onDelete(int position) {
				fileListTwo.remove(position - 1);
				mUploadDataAdapterTwo.replaceData(fileListTwo);
			}

			@Override
			public void onClick(int position) {
				HarvestFileModel item = mUploadDataAdapterTwo.getItem(position);
				uploadFileType = 2;
				if (TextUtils.isEmpty(item.getPath())) {
					mSelectManyPhotoDialog = new SelectManyPhotoDialog(FeasibilityAnalysisActivity.this, null)
							.builder().setSelectLimit(9)
							.setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
								@Override
								public void onPhoto(File file, Uri filePath, Bitmap bitmap) {
									uploadFile(file);
								}

								@Override
								public void onPhoto(ArrayList<ImageItem> imageItems) {
									Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
									// 指定读取的是一个可以打开的文件
									intent.addCategory(Intent.CATEGORY_OPENABLE);
									// 指定读取文件的类型
									intent.setType("*/*");

									registerForActivityResult.launch(intent);
								}
							});
					mSelectManyPhotoDialog.show();
				} else {
					if (CommonUtil.isImageFile(item.getName())) {
						Bundle bundle = new Bundle();
						bundle.putString("image", item.getPath());
						startActivity(BigPhotoActivity.class, bundle);
					} else {
						FileOpenUtil.openFile(FeasibilityAnalysisActivity.this, item.getPath(), 2);
					}
				}
			}
		});

		// Same wiring as the first grid, using list three and type 3.
		mUploadDataAdapterThree = new UploadDataAdapter(this);
		mRecyclerViewThree.setLayoutManager(new GridLayoutManager(this, 3));
		mRecyclerViewThree.setAdapter(mUploadDataAdapterThree);
		mUploadDataAdapterThree.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
			@Override
			public void onDelete(int position) {
				fileListThree.remove(position - 1);
				mUploadDataAdapterThree.replaceData(fileListThree);
			}

			@Override
			public void onClick(int position) {
				HarvestFileModel item = mUploadDataAdapterThree.getItem(position);
				uploadFileType = 3;
				if (TextUtils.isEmpty(item.getPath())) {
					mSelectManyPhotoDialog = new SelectManyPhotoDialog(FeasibilityAnalysisActivity.this, null)
							.builder().setSelectLimit(9)
							.setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
								@Override
								public void onPhoto(File file, Uri filePath, Bitmap bitmap) {
									uploadFile(file);
								}

								@Override
								public void onPhoto(ArrayList<ImageItem> imageItems) {
									Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
									// 指定读取的是一个可以打开的文件
									intent.addCategory(Intent.CATEGORY_OPENABLE);
									// 指定读取文件的类型
									intent.setType("*/*");

									registerForActivityResult.launch(intent);
								}
							});
					mSelectManyPhotoDialog.show();
				} else {
					if (CommonUtil.isImageFile(item.getName())) {
						Bundle bundle = new Bundle();
						bundle.putString("image", item.getPath());
						startActivity(BigPhotoActivity.class, bundle);
					} else {
						FileOpenUtil.openFile(FeasibilityAnalysisActivity.this, item.getPath(), 2);
					}
				}
			}
		});

		// Same wiring as the first grid, using list four and type 4.
		mUploadDataAdapterFour = new UploadDataAdapter(this);
		mRecyclerViewFour.setLayoutManager(new GridLayoutManager(this, 3));
		mRecyclerViewFour.setAdapter(mUploadDataAdapterFour);
		mUploadDataAdapterFour.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
			@Override
			public void onDelete(int position) {
				fileListFour.remove(position - 1);
				mUploadDataAdapterFour.replaceData(fileListFour);
			}

			@Override
			public void onClick(int position) {
				HarvestFileModel item = mUploadDataAdapterFour.getItem(position);
				uploadFileType = 4;
				if (TextUtils.isEmpty(item.getPath())) {
					mSelectManyPhotoDialog = new SelectManyPhotoDialog(FeasibilityAnalysisActivity.this, null)
							.builder().setSelectLimit(9)
							.setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
								@Override
								public void onPhoto(File file, Uri filePath, Bitmap bitmap) {
									uploadFile(file);
								}

								@Override
								public void onPhoto(ArrayList<ImageItem> imageItems) {
									Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
									// 指定读取的是一个可以打开的文件
									intent.addCategory(Intent.CATEGORY_OPENABLE);
									// 指定读取文件的类型
									intent.setType("*/*");

									registerForActivityResult.launch(intent);
								}
							});
					mSelectManyPhotoDialog.show();
				} else {
					if (CommonUtil.isImageFile(item.getName())) {
						Bundle bundle = new Bundle();
						bundle.putString("image", item.getPath());
						startActivity(BigPhotoActivity.class, bundle);
					} else {
						FileOpenUtil.openFile(FeasibilityAnalysisActivity.this, item.getPath(), 2);
					}
				}
			}
		});

		// Same wiring as the first grid, using list five and type 5.
		mUploadDataAdapterFive = new UploadDataAdapter(this);
		mRecyclerViewFive.setLayoutManager(new GridLayoutManager(this, 3));
		mRecyclerViewFive.setAdapter(mUploadDataAdapterFive);
		mUploadDataAdapterFive.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
			@Override
			public void onDelete(int position) {
				fileListFive.remove(position - 1);
				mUploadDataAdapterFive.replaceData(fileListFive);
			}

			@Override
			public void onClick(int position) {
				HarvestFileModel item = mUploadDataAdapterFive.getItem(position);
				uploadFileType = 5;
				if (TextUtils.isEmpty(item.getPath())) {
					mSelectManyPhotoDialog = new SelectManyPhotoDialog(FeasibilityAnalysisActivity.this, null)
							.builder().setSelectLimit(9)
							.setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
								@Override
								public void onPhoto(File file, Uri filePath, Bitmap bitmap) {
									uploadFile(file);
								}

								@Override
								public void onPhoto(ArrayList<ImageItem> imageItems) {
									Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
									// 指定读取的是一个可以打开的文件
									intent.addCategory(Intent.CATEGORY_OPENABLE);
									// 指定读取文件的类型
									intent.setType("*/*");

									registerForActivityResult.launch(intent);
								}
							});
					mSelectManyPhotoDialog.show();
				} else {
					if (CommonUtil.isImageFile(item.getName())) {
						Bundle bundle = new Bundle();
						bundle.putString("image", item.getPath());
						startActivity(BigPhotoActivity.class, bundle);
					} else {
						FileOpenUtil.openFile(FeasibilityAnalysisActivity.this, item.getPath(), 2);
					}
				}
			}
		});
	}

	/**
	 * Loads the record by table code and key. On success it fills the model, the request map, both
	 * selectors and the five grids. It is called again after a withdraw, reject or return
	 * completes.
	 */
	private void getDetail() {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("tableCode", "NYYWXT_ZZHZ");
		paramsMap.put("pkValue", mCooperationId);

		ApiService.createUserService().getInfoById(paramsMap)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.compose(applySchedulers())
				.subscribe(new DialogObserver<Object>(this) {
					@Override
					public void onNext(Object response) {
						Gson gson = new Gson();
						// The untyped response is written back to JSON and read again, once here
						// as a typed model and once below as a map.
						cooperationModel = gson.fromJson(gson.toJson(response), PlantingCooperationModel.class);

						// Starts the button request now, while the rest of the record is still
						// being applied. It needs only the key, not any field of the model.
						loadWfInfo();

						// This replaces the whole map. Any edits made through the dialogs before a
						// reload are dropped and the server values are used instead.
						mRequestMap = gson.fromJson(gson.toJson(response), Map.class);

						mTvCooperationMode.setText(cooperationModel.getZZHZ_HZMS_NAME());
						mRequestMap.put("ZZHZ_HZMS_CODE", cooperationModel.getZZHZ_HZMS_CODE());

						mTvSupplyChainFinance.setText(cooperationModel.getZZHZ_GYLJR_NAME());
						mRequestMap.put("ZZHZ_GYLJR_CODE", cooperationModel.getZZHZ_GYLJR_CODE());

						// A cooperation-mode code of "2" hides the supply-chain-finance row and
						// its divider. Any other value, including null (which becomes "null"),
						// shows them. showSelectDialog applies the same rule when the mode
						// changes.
						if (("2").equals(String.valueOf(mRequestMap.get("ZZHZ_HZMS_CODE")))) {
							mLayoutSupplyChainFinance.setVisibility(View.GONE);
							mViewLine.setVisibility(View.GONE);
						} else {
							mLayoutSupplyChainFinance.setVisibility(View.VISIBLE);
							mViewLine.setVisibility(View.VISIBLE);
						}

						// Each attachment field holds a JSON array string of file entries and is
						// parsed into a fresh list. The adapter must be given the new list because
						// the field now refers to a different object.
						if (!TextUtils.isEmpty(cooperationModel.getZZHZ_ZZCBDYB())) {
							fileListOne = gson.fromJson(cooperationModel.getZZHZ_ZZCBDYB(),
									new TypeToken<ArrayList<HarvestFileModel>>() {
									}.getType());
							mUploadDataAdapterOne.replaceData(fileListOne);
						}
						if (!TextUtils.isEmpty(cooperationModel.getZZHZ_TDZM())) {
							fileListTwo = gson.fromJson(cooperationModel.getZZHZ_TDZM(),
									new TypeToken<ArrayList<HarvestFileModel>>() {
									}.getType());
							mUploadDataAdapterTwo.replaceData(fileListTwo);
						}
						if (!TextUtils.isEmpty(cooperationModel.getZZHZ_CTBG())) {
							fileListThree = gson.fromJson(cooperationModel.getZZHZ_CTBG(),
									new TypeToken<ArrayList<HarvestFileModel>>() {
									}.getType());
							mUploadDataAdapterThree.replaceData(fileListThree);
						}
						if (!TextUtils.isEmpty(cooperationModel.getZZHZ_TBYXS())) {
							fileListFour = gson.fromJson(cooperationModel.getZZHZ_TBYXS(),
									new TypeToken<ArrayList<HarvestFileModel>>() {
									}.getType());
							mUploadDataAdapterFour.replaceData(fileListFour);
						}
						if (!TextUtils.isEmpty(cooperationModel.getZZHZ_GYLJRZL())) {
							fileListFive = gson.fromJson(cooperationModel.getZZHZ_GYLJRZL(),
									new TypeToken<ArrayList<HarvestFileModel>>() {
									}.getType());
							mUploadDataAdapterFive.replaceData(fileListFive);
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	/**
	 * Binds every view used by this screen. Only the back arrow, the header action and the two
	 * selectors get this activity as their click listener.
	 */
	private void initView() {
		mIvBack = findViewById(R.id.iv_back);
		mTvHeading = findViewById(R.id.tv_heading);
		mTxtRight = findViewById(R.id.txt_right);
		mRecyclerViewOne = findViewById(R.id.recycler_view_one);
		mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
		mRecyclerViewThree = findViewById(R.id.recycler_view_three);
		mRecyclerViewFour = findViewById(R.id.recycler_view_four);
		mRecyclerViewFive = findViewById(R.id.recycler_view_five);
		mGvButton = findViewById(R.id.gv_button);
		mLayoutButton = findViewById(R.id.layout_button);
		mTvCooperationMode = findViewById(R.id.tv_cooperation_mode);
		mViewLine = findViewById(R.id.view_line);
		mTvSupplyChainFinance = findViewById(R.id.tv_supply_chain_finance);
		mLayoutSupplyChainFinance = findViewById(R.id.layout_supply_chain_finance);

		mTvCooperationMode.setOnClickListener(this);
		mTvSupplyChainFinance.setOnClickListener(this);
		mIvBack.setOnClickListener(this);
		mTxtRight.setOnClickListener(this);
	}

	/**
	 * The selector cases load their dictionary before showing the dialog. The tapped view is
	 * passed along so the dialog's choice is applied to the field that was tapped.
	 */
	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_cooperation_mode:
			// The two selectors draw from different dictionaries: mode uses the "NYYWXT_HZMS"
			// codes and supply-chain finance uses "NYYWXT_TY_SF".
			RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_HZMS", new RequestUtil.OnRequestCallback() {
				@Override
				public void onSuccess(List<WordbookModel> list) {
					showSelectDialog("合作模式", list, view);
				}
			});
			break;
		case R.id.tv_supply_chain_finance:
			RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_TY_SF", new RequestUtil.OnRequestCallback() {
				@Override
				public void onSuccess(List<WordbookModel> list) {
					showSelectDialog("供应链金融", list, view);
				}
			});
			break;
		case R.id.txt_right:
			// Opens the detail screen with the same extras this screen received, so it gets the
			// same cooperation_id.
			startActivity(PlantingCooperationDetailActivity.class, getIntent().getExtras());
			break;
		default:
			break;
		}
	}

	/**
	 * 选择的dialog
	 */
	private void showSelectDialog(String initText, List<WordbookModel> dataList, final View view) {
		// The field's current text is passed as the preselected value, so the dialog opens on
		// whatever the field shows now.
		new IndustryTypeDialog(this).builder().setTitle(initText)
				.setContent(dataList, ((TextView) view).getText().toString().trim())
				.setClickListener(new IndustryTypeDialog.OnClickListener() {
					@Override
					public void onChoose(int position, WordbookModel model) {
						switch (view.getId()) {
						case R.id.tv_cooperation_mode:
							mTvCooperationMode.setText(model.getText());
							mRequestMap.put("ZZHZ_HZMS_CODE", model.getCode());
							mRequestMap.put("ZZHZ_HZMS_NAME", model.getText());

							// The visibility is recomputed from the newly chosen code. Picking
							// code "2" hides the finance row, and switching to any other code
							// shows it again.
							if (("2").equals(mRequestMap.get("ZZHZ_HZMS_CODE").toString())) {
								mLayoutSupplyChainFinance.setVisibility(View.GONE);
								mViewLine.setVisibility(View.GONE);
							} else {
								mLayoutSupplyChainFinance.setVisibility(View.VISIBLE);
								mViewLine.setVisibility(View.VISIBLE);
							}
							break;
						case R.id.tv_supply_chain_finance:
							mTvSupplyChainFinance.setText(model.getText());
							mRequestMap.put("ZZHZ_GYLJR_CODE", model.getCode());
							mRequestMap.put("ZZHZ_GYLJR_NAME", model.getText());
							break;
						default:
							break;
						}
					}
				}).show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results from the photo dialog's camera or gallery flow. Any exception is
		// printed and dropped, including the one thrown when no dialog has been created yet.
		try {
			mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Button labels come from loadWfInfo. "保存" is the local save entry inserted at index 0, and
	 * the others are workflow button keys from the server. Items that are not strings and keys not
	 * listed here are ignored.
	 */
	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Object item = parent.getItemAtPosition(position);
			if (item instanceof String) {
				switch (item.toString()) {
				case "保存":
					// Submit type 1 saves and then closes the screen. Submit type 2 saves and then
					// goes on to the next workflow step.
					getCreateData(1);
					break;
				case "wfSubmitBtn":
					getCreateData(2);
					break;
				case "wfBackBtn":
					// Each of these three buttons sends its own submitType value and its own
					// dialog labels to returnOrRetrieveDialog.
					returnOrRetrieveDialog("to_withdraw", "取回", "同意");
					break;
				case "wfRejectBtn":
					returnOrRetrieveDialog("to_reject", "驳回", "不同意");
					break;
				case "wfReturnBtn":
					returnOrRetrieveDialog("to_rollback", "退回", "不同意");
					break;
				case "wfPromptBtn":
					urge();
					break;
				}
			}
		}
	};

	/**
	 * 加载审核按钮
	 */
	private void loadWfInfo() {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("tableCode", "NYYWXT_ZZHZ");
		paramsMap.put("pkValue", mCooperationId);
		// The response is parsed as an AuditInfoModel. Its list of buttons drives the button grid,
		// and its task fields are kept for completeTask.
		ApiService.createUserService().loadWfInfo(paramsMap)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.compose(applySchedulers())
				.subscribe(new DialogObserver<Object>(this) {
					@Override
					public void onNext(Object response) {
						Gson gson = new Gson();
						auditInfoModel = gson.fromJson(gson.toJson(response), AuditInfoModel.class);
						if (auditInfoModel.isSuccess()) {
							List<String> arrayList = auditInfoModel.getObj().getBtns();
							if (!CommonUtil.isEmpty(arrayList)) {
								// The save entry is added only when the server returned at least
								// one button. When it returned none, the grid is cleared and no
								// save button appears.
								arrayList.add(0, "保存");
								ButtonAdapter buttonAdapter = new ButtonAdapter(FeasibilityAnalysisActivity.this,
										arrayList);
								// The grid uses one row, with as many columns as buttons. For
								// example, two server buttons plus the save entry give three
								// columns.
								mGvButton.setNumColumns(buttonAdapter.getCount());
								mGvButton.setAdapter(buttonAdapter);
								mGvButton.setOnItemClickListener(mOnItemClickListener);
							} else {
								mGvButton.setAdapter(null);
							}

						} else {
							// When the response reports failure, the button grid is left as it was
							// and only a toast is shown.
							ToastUtils.showShortToast(FeasibilityAnalysisActivity.this, "审核信息异常");
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	/**
	 * 种植合作更新
	 *
	 * @param submitType 1保存 2提交
	 */
	private void getCreateData(int submitType) {

		// Adds the function and table codes and the five attachment lists to the loaded record
		// map. Each list is stored as a JSON string, and an empty list becomes "[]".
		mRequestMap.put("funcCode", "NYYWXT_ZZHZ");
		mRequestMap.put("tableCode", "NYYWXT_ZZHZ");
		mRequestMap.put("ZZHZ_ZZCBDYB", new Gson().toJson(fileListOne));
		mRequestMap.put("ZZHZ_TDZM", new Gson().toJson(fileListTwo));
		mRequestMap.put("ZZHZ_CTBG", new Gson().toJson(fileListThree));
		mRequestMap.put("ZZHZ_TBYXS", new Gson().toJson(fileListFour));
		mRequestMap.put("ZZHZ_GYLJRZL", new Gson().toJson(fileListFive));

		// The names are taken from the visible text, while the codes stay as getDetail or the
		// selector dialogs set them.
		mRequestMap.put("ZZHZ_HZMS_NAME", mTvCooperationMode.getText().toString().trim());
		mRequestMap.put("ZZHZ_GYLJR_NAME", mTvSupplyChainFinance.getText().toString().trim());

		ApiService.createUserService().doUpdate(mRequestMap)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.compose(applySchedulers())
				.subscribe(new DialogObserver<Object>(this) {
					@Override
					public void onNext(Object response) {
						Gson gson = new Gson();
						ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
						if (resultModel.success) {

							// The saved record returned by the server, not the local model, is
							// passed on to submit. Its current task and ids feed loadTaskAssgine.
							PlantingCooperationModel detailModel = gson.fromJson(gson.toJson(resultModel.obj),
									PlantingCooperationModel.class);

							// Other screens listening on EventBus are told that approval data
							// changed, for both save and submit.
							EventBus.getDefault().post(new MessageEvent("approval"));
							if (submitType == 1) {
								finish();
							} else {
								getTaskNext(detailModel);
							}
						} else {
							if (!TextUtils.isEmpty(resultModel.message)) {
								ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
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
	 * 下一步步骤
	 */
	private void getTaskNext(PlantingCooperationModel detailModel) {
		// Asks for the next workflow step using the process key for this workflow and the current
		// task from the model loaded by getDetail. The returned workflow name becomes the target
		// task when loading assignees.
		RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_10.getKey(),
				cooperationModel.getSY_CURRENTTASK(), "", "",
				new RequestUtil.OnRequestProcessNextCallback() {
					@Override
					public void onSuccess(String gotoUrl, String workflow, String workflowname,
										  String workflowNum,
										  String finance) {
						loadTaskAssgine(detailModel, workflow);
					}
				});
	}

	/**
	 * 催办
	 */
	private void urge() {
		// The dialog shows the pending approvers' names. The request is built from the model's
		// approver names and ids, and the dialog's selectUserIds argument is not used.
		new UrgeUserDialog(this).builder().setPeopleTxt(cooperationModel.getSY_PREAPPROVUSERNAMES())
				.setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
					@Override
					public void onConfirmClick(String selectUserIds, String content) {
						Map<String, Object> requestParam = new HashMap<>();
						requestParam.put("pdid", cooperationModel.getSY_PDID());
						requestParam.put("piid", cooperationModel.getSY_PIID());
						requestParam.put("promptType", "DWR,EMAIL");
						requestParam.put("promptContext", content);
						requestParam.put("userNames", cooperationModel.getSY_PREAPPROVUSERNAMES());
						requestParam.put("userIds", cooperationModel.getSY_PREAPPROVUSERS());
						doPrompt(requestParam);
					}
				}).show();
	}

	/**
	 * Sends the prompt request. On success it shows the response object as a toast; on failure
	 * nothing is shown here.
	 */
	private void doPrompt(Map<String, Object> parmap) {
		ApiService.createUserService().doPrompt(parmap).compose(bindUntilEvent(ActivityEvent.DESTROY))
				.compose(applySchedulers())
				.subscribe(new DialogObserver<Object>(this) {
					@Override
					public void onNext(Object response) {
						Gson gson = new Gson();
						ResultModel model = gson.fromJson(gson.toJson(response), ResultModel.class);
						if (model.success) {
							ToastUtils.showShortToast(FeasibilityAnalysisActivity.this, model.obj.toString());
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	/**
	 * 退回/驳回/取回
	 */
	private void returnOrRetrieveDialog(String submitType, String text, String yesNoText) {
		// The target task name is left empty, and the process, instance and bean ids come from the
		// loaded model. The task fields, the comment and submitType are added only when the user
		// confirms.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("targerTaskName", "");
		requestParam.put("pdid", cooperationModel.getSY_PDID());
		requestParam.put("piid", cooperationModel.getSY_PIID());
		requestParam.put("beanId", cooperationModel.getNYYWXT_ZZHZ_ID());
		// The dialog is labeled with the action text and the yes or no text, and shows the current
		// task name from auditInfoModel.
		new ReviewProcessDialog(this).builder().setConfig(text)
				.setReturnData(auditInfoModel.getObj().getTaskName(), yesNoText)
				.setClickListener(new ReviewProcessDialog.OnClickListener() {
					@Override
					public void onChoose(Map<String, Object> requestMap, String message, String reason) {
						requestParam.put("taskId", auditInfoModel.getObj().getTaskId());
						requestParam.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
						requestParam.put("submitComments", reason);
						requestParam.put("submitType", submitType);
						// Type 2 makes completeTask reload the record after success instead of
						// closing the screen. The dialog's requestMap is not merged here.
						completeTask(requestParam, 2);
					}
				}).show();
	}

	/**
	 * Loads candidate assignees for the target task. It takes the task, process, instance and bean
	 * ids from the record saved by doUpdate, then hands the candidates and this request to
	 * reviewProcessDialog.
	 */
	private void loadTaskAssgine(PlantingCooperationModel detailModel, String targetTaskName) {
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("taskId", detailModel.getSY_CURRENTTASK());
		requestParam.put("pdid", detailModel.getSY_PDID());
		requestParam.put("piid", detailModel.getSY_PIID());
		requestParam.put("beanId", detailModel.getNYYWXT_ZZHZ_ID());
		requestParam.put("targerTaskName", targetTaskName);
		ApiService.createUserService().loadTaskAssgine(requestParam)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.compose(applySchedulers())
				.subscribe(new DialogObserver<Object>(this) {
					@Override
					public void onNext(Object response) {
						Gson gson = new Gson();
						try {
							// A successful response is a JSON array of candidate assignees. If it
							// does not parse as a list, it is read as a ResultModel and its message
							// is shown.
							List<ReviewProcessModel> reviewProcessModelsArray = gson.fromJson(gson.toJson(response),
									new TypeToken<ArrayList<ReviewProcessModel>>() {
									}.getType());
							reviewProcessDialog(reviewProcessModelsArray, requestParam);
						} catch (Exception e) {
							ResultModel resultModel = new Gson().fromJson(gson.toJson(response), ResultModel.class);
							ToastUtils.showShortToast(FeasibilityAnalysisActivity.this, resultModel.message);
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModelsArray,
									 Map<String, Object> request) {
		// Only the first candidate is offered. An empty or null list leaves the model null and the
		// dialog gets "结束".
		ReviewProcessModel model = null;
		if (!CommonUtil.isEmpty(reviewProcessModelsArray)) {
			model = reviewProcessModelsArray.get(0);
		}
		new ReviewProcessDialog(this).builder().setConfig("审核")
				.setReviewProcessData(model, "结束")
				.setClickListener(new ReviewProcessDialog.OnClickListener() {
					@Override
					public void onChoose(Map<String, Object> requestMap, String message, String reason) {
						request.put("taskId", auditInfoModel.getObj().getTaskId());
						request.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
						request.put("submitComments", reason);
						// The dialog's entries are merged after the fixed keys, so any key the
						// dialog also sets, such as taskId, replaces the value put above.
						request.putAll(requestMap);
						// Set after the merge, so the submit type sent is always "to_submit",
						// whatever the dialog map held.
						request.put("submitType", "to_submit");
						// Type 1 marks a forward submit: completeTask shows "审核成功" and closes the
						// screen on success.
						completeTask(request, 1);
					}
				}).show();
	}

	/**
	 * 退回/驳回/取回/提交
	 */
	private void completeTask(Map<String, Object> requestParam, final int type) {
		// Shared by submit (type 1) and withdraw, reject or return (type 2). The server message is
		// shown as a toast whether or not the call succeeded.
		ApiService.createUserService().completeTask(requestParam)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.compose(applySchedulers())
				.subscribe(new DialogObserver<Object>(this) {
					@Override
					public void onNext(Object response) {
						Gson gson = new Gson();
						ResultModel model = gson.fromJson(gson.toJson(response), ResultModel.class);
						ToastUtils.showShortToast(FeasibilityAnalysisActivity.this, model.message);
						if (model.success) {
							ToastUtils.showShortToast(FeasibilityAnalysisActivity.this,
									type == 1 ? "审核成功" : "操作成功");
							EventBus.getDefault().post(new MessageEvent("approval"));
							// After a submit the screen closes. After the other actions getDetail
							// reloads the record, which also reloads the buttons for the new task
							// state.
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
	 * 文件上传
	 */
	private void uploadFile(File file) {
		// The target grid is copied when the upload starts, so tapping another grid while the
		// request is in flight does not change where this file is added.
		final int fileType = uploadFileType;
		HashMap<String, RequestBody> params = new HashMap<>();
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		// 创建RequestBody，用于封装构建RequestBody
		RequestBody requestFile = RequestBody.create(file, MediaType.parse("text/plain"));
		builder.addFormDataPart("files", file.getName(), requestFile);
		List<MultipartBody.Part> parts = builder.build().parts();
		ApiService.createUserService().fileUpload(params, parts)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.compose(applySchedulers())
				.subscribe(new CommonObserver<Object>(this) {
					@Override
					public void onNext(Object response) {
						Gson gson = new Gson();
						ResultModel model = gson.fromJson(gson.toJson(response), ResultModel.class);
						if (model.success) {
							Gson gson1 = new Gson();
							List<UploadPicModel> data = gson1.fromJson(gson.toJson(model.obj),
									new TypeToken<ArrayList<UploadPicModel>>() {
									}.getType());
							// Only the first entry of the upload response is used.
							UploadPicModel uploadPicModel = data.get(0);

							HarvestFileModel fileModel = new HarvestFileModel();
							fileModel.setId(uploadPicModel.getFileKey());
							// The file key becomes both the id and the path. Because the path is
							// then non-empty, tapping this cell opens the file rather than
							// starting a new pick.
							fileModel.setPath(uploadPicModel.getFileKey());
							fileModel.setName(uploadPicModel.getRelName());

							// The file goes to the list of the grid captured at the start of the
							// upload, and that grid is redrawn. A value outside 1 to 5 matches no
							// case.
							switch (fileType) {
							case 1:
								fileListOne.add(fileModel);
								mUploadDataAdapterOne.replaceData(fileListOne);
								break;
							case 2:
								fileListTwo.add(fileModel);
								mUploadDataAdapterTwo.replaceData(fileListTwo);
								break;
							case 3:
								fileListThree.add(fileModel);
								mUploadDataAdapterThree.replaceData(fileListThree);
								break;
							case 4:
								fileListFour.add(fileModel);
								mUploadDataAdapterFour.replaceData(fileListFour);
								break;
							case 5:
								fileListFive.add(fileModel);
								mUploadDataAdapterFive.replaceData(fileListFive);
								break;
							}
						} else {
							ToastUtils.showShortToast(FeasibilityAnalysisActivity.this, "图片上传失败");
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

}
