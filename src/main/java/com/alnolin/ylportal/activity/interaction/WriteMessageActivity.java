/*
 * Builds a form screen where a user writes a message to the leaders' mailbox, picks a category
 * loaded from the server, chooses whether the message is public and answers an image captcha
 * before sending. onCreate inflates the layout and binds the views, initView styles them, and
 * getData requests the category list that fills datelist for the selector dialog. onClick handles
 * the four tappable views: it opens the category dialog, redraws the captcha, goes back, or
 * validates the inputs and calls submit. submit posts the JSON built by setSubmitParameter. On
 * success it shows the returned query code with an option to copy it, then closes the screen.
 */
package com.alnolin.ylportal.activity.interaction;

import android.content.Context;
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

public class WriteMessageActivity extends BaseActivity {

    @Bind(R.id.btnback)
    ImageView imgBack;
    @Bind(R.id.txtTitle)
    TextView txtTitle;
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
    ImageView verifiImage;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.id_tv)
    TextView idTv;
    @Bind(R.id.id_edit)
    EditText idEdit;
    @Bind(R.id.type_tv)
    TextView typeTv;
    @Bind(R.id.select_type)
    TextView selectType;

    /**
     * Filled by getData's success callback and read by position when a dialog row is tapped, so it
     * must stay the same list object the dialog shows.
     */
    private List<DialogMenuItem> datelist;    //办理类型选择
    /**
     * Holds "0" or "1" as set by the radio group, starts at "0" in initView and is sent as
     * msgIsOpen.
     */
    private String isOpen;         //是否公开
    /**
     * Id of the chosen category, null until a row is picked in the selector dialog, and sent as
     * hotReply.
     */
    private String typeId;           //类别id

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }


    /**
     * Order matters here: the layout must be set before ButterKnife.bind, and bind must run before
     * initView, which uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_write);
        ButterKnife.bind(this);
        initView();
        getData();

    }


    @Override
    public void initView() {
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        imgBack = (ImageView) findViewById(R.id.btnback);
        imgBack.setVisibility(View.VISIBLE);
        // The title uses the FZLTZH typeface from MyApplication, while every label and input below
        // uses FZLTXH.
        txtTitle.setTypeface(MyApplication.FZLTZH);
        txtTitle.setText("领导信箱");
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
        idTv.setTypeface(MyApplication.FZLTXH);
        idEdit.setTypeface(MyApplication.FZLTXH);
        typeTv.setTypeface(MyApplication.FZLTXH);
        selectType.setTypeface(MyApplication.FZLTXH);
        verificationEdit.setTypeface(MyApplication.FZLTXH);
        verifiImage = (ImageView) findViewById(R.id.verificationimage);
        // Draws the first captcha image at startup. The submit check later compares the typed text
        // with BPUtil's getCode().
        verifiImage.setImageBitmap(BPUtil.getInstance().createBitmap());
        // Default "0" is the value the first radio button maps to. It stands until the checked
        // button changes.
        setIsOpen("0");
        // Created empty here so the selector dialog always gets a non-null list, even before
        // getData answers or when it fails.
        datelist = new ArrayList<>();
        rdgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Reads the buttons rather than checkedId. If neither button is checked, isOpen
                // keeps its previous value.
                if (rbtButton1.isChecked()) {
                    setIsOpen("0");
                }
                if (rbtButton2.isChecked()) {
                    setIsOpen("1");
                }
            }
        });
    }

    @Override
    public void getData() {
        // The progress dialog is dismissed in both callbacks, so every finished request closes it.
        showProgressDialog();
        VolleyUtil volleyUtil = new VolleyUtil(this, handler);
        Map<String, String> params = new HashMap<String, String>();
        // The dicode value selects which dictionary list the server returns. JsonParse turns the
        // reply into menu items that carry an id and a display name.
        params.put("dicode", "rdhf");
        VolleyUtil.VolleyJsonCallback callback = new VolleyUtil.VolleyJsonCallback() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                dismisProgressDialog();
                List<DialogMenuItem> dataList = JsonParse.getTypeList(jsonObject);
                // The list is refilled in place rather than reassigned, so it stays the same
                // object the selector uses. When Utils.isStringEmpty judges the parsed result
                // empty, the old contents stay.
                if (!Utils.isStringEmpty(dataList)) {
                    datelist.clear();
                    datelist.addAll(dataList);
                }
            }

            @Override
            public void onFailed(String result) {
                dismisProgressDialog();
                // A failure posts message 2 to the inherited handler and leaves the category list
                // unchanged.
                handler.sendEmptyMessage(2);
            }
        };
        volleyUtil.getJsonDataFromServer(Constant.findDictionaryListByCode, params, callback);
    }

    public void submit() {
        showProgressDialog();
        VolleyUtil volleyUtil = new VolleyUtil(this, handler);
        // This endpoint answers with a JSON array, so the array callback is used. JsonParse reads
        // the success flag, the message and the query code from that array.
        VolleyUtil.VolleyJsonArrayCallback callback = new VolleyUtil.VolleyJsonArrayCallback() {

            @Override
            public void onSuccess(JSONArray jsonArray) {
                dismisProgressDialog();
                // The server's message is toasted in both branches; only a successful reply also
                // opens the query code dialog.
                if (JsonParse.isSuccessful(jsonArray)) {
                    Toast.makeText(WriteMessageActivity.this, JsonParse.returnMessage(jsonArray), Toast.LENGTH_SHORT).show();
                    // Declared final so the copy button's callback can put this code on the
                    // clipboard.
                    final String querycode = JsonParse.returnQueryCode(jsonArray);
                    final NormalDialog dialog = new NormalDialog(WriteMessageActivity.this);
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
                    // The two listeners match the two button labels: the first copies the code,
                    // and the second only closes the dialog. Both end by finishing the activity,
                    // so the form is left after every successful send.
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // Uses the text ClipboardManager, whose setText takes plain text.
                                ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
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
                    Toast.makeText(WriteMessageActivity.this, JsonParse.returnMessage(jsonArray), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String result) {
                dismisProgressDialog();
                handler.sendEmptyMessage(2);
            }
        };
        // The request body is built at call time, after onClick's checks have passed.
        volleyUtil.getJsonArrayDataFromServer(Constant.addAppealMessage, setSubmitParameter(), callback);
    }

    /**
     * Collects trimmed field values into the request body. Phone and email are sent as typed, even
     * when empty, because onClick checks only the other fields.
     */
    private JSONObject setSubmitParameter() {
        String uName = nameEdit.getText().toString().trim();
        String uPhone = telEdit.getText().toString().trim();
        String uAddress = addressEdit.getText().toString().trim();
        String uEmail = emailEdit.getText().toString().trim();
        String msgtitle = titleEdit.getText().toString().trim();
        String msgContent = contentEdit.getText().toString().trim();
        JSONObject json = new JSONObject();
        try {
            json.put("userIDCard", idEdit.getText().toString().trim());
            json.put("userName", uName);
            json.put("userPhone", uPhone);
            json.put("userEmail", uEmail);
            json.put("msgTitle", msgtitle);
            json.put("userAddress", uAddress);
            json.put("msgContent", msgContent);
            // msgIsOpen comes from the radio group and hotReply from the category dialog. If no
            // category was picked, getTypeId() is null, and JSONObject.put with a null value
            // leaves hotReply out.
            json.put("msgIsOpen", getIsOpen());
            json.put("hotReply", getTypeId());
            json.put("modelId", "90af85f94d404d62b58240f50216af93");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Both the annotation and the binder route these four ids here, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.select_type, R.id.verificationimage, R.id.btn_submit, R.id.btnback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_type:
                // The dialog is built over datelist itself, so its rows are the list's current
                // entries. When no categories have loaded, it opens empty.
                final NormalListDialog listDialog = new NormalListDialog(this, datelist);
                listDialog.title("选择类别")
                        .layoutAnimation(null)
                        .titleBgColor(Color.parseColor("#409ED7"))
                        .cornerRadius(5)
                        .show();

                listDialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        listDialog.dismiss();
                        // position indexes datelist directly, relying on the dialog showing the
                        // same list in the same order. For example, tapping the third row stores
                        // the id of datelist.get(2) and shows that item's name in selectType.
                        setTypeId(datelist.get(position).getId());
                        selectType.setText(datelist.get(position).getDepartName());
                    }
                });
                break;
            case R.id.verificationimage:
                // Draws a fresh captcha image on tap. Submit compares the typed text against
                // BPUtil's current code.
                verifiImage.setImageBitmap(BPUtil.getInstance().createBitmap());
                break;
            case R.id.btn_submit:
                String yanzhengma = verificationEdit.getText().toString().trim();
                String uNmae = nameEdit.getText().toString().trim();
                String adress = addressEdit.getText().toString().trim();
                String etitle = titleEdit.getText().toString().trim();
                String content = contentEdit.getText().toString().trim();
                // Checks run in this order: name, ID card, address, title, content. Each one stops
                // at the first empty field with its own toast, so only one prompt shows per tap;
                // for example, an empty name and an empty address give only the name prompt.
                if (Utils.isStringEmpty(uNmae)) {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Utils.isStringEmpty(idEdit.getText().toString().trim())) {
                    Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Utils.isStringEmpty(adress)) {
                    Toast.makeText(this, "请输入地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Utils.isStringEmpty(etitle)) {
                    Toast.makeText(this, "请输入主题", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Utils.isStringEmpty(content)) {
                    Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Compared ignoring case, so "ab3x" matches "AB3X". A wrong code keeps the form
                // and the current image as they are.
                if (!yanzhengma.equalsIgnoreCase(BPUtil.getInstance().getCode())) {
                    Toast.makeText(this, "验证码不正确", Toast.LENGTH_SHORT).show();
                } else {
                    submit();
                }
                break;
            case R.id.btnback:
                // Back only closes the screen, and nothing typed is kept.
                finish();
                break;
        }
    }
}
