/*
 * Shows one message's details fetched from the server and, while no score is stored, lets the user
 * submit a star rating with a query code. onCreate reads the message id from the launching intent,
 * initView styles the views and wires the rating bar, and getData posts the id to the details
 * endpoint. On success setDetailData fills the labels and hides parts of the screen by status and
 * stored score. The submit button runs onClick's checks, then Submit posts the request built by
 * setSubmitParameter and closes the screen only if the server reports success. The id field is the
 * one value both requests read.
 */
package com.alnolin.ylportal.activity.interaction;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.VolleyUtil;
import com.alnolin.ylportal.JsonParse.JsonParse;
import com.alnolin.ylportal.R;
import com.alnolin.ylportal.application.BaseActivity;
import com.alnolin.ylportal.application.MyApplication;
import com.alnolin.ylportal.constant.Constant;
import com.alnolin.ylportal.entity.MessageEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailActivity extends BaseActivity {

    @Bind(R.id.btnback)
    ImageView imgBack;
    @Bind(R.id.txtTitle)
    TextView txtTitle;

    @Bind(R.id.mcontent)
    TextView mcontent;
    @Bind(R.id.mtitle)
    TextView mtitle;
    @Bind(R.id.mtitle_content)
    TextView mtitleContent;
    @Bind(R.id.mdate)
    TextView mdate;
    @Bind(R.id.mdate_content)
    TextView mdateContent;

    @Bind(R.id.hcontent)
    TextView hcontent;
    @Bind(R.id.hdepart)
    TextView hdepart;
    @Bind(R.id.hcontent_content)
    TextView hcontentContent;
    @Bind(R.id.hdate)
    TextView hdate;
    @Bind(R.id.hdate_content)
    TextView hdateContent;

    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.content_content)
    TextView contentContent;

    @Bind(R.id.pj)
    TextView pj;
    @Bind(R.id.myd)
    TextView myd;
    @Bind(R.id.pf)
    TextView pf;

    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Bind(R.id.cxm)
    TextView cxm;
    @Bind(R.id.cxm_content)
    EditText cxmContent;
    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.rbt_item_score)
    RatingBar ratingBar;
    @Bind(R.id.cxm_ly)
    LinearLayout cxm_ly;
    @Bind(R.id.cxm_view)
    View cxm_view;
    @Bind(R.id.pj_ly)
    LinearLayout pj_ly;

    /**
     * Sent as msgId in both the details request and the score request; it keeps its empty starting
     * value only until onCreate reads the intent extra.
     */
    private String id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // Must follow setContentView so the ids can be found in the inflated layout; every @Bind
        // field is null before this line.
        ButterKnife.bind(this);

        // If the "Id" extra is absent, getStringExtra gives null, so id can be null here despite
        // its empty initial value.
        id = getIntent().getStringExtra("Id");
        // initView runs before getData so the rating listener is in place before setDetailData
        // sets a stored rating.
        initView();
        getData();
    }

    @Override
    public void initView() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setTypeface(MyApplication.FZLTZH);
        txtTitle.setText("信件详情");

        mcontent.setTypeface(MyApplication.FZLTXH);
        mtitle.setTypeface(MyApplication.FZLTXH);
        mtitleContent.setTypeface(MyApplication.FZLTXH);
        mdate.setTypeface(MyApplication.FZLTXH);
        mdateContent.setTypeface(MyApplication.FZLTXH);

        hcontent.setTypeface(MyApplication.FZLTXH);
        hdepart.setTypeface(MyApplication.FZLTXH);
        hcontentContent.setTypeface(MyApplication.FZLTXH);
        hdate.setTypeface(MyApplication.FZLTXH);
        hdateContent.setTypeface(MyApplication.FZLTXH);

        content.setTypeface(MyApplication.FZLTXH);
        contentContent.setTypeface(MyApplication.FZLTXH);

        pj.setTypeface(MyApplication.FZLTXH);
        myd.setTypeface(MyApplication.FZLTXH);
        pf.setTypeface(MyApplication.FZLTXH);
        // Clears the rating word so nothing shows until the bar has a value.
        pf.setText("");
        cxm.setTypeface(MyApplication.FZLTXH);
        cxmContent.setTypeface(MyApplication.FZLTXH);

        // Maps the whole-star part of the rating to a word in pf. The cast truncates, so 3.5 shows
        // the word for 3, and 0 matches no case and leaves the previous word in place.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingBar.setRating(rating);
                int flag = (int)rating;
                switch(flag){
                    case 1:
                        pf.setText("很差");
                        break;
                    case 2:
                        pf.setText("差");
                        break;
                    case 3:
                        pf.setText("中");
                        break;
                    case 4:
                        pf.setText("良");
                        break;
                    case 5:
                        pf.setText("优");
                        break;
                }
            }
        });

    }

    @Override
    public void getData() {
        // The dialog stays up until one of the two callbacks dismisses it.
        showProgressDialog();
        VolleyUtil volleyUtil = new VolleyUtil(this, handler);
        VolleyUtil.VolleyJsonArrayCallback callback = new VolleyUtil.VolleyJsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                dismisProgressDialog();
                // A null result from the parser leaves the screen with its layout defaults and no
                // error shown.
                MessageEntity entities = JsonParse.getMessageDetails(jsonArray);
                if(entities != null){
                    setDetailData(entities);
                }
            }

            @Override
            public void onFailed(String result) {
                dismisProgressDialog();
                // Failure is reported through the shared handler with what=2, the same code the
                // list screen uses.
                handler.sendEmptyMessage(2);
            }
        };
        volleyUtil.getJsonArrayDataFromServer(Constant.findAppealMessageDetails, setParameters(), callback);
    }

    /**
     * Body of the details request, holding only msgId; a JSONException is printed and the object
     * is returned anyway.
     */
    private JSONObject setParameters() {
        JSONObject json = new JSONObject();
        try {
            json.put("msgId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;

    }

    private void setDetailData(MessageEntity entity){
        if(entity != null){
            mtitleContent.setText(entity.getMsgTitle());
            mdateContent.setText(entity.getMsgAddTime());
            hcontentContent.setText(entity.getMsgDoDeptName());
            hdateContent.setText(entity.getMsgAcceptDtime());
            // The reply content arrives as HTML and is rendered as styled text instead of showing
            // its tags.
            contentContent.setText(Html.fromHtml(entity.getMsgDoContent()));
            // Status "1" relabels the handling section and hides the reply content rows.
            if(entity.getMsgStatus().equals("1")){
                hcontent.setText("办理中");
                hdepart.setText("办理部门");
                hdate.setText("办理时间");
                contentContent.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
            }
            // A score above zero means a rating is already stored. For "4", setRating also fires
            // the listener from initView, so four stars and the word for 4 appear; the bar is then
            // locked and the submit controls hidden.
            if (Integer.parseInt(entity.getDegreeOfSatisfaction()) > 0){
                ratingBar.setRating(Integer.parseInt(entity.getDegreeOfSatisfaction()));
                // Makes the bar display only, so the user can no longer change the stars.
                ratingBar.setIsIndicator(true);
                btnSubmit.setVisibility(View.GONE);
                cxm_view.setVisibility(View.GONE);
                cxm_ly.setVisibility(View.GONE);
            }
            // With status "1" the whole rating area is hidden as well, whatever the stored score.
            if(entity.getMsgStatus().equals("1")){
                pj_ly.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 提交评价
     */
    private void Submit(){
        showProgressDialog();
        VolleyUtil volleyUtil = new VolleyUtil(this, handler);
        VolleyUtil.VolleyJsonArrayCallback callback = new VolleyUtil.VolleyJsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                dismisProgressDialog();
                // The server's message is shown either way; only a successful result closes the
                // activity and returns to the previous screen.
                if(JsonParse.isSuccessful(jsonArray) ){
                    Toast.makeText(MessageDetailActivity.this,JsonParse.returnMessage(jsonArray),Toast.LENGTH_SHORT).show();
                    MessageDetailActivity.this.finish();
                }else{
                    Toast.makeText(MessageDetailActivity.this,JsonParse.returnMessage(jsonArray),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String result) {
                dismisProgressDialog();
                handler.sendEmptyMessage(2);
            }
        };
        // Same response format as the details request, so the same callback type is used; errors
        // go through the handler with what=2 as in getData.
        volleyUtil.getJsonArrayDataFromServer(Constant.addSatisDimenScore, setSubmitParameter(), callback);
    }

    private JSONObject setSubmitParameter() {
        // The whole-star part of the bar is sent as a string, so 4.0 stars becomes "4" and 3.5
        // would send "3".
        int score = (int)ratingBar.getRating();
        JSONObject json = new JSONObject();
        try {
            // Fixed identifiers sent unchanged with every score request.
            json.put("satisModId", "ea64491a6dff4f7cad558b58f01f8a17");
            json.put("dimensionId", "4401d7efaedb416fbd850122e24214d7");
            json.put("msgId", id);
            // Trimmed the same way as the emptiness check in onClick, so the text checked is the
            // text sent.
            json.put("queryCode", cxmContent.getText().toString().trim());
            json.put("score", "" + score);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * For submit, checks run in a fixed order: an empty trimmed query code is reported first, then
     * a zero score. Only when both pass does Submit run, so a blank code with stars set never
     * reaches the server.
     */
    @OnClick({R.id.btnback, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnback:
                finish();
                break;
            case R.id.btn_submit:
                int score = (int)ratingBar.getRating();
                if(cxmContent.getText().toString().trim().equals("")){
                    Toast.makeText(MessageDetailActivity.this,"查询码不能为空",Toast.LENGTH_SHORT).show();
                }else if(score == 0){
                    Toast.makeText(MessageDetailActivity.this,"请为满意度打分",Toast.LENGTH_SHORT).show();
                }else {
                    Submit();
                }
                break;
        }
    }
}
