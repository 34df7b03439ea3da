/*
 * Shows a list of live notes, each with the author's avatar, name, time, text, a two-column image
 * grid, and its own comment list and comment box. setListData appends a page of notes to
 * noteResultList, and onBindViewHolder fills a row and wires its query link and send button to
 * that row's NoteCommentsAdapter. queryComments fetches a note's comments and hands them to that
 * adapter. sendNoteComments posts a comment and on success runs the same query, so the new comment
 * shows up.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.bean.BaskSingleCommentsBean;
import com.ry.ranyeslive.bean.LiveNoteBean;
import com.ry.ranyeslive.utils.DateUtil;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.view.weight.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveNoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the id of the note whose comments were last requested from a query link; it is written
     * only by that click handler and read right after, to build that request.
     */
    private String sid;
    private Context mContext;
    private LayoutInflater inflater;
    private static final int CONTENT_TYPE = 0;
    /**
     * Starts empty and only grows through setListData.
     */
    private List<LiveNoteBean.PageViewBean.NoteResultBean> noteResultList = new ArrayList<>();

    public LiveNoteAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveNoteViewHolder holder = null;
        // Only CONTENT_TYPE gets a row; with getItemViewType not overridden here, RecyclerView
        // passes the default type 0, which equals it.
        if (viewType == CONTENT_TYPE) {
            // Inflated against the list, so the root layout params of live_note_item (its full
            // width) are applied.
            View itemView = inflater.inflate(R.layout.live_note_item, parent, false);
            holder = new LiveNoteViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LiveNoteViewHolder) {
            final LiveNoteViewHolder liveNoteViewHolder = (LiveNoteViewHolder) holder;
            Glide.with(mContext).load(noteResultList.get(position).getHeadUrl()).into(liveNoteViewHolder.mUserIcon);
            liveNoteViewHolder.tvNoteName.setText(noteResultList.get(position).getNickname());
            liveNoteViewHolder.tvLiveNoteContent.setText(noteResultList.get(position).getContent());

            LiveNoteBean.PageViewBean.NoteResultBean.CreateTimeBean createTime = noteResultList.get(position).getCreateTime();
            // createTime must be non-null, since getTime is called on it directly; DateUtil
            // formats the long as FORMAT_LONG text.
            long time = createTime.getTime();
            String noteTime = DateUtil.longtamp2string(time, DateUtil.FORMAT_LONG);
            liveNoteViewHolder.tvNoteTime.setText(noteTime);
            List<String> imgUrls = noteResultList.get(position).getImgUrls();
            // A new two-column grid and a new ImageListAdapter are set on each bind, so a recycled
            // row shows only this note's images.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            liveNoteViewHolder.imageRecyclerView.setLayoutManager(gridLayoutManager);
            liveNoteViewHolder.imageRecyclerView.setAdapter(new ImageListAdapter(mContext, imgUrls));
            LinearLayoutManager llManager = new LinearLayoutManager(mContext);
            liveNoteViewHolder.noteCommentsRecyclerView.setLayoutManager(llManager);
            // A fresh, empty comments adapter per bind; comments appear only after a query fills
            // it, and each query of this row fills this row's adapter.
            final NoteCommentsAdapter noteCommentsAdapter = new NoteCommentsAdapter(mContext);
            liveNoteViewHolder.noteCommentsRecyclerView.setAdapter(noteCommentsAdapter);
            liveNoteViewHolder.tvQueryNoteComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sid = noteResultList.get(position).getId();
                    queryComments(sid, noteCommentsAdapter);
                }
            });

            liveNoteViewHolder.btnNoteComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is trimmed, so whitespace-only input counts as empty and only shows
                    // the comments_not_null toast.
                    String noteComments = liveNoteViewHolder.etNoteComments.getText().toString().trim();
                    if (TextUtils.isEmpty(noteComments) || noteComments.equals("")) {
                        ToastUtil.showToast(mContext, R.string.comments_not_null);
                    } else {
                        String userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
                        // The arguments go in the order user id, text, note id, matching the
                        // parameters of sendNoteComments rather than the sendComments order in
                        // LiveBaskInSingleAdapter.
                        sendNoteComments(userId, noteComments, noteResultList.get(position).getId(), noteCommentsAdapter);
                        // The box is cleared right after sendNoteComments returns, whatever the
                        // request's outcome.
                        liveNoteViewHolder.etNoteComments.setText("");
                    }
                }
            });
        }
    }

    /**
     * Posts one comment for note sid as user userid and reloads that note's comments into its row's
     * noteCommentsAdapter on success; a failed request shows the network error toast.
     */
    public void sendNoteComments(String userid, String noteCommentsContent, final String sid, final NoteCommentsAdapter noteCommentsAdapter) {
        Map<String, String> noteCommentsParams = new HashMap<>();
        noteCommentsParams.put("uid", userid);
        noteCommentsParams.put("content", noteCommentsContent);
        noteCommentsParams.put("sid", sid);
        OkHttpUtils.post(Constant.ADD_NOTE_COMMENTS_URL, noteCommentsParams, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Success re-queries with the same sid and row adapter, so only this row's comment
                // list is refreshed.
                queryComments(sid, noteCommentsAdapter);
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToast(mContext, R.string.net_exception);
            }
        });
    }

    /**
     * Fetches the comments for note sid and passes them to its row's noteCommentsAdapter; a
     * failed request, or a reply with no comments list, leaves it unchanged.
     */
    public void queryComments(String sid, final NoteCommentsAdapter noteCommentsAdapter) {
        Map<String, String> noteParams = new HashMap<>();
        noteParams.put("sid", sid);
        OkHttpUtils.post(Constant.QUERY_NOTE_COMMENTS_URL, noteParams, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Note comment replies are parsed with BaskSingleCommentsBean, the same bean used
                // for bask-in-single comments, so both replies must share its shape.
                BaskSingleCommentsBean baskSingleCommentsBean = new Gson().fromJson(response, BaskSingleCommentsBean.class);
                List<BaskSingleCommentsBean.CommentsBean> comments = baskSingleCommentsBean.getComments();
                if (comments == null) {
                    return;
                }
                noteCommentsAdapter.setListData(comments);
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Amounts to noteResultList.size(); an empty list gives 0.
        return noteResultList.size() > 0 ? noteResultList.size() : 0;
    }

    public void setListData(List<LiveNoteBean.PageViewBean.NoteResultBean> list) {
        // Appends rather than replaces, so repeated calls build up the list page by page; unlike
        // LiveBaskInSingleAdapter, no null or repeated notes are filtered out.
        noteResultList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds one note row's views; the constructor binds every annotated field from itemView
     * through ButterKnife.inject.
     */
    public class LiveNoteViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.userIcon)
        RoundImageView mUserIcon;
        @InjectView(R.id.tv_note_name)
        TextView tvNoteName;
        @InjectView(R.id.tv_note_time)
        TextView tvNoteTime;
        @InjectView(R.id.tv_live_note_content)
        TextView tvLiveNoteContent;
        @InjectView(R.id.tv_query_note_comments)
        TextView tvQueryNoteComments;
        @InjectView(R.id.et_note_comments)
        EditText etNoteComments;
        @InjectView(R.id.btn_note_comments)
        Button btnNoteComments;
        @InjectView(R.id.imageRecyclerView)
        RecyclerView imageRecyclerView;
        @InjectView(R.id.commentRecyclerView)
        RecyclerView noteCommentsRecyclerView;

        public LiveNoteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
