package com.branevel.sbzj.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog for picking a picture; the pick reaches its listener as a file path.
 */
public class ImageSelectDialog extends Dialog {

    private onImageSelectDialogListener listener;

    public interface onImageSelectDialogListener {
        void onImageSelectResult(String imagePath);
    }

    public ImageSelectDialog(Context context, int theme) {
        super(context, theme);
    }

    public ImageSelectDialog setOnImageSelectDialogListener(onImageSelectDialogListener listener) {
        this.listener = listener;
        return this;
    }
}
