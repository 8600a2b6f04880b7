/*
 * Shows the user's profile from a PersonlInfo passed in the intent and lets the user change the
 * nickname or avatar through MineDataPresenter. The presenter reports back through
 * onUpdateNickname, onUpdateAvatar or fail. The avatar flow is: tap the photo, request storage and
 * camera permission, choose camera or gallery in a bottom popup, receive the cropped or compressed
 * image in onActivityResult, then re-encode it as Base64 JPEG for upload. mHeadPhotoPath carries
 * the chosen file from onActivityResult to onUpdateAvatar, which shows it only after the upload
 * succeeds. A failure message matching the signed-in-on-another-device text logs the user out.
 */
package com.albelor.ui.activity.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.hongyu.zorelib.utils.AppTools;
import com.hongyu.zorelib.utils.CameraTools;
import com.hongyu.zorelib.utils.MyCircleImageView;
import com.hongyu.zorelib.utils.WindowUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.albelor.R;
import com.albelor.bean.PersonlInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.MineDataUi;
import com.albelor.presenter.MineDataPresenter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class MineDataActivity extends BaseActivity implements MineDataUi {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_head_photo)
    MyCircleImageView ivHeadPhoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_mine_data)
    LinearLayout llMineData;
    /**
     * Created in logicBeforeInitView, before any click handler can run, so handlers can use it
     * without a null check.
     */
    private MineDataPresenter presenter;
    /**
     * Read from the "info" intent extra. logicAfterInitView dereferences it, so the starting
     * screen must supply it.
     */
    private PersonlInfo mInfo;
    private String headPhoto;
    /**
     * Path of the image last picked; set in onActivityResult and read in onUpdateAvatar to display
     * the new avatar.
     */
    private String mHeadPhotoPath;
    /**
     * Built on the first nickname tap and reused, so later taps reopen the same dialog.
     */
    private AlertDialog dialog;


    @Override
    protected void logicBeforeInitView() {
        presenter = new MineDataPresenter(this);
        mInfo = (PersonlInfo) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText("个人资料");
        // Glide loads the avatar URL asynchronously; the text fields are filled directly from the
        // same object.
        Glide.with(this)
                .load(mInfo.getAvatar())
                .into(ivHeadPhoto);
        tvNickname.setText(mInfo.getNickname());
        tvPhone.setText(mInfo.getPhone());
        tvSex.setText(mInfo.getSex());
        tvBirthday.setText(mInfo.getBirthday());
    }

    /**
     * One handler serves three views and dispatches on the clicked view's id; any other id does
     * nothing.
     */
    @OnClick({R.id.iv_top_back, R.id.iv_head_photo, R.id.tv_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_head_photo:
                requestPhotoPermiss();
                break;
            case R.id.tv_nickname:
                showNickNameDialog();
                break;
        }
    }

    private void showNickNameDialog() {
        // The edit field is filled from the current nickname only when the dialog is first built;
        // later opens keep whatever text the field already holds.
        if (dialog == null) {
            View view = View.inflate(this, R.layout.edit_name_layout, null);
            EditText etName = view.findViewById(R.id.nickname);
            etName.setText(tvNickname.getText().toString());
            dialog = new AlertDialog.Builder(this).setView(view).create();
            // The clear icon empties the field without closing the dialog.
            view.findViewById(R.id.iv_empty).setOnClickListener(v -> etName.setText(""));
            view.findViewById(R.id.commit).setOnClickListener(v -> {
                String nickName = etName.getText().toString();
                // An empty name is rejected with a toast and the dialog stays open.
                // TextUtils.isEmpty checks only length, so a single space is accepted and sent.
                if (TextUtils.isEmpty(nickName)) {
                    toastShort("昵称不能为空");
                } else {
                    // Closes the dialog and shows the loading indicator before the request, so
                    // onUpdateNickname or fail must dismiss it.
                    dialog.dismiss();
                    loading();
                    presenter.updateNickname(nickName);
                }
            });
            view.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();

    }
    @Override
    public void onUpdateAvatar(String data) {
        dismissLoad();
        // Displays the local file at mHeadPhotoPath; the data string passed in is not used.
        Glide.with(this).load(mHeadPhotoPath).into(ivHeadPhoto);
        toastShort("头像更新成功");
        // Picker cache files are removed only on this success path; fail leaves them in place.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    public void onUpdateNickname(String data) {
        dismissLoad();
        // Displays the nickname the presenter passes back rather than the typed text.
        tvNickname.setText(data);
        toastShort("昵称修改成功");
    }

    @Override
    public void fail(String message) {
        dismissLoad();
        toastShort(message);
        // The message must match exactly for the session-elsewhere case to trigger logout; any
        // other failure only shows the toast.
        if (TextUtils.equals(message, "账号已在其他设备登录")){
            UserInfoHelper.loginOut(this);
        }
    }
    private void requestPhotoPermiss() {
        // Request code 10086 links this request to the @PermissionSuccess and @PermissionFail
        // methods that declare the same code.
        PermissionGen
                .with(this)
                .addRequestCode(10086)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request();
    }

    @PermissionSuccess(requestCode = 10086)
    public void requestPhotoSuccess() {
        // Checks camera access again through CameraTools even after the grant, and sends the user
        // to settings if it reports none.
        if (CameraTools.isHaveCameraPermission()) {
            showPhotoSelectorPopwindow();
        } else {
            // The same settings prompt is used here and in requestPhotoFail, so either outcome
            // without camera access ends in the same place.
            AppTools.goToSetting(this, "请打开相机权限");
        }
    }

    @PermissionFail(requestCode = 10086)
    public void requestPhotoFail() {
        AppTools.goToSetting(this, "请打开相机权限");
    }

    /**
     * Opens a bottom popup with camera, gallery and cancel buttons, dimming the window to 0.2
     * alpha until dismissal restores it to 1.0.
     */
    public void showPhotoSelectorPopwindow() {
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.image_popupwindow, null);
        final PopupWindow popupwindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowUtils.setBackgroundAlpha(this, 0.2f);
        // A background drawable together with focusable lets touches outside the popup dismiss it,
        // which also triggers the alpha restore.
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        popupwindow.setFocusable(true);
        popupwindow.showAtLocation(llMineData, Gravity.BOTTOM, 0, 0);
        popupwindow.setOnDismissListener(() -> WindowUtils.setBackgroundAlpha(MineDataActivity.this, 1.0f));
        Button photoBtn = contentView.findViewById(R.id.photo);
        Button pictureBtn = contentView.findViewById(R.id.picture);
        Button dissBtn = contentView.findViewById(R.id.diss);
        // Camera capture of a single image with circular-dim cropping, no frame or grid, and
        // compression at minimum compress size 80. The result returns under code 188 to
        // onActivityResult.
        photoBtn.setOnClickListener(v -> {
            PictureSelector.create(MineDataActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .previewImage(true)
                    .compress(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .minimumCompressSize(80)
                    .enableCrop(true)
                    .circleDimmedLayer(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .forResult(188); //结果回调onActivityResult code
            // The popup closes right after the picker launches, and its dismiss listener restores
            // the window alpha.
            popupwindow.dismiss();
        });
        pictureBtn.setOnClickListener(v -> {
            // Same crop and compress settings as the camera path, but picks from the gallery with
            // the gallery's own camera entry hidden.
            PictureSelector.create(MineDataActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(false)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewEggs(true)
                    .previewImage(true)
                    .compress(true)
                    .enableCrop(true)
                    .minimumCompressSize(80)
                    .circleDimmedLayer(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .forResult(188); //结果回调onActivityResult code
            popupwindow.dismiss();
        });

        // Cancel only dismisses the popup, which still restores the window alpha through the
        // dismiss listener.
        dissBtn.setOnClickListener(v -> popupwindow.dismiss());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with code 188 from either picker path is handled; a cancelled pick
        // leaves the avatar unchanged.
        if (resultCode==RESULT_OK){
            if (requestCode==188){
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // An empty selection is ignored, and only the first item is used since selection
                // mode is single.
                if (selectList.size()>0){
                    LocalMedia media = selectList.get(0);
                    // Prefers the compressed file, then the cropped one, then the original. For
                    // example, an image that was both cropped and compressed uploads the
                    // compressed path.
                    if (media.isCompressed()) {
                        mHeadPhotoPath = selectList.get(0).getCompressPath();
                    }else if (media.isCut()){
                        mHeadPhotoPath = selectList.get(0).getCutPath();
                    }else{
                        mHeadPhotoPath = selectList.get(0).getPath();
                    }

                    updateHeadPhoto(mHeadPhotoPath);
                }
            }
        }
    }


    /**
     * Decodes the file through the content resolver, re-encodes it as JPEG at quality 100 into
     * memory, and sends the Base64 text to the presenter. An IOException, such as an unreadable
     * file, is only logged, so nothing is sent and no loading indicator appears.
     */
    private void updateHeadPhoto(String headPhotoPath) {

        ByteArrayOutputStream out = null;
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.fromFile(new File(headPhotoPath)));
            // A null bitmap skips the upload silently, with no toast and no loading indicator.
            if (bitmap != null) {
                out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                byte[] imgBytes = out.toByteArray();
                presenter.updateAvatar(Base64.encodeToString(imgBytes, Base64.DEFAULT));
                // The loading indicator starts after the request is issued; onUpdateAvatar or fail
                // dismisses it.
                loading();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if (out!=null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_data;
    }
}
