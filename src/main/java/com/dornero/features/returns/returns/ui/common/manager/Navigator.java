/*
 * Contract for pushing a fragment with optional arguments; the one-argument default forwards to
 * the two-argument method with null, so implementers supply only the latter.
 */
package com.dornero.features.returns.returns.ui.common.manager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Navigator {

    void pushFragmentReplace(@NotNull Fragment fragment, @Nullable Bundle args);

    // Pushes the fragment without arguments.
    default void pushFragmentReplace(@NotNull Fragment fragment) {
        pushFragmentReplace(fragment, null);
    }

}
