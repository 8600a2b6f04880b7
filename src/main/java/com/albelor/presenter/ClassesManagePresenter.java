/*
 * Drives the course-management screen. Each public method builds a parameter map with the user's
 * uid and token, a timestamp and a sign, sends it through the service's common call under an
 * endpoint name, and reports back to the ClassesManageUi. The full course list and the paged order
 * list turn a JSON array reply into typed beans before handing the list to the view. Delete and
 * shelf toggling ignore the reply body and only signal success. Errors from any call arrive as a
 * string and go to ui.fail. The ui must be a ClassesManageActivity, because every request casts it
 * to read the user.
 */
package com.albelor.presenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.albelor.bean.ClassesManageAllClassesInfo;
import com.albelor.bean.ClassesManageOrderInfo;
import com.albelor.common.http.RetrofitTools;
import com.albelor.common.util.Sign;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesManageUi;
import com.albelor.ui.activity.mine.classesmanage.ClassesManageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassesManagePresenter extends BasePresenterCml {
    /**
     * This is the view callback target for every response. It is also cast to
     * ClassesManageActivity to look up the current user, so it must be that activity.
     */
    private final ClassesManageUi ui;

    public ClassesManagePresenter(ClassesManageUi ui) {
        this.ui = ui;
    }

    /**
     * 查询所有课程列表
     * */
    public void getAllClasses() {
        HashMap<String,String> params = new HashMap<>();
        // The cast throws ClassCastException if ui is any other ClassesManageUi implementation.
        params.put("uid", UserInfoHelper.getUser((ClassesManageActivity)ui).getUid());
        params.put("token", UserInfoHelper.getUser((ClassesManageActivity)ui).getToken());
        params.put("timestamp", getSecondTime());
        // The sign is computed from the map as filled so far and added last. Any parameter put
        // after this line would be sent but not covered by the sign.
        params.put("sign", Sign.createSign(params));
        // transform wraps the request observable before subscribing. The endpoint name selects the
        // server action, while the generic common call carries the map.
        transform(RetrofitTools.getInstance().getService().common("course-manage", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {

                        // A null or non-array body produces no callback at all, neither success
                        // nor fail, so the view gets nothing to react to in that case.
                        if (jsonElement != null && jsonElement.isJsonArray()) {
                            JsonArray array = jsonElement.getAsJsonArray();
                            List<ClassesManageAllClassesInfo> list = new ArrayList<>();
                            for(JsonElement element : array) {

                                // Each array element is turned back into text and mapped into one
                                // bean. An array of three objects yields a list of three; an empty
                                // array yields an empty list, which is still delivered.
                                list.add(g.fromJson(element.toString(), ClassesManageAllClassesInfo.class));
                            }
                            ui.onAllClassesSuccess(list);
                        }
                    }

                    @Override
                    public void _onError(String error) {
                        ui.fail(error);
                    }
                });
    }

    /**
     * 课程删除
     * */
    public void deleteClasses(String courseId) {
        HashMap<String,String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("uid", UserInfoHelper.getUser((ClassesManageActivity)ui).getUid());
        params.put("token", UserInfoHelper.getUser((ClassesManageActivity)ui).getToken());
        params.put("timestamp", getSecondTime());
        params.put("sign", Sign.createSign(params));
        transform(RetrofitTools.getInstance().getService().common("course-manage-delete", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {

                        // The body is not read, so any successful response counts as a completed
                        // delete.
                        ui.onDeleteSuccess();
                    }

                    @Override
                    public void _onError(String error) {
                        ui.fail(error);
                    }
                });
    }

    /**
     * 上下架
     * */
    public void upDownClasses(String courseId) {
        HashMap<String,String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("uid", UserInfoHelper.getUser((ClassesManageActivity)ui).getUid());
        params.put("token", UserInfoHelper.getUser((ClassesManageActivity)ui).getToken());
        params.put("timestamp", getSecondTime());
        params.put("sign", Sign.createSign(params));
        transform(RetrofitTools.getInstance().getService().common("course-manage-shelf", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {

                        // One endpoint serves both putting a course on the shelf and taking it
                        // off. The server decides the new state, and the view only learns that the
                        // change went through.
                        ui.upDownClassesSuccess();
                    }

                    @Override
                    public void _onError(String error) {
                        ui.fail(error);
                    }
                });
    }

    /**
     * 分页获取课程订单列表
     * */
    public void getClassesOrder(int page) {
        HashMap<String,String> params = new HashMap<>();
        // The int page is sent as text, so page 2 becomes "2". It is part of the signed map.
        params.put("page", String.valueOf(page));
        params.put("uid", UserInfoHelper.getUser((ClassesManageActivity)ui).getUid());
        params.put("token", UserInfoHelper.getUser((ClassesManageActivity)ui).getToken());
        params.put("timestamp", getSecondTime());
        params.put("sign", Sign.createSign(params));
        transform(RetrofitTools.getInstance().getService().common("course-manage-order", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement jsonElement) {

                        if (jsonElement != null && jsonElement.isJsonArray()) {
                            JsonArray array = jsonElement.getAsJsonArray();
                            List<ClassesManageOrderInfo> list = new ArrayList<>();
                            for(JsonElement element : array) {

                                list.add(g.fromJson(element.toString(), ClassesManageOrderInfo.class));
                            }
                            // Only the current page is delivered. Joining it with earlier pages is
                            // left to the view.
                            ui.onClassesOrderSuccess(list);
                        }
                    }

                    @Override
                    public void _onError(String error) {
                        ui.fail(error);
                    }
                });
    }

}
