/*
 * Shows a paged list of messages from the server for one topic, with pull-to-refresh and
 * load-more, and opens a detail screen for a tapped row. onCreate reads the Title, Tid and Flag
 * extras, then initView wires the list, and getData sends the first request. pageindex is shared
 * by the list listener and the network callback: refresh sets it to 1, load more raises it, and a
 * failed later page lowers it again. setParameters reads it when each request is built. Each
 * callback changes dataList, which the adapter also holds, and then notifies the adapter.
 */
package com.alnolin.ylportal.activity.interaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.VolleyUtil;
import com.calnevex.hzwlistview.xlist.XListView;
import com.alnolin.ylportal.JsonParse.JsonParse;
import com.alnolin.ylportal.R;
import com.alnolin.ylportal.adpater.MessageListAdapter;
import com.alnolin.ylportal.application.BaseActivity;
import com.alnolin.ylportal.application.MyApplication;
import com.alnolin.ylportal.constant.Constant;
import com.alnolin.ylportal.entity.MessageEntity;
import com.alnolin.ylportal.until.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsultListActivity extends BaseActivity {

    @Bind(R.id.btnback)
    ImageView btnback;
    @Bind(R.id.txtTitle)
    TextView txtTitle;
    @Bind(R.id.btnsearch)
    ImageView btnSearchResult;
    @Bind(R.id.listview)
    XListView listview;

    /**
     * The same list object is given to the adapter. The callbacks clear it or add to it in place,
     * then call notifyDataSetChanged.
     */
    private List<MessageEntity> dataList = null;

    private MessageListAdapter adapter;
    /**
     * A 1-based page number sent to the server. Page 1 replaces the rows; later pages are
     * appended.
     */
    private int pageindex = 1;

    private String title = "";
    private String tid = "";
    /**
     * Comes from the Flag extra, or -1 when it is absent. In setParameters, 1 picks the first mid,
     * and any other value picks the second mid and adds tid.
     */
    private int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_list);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        title = intent.getStringExtra("Title");
        tid = intent.getStringExtra("Tid");
        flag = intent.getIntExtra("Flag", -1);

        initView();
        getData();
    }

    @Override
    public void initView() {
        btnSearchResult.setImageResource(R.mipmap.write_message);

        btnback.setVisibility(View.VISIBLE);
        btnSearchResult.setVisibility(View.VISIBLE);

        txtTitle.setText(title);
        txtTitle.setTypeface(MyApplication.FZLTZH);

        // Load more is on at first. Each result then turns it on or off by its page size.
        listview.setPullLoadEnable(true);
        //下拉刷新与上拉加载
        listview.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                pageindex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageindex++;
                getData();
            }
        });
        dataList = new ArrayList<MessageEntity>();
        adapter = new MessageListAdapter(this, dataList);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's first row is its header, so row 1 maps to adapter item 0.
                MessageEntity entity = (MessageEntity) adapter.getItem(position - 1);
                openActivity(ConsultDetailActivity.class, entity.getId());
            }
        });
    }

    @Override
    public void getData() {
        // The dialog stays up until the callback dismisses it, whether the request succeeds or
        // fails.
        showProgressDialog();

        VolleyUtil volleyUtil = new VolleyUtil(this, handler);
        VolleyUtil.VolleyJsonArrayCallback volleyJsonArrayCallback = new VolleyUtil.VolleyJsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray object) {
                dismisProgressDialog();

                List<MessageEntity> messageEntityList = JsonParse.getMessageList(object);
                if (!Utils.isStringEmpty(messageEntityList)) {

                    // Page 1 comes from a refresh or the first load. It drops the old rows and
                    // ends the refresh indicator.
                    if (pageindex == 1) {
                        dataList.clear();
                        listview.stopRefresh();
                    } else {
                        // Keeps the view on the last row already shown before the new page is
                        // appended.
                        listview.setSelection(dataList.size() - 1);
                        listview.stopLoadMore();
                    }

                    dataList.addAll(messageEntityList);

                    adapter.notifyDataSetChanged();

                    // pagesize is 10, so a shorter page is taken as the last one. For example, 7
                    // rows turns load-more off, and 10 rows leaves it on.
                    if (messageEntityList.size() < 10) {
                        listview.setPullLoadEnable(false);
                    } else {
                        listview.setPullLoadEnable(true);
                    }
                } else {
                    // An empty page stops whichever indicator is running, disables further loading
                    // and sends the same handler message 2 as the failure path. An empty page 1
                    // also drops the rows shown before.
                    if (pageindex == 1) {
                        dataList.clear();
                        listview.stopRefresh();
                    } else {
                        listview.stopLoadMore();
                    }
                    listview.setPullLoadEnable(false);
                    adapter.notifyDataSetChanged();
                    handler.sendEmptyMessage(2);
                }

            }

            @Override
            public void onFailed(String result) {
                dismisProgressDialog();
                handler.sendEmptyMessage(2);
                if (pageindex == 1) {
                    listview.stopRefresh();
                } else {
                    listview.stopLoadMore();
                    // The page failed to come, so the next load more asks for it again.
                    pageindex--;
                }
            }
        };
        // The parameters are built now, so the request carries the pageindex value it has at this
        // moment.
        volleyUtil.getJsonArrayDataFromServer(Constant.findAppealMessageList, setParameters(), volleyJsonArrayCallback);

    }

    /**
     * Every value is sent as a string. For example, pageindex 3 sends pagesize "10" and pageindex
     * "3". The fixed 10 matches the page-size check in onSuccess.
     */
    private JSONObject setParameters() {
        JSONObject object = new JSONObject();
        try {
            object.put("pagesize", "10");
            object.put("pageindex", "" + pageindex);
            // Flag 1 sends only a fixed mid. Any other flag, including the default -1, sends the
            // other mid together with tid.
            if(flag == 1){
                object.put("mid", "fd4ac470484741e89a169b5741330641");
            }else{
                object.put("mid", "1d0e043d4425420bb6fdb0965368e12e");
                object.put("tid", tid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Back closes the screen. The write-message button opens ConsultActivity with this topic's tid
     * under "Id", its title under the lowercase key "title", and the same Flag.
     */
    @OnClick({R.id.btnback, R.id.btnsearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnback:
                finish();
                break;
            case R.id.btnsearch:
                Intent intent = new Intent(this, ConsultActivity.class);
                intent.putExtra("Id",tid);
                intent.putExtra("title",title);
                intent.putExtra("Flag",flag);
                startActivity(intent);
                break;
        }
    }
}
