/*
 * Declares a support-library Fragment that adds no fields or methods of its own.
 */
package com.fenvizo.letsplay.fragment;

import android.support.v4.app.Fragment;

public class HomeFragment extends Fragment {
}
