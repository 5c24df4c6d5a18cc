// Stand-in for the OTP view library's OtpView: one numeric field for a 4-digit code that tells
// its OtpListener once all digits are there.
package com.mukesh;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class OtpView extends EditText {
    private static final int DIGITS = 4;
    private OtpListener listener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(DIGITS)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null && s.length() == DIGITS) listener.onOtpEntered(s.toString());
            }
        });
    }

    public String getOTP() {
        return getText().toString();
    }

    public void setListener(OtpListener listener) {
        this.listener = listener;
    }
}
