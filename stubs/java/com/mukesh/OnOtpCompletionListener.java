/* Stand-in for com.mukesh:otpview (served by no registry reachable here): told the code once all the
 * boxes of an OtpView are filled. */
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
