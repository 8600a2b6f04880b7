/*
 * Shows an unpaid course order and takes payment for it. The user picks Alipay, WeChat or account
 * balance (balance only for one user category), which sets payment, and confirming sends the order
 * id and that method to PayOrderPresenter, which answers through the PayOrderUi callbacks.
 * onSuccess switches straight to the success view, onAliPaySuccess runs the Alipay SDK on a worker
 * thread and posts its result to mHandler, and onWeiXinPaySuccess hands a signed request to the
 * WeChat SDK. Each success path shown calls setResult(1000) so the calling screen can tell that
 * the order was paid.
 */
package com.albelor.ui.activity.mine.myorder;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.bean.MyOrderInfo;
import com.albelor.bean.WeiXinPayInfo;
import com.albelor.common.util.AuthResult;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.PayOrderUi;
import com.albelor.presenter.PayOrderPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

public class PayOrderActivity extends BaseActivity implements PayOrderUi {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_classes_name)
    TextView tvClassesName;
    @BindView(R.id.tv_classes_time)
    TextView tvClassesTime;
    @BindView(R.id.tv_classes_address)
    TextView tvClassesAddress;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.iv_yu_e)
    ImageView ivYuE;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_yu_e)
    LinearLayout llYuE;
    @BindView(R.id.ll_un_pay)
    LinearLayout llUnPay;
    @BindView(R.id.ll_pay_success)
    LinearLayout llPaySuccess;
    @BindView(R.id.ll_ali_pay)
    LinearLayout llAliPay;
    /**
     * Static so code outside this activity can flag a finished payment; onResume reads it, and
     * this class itself only ever resets it to false.
     */
    public static boolean ispay;

    private PayOrderPresenter presenter;
    private MyOrderInfo myOrderInfo;
    private String userCategory;
    //支付方式
    private String payment;

    /**
     * Created in logicAfterInitView; isWeChatAppInstalled and onWeiXinPaySuccess both use it, so
     * neither may run before that point.
     */
    private IWXAPI msgApi;

    @Override
    protected void logicBeforeInitView() {
        presenter = new PayOrderPresenter(this);
        // Callers must put a MyOrderInfo under the extra "info"; logicAfterInitView and the
        // confirm click read it without a null check.
        myOrderInfo = (MyOrderInfo) getIntent().getSerializableExtra("info");
        userCategory = UserInfoHelper.getUser(this).getUSER_CATEGORY();
        // Reset on each launch so a flag left over from an earlier payment does not show this
        // order as paid in onResume.
        ispay = false;
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.pay);

        // TextUtils.equals treats a null category as unequal, so the balance row stays hidden
        // unless the category is exactly "2".
        llYuE.setVisibility(TextUtils.equals(userCategory, "2") ? View.VISIBLE : View.GONE);

        tvClassesName.setText(myOrderInfo.getCourse_name());
        tvClassesTime.setText(myOrderInfo.getClass_time());
        tvClassesAddress.setText(myOrderInfo.getAddress());

        tvPrice.setText(getResources().getString(R.string.price, String.valueOf(myOrderInfo.getAmount())));

        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        // Preselects Alipay by running the normal click path, so payment is never null when the
        // confirm button is pressed.
        onViewClicked(llAliPay);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_classes;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handles a payment whose result reaches this screen only through ispay, applied each time
        // the activity comes back to the foreground.
        if (ispay){
            setResult(1000);
            tvTopTitle.setText(R.string.pay_success);
            llUnPay.setVisibility(View.GONE);
            llPaySuccess.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 支付宝支付结果
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Runs on the main thread, where this handler was created, so it may update views that the
        // Alipay worker thread must not touch.
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the map returned by PayTask.payV2 in onAliPaySuccess, the only message
            // this class posts to the handler.
            Map<String, String> map = (Map<String, String>) msg.obj;
            AuthResult authResult = new AuthResult(map, true);
            String resultInfo = authResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultInfo, "9000")) {
                toastShort("支付成功");
                llUnPay.setVisibility(View.GONE);
                llPaySuccess.setVisibility(View.VISIBLE);
                tvTopTitle.setText(R.string.pay_success);
                setResult(1000);
            } else {
                // 判断resultStatus 为非“9000”则代表可能支付失败
                toastShort("支付失败");
            }
        }
    };

    @OnClick({R.id.iv_top_back, R.id.ll_ali_pay, R.id.ll_wixin_pay, R.id.ll_yu_e, R.id.tv_pay_ok})
    public void onViewClicked(View v) {
        // Serves both real taps and the direct call from logicAfterInitView; each payment branch
        // leaves exactly one of the three icons selected.
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_ali_pay://支付宝
                ivWeixin.setSelected(false);
                ivZhifubao.setSelected(true);
                ivYuE.setSelected(false);
                payment = "AliPay";
                break;
            case R.id.ll_wixin_pay://微信
                // If WeChat is absent, the previous selection and payment stay unchanged, so the
                // user can still pay another way.
                if (isWeChatAppInstalled()) {
                    ivWeixin.setSelected(true);
                    ivZhifubao.setSelected(false);
                    ivYuE.setSelected(false);
                    payment = "WeChatPay";
                } else {
                    toastShort("请安装微信客户端");
                }
                break;
            case R.id.ll_yu_e://余额
                ivWeixin.setSelected(false);
                ivZhifubao.setSelected(false);
                ivYuE.setSelected(true);
                payment = "Balance";
                break;
            case R.id.tv_pay_ok://确定支付
                loading();
                // The order id is sent as text with the chosen method; the reply comes back in one
                // of the callbacks below, each of which dismisses this loading indicator first.
                presenter.getPay(String.valueOf(myOrderInfo.getId()), payment);
                break;
        }
    }

    @Override
    public void onSuccess() {
        dismissLoad();
        toastShort("支付成功");
        setResult(1000);
        tvTopTitle.setText(R.string.pay_success);
        llUnPay.setVisibility(View.GONE);
        llPaySuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAliPaySuccess(String orderInfo) {
        dismissLoad();
        //支付宝支付
        Thread payThread = new Thread(() -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.obj = result;
            mHandler.sendMessage(msg);
        });
        payThread.start();
    }

    @Override
    public void onWeiXinPaySuccess(WeiXinPayInfo info) {
        dismissLoad();
        //微信支付
        Thread payThread = new Thread(() -> {
            PayReq request = new PayReq();
            request.appId = info.getAppid();
            request.partnerId = info.getPartnerid();
            request.prepayId = info.getPrepayid();
            request.packageValue = info.getPackageX();
            request.nonceStr = info.getNoncestr();
            request.timeStamp = info.getTimestamp();
            request.sign = info.getSign();
            msgApi.sendReq(request);
        });
        payThread.start();
    }

    @Override
    public void fail(String content) {
        dismissLoad();
        toastShort(content);
        // This exact message text also logs the user out through UserInfoHelper; any other failure
        // text is only shown.
        if (TextUtils.equals(content, "账号已在其他设备登录")){
            UserInfoHelper.loginOut(this);
        }
    }

    /**
     * 判断微信是否可用
     */
    public boolean isWeChatAppInstalled() {
        // Asks the WeChat SDK first; if it says no, falls back to scanning installed packages for
        // the WeChat package name, compared without regard to case.
        IWXAPI iwxapi = msgApi;
        boolean result = iwxapi.isWXAppInstalled();
        if (result) return true;
        else {
            List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
            if (packageInfos != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    String pn = packageInfos.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
