/*
 * Builds the dialog in one pass: the Builder keeps a title, a page URL and two listeners, and
 * create sets up a new DlgTemplate from them and returns it without showing it, so the caller must
 * call show. The dialog has no window title and cannot be cancelled with back or an outside touch,
 * so only its two buttons close it.
 */
package com.jallara.cmnative;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * A dialog with a title, a page shown from a URL, and agree and cancel buttons; either button
 * closes the dialog and runs its listener.
 */
public class DlgTemplate extends Dialog {

    /**
     * Private, so instances come only from Builder.create.
     */
    private DlgTemplate(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String contentUrl;
        private View.OnClickListener agreeListener;
        private View.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder onArgee(View.OnClickListener listener) {
            agreeListener = listener;
            return this;
        }

        public Builder onCancel(View.OnClickListener listener) {
            cancelListener = listener;
            return this;
        }

        public DlgTemplate create() {
            final DlgTemplate dialog = new DlgTemplate(context);
            // The feature request has to come before setContentView, because Android refuses
            // window features once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dlg_template);
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.dlg_title)).setText(title);
            ((WebView) dialog.findViewById(R.id.dlg_content)).loadUrl(contentUrl);
            bind(dialog, R.id.dlg_agree, agreeListener);
            bind(dialog, R.id.dlg_cancel, cancelListener);
            return dialog;
        }

        /**
         * Dismisses before calling the listener, so the listener sees the dialog closed. The
         * listener is called without a null check, so set both listeners before create.
         */
        private static void bind(final DlgTemplate dialog, int id, final View.OnClickListener listener) {
            dialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    listener.onClick(view);
                }
            });
        }
    }
}
