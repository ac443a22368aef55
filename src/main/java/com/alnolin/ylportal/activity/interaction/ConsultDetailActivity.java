/*
 * Shows one consultation message with its reply and lets the user rate it. onCreate inflates and
 * binds the layout, reads the message id from the intent, styles the views and requests the
 * details. setDetailData fills the text fields, and once a score already exists it locks the
 * rating bar and hides the submit form. The submit button checks the query code and the score
 * before Submit posts them, and a successful reply closes the screen. The id field links both
 * requests to the same message.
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

public class ConsultDetailActivity extends BaseActivity{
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
    @Bind(R.id.mneirong)
    TextView mneirong;
    @Bind(R.id.mneirong_content)
    TextView mneirongcontent;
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
    @Bind(R.id.rbt_spec_score)
    RatingBar ratingBar;
    @Bind(R.id.cxm)
    TextView cxm;
    @Bind(R.id.cxm_content)
    EditText cxmContent;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.cxm_ly)
    LinearLayout cxm_ly;
    @Bind(R.id.cxm_view)
    View cxm_view;
    @Bind(R.id.pj_ly)
    LinearLayout pj_ly;

    /**
     * Holds the intent's "Id" extra, sent as msgId in both the detail request and the score
     * submission; getStringExtra returns null when the extra is absent.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_detail);
        // Binding must follow setContentView so the views exist, and it must precede initView and
        // getData, which use the bound fields.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("Id");
        initView();
        getData();
    }
    @Override
    public void initView() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setTypeface(MyApplication.FZLTZH);
        txtTitle.setText("详情信息");
        mcontent.setTypeface(MyApplication.FZLTXH);
        mtitle.setTypeface(MyApplication.FZLTXH);
        mtitleContent.setTypeface(MyApplication.FZLTXH);
        mneirong.setTypeface(MyApplication.FZLTXH);
        mneirongcontent.setTypeface(MyApplication.FZLTXH);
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
        // Starts the rating label empty, so no text shows until a rating is set.
        pf.setText("");
        cxm.setTypeface(MyApplication.FZLTXH);
        cxmContent.setTypeface(MyApplication.FZLTXH);
        // Maps the whole-number part of the rating to a label: a rating of 3.5 gives flag 3 and
        // the third label. A rating below 1 matches no case and leaves the label unchanged. The
        // listener also fires when setDetailData sets the rating in code, so a stored score shows
        // its label too.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingBar.setRating(rating);
                int flag=(int)rating;
                switch (flag){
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
        // The dialog is dismissed in both callbacks, so it closes whether the request succeeds or
        // fails.
        showProgressDialog();
        VolleyUtil volleyUtil =new VolleyUtil(this,handler);
        VolleyUtil.VolleyJsonArrayCallback callback = new VolleyUtil.VolleyJsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                dismisProgressDialog();
                // A null parse result skips filling, and the fields keep their layout defaults.
                MessageEntity entities= JsonParse.getMessageDetails(jsonArray);
                if (entities!=null) {
                    setDetailData(entities);
                }
            }
            @Override
            public void onFailed(String result) {
                dismisProgressDialog();
                // Failure is reported by posting message 2 to the handler, which decides how it is
                // shown.
                handler.sendEmptyMessage(2);
            }
        };
        volleyUtil.getJsonArrayDataFromServer(Constant.findAppealMessageDetails, setParameters(), callback);
    }

    private JSONObject setParameters(){
        JSONObject json = new JSONObject();
        try {
            // If put throws, the exception is only printed and the object is returned without
            // msgId.
            json.put("msgId",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
    private void setDetailData(MessageEntity entity){
        if (entity != null){
            mtitleContent.setText(entity.getMsgTitle());
            mdateContent.setText(entity.getMsgAddTime());
            hcontentContent.setText(entity.getSubmitDeptName());
            hdateContent.setText(entity.getMsgAcceptDtime());
            // The message body and the reply content are rendered through Html.fromHtml, so markup
            // in them shows as formatted text.
            mneirongcontent.setText(Html.fromHtml(entity.getMsgContent()));
            contentContent.setText(Html.fromHtml(entity.getMsgDoContent()));
            // A positive stored score means the message was already rated. The bar shows that
            // score and becomes read-only, and the submit button, query code row and divider are
            // hidden. For example, "4" gives four stars, and the listener sets the fourth label.
            if (Integer.parseInt(entity.getDegreeOfSatisfaction())>0){
                ratingBar.setRating(Integer.parseInt(entity.getDegreeOfSatisfaction()));
                ratingBar.setIsIndicator(true);//设置不能点击
                btnSubmit.setVisibility(View.GONE);
                cxm_view.setVisibility(View.GONE);
                cxm_ly.setVisibility(View.GONE);
            }
            // Status "1" hides the whole rating section, independent of the score check above.
            if (entity.getMsgStatus().equals("1")){
                pj_ly.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Uses the same dialog and callback pattern as getData, but posts the score to
     * Constant.addSatisDimenScore.
     */
    private void Submit(){
        showProgressDialog();
        VolleyUtil volleyUtil =new VolleyUtil(this,handler);
        VolleyUtil.VolleyJsonArrayCallback callback = new VolleyUtil.VolleyJsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                dismisProgressDialog();
                // On success the server message is toasted and the screen closes; on a rejection
                // the message is toasted and the screen stays open so the user can try again.
                if (JsonParse.isSuccessful(jsonArray)){
                    Toast.makeText(ConsultDetailActivity.this,JsonParse.returnMessage(jsonArray),Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    Toast.makeText(ConsultDetailActivity.this,JsonParse.returnMessage(jsonArray),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailed(String result) {
                dismisProgressDialog();
                handler.sendEmptyMessage(2);
            }
        };
        volleyUtil.getJsonArrayDataFromServer(Constant.addSatisDimenScore,setSubmitParameter(),callback);
    }

    private JSONObject setSubmitParameter(){
        // The rating is truncated to an int and sent as a string, so 4.5 stars is submitted as
        // "4".
        int score= (int) ratingBar.getRating();
        JSONObject json = new JSONObject();
        try {
            // The module and dimension ids are fixed values sent with every submission.
            json.put("satisModId", "ea64491a6dff4f7cad558b58f01f8a17");
            json.put("dimensionId","4401d7efaedb416fbd850122e24214d7");
            json.put("msgId",id);
            json.put("score",""+score);
            // The query code is sent trimmed, matching the emptiness check in onClick.
            json.put("queryCode", cxmContent.getText().toString().trim());
            json.put("userId", "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
    @OnClick({R.id.btn_submit, R.id.btnback})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submit:
                // The query code is checked before the score, so an empty code is reported even
                // when no score is set. Input of only spaces trims to "" and counts as empty.
                // Submit runs only when the code is non-empty and the score is at least 1.
                int score= (int) ratingBar.getRating();
                if (cxmContent.getText().toString().trim().equals("")){
                    Toast.makeText(this,"查询码不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    if (score==0){
                        Toast.makeText(this,"请为满意度打分",Toast.LENGTH_SHORT).show();
                    }else {
                        Submit();
                    }
                }
                break;
            case R.id.btnback:
                // Back simply closes the screen without a request.
                finish();
                break;
        }
    }
}
