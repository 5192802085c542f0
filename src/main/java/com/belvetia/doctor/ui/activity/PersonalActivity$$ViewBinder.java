/*
 * Butter Knife binder for PersonalActivity. bind looks up each of the five views by id in source,
 * casts it and stores it in the activity's matching field. unbind sets those fields back to null.
 * Its ids and field names must match the @Bind fields in PersonalActivity.
 */
package com.belvetia.doctor.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belvetia.doctor.R;

public class PersonalActivity$$ViewBinder<T extends com.belvetia.doctor.ui.activity.PersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, if the layout lacks this id, so
    // each of the five views must exist.
    view = finder.findRequiredView(source, R.id.doctor_info, "field 'doctor_info'");
    target.doctor_info = finder.castView(view, R.id.doctor_info, "field 'doctor_info'");
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'rl_setting'");
    target.rl_setting = finder.castView(view, R.id.rl_setting, "field 'rl_setting'");
    view = finder.findRequiredView(source, R.id.how_to_make_money, "field 'how_to_make_money'");
    target.how_to_make_money = finder.castView(view, R.id.how_to_make_money, "field 'how_to_make_money'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rl_alipay'");
    target.rl_alipay = finder.castView(view, R.id.rl_alipay, "field 'rl_alipay'");
    view = finder.findRequiredView(source, R.id.rl_wallet, "field 'rl_wallet'");
    target.rl_wallet = finder.castView(view, R.id.rl_wallet, "field 'rl_wallet'");
  }

  /**
   * Clearing the fields stops the activity from holding on to views after unbinding.
   */
  @Override public void unbind(T target) {
    target.doctor_info = null;
    target.rl_setting = null;
    target.how_to_make_money = null;
    target.rl_alipay = null;
    target.rl_wallet = null;
  }
}
