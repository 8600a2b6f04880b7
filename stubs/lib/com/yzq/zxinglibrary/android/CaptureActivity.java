package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the zxing scanner screen (a camera device): the text a scan would read is entered
 * by hand and returned as the extra "codedContent".
 */
public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText content = new EditText(this);
        content.setHint("扫描内容");
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", content.getText().toString()));
            finish();
        });
        layout.addView(content);
        layout.addView(done);
        setContentView(layout);
    }
}
