/*
 * Shows and edits the signed-in user's account profile. On load it fills the avatar, nickname,
 * openId and phone from UserUtil, and clicks branch to a nickname popup, an avatar pick-and-crop
 * flow, phone binding or a further info screen. The avatar flow starts after storage permission is
 * granted: openAlbum opens a picker, onActivityResult hands the chosen Uri to cropImage, and the
 * crop result is compressed, measured and passed to the ProfilePresenter for upload. The presenter
 * answers through the UploadView callbacks, which toast the outcome and, on state "1", refresh the
 * cached user.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.find.pray.PratResponseState;
import com.android.knowme.data.entity.login.UpDateState;
import com.android.knowme.data.entity.mycoupon.MyCoupon;
import com.android.knowme.data.entity.own.UserRelationEntity;
import com.android.knowme.data.entity.own.ownlove.IsMsgEntity;
import com.android.knowme.ui.uimodules.loding.ui.LoginBindPhoneActivity;
import com.android.knowme.ui.uimodules.mine.presenter.ProfilePresenter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.file.BitmapUtil;
import com.android.utils.file.FileUtil;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.PermissionsUtils;
import com.android.utils.system.SystemFacade;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class MineInfoActivity extends BaseMvpActivity implements ApiContracts.PrayContracts.UploadView {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.wechat)
    TextView wechat;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.user_head)
    ImageView userHead;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBackIv;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * These three are created lazily on the first tap of the name view and shared with
     * EditeNameViewHolder, whose clicks dismiss the popup through them; until that tap they are
     * null.
     */
    private PopupUtil popupUtil;
    private View popupView;
    private EditeNameViewHolder nameViewHolder;
    /**
     * Request code for the phone-binding screen; its value 0x111 (273) matches none of the
     * branches in onActivityResult, so only the cancel check applies to that result.
     */
    private int REQUEST_BIND_PHONE = 0x111;
    /**
     * Passed unchanged as the last argument of every avatar upload; nothing in this class changes
     * it from 0.
     */
    private int headUploadType = 0;
    private int REQUEST_PICK_IMAGE = 11;
    private static final int REQUEST_PERMISSION = 1;
    /**
     * Request code for the crop activity; onActivityResult compares against it to start the
     * compress-and-upload step.
     */
    private static final int REQUEST_CROP = 1;
    private static final int REQUEST_CAMERA = 2;
    /**
     * openAlbum resets both of these to empty; openCamera sets the file name, and the camera
     * branch of onActivityResult builds imagePath from it.
     */
    private String photoFileName;
    private String imagePath;
    /**
     * Both are set by cropImage: the picked image, which later refreshes the on-screen avatar, and
     * the cache file the crop writes to, which is read back for upload.
     */
    private Uri sourceImageUri;
    private Uri cropOutputUri;

    @Override
    public ApiContracts.PrayContracts.UploadPresenter getPresenter() {
        // Delegates to createPresenter, so every call builds a new ProfilePresenter rather than
        // returning a stored one.
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);
        // Replaces only the top padding with the value from SystemUtils.getStateBar2 and keeps the
        // other three paddings as they were.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()),
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbarTitle.setText("账户信息");

    }

    @Override
    protected void loadData() {
        // Falls back to the default head drawable if the portrait cannot be loaded, and crops the
        // result to a circle.
        Glide.with(this)
                .load(UserUtil.getPortrait())
                .apply(new RequestOptions().error(R.drawable.ic_list_head))
                .circleCrop()
                .into(userHead);
        name.setText(UserUtil.getNickName());
        wechat.setText(UserUtil.getOpenId());
        phone.setText(UserUtil.getPhone());
    }


    @Override
    protected void initListeners() {
        toolbarBackIv.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick({R.id.name, R.id.user_head, R.id.user_info_btn_set_phone,R.id.edit_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.name:
                // Each null check builds its object only once, so later taps reuse the same popup,
                // holder and PopupUtil, and text typed earlier is still in the edit field.
                if (popupView == null) {
                    popupView = LayoutInflater.from(this).inflate(R.layout.popup_item_edite_user_name, null);
                }
                if (nameViewHolder == null) {
                    nameViewHolder = new EditeNameViewHolder(popupView);
                }
                if (popupUtil == null) {
                    popupUtil = PopupUtil.getpopupUtil();
                }
                popupUtil.createPopup(popupView).showAt(popupView);
                break;
            case R.id.user_head:
                // The album opens only once both storage permissions pass; on refusal the empty
                // callback does nothing.
                PermissionsUtils.getInstance().chekPermissions(MineInfoActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new PermissionsUtils.IPermissionsResult() {
                            @Override
                            public void passPermissons() {
                                openAlbum();
                            }

                            @Override
                            public void forbitPermissons() {

                            }
                        });

                break;
            case R.id.user_info_btn_set_phone:

                Intent intent = new Intent();
                intent.putExtra("phoneType", 0x001);
                startActivityForResult(LoginBindPhoneActivity.class, REQUEST_BIND_PHONE, intent);
                break;
            case R.id.edit_info:
                Intent intent1 = new Intent();
                intent1.putExtra("type", 7);
                startActivity(CompleteInfoMineActivity.class, intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes on the same two permissions that onClick requested, together with the system's
        // grant results for this request code.
        PermissionsUtils.getInstance().onRequestPermissionsResult(MineInfoActivity.this,
                requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                grantResults);

    }

    private void openAlbum() {
        // Clears leftovers from an earlier camera capture before a new pick.
        photoFileName = "";
        imagePath = "";
        Intent openAlbumIntent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        openAlbumIntent.setType("image/*");

        // setType already cleared the MediaStore Uri given to the constructor, and this call
        // replaces ACTION_PICK, so the intent that goes out is an ACTION_OPEN_DOCUMENT for any
        // image type.
        openAlbumIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        startActivityForResult(openAlbumIntent, REQUEST_PICK_IMAGE);
    }

    private void cropImage(Uri uri) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");//打开剪辑的Action
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //临时读取权限
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); //临时可写权限
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");//设置要裁剪

        //裁剪出的图片长宽比例，4:4就是正方形图片
        cropIntent.putExtra("aspectX", 4);
        cropIntent.putExtra("aspectY", 4);

        //裁剪之后的图片分辨率
        cropIntent.putExtra("outputX", 60);
        cropIntent.putExtra("outputY", 60);

        //输入文件路径
        sourceImageUri = uri;

        //在应用外部缓存目录下创建一个临时图片文件
        cropOutputUri = Uri.fromFile(new File(getExternalCacheDir(), "/crop_head.jpg"));

        // The crop writes to a fixed crop_head.jpg in the external cache, so each crop overwrites
        // the last one; the REQUEST_CROP branch of onActivityResult reads the same cropOutputUri
        // back.
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        cropIntent.putExtra("outputFormat", "JPEG");
        cropIntent.putExtra("noFaceDetection", true);
        startActivityForResult(cropIntent, REQUEST_CROP);
    }

    //使用相机的Action
    private void openCamera() {
        boolean isSDCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        if (isSDCardExist) {
            //如果SD卡存在，就拍摄照片
            photoFileName = "Camera" + System.currentTimeMillis() + ".jpg";

                /*
                使用APP私有缓存
                 */
            Uri outputImageUri = Uri.fromFile(
                    new File(getExternalCacheDir(), photoFileName));

            // Asks the camera to write its full-size photo into the timestamped cache file instead
            // of returning a thumbnail.
            Intent openCameraIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputImageUri);
            startActivityForResult(openCameraIntent, REQUEST_CAMERA);
        } else {
            showToast("请确认已插入内存卡！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, so a cancelled picker, crop or camera returns here and
        // leaves all state as it was.
        if (resultCode == 0) {
            return;
        }

        if (requestCode == REQUEST_CAMERA) {
            //从相机返回
            imagePath = Environment.getExternalStorageDirectory() + "/" + photoFileName;
        }

        if (requestCode == REQUEST_CROP) { //裁剪图片结果

            // The cropped file is compressed in place, then measured, and the upload passes
            // size[1] before size[0] along with the customer id and headUploadType.
            File file = FileUtil.uriToFile(cropOutputUri);
            //裁剪后的图片压缩一次只能大体上减小原图片大小
            Bitmap bitmap = FileUtil.fileToBitmap(this, file);
            BitmapUtil.mixCompress(bitmap, file, 500);

            int[] size = BitmapUtil.getImageWidthHeight(file);
            //上传
            ((ApiContracts.PrayContracts.UploadPresenter) presenter).uploadImage(UserUtil.getCustomerId(), file, size[1], size[0], headUploadType);

            // The on-screen avatar is reloaded from sourceImageUri, the picked image, right away
            // instead of waiting for the upload reply.
            Glide.with(this)
                    .load(sourceImageUri)
                    .apply(new RequestOptions().error(R.drawable.ic_list_head))
                    .circleCrop()
                    .into(userHead);
        }

        //如果是文档 选择图片
        if (requestCode == REQUEST_PICK_IMAGE && data != null && data.getData() != null) {
            cropImage(data.getData());
        }


    }

    @Override
    public void showUploadResult(UpDateState updateState) {
        if (updateState != null) {
            // Only state "1" counts as success and triggers UserUtil.upDateUser; any other state
            // shows the failure toast, and a null reply shows nothing.
            if (updateState.getState().equals("1")) {
                showToast("用户名修改成功");
                UserUtil.upDateUser();
            } else {
                showToast("用户名修改失败");
            }
        }
    }

    @Override
    public void showUploadCoupon(MyCoupon myCoupon) {

    }

    @Override
    public void showUploadRelation(UserRelationEntity userRelationEntity) {

    }

    @Override
    public void showUploadMessage(IsMsgEntity isMsgEntity) {

    }

    @Override
    public void showUploadState(PratResponseState pratResponseState) {
        // Only state "1" shows the server's message and refreshes the user; other states show
        // nothing.
        if (pratResponseState.getState().equals("1")) {
            showToast(pratResponseState.getMsg());
            UserUtil.upDateUser();
        }
    }

    @Override
    public void showUploadError(String msg) {
        // When the device is offline, a fixed connectivity toast replaces the presenter's message.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(msg);
        }
    }

    public ApiContracts.PrayContracts.UploadPresenter createPresenter() {
        return new ProfilePresenter();
    }

    /**
     * Holds the nickname popup's views. As an inner class it uses the activity's popupUtil,
     * popupView, presenter and name label directly, so it is only built after onClick has set
     * those up.
     */
    class EditeNameViewHolder {
        @BindView(R.id.text_et_name)
        EditText textEtName;
        @BindView(R.id.popup_btn_name_ok)
        TextView popupBtnNameOk;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.popup_bg)
        ConstraintLayout popupBg;

        EditeNameViewHolder(View view) {
            ButterKnife.bind(this, view);
            cardView.setOnTouchListener(this::onCardTouch);
        }

        @OnClick({R.id.popup_bg, R.id.popup_btn_name_ok})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_bg:
                    popupUtil.dismiss(popupView);
                    break;
                case R.id.popup_btn_name_ok:
                    //用户修改名称
                    String nickName = textEtName.getText().toString().trim();
                    // Because the text is trimmed first, an empty or whitespace-only name is
                    // refused here and nothing is submitted.
                    if (TextUtils.isEmpty(nickName)) {
                        MineInfoActivity.this.showToast("名字不能为空 最多7个字");
                    } else {

                        ((ApiContracts.PrayContracts.UploadPresenter) presenter).submitUploadText(UserUtil.getCustomerId(), nickName, UserUtil.getPhone());

                        // The label updates and the popup closes right after the submit call,
                        // without waiting for the presenter's reply.
                        name.setText(nickName);
                        popupUtil.dismiss(popupView);
                    }
                    break;
                default:
                    break;
            }
        }

        // 拦截卡片区域的触摸，避免点击穿透到背景而关闭弹窗
        private boolean onCardTouch(View view, MotionEvent event) {
            return true;
        }

    }

}
