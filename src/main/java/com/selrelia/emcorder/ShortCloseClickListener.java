package com.selrelia.emcorder;

import android.text.TextUtils;
import android.view.View;

class ShortCloseClickListener implements View.OnClickListener {
    final ShortCloseOrderFragment fragment;

    ShortCloseClickListener(ShortCloseOrderFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // Clear any earlier error first so a corrected entry no longer shows the old message.
        fragment.orderNoField.setError(null);

        // Whitespace-only text is not empty here, so it passes to the confirmation; only truly
        // empty input stops with an inline error.
        if (TextUtils.isEmpty(fragment.orderNoField.getText().toString())) {
            fragment.orderNoField.setError("Order No is required.");
            fragment.orderNoField.requestFocus();
        } else {
            android.support.v7.app.n.a_2 builder = new android.support.v7.app.n.a_2(
                    fragment.k());
            builder.b("Confirm");
            builder.a("Confirm to ShortClose Depot Order ?");
            builder.a(false);
            builder.b("Yes", new DialogOkListener(this));
            builder.a("No", new DialogCancelListener(this));
            android.support.v7.app.n alert = builder.a();
            alert.show();
        }

    }
}
