/*
 * Shows one page of a gift list in a grid, eight gifts per page, where the page is fixed by the
 * index given to the constructor. A position on the page maps to list index curIndex*8+position in
 * getCount, getItem and getItemId alike, so the three must stay in step. getView recycles rows
 * through a tag-held ViewHolder, fills name, coin price and image, and highlights selected gifts.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.bean.LiveRoomInfoBean;

import java.util.List;

public class GridViewAdapter extends BaseAdapter{
    private List<LiveRoomInfoBean.GiftsBean> giftsList;
    private LayoutInflater inflater;
    private Context mContext;
    private int pageSize = 8;
    private int curIndex;

    public GridViewAdapter(Context context,List<LiveRoomInfoBean.GiftsBean> mDatas,int curIndex){
        inflater = LayoutInflater.from(context);
        this.giftsList = mDatas;
        this.curIndex = curIndex;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // With 20 gifts, pages 0 and 1 give 8 because 20 > 8 and 20 > 16, while page 2 gives 20 -
        // 16 = 4. An exact fit of 16 gifts on page 1 gives 16 - 8 = 8, since 16 > 16 is false.
        return giftsList.size() > (curIndex + 1)*pageSize ? pageSize : (giftsList.size() - curIndex*pageSize);
    }

    @Override
    public LiveRoomInfoBean.GiftsBean getItem(int position) {
        // Offsets into the full list; page 2, position 3 reads index 2*8+3 = 19.
        return giftsList.get(curIndex * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        return curIndex * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewAdapter.ViewHolder viewHolder;
        // Only a fresh row inflates and looks up its views; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_gridview, parent, false);
            viewHolder = new GridViewAdapter.ViewHolder();
            viewHolder.tv = (TextView) convertView.findViewById(R.id.textView);
            viewHolder.iv = (ImageView) convertView.findViewById(R.id.imageView);
            viewHolder.item_layout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
            viewHolder.tvCoins = (TextView) convertView.findViewById(R.id.tv_coins);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (GridViewAdapter.ViewHolder) convertView.getTag();
        }

        final LiveRoomInfoBean.GiftsBean model = getItem(position);//获取model对象
        viewHolder.tv.setText(model.getName());//设置文本
        viewHolder.tvCoins.setText(String.valueOf(model.getCoins())+"然也币");
        // The image URL is the host prefix joined with the gift's relative path.
        Glide.with(mContext).load(Constant.IMAGE_URL_HEADER + model.getUrl()).into(viewHolder.iv);

        if (model.isSelected()){
            // The else branch clears the background because a recycled row may still carry the
            // highlight of a previously selected gift.
            viewHolder.item_layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_selector));
        }else{
            viewHolder.item_layout.setBackgroundDrawable(null);
        }

        return convertView;
    }
    class ViewHolder {
        public TextView tv,tvCoins;
        public ImageView iv;
        public RelativeLayout item_layout;
    }
}
