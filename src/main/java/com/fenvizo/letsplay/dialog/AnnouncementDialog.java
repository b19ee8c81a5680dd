/*
 * Dialog that only holds a public RecyclerView field, which AnnouncementDialog_ViewBinding assigns
 * from outside.
 */
package com.fenvizo.letsplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class AnnouncementDialog extends Dialog {

    public RecyclerView mRecyclerView;

    protected AnnouncementDialog(Context context) {
        super(context);
    }
}
