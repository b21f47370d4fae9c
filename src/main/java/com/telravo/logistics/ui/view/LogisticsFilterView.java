/*
 * Compound filter panel that inflates a layout with a title label, a four-column grid of
 * selectable labels backed by LogisticsFilterAdapter, an optional min and max weight pair and an
 * optional car length field. XML attributes set the select mode, the label and which inputs appear
 * at creation, and the setters change the same things later. The adapter holds the selection,
 * which is read back through it, while weight travels as a "min-max" string that is split and
 * joined here.
 */
package com.telravo.logistics.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telravo.R;
import com.telravo.logistics.ui.adapter.LogisticsFilterAdapter;

import java.util.List;

public class LogisticsFilterView extends LinearLayout {

    private LogisticsFilterAdapter mAdapter;
    private EditText etMinWeight;
    private EditText etMaxWeight;
    private EditText etCarLength;
    private TextView tvLabel;
    private LinearLayout weightLayout;
    private RecyclerView recyclerView;

    public LogisticsFilterView(Context context) {
        this(context, null);
    }

    public LogisticsFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogisticsFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.layout_logistics_filter_view, this);
        tvLabel = findViewById(R.id.tv_label);
        etMinWeight = findViewById(R.id.et_min_weight);
        etMaxWeight = findViewById(R.id.et_max_weight);
        etCarLength = findViewById(R.id.et_car_length);
        weightLayout = findViewById(R.id.weight_layout);

        recyclerView = findViewById(R.id.recyclerView);
        mAdapter = new LogisticsFilterAdapter();
        // With null attrs from the shorter constructors, every getter returns its default, so the
        // grid is single-select and both inputs keep the visibility from the inflated layout.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LogisticsFilterView, defStyle, 0);
        if (array != null) {
            mAdapter.setIsMultiSelected(array.getBoolean(R.styleable.LogisticsFilterView_lfvMultiSelect, false));
            String label = array.getString(R.styleable.LogisticsFilterView_lfvLabel);
            if (label != null) {
                tvLabel.setText(label);
            }
            if (array.getBoolean(R.styleable.LogisticsFilterView_lfvHasCarLength, false)) {
                etCarLength.setVisibility(VISIBLE);
            }
            if (array.getBoolean(R.styleable.LogisticsFilterView_lfvHasWeight, false)) {
                weightLayout.setVisibility(VISIBLE);
            }
            array.recycle();
        }
        // Offsets assume the four-column span set below: the column is position % 4, the first
        // column gets no left gap and the last gets no right gap. Example: position 4 gives left 0
        // and right 10, position 5 gives 10 and 10, and position 7 gives 10 and 0. Values are raw
        // pixels.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildPosition(view) % 4 != 0) {
                    outRect.left = 10;
                } else {
                    outRect.left = 0;
                }
                if (parent.getChildPosition(view) % 4 != 3) {
                    outRect.right = 10;
                } else {
                    outRect.right = 0;
                }
                outRect.bottom = 10;
                outRect.top = 10;
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(mAdapter);
    }

    public void setMultiSelected(boolean selected) {
        mAdapter.setIsMultiSelected(selected);
    }

    public void setData(List<String> list) {
        // Replacing the items does not clear the selection, so a selected string that reappears
        // shows checked.
        mAdapter.setNewData(list);
    }

    public void setTitleLabel(String label) {
        tvLabel.setText(label);
    }

    public void setWeightInput(boolean hasWeight) {
        if (hasWeight) {
            weightLayout.setVisibility(VISIBLE);
        } else {
            weightLayout.setVisibility(GONE);
        }
    }

    public void setCarLengthInput(boolean hasLength) {
        if (hasLength) {
            etCarLength.setVisibility(VISIBLE);
        } else {
            etCarLength.setVisibility(GONE);
        }
    }

    public List<String> getSelectedList() {
        return mAdapter.getSelectedList();
    }

    public void setSelectedList(List<String> list) {
        mAdapter.setSelectedList(list);
    }

    /**
     * Splits on "-": "2-5" fills 2 and 5, and "-5" fills an empty min and 5. "5", "5-" (split
     * drops the trailing empty part) and "1-2-3" leave both fields untouched. Null or empty clears
     * them.
     */
    public void setCarWeight(String weight) {
        if (TextUtils.isEmpty(weight)) {
            etMinWeight.setText("");
            etMaxWeight.setText("");
        } else {
            String[] weights = weight.split("-");
            if (weights.length == 2) {
                etMinWeight.setText(weights[0]);
                etMaxWeight.setText(weights[1]);
            }
        }
    }

    public void setCarLength(String length) {
        if (TextUtils.isEmpty(length)) {
            etCarLength.setText("");
        } else {
            etCarLength.setText(length);
        }
    }

    /**
     * Both trimmed values must be non-empty to give "min-max"; otherwise the result is null. The
     * text is not checked to be numeric.
     */
    public String getCarWeight() {
        String minWeight = etMinWeight.getText().toString().trim();
        String maxWeight = etMaxWeight.getText().toString().trim();
        if (!TextUtils.isEmpty(minWeight) && !TextUtils.isEmpty(maxWeight)) {
            return minWeight + "-" + maxWeight;
        }
        return null;
    }

    /**
     * Trims, and returns null rather than an empty string for blank input.
     */
    public String getCarLength() {
        String carLength = etCarLength.getText().toString().trim();
        if (!TextUtils.isEmpty(carLength)) {
            return carLength;
        }
        return null;
    }
}
