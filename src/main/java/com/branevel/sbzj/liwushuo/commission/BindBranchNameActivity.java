/*
 * Lets the user edit a bank branch name, prefilled from the p1 extra. Confirming stores the
 * trimmed text in the static branchName and closes the screen.
 */
package com.branevel.sbzj.liwushuo.commission;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.branevel.sbzj.R;
import com.branevel.sbzj.base.BaseLwsActivity;

/**
 * Edits the bank branch name; confirming leaves it in branchName for the screen that opened this.
 */
public class BindBranchNameActivity extends BaseLwsActivity {

    /**
     * Stays set after this screen closes. Leaving by back keeps whatever value it held before.
     */
    public static String branchName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_branch_name);
        setTitle("分行名称");
        final EditText edBranchName = findViewById(R.id.ed_branch_name);
        edBranchName.setText(getIntent().getStringExtra("p1"));
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim drops surrounding spaces, so input of only spaces is stored as an empty
                // string.
                branchName = edBranchName.getText().toString().trim();
                finish();
            }
        });
    }
}
