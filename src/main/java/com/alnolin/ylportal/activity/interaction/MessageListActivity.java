/*
 * Shows a paged list of messages loaded ten per request, with pull to refresh, load more, a
 * details screen opened on tap and a button to the write screen. pageindex is the shared state:
 * onRefresh resets it to 1, onLoadMore advances it, setParameters sends it, and the getData
 * callbacks read it to decide whether to replace dataList or add to it. dataList is the list
 * object the adapter was given, so it is changed in place and notifyDataSetChanged makes the
 * changes show.
 */
package com.alnolin.ylportal.activity.interaction;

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

public class MessageListActivity extends BaseActivity {

    @Bind(R.id.btnback)
    ImageView btnback;
    @Bind(R.id.txtTitle)
    TextView txtTitle;
    @Bind(R.id.btnsearch)
    ImageView btnSearchResult;
    @Bind(R.id.listview)
    XListView listview;

    /**
     * Replaced each time initView runs.
     */
    public MessageListAdapter adapter;
    /**
     * Cleared and added to in place, never reassigned outside initView, so the adapter keeps
     * reading the same list.
     */
    private List<MessageEntity> dataList = null;


    /**
     * Page numbers start at 1: page 1 replaces the rows, any other page appends.
     */
    private int pageindex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        initView();
        getData();

    }


    @Override
    public void initView() {

        btnSearchResult.setImageResource(R.mipmap.write_message);
        btnback.setVisibility(View.VISIBLE);
        btnSearchResult.setVisibility(View.VISIBLE);

        txtTitle.setTypeface(MyApplication.FZLTZH);
        txtTitle.setText("领导信箱");

        // Load more starts enabled; getData turns it off once a page comes back short or empty.
        listview.setPullLoadEnable(true);
        listview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the success callback clear the old rows instead of
                // appending.
                pageindex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; if it fails, onFailed steps it back.
                pageindex++;
                getData();
            }
        });

        dataList = new ArrayList<>();
        adapter = new MessageListAdapter(this, dataList);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Subtracts one from the list position before reading the adapter, so tapping position
            // 1 opens dataList's first entry, and that entity's id goes to the details screen.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到详细界面
                MessageEntity entity = (MessageEntity) adapter.getItem(position - 1);
                openActivity(MessageDetailActivity.class,entity.getId());
            }
        });

    }

    @Override
    public void getData() {
        showProgressDialog();
        VolleyUtil volleyUtil = new VolleyUtil(this, handler);
        VolleyUtil.VolleyJsonArrayCallback callback = new VolleyUtil.VolleyJsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                dismisProgressDialog();
                List<MessageEntity> list = JsonParse.getMessageList(jsonArray);
                if (!Utils.isStringEmpty(list)) {
                    if (pageindex == 1) {
                        dataList.clear();
                        listview.stopRefresh();
                    } else {
                        // Selects the last existing row before the new page is appended, so with
                        // 10 rows shown row 9 is selected and rows 10 to 19 follow below it.
                        listview.setSelection(dataList.size() - 1);
                        listview.stopLoadMore();
                    }
                    dataList.addAll(list);
                    adapter.notifyDataSetChanged();
                    // A page shorter than the 10 requested is taken as the last one: 7 rows
                    // disables load more, while exactly 10 keeps it on, so a final full page needs
                    // one more empty request to end paging.
                    if (list.size() < 10) {
                        listview.setPullLoadEnable(false);
                    } else {
                        listview.setPullLoadEnable(true);
                    }
                } else {
                    // An empty page 1 drops the rows shown before; any empty page disables load
                    // more.
                    if (pageindex == 1) {
                        dataList.clear();
                        listview.stopRefresh();
                    } else {
                        listview.stopLoadMore();
                    }
                    listview.setPullLoadEnable(false);
                    adapter.notifyDataSetChanged();
                    // An empty result is also reported through the handler with what=2, the same
                    // code as a network failure.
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
        volleyUtil.getJsonArrayDataFromServer(Constant.findAppealMessageList, setParameters(), callback);
    }

    private JSONObject setParameters() {
        JSONObject json = new JSONObject();
        try {
            // This page size must match the 10 compared against in the success callback, or load
            // more switches off too early or stays on.
            json.put("pagesize", "10");
            json.put("pageindex", "" + pageindex);
            // Fixed identifier sent unchanged with every page request.
            json.put("mid", "90af85f94d404d62b58240f50216af93");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @OnClick({R.id.btnback, R.id.btnsearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnback:
                finish();
                break;

            case R.id.btnsearch:
                // Opens the write screen with an empty extra, unlike list taps, which pass an
                // entity id.
                openActivity(WriteMessageActivity.class,"");
                break;
        }
    }


}
