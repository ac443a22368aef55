/*
 * Shows one leader's photo, name, position and HTML biography, fetched by the id extra from the
 * disclosure detail endpoint. The views are found before the request, and the success callback
 * fills them, then starts loading the photo.
 */
package com.alnolin.ylportal.activity.publicc;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.VolleyUtil;
import com.bumptech.glide.Glide;
import com.alnolin.ylportal.JsonParse.JsonParse;
import com.alnolin.ylportal.R;
import com.alnolin.ylportal.application.BaseActivity;
import com.alnolin.ylportal.application.MyApplication;
import com.alnolin.ylportal.constant.Constant;
import com.alnolin.ylportal.entity.LeaderEntity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 领导详情（extra "id"）：照片、姓名、职务与简历
 */
public class LeaderDetailActivity extends BaseActivity {

    private ImageView photo;
    private TextView name;
    private TextView job;
    private TextView bio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_detail);
        initView();
        getData();
    }

    @Override
    public void initView() {
        initTitleBar("领导简介");
        photo = (ImageView) findViewById(R.id.photo);
        // The layout's ids are reused: name goes in R.id.title, the position in R.id.source and
        // the biography in R.id.content.
        name = (TextView) findViewById(R.id.title);
        job = (TextView) findViewById(R.id.source);
        bio = (TextView) findViewById(R.id.content);
        bio.setTypeface(MyApplication.FZLTXH);
    }

    @Override
    public void getData() {
        showProgressDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", getIntent().getStringExtra("id"));
        // The same endpoint that serves disclosure entries serves the leader record, parsed here
        // as a LeaderEntity.
        new VolleyUtil(this, handler).getJsonDataFromServer(Constant.findGkInfoDetails, params,
                new VolleyUtil.VolleyJsonCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        dismisProgressDialog();
                        LeaderEntity entity = JsonParse.getLeaderDetail(jsonObject);
                        name.setText(entity.getLeadername());
                        job.setText(entity.getLeaderJob());
                        // The biography is markup, so Html.fromHtml renders its tags as
                        // formatting.
                        bio.setText(Html.fromHtml(entity.getGkBio()));
                        // Glide fetches the photo from the address the entity holds, off the main
                        // thread, and sets it into the ImageView when it arrives. This activity is
                        // what Glide ties that load to.
                        Glide.with(LeaderDetailActivity.this).load(entity.getGkPhoto()).into(photo);
                    }

                    @Override
                    public void onFailed(String result) {
                        dismisProgressDialog();
                        handler.sendEmptyMessage(2);
                    }
                });
    }
}
