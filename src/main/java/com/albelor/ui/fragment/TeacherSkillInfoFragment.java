/*
 * Runs a form where the logged-in user picks a skill type that is not yet certified, writes a
 * description, uploads up to six certificate images and may attach one video, all through
 * TeacherSkillInfoPresenter. logicAfterInitView sets up three grids and asks the presenter for the
 * type list, and the presenter answers through the TeacherSkillInfoUi callbacks further down. Each
 * image is uploaded as Base64 JPEG as soon as it is picked, but the video is only kept as a local
 * path. On submit, a video whose size value is above 20.0 is compressed first, then type and text
 * are sent, and onPutSkillTypeSuccess uploads any video before the activity finishes.
 */
package com.albelor.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseFragment;
import com.hongyu.zorelib.utils.AppTools;
import com.hongyu.zorelib.utils.CameraTools;
import com.hongyu.zorelib.utils.FileUtils;
import com.hongyu.zorelib.utils.WindowUtils;
import com.iceteck.silicompressorr.VideoCompress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.albelor.R;
import com.albelor.adapter.SkillImageAdapter;
import com.albelor.adapter.SkillTypeAdapter;
import com.albelor.adapter.SkillVideoAdapter;
import com.albelor.bean.MediaInfo;
import com.albelor.bean.SkillTypeInfo;
import com.albelor.bean.TeacherSkillImageInfo;
import com.albelor.bean.UserInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.TeacherSkillInfoUi;
import com.albelor.presenter.TeacherSkillInfoPresenter;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * mSelectType and mSkillTypeId are shared by the grid listeners, the popup and the result
 * handlers, so a change to one flow affects the others.
 */
public class TeacherSkillInfoFragment extends BaseFragment implements TeacherSkillInfoUi {

    @BindView(R.id.rv_skill_type)
    RecyclerView rvSkillType;
    @BindView(R.id.et_skill_comment)
    EditText etSkillComment;
    @BindView(R.id.rv_skill_image)
    RecyclerView rvSkillImage;
    @BindView(R.id.rv_skill_video)
    RecyclerView rvSkillVideo;
    @BindView(R.id.rl_teacher_skill_info)
    RelativeLayout rlTeacherSkillInfo;

    /**
     * Read once in logicAfterInitView; every presenter call takes its uid and token from it.
     */
    private UserInfo userInfo;
    private TeacherSkillInfoPresenter presenter;

    private SkillImageAdapter mSkillImageAdapter;
    private SkillVideoAdapter mSkillVideoAdapter;
    /**
     * The adapter holds this same list instance, so every change must be followed by
     * notifyDataSetChanged. Each entry carries the server id that deletion sends back.
     */
    private List<MediaInfo> skillImageList = new ArrayList<>();
    /**
     * Holds at most one entry: both the pick handler and onDelete clear the list before changing
     * it.
     */
    private List<MediaInfo> skillVideoList = new ArrayList<>();

    private SkillTypeAdapter mSkillTypeAdapter;
    private List<SkillTypeInfo> mSkillTypeList = new ArrayList<>();
    /**
     * mSkillTypeId is empty until a type is tapped and is reset to "" on each list reload.
     * mMediaPath is the last picked image, paired with the id in onPutImageSuccess. An empty
     * mVideoPath means no video.
     */
    private String mSkillTypeId, mMediaPath, mVideoPath;
    /**
     * -1 until a grid slot is tapped; it is 0 for an image and 1 for a video, and the popup and
     * onActivityResult both branch on it. mImagePosition is the image index awaiting delete
     * confirmation.
     */
    private int mSelectType = -1, mImagePosition; //0.图片 1.视频

    @Override
    protected void logicBeforInitView() {
        // Created before the view is built so that it exists when logicAfterInitView requests the
        // type list.
        presenter = new TeacherSkillInfoPresenter(this);
    }

    @Override
    protected View setView() {
        return View.inflate(getContext(), R.layout.fragment_teacher_skill_info, null);
    }


    @Override
    protected void logicAfterInitView() {
        initRvSkillType();
        initRvSkillImage();
        initRvSkillVideo();

        userInfo = UserInfoHelper.getUser(getActivity());
        // The reply comes through onSkillTypeList or fail, and both dismiss the loading shown
        // next.
        presenter.getSkillTypeList(userInfo.getUid(), userInfo.getToken());
        loading();
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View v) {
        int id = v.getId();
        // Checks run in this order: a type is chosen, the description is not empty, and at least
        // one image exists. The video is optional.
        if (id == R.id.tv_submit) {
            if (TextUtils.isEmpty(mSkillTypeId)) {
                toastShort("请选择认证身份");
                return;
            } else if (TextUtils.isEmpty(etSkillComment.getText().toString())) {
                toastShort("请选输入技能简介");
                return;
            } else if (skillImageList.size() == 0) {
                toastShort("请上传证书");
                return;
            }
            showSubmitDialog();
        }
    }

    /**
     * 视频压缩
     *
     * @param sourcePath 源地址
     */
    private void yasuoVideo(String sourcePath) {
        // The output goes to the public Downloads folder with a unique name of the form
        // teacher<millis>.mp4.
        String destPath = outputDir + File.separator + "teacher" + System.currentTimeMillis() + ".mp4";
        VideoCompress.compressVideoLow(sourcePath, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                Log.e("wwwwww", "压缩开始");
            }

            @Override
            public void onSuccess() {
                File file = FileUtils.createDir(destPath);
                // If the output still has a size value above 20.0, it is compressed again into a
                // new file, repeating until it falls under that limit. Only then is the type and
                // text submission sent, and the loading from the commit handler stays up.
                if (FileUtils.formetFileSize(file.length(), 3) > 20.0) {
                    yasuoVideo(destPath);
                } else {
                    mVideoPath = destPath;
                    presenter.putSkillType(userInfo.getUid(), userInfo.getToken(), mSkillTypeId, etSkillComment.getText().toString());
                }
                Log.i("wwwwww", "压缩结束---压缩后大小 = " + FileUtils.formetFileSize(file.length(), 3));
            }

            @Override
            public void onFail() {
                // A failed compression ends the submit without sending anything.
                dismissLoad();
                toastShort("视频压缩失败,请重试");
            }

            @Override
            public void onProgress(float percent) {
            }
        });
    }

    private void initRvSkillVideo() {
        rvSkillVideo.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvSkillVideo.setItemAnimator(new DefaultItemAnimator());
        mSkillVideoAdapter = new SkillVideoAdapter(getActivity(), skillVideoList);
        rvSkillVideo.setAdapter(mSkillVideoAdapter);
        mSkillVideoAdapter.setOnItemClickListener(new SkillVideoAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The video slot needs a chosen type, just like the image slot, and any tap opens
                // the popup in video mode.
                if (TextUtils.isEmpty(mSkillTypeId)) {
                    toastShort("请选择认证身份");
                    return;
                }
                mSelectType = 1;
                showPhotoSelectorPopwindow();
            }

            @Override
            public void onDelete(int position) {
                // This only clears the local choice, because the video has not been uploaded yet.
                mVideoPath = "";
                skillVideoList.clear();
                mSkillVideoAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initRvSkillImage() {
        rvSkillImage.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvSkillImage.setItemAnimator(new DefaultItemAnimator());
        mSkillImageAdapter = new SkillImageAdapter(getActivity(), skillImageList);
        rvSkillImage.setAdapter(mSkillImageAdapter);
        mSkillImageAdapter.setOnItemClickListener(new SkillImageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (TextUtils.isEmpty(mSkillTypeId)) {
                    toastShort("请选择认证身份");
                    return;
                }
                // The tap counts only when fewer than six images exist and the tapped position
                // equals the list size. For example, with 2 images, position 2 starts the picker
                // and positions 0 or 1 do nothing.
                if (skillImageList.size() < 6 && position == skillImageList.size()) {
                    mSelectType = 0;
                    requestPhotoPermiss();
                }
            }

            @Override
            public void onDelete(int position) {
                if (TextUtils.isEmpty(mSkillTypeId)) {
                    toastShort("请选择认证身份");
                    return;
                }
                // The index is remembered because the item is removed only after the server
                // confirms, in onDeleteImageSuccess.
                mImagePosition = position;
                loading();
                presenter.deleteSkillImage(userInfo.getUid(), userInfo.getToken(), String.valueOf(skillImageList.get(position).getId()));
            }
        });
    }

    private void initRvSkillType() {
        rvSkillType.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvSkillType.setItemAnimator(new DefaultItemAnimator());
        mSkillTypeAdapter = new SkillTypeAdapter(mSkillTypeList);
        rvSkillType.setAdapter(mSkillTypeAdapter);
        mSkillTypeAdapter.setOnItemClickListener(position -> {
            // A type with nonzero is_certified cannot be chosen. Otherwise the choice is
            // single-select: the tapped item is marked, all others are unmarked, and its id is
            // stored.
            if (mSkillTypeList.get(position).getIs_certified() != 0) {
                toastShort("已成功认证该角色");
            } else {
                for (int i = 0; i < mSkillTypeList.size(); i++) {
                    if (i == position) {
                        mSkillTypeList.get(i).setSelect(true);
                        mSkillTypeId = String.valueOf(mSkillTypeList.get(i).getId());
                    } else {
                        mSkillTypeList.get(i).setSelect(false);
                    }
                }
                mSkillTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 选择图片
     */
    public void showPhotoSelectorPopwindow() {
        // The first button opens the camera, the second opens a picker, and the third only closes
        // the popup. The first two set their label and action from mSelectType.
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.image_popupwindow, null);
        PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The activity is dimmed to 0.2 alpha while the popup shows, and the dismiss listener
        // restores it to 1.0.
        WindowUtils.setBackgroundAlpha(getActivity(), 0.2f);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(rlTeacherSkillInfo, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(() -> WindowUtils.setBackgroundAlpha(getActivity(), 1.0f));

        Button photo = view.findViewById(R.id.photo);
        // With mSelectType still -1, the layout's label stays and both buttons only dismiss.
        switch (mSelectType) {
            case 0:
                photo.setText("拍照");
                break;
            case 1:
                photo.setText("拍摄");
                break;
        }
        photo.setOnClickListener(v -> {
            switch (mSelectType) {
                case 0:
                    CameraTools.openCamera(this, PictureMimeType.ofImage());
                    break;
                case 1:
                    CameraTools.openCamera(this, PictureMimeType.ofVideo());
                    break;
            }
            popupWindow.dismiss();
        });
        Button picture = view.findViewById(R.id.picture);
        picture.setOnClickListener(v -> {
            switch (mSelectType) {
                case 0:
                    // The gallery pick for images uses its own request code, so onActivityResult
                    // routes it to handleImageOnKitKat.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, ALBUM_REQUEST_CODE);
                    break;
                case 1:
                    CameraTools.openPictureSelector(this, PictureMimeType.ofVideo());
                    break;
            }
            popupWindow.dismiss();
        });
        Button diss = view.findViewById(R.id.diss);
        diss.setOnClickListener(v -> popupWindow.dismiss());
    }

    private final int ALBUM_REQUEST_CODE = 1506;
    /**
     * Compressed videos are written to this directory.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled only with RESULT_OK. An image goes straight to upload, while
        // a video replaces the single list entry and waits for submit.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> mMediaList = PictureSelector.obtainMultipleResult(data);
                if (mMediaList.size() > 0) {
                    switch (mSelectType) {
                        case 0:
                            loading();
                            // The compressed path is used here, and if it is null, toBase64
                            // reports the failure.
                            mMediaPath = mMediaList.get(0).getCompressPath();
                            toBase64(mMediaPath);
                            break;
                        case 1:
                            mVideoPath = mMediaList.get(0).getPath();
                            skillVideoList.clear();
                            skillVideoList.add(new MediaInfo(mVideoPath));
                            mSkillVideoAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            }
        }
        // This is tested apart from the RESULT_OK check and needs non-null data before resolving
        // the picked Uri.
        if (requestCode == ALBUM_REQUEST_CODE && data != null) {
            loading();
            handleImageOnKitKat(data);
        }
    }

    /**
     * 单独选择图片
     *
     * @param data
     */
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        // The Uri is turned into a file path in three ways: document ids, content Uris, and file
        // Uris.
        if (DocumentsContract.isDocumentUri(getActivity(), uri)) {
            //如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A document id such as "image:42" gives "42", so the selection becomes "_id=42".
                String id = docId.split(":")[1];//解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority()) && TextUtils.isDigitsOnly(docId)) {
                // A numeric download document id is appended to the public downloads Uri.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        // imagePath stays null when no branch matches or a lookup finds nothing, and toBase64 then
        // shows the read failure.
        mMediaPath = imagePath;
        toBase64(imagePath);
    }

    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getActivity().getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // The path comes from the DATA column of the first row. It stays null for an empty
                // or null cursor.
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 获取图片 上传
     *
     * @param path 图片路径
     */
    private void toBase64(String path) {
        // No path, or a bitmap that can't be decoded, uploads nothing and tells the user.
        if (path == null) {
            dismissLoad();
            toastShort("图片读取失败");
            return;
        }
        File file = new File(path);
        ByteArrayOutputStream baos = null;
        Uri mImageUri = Uri.fromFile(file);
        try {
            // The bitmap is decoded through a file Uri and re-encoded as JPEG at quality 100.
            // Base64.DEFAULT wraps the output with line breaks.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), mImageUri);
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                String image = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
                // The loading shown by the caller stays until onPutImageSuccess or fail.
                presenter.putSkillImage(userInfo.getUid(), userInfo.getToken(), mSkillTypeId, image);
            } else {
                dismissLoad();
                toastShort("图片读取失败");
            }
        } catch (IOException e) {
            e.printStackTrace();
            dismissLoad();
            toastShort("图片读取失败");
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private AlertDialog dialog;

    private void showSubmitDialog() {
        // The dialog is built once and reused. Its handlers read the fields at click time, so they
        // always act on the current state.
        if (dialog == null) {
            View mView = View.inflate(getActivity(), R.layout.dialog_submit_layout, null);
            dialog = new AlertDialog.Builder(getActivity())
                    .setView(mView)
                    .create();
            mView.findViewById(R.id.commit).setOnClickListener(v -> {
                dialog.dismiss();
                if (!TextUtils.isEmpty(mVideoPath)) {
                    // A large video is compressed first, and in that case putSkillType is sent
                    // from the compression's onSuccess, not here.
                    if (FileUtils.formetFileSize(FileUtils.createDir(mVideoPath).length(), 3) > 20.0) {
                        loading();
                        yasuoVideo(mVideoPath);
                    } else {
                        presenter.putSkillType(userInfo.getUid(), userInfo.getToken(), mSkillTypeId, etSkillComment.getText().toString());
                        loading();
                    }
                } else {
                    presenter.putSkillType(userInfo.getUid(), userInfo.getToken(), mSkillTypeId, etSkillComment.getText().toString());
                    loading();
                }
            });
            mView.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
    }

    /**
     * 技能列表
     *
     * @param data
     */
    @Override
    public void onSkillTypeList(List<SkillTypeInfo> data) {
        // A reload clears the chosen id so a stale one cannot be submitted, and the selection
        // flags come from the new data.
        dismissLoad();
        mSkillTypeId = "";
        mSkillTypeList.clear();
        mSkillTypeList.addAll(data);
        mSkillTypeAdapter.notifyDataSetChanged();
    }

    /**
     * 证书上传成功
     *
     * @param data
     */
    @Override
    public void onPutImageSuccess(TeacherSkillImageInfo data) {
        dismissLoad();
        // The returned server id is paired with the local path kept in mMediaPath, and that id is
        // what a later delete sends.
        skillImageList.add(new MediaInfo(data.getId(), mMediaPath));
        mSkillImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPutVideoSuccess() {
        dismissLoad();
        toastShort("技能信息已提交审核");
        // This is the same finish path that onPutSkillTypeSuccess takes when there is no video.
        MobclickAgent.onEvent(getActivity(), "jiaoshirenzheng_click");
        getActivity().finish();
    }

    /**
     * 上传技能信息
     */
    @Override
    public void onPutSkillTypeSuccess() {
        // The second submit step: the video is uploaded only after the type and text are accepted,
        // and its success finishes in onPutVideoSuccess.
        if (!TextUtils.isEmpty(mVideoPath)) {
            presenter.putSkillVideo(userInfo.getUid(), userInfo.getToken(), mSkillTypeId, FileUtils.createDir(mVideoPath));
        } else {
            dismissLoad();
            toastShort("技能信息已提交审核");
            MobclickAgent.onEvent(getActivity(), "jiaoshirenzheng_click");
            getActivity().finish();
        }
    }

    /**
     * 删除技能证照
     */
    @Override
    public void onDeleteImageSuccess() {
        dismissLoad();
        // The item is removed at the index saved when delete was tapped.
        skillImageList.remove(mImagePosition);
        mSkillImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // For this one message, the stored login is also cleared.
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(getActivity());
        }
    }

    //动态申请相册和照相权限
    private void requestPhotoPermiss() {
        // PermissionGen sends the result to the methods annotated with the same request code,
        // through the forwarding in onRequestPermissionsResult.
        PermissionGen.with(this)
                .addRequestCode(10086)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .request();
    }

    //权限申请成功回调
    @PermissionSuccess(requestCode = 10086)
    public void requestPhotoSuccess() {
        // Even after success, the camera permission is checked again, and the user is sent to
        // settings if it is missing.
        if (CameraTools.isHaveCameraPermission()) {
            showPhotoSelectorPopwindow();
        } else {
            AppTools.goToSetting(getActivity(), "请打开相机权限");
        }
    }

    //权限申请失败回调
    @PermissionFail(requestCode = 10086)
    public void requestPhotoFail() {
        AppTools.goToSetting(getActivity(), "请打开相机权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Without this forwarding, neither annotated permission callback would run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
