/*
 * Shows the course varieties on a picker screen and returns the one the user taps to
 * CreateCourseVarietiesActivity. setDataList appends entries. Each bind puts the name in the row
 * and sets a click listener on its checkbox area. A tap shows the check mark; half a second later
 * the variety's id and name go into the result Intent, RESULT_OK is set and the activity finishes.
 */
package com.ry.ranyeslive.adapter;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.CreateCourseVarietiesActivity;
import com.ry.ranyeslive.bean.CourseVarietiesBean;

import java.util.ArrayList;
import java.util.List;

public class CourseVarietiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        private List<CourseVarietiesBean.VarietiesBean> varietiesList = new ArrayList<>();
    private CreateCourseVarietiesActivity mActivity;
    private LayoutInflater inflater;
    private int current;

    /**
     * Holds the activity itself because the click path needs setResult and finish on it, not only
     * a Context.
     */
    public CourseVarietiesAdapter(CreateCourseVarietiesActivity mActivity) {
        this.mActivity = mActivity;
        inflater = LayoutInflater.from(mActivity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.create_course_varieties_item, null);
        return new CourseVarietiesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final CourseVarietiesViewHolder courseVarietiesViewHolder = (CourseVarietiesViewHolder) viewHolder;
        courseVarietiesViewHolder.tvVarietiesName.setText(varietiesList.get(position).getName());
        // Each bind attaches a new listener that replaces the previous one, so a recycled row
        // reports the position it was last bound to. position is final so the inner classes can
        // capture it.
        courseVarietiesViewHolder.rlVarietiesFinancialCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing the check mark first gives visible feedback during the 500 ms before the
                // activity closes.
                courseVarietiesViewHolder.ivVarietiesFinancialCheckbox.setVisibility(View.VISIBLE);
                // Return the chosen variety to the caller after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        // The extras go back to the activity that started this one for a result,
                        // under the keys varietiesId and varietiesName.
                        intent.putExtra("varietiesId",varietiesList.get(position).getId());
                        intent.putExtra("varietiesName",varietiesList.get(position).getName());
                        mActivity.setResult(mActivity.RESULT_OK,intent);
                        mActivity.finish();
                    }
                }, 500);
            }
        });
    }

    @Override
    public int getItemCount() {
        return varietiesList.size()>0?varietiesList.size():0;
    }

    public void setDataList(List<CourseVarietiesBean.VarietiesBean> list) {
        // Appends: every call adds to the entries already shown, and a null list throws.
        varietiesList.addAll(list);
        notifyDataSetChanged();
    }

    public class CourseVarietiesViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_varieties_name)
        TextView tvVarietiesName;
        @InjectView(R.id.iv_varieties_financial_checkbox)
        ImageView ivVarietiesFinancialCheckbox;
        @InjectView(R.id.rl_varieties_financial_checkbox)
        RelativeLayout rlVarietiesFinancialCheckbox;

        public CourseVarietiesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}
