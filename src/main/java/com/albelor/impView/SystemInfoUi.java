/*
 * View callbacks over BaseUI: a SystemInfo result and a read success with no payload.
 */
package com.albelor.impView;

import com.hongyu.zorelib.mvp.view.BaseUI;
import com.albelor.bean.SystemInfo;

public interface SystemInfoUi  extends BaseUI {
    void onSuccess(SystemInfo systemInfo);

    void onReadSuccess();
}
