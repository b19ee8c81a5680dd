package com.poovam.pinedittextfield;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

// Stands in for PinField of com.poovam:pin-edittext-field (not on Maven Central): an EditText
// that tells its listener when the PIN is complete, that is when the text reaches the field's
// length, android:maxLength or else 6.
public class PinField extends AppCompatEditText {

    public interface OnTextCompleteListener {
        // The return value asks for the keyboard to close; this stand-in does not act on it.
        boolean onTextComplete(String enteredText);
    }

    private final int numberOfFields;

    private OnTextCompleteListener onTextCompleteListener;

    public PinField(Context context) {
        this(context, null);
    }

    public PinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        numberOfFields = attrs == null ? 6
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        onTextCompleteListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The superclass constructor sets the text before the listener can be set.
        if (onTextCompleteListener != null && text.length() == numberOfFields) {
            onTextCompleteListener.onTextComplete(text.toString());
        }
    }
}
