/*
 * Shows chat photos, which Glide loads from a list of path strings. The list is set through
 * setImageList. Each bound row stores its position as its view tag. The shared click handler reads
 * that tag back and reports the position to the MyItemClickListener.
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
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.view.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChatPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<String> lists = new ArrayList<String>();
    private MyItemClickListener itemClickListener;
    private Context mContext;
    private LayoutInflater inflater;

    public ChatPhotoAdapter(Context mContext, MyItemClickListener itemClickListener) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.chat_photo_item,viewGroup, false);
        // The adapter itself handles clicks for every row. The position comes from the tag set in
        // onBindViewHolder, not from the holder.
        view.setOnClickListener(this);
        return new ChatPhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ChatPhotoViewHolder) {
            ChatPhotoViewHolder holder = ((ChatPhotoViewHolder) viewHolder);
            holder.itemView.setTag(i);
            // Each entry is appended to Constant.IMAGE_URL_HEADER to form the URL, so entries hold
            // only the part after that prefix.
            Glide.with(mContext).load(Constant.IMAGE_URL_HEADER+lists.get(i)).into(holder.ivDiscussPhoto);
        }
    }



    public void setImageList(List<String> lists) {
         // The list is adopted by reference and no change is notified here, so the caller
         // refreshes the view afterwards. A null list would make getItemCount throw.
         this.lists = lists;
    }

    @Override
    public int getItemCount() {
        return lists.size()>0?lists.size():0;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v,(Integer)(v.getTag()));
        }
    }

    public class ChatPhotoViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_discuss_photo)
        ImageView ivDiscussPhoto;

        public ChatPhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}
