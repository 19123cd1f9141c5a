/*
 * A plain androidx Fragment that adds no members of its own.
 */
package com.lorretec;

import androidx.fragment.app.Fragment;

public class HostFragment extends Fragment {
}
