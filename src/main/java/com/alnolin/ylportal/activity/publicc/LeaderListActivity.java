/*
 * Lists the leaders of one fixed disclosure column, with name and position, in a single request of
 * up to fifty rows. The adapter is an inline BaseAdapter over a final list that the success
 * callback clears and refills. A tap opens LeaderDetailActivity only for rows the server marks as
 * having details.
 */
package com.alnolin.ylportal.activity.publicc;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.VolleyUtil;
import com.calnevex.hzwlistview.xlist.XListView;
import com.alnolin.ylportal.JsonParse.JsonParse;
import com.alnolin.ylportal.R;
import com.alnolin.ylportal.application.BaseActivity;
import com.alnolin.ylportal.application.MyApplication;
import com.alnolin.ylportal.constant.Constant;
import com.alnolin.ylportal.entity.LeaderEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 领导信息：每位领导的姓名与职务，有简历的可查看详情
 */
public class LeaderListActivity extends BaseActivity {

    // 领导信息栏目
    private static final String LEADER_COLUMN = "Ld3Rqz";

    /**
     * The list is final and shared with the adapter, so refills must change this object, never
     * replace it.
     */
    private final ArrayList<LeaderEntity> dataList = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        initView();
        getData();
    }

    @Override
    public void initView() {
        initTitleBar("领导信息");

        XListView listview = (XListView) findViewById(R.id.listview);
        // Paging is off in both directions, because the single request asks for one page only.
        listview.setPullRefreshEnable(false);
        listview.setPullLoadEnable(false);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public Object getItem(int position) {
                return dataList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The row position doubles as the item id, since the entities carry no id in
                // numeric form.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row already has its layout, so only new rows are inflated.
                if (convertView == null) {
                    convertView = LayoutInflater.from(LeaderListActivity.this).inflate(R.layout.news_list_item, parent, false);
                }
                // The article row layout is reused: the name goes in its title view and the
                // position in its date view.
                TextView name = (TextView) convertView.findViewById(R.id.title);
                TextView job = (TextView) convertView.findViewById(R.id.date);
                name.setTypeface(MyApplication.FZLTXH);
                job.setTypeface(MyApplication.FZLTXH);
                name.setText(dataList.get(position).getLeadername());
                job.setText(dataList.get(position).getLeaderJob());
                return convertView;
            }
        };
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the list's header row, so position 1 is dataList index 0.
                LeaderEntity entity = dataList.get(position - 1);
                // Only a leader whose biography is published has a detail page.
                if ("1".equals(entity.getIsDetails())) {
                    Intent intent = new Intent(LeaderListActivity.this, LeaderDetailActivity.class);
                    intent.putExtra("id", entity.getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void getData() {
        showProgressDialog();
        Map<String, String> params = new HashMap<String, String>();
        // One page of fifty is asked for, so only the first fifty rows the server returns appear.
        params.put("pagesize", "50");
        params.put("pageindex", "1");
        params.put("id", LEADER_COLUMN);
        new VolleyUtil(this, handler).getJsonDataFromServer(Constant.findGkGgmlInfoList, params,
                new VolleyUtil.VolleyJsonCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        dismisProgressDialog();
                        dataList.clear();
                        // The new rows replace the old ones here, and the adapter is told to
                        // redraw afterwards.
                        dataList.addAll(JsonParse.getLeaderist(jsonObject));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String result) {
                        dismisProgressDialog();
                        handler.sendEmptyMessage(2);
                    }
                });
    }
}
