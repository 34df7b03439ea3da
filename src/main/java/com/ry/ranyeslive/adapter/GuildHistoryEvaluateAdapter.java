/*
 * Shows a growing list of guild evaluation records, each with avatar, user name, short-format
 * date, star rating and text. setEvaluateList appends every new batch after filtering it through
 * prepareCheckInList. That filter drops nulls and any id already seen, and mRankUniqueCache
 * remembers every id ever added. As a result, loading the same page again adds nothing. Neither
 * the cache nor the list is ever cleared in this class; the list is only appended to.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.bean.GuildHistoryEvaluationBean;
import com.ry.ranyeslive.utils.DateUtil;
import com.ry.ranyeslive.view.weight.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuildHistoryEvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private LayoutInflater inflater;
    private Context mContext;
    private List<GuildHistoryEvaluationBean.PageViewBean.RecordsBean> evaluationList = new ArrayList<>();
    /**
     * Keys are record ids; only their presence matters, the stored value is always 1.
     */
    private Map<String , Integer> mRankUniqueCache = new HashMap<>();

    /**
     * getItemViewType is not overridden, so every row is type 0 and takes the content branch in
     * onCreateViewHolder.
     */
    private static final int CONNTENT_TYPE = 0;
    private static final int MORE_TYPE = 1;

    public GuildHistoryEvaluateAdapter(Context context){
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == CONNTENT_TYPE){
            view = inflater.inflate(R.layout.guild_history_evaluation_item,parent,false);
            holder = new HistoryEvaluateViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryEvaluateViewHolder){
            HistoryEvaluateViewHolder evaluateViewHolder = (HistoryEvaluateViewHolder) holder;
            // The avatar URL is the host prefix joined with the record's relative head path.
            Glide.with(mContext).load(Constant.IMAGE_URL_HEADER + evaluationList.get(position).getHeadUrl()).into(evaluateViewHolder.mUserIcon);
            evaluateViewHolder.tvEvaluationName.setText(""+evaluationList.get(position).getUserName());
            // The creation date is converted to milliseconds and formatted with the short format.
            String time = DateUtil.longtamp2string(evaluationList.get(position).getCreateTime().getTime(),DateUtil.FORMAT_SHORT);
            evaluateViewHolder.tvEvaluationTime.setText(time);
            evaluateViewHolder.mEValuationStar.setRating(evaluationList.get(position).getStar());
            evaluateViewHolder.tvEvaluationContent.setText(evaluationList.get(position).getContent());
        }
    }

    @Override
    public int getItemCount() {
        // Equivalent to the list size; an empty list gives zero rows.
        return evaluationList.size() > 0 ? evaluationList.size() : 0;
    }

    public void setEvaluateList(List<GuildHistoryEvaluationBean.PageViewBean.RecordsBean> list) {
        // Must run before addAll. It edits the caller's list in place, so the caller's list also
        // loses the dropped entries.
        prepareCheckInList(list);
        evaluationList.addAll(list);
        notifyDataSetChanged();
    }

    // Drops null entries and records already shown, so each id appears once
    private void prepareCheckInList(List<GuildHistoryEvaluationBean.PageViewBean.RecordsBean> mData) {
        // len is cached at the start, so each removal must also shrink it to keep the loop inside
        // the list.
        for (int i = 0, len = mData.size(); i < len; i++) {
            GuildHistoryEvaluationBean.PageViewBean.RecordsBean record = mData.get(i);
            if (record == null || mRankUniqueCache.containsKey(record.getId())) {
                // Removal shifts later items left, so i steps back to re-examine the item now at
                // this index. For example, ids [a, a, b] with an empty cache: a is cached at i=0,
                // the second a is removed at i=1 (i back to 0, len 2), then b at i=1 is kept,
                // leaving [a, b].
                mData.remove(i);
                i--;
                len--;
            } else {
                // Caching here also blocks duplicates later within the same batch, not just across
                // batches.
                mRankUniqueCache.put(record.getId(), 1);
            }
        }
    }


    public class HistoryEvaluateViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.userIcon)
        RoundImageView mUserIcon;
        @InjectView(R.id.tv_history_evaluation_name)
        TextView tvEvaluationName;
        @InjectView(R.id.tv_history_evaluation_time)
        TextView tvEvaluationTime;
        @InjectView(R.id.rb_history_evaluation_star)
        RatingBar mEValuationStar;
        @InjectView(R.id.tv_history_evaluation_content)
        TextView tvEvaluationContent;
        /**
         * Bound with the rest of the row but not filled in onBindViewHolder.
         */
        @InjectView(R.id.tv_evaluation_Thumb_number)
        TextView tvThumbNumber;

        public HistoryEvaluateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}
