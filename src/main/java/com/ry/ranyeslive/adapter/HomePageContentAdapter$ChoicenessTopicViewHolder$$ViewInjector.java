/*
 * Binds a ChoicenessTopicViewHolder's pager and more-link: inject finds each view by id through
 * the finder and casts it into the holder, and reset sets both fields back to null.
 */
package com.ry.ranyeslive.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class HomePageContentAdapter$ChoicenessTopicViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomePageContentAdapter.ChoicenessTopicViewHolder target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with an error naming this field.
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = (TextView) view;
  }

  public static void reset(HomePageContentAdapter.ChoicenessTopicViewHolder target) {
    target.mViewPager = null;
    target.tvMore = null;
  }
}
