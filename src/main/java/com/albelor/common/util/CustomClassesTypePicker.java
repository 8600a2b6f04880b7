/*
 * Shows a bottom dialog with three linked scroll columns filled from a JSON tree of first-level
 * entries, their subclasses and those subclasses' labels, and reports the chosen label's name and
 * id to a ResultHandler. The constructor builds the dialog and finds its views. initJson must then
 * parse the JSON into the object tree and three parallel name lists before show will open
 * anything. Selection listeners keep three indices into those lists in step, refilling the lower
 * columns whenever a higher one changes. The select button maps the indices back into the object
 * tree to find the id.
 */
package com.albelor.common.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.albelor.R;

import java.util.ArrayList;
import java.util.List;

public class CustomClassesTypePicker {

    private Context context;
    private Dialog cityPickerDialog;
    /**
     * Set true by the constructor and cleared by show when no entries are loaded; both show
     * methods open the dialog only while it is true.
     */
    private boolean canAccess = false;//是否可以访问成功
    private TextView tv_select;
    private TextView tv_cancle;
    private ScrollPickerView province_pv;
    private ScrollPickerView city_pv;
    private ScrollPickerView area_pv;

    private String mProvince;
    /**
     * Index into both firstInfos and firstInfoList, which initJson fills in the same order.
     */
    private int mfirstId;
    private String mCity;
    /**
     * Index of the selected subclass within the current first-level entry; reset to 0 whenever the
     * first column changes.
     */
    private int mSubclassId;
    /**
     * Index of the selected label within the current subclass; reset to 0 whenever the second
     * column changes.
     */
    private int mLabelId=0;
    private String mArea;

    /**
     * Parsed object tree, read again on select to turn the three indices into an id.
     */
    private List<FirstInfo> firstInfoList =new ArrayList<>();//省份集合
    private List<String> firstInfos = new ArrayList<>();//省名集合
    /**
     * For first-level index i, subclassInfos.get(i) holds the names shown in the second column.
     */
    private List<List<String>> subclassInfos = new ArrayList<>();//市名集合
    /**
     * For indices i and j, labelInfos.get(i).get(j) holds the names shown in the third column.
     */
    private List<List<List<String>>> labelInfos = new ArrayList<>();//区名集合

    private ResultHandler handler;

    public CustomClassesTypePicker(Context context,
                             ResultHandler handler){
        this.context = context;
        this.handler = handler;
        this.canAccess = true;
        // The dialog must exist before initView, because the views are looked up in its content.
        initDialog();//初始化dialog
        initView();
    }

    private void initDialog() {
        if (cityPickerDialog==null){
            cityPickerDialog = new Dialog(context, R.style.date_picker);
            cityPickerDialog.setCancelable(false);//设置点击弹栏外的地方无法取消dialog
            //去除标题
            cityPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            cityPickerDialog.setContentView(R.layout.frist_subclass_label);

            //获取布局中的属性
            Window dialogWindow = cityPickerDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);

            //获取屏幕宽度
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Matches the dialog to the display width, so a 1080-pixel-wide screen gives a
            // 1080-pixel-wide dialog.
            lp.width = dm.widthPixels;
            dialogWindow.setAttributes(lp);
        }

    }

    private void initView() {
        province_pv = cityPickerDialog.findViewById(R.id.province_pv);
        city_pv = cityPickerDialog.findViewById(R.id.city_pv);
        area_pv = cityPickerDialog.findViewById(R.id.area_pv);
        tv_cancle = cityPickerDialog.findViewById(R.id.tv_cancle);
        tv_select = cityPickerDialog.findViewById(R.id.tv_select);
        tv_cancle.setOnClickListener(listener);
        tv_select.setOnClickListener(listener);
    }

    public void show(String defaultCity) {
        // With nothing loaded by initJson there is nothing to pick, so the dialog stays closed.
        if (canAccess && firstInfos.size() > 0){
            canAccess = true;
            // Data is loaded and listeners attached on every show, so each opening starts from the
            // first entry in every column.
            loadComponent();
            addListener();
            setSelectedArea(defaultCity);
            cityPickerDialog.show();
        }else {
            canAccess = false;
        }
    }

    private void setSelectedArea(String defaultCity) {
    }

    /**
     * Same steps as show(String), without the default-selection call.
     */
    public void show() {
        if (canAccess && firstInfos.size() > 0){
            canAccess = true;
            loadComponent();
            addListener();
            cityPickerDialog.show();
        }else {
            canAccess = false;
        }
    }

    /**
     * 解析传入的json数据
     */
    public void initJson(String json){
        // Clearing first makes a repeated call replace the earlier data rather than append to it.
        initArrayList();
        // fastjson maps each JSON object onto FirstInfo and its nested SubclassInfo and LabelInfo
        // lists through their setters.
        firstInfoList.addAll(JSON.parseArray(json, FirstInfo.class));
        if (firstInfoList.size() == 0){
            // An empty array closes the dialog and leaves all lists empty, so a later show does
            // nothing.
            cityPickerDialog.dismiss();
            return;
        }

        //将所有的省名保存到provinceInfos中
        int firstInfoListLen = firstInfoList.size();
        for (int i=0; i<firstInfoListLen; i++){
            FirstInfo firstInfo = firstInfoList.get(i);
            firstInfos.add(firstInfo.getName());

            //将每个省里的市添加
            List<SubclassInfo> subclass = firstInfo.getSubclass();
            //所有市的集合
            List<String> cityInfo = new ArrayList<>();
            //区名的集合
            List<List<String>> labelInfo = new ArrayList<>();
            int subclassLen = subclass.size();
            for (int j=0; j<subclassLen; j++){
                SubclassInfo subclassInfo = subclass.get(j);
                cityInfo.add(subclassInfo.getName());

                //获取每个市里的区
                List<LabelInfo> labels = subclassInfo.getLabel();
                int labelLen = labels.size();
                //所有区的集合
                List<String> areaInfo = new ArrayList<>();
                // A subclass with no labels gets its own name as its single label. For example,
                // subclass "X" with no labels yields the third-column list ["X"], so the get(0)
                // calls in loadComponent and changeArea still find an entry.
                if (labelLen == 0){
                    areaInfo.add(subclassInfo.getName());
                }else {
                    for (int k=0; k<labelLen; k++){
                        areaInfo.add(labels.get(k).getName());
                    }
                }
                labelInfo.add(areaInfo);
            }
            subclassInfos.add(cityInfo);
            labelInfos.add(labelInfo);
        }
    }

    /**
     * 初始化集合
     */
    private void initArrayList() {
        firstInfoList.clear();
        firstInfos.clear();
        subclassInfos.clear();
        labelInfos.clear();
    }

    /**
     * 加载滑动组件
     */
    private void loadComponent() {
        // Fills each column with the first branch of the tree and resets the names and all three
        // indices to that branch's first entries.
        province_pv.setData(firstInfos);
        // show() comes here only once initJson has loaded at least one entry; every get(0) here
        // needs non-empty lists at all three levels.
        city_pv.setData(subclassInfos.get(0));
        area_pv.setData(labelInfos.get(0).get(0));
        mProvince = firstInfos.get(0);
        mCity = subclassInfos.get(0).get(0);
        mArea = labelInfos.get(0).get(0).get(0);
        mfirstId = 0;
        mSubclassId = 0;
        mLabelId = 0;
        province_pv.setSelected(0);
        city_pv.setSelected(0);
        area_pv.setSelected(0);
        executeScroll();
    }

    /**
     * 添加滑动事件
     */
    private void addListener() {
        province_pv.setOnSelectListener(new ScrollPickerView.onSelectListener() {
            @Override
            public void onSelect(String mProvince) {

                // The first name equal to the selected text gives the index.
                for (int i=0; i<firstInfos.size(); i++){
                    if (firstInfos.get(i).equals(mProvince)){
                        mfirstId = i;
                        break;
                    }
                }
                CustomClassesTypePicker.this.mProvince = mProvince;
                changeCity(mfirstId);
            }
        });

        city_pv.setOnSelectListener(new ScrollPickerView.onSelectListener() {
            @Override
            public void onSelect(String mCity) {
                // The search runs only within the current first-level entry's list, so mfirstId
                // must already be set by the first column's listener.
                for (int i=0; i<subclassInfos.get(mfirstId).size(); i++){
                    if (subclassInfos.get(mfirstId).get(i).equals(mCity)){
                        mSubclassId = i;
                        break;
                    }
                }
                CustomClassesTypePicker.this.mCity = mCity;
                changeArea(mfirstId, mSubclassId);
            }
        });

        area_pv.setOnSelectListener(new ScrollPickerView.onSelectListener() {
            @Override
            public void onSelect(String mArea) {
                // There is no break, so if two labels share a name, the last equal one gives the
                // index.
                for (int i=0; i< labelInfos.get(mfirstId).get(mSubclassId).size(); i++){
                    if (labelInfos.get(mfirstId).get(mSubclassId).get(i).equals(mArea)){
                        mLabelId = i;
                    }
                }
                CustomClassesTypePicker.this.mArea = mArea;
            }
        });
    }

    /**
     * 根据当前的省，更新市和区的信息
     */
    private void changeCity(int proInfoId){
        // Resets the second column to index 0 of the newly chosen entry, so mSubclassId and mCity
        // always describe a real item.
        city_pv.setData(subclassInfos.get(proInfoId));
        city_pv.setSelected(0);
        mCity = subclassInfos.get(proInfoId).get(0);
        mSubclassId = 0;
        executeAnimator(city_pv);
        // The area column is refilled 100 ms later, midway through the 200 ms city animation, from
        // the entries selected by then, and always starts at its first label.
        city_pv.postDelayed(() -> changeArea(mfirstId, mSubclassId), 100);
    }

    /**
     * 根据当前的市，更新区信息
     */
    private void changeArea(int proInfoId, int cityInfoId){
        // Both indices must be in range for the current tree; the label list is never empty for a
        // parsed subclass, because of the fallback in initJson.
        area_pv.setData(labelInfos.get(proInfoId).get(cityInfoId));
        area_pv.setSelected(0);
        mArea = labelInfos.get(proInfoId).get(cityInfoId).get(0);
        mLabelId = 0;
        executeAnimator(area_pv);
    }

    /**
     * 执行动画
     */
    private void executeAnimator(View view){
        // Over 200 ms, fades the view out and back in while scaling it to 1.3 times its size and
        // back.
        ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleX",  1f, 1.3f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f)
        ).setDuration(200).start();
    }

    /**
     * 执行滑动
     */
    private void executeScroll() {
        // Only the outer list sizes are checked, so a column stays scrollable even if the current
        // branch has a single entry.
        province_pv.setCanScroll(firstInfos.size() > 0);
        city_pv.setCanScroll(subclassInfos.size() > 0);
        area_pv.setCanScroll(labelInfos.size() > 0);
    }

    /**
     * 点击事件
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_cancle:
                    cityPickerDialog.dismiss();
                    break;
                case R.id.tv_select:
                    // The name is passed before the id, so handlers get two separate calls per
                    // selection.
                    handler.handle(mArea);
                    // The id comes from firstInfoList through the three tracked indices, so they
                    // must stay aligned with the name lists built in initJson. A subclass with no
                    // labels stands as its own entry, so its own id is given.
                    SubclassInfo subclass = firstInfoList.get(mfirstId).getSubclass().get(mSubclassId);
                    handler.numHandle(subclass.getLabel().isEmpty() ? subclass.getId() : subclass.getLabel().get(mLabelId).getId());
                    cityPickerDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Receives the result of a selection: handle gets the chosen third-column name and numHandle
     * gets the matching id.
     */
    public interface ResultHandler{
        void handle(String mArea);
        void numHandle(int id);
    }

    /**
     * First-level node; an entry without a subclass key keeps the empty list made here.
     */
    public static class FirstInfo extends Area{
        List<SubclassInfo> subclass = new ArrayList<>();

        public List<SubclassInfo> getSubclass() {
            return subclass;
        }

        public void setSubclass(List<SubclassInfo> subclass) {
            this.subclass = subclass;
        }
    }

    public static class SubclassInfo extends Area{
        /**
         * Starts empty, so a subclass without a label key takes the fallback branch in initJson
         * and on select.
         */
        private List<LabelInfo> label = new ArrayList<>();

        public List<LabelInfo> getLabel() {
            return label;
        }

        public void setLabel(List<LabelInfo> label) {
            this.label = label;
        }

    }

    public static class LabelInfo extends Area{

    }

    /**
     * Shared id and name for all three levels; the id is what numHandle reports and the name is
     * what the columns show.
     */
    public abstract static class Area{
        int id;
        String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "Area{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
