/*
 * Feeds a RecyclerView with live-room discussion messages, drawing each message as a row of
 * avatar, nickname, time and a body that is text, an image grid or a voice button. Callers load or
 * append messages through the set and add methods; each passes the list through
 * prepareCheckInList, which records message ids in a shared cache, and then redraws all rows.
 * onBindViewHolder picks the body from the message's contentType, falls back to its type, and
 * shows or hides the matching views. Voice rows call playVoice, which keeps at most one
 * MediaPlayer in the mediaPlayer field; destoryPlayer releases it.
 */
package com.ry.ranyeslive.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.ClickZoomImageViewActivity;
import com.ry.ranyeslive.activity.LiveRoomActivity;
import com.ry.ranyeslive.bean.socket.HistoryMessageBean;
import com.ry.ranyeslive.utils.DateUtil;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.view.MyItemClickListener;
import com.ry.ranyeslive.view.weight.RoundImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveRoomDiscussContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int DISCUSS_TEXT_TYPE = 0;
    private LiveRoomActivity mContext;
    private LayoutInflater inflater;
    /**
     * Holds the player made by the latest playVoice call, or null when none is loaded; the hosting
     * screen can call destoryPlayer to stop playback.
     */
    private MediaPlayer mediaPlayer;
    private int mPosition;
    /**
     * Backs every row: onBindViewHolder indexes straight into it by position, and its size is the
     * item count. setHistoryCourseData replaces this reference with the caller's list.
     */
    private List<HistoryMessageBean.ResultMessageBean> historyMessageBean = new ArrayList<>();//历史聊天消息
    /**
     * Maps each message id already seen by prepareCheckInList to 1; it lives as long as the
     * adapter and gathers ids across all load and add calls.
     */
    private Map<String,Integer>  mRankUniqueCache = new HashMap<>();

    /**
     * The activity serves as Glide's context and as the launcher of the zoom screen; the inflater
     * is built once for all rows.
     */
    public LiveRoomDiscussContentAdapter(LiveRoomActivity mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself; every view type gets this
        // one layout, and onBindViewHolder toggles its parts.
        View view = inflater.inflate(R.layout.discuss_content_list_item, parent, false);
        return new DiscussContentViewHolder(view);
    }

    /**
     * 设置聊天内容
     *
     * @param bean
     */
    public void setListData(List<HistoryMessageBean.ResultMessageBean> bean) {
        // Clears and refills the adapter's own list, so the caller's list is copied element by
        // element and not kept.
        historyMessageBean.clear();
        prepareCheckInList(bean);
        historyMessageBean.addAll(bean);
        notifyDataSetChanged();
    }

    /**
     * 设置历史聊天信息
     *
     * @param bean
     */
    public void setHistoryCourseData(List<HistoryMessageBean.ResultMessageBean> bean) {
        prepareCheckInList(bean);
        // Keeps the caller's list object itself rather than copying it, so later addItem calls
        // append into that same list.
        historyMessageBean = bean;
        notifyDataSetChanged();

    }

    /**
     * 添加实时聊天消息
     *
     * @param bean
     */
    public void addItem(HistoryMessageBean.ResultMessageBean bean) {
        // The message is appended first, so the id check runs over it together with every earlier
        // row; then all rows are redrawn, not only the new one.
        historyMessageBean.add(bean);
        prepareCheckInList(historyMessageBean);
        notifyDataSetChanged();

    }

    /**
     * 同步线程添加实时聊天消息
     *
     * @param bean
     */
    public synchronized void addCourseMessage(HistoryMessageBean.ResultMessageBean bean) {
        // Synchronized on the adapter, so concurrent calls to this method run one at a time;
        // addItem takes no lock.
        historyMessageBean.add(bean);
        prepareCheckInList(historyMessageBean);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DiscussContentViewHolder) {
            final DiscussContentViewHolder contentViewHolder = (DiscussContentViewHolder) holder;
            // The tag holds the position the row was last bound to.
            holder.itemView.setTag(position);
            //判断显示类型
            String contentType = historyMessageBean.get(position).getContentType();
            String type = historyMessageBean.get(position).getType();

            //只有提问行显示我要回答
            contentViewHolder.tvAnswerControls.setVisibility(View.GONE);
            if (contentType != null && contentType.equals("Text")) {
                contentViewHolder.mRecyclerView.setVisibility(View.GONE);//图片不显示
                contentViewHolder.rlVoicePlay.setVisibility(View.GONE);
                contentViewHolder.tvDiscussContent.setVisibility(View.VISIBLE);
                String head = historyMessageBean.get(position).getHeadUrl();
                // Head paths are relative and get Constant.IMAGE_URL_HEADER as a prefix; a head of
                // avatar.png loads that prefix followed by avatar.png.
                String headUrl = Constant.IMAGE_URL_HEADER + head;
                Glide.with(mContext).load(headUrl).into(contentViewHolder.mUserIcon);
                contentViewHolder.tvDiscussName.setText(historyMessageBean.get(position).getNickname());
                // createTime is a long timestamp that DateUtil formats with its
                // FORMAT_LONG_NOT_SECOND pattern.
                String createTime = DateUtil.longtamp2string(historyMessageBean.get(position).getCreateTime(), DateUtil.FORMAT_LONG_NOT_SECOND);
                contentViewHolder.tvDisscussTime.setText(createTime);
                // getContent must be non-null here, since trim is called on it.
                contentViewHolder.tvDiscussContent.setText(historyMessageBean.get(position).getContent().trim());

            } else if (contentType != null && contentType.equals("Img")) {
                contentViewHolder.tvDiscussContent.setVisibility(View.GONE);
                contentViewHolder.rlVoicePlay.setVisibility(View.GONE);
                contentViewHolder.mRecyclerView.setVisibility(View.VISIBLE);
                String head = historyMessageBean.get(position).getHeadUrl();
                String headUrl = Constant.IMAGE_URL_HEADER + head;
                Glide.with(mContext).load(headUrl).into(contentViewHolder.mUserIcon);
                contentViewHolder.tvDiscussName.setText(historyMessageBean.get(position).getNickname());
                String createTime = DateUtil.longtamp2string(historyMessageBean.get(position).getCreateTime(), DateUtil.FORMAT_LONG_NOT_SECOND);
                contentViewHolder.tvDisscussTime.setText(createTime);

                //将string转为数组
                String content = historyMessageBean.get(position).getContent();
                contentViewHolder.rlChatBgColor.setBackgroundColor(Color.parseColor("#222d2d2d"));
                // Content holds image paths separated by commas: a.jpg,b.jpg splits into two
                // entries, laid out two per row by the grid set in the holder. A new
                // ChatPhotoAdapter is built on every bind of an image row.
                final String[] split = content.split("[,]");
                final List<String> imageList = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    imageList.add(split[i]);
                }
                contentViewHolder.chatPhotoAdapter = new ChatPhotoAdapter(mContext, new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Here position is the index of the tapped image within imageList, not the
                        // message position, which it shadows.
                        Intent intent = new Intent(mContext, ClickZoomImageViewActivity.class);
                        intent.putExtra("ivUrl", imageList.get(position));
                        mContext.startActivity(intent);
                        mContext.overridePendingTransition(R.anim.magnify_fade_in, R.anim.magnify_fade_in);

                    }
                });

                contentViewHolder.chatPhotoAdapter.setImageList(imageList);
                contentViewHolder.mRecyclerView.setAdapter(contentViewHolder.chatPhotoAdapter);

            } else if (contentType != null && contentType.equals("Voice")) {//语音
                contentViewHolder.mRecyclerView.setVisibility(View.GONE);
                contentViewHolder.tvDiscussContent.setVisibility(View.GONE);
                contentViewHolder.rlVoicePlay.setVisibility(View.VISIBLE);
                String head = historyMessageBean.get(position).getHeadUrl();
                String headUrl = Constant.IMAGE_URL_HEADER + head;
                Glide.with(mContext).load(headUrl).into(contentViewHolder.mUserIcon);
                contentViewHolder.tvDiscussName.setText(historyMessageBean.get(position).getNickname());
                String createTime = DateUtil.longtamp2string(historyMessageBean.get(position).getCreateTime(), DateUtil.FORMAT_LONG_NOT_SECOND);
                contentViewHolder.tvDisscussTime.setText(createTime);

                // The listener captures the position of this bind, and binding the recycled holder
                // again replaces it, so a tap plays the message the row currently shows.
                contentViewHolder.ivVoicePlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playVoice(position);
                    }
                });
            } else if (type != null && type.equals("Text")) {
                //文字
                contentViewHolder.mRecyclerView.setVisibility(View.GONE);//图片不显示
                contentViewHolder.rlVoicePlay.setVisibility(View.GONE);
                contentViewHolder.tvDiscussContent.setVisibility(View.VISIBLE);
                String head = historyMessageBean.get(position).getHeadUrl();
                String headUrl = Constant.IMAGE_URL_HEADER + head;
                Glide.with(mContext).load(headUrl).into(contentViewHolder.mUserIcon);
                contentViewHolder.tvDiscussName.setText(historyMessageBean.get(position).getNickname());
                String createTime = DateUtil.longtamp2string(historyMessageBean.get(position).getCreateTime(), DateUtil.FORMAT_LONG_NOT_SECOND);
                contentViewHolder.tvDisscussTime.setText(createTime);
                contentViewHolder.tvDiscussContent.setText(historyMessageBean.get(position).getContent().trim());
            } else if (type != null && type.equals("Voice")) {
                //语音
                contentViewHolder.mRecyclerView.setVisibility(View.GONE);
                contentViewHolder.tvDiscussContent.setVisibility(View.GONE);
                contentViewHolder.rlVoicePlay.setVisibility(View.VISIBLE);
                String head = historyMessageBean.get(position).getHeadUrl();
                String headUrl = Constant.IMAGE_URL_HEADER + head;
                Glide.with(mContext).load(headUrl).into(contentViewHolder.mUserIcon);
                contentViewHolder.tvDiscussName.setText(historyMessageBean.get(position).getNickname());
                String createTime = DateUtil.longtamp2string(historyMessageBean.get(position).getCreateTime(), DateUtil.FORMAT_LONG_NOT_SECOND);
                contentViewHolder.tvDisscussTime.setText(createTime);

                contentViewHolder.ivVoicePlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playVoice(position);
                    }
                });
            } else if (type != null && type.equals("Ask")) {
                //出现我要回答，提问的文字照常显示
                contentViewHolder.tvAnswerControls.setVisibility(View.VISIBLE);
                contentViewHolder.mRecyclerView.setVisibility(View.GONE);
                contentViewHolder.rlVoicePlay.setVisibility(View.GONE);
                contentViewHolder.tvDiscussContent.setVisibility(View.VISIBLE);
                String head = historyMessageBean.get(position).getHeadUrl();
                String headUrl = Constant.IMAGE_URL_HEADER + head;
                Glide.with(mContext).load(headUrl).into(contentViewHolder.mUserIcon);
                contentViewHolder.tvDiscussName.setText(historyMessageBean.get(position).getNickname());
                String createTime = DateUtil.longtamp2string(historyMessageBean.get(position).getCreateTime(), DateUtil.FORMAT_LONG_NOT_SECOND);
                contentViewHolder.tvDisscussTime.setText(createTime);
                contentViewHolder.tvDiscussContent.setText(historyMessageBean.get(position).getContent().trim());
                Log.e("====ask", "");
                // Runs on every bind of an Ask row, so the toast appears again whenever the row is
                // scrolled back into view.
                ToastUtil.showToast(mContext, "我要回答");

            }
        }
    }

    /**
     * 播放第position条消息的语音
     */
    private void playVoice(int position) {
        // Each tap stops and releases the previous player before it makes a new one, so only one
        // voice plays at a time.
        destoryPlayer();
        mediaPlayer = new MediaPlayer();
        try {
            // For voice messages the content is the audio path, which gets the same prefix as
            // avatar images.
            String voice = historyMessageBean.get(position).getContent();
            String voiceUrl = Constant.IMAGE_URL_HEADER + voice;
            // If setDataSource fails, the player is released and nothing plays.
            mediaPlayer.setDataSource(voiceUrl);
        } catch (IOException e) {
            e.printStackTrace();
            destoryPlayer();
            return;
        }
        // The remote URL is loaded in the background; playback starts once it is prepared, so the
        // UI thread does not wait for the network.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mediaPlayer.prepareAsync();
    }

    /**
     * 销毁播放器
     */
    public void destoryPlayer() {
        // Stops playback in progress, and releases the player whether it is playing, finished or
        // paused.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Clearing the field makes a second destoryPlayer call skip the release, and lets
            // playVoice call it even before any player exists.
            mediaPlayer = null;
        }

    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty list gives 0 rows.
        return historyMessageBean.size() > 0 ? historyMessageBean.size() : 0;
    }


    /**
     * An inner, non-static class, so the constructor can reach mContext to build the grid layout
     * manager.
     */
    public class DiscussContentViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.userIcon)
        RoundImageView mUserIcon;

        @InjectView(R.id.tv_discuss_name)
        TextView tvDiscussName;
        @InjectView(R.id.tv_discuss_time)
        TextView tvDisscussTime;
        @InjectView(R.id.tv_discuss_content)
        TextView tvDiscussContent;
        @InjectView(R.id.iv_voice_play)
        ImageView ivVoicePlay;
        @InjectView(R.id.rl_voice_play)
        RelativeLayout rlVoicePlay;
        @InjectView(R.id.tv_answer_controls)
        TextView tvAnswerControls;
        @InjectView(R.id.chatRecyclerView)
        RecyclerView mRecyclerView;
        @InjectView(R.id.rl_chat_bg_color)
        RelativeLayout rlChatBgColor;

        //图片的适配器
        ChatPhotoAdapter chatPhotoAdapter;
        GridLayoutManager layoutManager;


        public DiscussContentViewHolder(View view) {
            super(view);
            // Must come before setLayoutManager, because it fills mRecyclerView and the other
            // annotated fields through the generated injector.
            ButterKnife.inject(this, view);
            //图片按两列显示
            layoutManager = new GridLayoutManager(mContext, 2);
            mRecyclerView.setLayoutManager(layoutManager);

        }
    }
    /**
     * Records message ids from the start of mData in mRankUniqueCache and leaves the list
     * unchanged. At a null message or an id already cached, i steps back and len shrinks, so the
     * same index is checked again until len falls to i and the loop ends. For example, ids A, B, A
     * with an empty cache record A and B; at index 2, len drops from 3 to 2 and the scan stops.
     */
    private void prepareCheckInList(List<HistoryMessageBean.ResultMessageBean> mData) {
        //按消息id记录已出现的消息；遇到空消息或重复id时缩短检查范围
        int len = mData.size();
        for (int i = 0; i < len; i++) {

            HistoryMessageBean.ResultMessageBean message = mData.get(i);

            if (null != message && !mRankUniqueCache.containsKey(message.getId())) {
                mRankUniqueCache.put(message.getId(), 1);
            } else {
                mRankUniqueCache.remove(i);
                i -= 1;
                len -= 1;
            }
        }
    }
}
