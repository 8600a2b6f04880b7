/*
 * Two plain checks on the networking layer: the request signature built by Sign.createSign, and
 * how a server error reaches a presenter's view callback.
 */
package com.albelor;

import com.albelor.bean.UserSigInfo;
import com.albelor.common.util.Sign;
import com.albelor.impView.UserInfoUi;
import com.albelor.presenter.UserInfoPresenter;

import org.junit.Test;

import java.util.LinkedHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class NetworkCoreTest extends AppTest {

    @Test
    public void signDoesNotDependOnTheOrderOfTheKeys() {
        LinkedHashMap<String, String> one = new LinkedHashMap<>();
        one.put("uid", "1001");
        one.put("timestamp", "1700000000");
        // A null value here against an empty string in the other map must sign the same, along
        // with the reversed key order.
        one.put("coordinate", null);
        LinkedHashMap<String, String> other = new LinkedHashMap<>();
        other.put("coordinate", "");
        other.put("timestamp", "1700000000");
        other.put("uid", "1001");
        assertEquals(Sign.createSign(one), Sign.createSign(other));
        // Changing a single value must change the signature.
        other.put("uid", "1002");
        assertNotEquals(Sign.createSign(one), Sign.createSign(other));
    }

    @Test
    public void serverErrorReachesFailWordForWord() {
        // A one-slot array lets the anonymous callback store the message that the test then reads.
        String[] failed = new String[1];
        new UserInfoPresenter(new UserInfoUi() {
            @Override
            public void onSuccess(UserSigInfo userSigInfo) {
            }

            @Override
            public void fail(String msg) {
                failed[0] = msg;
            }
        }).getUserSig("1001", "an-older-token");
        waitFor(() -> failed[0] != null);
        assertEquals("账号已在其他设备登录", failed[0]);
    }
}
