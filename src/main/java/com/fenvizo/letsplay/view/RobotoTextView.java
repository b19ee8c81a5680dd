/*
 * Text view that applies one of six asset fonts, chosen by an integer attribute from
 * TypefaceStyleable.ROBOTO_TEXT_VIEW that defaults to 0. Indices 0 to 3 load the same four files
 * as the other Roboto views, and 4 and 5 add two more. Each Typeface is loaded once and then
 * served from a static cache.
 */
package com.fenvizo.letsplay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;

import android.support.v7.widget.AppCompatTextView;

import styleable.TypefaceStyleable;

public class RobotoTextView extends AppCompatTextView {

    /**
     * The initial capacity of 4 is only a size hint; the SparseArray grows when indices 4 and 5
     * are added.
     */
    public static final SparseArray<Typeface> typefaceCache = new SparseArray<>(4);

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, TypefaceStyleable.ROBOTO_TEXT_VIEW);
        int typefaceIndex = a.getInt(0, 0);
        a.recycle();

        // A miss loads and stores the font; for example, the first view with index 5 reads its
        // file, and every later index-5 view reuses that Typeface.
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

                case 4:
                    assetName = "fonts/BlahBlahBang.ttf";
                    tf = Typeface.createFromAsset(context.getAssets(), assetName);
                    break;

                case 5:
                    assetName = "fonts/Filmcryptic.ttf";
                    tf = Typeface.createFromAsset(context.getAssets(), assetName);
                    break;

                default:
                    // Values outside 0 to 5 throw during inflation.
                    throw new IllegalArgumentException("Unknown `typeface` attribute value " + typefaceIndex);
            }
            typefaceCache.put(typefaceIndex, tf);
        }

        setTypeface(tf);
    }
}
