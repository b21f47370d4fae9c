/*
 * Shows a full-width dialog where the user picks values from up to three string lists in a
 * four-column grid and then confirms. Builder collects the lists, title and flags. create() then
 * inflates dialog_car_type, turns each non-empty list into a header entry followed by one entry
 * per value, and hands the adapter the builder's three checked lists. Taps on entries go to
 * addCheckData, which edits those same lists. The right button checks the required picks and
 * passes the lists to OnConfirmListener, while the left button only dismisses.
 */
package com.telravo.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telravo.R;
import com.telravo.common.bean.CarTypeSection;

import java.util.ArrayList;
import java.util.List;

public class CarTypeDialog extends AppCompatDialog {


    public CarTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // A transparent background and zero decor padding leave only the inflated layout visible,
        // with no default dialog inset around it.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width follows the app screen width; on a 1080-pixel-wide screen, for example, the
        // dialog is 1080 pixels wide whatever the layout asks for.
        lp.width = ScreenUtils.getAppScreenWidth();
        // The y offset set by the theme is reduced by the status bar height.
        lp.y = lp.y - BarUtils.getStatusBarHeight();

        window.setAttributes(lp);
    }


    /**
     * Receives the three checked lists themselves, in the order of the builder's three data
     * setters; the builder keeps owning them.
     */
    public interface OnConfirmListener {
        void onConfirm(List<String> yongheleixing, List<String> chechang, List<String> chexing);
    }


    public static class Builder {
        private Context mContext;
        private String mTitle = "车长车型";
        private boolean mCancelable = true;
        /**
         * By default outside touches do not close the dialog, while the back key does.
         */
        private boolean mCanceledOnTouchOutside = false;

        private OnConfirmListener mOnConfirmListener;


        private List<String> mYongheleixing;
        private List<String> mChechang;
        private List<String> mChexing;


        /**
         * Selections live in the builder rather than the dialog, so the adapter shares them by
         * reference and they persist if create() is called again on the same builder.
         */
        private List<String> yongheleixingChecked = new ArrayList<>();
        private List<String> chechangChecked = new ArrayList<>();
        private List<String> chexingChecked = new ArrayList<>();


        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setYongheleixingData(List<String> data) {
            this.mYongheleixing = data;
            return this;
        }

        public Builder setChechangData(List<String> data) {
            this.mChechang = data;
            return this;
        }

        public Builder setChexingData(List<String> data) {
            this.mChexing = data;
            return this;
        }

        public Builder setConfirmClickListener(OnConfirmListener listener) {
            this.mOnConfirmListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }


        public CarTypeDialog create() {
            // All wiring happens here; onCreate only adjusts the window once the dialog is shown.
            final CarTypeDialog dialog = new CarTypeDialog(mContext, R.style.Dialog);
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_car_type, null);
            TextView titleView = dialogView.findViewById(R.id.title);
            titleView.setText(mTitle);

            dialogView.findViewById(R.id.left_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialogView.findViewById(R.id.right_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the first list has values, one of them must be picked before confirming,
                    // and the same holds for the second list; the third group may stay empty.
                    if (mYongheleixing != null && mYongheleixing.size() > 0) {
                        if (yongheleixingChecked == null || yongheleixingChecked.size() == 0) {
                            ToastUtils.showShort("请选择用车类型");
                            return;
                        }
                    }

                    if (mChechang != null && mChechang.size() > 0) {
                        if (chechangChecked == null || chechangChecked.size() == 0) {
                            ToastUtils.showShort("请选择车长类型");
                            return;
                        }
                    }

                    // The dialog closes before the listener runs, and the listener receives the
                    // live lists rather than copies.
                    dialog.dismiss();
                    if (mOnConfirmListener != null) {
                        mOnConfirmListener.onConfirm(yongheleixingChecked, chechangChecked, chexingChecked);
                    }
                }
            });


            List<CarTypeSection> data = new ArrayList<>();

            // Each non-empty list becomes one header entry with a fixed label, followed by one
            // content entry per value, all tagged with the group constant. For example, lists of
            // 2, 3 and 0 values give 2 headers and 5 entries, 7 items in all.
            if (mYongheleixing != null && mYongheleixing.size() > 0) {
                data.add(new CarTypeSection(true, CarTypeSection.GROUP_YONGHELEIXING, "用车类型"));
                for (String yongCadrType : mYongheleixing) {
                    data.add(new CarTypeSection(false, CarTypeSection.GROUP_YONGHELEIXING, yongCadrType));
                }
            }

            if (mChechang != null && mChechang.size() > 0) {
                data.add(new CarTypeSection(true, CarTypeSection.GROUP_CHECHANG, "车长（必选，可多选）"));
                for (String carLength : mChechang) {
                    data.add(new CarTypeSection(false, CarTypeSection.GROUP_CHECHANG, carLength));
                }
            }

            if (mChexing != null && mChexing.size() > 0) {
                data.add(new CarTypeSection(true, CarTypeSection.GROUP_CHEXING, "车型（可多选）"));
                for (String carType : mChexing) {
                    data.add(new CarTypeSection(false, CarTypeSection.GROUP_CHEXING, carType));
                }
            }


            RecyclerView rv = dialogView.findViewById(R.id.rclv);
            // Four columns per row; how headers span a row is left to the adapter and the section
            // type.
            rv.setLayoutManager(new GridLayoutManager(mContext, 4));
            final CarTypeSectionQuickAdapter carTypeSectionQuickAdapter = new CarTypeSectionQuickAdapter(R.layout.item_car_type_section_content, R.layout.item_car_type_section_head,
                    data, yongheleixingChecked, chechangChecked, chexingChecked);
            carTypeSectionQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Header taps are passed on too; addCheckData ignores them because every
                    // branch checks isHeader.
                    CarTypeSection item = (CarTypeSection) adapter.getData().get(position);
                    addCheckData(carTypeSectionQuickAdapter, position, item);
                }
            });
            rv.setAdapter(carTypeSectionQuickAdapter);

            dialog.setContentView(dialogView);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            dialog.setCancelable(mCancelable);
            return dialog;
        }

        private void addCheckData(CarTypeSectionQuickAdapter carTypeSectionQuickAdapter, int position, CarTypeSection item) {

            //处理用车类型----单选
            if (mYongheleixing != null && mYongheleixing.size() > 0) {
                for (String yongCadrType : mYongheleixing) {
                    if (!item.isHeader() && TextUtils.equals(item.getString(), yongCadrType)) {
                        // Single choice: tapping the picked value clears it and tapping another
                        // replaces it, so this list holds zero or one value.
                        if (yongheleixingChecked.contains(yongCadrType)) {
                            yongheleixingChecked.clear();
                        } else {
                            yongheleixingChecked.clear();
                            yongheleixingChecked.add(yongCadrType);
                        }
                        // This group refreshes the whole grid directly, while the other two pass
                        // their lists to adapter setters.
                        carTypeSectionQuickAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }

            //处理车长----多选
            if (mChechang != null && mChechang.size() > 0) {
                for (String carlength : mChechang) {
                    if (!item.isHeader() && TextUtils.equals(item.getString(), carlength)) {
                        // Multiple choice: each tap toggles the value in or out, so tapping A,
                        // then B, then A leaves only B.
                        if (chechangChecked.contains(carlength)) {
                            chechangChecked.remove(carlength);
                        } else {
                            chechangChecked.add(carlength);
                        }
                        carTypeSectionQuickAdapter.setChechangChecked(chechangChecked);
                        return;
                    }
                }

            }

            //处理车型----多选
            if (mChexing != null && mChexing.size() > 0) {
                for (String chexing : mChexing) {
                    if (!item.isHeader() && TextUtils.equals(item.getString(), chexing)) {
                        if (chexingChecked.contains(chexing)) {
                            chexingChecked.remove(chexing);
                        } else {
                            chexingChecked.add(chexing);
                        }
                        carTypeSectionQuickAdapter.setChexingChecked(chexingChecked);
                        return;
                    }
                }
            }
        }
    }
}
