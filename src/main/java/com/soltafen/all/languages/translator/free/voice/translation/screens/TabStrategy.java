/*
 * Supplies one shared TabLayoutMediator strategy that leaves every tab unconfigured, so the tabs
 * carry no text or icon.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.jetbrains.annotations.NotNull;

public final class TabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabStrategy INSTANCE = new TabStrategy();

    /**
     * The private constructor keeps INSTANCE as the only object of this class.
     */
    private TabStrategy() {
    }

    @Override
    public void onConfigureTab(@NotNull TabLayout.Tab tab, int position) {
    }
}
