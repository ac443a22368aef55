/*
 * Searches articles by a keyword the user types. Each search replaces the whole result list, and
 * tapping a result opens NewsDetailActivity with that article's id. Nothing is fetched on start: a
 * request only goes out when the search button is pressed with a non-blank keyword. The result
 * list and the adapter share one ArrayList, which the callback clears and refills before notifying
 * the adapter.
 */
package com.alnolin.ylportal.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.volley.toolbox.VolleyUtil;
import com.calnevex.clearedittext.ClearEditText;
import com.calnevex.hzwlistview.xlist.XListView;
import com.alnolin.ylportal.JsonParse.JsonParse;
import com.alnolin.ylportal.R;
import com.alnolin.ylportal.adpater.NewsTopListAdapter;
import com.alnolin.ylportal.application.BaseActivity;
import com.alnolin.ylportal.application.MyApplication;
import com.alnolin.ylportal.constant.Constant;
import com.alnolin.ylportal.entity.InfoEntity;
import com.alnolin.ylportal.until.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 资讯搜索：按关键字查找，点击结果进入详情
 */
public class NewsFindListActivity extends BaseActivity implements View.OnClickListener {

    private ClearEditText filterEdit;
    /**
     * The adapter is given this same list object, so changes here show up after
     * notifyDataSetChanged.
     */
    private ArrayList<InfoEntity> dataList;
    private NewsTopListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_list);
        // getData is not called here, because there is no keyword to search for until the user
        // types one.
        initView();
    }

    @Override
    public void initView() {
        initTitleBar("资讯搜索");
        filterEdit = (ClearEditText) findViewById(R.id.filter_editresult);
        filterEdit.setTypeface(MyApplication.FZLTXH);
        filterEdit.setHint("请输入关键字");
        findViewById(R.id.btn_search).setOnClickListener(this);

        XListView listview = (XListView) findViewById(R.id.listview);
        // Pull-to-refresh and load-more are both turned off: a search is answered by one request
        // with no page parameters.
        listview.setPullRefreshEnable(false);
        listview.setPullLoadEnable(false);
        dataList = new ArrayList<>();
        adapter = new NewsTopListAdapter(this, dataList);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewsFindListActivity.this, NewsDetailActivity.class);
                // The item position counts the list's header row, so position 1 maps to dataList
                // index 0.
                intent.putExtra("id", dataList.get(position - 1).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getData() {
        showProgressDialog();
        Map<String, String> params = new HashMap<String, String>();
        // The keyword is trimmed, so "  tax " is sent as "tax".
        params.put("keyword", filterEdit.getText().toString().trim());
        new VolleyUtil(this, handler).getJsonDataFromServer(Constant.searchByKeyName, params,
                new VolleyUtil.VolleyJsonCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        dismisProgressDialog();
                        // The old results are cleared first, so a second search shows only its own
                        // rows, not those of both searches.
                        dataList.clear();
                        dataList.addAll(JsonParse.getSearchList(jsonObject));
                        adapter.notifyDataSetChanged();
                        // An empty result gets a "no data" toast rather than the error message,
                        // since the request itself succeeded.
                        if (Utils.isStringEmpty(dataList)) {
                            Toast.makeText(NewsFindListActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        dismisProgressDialog();
                        handler.sendEmptyMessage(2);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // A keyword that is empty or only spaces trims to empty. It gets a prompt, and no request
        // is sent.
        if (Utils.isStringEmpty(filterEdit.getText().toString().trim())) {
            Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
        } else {
            getData();
        }
    }
}
