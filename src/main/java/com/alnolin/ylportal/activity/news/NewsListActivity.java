/*
 * Lists the articles of one column, ten per page, with pull-to-refresh and load-more. pageindex is
 * the single piece of paging state. Refresh resets it to 1, load-more raises it before asking, and
 * a failed load-more steps it back. The request endpoint (url), the parser (parse) and the row
 * action (openDetail) are protected, so subclasses change only those while the paging stays
 * shared.
 */
package com.alnolin.ylportal.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.toolbox.VolleyUtil;
import com.calnevex.hzwlistview.xlist.XListView;
import com.alnolin.ylportal.JsonParse.JsonParse;
import com.alnolin.ylportal.R;
import com.alnolin.ylportal.adpater.NewsTopListAdapter;
import com.alnolin.ylportal.application.BaseActivity;
import com.alnolin.ylportal.constant.Constant;
import com.alnolin.ylportal.entity.InfoEntity;
import com.alnolin.ylportal.until.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 资讯栏目列表（extras "title"、"id"）：每页十条，下拉刷新、上拉加载更多。
 * The disclosure and service lists page the same way and override where they read from and what
 * a row opens.
 */
public class NewsListActivity extends BaseActivity {

    /**
     * These fields are protected so that subclasses can set url in an instance initializer, which
     * runs before onCreate reaches getData.
     */
    protected XListView listview;
    protected String id;
    protected String url = Constant.findInfoList;

    private ArrayList<InfoEntity> dataList;
    private NewsTopListAdapter adapter;
    /**
     * Pages are numbered from 1. Page 1 replaces the list, and any later page is appended to it.
     */
    private int pageindex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        // The column id is read before getData, because every request sends it as a parameter.
        id = getIntent().getStringExtra("id");
        initView();
        getData();
    }

    @Override
    public void initView() {
        initTitleBar(getIntent().getStringExtra("title"));

        listview = (XListView) findViewById(R.id.listview);
        listview.setPullLoadEnable(true);
        listview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over from the first page, and its result clears what was listed
                // before.
                pageindex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request, so getData asks for the next page:
                // after page 2, a load-more asks for page 3.
                pageindex++;
                getData();
            }
        });
        dataList = new ArrayList<>();
        adapter = new NewsTopListAdapter(this, dataList);
        listview.setAdapter(adapter);
        // Row 0 is the list's refresh header, so position 1 is item 0.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                openDetail(dataList.get(position - 1));
            }
        });
    }

    @Override
    public void getData() {
        showProgressDialog();
        VolleyUtil volleyUtil = new VolleyUtil(this, handler);
        Map<String, String> params = new HashMap<String, String>();
        // For the third page the request carries pagesize 10, pageindex 3, the fixed siteId, the
        // column id and an empty title.
        params.put("pagesize", "10");
        params.put("pageindex", "" + pageindex);
        params.put("siteId", "3MfAnu");
        params.put("id", id);
        params.put("title", "");
        volleyUtil.getJsonDataFromServer(url, params, new VolleyUtil.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                dismisProgressDialog();
                ArrayList<InfoEntity> list = parse(jsonObject);
                // Whether this answers a refresh or a load-more is told by pageindex alone, which
                // also decides which XListView animation to stop.
                if (pageindex == 1) {
                    dataList.clear();
                    listview.stopRefresh();
                } else {
                    listview.stopLoadMore();
                }
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
                // A page shorter than ten rows is the last one.
                listview.setPullLoadEnable(list.size() >= 10);
                // When the first page comes back empty, the list stays empty and the user sees the
                // server-error toast.
                if (Utils.isStringEmpty(dataList)) {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onFailed(String result) {
                dismisProgressDialog();
                handler.sendEmptyMessage(2);
                // A failed refresh leaves pageindex at 1. A failed load-more undoes its increment,
                // so the next try asks for the same page.
                if (pageindex == 1) {
                    listview.stopRefresh();
                } else {
                    listview.stopLoadMore();
                    // The page failed to come, so the next load more asks for it again.
                    pageindex--;
                }
            }
        });
    }

    /**
     * Turns a response into rows. Subclasses override it to use the parser that matches their
     * endpoint.
     */
    protected ArrayList<InfoEntity> parse(JSONObject jsonObject) {
        return JsonParse.getInfoList(jsonObject);
    }

    /**
     * Opens the row's article in NewsDetailActivity with only the id extra, so the default
     * article-detail endpoint is used.
     */
    protected void openDetail(InfoEntity entity) {
        Intent intent = new Intent(this, NewsDetailActivity.class);
        intent.putExtra("id", entity.getId());
        startActivity(intent);
    }
}
