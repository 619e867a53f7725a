package com.raldeto.playearn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.bdtracker.kg0;
import com.bytedance.bdtracker.xl0;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's entry into the app. WeChat starts it with the answer to a request; an authorisation
 * answer is posted as a kg0 event carrying the auth code (empty when the user declined), and the
 * screens waiting for it (profile, withdraw, task centre) go on from there.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // An intent WeChat did not send (or cannot be read) leaves nothing to wait for.
        if (!xl0.c().b().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            String code = "";
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && ((SendAuth.Resp) resp).code != null) {
                code = ((SendAuth.Resp) resp).code;
            }
            EventBus.getDefault().post(new kg0(code));
        }
        finish();
    }
}
