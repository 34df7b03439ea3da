/*
 * Binds the eight views of the live-start form to SendLiveActivity's fields. inject looks each one
 * up by id through the finder, casts it to RelativeLayout or TextView and assigns it. reset sets
 * the same fields back to null. Every lookup is required, so the layout must contain each id when
 * inject runs.
 */
package com.ry.ranyeslive.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class SendLiveActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final SendLiveActivity target, Object source)
  {
    // The quoted field name is the description findRequiredView uses when it reports a missing
    // view.
    target.rlLiveTheme = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_live_theme, "field 'rlLiveTheme'"));
    target.rlLiveIntroduce = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_live_introduce, "field 'rlLiveIntroduce'"));
    target.rlStartTime = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime'"));
    target.rlLiveForm = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_live_form, "field 'rlLiveForm'"));
    target.rlLiveType = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_live_type, "field 'rlLiveType'"));
    target.tvThemeText = ((TextView)finder.findRequiredView(source, R.id.tv_theme_text, "field 'tvThemeText'"));
    target.tvStartDate = ((TextView)finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'"));
    target.tvIntroduceText = ((TextView)finder.findRequiredView(source, R.id.tv_introduce_text, "field 'tvIntroduceText'"));
  }

  public static void reset(SendLiveActivity target)
  {
    target.rlLiveTheme = null;
    target.rlLiveIntroduce = null;
    target.rlStartTime = null;
    target.rlLiveForm = null;
    target.rlLiveType = null;
    target.tvThemeText = null;
    target.tvStartDate = null;
    target.tvIntroduceText = null;
  }
}
