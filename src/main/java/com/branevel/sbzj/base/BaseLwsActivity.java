/*
 * Wraps every layout given to setContentView in a vertical LinearLayout whose first row is a
 * NavigationBar, so subclasses get the bar without adding it to their own layouts. The back text
 * finishes the activity, and the title text follows setTitle. A progress dialog created on first
 * use can be shown and hidden.
 */
package com.branevel.sbzj.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branevel.sbzj.R;

/**
 * Puts a title bar (back, title, right text) above the content that setContentView is given.
 */
public class BaseLwsActivity extends AppCompatActivity {

    public NavigationBar navigationBar;
    private ProgressDialog progressDialog;

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, so the root layout params from the layout file are dropped;
        // setContentView(View) supplies its own.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        navigationBar = new NavigationBar(this);
        navigationBar.backTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A title set before this point lives only in the activity, so it is copied into the newly
        // made bar here.
        navigationBar.titleTV.setText(getTitle());
        root.addView(navigationBar);
        // Height 0 with weight 1 makes the content take all the height left below the bar.
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Before the first setContentView there is no bar yet; the title is then picked up when
        // the bar is built.
        if (navigationBar != null) {
            navigationBar.titleTV.setText(title);
        }
    }

    public void showProgressMum() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public void hideProgressMum() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static class NavigationBar extends LinearLayout {
        public TextView backTV;
        public TextView titleTV;
        public TextView rightTV;

        public NavigationBar(Context context) {
            super(context);
            // 48 dp converted to pixels; for example, density 2.0 gives a 96 px bar.
            int height = (int) (48 * context.getResources().getDisplayMetrics().density);
            backTV = addText(context, R.id.nav_back, "返回", 0);
            titleTV = addText(context, R.id.nav_title, "", 1);
            rightTV = addText(context, R.id.nav_right, "", 0);
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }

        private TextView addText(Context context, int id, String text, int weight) {
            TextView textView = new TextView(context);
            textView.setId(id);
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
            // 12 dp of padding on the left and right, in pixels.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, 0, padding, 0);
            // Weight-0 texts wrap their content, while the title, with width 0 and weight 1, fills
            // the space between the back and right texts.
            addView(textView, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.MATCH_PARENT, weight));
            return textView;
        }
    }
}
