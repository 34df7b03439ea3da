/*
 * Drives a home-screen RecyclerView of six fixed rows, each position tied to one holder: a looping
 * image banner, three horizontal room lists, a pager of selected topics and a horizontal guild
 * list. The HomePageBean given to setData lives in one adapter field that the inner holders read
 * and that the BaseViewHolder rows write again in notifyData. setData pushes the bean into the
 * registered holders, then notifyDataSetChanged rebinds all rows; onBindViewHolder then repeats
 * notifyData and reposts the topic fill. Taps open rooms, guild pages or topic details through the
 * Context passed to the constructor.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.MyGuildHomePageActivity;
import com.ry.ranyeslive.activity.MyLinearLayoutManager;
import com.ry.ranyeslive.activity.TopicDetailActivity;
import com.ry.ranyeslive.bannerlibrary.AlphaPageTransformer;
import com.ry.ranyeslive.bean.HomePageBean;
import com.ry.ranyeslive.dialog.LoginPromptingDialog;
import com.ry.ranyeslive.dialog.RoomPassWordDialog;
import com.ry.ranyeslive.utils.JoinJudgmentIsPsdUtil;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.utils.Utils;
import com.ry.ranyeslive.view.BaseViewHolder;
import com.ry.ranyeslive.view.MyItemClickListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Always reports six rows and picks each row's holder from its position alone. mHomeContentbean is
 * null until setData is called, and the hot, newest and official click handlers check for null
 * before they use it.
 */
public class HomePageContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * View type numbers returned by getItemViewType; only these numbers tie a position to a
     * layout, so BOTTOM_BANNER_TYPE is the topic pager row.
     */
    private static final int TOP_BANNER_TYPE = 0x00;
    private static final int HOT_TYPE = 0x01;
    private static final int NEWEST_ENTER_TYPE = 0x02;
    private static final int OFFICIAL_RECOMMEND_TYPE = 0x03;
    private static final int SPLENDID_RECORDED_BROADCAST_TYPE = 0x06;
    private static final int TEAMWORK_ORGANIZATION_TYPE = 0x05;
    private static final int BOTTOM_BANNER_TYPE = 0x04;
    /**
     * Rows that get each new bean directly from setData. Only the hot, newest and official holders
     * are added, each one when onCreateViewHolder creates it.
     */
    public List<BaseViewHolder> holders = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Null until setData. Each BaseViewHolder row also writes this same field in notifyData,
     * because those inner classes have no field of their own by this name.
     */
    private HomePageBean mHomeContentbean;
    private Context mContext;
    private MyItemClickListener itemClickListener;
    /**
     * Read once in the constructor; requestLiveRoomPsdYesOrNo sends it as the ip parameter only
     * when it has text.
     */
    private String netWorkIp;

    public HomePageContentAdapter(Context mContext, MyItemClickListener itemClickListener) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
        this.itemClickListener = itemClickListener;
        netWorkIp = LoginSharedPreferencesUtil.getNetWorkIp(ConstantLoginKey.NET_WORK_IP);
    }

    /**
     * Pushes the bean into the registered holders right away. notifyDataSetChanged then makes
     * RecyclerView rebind all six rows, which repeats notifyData for the BaseViewHolder rows and
     * posts the topic fill again.
     */
    public void setData(HomePageBean bean) {
        mHomeContentbean = bean;
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).notifyData(bean);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type other than the six below; getItemViewType returns only those for
        // positions 0 to 5.
        RecyclerView.ViewHolder viewHolder = null;
        // The hot, newest and official rows share hot_live_layout, register in holders and send
        // item-view clicks to this adapter's onClick; they differ only in holder class and in what
        // onBindViewHolder writes.
        if (viewType == HOT_TYPE) {
            View itemView = inflater.inflate(R.layout.hot_live_layout, parent, false);
            itemView.setOnClickListener(this);
            HotLiveViewHolder holder = new HotLiveViewHolder(itemView);
            holders.add(holder);
            viewHolder = holder;
        } else if (viewType == NEWEST_ENTER_TYPE) {
            View itemView = inflater.inflate(R.layout.hot_live_layout, parent, false);
            itemView.setOnClickListener(this);
            NewestEnterViewHoler holder = new NewestEnterViewHoler(itemView);
            holders.add(holder);
            viewHolder = holder;
        } else if (viewType == OFFICIAL_RECOMMEND_TYPE) {
            View itemView = inflater.inflate(R.layout.hot_live_layout, parent, false);
            itemView.setOnClickListener(this);
            OfficialRecommendViewHolder holder = new OfficialRecommendViewHolder(itemView);
            holders.add(holder);
            viewHolder = holder;
        } else if (viewType == TOP_BANNER_TYPE) {
            // The banner, guild and topic rows are not added to holders, so setData reaches them
            // only through the rebind.
            View itemView = inflater.inflate(R.layout.banner_homoe_page_top, parent, false);
            TopBannerViewHolder holder = new TopBannerViewHolder(itemView);
            viewHolder = holder;
        } else if (viewType == TEAMWORK_ORGANIZATION_TYPE) {
            View itemView = inflater.inflate(R.layout.teamwork_organization_layout, parent, false);
            TeamWorkOrganizationViewHolder holder = new TeamWorkOrganizationViewHolder(itemView);
            viewHolder = holder;
        } else if (viewType == BOTTOM_BANNER_TYPE) {
            // BOTTOM_BANNER_TYPE inflates the selected-topic pager row at position 4.
            View itemView = inflater.inflate(R.layout.choiceness_topic_layout, parent, false);
            ChoicenessTopicViewHolder holder = new ChoicenessTopicViewHolder(itemView);
            viewHolder = holder;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //数据到达后才创建的行也拿到数据
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).notifyData(mHomeContentbean);
        }
        // The hot row shows only what the notifyData call above gives it; no title or count is set
        // here.
        if (holder instanceof HotLiveViewHolder) {
            HotLiveViewHolder thisholder = (HotLiveViewHolder) holder;

        } else if (holder instanceof NewestEnterViewHoler) {
            NewestEnterViewHoler thisholder = (NewestEnterViewHoler) holder;
            // The title comes from a string resource and both counts are fixed values; the nested
            // list gets its data only from notifyData.
            thisholder.tvLiveTitle.setText(R.string.newest_enter);
            thisholder.tvRoom.setText("60");
            thisholder.tvMoodsNumber.setText("222");
        } else if (holder instanceof OfficialRecommendViewHolder) {
            OfficialRecommendViewHolder thisholder = (OfficialRecommendViewHolder) holder;
            thisholder.tvLiveTitle.setText(R.string.official_recommend);
            thisholder.tvRoom.setText("36");
            thisholder.tvMoodsNumber.setText("188");
        } else if (holder instanceof SplendidRecordedBroadcastHolder) {
            SplendidRecordedBroadcastHolder thisholder = (SplendidRecordedBroadcastHolder) holder;
            // This row also has fixed counts, and it sets both icons and both label texts to the
            // video and play resources.
            thisholder.tvLiveTitle.setText(R.string.splendid_recorded_broadcast);
            thisholder.tvRoomNumber.setText("12");
            thisholder.tvMoodsNumber.setText("366");
            thisholder.ivLiveMoods.setBackgroundResource(R.drawable.play_home);
            thisholder.ivLiveRoom.setBackgroundResource(R.drawable.ecorded_video);
            thisholder.tvRoom.setText(R.string.video);
            thisholder.tvMoods.setText(R.string.play);
        } else if (holder instanceof TopBannerViewHolder) {
            TopBannerViewHolder thisholder = (TopBannerViewHolder) holder;
        } else if (holder instanceof TeamWorkOrganizationViewHolder) {
            TeamWorkOrganizationViewHolder thisholder = (TeamWorkOrganizationViewHolder) holder;
            // A new guild adapter is built and set on every bind. Its click uses the tapped
            // position to pick from the bean's new-guild list, so the bean must be set by the time
            // a guild is tapped.
            thisholder.adapter = new TeamworkOrganizationAdapter(mContext, new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Logged-in users open the guild home page with the guild id in the extra
                    // theId; other users only see the login prompt dialog.
                    if (LoginSharedPreferencesUtil.getLoginState(ConstantLoginKey.LOGIN_STATE_KEY)) {
                        Intent intent = new Intent(mContext, MyGuildHomePageActivity.class);
                        intent.putExtra("theId", mHomeContentbean.getNewGuild().get(position).getId());
                        mContext.startActivity(intent);
                    } else {
                        LoginPromptingDialog promptingDialog = new LoginPromptingDialog(mContext);
                        promptingDialog.show();
                    }
                }
            });
            thisholder.mRecyclerView.setAdapter(thisholder.adapter);
        } else if (holder instanceof ChoicenessTopicViewHolder) {
            // Posting fill to a Handler created here runs it on a later pass of this thread's
            // message loop, after the bind returns, so the pager is rebuilt from the bean current
            // at that moment.
            ChoicenessTopicViewHolder thisholder = (ChoicenessTopicViewHolder) holder;
            //数据到达后重新填充话题
            new Handler().post(thisholder.fill);
        }

    }

    /**
     * Maps the six positions to types: 0 banner, 1 hot, 2 newest, 3 official, 4 topic pager
     * (BOTTOM_BANNER_TYPE) and 5 guilds. The type numbers do not follow display order, so position
     * 4 gives 0x04 and position 5 gives 0x05. Any other position falls back to the base class
     * value.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 1) {
            return HOT_TYPE;
        } else if (position == 2) {
            return NEWEST_ENTER_TYPE;
        } else if (position == 3) {
            return OFFICIAL_RECOMMEND_TYPE;
        } else if (position == 0) {
            return TOP_BANNER_TYPE;
        } else if (position == 5) {
            return TEAMWORK_ORGANIZATION_TYPE;
        } else if (position == 4) {
            return BOTTOM_BANNER_TYPE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at six to match the positions handled in getItemViewType; the count does not
        // depend on the bean.
        return 6;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Banner of two local images. It loops by moving the pager one page forward every TIME ms, and
     * it keeps one dot per image in llPointGroup, with only the dot of the page on screen enabled.
     */
    public class TopBannerViewHolder extends RecyclerView.ViewHolder implements ViewPager.OnPageChangeListener {
        private ViewPager mViewPager;
        private LinearLayout llPointGroup;
        private List<ImageView> mListData;
        private int previousEnabledPosition;
        ImageView iv;
        View v;
        LinearLayout.LayoutParams params;
        /**
         * The what code of the autoplay messages; removeMessages uses it to cancel the pending
         * step.
         */
        private static final int MSG_WHAT = -1;
        /**
         * Delay in milliseconds between autoplay steps, and the first delay after construction or
         * reattachment.
         */
        private static final int TIME = 3000;
        private boolean isStop;
        /**
         * Each message moves one page forward and schedules the next message, so the banner keeps
         * advancing every TIME milliseconds while it is attached to a window.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // From the start item 1073741822, the first step asks for page 1073741823, which
                // onPageSelected shows as dot 1.
                int position = mViewPager.getCurrentItem();
                mViewPager.setCurrentItem(++position);
                handler.sendEmptyMessageDelayed(MSG_WHAT, TIME);
            }
        };

        public TopBannerViewHolder(View itemView) {
            super(itemView);
            mViewPager = (ViewPager) itemView.findViewById(R.id.viewpager);
            llPointGroup = (LinearLayout) itemView.findViewById(R.id.ll_point_group);

            // Two images, so mListData, the dots and the modulo in onPageSelected all work with
            // size 2.
            int[] imageResIDs = new int[]{R.drawable.banner1, R.drawable.banner2,};


            previousEnabledPosition = 0;

            mListData = new ArrayList<>();
            for (int i = 0; i < imageResIDs.length; i++) {

                // Each image gives one ImageView for the pager and one dot View for llPointGroup.
                // iv, v and params are fields reused by the loop, so after it they hold the
                // objects for the last image.
                iv = new ImageView(mContext);
                iv.setBackgroundResource(imageResIDs[i]);
                mListData.add(iv);

                v = new View(mContext);
                v.setBackgroundResource(R.drawable.point_bg);

                // Dots are 80 by 80 pixels, with a 10 pixel left margin on every dot after the
                // first; all start disabled.
                params = new LinearLayout.LayoutParams(80, 80);
                if (i != 0) {
                    params.leftMargin = 10;
                }
                v.setLayoutParams(params);
                v.setEnabled(false);
                llPointGroup.addView(v);
            }

            ViewPagerAdapter mAdapter = new ViewPagerAdapter(mListData);

            mViewPager.setOnPageChangeListener(this);
            // Dot 0 is enabled to match the start item, which is 0 modulo 2.
            llPointGroup.getChildAt(previousEnabledPosition).setEnabled(true);
            // start near the middle, aligned to the first image, so the banner can loop both ways
            final int item = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % mListData.size();
            // Set after setAdapter: a pager without an adapter ignores the item.
            mViewPager.setAdapter(mAdapter);
            // Worked example: Integer.MAX_VALUE / 2 is 1073741823, which is 1 modulo 2, so item is
            // 1073741822, an even page that shows image 0 and matches the enabled dot.
            mViewPager.setCurrentItem(item);
            //设置循环，在调用setAdapter方法后执行
            handler.sendEmptyMessageDelayed(MSG_WHAT, TIME);
            //离开窗口（列表滑走、页面关闭）时停止轮播，回到窗口时重新开始
            mViewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Clearing pending steps before queueing one keeps a single timer chain.
                    // Without it, the step queued in the constructor and this one would both run,
                    // and the banner would advance twice per period.
                    handler.removeMessages(MSG_WHAT);
                    handler.sendEmptyMessageDelayed(MSG_WHAT, TIME);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    handler.removeMessages(MSG_WHAT);
                }
            });

        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Pages map onto images by modulo. For example, page 1073741823 gives 1073741823 % 2 =
            // 1, so the dot stored in previousEnabledPosition is turned off and dot 1 is turned
            // on.
            int newPosition = position % mListData.size();
            llPointGroup.getChildAt(previousEnabledPosition).setEnabled(false);
            llPointGroup.getChildAt(newPosition).setEnabled(true);
            previousEnabledPosition = newPosition;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Pager of selected topics. It is filled 200 ms after construction from whatever bean is set
     * by then, and again on each bind.
     */
    public class ChoicenessTopicViewHolder extends RecyclerView.ViewHolder implements ViewPager.OnPageChangeListener, View.OnClickListener {
        /**
         * Both injected fields are filled by ButterKnife.inject in the constructor, so they are
         * null before that call and their ids must exist in choiceness_topic_layout.
         */
        @InjectView(R.id.id_viewpager)
        ViewPager mViewPager;
        @InjectView(R.id.tv_more)
        TextView tvMore;
        /**
         * Both are replaced on each run of fill; the pages and onPageSelected read selectedTopic.
         */
        private PagerAdapter mAdapter;
        private List<HomePageBean.SelectedTopicBean> selectedTopic;
        /**
         * Holds the dot row of the page built most recently; onPageSelected reassigns it while it
         * walks the pager's children.
         */
        private LinearLayout llPoint;
        /**
         * Index of the enabled dot, shared by the dot rows of all pages; a newly built page
         * enables this dot.
         */
        private int previousTopicEnabledPosition = 0;
        /**
         * Set in the constructor and posted again by onBindViewHolder, so it must be non-null
         * before the first bind; the assignment inside the postDelayed call sets it in time.
         */
        private Runnable fill;

        public ChoicenessTopicViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // The more-link only posts an EventBus event in onClick and starts nothing itself.
            tvMore.setOnClickListener(this);
            // If the bean is still null after 200 ms, the pager is filled when the row is bound
            // again after setData.
            new Handler().postDelayed(fill = new Runnable() {
                @Override
                public void run() {
                    // With no network, only a toast is shown and the pager keeps whatever adapter
                    // it had.
                    if (!Utils.isNetworkConnected(mContext)) {
                        ToastUtil.showToast(mContext, R.string.net_exception);
                    } else {
                        if (mHomeContentbean != null) {
                            selectedTopic = mHomeContentbean.getSelectedTopic();
                            // Each run builds and sets a new adapter over the current topic list,
                            // which replaces the pages of the previous one.
                            mViewPager.setAdapter(mAdapter = new PagerAdapter() {
                                @Override
                                public int getCount() {
                                    // One page per topic; an empty list gives a pager with no
                                    // pages.
                                    return selectedTopic.size();
                                }

                                @Override
                                public Object instantiateItem(ViewGroup container, final int position) {

                                    View view = View.inflate(mContext, R.layout.choiceness_topic_item, null);

                                    LinearLayout llChioicenessGroup = (LinearLayout) view.findViewById(R.id.ll_choiceness_group);
                                    llChioicenessGroup.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // position is the page index captured when the page
                                            // was built, so a tap opens TopicDetailActivity with
                                            // that topic's tId as id.
                                            String topicId = selectedTopic.get(position).getTId();
                                            Intent intent = new Intent(mContext, TopicDetailActivity.class);
                                            intent.putExtra("id", topicId);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                    ImageView iv = (ImageView) view.findViewById(R.id.iv_choiceness);
                                    TextView tvChoicenessContent = (TextView) view.findViewById(R.id.tv_choiceness_content);
                                    TextView tvChoicenessMoods = (TextView) view.findViewById(R.id.tv_choiceness_moods);
                                    TextView tvChoicenessMessage = (TextView) view.findViewById(R.id.tv_choiceness_message);
                                    TextView tvChoicenessImageDes = (TextView) view.findViewById(R.id.tv_choiceness_image_des);
                                    // llPoint now points to this page's own dot row.
                                    llPoint = (LinearLayout) view.findViewById(R.id.ll_choicenss_point);
                                    Glide.with(mContext).load(selectedTopic.get(position).getImgUrl()).into(iv);
                                    tvChoicenessContent.setText(selectedTopic.get(position).getContent());
                                    // Concatenating with "" turns the count into a String, so
                                    // setText shows it as text and does not take a number as a
                                    // string resource id.
                                    tvChoicenessMoods.setText("" + selectedTopic.get(position).getHotCount());
                                    tvChoicenessMessage.setText("" + selectedTopic.get(position).getCommentTotal());
                                    tvChoicenessImageDes.setText(selectedTopic.get(position).getTitle());
                                    // Every page gets a full row of dots, one per topic, 20 by 20
                                    // pixels, with a 15 pixel margin before each dot after the
                                    // first; with 3 topics, each page holds 3 dots.
                                    for (int i = 0; i < selectedTopic.size(); i++) {
                                        View v = new View(mContext);
                                        v.setBackgroundResource(R.drawable.point_select_bg);
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                                        if (i != 0) {
                                            params.leftMargin = 15;
                                        }
                                        v.setLayoutParams(params);
                                        v.setEnabled(false);
                                        llPoint.addView(v);
                                    }
                                    // A new page shows the current selection; onPageSelected
                                    // moves it on the rows of all built pages.
                                    llPoint.getChildAt(previousTopicEnabledPosition).setEnabled(true);
                                    // The page is added to the container here; destroyItem removes
                                    // the same view, and isViewFromObject matches because the view
                                    // itself serves as the key.
                                    container.addView(view);
                                    return view;//返回当前要显示的view的引用
                                }

                                @Override
                                public void destroyItem(ViewGroup container, int position, Object object) {
                                    container.removeView((View) object);
                                }

                                @Override
                                public boolean isViewFromObject(View view, Object object) {
                                    return view == object;
                                }

                            });
                        }
                    }
                }
            }, 200);

            // Leaves a 40 pixel gap between topic pages.
            mViewPager.setPageMargin(40);
            mViewPager.setOnPageChangeListener(this);

            // true asks the pager to draw pages in reverse order, and AlphaPageTransformer is
            // applied to each page as it scrolls.
            mViewPager.setPageTransformer(true, new AlphaPageTransformer());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Assumes mHomeContentbean and selectedTopic are already set. Each page built has its
            // own dot row, and each row shows the selected page.
            if (mHomeContentbean.getSelectedTopic() != null) {
                // Example: with 3 topics and a move from page 1 to page 2, newPosition is 2, so
                // each built page's row turns dot 1 off and dot 2 on.
                int newPosition = position % selectedTopic.size();
                for (int i = 0; i < mViewPager.getChildCount(); i++) {
                    // Walks only the pager's current child views, the pages built and still kept,
                    // not every topic; a page built later enables the right dot through
                    // previousTopicEnabledPosition.
                    llPoint = (LinearLayout) mViewPager.getChildAt(i).findViewById(R.id.ll_choicenss_point);
                    llPoint.getChildAt(previousTopicEnabledPosition).setEnabled(false);
                    llPoint.getChildAt(newPosition).setEnabled(true);
                }
                previousTopicEnabledPosition = newPosition;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onClick(View v) {
            // Posts this string on the default EventBus, where subscribers registered for String
            // events receive it.
            EventBus.getDefault().post("cheoiecenssmore");
        }

    }

    /**
     * Guild row: the constructor sets a horizontal layout manager, and onBindViewHolder creates
     * and sets the adapter on each bind.
     */
    public class TeamWorkOrganizationViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.recyclerView)
        RecyclerView mRecyclerView;
        private TeamworkOrganizationAdapter adapter;
        private LinearLayoutManager ll;

        public TeamWorkOrganizationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            ll = new LinearLayoutManager(mContext);
            ll.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(ll);
        }

    }

    /**
     * Official recommendation row: a horizontal list whose adapter is built once here and
     * refreshed through notifyData.
     */
    public class OfficialRecommendViewHolder extends RecyclerView.ViewHolder implements BaseViewHolder {
        @InjectView(R.id.tv_live_title)
        TextView tvLiveTitle;
        @InjectView(R.id.tv_room_number)
        TextView tvRoom;
        @InjectView(R.id.tv_moods_number)
        TextView tvMoodsNumber;
        @InjectView(R.id.recyclerView)
        RecyclerView mRecyclerView;
        private MyLinearLayoutManager llManager;
        private OfficialRecommendAdapter adapter;

        public OfficialRecommendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // The manager is already created horizontal, and the next line sets the same
            // orientation again.
            llManager = new MyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(llManager);
            // The login id is read once when the holder is built, and the click handler keeps that
            // value.
            final String userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
            adapter = new OfficialRecommendAdapter(mContext, new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mHomeContentbean != null) {
                        List<HomePageBean.GovernmentAdviceBean> governmentAdvice = mHomeContentbean.getGovernmentAdvice();
                        // Taps are ignored while the list is empty; otherwise the room name at the
                        // tapped position goes to JoinJudgmentIsPsdUtil.joinRoom with the stored
                        // user id.
                        if (governmentAdvice.size() > 0) {
                            String roomName = governmentAdvice.get(position).getLiveRoomName();
                            JoinJudgmentIsPsdUtil.joinRoom(mContext, roomName, userId);
                        }
                    }
                }
            });
            mRecyclerView.setAdapter(adapter);
        }

        @Override
        public void notifyData(HomePageBean bean) {
            // Writes the adapter's shared bean field, hands the bean to the nested adapter and
            // redraws it. setData and each bind call this.
            mHomeContentbean = bean;
            adapter.setData(mHomeContentbean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Recorded-broadcast row: a horizontal list plus eight bound views, whose labels and icons
     * onBindViewHolder sets to the video and play resources.
     */
    public class SplendidRecordedBroadcastHolder extends RecyclerView.ViewHolder implements BaseViewHolder {
        @InjectView(R.id.recyclerView)
        RecyclerView mRecyclerView;
        @InjectView(R.id.tv_live_title)
        TextView tvLiveTitle;
        @InjectView(R.id.tv_room_number)
        TextView tvRoomNumber;
        @InjectView(R.id.tv_moods_number)
        TextView tvMoodsNumber;
        @InjectView(R.id.tv_room)
        TextView tvRoom;
        @InjectView(R.id.tv_moods)
        TextView tvMoods;
        @InjectView(R.id.iv_live_moods)
        ImageView ivLiveMoods;
        @InjectView(R.id.iv_live_room)
        ImageView ivLiveRoom;
        private LinearLayoutManager llManager;
        private SplendidRecordedBroadcastAdapter adapter;

        public SplendidRecordedBroadcastHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            llManager = new LinearLayoutManager(mContext);
            llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(llManager);
            adapter = new SplendidRecordedBroadcastAdapter(mContext, new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
            mRecyclerView.setAdapter(adapter);
        }

        @Override
        public void notifyData(HomePageBean bean) {
            mHomeContentbean = bean;
            adapter.setData(mHomeContentbean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Newest-room row. Taps join a room by name from the bean's new-room list, and
     * requestLiveRoomPsdYesOrNo checks a room password with the server before the room opens.
     */
    public class NewestEnterViewHoler extends RecyclerView.ViewHolder implements BaseViewHolder {
        private boolean isDialog = false;
        @InjectView(R.id.tv_live_title)
        TextView tvLiveTitle;
        @InjectView(R.id.tv_room_number)
        TextView tvRoom;
        @InjectView(R.id.tv_moods_number)
        TextView tvMoodsNumber;
        @InjectView(R.id.recyclerView)
        RecyclerView mRecyclerView;
        private LinearLayoutManager llManager;
        private NewestEnterAdapter adapter;
        /**
         * Must be set by the caller before requestLiveRoomPsdYesOrNo gets a success reply, because
         * a success dismisses it.
         */
        public RoomPassWordDialog dialog;

        public NewestEnterViewHoler(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            llManager = new LinearLayoutManager(mContext);
            llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(llManager);
            final String userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
            adapter = new NewestEnterAdapter(mContext, new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mHomeContentbean != null) {
                        List<HomePageBean.NewLiveRoomBean> newLiveRoom = mHomeContentbean.getNewLiveRoom();
                        // Taps are ignored while the new-room list is empty.
                        if (newLiveRoom.size() > 0) {
                            String roomName = newLiveRoom.get(position).getName();
                            JoinJudgmentIsPsdUtil.joinRoom(mContext, roomName, userId);
                        }
                    }
                }
            });
            mRecyclerView.setAdapter(adapter);
        }

        /**
         * Posts the room name, the password and, when known, the ip to LIVEROOM_INFO_URL. The
         * callback acts only when the JSON reply has an errCode key.
         */
        public void requestLiveRoomPsdYesOrNo(String name, final String psd, final Intent intent) {
            Map<String, String> params = new HashMap<>();
            params.put("name", name);
            params.put("password", psd);
            // The ip parameter is added only when a non-empty address was stored.
            if (!TextUtils.isEmpty(netWorkIp) && !netWorkIp.equals("")) {
                params.put("ip", netWorkIp);
            }

            OkHttpUtils.post(Constant.LIVEROOM_INFO_URL, params, new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("errCode")) {
                            String errCode = jsonObject.getString("errCode");
                            // An empty errCode is the success case: the password is added to the
                            // intent, the room screen starts and the dialog is dismissed.
                            if (errCode.equals("")) {
                                intent.putExtra("password", psd);
                                mContext.startActivity(intent);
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

                }
            });

        }


        @Override
        public void notifyData(HomePageBean bean) {
            // Same order as in the other rows: the shared bean field first, then the nested
            // adapter, then the redraw.
            mHomeContentbean = bean;
            adapter.setData(mHomeContentbean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Teacher recommendation row: a horizontal list and a more-link, fed through setTeacherData.
     */
    public class TopTeacherRecommendViewHolder extends RecyclerView.ViewHolder implements BaseViewHolder {
        @InjectView(R.id.recyclerView)
        RecyclerView mRecyclerView;
        @InjectView(R.id.tv_more)
        TextView tvMore;
        private LinearLayoutManager ll;
        private TopTeacherRecommendAdapter adapter;

        public TopTeacherRecommendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            ll = new LinearLayoutManager(mContext);
            ll.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(ll);
            adapter = new TopTeacherRecommendAdapter(mContext, new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
            mRecyclerView.setAdapter(adapter);

        }

        @Override
        public void notifyData(HomePageBean bean) {
            mHomeContentbean = bean;
            // This adapter takes the bean through setTeacherData, not setData.
            adapter.setTeacherData(mHomeContentbean);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Hot row: finds its list with findViewById, not ButterKnife, and its click handler joins the
     * room of the tapped hot video.
     */
    public class HotLiveViewHolder extends RecyclerView.ViewHolder implements BaseViewHolder {
        public HomeHotLiveAdapter adapter;
        private RecyclerView mRecyclerView;
        private LinearLayoutManager llManager;

        public HotLiveViewHolder(final View itemView) {
            super(itemView);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            llManager = new LinearLayoutManager(mContext);
            llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(llManager);
            final String userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
            adapter = new HomeHotLiveAdapter(mContext, new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mHomeContentbean != null) {
                        List<HomePageBean.HotVideoBean> hotVideo = mHomeContentbean.getHotVideo();
                        // The tapped position indexes the hot video list directly, and that room
                        // name goes to joinRoom with the user id read at construction.
                        String roomName = hotVideo.get(position).getRoomName();
                        JoinJudgmentIsPsdUtil.joinRoom(mContext, roomName, userId);
                    }
                }
            });
            mRecyclerView.setAdapter(adapter);

        }


        @Override
        public void notifyData(HomePageBean bean) {
            // Keeps the shared bean current, so taps read the same list the nested adapter shows.
            mHomeContentbean = bean;
            adapter.setData(mHomeContentbean);
            adapter.notifyDataSetChanged();
        }
    }

}
