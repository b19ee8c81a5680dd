package com.poovam.pinedittextfield;

import android.content.Context;
import android.util.AttributeSet;

// Stands in for SquarePinField of com.poovam:pin-edittext-field (not on Maven Central). The
// library draws one square per digit; this stand-in is a plain PinField.
public class SquarePinField extends PinField {

    public SquarePinField(Context context) {
        super(context);
    }

    public SquarePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
