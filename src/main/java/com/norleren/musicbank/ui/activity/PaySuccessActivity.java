/*
 * Shows the payment result screen and sends the user on from it. onCreate reads the course package
 * id (default 0) and the order id (default -1) from the launching intent. A click on either button
 * builds an intent carrying one of them, closes this screen and opens the package or order detail.
 */
package com.norleren.musicbank.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleren.musicbank.R;

public class PaySuccessActivity extends BaseFragmentActivity {

	@BindView(R.id.bt_pay_finished)
	Button mBtPayFinished;
	@BindView(R.id.bt_examine_detail)
	Button mBtExamineDetail;

	private int mOrderId;
	private int mCoursePackageId;

	@Override protected int getLayout() {
		return R.layout.activity_pay_success;
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			mCoursePackageId = intent.getIntExtra("course_package_id", 0);
			mOrderId = intent.getIntExtra("order_id", -1);
		}
	}

	@OnClick({R.id.bt_pay_finished, R.id.bt_examine_detail})
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
			case R.id.bt_pay_finished:

				intent = new Intent(PaySuccessActivity.this, CoursePackageDetailActivity.class);
				intent.putExtra("course_package_id", mCoursePackageId);
				break;
			case R.id.bt_examine_detail:
				intent = new Intent(PaySuccessActivity.this, OrderDetailActivity.class);
				intent.putExtra("order_id", mOrderId);
				break;
			default:
				break;
		}
		// finish comes before startActivity, so this screen leaves the back stack and pressing
		// back from the detail screen does not return here.
		finish();
		startActivity(intent);
	}
}
