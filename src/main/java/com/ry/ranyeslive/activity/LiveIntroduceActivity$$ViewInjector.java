package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class LiveIntroduceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, LiveIntroduceActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_live_introduce, "field 'tvLiveIntroduce'");
    target.tvLiveIntroduce = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_live_introduce, "field 'etLiveIntroduce'");
    target.etLiveIntroduce = (EditText) view;
  }

  public static void reset(LiveIntroduceActivity target) {
    target.ivReturn = null;
    target.tvLiveIntroduce = null;
    target.etLiveIntroduce = null;
  }
}
