/*
 * Lists courses as a paged two-column grid that users filter by variety, live type and charge
 * level, and sort by hottest or newest. Each filter choice writes a key into initParams and calls
 * onRefresh, which after a delay restarts from page one. onLoadMore fetches the next page with the
 * same map. Variety options come from the server and the others from string resources. Tapping a
 * course asks the server about its live room and, by the returned error code, opens
 * LiveRoomActivity, shows a toast, or asks for a password that requestLiveRoomPsdYesOrNo checks.
 */
package com.ry.ranyeslive.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.LiveRoomActivity;
import com.ry.ranyeslive.adapter.ClassificationPageAdapter;
import com.ry.ranyeslive.bean.ClassificationPageBean;
import com.ry.ranyeslive.bean.CourseVarietiesBean;
import com.ry.ranyeslive.dialog.RoomPassWordDialog;
import com.ry.ranyeslive.footerview.SwipeRecyclerView;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.utils.Utils;
import com.ry.ranyeslive.view.MyItemClickListener;
import com.ry.ranyeslive.view.SpinerPopWindow;
import com.ry.ranyeslive.view.SpinnerPopWindowCategory;
import com.ry.ranyeslive.view.SpinnerPopWindowLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassificationPageFragment extends BaseFragment implements View.OnClickListener ,SwipeRecyclerView.OnLoadListener {

    /**
     * Page number the next request asks for. It starts at 1, onRefresh resets it, and it advances
     * only after a page arrives.
     */
    private int currentPage = 1;
    /**
     * Compared in requestClassificationData's onSuccess with the value captured when that request
     * was sent.
     */
    private int refreshCount; //刷新的次数，刷新前发出的请求不再添加数据
    /**
     * Sent as maxResult with every page request.
     */
    private int pageCount = 6; //一页加载的数量
    private List<String> kindPullBoxList;
    private List<String> categoryPullBoxList;
    private List<String> LevelList;
    private RelativeLayout rlKindPullBox,rlCategoryPullBox,rlLevel;
    private TextView tvKindPullBox,tvCategoryPullBox,tvLevel,tvTheHottest,tvNewest;
    private SpinerPopWindow<String> mSpinerPopWindow;
    private SpinnerPopWindowCategory<String> mSpinnerPopWindowCategory;
    private SpinnerPopWindowLevel<String> mSpinnerPopWindowLevel;
    private Handler mHandler = new Handler();
    private SwipeRecyclerView mRecyclerView;
    private GridLayoutManager gridLayoutManager;
    private ClassificationPageAdapter classificationPageAdapter;
    private List<ClassificationPageBean.PageViewBean.RecordsBean> ClassificationList;
    /**
     * pzList and pzId are parallel: index i of each describes the same variety, and the kind
     * popup's click position indexes both.
     */
    private List<String> pzList = new ArrayList<>();//品种名称列表
    private List<String> pzId = new ArrayList<>();//品种的Id
    /**
     * Shared request parameters. Filter and sort keys written by the click listeners stay in the
     * map for every later request until overwritten, while currentPage and maxResult are rewritten
     * on each request.
     */
    private Map<String,String> initParams = new HashMap<>();
    /**
     * Rows shown so far, appended page by page. Item clicks read the tapped row from here by
     * adapter position.
     */
    private List<ClassificationPageBean.PageViewBean.RecordsBean> listData = new ArrayList<>();
    private String netWorkIp;
    /**
     * Held in a field, so a later onCreateView on the same instance returns the existing view
     * instead of inflating and wiring it again.
     */
    View RootView = null;
    /**
     * Password dialog shared between the item click handler that creates it and
     * requestLiveRoomPsdYesOrNo, which dismisses it once the password is accepted.
     */
    public RoomPassWordDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (RootView == null) {
            RootView = inflater.inflate(R.layout.fragment_classification_page, container, false);
            initView(RootView);

        }
        return RootView;
    }

    /**
     * 加载品种数据
     */
    private void initPzData(View mRootView) {

        // Posts with no parameters, and on success appends each variety's name and id at matching
        // indices. Nothing here clears the lists, so each success adds its entries after any
        // already present.
        OkHttpUtils.post(Constant.QUERY_VARIETIES_URL, null, new OkHttpUtils.ResultCallback<String>(){

            @Override
            public void onSuccess(String response) {
                CourseVarietiesBean courseVarietiesBean = new Gson().fromJson(response, CourseVarietiesBean.class );
                List<CourseVarietiesBean.VarietiesBean> varieties = courseVarietiesBean.getVarieties();
                for (int i = 0; i < varieties.size(); i++) {
                    String id = varieties.get(i).getId();
                    String name = varieties.get(i).getName();
                    pzList.add(name);
                    pzId.add(id);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToast(getActivity(), R.string.net_exception);
            }
        });
    }


    private void initView(View rootView) {

        // initSpinnerData must run before the category and level popups below are built, because
        // it creates the lists they are given.
        initPzData(RootView);
        initSpinnerData();
        netWorkIp = LoginSharedPreferencesUtil.getNetWorkIp(ConstantLoginKey.NET_WORK_IP);
        rlKindPullBox = (RelativeLayout) rootView.findViewById(R.id.rl_kind_pull_box);
        tvKindPullBox = (TextView) rootView.findViewById(R.id.tv_kind_pull_box);
        rlKindPullBox.setOnClickListener(this);
        // pzList may still be empty here, since the variety request above completes asynchronously
        // and fills it later.
        mSpinerPopWindow = new SpinerPopWindow<>(getActivity(), pzList, itemClickListenerKindPullBox);

        rlCategoryPullBox = (RelativeLayout) rootView.findViewById(R.id.rl_category_pull_box);
        tvCategoryPullBox = (TextView) rootView.findViewById(R.id.tv_category_pull_box);
        rlCategoryPullBox.setOnClickListener(this);
        mSpinnerPopWindowCategory = new SpinnerPopWindowCategory<String>(getActivity(),categoryPullBoxList,itemCategory);

        rlLevel = (RelativeLayout) rootView.findViewById(R.id.rl_level);
        tvLevel = (TextView) rootView.findViewById(R.id.tv_level);
        rlLevel.setOnClickListener(this);
        mSpinnerPopWindowLevel = new SpinnerPopWindowLevel<>(getActivity(),LevelList,itemClickListenerLevel);//列表数据

        tvTheHottest = (TextView) rootView.findViewById(R.id.tv_the_hottest);
        tvNewest = (TextView) rootView.findViewById(R.id.tv_newest);
        tvTheHottest.setOnClickListener(this);
        tvNewest.setOnClickListener(this);

        mRecyclerView = (SwipeRecyclerView)rootView.findViewById(R.id.recyclerView);
        // The refresh indicator shows at once. The first page is requested 500 ms later through a
        // Handler on this thread, which is after initView has finished and the adapter is set.
        mRecyclerView.getSwipeRefreshLayout().setRefreshing(true);
        mRecyclerView.setOnLoadListener(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestClassificationData();
            }
        },500);

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.getRecyclerView().setLayoutManager(gridLayoutManager);

        classificationPageAdapter = new ClassificationPageAdapter(getActivity(), new MyItemClickListener(){

            @Override
            public void onItemClick(View view, int position) {
                // A missing connection only shows a toast, and the room lookup below still runs.
                if(!Utils.isNetworkConnected(getActivity())) {
                    ToastUtil.showToast(getActivity(), R.string.net_exception);
                }

                // isGoing decides the extras. "over" sends the course id as cid, and any other
                // value sends the room name and room id instead. Both send the saved user id as
                // roomuid.
                final String isGoing = listData.get(position).getIsGoing();
                String userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
                final Intent intent = new Intent(getActivity(), LiveRoomActivity.class);
                if (isGoing.equals("over")) {
                    intent.putExtra("cid", listData.get(position).getId());//课程id
                    intent.putExtra("isGoing", isGoing);
                    intent.putExtra("roomuid", userId);
                } else {
                    intent.putExtra("roomname", listData.get(position).getLiveRoomName());//直播间名字
                    intent.putExtra("roomid", listData.get(position).getRId());//房间id
                    intent.putExtra("roomuid", userId);
                    intent.putExtra("isGoing", isGoing);
                }

                // The room lookup sends the room name, plus the stored IP only when it is
                // non-empty.
                Map<String,String> joinParams = new HashMap<>();
                final String roomName = listData.get(position).getLiveRoomName();//直播间名字
                joinParams.put("name",roomName);
                if (!TextUtils.isEmpty(netWorkIp) && !netWorkIp.equals("")) {
                    joinParams.put("ip", netWorkIp);
                }
                OkHttpUtils.post(Constant.LIVEROOM_INFO_URL, joinParams, new OkHttpUtils.ResultCallback<String>(){
                    @Override
                    public void onSuccess(String response) {
                        Log.e("=====join",  response);
                       try {
                           JSONObject jo = new JSONObject(response);
                           // getString throws JSONException when errCode is absent, and the catch
                           // below only prints it.
                           final String errCode = jo.getString("errCode");
                           // An empty errCode means the room can be entered, so the prepared
                           // intent starts at once. L001 reports that the room does not exist,
                           // L002 asks for the password, and any other code does nothing.
                           if (!errCode.equals("")) {
                               if (errCode.equals("L001")) {
                                   ToastUtil.showToast(getActivity(), "该房间不存在");
                               } else if (errCode.equals("L002")) {
                                   // Back and outside touches cannot cancel the dialog. Only its
                                   // cancel button closes it, and confirm leaves it open until the
                                   // password is accepted.
                                   dialog = new RoomPassWordDialog(getActivity());
                                   dialog.setCancelable(false);
                                   dialog.show();
                                   dialog.btnConfirm.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           // Input is trimmed, so a password made only of spaces
                                           // counts as empty and is rejected with a toast.
                                           String roomPsd = dialog.etTextPsd.getText().toString().trim();
                                           if (TextUtils.isEmpty(roomPsd) || roomPsd.equals("")) {
                                               ToastUtil.showToast(getActivity(), R.string.please_input_psd);
                                           } else {
                                               // The same intent is passed on, so the password
                                               // request can add the password extra and start it.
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
                           } else if (errCode.equals("")) {
                               getActivity().startActivity(intent);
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
        });
        mRecyclerView.setAdapter(classificationPageAdapter);
    }

    /**
     * Repeats the room lookup with the typed password. An empty errCode adds the password to the
     * intent, starts LiveRoomActivity and dismisses the dialog. L002 means a wrong password and
     * L003 a forbidden room; both leave the dialog open for another try. A response without
     * errCode, or with another code, changes nothing.
     */
    public void requestLiveRoomPsdYesOrNo(String name,final String psd,final Intent intent) {
        Map<String,String> params = new HashMap<>();
        params.put("name",name);
        params.put("password",psd);
        if (!TextUtils.isEmpty(netWorkIp) && !netWorkIp.equals("")) {
            params.put("ip", netWorkIp);
        }
        OkHttpUtils.post(Constant.LIVEROOM_INFO_URL, params, new OkHttpUtils.ResultCallback<String>(){
            @Override
            public void onSuccess(String response) {
               try {
                   JSONObject jo = new JSONObject(response);
                   if (jo.has("errCode")) {
                       String errCode = jo.getString("errCode");
                       if (errCode.equals("")) {
                           intent.putExtra("password",psd);
                           getActivity().startActivity(intent);
                           dialog.dismiss();
                       } else if (errCode.equals("L002")) {
                           ToastUtil.showToast(getActivity(), "房间密码错误");
                       } else if(errCode.equals("L003")) {
                           ToastUtil.showToast(getActivity(), "禁止访问该房间");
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

    /**
     * Fetches one page using initParams. page and refresh are captured now, because currentPage
     * and refreshCount may change before the response arrives. For example, page 2 is in flight
     * when a filter change runs onRefresh, which raises refreshCount from 0 to 1 and asks for page
     * 1. The page-2 response then sees refresh 0 against refreshCount 1 and returns without
     * touching the list.
     */
    private void requestClassificationData() {
        final int page = currentPage;
        final int refresh = refreshCount;
        // These two keys are overwritten on each call, while filter keys set elsewhere stay in the
        // map.
        initParams.put("currentPage","" + page);
        initParams.put("maxResult","" + pageCount);
        Log.e("====init params",  initParams.toString());
        OkHttpUtils.post(Constant.CLASSIFICATION_URL, initParams, new OkHttpUtils.ResultCallback<String>(){
            @Override
            public void onSuccess(String response) {
                if (refresh != refreshCount) {
                    return;
                }
                ClassificationPageBean classificationPageBean = new Gson().fromJson(response, ClassificationPageBean.class );
                ClassificationPageBean.PageViewBean pageView = classificationPageBean.getPageView();
                // A page past the last one ends loading. With totalPage 3, the page-3 response
                // sets currentPage to 4, and the next load-more asks for page 4, which reaches
                // onNoMore instead of adding rows. Page 1 with totalPage 0 also lands here.
                if (pageView != null && page > pageView.getTotalPage()) {
                   mRecyclerView.onNoMore("—— 到底啦! ——");
                } else {
                    // When the response has no page view, nothing here changes and the indicators
                    // stay as they are.
                    if (pageView != null) {
                        ClassificationList = pageView.getRecords();
                        mRecyclerView.setRefreshing(false);
                        listData.addAll(ClassificationList);
                        mRecyclerView.stopLoadingMore();
                        classificationPageAdapter.setListData(listData);
                        // Advanced from the captured page rather than from currentPage, so the
                        // next load asks for the page after the one just shown.
                        currentPage = page + 1;
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {

                // currentPage is left unchanged, so the next load-more asks for the same page
                // again.
                mRecyclerView.setRefreshing(false);
                ToastUtil.showToast(getActivity(), R.string.net_exception);
            }
        });
    }

    @Override
    public void onRefresh() {

        // After 1 s, restarts from page 1. Bumping refreshCount makes responses to requests sent
        // before this point get dropped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                currentPage = 1;
                refreshCount++;
                classificationPageAdapter.clearData();
                requestClassificationData();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {

        // After 1 s, asks for currentPage, which already names the page after the last one
        // received.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestClassificationData();
            }
        }, 1000);

    }

    /**
     * Category entries are added in the order itemCategory maps positions 0, 1 and 2. Level
     * entries are added in the order itemClickListenerLevel maps positions 0 and 1.
     */
    private void  initSpinnerData() {
        kindPullBoxList = new ArrayList<>();
        categoryPullBoxList = new ArrayList<>();
        LevelList = new ArrayList<>();
        categoryPullBoxList.add(getResources().getString(R.string.spinner_video_live));
        categoryPullBoxList.add(getResources().getString(R.string.spinner_voice_live));
        categoryPullBoxList.add(getResources().getString(R.string.spinner_live_ecorded_broadcast));

        LevelList.add(getResources().getString(R.string.spinner_charge));
        LevelList.add(getResources().getString(R.string.spinner_ree_of_charge));
    }

    /**
     * 给品种下拉框右侧设置图标
     */
    private void setTextImage(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws with the bounds already set on the drawable, so they are set
        // to its minimum size first. The drawable goes on the right side of the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvKindPullBox.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onClick(View v) {
        // Each of the three box clicks opens the matching popup below its box at the box's width.
        // The sort clicks highlight the chosen label, store curriculumOrderBy in initParams and
        // show the refresh indicator. The key is sent with the next request built from the map.
        switch (v.getId()) {
            case R.id.rl_kind_pull_box:
                mSpinerPopWindow.setWidth(rlKindPullBox.getWidth());
                mSpinerPopWindow.showAsDropDown(rlKindPullBox);
                break;
            case R.id.rl_category_pull_box:
                mSpinnerPopWindowCategory.setWidth(rlCategoryPullBox.getWidth());
                mSpinnerPopWindowCategory.showAsDropDown(rlCategoryPullBox);
                break;
            case R.id.rl_level:
                mSpinnerPopWindowLevel.setWidth(rlLevel.getWidth());
                mSpinnerPopWindowLevel.showAsDropDown(rlLevel);
                break;
            case R.id.tv_the_hottest:
                tvTheHottest.setTextColor(getResources().getColor(R.color.yellow_font));
                tvNewest.setTextColor(getResources().getColor(R.color.white));
                initParams.put("curriculumOrderBy", "Hottest");
                mRecyclerView.setRefreshing(true);
                break;
            case R.id.tv_newest:
                tvNewest.setTextColor(getResources().getColor(R.color.yellow_font));
                tvTheHottest.setTextColor(getResources().getColor(R.color.white));
                initParams.put("curriculumOrderBy", "Newest");
                mRecyclerView.setRefreshing(true);
                break;
            default:
                break;
        }

    }

    /**
     * 品种下拉框的点击事件
     */
    private AdapterView.OnItemClickListener itemClickListenerKindPullBox = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The list position indexes both pzList and pzId. The variety id goes in as vid, and
            // onRefresh reloads from page 1.
            mSpinerPopWindow.dismiss();
            tvKindPullBox.setText(pzList.get(position));
            initParams.put("vid", pzId.get(position));
            onRefresh();
        }
    };
    /**
     *  类型布局
     */
    private AdapterView.OnItemClickListener itemCategory = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions 0, 1 and 2 set LiveType to SPZB, YYZB and SPLB respectively. Any other
            // position keeps the previous LiveType.
            if(position == 0){
               initParams.put("LiveType","SPZB");

            }else if(position == 1){
               initParams.put("LiveType", "YYZB");
            }else if(position == 2){
                initParams.put("LiveType","SPLB");
            }
            mSpinnerPopWindowCategory.dismiss();
            tvCategoryPullBox.setText(categoryPullBoxList.get(position));
            onRefresh();

        }
    };
    /**
     *  Spinner 的PopupWindow中ListView的点击事件（收费等级）
     */
    private AdapterView.OnItemClickListener itemClickListenerLevel = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 sends isFree as "1" and position 1 sends "0". The label is then updated
            // and onRefresh reloads from page 1.
            if(position == 0){
                initParams.put("isFree",String.valueOf(1));
            }else if(position == 1){
                initParams.put("isFree",String.valueOf(0));

            }
            mSpinnerPopWindowLevel.dismiss();
            tvLevel.setText(LevelList.get(position));
            onRefresh();
        }
    };


}
