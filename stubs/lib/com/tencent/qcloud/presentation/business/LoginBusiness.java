package com.tencent.qcloud.presentation.business;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * Part of the in-memory replacement of Tencent IM v3: signs an identifier in to IM with the
 * signature the app's server issued for it.
 */
public class LoginBusiness {
    public static void loginIm(String identifier, String userSig, TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            callBack.onError(70001, "identifier or userSig is empty");
            return;
        }
        TIMManager.getInstance().login(identifier);
        callBack.onSuccess();
    }
}
