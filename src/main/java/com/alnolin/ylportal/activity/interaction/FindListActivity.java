/*
 * Searches for messages by a code the user types and lists what matches, with no paging or
 * pull-to-refresh. The search button checks the trimmed code and then calls getData. getData sends
 * the code built by setParameters, and onSuccess replaces the contents of dataList, which the
 * adapter shares, before notifying it. Tapping a row opens MessageDetailActivity with that
 * message's id.
 */
package com.alnolin.ylportal.activity.interaction;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.VolleyUtil;
import com.calnevex.clearedittext.ClearEditText;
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

/**
 * 按查询码搜索
 */
public class FindListActivity extends BaseActivity {

    @Bind(R.id.btnback)
    ImageView btnback;
    @Bind(R.id.txtTitle)
    TextView txtTitle;
    @Bind(R.id.filter_editresult)
    ClearEditText filterEdit;
    @Bind(R.id.btn_search)
    TextView btnSearch;
    @Bind(R.id.listview)
    XListView listview;

    /**
     * The adapter holds this same list. onSuccess empties it and refills it in place.
     */
    private List<MessageEntity> dataList = null;

    /**
     * Each initView replaces it with an adapter over the new dataList.
     */
    private MessageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        btnback.setVisibility(View.VISIBLE);

        txtTitle.setText("搜索");
        txtTitle.setTypeface(MyApplication.FZLTZH);

        filterEdit.setTypeface(MyApplication.FZLTXH);
        btnSearch.setTypeface(MyApplication.FZLTXH);

        // With both pulls off, the list changes only when a search finishes.
        listview.setPullRefreshEnable(false);
        listview.setPullLoadEnable(false);

        dataList = new ArrayList<MessageEntity>();
        adapter = new MessageListAdapter(this, dataList);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 of the list is its header, so the tapped position is lowered by one to
                // index the adapter.
                MessageEntity entity = (MessageEntity) adapter.getItem(position-1);
                openActivity(MessageDetailActivity.class, entity.getId());
            }
        });
    }

    /**
     * 请求网络数据
     */
    @Override
    public void getData() {
        // Not called from onCreate; only a search click with a code sends a request.
        showProgressDialog();

        VolleyUtil volleyUtil = new VolleyUtil(this, handler);
        VolleyUtil.VolleyJsonArrayCallback volleyJsonArrayCallback = new VolleyUtil.VolleyJsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray object) {
                // The list is cleared before the result is parsed, so even an empty result removes
                // the last search's rows.
                dataList.clear();
                dismisProgressDialog();

                List<MessageEntity> list = JsonParse.getQueryList(object);
                if (Utils.isStringEmpty(list)) {
                    // The notify is needed here too, so the cleared list shows before the toast.
                    adapter.notifyDataSetChanged();
                    Toast.makeText(FindListActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                } else {
                    dataList.addAll(list);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailed(String result) {
                // On failure, dataList is not touched, so the rows from the previous search stay
                // on screen.
                dismisProgressDialog();
                handler.sendEmptyMessage(2);
            }
        };
        volleyUtil.getJsonArrayDataFromServer(Constant.getMsgByQueryCode, setParameters(), volleyJsonArrayCallback);

    }

    private JSONObject setParameters() {
        // The code is read again when the request is built, trimmed the same way as the check in
        // onClick.
        String queryCode = filterEdit.getText().toString().trim();
        JSONObject object = new JSONObject();
        try {
            object.put("queryCode", queryCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @OnClick({R.id.btnback, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnback:
                finish();
                break;
            case R.id.btn_search:
                // Trimming makes a code of only spaces count as empty, so it is refused without a
                // request.
                String queryCode = filterEdit.getText().toString().trim();
                if(Utils.isStringEmpty(queryCode)){
                    Toast.makeText(this, "查询条件不能为空", Toast.LENGTH_SHORT).show();
                }else{
                    getData();
                }
                break;
        }
    }
}
