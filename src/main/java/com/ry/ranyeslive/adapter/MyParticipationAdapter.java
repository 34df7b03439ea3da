/*
 * Lists a fixed seven participation rows from one item layout and binds no data to them. During
 * binding, each row stores its adapter position as the view tag. The adapter is itself the click
 * listener: it reads that tag back and passes the view and position to the MyItemClickListener
 * given to the constructor.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.view.MyItemClickListener;

public class MyParticipationAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * getItemViewType is not overridden, so every position reports 0 and uses the content layout.
     */
    private static final int CONTENT_ITEM_TYPE = 0;
    private static final int FOOTER_TYPE = 1;
    private Context mContext;
    private LayoutInflater inflater;
    private MyItemClickListener itemClickListener;

    public MyParticipationAdapter(Context context, MyItemClickListener itemClick) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        itemClickListener = itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView = null;
        switch (viewType) {
            case CONTENT_ITEM_TYPE:
                itemView = inflater.inflate(R.layout.my_participation_item, parent, false);
                itemView.setOnClickListener(this);
                holder = new ParticipationContnentViewHolder(itemView);
                break;
            case FOOTER_TYPE:
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ParticipationContnentViewHolder) {
            ParticipationContnentViewHolder contentHolder = (ParticipationContnentViewHolder) holder;
            // The tag is set on each bind, so a recycled view reports its current position when
            // clicked.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return 7;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The cast unboxes the Integer tag set in onBindViewHolder. When the listener is null,
            // clicks do nothing.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public class ParticipationContnentViewHolder extends RecyclerView.ViewHolder {

        public ParticipationContnentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
