/*
 * Copies the three views of a guild content row into a ContentViewHolder's fields by resource id,
 * and nulls them again in reset. The holder's constructor calls ButterKnife.inject, which reaches
 * inject here, so the fields are set before onBindViewHolder reads them.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class TeamworkOrganizationAdapter$ContentViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TeamworkOrganizationAdapter.ContentViewHolder target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when this id is absent from the inflated
    // row.
    view = finder.findRequiredView(source, R.id.iv_teamwork_imageurl, "field 'ivTeamworkImage'");
    target.ivTeamworkImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_teamwork_name, "field 'tvTeamworkName'");
    target.tvTeamworkName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamwork_des, "field 'tvTeamworkDes'");
    target.tvTeamworkDes = (TextView) view;
  }

  public static void reset(TeamworkOrganizationAdapter.ContentViewHolder target) {
    target.ivTeamworkImage = null;
    target.tvTeamworkName = null;
    target.tvTeamworkDes = null;
  }
}
