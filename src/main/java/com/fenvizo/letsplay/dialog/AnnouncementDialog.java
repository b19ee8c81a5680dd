package com.fenvizo.letsplay.dialog;

import android.app.Dialog;

/**
 * Protected constructor: only this package and subclasses can create one.
 */
public class AnnouncementDialog extends Dialog {

    protected AnnouncementDialog() {
        super(null);
    }
}
