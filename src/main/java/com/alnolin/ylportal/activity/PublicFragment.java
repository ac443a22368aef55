/*
 * Shows a fixed menu of six rows with no network loading, styling the title and each row's label
 * and detail text with the app's typefaces. onCreateView inflates the layout and calls initView,
 * which looks up every view, sets typefaces and gives each row container its own OnClick. OnClick
 * tells rows apart by view id: the leader row opens LeaderListActivity with no extras, and the
 * other five open the same FileListActivity, told apart only by the "id" and "title" extras.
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
import com.alnolin.ylportal.activity.publicc.FileListActivity;
import com.alnolin.ylportal.activity.publicc.LeaderListActivity;
import com.alnolin.ylportal.application.MyApplication;

public class PublicFragment extends Fragment {
    private View fragmetView;
    private TextView title_tv;
    /**
     * Clickable row containers; each gets a listener in initView and is matched by its view id in
     * OnClick.
     */
    private LinearLayout leader_ly;
    private LinearLayout food_ly;
    private LinearLayout metting_ly;
    private LinearLayout notify_ly;
    private LinearLayout house_ly;
    private LinearLayout buy_ly;
    /**
     * Row labels; only their typeface is set here, their text comes from the layout.
     */
    private TextView leader;
    private TextView food;
    private TextView metting;
    private TextView notify;
    private TextView house;
    private TextView buy;
    /**
     * Second text line of each row, also only restyled here.
     */
    private TextView leader_detail;
    private TextView food_detail;
    private TextView metting_detail;
    private TextView buy_detail;
    private TextView notify_detail;
    private TextView house_detail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment returns it and the framework
        // attaches it.
        fragmetView = inflater.inflate(R.layout.public_fragment, container, false);
        initView();
        return fragmetView;
    }

    /**
     * Needs fragmetView already inflated, since every lookup goes through it; onCreateView calls
     * it right after inflating.
     */
    public void initView() {
        title_tv = (TextView) fragmetView.findViewById(R.id.txtTitle);
        title_tv.setText("信息公开");
        // The title uses FZLTZH while all row texts use FZLTXH.
        title_tv.setTypeface(MyApplication.FZLTZH);
        leader_ly = (LinearLayout) fragmetView.findViewById(R.id.leader_ly);
        food_ly = (LinearLayout) fragmetView.findViewById(R.id.food_ly);
        metting_ly = (LinearLayout) fragmetView.findViewById(R.id.metting_ly);
        notify_ly = (LinearLayout) fragmetView.findViewById(R.id.notify_ly);
        house_ly = (LinearLayout) fragmetView.findViewById(R.id.house_ly);
        buy_ly = (LinearLayout) fragmetView.findViewById(R.id.buy_ly);
        leader = (TextView) fragmetView.findViewById(R.id.leader);
        food = (TextView) fragmetView.findViewById(R.id.food);
        metting = (TextView) fragmetView.findViewById(R.id.metting);
        notify = (TextView) fragmetView.findViewById(R.id.notify);
        house = (TextView) fragmetView.findViewById(R.id.house);
        buy = (TextView) fragmetView.findViewById(R.id.buy);
        leader_detail = (TextView) fragmetView.findViewById(R.id.leader_detail);
        food_detail = (TextView) fragmetView.findViewById(R.id.food_detail);
        metting_detail = (TextView) fragmetView.findViewById(R.id.metting_detail);
        notify_detail = (TextView) fragmetView.findViewById(R.id.notify_detail);
        house_detail = (TextView) fragmetView.findViewById(R.id.house_detail);
        buy_detail = (TextView) fragmetView.findViewById(R.id.buy_detail);
        leader.setTypeface(MyApplication.FZLTXH);
        food.setTypeface(MyApplication.FZLTXH);
        metting.setTypeface(MyApplication.FZLTXH);
        notify.setTypeface(MyApplication.FZLTXH);
        house.setTypeface(MyApplication.FZLTXH);
        buy.setTypeface(MyApplication.FZLTXH);
        leader_detail.setTypeface(MyApplication.FZLTXH);
        food_detail.setTypeface(MyApplication.FZLTXH);
        metting_detail.setTypeface(MyApplication.FZLTXH);
        notify_detail.setTypeface(MyApplication.FZLTXH);
        house_detail.setTypeface(MyApplication.FZLTXH);
        buy_detail.setTypeface(MyApplication.FZLTXH);
        // A new OnClick per row; it keeps no state, so one instance could serve all six.
        leader_ly.setOnClickListener(new OnClick());
        food_ly.setOnClickListener(new OnClick());
        metting_ly.setOnClickListener(new OnClick());
        notify_ly.setOnClickListener(new OnClick());
        house_ly.setOnClickListener(new OnClick());
        buy_ly.setOnClickListener(new OnClick());
    }

    /**
     * Dispatches on the clicked view's id; an id with no matching case starts nothing.
     */
    class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.leader_ly:
                    // The only row that sends no extras to the activity it opens.
                    intent.setClass(getActivity(), LeaderListActivity.class);
                    PublicFragment.this.startActivity(intent);
                    break;
                case R.id.food_ly:
                    intent.setClass(getActivity(), FileListActivity.class);
                    // FileListActivity shows whichever section this id names, with the title as
                    // its heading text, so adding a section needs only a new case with its own id
                    // and title.
                    intent.putExtra("id", "3MBnUv");
                    intent.putExtra("title", "食品安全");
                    PublicFragment.this.startActivity(intent);
                    break;
                case R.id.metting_ly:
                    intent.setClass(getActivity(), FileListActivity.class);
                    intent.putExtra("id", "mQrauq");
                    intent.putExtra("title", "重要会议");
                    PublicFragment.this.startActivity(intent);
                    break;
                case R.id.notify_ly:
                    intent.setClass(getActivity(), FileListActivity.class);
                    intent.putExtra("id", "a6RJVb");
                    intent.putExtra("title", "通知通告");
                    PublicFragment.this.startActivity(intent);
                    break;
                case R.id.house_ly:
                    intent.setClass(getActivity(), FileListActivity.class);
                    intent.putExtra("id", "qmAr6z");
                    intent.putExtra("title", "保障住房");
                    PublicFragment.this.startActivity(intent);
                    break;
                case R.id.buy_ly:
                    intent.setClass(getActivity(), FileListActivity.class);
                    intent.putExtra("id", "yABbeu");
                    intent.putExtra("title", "政府采购");
                    PublicFragment.this.startActivity(intent);
                    break;
            }
        }

    }
}
