/*
 * Collects one search keyword and returns it: the caller starts it through startActivityForResult
 * with REQUEST_CODE 2000, the title and hint extras fill the screen, and a keyboard action or the
 * search button trims the input, rejects empty text with a toast, and finishes with RESULT_OK and
 * the text in the result intent.
 */
package com.telravo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity;

/**
 * 搜索：输入关键词，以RESULT_OK和"search_result"返回给调用者
 */
public class SearchActivity extends BaseActivity {
    public static final int REQUEST_CODE = 2000;
    /**
     * Private, so a caller reading the result must use the literal key search_result.
     */
    private static final String EXTRA_RESULT = "search_result";

    private EditText mEdit;

    public static void startActivityForResult(Activity activity, String title, String hint) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        mEdit = findViewById(R.id.search_edit);
        mEdit.setHint(getIntent().getStringExtra("hint"));
        // Every editor action, not only search, submits; returning true marks the action as
        // handled.
        mEdit.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        findViewById(R.id.search).setOnClickListener(v -> search());
    }

    private void search() {
        // Trimming means input of only spaces counts as empty.
        String text = mEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showShortToast("请输入搜索内容");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
        finish();
    }
}
