// Stand-in for the OTP view library's OtpListener: told when all digits are typed.
package com.mukesh;

public interface OtpListener {
    void onOtpEntered(String otp);
}
