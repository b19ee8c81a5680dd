/*
 * Re-exports the generated R.styleable arrays under constant names, for the Roboto* views to read
 * their attributes from.
 */
package styleable;

import com.fenvizo.letsplay.R;

/**
 * Attribute arrays read by the Roboto* views. Slot 0 of each is the custom `typeface` attribute
 * declared in res/values/attrs.xml.
 */
public final class TypefaceStyleable {

    public static final int[] ROBOTO_BUTTON = R.styleable.RobotoButton;

    public static final int[] ROBOTO_CHECK_BOX = R.styleable.RobotoCheckBox;

    // RobotoEditText reads this one too.
    public static final int[] ROBOTO_TEXT_VIEW = R.styleable.RobotoTextView;
}
