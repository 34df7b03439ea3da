/*
 * Copies the view-all row's image from its inflated layout into
 * TeamworkAllViewHolder.ivTeamworkAll, and nulls it in reset; the holder constructor runs this
 * before attaching its click listener to that image.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class TeamworkOrganizationAdapter$TeamworkAllViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TeamworkOrganizationAdapter.TeamworkAllViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_teamwork_all, "field 'ivTeamworkAll'");
    target.ivTeamworkAll = (ImageView) view;
  }

  public static void reset(TeamworkOrganizationAdapter.TeamworkAllViewHolder target) {
    target.ivTeamworkAll = null;
  }
}
