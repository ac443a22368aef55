/*
 * Shows a consultation form, loads the department and category choices from the server, validates
 * the user's entries and submits them as one message. onCreate reads the intent extras, initView
 * styles the bound views and draws a captcha, and getData fills the two choice lists with a
 * chained pair of requests. onClick opens the pickers, whose selections set departId and typeId.
 * On submit it checks the required fields and the captcha, and then Submit posts the JSON built by
 * setSubmitParameter. A successful reply shows a query code dialog that closes the screen.
 */
package com.alnolin.ylportal.activity.interaction;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.VolleyUtil;
import com.calnevex.dialog.entity.DialogMenuItem;
import com.calnevex.dialog.listener.OnBtnClickL;
import com.calnevex.dialog.listener.OnOperItemClickL;
import com.calnevex.dialog.widget.NormalDialog;
import com.calnevex.dialog.widget.NormalListDialog;
import com.alnolin.ylportal.JsonParse.JsonParse;
import com.alnolin.ylportal.R;
import com.alnolin.ylportal.application.BaseActivity;
import com.alnolin.ylportal.application.MyApplication;
import com.alnolin.ylportal.constant.Constant;
import com.alnolin.ylportal.until.BPUtil;
import com.alnolin.ylportal.until.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields annotated with Bind are filled by the generated ViewBinder during ButterKnife.bind. They
 * must stay non-private and are null until onCreate binds them.
 */
public class ConsultActivity extends BaseActivity {

    @Bind(R.id.btnback)
    ImageView imgBack;
    @Bind(R.id.txtTitle)
    TextView txtTitle;


    @Bind(R.id.select_tv)
    TextView selectTv;
    @Bind(R.id.select_dep)
    TextView selectDep;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.name_edit)
    EditText nameEdit;
    @Bind(R.id.tel_tv)
    TextView telTv;
    @Bind(R.id.tel_edit)
    EditText telEdit;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.address_edit)
    EditText addressEdit;
    @Bind(R.id.email_tv)
    TextView emailTv;
    @Bind(R.id.email_edit)
    EditText emailEdit;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.title_edit)
    EditText titleEdit;
    @Bind(R.id.content_tv)
    TextView contentTv;
    @Bind(R.id.content_edit)
    EditText contentEdit;
    @Bind(R.id.public_tv)
    TextView publicTv;
    @Bind(R.id.radiobutton1)
    RadioButton rbtButton1;
    @Bind(R.id.radiobutton2)
    RadioButton rbtButton2;
    @Bind(R.id.radiogroup)
    RadioGroup rdgGroup;
    @Bind(R.id.verification_tv)
    TextView verificationTv;
    @Bind(R.id.verification_edit)
    EditText verificationEdit;
    @Bind(R.id.verificationimage)
    ImageView verifimage;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.type_tv)
    TextView typeTv;
    @Bind(R.id.select_type)
    TextView selectType;

    /**
     * Department choices for the select_dep picker. getData fills this list, and the picker's
     * click position indexes it, so its order must match the list shown.
     */
    private List<DialogMenuItem> datelist;

    /**
     * Category choices for the select_type picker. They are loaded from the dictionary request,
     * which getData sends only after departments arrive.
     */
    private List<DialogMenuItem> datelist2;

    /**
     * Id of the picked department, null until a pick is made; sent as submitDeptId.
     */
    private String departId;

    /**
     * Id of the picked category. It stays null when the user never opens the type picker, and
     * submission does not require it.
     */
    private String typeId;

    /**
     * Holds "0" or "1" from the radio group and is sent as msgIsOpen. initView sets "0" so that an
     * untouched group still sends a value.
     */
    private String IsOpen;

    private String title;

    /**
     * Holds the "Id" extra once onCreate runs and is sent as sqGoalId. The empty default is
     * replaced even when the extra is absent, because getStringExtra then returns null.
     */
    private String type = "";

    /**
     * Read from the "Flag" extra. A value of 1 picks the first modelId in setSubmitParameter; any
     * other value picks the second.
     */
    public int flag = 0;

    public String getDepartId() {
        return departId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getIsOpen() {
        return IsOpen;
    }

    public void setIsOpen(String isOpen) {
        IsOpen = isOpen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("Id");
        title = intent.getStringExtra("title");
        // Passing flag as the default keeps 0 when the extra is missing.
        flag = intent.getIntExtra("Flag", flag);
        // initView must come after ButterKnife.bind, since it dereferences the bound fields. It
        // must also come before getData, whose callbacks write into the lists initView creates.
        initView();
        getData();
    }

    @Override
    public void initView() {
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        imgBack = (ImageView) findViewById(R.id.btnback);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setTypeface(MyApplication.FZLTZH);
        txtTitle.setText(title);
        verifimage = (ImageView) findViewById(R.id.verificationimage);
        selectDep.setTypeface(MyApplication.FZLTXH);
        selectTv.setTypeface(MyApplication.FZLTXH);
        typeTv.setTypeface(MyApplication.FZLTXH);
        selectType.setTypeface(MyApplication.FZLTXH);
        nameTv.setTypeface(MyApplication.FZLTXH);
        telTv.setTypeface(MyApplication.FZLTXH);
        addressTv.setTypeface(MyApplication.FZLTXH);
        emailTv.setTypeface(MyApplication.FZLTXH);
        titleTv.setTypeface(MyApplication.FZLTXH);
        contentTv.setTypeface(MyApplication.FZLTXH);
        publicTv.setTypeface(MyApplication.FZLTXH);
        verificationTv.setTypeface(MyApplication.FZLTXH);
        nameEdit.setTypeface(MyApplication.FZLTXH);
        telEdit.setTypeface(MyApplication.FZLTXH);
        addressEdit.setTypeface(MyApplication.FZLTXH);
        emailEdit.setTypeface(MyApplication.FZLTXH);
        titleEdit.setTypeface(MyApplication.FZLTXH);
        contentEdit.setTypeface(MyApplication.FZLTXH);
        verificationEdit.setTypeface(MyApplication.FZLTXH);
        // Draws a new captcha image; the submit check later compares the typed text against
        // BPUtil's current code.
        verifimage.setImageBitmap(BPUtil.getInstance().createBitmap());
        // The lists are created here rather than at declaration, so getData's callbacks depend on
        // initView having run.
        datelist = new ArrayList<>();
        datelist2 = new ArrayList<>();
        setIsOpen("0");
        // Both buttons are checked on every change instead of reading checkedId. When neither is
        // checked, IsOpen keeps its last value.
        rdgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbtButton1.isChecked()) {
                    setIsOpen("0");

                }
                if (rbtButton2.isChecked()) {
                    setIsOpen("1");

                }
            }
        });
    }

    /**
     * Two requests run in sequence: departments first, then the category dictionary, but only if
     * departments came back non-empty. One progress dialog spans both and is dismissed by the
     * inner callbacks or by the empty-department branch.
     */
    @Override
    public void getData() {
        showProgressDialog();
        VolleyUtil volleyUtil = new VolleyUtil(this, handler);
        VolleyUtil.VolleyJsonArrayCallback callback = new VolleyUtil.VolleyJsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                //如果返回的List有值则保存并加载类别
                List<DialogMenuItem> dataList = JsonParse.getDepartMentList(jsonArray);
                // Only when Utils.isStringEmpty reports the parsed list as non-empty are the
                // departments replaced, so an empty result leaves datelist unchanged.
                if (!Utils.isStringEmpty(dataList)) {
                    // Clearing before addAll replaces the contents instead of appending, so a
                    // repeated getData does not duplicate picker entries.
                    datelist.clear();
                    datelist.addAll(dataList);
                    VolleyUtil volleyUtil = new VolleyUtil(ConsultActivity.this, handler);
                    Map<String, String> params = new HashMap<>();
                    // The dictionary code selects which list the server returns; the categories it
                    // returns go to datelist2.
                    params.put("dicode", "rdhf");
                    VolleyUtil.VolleyJsonCallback dictionaryCallback = new VolleyUtil.VolleyJsonCallback() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            dismisProgressDialog();
                            // An empty category list leaves datelist2 as it was, so on first load
                            // the type picker then opens with no entries.
                            List<DialogMenuItem> dataList = JsonParse.getTypeList(jsonObject);
                            if (!Utils.isStringEmpty(dataList)) {
                                datelist2.clear();
                                datelist2.addAll(dataList);
                            }
                        }

                        @Override
                        public void onFailed(String result) {
                            dismisProgressDialog();
                            // Failures post message 2 to handler, the same signal used by every
                            // failure path in this activity.
                            handler.sendEmptyMessage(2);
                        }
                    };
                    volleyUtil.getJsonDataFromServer(Constant.findDictionaryListByCode, params, dictionaryCallback);

                } else {
                    // With no departments no category request is made, so the progress dialog is
                    // closed here instead.
                    dismisProgressDialog();
                }

            }

            @Override
            public void onFailed(String result) {
                handler.sendEmptyMessage(2);
            }
        };
        // Departments are requested with the modelId from setParameters, the same value
        // setSubmitParameter sends when flag is not 1.
        volleyUtil.getJsonArrayDataFromServer(Constant.getDeptOrLeaderByMidPage, setParameters(), callback);
    }

    /**
     * Builds the body for the department request. A JSONException is only printed, which would
     * leave an empty object.
     */
    private JSONObject setParameters() {
        JSONObject json = new JSONObject();

        try {
            json.put("modelId", "1d0e043d4425420bb6fdb0965368e12e");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Posts the form to addAppealMessage. The reply array decides between showing the query code
     * dialog and showing only a toast with the server's message.
     */
    private void Submit() {
        showProgressDialog();
        VolleyUtil volleyUtil = new VolleyUtil(this, handler);
        VolleyUtil.VolleyJsonArrayCallback callback = new VolleyUtil.VolleyJsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                dismisProgressDialog();
                // Both branches show JsonParse.returnMessage, so the user sees the server's text
                // either way; only success adds the dialog.
                if (JsonParse.isSuccessful(jsonArray)) {
                    Toast.makeText(ConsultActivity.this, JsonParse.returnMessage(jsonArray), Toast.LENGTH_SHORT).show();
                    // Declared final so the button callbacks can still copy it after this method
                    // returns.
                    final String querycode = JsonParse.returnQueryCode(jsonArray);
                    final NormalDialog dialog = new NormalDialog(ConsultActivity.this);
                    dialog.title("查询码:" + querycode)
                            .titleTextColor(Color.parseColor("#585858"))
                            .content("(请妥善保存好您的查询码)")
                            .contentTextColor(Color.parseColor("#797979"))
                            .style(1)
                            .btnText("复制", "完成")
                            .dividerColor(Color.parseColor("#039EDC"))
                            .btnTextColor(Color.parseColor("#039EDC"), Color.parseColor("#039EDC"))
                            .titleTextSize(25)
                            .contentTextSize(18)
                            .show();
                    // The first button copies the query code to the clipboard and the second only
                    // closes the dialog. Both finish the activity, so the form closes after either
                    // choice.
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    // This is the older android.text.ClipboardManager, whose
                                    // setText places plain text on the system clipboard.
                                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                    cmb.setText(querycode);
                                    dialog.dismiss();
                                    finish();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                } else {
                    Toast.makeText(ConsultActivity.this, JsonParse.returnMessage(jsonArray), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailed(String result) {
                dismisProgressDialog();
                handler.sendEmptyMessage(2);
            }
        };
        volleyUtil.getJsonArrayDataFromServer(Constant.addAppealMessage, setSubmitParameter(), callback);
    }

    /**
     * Reads the text fields at submit time, each trimmed, into the request body. Phone and email
     * are included even when empty, since onClick does not check them.
     */
    private JSONObject setSubmitParameter() {
        String name = nameEdit.getText().toString().trim();
        String tel = telEdit.getText().toString().trim();
        String address = addressEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        String title = titleEdit.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();

        JSONObject json = new JSONObject();
        try {
            json.put("userName", name);
            json.put("userPhone", tel);
            json.put("userEmail", email);
            json.put("msgTitle", title);
            json.put("userAddress", address);
            json.put("msgContent", content);
            // IsOpen comes from the radio group and is "0" unless the second button was picked.
            json.put("msgIsOpen", getIsOpen());
            // Example: when launched with Flag 1, the first modelId is sent. With no Flag extra,
            // flag stays 0 and the second modelId is sent, which is the same one getData uses.
            if (flag == 1) {
                json.put("modelId", "fd4ac470484741e89a169b5741330641");
            } else {
                json.put("modelId", "1d0e043d4425420bb6fdb0965368e12e");
            }
            // org.json's put removes the key when the value is null. With no category picked,
            // hotReply is therefore left out of the body rather than sent as null, and the same
            // holds for sqGoalId when the Id extra was absent.
            json.put("submitDeptId", getDepartId());
            json.put("hotReply", getTypeId());
            json.put("sqGoalId", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Handles the five views that the ViewBinder gives click listeners; the annotation and the
     * binder name the same ids.
     */
    @OnClick({R.id.btnback, R.id.verificationimage, R.id.btn_submit, R.id.select_dep, R.id.select_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnback:
                finish();
                break;
            case R.id.select_dep:
                // The dialog shows whatever datelist holds at this moment. If it is opened before
                // getData's reply arrives, the list is still empty.
                final NormalListDialog departDialog = new NormalListDialog(ConsultActivity.this, datelist);
                departDialog.title("选择部门")
                        .layoutAnimation(null)
                        .titleBgColor(Color.parseColor("#409ED7"))
                        .cornerRadius(5)
                        .show();
                departDialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        departDialog.dismiss();
                        // position indexes datelist directly, which relies on the dialog showing
                        // items in list order. getDepartName supplies the label for both pickers.
                        setDepartId(datelist.get(position).getId());
                        selectDep.setText(datelist.get(position).getDepartName());
                    }
                });
                break;
            case R.id.select_type:
                final NormalListDialog typeDialog = new NormalListDialog(ConsultActivity.this, datelist2);
                typeDialog.title("选择类别")
                        .layoutAnimation(null)
                        .titleBgColor(Color.parseColor("#409ED7"))
                        .cornerRadius(5)
                        .show();
                typeDialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        typeDialog.dismiss();
                        // Works the same way as the department picker but reads datelist2; the id
                        // and the label both come from the same DialogMenuItem.
                        setTypeId(datelist2.get(position).getId());
                        selectType.setText(datelist2.get(position).getDepartName());
                    }
                });
                break;
            case R.id.verificationimage:
                // Tapping the captcha replaces the image with a new one from BPUtil.
                verifimage.setImageBitmap(BPUtil.getInstance().createBitmap());
                break;
            case R.id.btn_submit:
                // Fields are checked in the order department, name, address, title, content, and
                // the first empty one raises its own toast and stops the submit. Phone, email and
                // the open flag are never checked.
                String verificode = verificationEdit.getText().toString().trim();
                String name = nameEdit.getText().toString().trim();
                String address = addressEdit.getText().toString().trim();
                String title = titleEdit.getText().toString().trim();
                String content = contentEdit.getText().toString().trim();
                // The department check reads the label text, not departId, so it passes once a
                // pick has set the label.
                if (Utils.isStringEmpty(selectDep.getText().toString().trim())) {
                    Toast.makeText(this, "请选择部门", Toast.LENGTH_SHORT).show();
                } else if (Utils.isStringEmpty(name)) {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                } else if (Utils.isStringEmpty(address)) {
                    Toast.makeText(this, "请输入地址", Toast.LENGTH_SHORT).show();
                } else if (Utils.isStringEmpty(title)) {
                    Toast.makeText(this, "请输入主题", Toast.LENGTH_SHORT).show();
                } else if (Utils.isStringEmpty(content)) {
                    Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    // The captcha comparison ignores letter case, so typed text that differs only
                    // in case still matches. Submit runs only when every check above has passed,
                    // and a wrong entry keeps the same image.
                    if (verificode.equalsIgnoreCase(BPUtil.getInstance().getCode())) {
                        Submit();
                    } else {
                        Toast.makeText(this, "验证码不正确", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

}
