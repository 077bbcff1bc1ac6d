/*
 * Places fragments in an activity through its support FragmentManager. replaceFragmentInActivity
 * does a plain replace in a container chosen by the caller, without a back-stack entry. The other
 * three methods key everything by the fragment's class name. Each first tries to pop back to an
 * existing back-stack entry with that name. Only when nothing was popped do they start a
 * transaction with the AnimIds animations, add or replace in ViewIds.container, push a back-stack
 * entry under the same name and commit allowing state loss.
 */
package app.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.client.core.AnimIds;
import app.client.core.ViewIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * This file contains some extra functions used to manage Activities and Fragments
 *
 */
@SuppressWarnings("ALL")
public final class FragmentTransactionsKt {

    /**
     * @param container Represents a root container
     * @param fragment  The fragment to show in the container
     * @param args      A bundle for pass parameter
     */
    public static final void replaceFragmentInActivity(@NonNull AppCompatActivity receiver, int container, @NonNull Fragment fragment, @Nullable Bundle args) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        // Arguments are attached before the commit so the fragment can read them when it is
        // created; null leaves it with no arguments.
        fragment.setArguments(args);


        FragmentManager fragmentManager = receiver.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(fragmentTransaction, "fragmentManager.beginTransaction()");

        // Removes the fragments now in the container. With no addToBackStack, Back does not bring
        // them back.
        fragmentTransaction.replace(container, fragment);
        // Unlike commitAllowingStateLoss, commit throws IllegalStateException once the activity
        // has saved its state.
        fragmentTransaction.commit();
    }

    /**
     * @param receiver Type of context, for example FragmentActivity
     */
    public static final void addFragmentInFragment(@NonNull FragmentActivity receiver, @NonNull Fragment frg, @Nullable Bundle args) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(frg, "frg");
        // The class name serves as both tag and back-stack name, so a later call with any instance
        // of the same class finds this entry.
        String name = frg.getClass().getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "frg::class.java.name");
        FragmentManager manager = receiver.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(manager, "supportFragmentManager");
        boolean fragmentPopped = false;

        try {
            // Flags 0 pops the entries above the newest entry with this name and leaves that entry
            // on top. It returns true only if something was popped. For example, with stack A,B,C
            // and name B, C is popped, true is returned and nothing new is added. With no such
            // entry, or with it already on top, the result is false and a new instance is added.
            fragmentPopped = manager.popBackStackImmediate(name, 0);
        } catch (IllegalStateException e) {
            // For example, popping after the state was saved throws. That case counts as not
            // popped, so a new fragment is committed instead.
            fragmentPopped = false;
        } catch (Exception e) {
            fragmentPopped = false;
            e.printStackTrace();

        }

        if (!fragmentPopped) {
            FragmentTransaction transaction = manager.beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, "manager.beginTransaction()");
            // Must come before add or replace to apply to that operation. The order is enter,
            // exit, popEnter, popExit.
            transaction.setCustomAnimations(
                    AnimIds.enterAnim,
                    AnimIds.exitAnim,
                    AnimIds.popEnterAnim,
                    AnimIds.popExitAnim);

            frg.setArguments(args);
            // add keeps the fragments already in the container, so the new one is layered on top;
            // the tag lets findFragmentByTag locate it.
            transaction.add(ViewIds.container, frg, name);
            // This name is what a later popBackStackImmediate(name, 0) searches for.
            transaction.addToBackStack(name);
            // Allows the commit after state is saved. In that case the transaction can be lost if
            // the activity is recreated.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * @param receiver Type of context, for example AppCompatActivity
     * @param frg      Fragment
     * @param args     A bundle for pass parameter
     */
    public static final void addFragmentOnceInActivity(@NonNull FragmentActivity receiver, @NonNull Fragment frg, @Nullable Bundle args) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(frg, "frg");
        String name = frg.getClass().getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "frg::class.java.name");
        FragmentManager manager = receiver.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(manager, "supportFragmentManager");
        boolean fragmentPopped = false;

        try {
            fragmentPopped = manager.popBackStackImmediate(name, 0);
        } catch (IllegalStateException e) {
            fragmentPopped = false;
        } catch (Exception e) {
            fragmentPopped = false;
            e.printStackTrace();

        }

        if (!fragmentPopped) {
            FragmentTransaction transaction = manager.beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, "manager.beginTransaction()");
            transaction.setCustomAnimations(
                    AnimIds.enterAnim,
                    AnimIds.exitAnim,
                    AnimIds.popEnterAnim,
                    AnimIds.popExitAnim);

            frg.setArguments(args);
            // replace removes the container's current fragments. They return when this back-stack
            // entry is popped.
            transaction.replace(ViewIds.container, frg, name);
            transaction.addToBackStack(name);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * @param receiver Type of context, for example FragmentActivity
     */
    public static final void addFragmentOnceInFragment(@NonNull FragmentActivity receiver, @NonNull Fragment frg, @Nullable Bundle args) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(frg, "frg");
        String name = frg.getClass().getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "frg::class.java.name");
        FragmentManager manager = receiver.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(manager, "supportFragmentManager");
        boolean fragmentPopped = false;

        try {
            fragmentPopped = manager.popBackStackImmediate(name, 0);
        } catch (IllegalStateException e) {
            fragmentPopped = false;
        } catch (Exception e) {
            fragmentPopped = false;
            e.printStackTrace();

        }

        if (!fragmentPopped) {
            FragmentTransaction transaction = manager.beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, "manager.beginTransaction()");
            transaction.setCustomAnimations(
                    AnimIds.enterAnim,
                    AnimIds.exitAnim,
                    AnimIds.popEnterAnim,
                    AnimIds.popExitAnim);

            frg.setArguments(args);
            // Same steps as addFragmentOnceInActivity: pop back by class name, otherwise replace
            // in ViewIds.container and push a back-stack entry under that name.
            transaction.replace(ViewIds.container, frg, name);
            transaction.addToBackStack(name);
            transaction.commitAllowingStateLoss();
        }
    }

}
