/*
 * Shows a service guide, with its labelled fields and downloadable attachments, for the item id in
 * the "Id" extra. The id is added to the end of the request path, and the parsed EventEntity goes
 * to show(). show() builds the text from the non-empty fields and adds one clickable row per
 * attachment. A tap on a row hands the file address to an ACTION_VIEW intent.
 */
package com.alnolin.ylportal.activity.server;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.VolleyUtil;
import com.alnolin.ylportal.JsonParse.JsonParse;
import com.alnolin.ylportal.R;
import com.alnolin.ylportal.application.BaseActivity;
import com.alnolin.ylportal.application.MyApplication;
import com.alnolin.ylportal.constant.Constant;
import com.alnolin.ylportal.entity.DownLoadFileEntity;
import com.alnolin.ylportal.entity.EventEntity;
import com.alnolin.ylportal.until.Utils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 办事指南（extra "Id"）：事项的各项信息及其附件，点击附件交给浏览器下载
 */
public class EventDetailActivity extends BaseActivity {

    private TextView title;
    private TextView content;
    private LinearLayout files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        initView();
        getData();
    }

    @Override
    public void initView() {
        initTitleBar("办事指南");
        title = (TextView) findViewById(R.id.title);
        content = (TextView) findViewById(R.id.content);
        content.setTypeface(MyApplication.FZLTXH);
        files = (LinearLayout) findViewById(R.id.files);
    }

    @Override
    public void getData() {
        showProgressDialog();
        // The item id is joined onto the endpoint path instead of being sent as a parameter, so
        // the parameter map is empty. The extra key is "Id" with a capital I, the key
        // BaseActivity.openActivity writes.
        new VolleyUtil(this, handler).getJsonDataFromServer(Constant.eventDetails + getIntent().getStringExtra("Id"),
                new HashMap<String, String>(), new VolleyUtil.VolleyJsonCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        dismisProgressDialog();
                        show(JsonParse.getEventDetail(jsonObject));
                    }

                    @Override
                    public void onFailed(String result) {
                        dismisProgressDialog();
                        handler.sendEmptyMessage(2);
                    }
                });
    }

    /**
     * Fills the title, then the field text, then the attachment rows. It runs on the main thread
     * from the success callback.
     */
    private void show(EventEntity entity) {
        title.setText(entity.getTitle());
        // Each pair is a label and its value, and their order here is the order on screen.
        String[][] fields = {
                {"检索号", entity.getRetrievalCode()}, {"事项性质", entity.getProperty()},
                {"事项类型", entity.getType()}, {"办理部门", entity.getDeptname()},
                {"承办机构", entity.getDeptExt()}, {"办理地点", entity.getAddress()},
                {"咨询电话", entity.getTelephone()}, {"办理时间", entity.getTime()},
                {"审批类型", entity.getApprovalType()}, {"办理方式", entity.getApprovalWay()},
                {"承诺时限", entity.getApprovalTime()}, {"申报方式", entity.getBidWay()},
                {"受理条件", entity.getCondition()}, {"申请材料", entity.getMaterial()},
                {"办理流程", entity.getFlow()}, {"收费标准", entity.getStandard()},
                {"设定依据", entity.getBasis()}, {"法律依据", entity.getLaw()}};
        StringBuilder text = new StringBuilder();
        for (String[] field : fields) {
            // A field counts as present only if Utils.isStringEmpty rejects it; otherwise it is
            // skipped. With only a retrieval code and hours set, the text is two lines.
            if (!Utils.isStringEmpty(field[1])) {
                text.append(field[0]).append("：").append(field[1]).append("\n");
            }
        }
        content.setText(text);
        // Old attachment rows are removed first, so a second call to show() does not list them
        // twice.
        files.removeAllViews();
        // A guide without files has none to list.
        if (entity.getFiles() == null) {
            return;
        }
        for (final DownLoadFileEntity file : entity.getFiles()) {
            TextView row = new TextView(this);
            // The padding is 16 raw pixels at top and bottom, not density-scaled units.
            row.setPadding(0, 16, 0, 16);
            row.setTextColor(getResources().getColor(R.color.app_blue));
            row.setText("附件：" + file.getName() + "（" + file.getSize() + "）");
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The address is DOWNLOADROOT followed by "file=" and the file's stored value.
                    // ACTION_VIEW lets whatever app handles that URI, usually a browser, do the
                    // download.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.DOWNLOADROOT + "file=" + file.getFile())));
                }
            });
            files.addView(row);
        }
    }
}
