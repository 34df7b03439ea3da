/*
 * Shows a guild home page as exactly two rows: row 0 is a horizontal strip of courses now live,
 * and row 1 is a two-column grid of past lives. Each row holds its own nested RecyclerView with a
 * child adapter. The owner pushes data in through setList and setHistoryList, which append to the
 * shared goingList and historyList and rebind both rows. Tapping a live course posts the room name
 * to the room-info endpoint, and the returned errCode decides whether to enter, show a toast or
 * ask for a password. Tapping a past live opens LiveRoomActivity with the course id.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.LiveRoomActivity;
import com.ry.ranyeslive.bean.GuildHistoryLiveBean;
import com.ry.ranyeslive.bean.GuildHomePageCourseBean;
import com.ry.ranyeslive.dialog.RoomPassWordDialog;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.utils.Utils;
import com.ry.ranyeslive.view.MyItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGuildHomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view type for row 0; HISTORY_TYPE is row 1. getItemViewType maps positions to these
     * values and onCreateViewHolder switches on them, so the two methods must change together.
     */
    private static final int LIVE_TYPE = 0;
    private static final int HISTORY_TYPE = 1;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The password dialog is shared between jumpToLiveRoom, which creates a new one on each L002
     * reply, and the password callback, which dismisses it after a successful entry. Only the
     * latest dialog is held here.
     */
    private RoomPassWordDialog dialog;
    /**
     * Both lists are read by the child adapters and by the click handlers, which index them by the
     * position the child adapter reports.
     */
    private List<GuildHomePageCourseBean.GoingCurriculumsBean> goingList = new ArrayList<>();
    private List<GuildHistoryLiveBean.PageViewBean.HistoryLiveBean> historyList = new ArrayList<>();

    /**
     * Appends rather than replaces, so calling it twice with the same three courses leaves six
     * entries. notifyDataSetChanged rebinds both rows, which rebuilds the nested adapters from the
     * whole list.
     */
    public void setList(List<GuildHomePageCourseBean.GoingCurriculumsBean> going) {
        this.goingList.addAll(going);
        notifyDataSetChanged();
    }

    /**
     * Appends like setList, so pages loaded one after another pile up in load order.
     */
    public void setHistoryList(List<GuildHistoryLiveBean.PageViewBean.HistoryLiveBean> list) {
        this.historyList.addAll(list);
        notifyDataSetChanged();
    }

    public MyGuildHomePageAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null for any viewType other than the two constants. Positions 0 and 1 are
        // the only ones getItemCount allows, and for those getItemViewType yields exactly these
        // two values.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case LIVE_TYPE:
                //正在直播、
                View item = inflater.inflate(R.layout.guild_is_a_live_layout, parent, false);
                holder = new GuildCourseViewHolder(item);
                break;
            case HISTORY_TYPE:
                //往期直播
                View viewItem = inflater.inflate(R.layout.guild_hiostory_live_layout, parent, false);
                holder = new GuildHistoryLiveViewHolder(viewItem);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each bind builds a new child adapter and click listener, so the strip always shows the
        // current goingList contents.
        if (holder instanceof GuildCourseViewHolder) {
            GuildCourseViewHolder guildCourseViewHolder = (GuildCourseViewHolder) holder;
            // The title is hidden while there are no live courses, so an empty strip shows no
            // heading.
            if (goingList.size() == 0) {
                guildCourseViewHolder.tvLiveRoomTitle.setVisibility(View.GONE);
            } else {
                guildCourseViewHolder.tvLiveRoomTitle.setVisibility(View.VISIBLE);
            }
            guildCourseViewHolder.liveAdapter = new IsALiveAdapter(mContext, new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (goingList != null) {
                        String userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
                        // position comes from the child adapter's click and indexes goingList
                        // directly; for example, 2 reads the third course's room name.
                        String roomName = goingList.get(position).getRoomName();
                        jumpToLiveRoom(roomName, userId);
                    }
                }
            });
            guildCourseViewHolder.liveAdapter.setList(goingList);
            guildCourseViewHolder.mRecyclerView.setAdapter(guildCourseViewHolder.liveAdapter);

        } else if (holder instanceof GuildHistoryLiveViewHolder) {
            GuildHistoryLiveViewHolder historyLiveViewHolder = (GuildHistoryLiveViewHolder) holder;
            historyLiveViewHolder.historyAdapter = new GuildHistoryLiveAdapter(mContext, new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (historyList != null) {
                        String userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
                        // The history id is a finished course's id: it opens that course's replay,
                        // as the classification page opens a finished course.
                        String roomId = historyList.get(position).getId();
                        Intent intent = new Intent(mContext, LiveRoomActivity.class);
                        intent.putExtra("cid", roomId);//课程id
                        intent.putExtra("isGoing", "over");
                        intent.putExtra("roomuid", userId);
                        mContext.startActivity(intent);
                    }
                    // The network check runs after the replay is already opened, so it only adds
                    // a toast and does not stop it.
                    if (!Utils.isNetworkConnected(mContext)) {
                        ToastUtil.showToast(mContext, R.string.net_exception);
                    }
                }
            });

            // Uses the same rule as the live row: with no past lives, the heading is hidden.
            if (historyList.size() == 0) {
                historyLiveViewHolder.tvHistoryPageTitle.setVisibility(View.GONE);
            } else {
                historyLiveViewHolder.tvHistoryPageTitle.setVisibility(View.VISIBLE);
            }

            historyLiveViewHolder.historyAdapter.setHistoryList(historyList);
            historyLiveViewHolder.mRecyclerView.setAdapter(historyLiveViewHolder.historyAdapter);
        }
    }

    /**
     * Enters a live room in up to two round trips. The first post sends only the room name. An
     * empty errCode opens the room, L001 reports a missing room, L002 opens the password dialog,
     * and any other code does nothing. The intent is built first so that the password path can add
     * to it before it starts the activity.
     */
    public void jumpToLiveRoom(final String roomName, String userId) {

        // The intent is final so the anonymous callbacks can reuse it. It already carries roomname
        // and roomuid for both entry paths.
        final Intent intent = new Intent(mContext, LiveRoomActivity.class);
        intent.putExtra("roomname", roomName);
        intent.putExtra("roomuid", userId);
        Map<String, String> joinParams = new HashMap<>();

        joinParams.put("name", roomName);
        OkHttpUtils.post(Constant.LIVEROOM_INFO_URL, joinParams, new OkHttpUtils
                .ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when errCode is absent. Such a reply ends in
                    // the catch below, which only prints the stack trace.
                    String errCode = jsonObject.getString("errCode");
                    if (!errCode.equals("")) {
                        if (errCode.equals("L001")) {
                            ToastUtil.showToast(mContext, "该房间不存在");
                        } else if (errCode.equals("L002")) {
                            // A new dialog replaces the field on each L002 reply. Because
                            // setCancelable(false) stops the back key from closing it, the cancel
                            // button is the way out.
                            dialog = new RoomPassWordDialog(mContext);
                            dialog.setCancelable(false);
                            dialog.show();
                            dialog.btnConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The text is trimmed, so a password of only spaces counts as
                                    // empty and gets a toast instead of being sent.
                                    String roomPsd = dialog.etTextPsd.getText().toString().trim();
                                    if (TextUtils.isEmpty(roomPsd) || roomPsd.equals("")) {
                                        ToastUtil.showToast(mContext, R.string.please_input_psd);
                                    } else {
                                        requestLiveRoomPsdYesOrNo(roomName, roomPsd, intent);
                                    }
                                }
                            });

                            dialog.btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    } else {
                        if (errCode.equals("")) {
                            //房间存在并且进入
                            mContext.startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // If the first post fails, a toast is shown and nothing opens.
                ToastUtil.showToast(mContext, R.string.net_exception);
            }

            // Handles the second step for protected rooms and is called from the dialog's confirm
            // button. It posts the name and password to the same endpoint. An empty errCode stores
            // the password in the intent, starts the room and dismisses the dialog. L002 (wrong
            // password) and L003 (forbidden) show a toast and leave the dialog open for another
            // try. A reply without errCode is ignored.
            public void requestLiveRoomPsdYesOrNo(String name, final String psd, final Intent intent) {
                Map<String, String> params = new HashMap<>();
                params.put("name", name);
                params.put("password", psd);
                OkHttpUtils.post(Constant.LIVEROOM_INFO_URL, params, new OkHttpUtils
                        .ResultCallback<String>() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("errCode")) {
                                String errCode = jsonObject.getString("errCode");
                                if (errCode.equals("")) {
                                    // The accepted password travels to LiveRoomActivity as the
                                    // password extra.
                                    intent.putExtra("password", psd);
                                    mContext.startActivity(intent);
                                    // dismiss acts on the shared field, which is the dialog
                                    // created for the latest L002 reply.
                                    dialog.dismiss();
                                } else if (errCode.equals("L002")) {
                                    ToastUtil.showToast(mContext, "房间密码错误");
                                } else if (errCode.equals("L003")) {
                                    ToastUtil.showToast(mContext, "禁止访问该房间");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ToastUtil.showToast(mContext, R.string.net_exception);
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two rows whatever the data. Empty lists only hide the titles and
        // leave the nested lists blank.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // super returns 0 for any position. The switch sets the type for rows 0 and 1, so any
        // other position would fall back to 0, which is LIVE_TYPE.
        int type = super.getItemViewType(position);
        switch (position) {
            case 0:
                type = LIVE_TYPE;
                break;
            case 1:
                type = HISTORY_TYPE;
                break;
        }
        return type;
    }

    /**
     * Holder for row 0. Its nested list scrolls horizontally, and liveAdapter is replaced on every
     * bind.
     */
    public class GuildCourseViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.recyclerView)
        RecyclerView mRecyclerView;
        @InjectView(R.id.tv_live_room_title)
        TextView tvLiveRoomTitle;
        public IsALiveAdapter liveAdapter;
        private LinearLayoutManager layoutManager;

        public GuildCourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // The layout manager is set once, when the holder is created, so binding only has to
            // swap adapters.
            layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Holder for row 1. Past lives sit in a two-column grid, so six entries fill three rows.
     */
    public class GuildHistoryLiveViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.recyclerView)
        RecyclerView mRecyclerView;
        @InjectView(R.id.tv_history_page_live_room_title)
        TextView tvHistoryPageTitle;

        private GuildHistoryLiveAdapter historyAdapter;
        private GridLayoutManager gridLayoutManager;

        public GuildHistoryLiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            gridLayoutManager = new GridLayoutManager(mContext, 2);
            mRecyclerView.setLayoutManager(gridLayoutManager);
        }
    }
}
