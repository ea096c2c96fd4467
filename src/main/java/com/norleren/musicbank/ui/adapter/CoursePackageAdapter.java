/*
 * Shows course packages in a RecyclerView, one inflated item_course row each, and opens a detail
 * screen when a row is tapped. onBindViewHolder fetches the item for a position, lets the holder
 * fill the image, title and description, and attaches a click listener that packs that package
 * into an Intent extra. The holder is an inner class, so it reads the adapter's context for image
 * loading.
 */
package com.norleren.musicbank.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleren.musicbank.R;
import com.norleren.musicbank.imageloader.ImageLoader;
import com.norleren.musicbank.model.CoursePackage;
import com.norleren.musicbank.ui.activity.CoursePackageDetailActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CoursePackageAdapter extends RBaseAdapter<CoursePackageAdapter.ViewHolder> {

    private static final String TAG = "CoursePackageAdapter";

    public CoursePackageAdapter(Context context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_course, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // When getItem gives null, setup and the listener are both skipped and the row keeps
        // whatever it showed last.
        final CoursePackage cp = (CoursePackage) getItem(position);
        if (cp != null) {
            holder.setup(cp);
            // The listener is replaced on every bind, so a recycled row opens the package bound to
            // it most recently.
            holder.itemView.setOnClickListener(v -> onCoursePackageClick(cp, v));
        }
    }

    final void onCoursePackageClick(CoursePackage cp, View v){
        Intent intent=new Intent(mContext, CoursePackageDetailActivity.class);
        // Stored under the key course_package; the receiving activity has to read that same key to
        // get the package back.
        intent.putExtra("course_package",cp);
        mContext.startActivity(intent);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_course_desc)
        ImageView mIvCourseDesc;
        @BindView(R.id.tv_course_title)
        TextView mTvCourseTitle;
        @BindView(R.id.tv_course_info)
        TextView mTvCourseInfo;

        private DecimalFormat mDecimalFormat;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mDecimalFormat = new DecimalFormat("0.00");
        }

        private void setup(CoursePackage cp) {

            ImageLoader.getInstance().loadImage(mContext,cp.getPropPic(), mIvCourseDesc);
            mTvCourseTitle.setText(cp.getName());
            mTvCourseInfo.setText(cp.getPackageDesc());
        }
    }
}
