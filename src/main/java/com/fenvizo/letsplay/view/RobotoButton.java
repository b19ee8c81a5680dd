/*
 * Button that sets its typeface from one of four font files in assets, chosen by an integer
 * attribute that defaults to 0. Loaded Typefaces go into a static cache keyed by index, so each
 * file is read once per process for all RobotoButtons.
 */
package com.fenvizo.letsplay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;

import android.support.v7.widget.AppCompatButton;

import styleable.TypefaceStyleable;

public class RobotoButton extends AppCompatButton {

    /**
     * Static per class, so this cache is separate from the caches of the other Roboto views.
     */
    public static final SparseArray<Typeface> typefaceCache = new SparseArray<>(4);

    public RobotoButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, TypefaceStyleable.ROBOTO_BUTTON);
        int typefaceIndex = a.getInt(0, 0);
        // Recycled right after the read because a TypedArray is pooled and must not be used
        // afterwards.
        a.recycle();

        Typeface tf = typefaceCache.get(typefaceIndex);
        if (tf == null) {
            final String assetName;
            switch (typefaceIndex) {
                case 0:
                    assetName = "fonts/GothamRounded-Light.otf";
                    tf = Typeface.createFromAsset(context.getAssets(), assetName);
                    break;

                case 1:
                    assetName = "fonts/GothamRounded-Book.ttf";
                    tf = Typeface.createFromAsset(context.getAssets(), assetName);
                    break;

                case 2:
                    assetName = "fonts/GothamRounded-Medium.otf";
                    tf = Typeface.createFromAsset(context.getAssets(), assetName);
                    break;

                case 3:
                    assetName = "fonts/GothamRounded-Bold.ttf";
                    tf = Typeface.createFromAsset(context.getAssets(), assetName);
                    break;

                default:
                    // Values outside 0 to 3 throw while the layout is being inflated.
                    throw new IllegalArgumentException("Unknown `typeface` attribute value " + typefaceIndex);
            }
            typefaceCache.put(typefaceIndex, tf);
        }

        setTypeface(tf);
    }
}
