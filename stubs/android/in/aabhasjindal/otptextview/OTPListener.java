/* Stand-in for in.aabhasjindal.otptextview (not served by the registry). */
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
