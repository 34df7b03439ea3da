/*
 * Lists course variety names as clickable text rows. setDataList appends entries and refreshes.
 * onBindViewHolder writes each name and tags the row with its position. onClick passes that tagged
 * position to the MyItemClickListener, so the caller can look up the chosen VarietiesBean in its
 * own copy of the data.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.bean.CourseVarietiesBean;
import com.ry.ranyeslive.view.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ClassesContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final int CONTENT_TYPE = 0;
    private Context mContext;
    private LayoutInflater inflater;
    private MyItemClickListener itemClickListener;
    private List<CourseVarietiesBean.VarietiesBean> contentList = new ArrayList<>();
    private int oldPosition = 0;
    private int currentPosition = 0;

    public ClassesContentAdapter(Context mContext, MyItemClickListener itemClickListener) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.itemClickListener = itemClickListener;
    }

    public void setDataList(List<CourseVarietiesBean.VarietiesBean> tagList) {
        // Appends rather than replaces: calling twice with the same list shows every entry twice,
        // and a null list throws.
        this.contentList.addAll(tagList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ClassesContentViewHolder holder = null;
        // getItemViewType is not overridden, so RecyclerView's default of 0 for every position
        // selects CONTENT_TYPE; any other view type would return a null holder.
        switch (viewType) {
            case CONTENT_TYPE:
                View view = inflater.inflate(R.layout.classes_content_item, viewGroup, false);
                view.setOnClickListener(this);
                holder = new ClassesContentViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ClassesContentViewHolder) {
            ClassesContentViewHolder classesContentViewHolder = (ClassesContentViewHolder) holder;
            // The tag holds the position at bind time. onClick casts it back to Integer, so the
            // tag must stay an Integer.
            holder.itemView.setTag(position);
            classesContentViewHolder.tvClassesContent.setText(contentList.get(position).getName());
        }
    }
    @Override
    public int getItemCount() {
        // Equal to contentList.size(); an empty list gives 0.
        return contentList.size()>0?contentList.size():0;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v,(Integer)(v.getTag()));
        }
    }

    public class ClassesContentViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_classes_content)
        TextView tvClassesContent;

        public ClassesContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}
