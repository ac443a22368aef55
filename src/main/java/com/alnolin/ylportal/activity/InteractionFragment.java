/*
 * Shows a menu of five tappable rows and opens a list screen for the row that was tapped.
 * onCreateView inflates the layout and hands it to initView, which looks up the rows and their
 * labels, sets the title and typefaces, and registers this fragment as the click listener of every
 * row. onClick then maps the tapped row to a target activity plus extras and launches it through
 * openActivity.
 */
package com.alnolin.ylportal.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnolin.ylportal.R;
import com.alnolin.ylportal.activity.interaction.ConsultListActivity;
import com.alnolin.ylportal.activity.interaction.FindListActivity;
import com.alnolin.ylportal.activity.interaction.MessageListActivity;
import com.alnolin.ylportal.application.MyApplication;

public class InteractionFragment extends Fragment implements View.OnClickListener {
  /**
   * Root view from onCreateView; initView reads every child view from it, so it must be assigned
   * before initView runs.
   */
  private View fragmetView;

  private LinearLayout message_ly;
  private LinearLayout consult_ly;
  private LinearLayout tel_ly;
  private LinearLayout advice_ly;
  private LinearLayout find_ly;

  private TextView title_tv;
  private TextView message;
  private TextView consult;
  private TextView tel;
  private TextView advice;
  private TextView find;

  private TextView message_detail;
  private TextView consult_detail;
  private TextView tel_detail;
  private TextView advice_detail;
  private TextView find_detail;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself;
    // attaching here as well would add it twice, while passing container still lets the root's
    // layout parameters resolve.
    fragmetView = inflater.inflate(R.layout.interaction_fragment, container, false);

    initView();
    return fragmetView;
  }

  /**
   * Must run after fragmetView is inflated; findViewById returns null for an id missing from the
   * layout, and the setTypeface or setOnClickListener call on that view would then throw.
   */
  public void initView() {
    title_tv = (TextView) fragmetView.findViewById(R.id.txtTitle);
    title_tv.setTypeface(MyApplication.FZLTZH);
    title_tv.setText("互动交流");

    message_ly = (LinearLayout) fragmetView.findViewById(R.id.message_ly);
    consult_ly = (LinearLayout) fragmetView.findViewById(R.id.consult_ly);
    tel_ly = (LinearLayout) fragmetView.findViewById(R.id.tel_ly);
    advice_ly = (LinearLayout) fragmetView.findViewById(R.id.advice_ly);
    find_ly = (LinearLayout) fragmetView.findViewById(R.id.find_ly);

    message = (TextView) fragmetView.findViewById(R.id.message);
    consult = (TextView) fragmetView.findViewById(R.id.consult);
    tel = (TextView) fragmetView.findViewById(R.id.tel);
    advice = (TextView) fragmetView.findViewById(R.id.advice);
    find = (TextView) fragmetView.findViewById(R.id.find);

    message_detail = (TextView) fragmetView.findViewById(R.id.message_detail);
    consult_detail = (TextView) fragmetView.findViewById(R.id.consult_detail);
    tel_detail = (TextView) fragmetView.findViewById(R.id.tel_detail);
    advice_detail = (TextView) fragmetView.findViewById(R.id.advice_detail);
    find_detail = (TextView) fragmetView.findViewById(R.id.find_detail);

    message.setTypeface(MyApplication.FZLTXH);
    consult.setTypeface(MyApplication.FZLTXH);
    tel.setTypeface(MyApplication.FZLTXH);
    advice.setTypeface(MyApplication.FZLTXH);
    find.setTypeface(MyApplication.FZLTXH);

    message_detail.setTypeface(MyApplication.FZLTXH);
    consult_detail.setTypeface(MyApplication.FZLTXH);
    tel_detail.setTypeface(MyApplication.FZLTXH);
    advice_detail.setTypeface(MyApplication.FZLTXH);
    find_detail.setTypeface(MyApplication.FZLTXH);

    // Only the five row containers get the listener, and onClick dispatches on exactly these ids.
    message_ly.setOnClickListener(this);
    consult_ly.setOnClickListener(this);
    tel_ly.setOnClickListener(this);
    advice_ly.setOnClickListener(this);
    find_ly.setOnClickListener(this);
  }

  /**
   * Builds an explicit intent from the host activity to pClass and carries the three values under
   * the keys "Title", "Tid" and "Flag".
   */
  protected void openActivity(Class<?> pClass, String title, String tid, int flag) {
    Intent _Intent = new Intent();
    _Intent.setClass(getActivity(), pClass);
    _Intent.putExtra("Title", title);
    _Intent.putExtra("Tid", tid);
    _Intent.putExtra("Flag", flag);
    startActivity(_Intent);
  }

  @Override
  public void onClick(View v) {
    // Three rows open the same ConsultListActivity and differ only in title, tid and flag; the
    // advice row sends flag 1 while every other row sends 0, and the message and find rows send
    // empty title and tid. Any other id falls to default and does nothing.
    switch (v.getId()) {
      case R.id.message_ly:
        openActivity(MessageListActivity.class, "", "", 0);
        break;
      case R.id.consult_ly:
        openActivity(ConsultListActivity.class, "在线咨询", "08ea4f0b26b044b19334422089dfcceb", 0);
        break;
      case R.id.tel_ly:
        openActivity(ConsultListActivity.class, "在线投诉", "bff8ace3c6424030a04f68da7564126c", 0);
        break;
      case R.id.advice_ly:
        openActivity(ConsultListActivity.class, "建言献策", "28c85241096d4863a038a404924edd73", 1);
        break;
      case R.id.find_ly:
        openActivity(FindListActivity.class, "", "", 0);
        break;
      default:
        break;
    }
  }
}
