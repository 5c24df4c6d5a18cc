/*
 * Static helpers for fragment transactions. replace() swaps one fragment into a container with
 * custom animations and can make the swap undoable through the back stack. removeAll() empties the
 * back stack and then removes whatever fragments remain.
 */
package com.valdato.ajaruser.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {

    public static void replace(FragmentManager fragmentManager, Fragment fragment, int containerId, boolean addToBackStack,
                               int enter, int exit, int popEnter, int popExit) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Set before replace() because custom animations apply only to operations added after
        // them; popEnter and popExit play when Back reverses this step.
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        transaction.replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Pops the whole back stack, then removes every fragment still added.
     */
    public static void removeAll(FragmentManager fragmentManager) {
        // Pops every entry synchronously first, so the getFragments() call below sees only the
        // fragments left after the pops.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            transaction.remove(fragment);
        }
        transaction.commit();
    }
}
