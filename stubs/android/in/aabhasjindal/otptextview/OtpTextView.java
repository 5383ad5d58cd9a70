/*
 * Stand-in for in.aabhasjindal.otptextview (not served by the registry): one numeric field for a
 * six-digit code; the listener hears each edit, and the code once all six digits are in.
 */
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

public class OtpTextView extends FrameLayout {
    /**
     * The code length is fixed at six; the attributes go only to FrameLayout, while the library
     * reads the code length and box styling from them and draws one box per digit.
     */
    private static final int LENGTH = 6;
    private final EditText field;
    private OTPListener otpListener;

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setFilters(new InputFilter[] {new InputFilter.LengthFilter(LENGTH)});
        field.setLetterSpacing(0.5f);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable text) {
                if (otpListener == null) return;
                otpListener.onInteractionListener();
                if (text.length() == LENGTH) otpListener.onOTPComplete(text.toString());
            }
        });
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getOtp() {
        return field.getText().toString();
    }

    public OTPListener getOtpListener() {
        return otpListener;
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }
}
