/*
 * Hosts a rich-text HTML editor that opens with HTML passed in the "imput_text" extra and returns
 * the edited HTML under the same key when the user submits. Toolbar clicks focus the editor and
 * then apply a RichEditor command, while two bottom popups pick a text colour or size. Images come
 * from the camera or the gallery, are resolved to a file path, re-encoded as Base64 JPEG text and
 * handed to EditorPresenter. The presenter reports back through onPutImageSuccess, which inserts
 * the image, or through fail. The field inputText is kept in step with every editor change, and
 * mColor and mTextSize keep the last picker choice between popups.
 */
package com.albelor.ui.activity.mine.classesmanage;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.bean.Pickers;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.hongyu.zorelib.utils.AppTools;
import com.hongyu.zorelib.utils.CameraTools;
import com.hongyu.zorelib.utils.PickerScrollView;
import com.hongyu.zorelib.utils.WindowUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.albelor.R;
import com.albelor.bean.PutImageImfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.EditorUi;
import com.albelor.presenter.EditorPresenter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class EditorActivity extends BaseActivity implements EditorUi {
    /**
     * Request code for the gallery pick intent; onActivityResult tells it apart from
     * PictureConfig.CHOOSE_REQUEST.
     */
    private final int ALBUM_REQUEST_CODE = 1566;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.editor)
    RichEditor mEditor;
    /**
     * Each toolbar icon's selected state is only flipped locally on click as a visual toggle;
     * nothing reads the editor's real formatting back into these icons.
     */
    @BindView(R.id.iv_jiacu)
    ImageView ivJiacu;
    @BindView(R.id.iv_xieti)
    ImageView ivXieti;
    @BindView(R.id.iv_xiahuaixan)
    ImageView ivXiahuaixan;
    @BindView(R.id.iv_shanchuxian)
    ImageView ivShanchuxian;
    @BindView(R.id.iv_zuoduiqi)
    ImageView ivZuoduiqi;
    @BindView(R.id.iv_youduiqi)
    ImageView ivYouduiqi;
    @BindView(R.id.iv_shuzishunxu)
    ImageView ivShuzishunxu;
    @BindView(R.id.iv_dianshunxu)
    ImageView ivDianshunxu;
    @BindView(R.id.iv_yinhao)
    ImageView ivYinhao;
    @BindView(R.id.iv_kuohao)
    ImageView ivKuohao;
    @BindView(R.id.iv_tupian)
    ImageView ivTupian;
    @BindView(R.id.iv_lianjie)
    ImageView ivLianjie;
    /**
     * Last colour picker entry. It is null until the colour popup first opens and then survives
     * between popups, so the picker reopens on the previous choice.
     */
    private Pickers mColor;
    /**
     * Last size picker entry, kept the same way as mColor but for the size popup.
     */
    private Pickers mTextSize;
    private EditorPresenter presenter;
    /**
     * Current editor HTML. It is seeded from the intent, replaced on every text change and
     * returned on submit.
     */
    private String inputText;
    @BindView(R.id.ll_boss)
    LinearLayout llBoss;

    @Override
    protected void logicBeforeInitView() {
        // Created before the views are bound; the presenter gets this activity as its EditorUi so
        // it can call onPutImageSuccess and fail.
        presenter = new EditorPresenter(this);
        // The same extra key is written back in the submit result, so the caller reads and writes
        // one key.
        inputText = getIntent().getStringExtra("imput_text");

    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.kcjj);

        // Fixed height of 400, with 18 as the default font size and black as the default colour,
        // set before any content loads.
        mEditor.setEditorHeight(400);
        //设置字体的大小
        mEditor.setEditorFontSize(18);
        //设置字体的颜色
        mEditor.setEditorFontColor(Color.BLACK);
        mEditor.setPlaceholder("请输入内容");//提示
        // Existing HTML is loaded only when non-empty; otherwise the placeholder stays visible.
        if (!TextUtils.isEmpty(inputText)) {
            mEditor.setHtml(inputText);
        }
        // Keeping inputText current here means submit never has to query the editor for its HTML.
        mEditor.setOnTextChangeListener(text -> {//获取html代码
            inputText = text;
        });
    }

    @OnClick({R.id.iv_top_back, R.id.iv_zitiyanse, R.id.iv_zitidaxiao, R.id.tv_submit, R.id.iv_jiacu, R.id.iv_xieti, R.id.iv_xiahuaixan, R.id.iv_shanchuxian, R.id.iv_zuoduiqi, R.id.iv_youduiqi, R.id.iv_shuzishunxu, R.id.iv_dianshunxu, R.id.iv_tupian, R.id.iv_lianjie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_zitiyanse:
                // Hides the soft keyboard before the bottom-anchored popup opens. The same guard
                // repeats for the size, image and submit buttons, and it is skipped when nothing
                // has focus or the focus has no window token.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                showColorPopwindow();
                break;
            case R.id.iv_zitidaxiao:
                InputMethodManager imers = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imers.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imers.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                showTextSizePopwindow();
                break;
            case R.id.iv_jiacu:
                // Focus goes to the editor first so the command that follows acts on its content.
                initEditorView();
                ivJiacu.setSelected(!ivJiacu.isSelected());
                mEditor.setBold();
                break;
            case R.id.iv_xieti:
                initEditorView();
                ivXieti.setSelected(!ivXieti.isSelected());
                mEditor.setItalic();
                break;
            case R.id.iv_xiahuaixan:
                mEditor.setUnderline();
                initEditorView();
                ivXiahuaixan.setSelected(!ivXiahuaixan.isSelected());
                break;
            case R.id.iv_shanchuxian:
                initEditorView();
                ivShanchuxian.setSelected(!ivShanchuxian.isSelected());
                mEditor.setStrikeThrough();
                break;
            case R.id.iv_zuoduiqi:
                initEditorView();
                mEditor.setAlignLeft();
                ivZuoduiqi.setSelected(!ivZuoduiqi.isSelected());
                // Left and right alignment highlights exclude each other; turning one on clears
                // the other.
                ivYouduiqi.setSelected(false);
                break;
            case R.id.iv_youduiqi:
                initEditorView();
                mEditor.setAlignRight();
                ivYouduiqi.setSelected(!ivYouduiqi.isSelected());
                ivZuoduiqi.setSelected(false);
                break;
            case R.id.iv_shuzishunxu:
                initEditorView();
                mEditor.setNumbers();
                // Numbered and bulleted list highlights exclude each other in the same way.
                ivDianshunxu.setSelected(false);
                ivShuzishunxu.setSelected(!ivShuzishunxu.isSelected());
                break;
            case R.id.iv_dianshunxu:
                initEditorView();
                mEditor.setBullets();
                ivShuzishunxu.setSelected(false);
                ivDianshunxu.setSelected(!ivDianshunxu.isSelected());
                break;
            case R.id.iv_tupian:
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm1.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm1.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                requestPhotoPermiss();
                break;
            case R.id.iv_lianjie:
                // The link dialog stays open while the name or URL is empty and shows a toast
                // instead. Only a complete pair dismisses it and inserts the link.
                View view1 = View.inflate(this, R.layout.edit_lianjie_layout, null);
                EditText et_name = view1.findViewById(R.id.et_name);
                EditText et_url = view1.findViewById(R.id.et_url);
                AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view1).create();
                view1.findViewById(R.id.commit).setOnClickListener(v -> {
                    String name = et_name.getText().toString();
                    String url = et_url.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        toastShort("名称不能为空");
                    } else if (TextUtils.isEmpty(url)) {
                        toastShort("链接地址不能为空");
                    } else {
                        alertDialog.dismiss();
                        // The editor is refocused because the dialog had taken focus, so the link
                        // lands in the editor.
                        initEditorView();
                        mEditor.insertLink(url, name);//插入链接
                    }
                });
                view1.findViewById(R.id.cancel).setOnClickListener(v -> alertDialog.dismiss());
                alertDialog.show();
                break;
            case R.id.tv_submit:
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm2.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm2.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Returns result code 111 with the current HTML. If the text never changed, this
                // is the value that came in with the intent, which may be null.
                setResult(111, new Intent().putExtra("imput_text", inputText));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Makes the editor focusable, including in touch mode, and requests focus as if touched. Every
     * formatting, link and image action calls this first so the command targets the editor.
     */
    private void initEditorView() {
        mEditor.setFocusable(true);
        mEditor.setFocusableInTouchMode(true);
        mEditor.requestFocusFromTouch();
    }

    @Override
    public void onPutImageSuccess(PutImageImfo imfo) {
        // Ends the loading indicator that onActivityResult started before the upload.
        dismissLoad();
        initEditorView();
        // The alt argument holds a quote that closes the alt attribute and adds a style attribute,
        // which caps the inserted image at 100% width and 30% height.
        mEditor.insertImage(imfo.getSrc(), "isimage\" style=\"max-width:100%;max-height:30%");//插入图片
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_editor;
    }

    /**
     * Ends loading and shows the error. When the message equals one specific text, the user is
     * also logged out through UserInfoHelper.
     */
    @Override
    public void fail(String error) {
        dismissLoad();
        toastShort(error);
        if (TextUtils.equals(error, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }

    /**
     * Dims the window to 0.2 alpha while the photo source popup is open. The dismiss listener
     * restores alpha 1 on every dismiss path, whichever button closes it.
     */
    public void showPhotoSelectorPopwindow() {
        View photoView = LayoutInflater.from(this).inflate(R.layout.image_popupwindow, null);
        PopupWindow popupWindow = new PopupWindow(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景颜色变暗
        WindowUtils.setBackgroundAlpha(this, 0.2f);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(llBoss, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(() -> WindowUtils.setBackgroundAlpha(EditorActivity.this, 1f));
        photoView.findViewById(R.id.photo).setOnClickListener(v -> {
            CameraTools.openCamera(EditorActivity.this, PictureMimeType.ofImage());
            popupWindow.dismiss();
        });
        photoView.findViewById(R.id.picture).setOnClickListener(v -> {
            // Gallery pick over external images; the result returns through onActivityResult with
            // ALBUM_REQUEST_CODE.
            Intent intent = new Intent("android.intent.action.PICK", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, ALBUM_REQUEST_CODE);
            popupWindow.dismiss();
        });
        photoView.findViewById(R.id.diss).setOnClickListener(v -> popupWindow.dismiss());
    }

    //获取文件权限
    private void requestPhotoPermiss() {
        // Asks for storage-write and camera permissions under code 10086. PermissionGen routes the
        // outcome to the methods annotated with that same code.
        PermissionGen.with(this)
                .addRequestCode(10086)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .request();
    }

    @PermissionSuccess(requestCode = 10086)
    public void requestPhotoSuccess() {
        // Even after PermissionGen reports success, camera permission is checked again. Without it
        // the user is sent to settings instead of seeing the popup.
        if (CameraTools.isHaveCameraPermission()) {
            showPhotoSelectorPopwindow();
        } else {
            AppTools.goToSetting(this, "请打开相机权限");
        }
    }

    @PermissionFail(requestCode = 10086)
    public void requestPhotoFail() {
        // Any refusal sends the user to the app settings with a prompt to enable the camera.
        AppTools.goToSetting(this, "请打开相机权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // This forwarding is what lets PermissionGen call the annotated success and fail methods;
        // without it neither runs.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result is used only on RESULT_OK. Only the first selected item's compressed
        // path is uploaded, and any others are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    loading();
                    toBase64(selectList.get(0).getCompressPath());
                }
            }
        }
        // The gallery result is handled whenever data is non-null, without checking resultCode.
        // Loading starts here and ends in toBase64's failure paths or in the presenter callbacks.
        if (requestCode == ALBUM_REQUEST_CODE && (data != null)) {
            loading();
            handleImageOnKitKat(data);
        }
    }

    /**
     * 处理图片
     */
    private void handleImageOnKitKat(Intent data) {
        // Resolves the picked URI to a file path in one of three ways: document URIs, content URIs
        // and file URIs. A path left null is reported by toBase64.
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的uri，则通过document id 处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id such as "image:42" splits into "42", giving the selection
                // "_id=42" against external images.
                String id = docId.split(":")[1];//解析出数字格式id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);

            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority()) && TextUtils.isDigitsOnly(docId)) {
                // Only a numeric document id, for example "1234", names a public download; any
                // other leaves imagePath null.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }

        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的uri，则进行普通处理
            imagePath = getImagePath(uri, null);

        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // File URIs already carry the path, so no query is needed.
            imagePath = uri.getPath();
        }
        // Called even when imagePath is null, so toBase64 can end loading and show the read error.
        toBase64(imagePath);
    }

    /**
     * Queries the URI and reads the DATA column of the first row. It returns null when the cursor
     * is null or empty, and closes the cursor in both cases.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }

        return path;

    }

    /**
     * Re-encodes the image as JPEG at quality 100 and uploads it as Base64 text tagged "jpg".
     * Base64.DEFAULT wraps the output with line breaks. Nothing is uploaded, and the user is told,
     * when there is no path or the bitmap cannot be decoded.
     */
    private void toBase64(String path) {
        if (path == null) {
            dismissLoad();
            toastShort("图片读取失败");
            return;
        }
        ByteArrayOutputStream bos = null;
        try {
            File file = new File(path);
            // The path is wrapped back into a file URI because getBitmap decodes through the
            // content resolver.
            Uri uri = Uri.fromFile(file);
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            if (bitmap != null) {
                bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
                byte[] bytes = bos.toByteArray();

                // Loading is not ended here; onPutImageSuccess or fail ends it once the presenter
                // answers.
                presenter.putImage(Base64.encodeToString(bytes, Base64.DEFAULT), "jpg");
            } else {
                dismissLoad();
                toastShort("图片读取失败");
            }

        } catch (IOException e) {
            // Only IOException is caught; the user gets the same read-failure toast as for a null
            // path.
            e.printStackTrace();
            dismissLoad();
            toastShort("图片读取失败");
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so the second flush and close after
            // the try body do no harm.
            if (bos != null) {
                try {
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Builds a new popup on every call. It offers five colours whose show ids "0" to "4" drive the
     * switch run on confirm, and dims the window to 0.5 alpha until dismissed.
     */
    public void showColorPopwindow() {

        List<Pickers> list = new ArrayList<>();
        list.add(new Pickers("红", "0"));
        list.add(new Pickers("黄", "1"));
        list.add(new Pickers("蓝", "2"));
        list.add(new Pickers("绿", "3"));
        list.add(new Pickers("黑", "4"));


        final View colorView = LayoutInflater.from(this).inflate(R.layout.bank_select_laout, null);
        final PopupWindow mPopupWindow = new PopupWindow(colorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowUtils.setBackgroundAlpha(EditorActivity.this, 0.5f);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation(llBoss, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(() -> WindowUtils.setBackgroundAlpha(EditorActivity.this, 1f));
        PickerScrollView pickerView = colorView.findViewById(R.id.picker_sv);
        // On the first open, mColor defaults to the first entry, so confirming without scrolling
        // applies red and the switch never sees null.
        if (mColor == null) {
            mColor = list.get(0);
            pickerView.setData(list);
            pickerView.setSelected(0);
        } else {
            pickerView.setData(list);
            // Reselects by display text rather than index, so the label of the stored entry must
            // match a list entry.
            pickerView.setSelected(mColor.getShowConetnt());

        }
        // The choice is stored as soon as it is scrolled to. Dismissing without confirming applies
        // nothing but still changes where the picker reopens.
        pickerView.setOnSelectListener(pickers -> mColor = pickers);

        colorView.findViewById(R.id.tv_over).setOnClickListener(v -> {//隐藏弹出窗口
            mPopupWindow.dismiss();
            initEditorView();
            // Maps show ids to colours; the default branch is unreachable with the five entries
            // above.
            switch (mColor.getShowId()) {
                case "0":
                    mEditor.setTextColor(Color.RED);
                    break;
                case "1":
                    mEditor.setTextColor(Color.YELLOW);
                    break;
                case "2":
                    mEditor.setTextColor(Color.BLUE);
                    break;
                case "3":
                    mEditor.setTextColor(Color.GREEN);
                    break;
                case "4":
                    mEditor.setTextColor(Color.BLACK);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Shows the labels 10 to 22, but confirming passes the RichEditor size levels 1 to 7. For
     * example, "16" has id "3" and becomes setFontSize(4). It shares the picker layout and the
     * first-open default rule with the colour popup.
     */
    public void showTextSizePopwindow() {

        List<Pickers> list = new ArrayList<>();
        list.add(new Pickers("10", "0"));
        list.add(new Pickers("12", "1"));
        list.add(new Pickers("14", "2"));
        list.add(new Pickers("16", "3"));
        list.add(new Pickers("18", "4"));
        list.add(new Pickers("20", "5"));
        list.add(new Pickers("22", "6"));


        final View sizeView = LayoutInflater.from(this).inflate(R.layout.bank_select_laout, null);
        final PopupWindow mPopupWindow = new PopupWindow(sizeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowUtils.setBackgroundAlpha(EditorActivity.this, 0.5f);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation(llBoss, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(() -> WindowUtils.setBackgroundAlpha(EditorActivity.this, 1f));
        PickerScrollView pickerView = sizeView.findViewById(R.id.picker_sv);
        if (mTextSize == null) {
            mTextSize = list.get(0);
            pickerView.setData(list);
            pickerView.setSelected(0);
        } else {
            pickerView.setData(list);
            pickerView.setSelected(mTextSize.getShowConetnt());

        }
        pickerView.setOnSelectListener(pickers -> mTextSize = pickers);

        sizeView.findViewById(R.id.tv_over).setOnClickListener(v -> {//隐藏弹出窗口
            mPopupWindow.dismiss();
            initEditorView();
            // Show id n becomes font size level n + 1, so "0" gives 1 and "6" gives 7.
            switch (mTextSize.getShowId()) {
                case "0":
                    mEditor.setFontSize(1);
                    break;
                case "1":
                    mEditor.setFontSize(2);
                    break;
                case "2":
                    mEditor.setFontSize(3);
                    break;
                case "3":
                    mEditor.setFontSize(4);
                    break;
                case "4":
                    mEditor.setFontSize(5);
                    break;
                case "5":
                    mEditor.setFontSize(6);
                    break;
                case "6":
                    mEditor.setFontSize(7);
                    break;
                default:
                    break;
            }
        });
    }

}
