/*
 * Collects a new class's name, type, price, equipment flag, rich-text description, address and
 * teacher details, then submits them through AddClassesPresenter. On start it asks the presenter
 * for the class-type list. onGetTypeSuccess builds the type picker from that JSON, and the
 * picker's callbacks fill the type label and mTypeId. The description is edited in EditorActivity
 * and comes back in onActivityResult as inputText. The address comes back from
 * AddressSelectActivity as an AddressSelectInfo. Each presenter call follows loading(), and every
 * presenter callback calls dismissLoad.
 */
package com.albelor.ui.activity.mine.classesmanage;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.bean.AddressSelectInfo;
import com.albelor.bean.PutImageImfo;
import com.albelor.common.util.CustomClassesTypePicker;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.AddClassesUi;
import com.albelor.presenter.AddClassesPresenter;
import com.albelor.ui.activity.AddressSelectActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

public class AddClassesActivity extends BaseActivity implements AddClassesUi {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_classes_name)
    EditText etClassesName;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    /**
     * Equipment flag sent on submit: "1" by default and when rb_yes is checked, "0" when rb_no is
     * checked.
     */
    private String mIsEquipment = "1";
    private AddClassesPresenter presenter;
    @BindView(R.id.tv_classes_type)
    TextView tvClassesType;
    /**
     * Stays null until the picker reports a number, and while it is empty submit is refused.
     */
    private String mTypeId;
    private CustomClassesTypePicker mCustomClassesTypePicker;
    @BindView(R.id.tv_editor)
    TextView tvEditor;
    /**
     * HTML returned by EditorActivity; submit sends this string, not the inline editor's content.
     */
    private String inputText;
    @BindView(R.id.ll_boss)
    LinearLayout llBoss;
    @BindView(R.id.editor)
    RichEditor mEditor;
    @BindView(R.id.iv_jiacu)
    ImageView ivJiacu;
    @BindView(R.id.iv_xieti)
    ImageView ivXieti;
    @BindView(R.id.iv_shanchuxian)
    ImageView ivShanchuxian;
    @BindView(R.id.iv_xiahuaixan)
    ImageView ivXiahuaixan;
    @BindView(R.id.iv_shuzishunxu)
    ImageView ivShuzishunxu;
    @BindView(R.id.iv_dianshunxu)
    ImageView ivDianshunxu;
    @BindView(R.id.iv_yinhao)
    ImageView ivYinhao;
    @BindView(R.id.iv_youduiqi)
    ImageView ivYouduiqi;
    @BindView(R.id.iv_kuohao)
    ImageView ivKuohao;
    @BindView(R.id.iv_tupian)
    ImageView ivTupian;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_zuoduiqi)
    ImageView ivZuoduiqi;
    @BindView(R.id.iv_lianjie)
    ImageView ivLianjie;
    @BindView(R.id.et_teacher_name)
    EditText et_teacher_name;
    @BindView(R.id.et_teacher_introduce)
    EditText et_teacher_introduce;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Null until AddressSelectActivity returns; submit reads its coordinates, city and area.
     */
    private AddressSelectInfo mAddressSelectInfo;

    @Override
    protected void logicBeforeInitView() {
        presenter = new AddClassesPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.add_classes);
        rgSelect.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_no:
                    mIsEquipment = "0";
                    break;
                case R.id.rb_yes:
                    mIsEquipment = "1";
                    break;
                default:
                    break;
            }
        });
        mEditor.setEditorHeight(1);
        mEditor.setEditorFontSize(15);
        mEditor.setEditorFontColor(getResources().getColor(R.color.color_555));
        mEditor.setPlaceholder("请输入内容");
        // The loading indicator stays up until onGetTypeSuccess or fail answers.
        loading();
        presenter.getClassesType();
        tvEditor.setOnClickListener(v -> {
            // Passes the current text so the editor reopens with it; the result comes back under
            // request code 111.
            startActivityForResult(new Intent(this, EditorActivity.class).putExtra("imput_text", inputText), 111);
        });

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the field whenever its whole text is exactly "0". For example, typing 0
                // as the first character empties it, while typing 1 then 0 keeps "10".
                if (s.toString().equals("0")) {
                    //先删除这个监听器，否则会出现死循环
                    etPrice.removeTextChangedListener(this);
                    //之后设置内容
                    etPrice.setText("");
                    // Re-added so that later edits are still checked.
                    etPrice.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_classes;
    }

    /**
     * The ids are literal resource values rather than R.id names, so they must match the generated
     * ids; a listed id with no case below reaches the switch and does nothing.
     */
    @OnClick({2131231022, 2131231413, 2131231000, 2131231031, 2131231030, 2131231018, 2131231019, 2131230991,
            2131231032, 2131231002, 2131231005, 2131231025, 2131231038, 2131231033, 2131231337, 2131231036, 2131231037,
            2131231314, 2131230986})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_classes_type:
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard only when a focused view with a window token exists, so the
                // picker opens without the keyboard over it.
                if (imm.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // The picker is null until the type list loads non-empty, so a tap before that
                // does nothing.
                if (mCustomClassesTypePicker != null) {
                    mCustomClassesTypePicker.show();
                }
                break;
            case R.id.tv_submit:
                // Checks run in order and stop at the first empty value with a toast: name, type,
                // price, description, address, teacher introduction, then teacher name.
                String name = etClassesName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    toastShort("请输入课程名称");
                    return;
                }
                if (TextUtils.isEmpty(mTypeId)) {
                    toastShort("请选择课程标签");
                    return;
                }
                String price = etPrice.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    toastShort("请输入参考价格");
                    return;
                }
                if (TextUtils.isEmpty(inputText)) {
                    toastShort("课程简介不能为空");
                    return;
                }
                String address = tvAddress.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    toastShort("请选择地址");
                    return;
                }
                String teacherIntroduce = et_teacher_introduce.getText().toString();
                if (TextUtils.isEmpty(teacherIntroduce)) {
                    toastShort("请输入老师简介");
                    return;
                }
                String teacherName = et_teacher_name.getText().toString();
                if (TextUtils.isEmpty(teacherName)) {
                    toastShort("请输入姓名");
                    return;
                }
                loading();
                // mAddressSelectInfo is dereferenced here; it is set only by a 123 result from
                // address selection.
                presenter.submit(name, mIsEquipment, mTypeId, price, inputText, address, mAddressSelectInfo.getLocation_coordinate(),mAddressSelectInfo.getCity(),mAddressSelectInfo.getArea(), teacherName, teacherIntroduce);
                break;
            case R.id.tv_address:
                // The label and the icon both open address selection under request code 123.
                startActivityForResult(new Intent(this, AddressSelectActivity.class), 123);
                break;
            case R.id.iv_address:
                startActivityForResult(new Intent(this, AddressSelectActivity.class), 123);
                break;
        }
    }

    /**
     * Gives the rich editor touch focus before an image is inserted into it.
     */
    private void initEditorView() {
        mEditor.setFocusable(true);
        mEditor.setFocusableInTouchMode(true);
        mEditor.requestFocusFromTouch();
    }

    @Override
    public void onGetTypeSuccess(String result) {
        // A null or empty list leaves the picker null, and the loading indicator is still
        // dismissed below.
        List<CustomClassesTypePicker.FirstInfo> infos = JSON.parseArray(result, CustomClassesTypePicker.FirstInfo.class);
        if (infos != null && infos.size() > 0) {
            mCustomClassesTypePicker = new CustomClassesTypePicker(this, new CustomClassesTypePicker.ResultHandler() {
                @Override
                public void handle(String s) {
                    tvClassesType.setText(s);
                }

                @Override
                public void numHandle(int s) {
                    // The picker reports the chosen type as an int, which is stored as text for
                    // submit.
                    mTypeId = String.valueOf(s);
                }
            });

            // The picker also receives the raw JSON string, not the parsed list.
            mCustomClassesTypePicker.initJson(result);
        }
        dismissLoad();
    }

    @Override
    public void onSuccess() {
        MobclickAgent.onEvent(this, "fabukecheng_click");
        dismissLoad();
        toastShort("提交成功");
        // Result code 1111 tells the calling screen that a class was added.
        setResult(1111);
        finish();
    }

    @Override
    public void onPutImageSuccess(PutImageImfo putImageImfo) {
        dismissLoad();
        initEditorView();
        // The second argument closes the alt value and adds a style attribute, so the inserted
        // image is limited to 100% width and 30% height.
        mEditor.insertImage(putImageImfo.getSrc(), "isimage\" style=\"max-width:100%;max-height:30%");
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 111. An empty returned text still overwrites inputText but keeps the
        // earlier editor HTML.
        if (resultCode == 111 && requestCode == 111) {
            if (data != null) {
                inputText = data.getStringExtra("imput_text");

                if (!TextUtils.isEmpty(inputText)) {
                    mEditor.setHtml(inputText);
                }
            }
        }

        // A 123/123 result must carry data with an address extra, which then sets the label and
        // the location fields that submit uses.
        if (requestCode == 123 && resultCode == 123) {
            mAddressSelectInfo = (AddressSelectInfo) data.getSerializableExtra("address");
            tvAddress.setText(mAddressSelectInfo.getAddress());
        }
    }

}
