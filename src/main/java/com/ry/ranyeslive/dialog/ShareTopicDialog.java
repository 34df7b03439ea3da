/*
 * Share sheet for a topic, offering WeChat friend, WeChat Moments, QQ friend, Qzone and cancel.
 * The constructor trims the summary and sets up the WeChat and QQ SDK objects. showDialog builds
 * the view, fades in the cover after a delay and wires every button to onClick. Each share points
 * to headUrl + tid. dismissDialog clears the cover first and closes the dialog 20 ms later, and it
 * is called only after the Qzone, cancel and successful WeChat paths, or before the QQ-friend
 * share.
 */
package com.ry.ranyeslive.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Toast;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.utils.Util;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class ShareTopicDialog implements View.OnClickListener {

    private Activity mActivity;
    private AlertDialog mShareDialog;
    private View coverView;

    /**
     * WeChat scene for a chat with a friend; mTargeTimeLine on the next line is the Moments scene.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    private int mTargeTimeLine = SendMessageToWX.Req.WXSceneTimeline;
    private IWXAPI api;
    private View mRootView;
    private String shareTitle;
    private String description;
    private String tid;
    private String newImageUrl;
    /**
     * Base of the shared link; the topic id tid is appended for every target.
     */
    private String headUrl = "http://app-host.example/platform/topicDetail?id=";
    private Tencent mTencent;

    public ShareTopicDialog(Activity mActivity, String shareTitle, String description, String tid, String newImageUrl) {

        this.mActivity = mActivity;
        this.shareTitle = shareTitle;
        // 摘要最多50个字
        this.description = description.length() > 50 ? description.substring(0, 50) : description;
        this.tid = tid;
        this.newImageUrl = newImageUrl;
        //微信分享
        api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        //QQ分享
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity);
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.Topic_share_style);
        mRootView = (LayoutInflater.from(mActivity)).inflate(R.layout.dialog_healthy_share, null);
        this.coverView = mRootView.findViewById(R.id.cover_view);
        builder.setView(mRootView);
        this.mShareDialog = builder.create();

        this.coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        // Used both as the delay and as the fade length, so the cover starts fading in at 300 ms
        // and reaches full alpha at 600 ms.
        int duration = 300;
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation aa = new AlphaAnimation(0.1F, 1.0F);
                aa.setDuration(duration);
                coverView.startAnimation(aa);
                // After the fade starts, the cover gets its final tint color.
                coverView.setBackgroundColor(coverView.getResources().getColor(R.color.share_dialog_cancel));
            }
        }, duration);

        setShareListener();
        this.mShareDialog.show();
    }

    private void setShareListener() {

        this.mRootView.findViewById(R.id.social_share_qzone).setOnClickListener(this);//QQ空间
        this.mRootView.findViewById(R.id.social_share_wechatmoments).setOnClickListener(this);//朋友圈
        this.mRootView.findViewById(R.id.social_share_wechat).setOnClickListener(this);//微信好友
        this.mRootView.findViewById(R.id.social_share_qq).setOnClickListener(this);//QQ好友
        this.mRootView.findViewById(R.id.action_share_cancel).setOnClickListener(this);//取消
    }

    private void dismissDialog() {
        // The cover goes transparent first, and the dialog closes 20 ms later. The isShowing check
        // lets more than one dismiss call pass without error.
        this.coverView.setBackgroundColor(this.mActivity.getResources().getColor(R.color.transparent));

        this.coverView.postDelayed(new Runnable() {
            public void run() {
                if ((mShareDialog != null) && (mShareDialog.isShowing()))
                    ShareTopicDialog.this.mShareDialog.dismiss();
            }
        }, 20L);
    }

    @Override
    public void onClick(View v) {

        // result is false only when WeChat is missing: then weiChat sends nothing and the
        // "no WeChat detected" toast shows.
        boolean result = true;

        switch (v.getId()) {

            case R.id.social_share_wechat:
                //分享到微信好友
                result = api.isWXAppInstalled();
                weiChat(mTargetScene);
                break;

            case R.id.social_share_wechatmoments:
                //分享朋友圈
                result = api.isWXAppInstalled();
                weiChat(mTargeTimeLine);
                break;

            case R.id.social_share_qzone:
                //QQ空间
                Bundle params = new Bundle();
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);//分享的类型. 图文分享(普通分享)
                params.putString(QQShare.SHARE_TO_QQ_TITLE, shareTitle);// 标题
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, description);// 摘要
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, headUrl + tid);// 内容地址
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "星光课堂");// 应用名称
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, newImageUrl); // 网络图片地址
                // This flag opens the Qzone share page directly, instead of the QQ friend picker.
                params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);// 自动打开分享到QQ空间的界面
                mTencent.shareToQQ(mActivity, params, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        //分享成功
                    }

                    @Override
                    public void onError(UiError uiError) {
                        //分享失败
                    }

                    @Override
                    public void onCancel() {
                        //分享取消
                    }
                });
                // The dialog closes right after shareToQQ is called, without waiting for the
                // listener.
                dismissDialog();
                break;

            case R.id.social_share_qq:
                //QQ好友
                Bundle bundle = new Bundle();
                //这条分享消息被好友点击后的跳转URL。
                bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, headUrl + tid);
                //分享的标题。注：PARAM_TITLE、PARAM_IMAGE_URL、PARAM_SUMMARY不能全为空，最少必须有一个是有值的。
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, shareTitle);
                //分享的图片URL
                bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, newImageUrl);
                //分享的消息摘要，最长50个字
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, description);
                //必填提示类型
                bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                // Here the dialog closes before shareToQQ; the listener below only logs the
                // result.
                dismissDialog();
                mTencent.shareToQQ(mActivity, bundle, new IUiListener() {
                    @Override
                    public void onComplete(Object object) {

                        Log.e("====object ", object + "");

                    }

                    @Override
                    public void onError(UiError uiError) {
                        //分享失败
                        Log.e("====object uiError ", uiError + "");
                    }

                    @Override
                    public void onCancel() {
                        //分享取消
                        Log.e("====object exit ", "exit");
                    }
                });


                break;

            case R.id.action_share_cancel:
                //取消
                dismissDialog();
                break;
        }

        // Only the two WeChat cases can set result to false; the other buttons leave it true.
        if (!result) {
            Toast.makeText(this.mActivity, "没有检测到微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @param type 发送到好友0 or 发送到朋友圈1
     */
    private void weiChat(int type) {
        // When WeChat is missing, nothing is sent and the dialog stays open; onClick shows the
        // toast instead.
        if (api.isWXAppInstalled()) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = headUrl + tid;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareTitle;
            msg.description = description;
            // The app logo is decoded and turned into bytes for the link preview thumbnail.
            Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.logo);
            msg.thumbData = Util.bmpToByteArray(bitmap, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // transaction字段用与唯一标示一个请求（必填）
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // Any type other than WXSceneSession goes to Moments (the timeline).
            req.scene = type == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
            dismissDialog();
        }
    }

    /**
     * Returns the current ms as text for null, or the type followed by the ms, e.g. "web" + time.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
