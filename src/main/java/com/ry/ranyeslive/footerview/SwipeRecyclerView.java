/*
 * Combines a SwipeRefreshLayout, the RecyclerView inside it and a FooterView shown as an extra
 * last row. setAdapter wraps the caller's adapter in FooterAdapter, which appends the footer. A
 * pull gesture or setRefreshing(true) resets the load flags and calls OnLoadListener.onRefresh,
 * while scrolling to the last data item calls onLoadMore. The isLoadingMore and isNoMore flags
 * block repeated load-more calls until the caller ends the load with stopLoadingMore, onNoMore or
 * a refresh.
 */
package com.ry.ranyeslive.footerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 下拉刷新、上拉加载更多的列表：SwipeRefreshLayout包着RecyclerView，列表最后一行是FooterView
 */
public class SwipeRecyclerView extends FrameLayout {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private FooterView mFooterView;
    private RecyclerView.Adapter mAdapter;
    private OnLoadListener mListener;
    private boolean isLoadingMore; // 正在加载更多
    private boolean isNoMore; // 没有更多数据了

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mSwipeRefreshLayout.addView(mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mSwipeRefreshLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mFooterView = new FooterView(context);

        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        //滑到底部时加载更多
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any of these states blocks load-more, so a scroll near the bottom triggers at
                // most one onLoadMore until the flags are reset.
                if (mListener == null || mAdapter == null || mAdapter.getItemCount() == 0
                        || isLoadingMore || isNoMore || mSwipeRefreshLayout.isRefreshing()) {
                    return;
                }
                //最后一条数据露出来才算到底
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager.findLastVisibleItemPosition() < mAdapter.getItemCount() - 1) {
                    return;
                }
                // Set synchronously, before the posted work runs, so further onScrolled calls in
                // the same frame return early.
                isLoadingMore = true;
                //onScrolled可能在布局过程中回调，放到下一帧再改动footer
                post(new Runnable() {
                    @Override
                    public void run() {
                        mFooterView.onLoadingMore();
                        mListener.onLoadMore();
                    }
                });
            }
        });
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mListener = listener;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(new FooterAdapter(adapter));
    }

    /**
     * 设置刷新状态，设为true时同时通知监听者刷新
     */
    public void setRefreshing(boolean refreshing) {
        // setRefreshing(false) only stops the spinner; it leaves the load flags and the footer
        // unchanged.
        mSwipeRefreshLayout.setRefreshing(refreshing);
        if (refreshing) {
            refresh();
        }
    }

    //加载更多完成
    public void stopLoadingMore() {
        // Clears isNoMore as well, so a later scroll to the bottom can trigger another load;
        // unlike onNoMore, it leaves the refresh spinner unchanged.
        isLoadingMore = false;
        isNoMore = false;
        mFooterView.hide();
    }

    //没有更多数据
    public void onNoMore(CharSequence text) {
        isLoadingMore = false;
        isNoMore = true;
        // Also stops the refresh spinner, so this one call can end a refresh as well as a
        // load-more.
        mSwipeRefreshLayout.setRefreshing(false);
        mFooterView.onNoMore(text);
    }

    private void refresh() {
        isLoadingMore = false;
        isNoMore = false;
        mFooterView.hide();
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    /**
     * 在外部adapter的数据后面加一行footer
     */
    private class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The inner adapter must not use Integer.MAX_VALUE as a view type, since that value marks
         * the footer row.
         */
        private static final int TYPE_FOOTER = Integer.MAX_VALUE;
        private RecyclerView.Adapter mInner;

        FooterAdapter(RecyclerView.Adapter inner) {
            mInner = inner;
            //外部adapter的数据变化（整体刷新）转发过来
            inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mInner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The footer sits at the index equal to the inner count, e.g. 5 for five data items,
            // so an empty list still has one row.
            if (position == mInner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return mInner.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                return new RecyclerView.ViewHolder(mFooterView) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The footer holder has nothing to bind, so only data positions reach the inner
            // adapter.
            if (position < mInner.getItemCount()) {
                mInner.onBindViewHolder(holder, position);
            }
        }

        //网格布局时footer占满一行
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Data rows take one column each and the footer takes the full span count;
                        // the lookup is installed only if a GridLayoutManager is set before the
                        // adapter attaches.
                        return getItemViewType(position) == TYPE_FOOTER ? manager.getSpanCount() : 1;
                    }
                });
            }
        }
    }
}
