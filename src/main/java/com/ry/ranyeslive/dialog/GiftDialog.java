/*
 * Shows the live room's gifts as pages of eight in a dialog with page dots, sends the gift the
 * user taps over the socket, and shows each sent or received gift as a row in the caller's
 * llGiftGroup layout. A tap first registers a gift callback with SocketUtil and then sends. The
 * reply is handled on the UI thread: it either shows a toast or adds a row, and then hands the
 * room's gift callback back to discussFragment. Rows are tagged by gift index, so a repeated gift
 * raises the count on its existing row. A shared Timer removes rows that have not been updated for
 * 3 seconds. setGiftLayout must be called before any row is shown.
 */
package com.ry.ranyeslive.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.LiveRoomActivity;
import com.ry.ranyeslive.adapter.GridViewAdapter;
import com.ry.ranyeslive.adapter.MViewPagerAdapter;
import com.ry.ranyeslive.bean.LiveRoomInfoBean;
import com.ry.ranyeslive.bean.socket.GiftGivingBean;
import com.ry.ranyeslive.fragment.LiveDiscussFragment;
import com.ry.ranyeslive.socket.SocketUtil;
import com.ry.ranyeslive.socket.gift.GiftCallBackListener;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.view.weight.RoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GiftDialog implements View.OnClickListener {

    /**
     * idotLayout gets one dot view per pager page; llGiftGroup is the caller's row container, set
     * through setGiftLayout.
     */
    private LinearLayout idotLayout, llGiftGroup;
    private ViewPager mViewPager;
    private List<View> mPagerList;
    // 礼物数量的动画
    private NumberAnim giftNumberAnim;
    RelativeLayout rlContent;
    private LayoutInflater mInflater;
    /**
     * Gifts per grid page, used to work out pageCount.
     */
    private int pageSize = 8;
    private AlertDialog mDialog;
    private int pageCount;
    /**
     * Index of the dot currently drawn as selected, so the next page change can reset it.
     */
    private int curIndex = 0;
    /**
     * Replaced in showDialog by an array of length pageCount, one adapter per page.
     */
    private GridViewAdapter[] gridAdapters = new GridViewAdapter[2];
    private LiveRoomActivity mActivity;
    private LiveRoomInfoBean roomInfoBean;
    private LiveDiscussFragment discussFragment;
    /**
     * Last count written to a row that was already shown.
     */
    private int giftCount;
    /**
     * One TranslateAnimation, loaded once in the constructor, is reused for every new row.
     */
    private TranslateAnimation inAnim;
    // 清理礼物条的计时器，同时只有一个
    private Timer timer;


    public GiftDialog(LiveRoomActivity mActivity, LiveRoomInfoBean roomInfoBean, LiveDiscussFragment discussFragment) {
        this.mActivity = mActivity;
        this.roomInfoBean = roomInfoBean;
        this.discussFragment = discussFragment;
        this.giftNumberAnim = new NumberAnim();
        inAnim = (TranslateAnimation) AnimationUtils.loadAnimation(mActivity, R.anim.gift_in);
    }

    public void setGiftLayout(LinearLayout llGift) {
        this.llGiftGroup = llGift;
    }


    /**
     * 礼物详情
     */
    public void showDialog() {
        // Each call restarts the one repeating sweep.
        clearTiming();
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.giftStyle).setCancelable(true);
        // 获取布局文件
        View view = LayoutInflater.from(mActivity).
                inflate(R.layout.gift_dialog, null);
        rlContent = (RelativeLayout) view.findViewById(R.id.rl_gift_dialog);
        idotLayout = (LinearLayout) view.findViewById(R.id.ll_dot);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        rlContent.setOnClickListener(this);
        builder.setView(view);


        List<LiveRoomInfoBean.GiftsBean> giftsList = roomInfoBean.getGifts();
        mInflater = LayoutInflater.from(mActivity);
        // Rounds up so a partly filled last page still gets a page, e.g. 17 gifts / 8 = 2.125,
        // giving 3 pages; with no gifts there are 0 pages, no grids and no dots.
        pageCount = (int) Math.ceil(giftsList.size() * 1.0 / pageSize);
        gridAdapters = new GridViewAdapter[pageCount];
        mPagerList = new ArrayList<>();
        for (int j = 0; j < pageCount; j++) {
            GridView gridview = (GridView) mInflater.inflate(R.layout.bottom_vp_gridview, mViewPager, false);
            // Each adapter gets the whole gift list together with its page index j.
            final GridViewAdapter gridAdapter = new GridViewAdapter(mActivity, giftsList, j);
            gridview.setAdapter(gridAdapter);
            gridAdapters[j] = gridAdapter;

            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item id, not the grid position, serves as the index into
                    // roomInfoBean.getGifts() and later as the row tag, so the adapter's ids must
                    // be indexes into the whole list.
                    final int currentPosition = (int) id;
                    String tId = roomInfoBean.getOnGoingCurriculum().getUid();
                    String giftId = roomInfoBean.getGifts().get(currentPosition).getId();
                    String userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
                    // 执行显示礼物UI
                    SocketUtil.giftSocket(new GiftCallBackListener() {
                        @Override
                        public void receiveGift(final GiftGivingBean giftGivingBean) {
                            // runOnUiThreaod更新UI
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A reply without giver info shows nothing, but the room
                                    // callback below is still restored.
                                    if (giftGivingBean.getGiveUserInfo() != null) {
                                        String errorGift = giftGivingBean.getErrorGift();
                                        // Only "COINS_NOT_ENOUGH" shows a toast; any other
                                        // non-null error shows no row and no message.
                                        if (errorGift != null && errorGift.equals("COINS_NOT_ENOUGH")) {
                                            ToastUtil.showToast(mActivity, "星光币不足！");
                                            Log.e("===is gift", "");
                                        } else if (errorGift == null) {
                                            Log.e("===null gift", "");
                                            // The gift image URL is built here with the header,
                                            // while the icon gets its header in the showGift calls
                                            // below.
                                            String giftUrl = Constant.IMAGE_URL_HEADER + roomInfoBean.getGifts().get(currentPosition).getUrl();
                                            String nick = LoginSharedPreferencesUtil.getUserLoginName(ConstantLoginKey.USER_LOGIN_NAME);
                                            // 修改后头像
                                            String editIcon = LoginSharedPreferencesUtil.getNewUserHeadIcon(ConstantLoginKey.EDIT_HEAD_ICON);
                                            // 原来头像
                                            String icon = LoginSharedPreferencesUtil.getUserHeadIcon(ConstantLoginKey.USER_HEAD_ICON);
                                            // An empty edited icon means the user never changed
                                            // it, so the original icon is used.
                                            if (editIcon.equals("")) {
                                                // showGift is called directly, so the sweep timer is
                                                // not restarted, unlike in receiveShowGift.
                                                showGift(String.valueOf(currentPosition), Constant.IMAGE_URL_HEADER + icon, nick, giftUrl);
                                            } else {
                                                showGift(String.valueOf(currentPosition), Constant.IMAGE_URL_HEADER + editIcon, nick, giftUrl);
                                            }
                                        }
                                    }
                                    // 自己的礼物有了结果，换回直播间收礼物的回调，别人的礼物显示送礼人
                                    discussFragment.initReceiveGiftEvent();
                                }
                            });
                        }
                    });
                    // 发送礼物的id和userId
                    SocketUtil.sendGift(tId, giftId, userId);
                }
            });
            mPagerList.add(gridview);
        }


        MViewPagerAdapter pagerAdapter = new MViewPagerAdapter(mActivity);
        pagerAdapter.setView(mPagerList);
        // One GridView per page goes into the pager, in the same order as gridAdapters and the
        // dots.
        mViewPager.setAdapter(pagerAdapter);


        // The dots must be built after pageCount is known.
        setOvalLayout();
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * Restarts the 3-second sweep and adds IMAGE_URL_HEADER to both the icon and the gift image
     * before they reach showGift, so callers pass paths without that header.
     */
    public void receiveShowGift(String position, String icon, String nick, String imgGiftUrl) {
        clearTiming();
        showGift(position, Constant.IMAGE_URL_HEADER + icon, nick, Constant.IMAGE_URL_HEADER + imgGiftUrl);
    }


    /**
     * 收到消息展示礼物
     */
    public void showGift(final String position, final String icon, final String nick, final String imgGiftUrl) {
        // 取相同礼物
        View newGiftView = llGiftGroup.findViewWithTag(position);

        // No row carries this gift's tag yet, so a new row is built.
        if (newGiftView == null) {
            // With three rows or more, the one of the first two with the older update time is
            // faded out, e.g. times 1000 and 2500 make 1000 > 2500 false, so row 0 goes. It stays
            // in the layout until its fade ends.
            if (llGiftGroup.getChildCount() >= 3) {
                ImageView iv0 = (ImageView) llGiftGroup.getChildAt(0).findViewById(R.id.iv_gift);
                long lastTime0 = (long) iv0.getTag();
                ImageView iv1 = (ImageView) llGiftGroup.getChildAt(1).findViewById(R.id.iv_gift);
                long lastTime1 = (long) iv1.getTag();
                if (lastTime0 > lastTime1) {
                    removeGiftView(1);
                } else {
                    removeGiftView(0);
                }
            }
            newGiftView = getNewGiftView(position, icon, nick, imgGiftUrl);
            llGiftGroup.addView(newGiftView);
            // The listener is set on the shared inAnim after start, which replaces the previous
            // row's listener, so the pulse at the end plays on this row's counter.
            newGiftView.startAnimation(inAnim);
            final TextView mtv_giftNum = newGiftView.findViewById(R.id.mtv_giftNum);
            inAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    giftNumberAnim.showAnimator(mtv_giftNum);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            // Refreshing the row's timestamp keeps the sweep from removing a gift that is still
            // being sent.
            ImageView iv_gift = newGiftView.findViewById(R.id.iv_gift);
            iv_gift.setTag(System.currentTimeMillis());
            final TextView mtv_giftNum = newGiftView.findViewById(R.id.mtv_giftNum);
            // The counter's tag holds the count as an Integer, e.g. tag 2 gives 3 and the text
            // "x3".
            int count = (int) mtv_giftNum.getTag();
            giftCount = count + 1;
            mtv_giftNum.setText("x" + giftCount);
            mtv_giftNum.setTag(giftCount);

        }





    }

    /**
     * Builds a row and sets three tags that the other methods read: the row gets the gift index
     * string (findViewWithTag), iv_gift gets its creation time in ms, and the counter gets the
     * Integer 1.
     */
    public View getNewGiftView(String position, String icon, String nick, String imgGiftUrl) {
        View giftView = LayoutInflater.from(mActivity).inflate(R.layout.item_gift, null);
        ImageView iv_gift = giftView.findViewById(R.id.iv_gift);
        // Glide loads the image asynchronously into iv_gift.
        Glide.with(mActivity).load(imgGiftUrl).into(iv_gift);

        giftView.setTag(position);
        iv_gift.setTag(System.currentTimeMillis());
        TextView userName = giftView.findViewById(R.id.tv_gift_name);
        //头像
        RoundImageView mUserIcon = giftView.findViewById(R.id.userIcon);
        userName.setText(nick);
        Glide.with(mActivity).load(icon).into(mUserIcon);

        TextView mtv_giftNum = giftView.findViewById(R.id.mtv_giftNum);
        mtv_giftNum.setTag(1);
        mtv_giftNum.setText("x1");

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The LayoutParams margin is in pixels.
        lp.topMargin = 5;
        giftView.setLayoutParams(lp);

        return giftView;
    }

    /**
     * The row itself is taken out when its animation ends, even if other rows were removed in the
     * meantime.
     */
    private void removeGiftView(final int index) {
        // The view is looked up now, so the later removal takes out this row even if the indexes
        // have shifted by then.
        final View removeGiftView = llGiftGroup.getChildAt(index);
        // Each removal has its own animation and listener, so two rows can fade out together.
        final Animation outAnim = AnimationUtils.loadAnimation(mActivity, R.anim.gift_out);
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llGiftGroup.removeView(removeGiftView);
            }
        });
        // The animation start is posted to the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeGiftView.startAnimation(outAnim);
            }
        });
    }

    /**
     * Cancels any previous timer and starts a new one that runs at once and then every 3000 ms.
     * The task runs on the Timer's thread and only posts work to the UI thread.
     */
    private void clearTiming() {
        cancelTiming();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The rows are read on the UI thread, where they are added and removed.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The count is read once. Removals happen only when the fade ends, so the
                        // indexes stay valid during the loop.
                        int childCount = llGiftGroup.getChildCount();
                        long nowTime = System.currentTimeMillis();
                        // 将超过3秒未更新的礼物移除
                        for (int i = 0; i < childCount; i++) {
                            ImageView iv_gift = (ImageView) llGiftGroup.getChildAt(i).findViewById(R.id.iv_gift);
                            long lastUpdateTime = (long) iv_gift.getTag();
                            // A row updated 3500 ms ago is removed, while one updated 2000 ms ago
                            // waits for the next tick. A row therefore lasts between 3 and about 6
                            // seconds after its last update.
                            if (nowTime - lastUpdateTime >= 3000L) {
                                removeGiftView(i);
                            }
                        }
                    }
                });
            }
        }, 0, 3000L);
    }

    /**
     * 停止清理礼物条的计时器
     */
    public void cancelTiming() {
        // Cancelling stops future runs of the sweep. The field keeps the cancelled timer until
        // clearTiming replaces it.
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setOvalLayout() {
        // Adds one dot per page to the freshly inflated dot layout.
        for (int i = 0; i < pageCount; i++) {
            idotLayout.addView(mInflater.inflate(R.layout.dot, null));
        }
        // 默认显示第一页（没有礼物时没有圆点）
        if (pageCount > 0) {
            idotLayout.getChildAt(0).findViewById(R.id.v_dot)
                    .setBackgroundResource(R.drawable.dot_selected);
        }

        // Replaces any earlier listener on this ViewPager.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The first two pages are refreshed; with a single page there is no page change.
                gridAdapters[0].notifyDataSetChanged();
                gridAdapters[1].notifyDataSetChanged();
                // 取消圆点选中
                idotLayout.getChildAt(curIndex)
                        .findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_normal);
                // 圆点选中
                idotLayout.getChildAt(position).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_selected);

                // Saved so the next page change can clear this dot.
                curIndex = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });


    }

    @Override
    public void onClick(View view) {
        // A tap on the dialog's outer container dismisses it; the sweep timer keeps running.
        switch (view.getId()) {
            case R.id.rl_gift_dialog:
                mDialog.dismiss();
                break;
        }
    }

    /**
     * 礼物数字动画类
     */
    public class NumberAnim {
        /**
         * Holds the one pulse currently running; a single NumberAnim serves all rows, so a new
         * pulse on any row cuts off the last one.
         */
        private Animator lastAnimator;

        public void showAnimator(View v) {
            // Listeners are removed first so that cancel and end fire no callbacks, and end()
            // jumps the old pulse to its final values.
            if (lastAnimator != null) {
                lastAnimator.removeAllListeners();
                lastAnimator.cancel();
                lastAnimator.end();
            }
            // The counter starts at 1.3x size and shrinks back to normal on both axes together
            // over 200 ms.
            ObjectAnimator anim_scale_x = ObjectAnimator.ofFloat(v, "scaleX", 1.3f, 1.0f);
            ObjectAnimator anim_scale_y = ObjectAnimator.ofFloat(v, "scaleY", 1.3f, 1.0f);

            AnimatorSet anim_set = new AnimatorSet();
            anim_set.playTogether(anim_scale_x, anim_scale_y);
            anim_set.setDuration(200);

            lastAnimator = anim_set;
            anim_set.start();
        }
    }
}
