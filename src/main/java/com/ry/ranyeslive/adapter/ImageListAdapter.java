/*
 * Shows a list of images, one row per URL string in the list given to the constructor. Each row is
 * inflated from one layout, and Glide loads its image from the string at that position. The list
 * is stored by reference, not copied, so later changes to it appear only after the caller notifies
 * the adapter.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.ry.ranyeslive.R;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<String> imageList;
    private LayoutInflater inflater;

    public ImageListAdapter(Context context, List<String> imgUrl) {
        mContext = context;
        imageList = imgUrl;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the list, so the layout params of the item's root view are applied.
        View inflate = inflater.inflate(R.layout.itme_imager_layout, parent, false);
        return new ImageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder builds only ImageViewHolder, so this cast holds for every row.
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        Glide.with(mContext)
                .load(imageList.get(position))
                .into(viewHolder.imageView);


    }

    @Override
    public int getItemCount() {
        // Equals imageList.size(); an empty list gives 0 rows.
        return imageList.size() > 0 ? imageList.size() : 0;
    }


    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.item_image)
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
