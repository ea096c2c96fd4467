package com.norleren.musicbank.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norleren.musicbank.imageloader.ImageLoader;
import com.norleren.musicbank.model.Banner;

import java.util.List;

/**
 * Pager of banner images that scrolls without end; page positions wrap onto the banner list.
 */
public class BannerAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<Banner> banners;
    private boolean mCanClick = false;

    public BannerAdapter(Context context, List<Banner> banners) {
        mContext = context;
        this.banners = banners;
    }

    @Override
    public int getCount()
    {
        // Reports a near-endless count so the pager can keep scrolling. instantiateItem maps each
        // position back onto the real list. An empty list has no pages.
        return banners.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Each page object is the ImageView created in instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // Maps the page position into the list. For example, position 7 with 3 banners shows
        // banner 1.
        position %= banners.size();
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 视图设置点击事件
        image.setOnClickListener(this::onBannerClick);
        // 加载图片
        ImageLoader.getInstance().loadImage(mContext, banners.get(position).getImage_url(), image);
        container.addView(image);
        return image;
    }

    final void onBannerClick(View v) {
        if (mCanClick) {
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    public void isCanClick(boolean flag) {
        mCanClick = flag;
    }


}
