/*
 * Supplies a RecyclerView with exactly one row: a customer-service greeting inflated from
 * customer_service_list_item. The item count is fixed at one. onCreateViewHolder builds a holder
 * only for view type 0, and onBindViewHolder fills only the service text view. The user text view
 * is looked up in the holder but left untouched here.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ry.ranyeslive.R;

public class CustomerServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	private static final int CONTENT_TYPE = 0;
	private Context mContext;
	private LayoutInflater inflater;

	public CustomerServiceListAdapter(Context context){
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Stays null for any view type other than CONTENT_TYPE; getItemViewType is not overridden,
		// so every row reports type 0 and takes the content branch.
		RecyclerView.ViewHolder holder = null;
		View view;
		if (viewType == CONTENT_TYPE){
			view = inflater.inflate(R.layout.customer_service_list_item,parent,false);
			holder = new CustomerServiceListViewHolder(view);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof CustomerServiceListViewHolder){
			CustomerServiceListViewHolder viewHolder = (CustomerServiceListViewHolder) holder;
			viewHolder.tvServiceSay.setText("您好，很高兴为您服务！");
		}

	}

	@Override
	public int getItemCount() {
		// Always one row, whatever data exists elsewhere.
		return 1;
	}

	public class CustomerServiceListViewHolder extends RecyclerView.ViewHolder{
		private TextView tvUserSay,tvServiceSay;

		public CustomerServiceListViewHolder(View itemView) {
			super(itemView);
			tvServiceSay = (TextView) itemView.findViewById(R.id.tv_service_say);
			tvUserSay = (TextView) itemView.findViewById(R.id.tv_user_say);
		}
	}
}
