/*
 * Shows a toggle for the chest GUI style and a Done button; closing, by Done or otherwise, puts
 * the parent screen back.
 */
package com.user.timberchests.client.gui;

import java.util.Locale;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

/**
 * Switches the chest GUI style, saved at once, and returns to the screen it was opened over.
 */
public final class TimberSettingsScreen extends Screen {
    private final @Nullable Screen parent;

    public TimberSettingsScreen(@Nullable Screen parent) {
        super(Component.literal("Timber Chests"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        addRenderableWidget(Button.builder(styleLabel(), button -> {
            // Feedback is dropped and the label is read back from the stored style, so a failed
            // save leaves the button showing the style still in force.
            ChestGuiClient.setStyle(ChestGuiClient.style() == TimberClientConfig.Style.THEMED
                    ? TimberClientConfig.Style.VANILLA : TimberClientConfig.Style.THEMED, message -> {});
            button.setMessage(styleLabel());
        }).bounds(width / 2 - 100, height / 2 - 24, 200, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Done"), button -> onClose())
                .bounds(width / 2 - 100, height / 2 + 4, 200, 20).build());
    }

    private static Component styleLabel() {
        return Component.literal("Chest GUI: " + ChestGuiClient.style().name().toLowerCase(Locale.ROOT));
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }
}
