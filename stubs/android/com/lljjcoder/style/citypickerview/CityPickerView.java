// Stand-in for citypicker's (com.lljjcoder) CityPickerView: a dialog with province, city and
// district lists over the data file citypicker.json shipped beside it; 确定 hands the picked
// beans to the listener, 取消 or back calls onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Shows the choice as a dialog of up to three side-by-side lists, not the library's wheel popup.
 * Picking a province or city resets the lower levels to their first entry.
 */
public class CityPickerView {
    private Context mContext;
    private CityConfig mConfig = new CityConfig.Builder().build();
    private OnCityItemClickListener mListener;
    private final List<ProvinceBean> mProvinces = new ArrayList<>();
    private int mP, mC, mD;

    /**
     * Only stores the context; the library parses its city data here, while this stub reparses
     * citypicker.json on every showCityPicker.
     */
    public void init(Context context) {
        mContext = context;
    }

    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        load();
        mP = Math.max(0, indexOf(mProvinces, mConfig.getDefaultProvinceName()));
        mC = Math.max(0, indexOf(mProvinces.get(mP).getCityList(), mConfig.getDefaultCityName()));
        mD = Math.max(0, indexOf(mProvinces.get(mP).getCityList().get(mC).getCityList(), mConfig.getDefaultDistrict()));
        boolean districts = mConfig.getWheelType() == CityConfig.WheelType.PRO_CITY_DIS;
        boolean cities = mConfig.getWheelType() != CityConfig.WheelType.PRO;

        Dialog dialog = new Dialog(mContext);
        dialog.setTitle(mConfig.getTitle());
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(mContext);
        title.setText(mConfig.getTitle());
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        root.addView(title);

        LinearLayout lists = new LinearLayout(mContext);
        int height = (int) (mConfig.getVisibleItems() * 44 * mContext.getResources().getDisplayMetrics().density);
        root.addView(lists, new LinearLayout.LayoutParams(-1, height));
        ListView provinceList = column(lists, mProvinces, mP);
        ListView cityList = column(lists, mProvinces.get(mP).getCityList(), cities ? mC : -1);
        ListView districtList = column(lists, mProvinces.get(mP).getCityList().get(mC).getCityList(), districts ? mD : -1);
        cityList.setVisibility(cities ? ListView.VISIBLE : ListView.GONE);
        districtList.setVisibility(districts ? ListView.VISIBLE : ListView.GONE);
        provinceList.setOnItemClickListener((parent, view, position, id) -> {
            mP = position;
            mC = 0;
            mD = 0;
            fill(cityList, mProvinces.get(mP).getCityList(), 0);
            fill(districtList, mProvinces.get(mP).getCityList().get(0).getCityList(), 0);
        });
        cityList.setOnItemClickListener((parent, view, position, id) -> {
            mC = position;
            mD = 0;
            fill(districtList, mProvinces.get(mP).getCityList().get(mC).getCityList(), 0);
        });
        districtList.setOnItemClickListener((parent, view, position, id) -> mD = position);

        LinearLayout buttons = new LinearLayout(mContext);
        Button cancel = new Button(mContext);
        cancel.setText("取消");
        Button confirm = new Button(mContext);
        confirm.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        cancel.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> {
            if (mListener != null) {
                mListener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            ProvinceBean province = mProvinces.get(mP);
            CityBean city = province.getCityList().get(mC);
            if (mListener != null) {
                mListener.onSelected(province, cities ? city : null, districts ? city.getCityList().get(mD) : null);
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private ListView column(LinearLayout parent, List<?> items, int checked) {
        ListView list = new ListView(mContext);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        parent.addView(list, new LinearLayout.LayoutParams(0, -1, 1));
        fill(list, items, checked);
        return list;
    }

    private void fill(ListView list, List<?> items, int checked) {
        list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, new ArrayList<Object>(items)));
        if (checked >= 0) {
            list.setItemChecked(checked, true);
            list.setSelection(checked);
        }
    }

    private static int indexOf(List<?> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toString().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    // 省 → 市 → 区: [{"name":…,"gat":true?,"city":[{"name":…,"area":[…]}]}]
    private void load() {
        mProvinces.clear();
        // The data comes from a class resource next to this class, not from the app's assets,
        // where the library reads its data.
        try (InputStream in = CityPickerView.class.getResourceAsStream("citypicker.json")) {
            JSONArray provinces = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject p = provinces.getJSONObject(i);
                if (p.optBoolean("gat") && !mConfig.isShowGAT()) {
                    continue;
                }
                ProvinceBean province = new ProvinceBean();
                province.setName(p.getString("name"));
                JSONArray cityArray = p.getJSONArray("city");
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject c = cityArray.getJSONObject(j);
                    CityBean city = new CityBean();
                    city.setName(c.getString("name"));
                    JSONArray areas = c.getJSONArray("area");
                    for (int k = 0; k < areas.length(); k++) {
                        DistrictBean district = new DistrictBean();
                        district.setName(areas.getString(k));
                        city.getCityList().add(district);
                    }
                    province.getCityList().add(city);
                }
                mProvinces.add(province);
            }
        } catch (Exception e) {
            throw new IllegalStateException("citypicker.json", e);
        }
    }
}
