/*
 * Shows and edits the profile of the user whose id is MusicBankApp.ID. onCreate registers with
 * Dispatcher2 and requests the profile; the store reply arrives in onStoreChanged as
 * "person_info", and fillData copies it into the form and into mId, mPhone and the date fields.
 * The avatar goes through pick or capture and then crop in onActivityResult, leaving its local
 * path in mAvatarPath. submit gathers the form into mMap and calls updateInfo; the "update_info"
 * reply closes the screen and dispatches a PersonInfo with nickname, photo URL and phone. Errors
 * dismiss the progress dialog and toast a message.
 */
package com.norleren.musicbank.ui.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSSClient;
import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.actions.PersonInfoAction;
import com.norleren.musicbank.store.BaseStore;
import com.norleren.musicbank.store.PersonInfoStore;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.dispatcher.Dispatcher2;
import com.norleren.musicbank.dispatcher.ViewDispatch;
import com.norleren.musicbank.global.AppConfig;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.http.APIException;
import com.norleren.musicbank.imageloader.ImageLoader;
import com.norleren.musicbank.model.ChangePhoneEvent;
import com.norleren.musicbank.model.PersonInfo;
import com.norleren.musicbank.ui.widget.ChoocePhotoDialog;
import com.norleren.musicbank.utils.DateUtils;
import com.norleren.musicbank.utils.ToastUtils;
import com.norleren.musicbank.utils.UiUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PersonInfoActivity extends ToolbarActivity implements ViewDispatch {
	/**
	 * These request codes are passed to the picker, camera and crop intents, and onActivityResult
	 * switches on them to chain pick or capture into crop.
	 */
	private static final int REQUEST_CODE_IMAGE_PICKER = 10;
	private static final int REQUEST_CODE_IMAGE_CAMERA = 11;
	private static final int REQUEST_CODE_IMAGE_CROP = 12;
	@BindView(R.id.tv_main_title_center)
	TextView mTvMainTitleCenter;
	@BindView(R.id.toolbar_main)
	Toolbar mToolbarMain;

	@BindView(R.id.rv_header)
	ImageView mRvHeader;
	@BindView(R.id.et_nick)
	EditText mEtNick;
	@BindView(R.id.tv_phone)
	TextView mTvPhone;
	@BindView(R.id.ll_change_phone)
	LinearLayout mLlChangePhone;
	@BindView(R.id.et_name)
	EditText mEtName;
	@BindView(R.id.rb_woman)
	RadioButton mRbWoman;
	@BindView(R.id.rb_man)
	RadioButton mRbMan;
	@BindView(R.id.rb_sex)
	RadioGroup mRbSex;
	@BindView(R.id.tv_birth)
	TextView mTvBirth;
	@BindView(R.id.ll_change_birth)
	LinearLayout mLlChangeBirth;
	@BindView(R.id.et_adress)
	EditText mEtAdress;
	@BindView(R.id.bt_submit)
	Button mBtSubmit;

	private Calendar mCalendar;
	/**
	 * Date for the birth picker, with mMonth 1-based (1 to 12); onCreate sets today and fillData
	 * replaces it with the stored birth date.
	 */
	private int mYear = 0;
	private int mMonth = 0;
	private int mDay = 0;
	/**
	 * Reused across submits, and every key is put again each time, so values from an earlier
	 * submit are overwritten.
	 */
	private HashMap<String, String> mMap;
	private List<BaseStore> mStores;
	private PersonInfoStore mInfoStore;
	private String mNickName;
	private int mUserId;
	private String mPhone;
	private String mPhotoName;
	private String mCropPhotoName;
	private OSSClient mOSSClient;
	/**
	 * Set in submit and reused in the avatar URL built on "update_info", so the request and the
	 * URL share one timestamp.
	 */
	private String mTimeMillis;
	private ProgressDialog mProgressDialog;
	/**
	 * Local path of the cropped avatar; it stays null until a crop succeeds, and onStoreChanged
	 * checks that to keep the old photo URL.
	 */
	private String mAvatarPath;
	/**
	 * Profile id taken from fillData, sent to the change-phone screen and used in the avatar URL;
	 * mUserId is what loadData and submit send.
	 */
	private int mId;

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMap = new HashMap<>();
		// Paired with the unregister in onDestroy.
		Dispatcher2.getInstance().register(this);
		mCalendar = Calendar.getInstance();
		mYear = mCalendar.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, so 1 is added, and the date picker gets mMonth - 1 back; for
		// March, MONTH is 2 and mMonth is 3.
		mMonth = mCalendar.get(Calendar.MONTH) + 1;
		mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
		loadData();
	}

	//加载数据
	private void loadData() {
		mTvMainTitleCenter.setText(R.string.person_info);
		mUserId = MusicBankApp.ID;
		// The reply is handled in onStoreChanged under "person_info".
		PersonInfoAction.newInstance().getPersonInfo(mUserId);
	}

	@Override protected int getMenu() {
		return 0;
	}

	@Override protected boolean canBack() {
		return true;
	}

	@Override protected Toolbar getToolbar() {
		return mToolbarMain;
	}

	@Override protected int getLayout() {
		return R.layout.activity_person_info;
	}

	@OnClick({R.id.rv_header, R.id.ll_change_phone, R.id.ll_change_birth, R.id.bt_submit})
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
			case R.id.rv_header:
				// The dialog's two callbacks choose the source. camera stores the file name in
				// mPhotoName first so that onActivityResult can find the photo to crop.
				new ChoocePhotoDialog(this) {
					@Override public void picPacker() {
						UiUtils.pickOrCaptureImage(0, new File("/jingdizhiwa"), null, PersonInfoActivity.this, REQUEST_CODE_IMAGE_PICKER);
					}

					@Override public void camera() {
						mPhotoName = DateUtils.timestampFileName();
						UiUtils.pickOrCaptureImage(1, new File("/jingdizhiwa"), mPhotoName, PersonInfoActivity.this, REQUEST_CODE_IMAGE_CAMERA);
					}
				}.show();
				break;
			case R.id.ll_change_phone:
				intent = new Intent(this, ChangePhoneActivity.class);
				intent.putExtra("user_phone", mPhone);
				intent.putExtra("user_id", mId);
				startActivity(intent);
				break;
			case R.id.ll_change_birth:
				// Opens on the held date, turning the 1-based mMonth back into the 0-based month
				// the picker expects; the chosen date goes to setBirthText.
				DatePickerDialog datePickerDialog = new DatePickerDialog(this, this::setBirthText,
						mYear, mMonth - 1, mDay);
				datePickerDialog.setTitle(R.string.select_birthday);
				datePickerDialog.show();
				break;
			case R.id.bt_submit:
				// This dialog is dismissed when "update_info" or an error arrives, or in onDestroy.
				mProgressDialog = new ProgressDialog(this);
				mProgressDialog.setMessage(getString(R.string.submitting));
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.show();
				submit();
				break;
			default:
				break;
		}
	}

	/**
	 * 设置出生日期
	 */
	final void setBirthText(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
		// 输出用户选择的时间
		mTvBirth.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
	}

	private void submit() {
		// The id comes from mUserId. avatar_url is mAvatarPath, which is still null when no new
		// photo was cropped.
		mMap.put("id", mUserId + "");
		mMap.put("avatar_url", mAvatarPath);
		mNickName = mEtNick.getText().toString().trim();
		mMap.put("nickname", mNickName);
		String name = mEtName.getText().toString().trim();
		mMap.put("realname", name);
		// Anything other than a checked woman button is sent as MALE, including when neither
		// button is checked.
		String sex = mRbWoman.isChecked() ? "FEMALE" : "MALE";
		mMap.put("sex", sex);
		String time = mTvBirth.getText().toString().trim();
		// The birth text is sent as shown: fillData writes it zero-padded (2001-03-07), while
		// setBirthText writes it unpadded (2001-3-7).
		mMap.put("birhdate", time);
		String adress = mEtAdress.getText().toString().trim();
		mMap.put("address", adress);
		String phone = mTvPhone.getText().toString().trim();
		mMap.put("phone", phone);
		mTimeMillis = System.currentTimeMillis() + "";
		mMap.put("time", mTimeMillis);
		// The reply comes back through onStoreChanged as "update_info", or through onError.
		PersonInfoAction.newInstance().updateInfo(mMap);
	}

	/**
	 * Receives a ChangePhoneEvent and updates both the shown phone and mPhone, which feeds the
	 * change-phone intent and the dispatched PersonInfo.
	 */
	@Subscribe public void changePhone(ChangePhoneEvent event) {
		String phone = event.phone;
		mTvPhone.setText(phone);
		mPhone = phone;
	}

	@Nullable @Override public List<BaseStore> getStoreListToRegister() {
		mInfoStore = PersonInfoStore.getInstance();
		// Kept in mStores so the same list is returned for unregistering.
		mStores = Arrays.asList(mInfoStore);
		return mStores;
	}

	@Nullable @Override public List<BaseStore> getStoreListToUnRegister() {
		return mStores;
	}

	@Override public void onStoreChanged(@NonNull StoreChangeEvent event) {
		if (event.getStoreId().equals("PersonInfoStore")) {
			switch (event.getAction().getType()) {
				case "person_info":
					fillData(mInfoStore.getPersonInfo());
					break;
				case "update_info":
					ToastUtils.showLongRes(R.string.update_info_success);
					// The screen finishes, the dialog is dismissed, MainActivity2.go2Fragment(3)
					// is called, and then a PersonInfo holding only nickname, photo URL and phone
					// is dispatched.
					finish();
					if (mProgressDialog != null) {
						mProgressDialog.dismiss();
					}
					MainActivity2.go2Fragment(3);
					//刷新我的界面数据
					PersonInfo info = new PersonInfo();
					info.setNickname(mNickName);
					// Built from mId, which fillData set, and the submit time. For id 42 and time
					// 1500000000000 the URL ends in "42_1500000000000.jpg". Without a new avatar the
					// loaded one stays.
					String url = mAvatarPath == null ? mInfoStore.getPersonInfo().getPhotoUrl()
							: AppConfig.aliYunAvatarUrl + mId + "_" + mTimeMillis + ".jpg";
					info.setPhotoUrl(url);
					info.setPhone(mPhone);
					Dispatcher2.getInstance().dispatch(info);
					break;
				default:
					break;
			}
		}
	}

	private void fillData(PersonInfo info) {
		mId = info.getId();
		ImageLoader.getInstance().loadAvatar(this, info.getPhotoUrl(), mRvHeader);
		mEtNick.setText(info.getNickname());
		mEtName.setText(info.getRealname());
		mPhone = info.getPhone();
		mTvPhone.setText(mPhone);
		String sex = info.getSex();
		// Only MALE checks a button here; for any other value the group keeps its current state.
		if (!TextUtils.isEmpty(sex)) {
			if (sex.equals("MALE")) {
				mRbMan.setChecked(true);
			}
		}
		// time stays null when the stored birth date is 0, which empties the field. Otherwise the
		// millis also reset mYear, mMonth and mDay so the picker opens on that date; March 7 2001
		// becomes "2001-03-07".
		String time = null;
		long birhdate = info.getBirhdate();
		if (birhdate != 0) {
			mCalendar.setTimeInMillis(birhdate);
			mYear = mCalendar.get(Calendar.YEAR);
			mMonth = mCalendar.get(Calendar.MONTH) + 1;
			mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
			time = new StringBuilder().append(mYear).append("-")
					.append((mMonth < 10) ? "0" : "").append(mMonth)
					.append("-").append((mDay < 10) ? "0" : "").append(mDay).toString();
		}
		mTvBirth.setText(time);
		mEtAdress.setText(info.getAddress());
	}

	@Override public void onViewRegistered() {

	}

	@Override public void onViewUnregistered() {

	}

	@Override public void onError(@NonNull ErrorAction action) {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		// The message comes from getMsg for an APIException and from getMessage otherwise; an
		// empty message shows no toast.
		Throwable error = action.get("error_throwable");
		String msg;
		if (error instanceof APIException) {
			msg = ((APIException) error).getMsg();
		} else {
			msg = error.getMessage();
		}
		if (!TextUtils.isEmpty(msg)) {
			ToastUtils.showShort(msg);
		}
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_IMAGE_PICKER: {
					// A picked image is cropped into a new timestamped file, and its name is
					// remembered in mCropPhotoName for the crop result.
					mCropPhotoName = DateUtils.timestampFileName();
					File file = new File(Environment.getExternalStorageDirectory(), "/jingdizhiwa/" + mCropPhotoName);
					Uri source = data.getData();
					UiUtils.cropImage(file, source, this, REQUEST_CODE_IMAGE_CROP, 200);
				}
				break;
				case REQUEST_CODE_IMAGE_CAMERA: {
					// The camera wrote to the name set in camera() before the capture, so
					// mPhotoName must still hold that name here.
					String photoDir = Environment.getExternalStorageDirectory() + "/jingdizhiwa";
					File source = new File(new File(photoDir), mPhotoName);

					mCropPhotoName = DateUtils.timestampFileName();
					File destination = new File(Environment.getExternalStorageDirectory() + "/jingdizhiwa/" + mCropPhotoName);

					UiUtils.cropImage(destination, Uri.fromFile(source), this, REQUEST_CODE_IMAGE_CROP, 200);
				}
				break;
				case REQUEST_CODE_IMAGE_CROP:
					// The path is rebuilt from mCropPhotoName, which was set by whichever step
					// started the crop. It is shown as a circle and goes into avatar_url on the
					// next submit.
					File targetFile = new File(Environment.getExternalStorageDirectory(), "/jingdizhiwa/" + mCropPhotoName);
					mAvatarPath = targetFile.getAbsolutePath();
					//显示上传的头像
					ImageLoader.getInstance().loadCircle(this, "file://" + mAvatarPath, mRvHeader);
					break;
				default:
					break;
			}
		}
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		Dispatcher2.getInstance().unregister(this);
		// Dismisses a dialog that is still showing if the screen closes before a reply arrives.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}
}
