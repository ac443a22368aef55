/*
 * Shows one article's title, source, time, view count and HTML body, loaded by the id extra. The
 * optional url extra chooses which detail endpoint to ask, so the disclosure list can reuse this
 * screen. The views are looked up first. The request then runs, and its success callback fills
 * those views.
 */
package com.alnolin.ylportal.activity.news;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.android.volley.toolbox.VolleyUtil;
import com.alnolin.ylportal.JsonParse.JsonParse;
import com.alnolin.ylportal.R;
import com.alnolin.ylportal.application.BaseActivity;
import com.alnolin.ylportal.application.MyApplication;
import com.alnolin.ylportal.constant.Constant;
import com.alnolin.ylportal.entity.InfoEntity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 资讯详情（extra "id"）：标题、来源、时间、浏览次数与正文。
 * A disclosure file opens here too, with extra "url" naming its own detail endpoint.
 */
public class NewsDetailActivity extends BaseActivity {

    private TextView title;
    private TextView source;
    private TextView date;
    private TextView hits;
    private TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and the views found before getData, because the success callback
        // writes straight into these fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        initView();
        getData();
    }

    @Override
    public void initView() {
        initTitleBar("详情");
        title = (TextView) findViewById(R.id.title);
        source = (TextView) findViewById(R.id.source);
        date = (TextView) findViewById(R.id.date);
        hits = (TextView) findViewById(R.id.hits);
        content = (TextView) findViewById(R.id.content);
        title.setTypeface(MyApplication.FZLTZH);
        content.setTypeface(MyApplication.FZLTXH);
    }

    @Override
    public void getData() {
        showProgressDialog();
        // With no url extra (null), the request goes to Constant.findInfoDetails; with one, it
        // goes to the endpoint that extra names.
        String url = getIntent().getStringExtra("url");
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", getIntent().getStringExtra("id"));
        new VolleyUtil(this, handler).getJsonDataFromServer(url == null ? Constant.findInfoDetails : url, params,
                new VolleyUtil.VolleyJsonCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        dismisProgressDialog();
                        // The parsed entity is read field by field with no null check, so the
                        // parser must return an object for any success payload.
                        InfoEntity entity = JsonParse.getInfoDetail(jsonObject);
                        title.setText(entity.getTitle());
                        source.setText("来源：" + entity.getSource());
                        date.setText("时间：" + entity.getShowTime());
                        hits.setText("浏览：" + entity.getHits());
                        // The body arrives as markup, so Html.fromHtml turns its tags into styled
                        // text rather than showing them raw.
                        content.setText(Html.fromHtml(entity.getInfoContent()));
                    }

                    @Override
                    public void onFailed(String result) {
                        dismisProgressDialog();
                        // Message 2 makes BaseActivity's handler show the server-error toast. Its
                        // second dismiss is harmless, because dismisProgressDialog checks for
                        // null.
                        handler.sendEmptyMessage(2);
                    }
                });
    }
}
