/*
 * Static menu hooks that take a provider and a menu but leave the menu unchanged.
 */
package com.lorretec;

import android.view.Menu;

import androidx.core.view.MenuProvider;

public abstract class MenuProviderHelper {

    public static void addMenuItems(MenuProvider menuProvider, Menu menu) {
    }

    public static void prepareMenu(MenuProvider menuProvider, Menu menu) {
    }


}
