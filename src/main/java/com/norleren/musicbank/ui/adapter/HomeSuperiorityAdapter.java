/*
 * Shows a list of title-and-summary rows with no click handling; each bind reads the item straight
 * from mList and hands it to the holder's setup.
 */
package com.norleren.musicbank.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleren.musicbank.R;
import com.norleren.musicbank.model.Superiority;

public class HomeSuperiorityAdapter extends RBaseAdapter<HomeSuperiorityAdapter.HomeViewHolder> {

    public HomeSuperiorityAdapter(Context context) {
        super(context);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = mInflater.inflate(R.layout.item_home_superiority, parent, false);
        return new HomeViewHolder(item);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // Reads mList by index, so a position past its end throws from List.get, and a null
        // element leaves the row with its previous text.
        Superiority superiority = (Superiority) mList.get(position);
        if (superiority != null) {
            holder.setup(superiority);
        }
    }

    /**
     * Inner class, so it holds a reference to the adapter, though setup uses only its own two
     * bound views.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_home_title)
        TextView mTvHomeTitle;
        @BindView(R.id.tv_home_summary)
        TextView mTvHomeSummary;

        public HomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setup(Superiority superiority) {
            mTvHomeTitle.setText(superiority.getTitle());
            mTvHomeSummary.setText(superiority.getSummary());
        }
    }
}
