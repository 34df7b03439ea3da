/*
 * Lists the notes for one theId in a RecyclerView. The caller first stores the id with
 * setNotesTheId. onCreateView then builds a vertical list with a GuildHistoryNotesAdapter and
 * immediately posts that id to the notes endpoint. Parsed records from the reply are handed to the
 * adapter. The id must be set before the view is created, because initView sends the request using
 * its current value.
 */
package com.ry.ranyeslive.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.adapter.GuildHistoryNotesAdapter;
import com.ry.ranyeslive.bean.LiveNoteBean;
import com.ry.ranyeslive.utils.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotesFragment extends BaseFragment {

    private String theId;
    private LinearLayoutManager layoutManager;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private GuildHistoryNotesAdapter notesAdapter;

    /**
     * Must be called before onCreateView; a later call does not trigger a new request.
     */
    public void setNotesTheId(String theId) {
        this.theId = theId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The local is null just before the check, so every call inflates a new view and sends a
        // new request.
        View mRootView = null;
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_notes, container, false);
            initView(mRootView);
        }
        return mRootView;
    }

    private void initView(View mRootView) {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);

        layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        notesAdapter = new GuildHistoryNotesAdapter(getActivity());
        mRecyclerView.setAdapter(notesAdapter);

        requestNotesData();

    }

    /**
     * Sends a single request with no paging parameters. On success it replaces the adapter's data
     * with getPageView().getRecords().
     */
    private void requestNotesData() {
        Map<String, String> params = new HashMap<>();
        params.put("theId", theId);
        OkHttpUtils.post(Constant.QUERY_NOTE_URL,
                params,
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("====guild notes", response);
                        LiveNoteBean liveNoteBean = new Gson().fromJson(response, LiveNoteBean.class);
                        // A reply without a page view leaves the adapter unchanged.
                        if (liveNoteBean.getPageView() != null) {
                            List<LiveNoteBean.PageViewBean.NoteResultBean> noteResultBeen = liveNoteBean.getPageView().getRecords();
                            notesAdapter.setListData(noteResultBeen);
                        }
                    }

                    // Failures are ignored, so the list keeps whatever it showed before.
                    @Override
                    public void onFailure(Exception e) {

                    }
                });
    }
}
