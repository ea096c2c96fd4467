/*
 * Lists Trend items in a RecyclerView with the item_trend layout. Each card shows the title,
 * subtitle, a date formatted by DateUtils.formatRelative and a picture, and a tap opens
 * WebActivity with the trend's detail URL. A small marker view is green for the first row and gray
 * for every other row.
 */
package com.norleren.musicbank.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleren.musicbank.R;
import com.norleren.musicbank.imageloader.ImageLoader;
import com.norleren.musicbank.model.Trend;
import com.norleren.musicbank.ui.activity.WebActivity;
import com.norleren.musicbank.utils.DateUtils;

public class TrendsAdapter extends RBaseAdapter<TrendsAdapter.TrendViewHolder> {

    public TrendsAdapter(Context context) {
        super(context);
    }

    @Override
    public TrendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrendViewHolder(mInflater.inflate(R.layout.item_trend, parent, false));
    }

    @Override
    public void onBindViewHolder(TrendViewHolder holder, final int position) {
        // The cast expects every stored item to be a Trend; null items are skipped and nothing is
        // set on the holder.
        final Trend trend = (Trend) getItem(position);
        if (trend != null) {
            holder.setup(mContext, trend, position);
            // Rebinding replaces the listener, so a recycled card opens the URL of the trend now
            // at this position.
            holder.itemView.setOnClickListener(v -> {
                WebActivity.go2Here(trend.getDetailUrl());
            });
        }
    }

    static class TrendViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_trend_title)
        TextView mTvTrendTitle;
        @BindView(R.id.tv_trend_summary)
        TextView mTvTrendSummary;
        @BindView(R.id.iv_trend_pic)
        ImageView mIvTrendPic;
        @BindView(R.id.view_oval)
        View mViewOval;
        @BindView(R.id.tv_trend_date)
        TextView mTvTrendDate;
        public TrendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setup(Context context, Trend trend, int position) {
            // position is the adapter position given at bind time: position 0 gets circle_green,
            // and 1 and above get circle_gray. Both branches set a drawable, so a recycled holder
            // never keeps the green marker of an earlier first row.
            if (position == 0) {
                mViewOval.setBackgroundResource(R.drawable.circle_green);
            } else {
                mViewOval.setBackgroundResource(R.drawable.circle_gray);
            }
            mTvTrendTitle.setText(trend.getTitle());
            mTvTrendDate.setText(DateUtils.formatRelative(trend.getCreatedate()));
            mTvTrendSummary.setText(trend.getSubtitle());
            ImageLoader.getInstance().loadImage(context, trend.getPicUrl(), mIvTrendPic);
        }
    }
}
