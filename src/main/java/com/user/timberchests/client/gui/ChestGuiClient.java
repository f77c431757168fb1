package com.user.timberchests.client.gui;

import com.user.timberchests.TimberChestsCommon;
import com.user.timberchests.network.ChestGuiIdentityPayload;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;

import org.jspecify.annotations.Nullable;

/**
 * The client state that both loaders' hooks forward to: the settings, the identity of the chest
 * just opened, and a settings screen waiting for the next tick. Command methods return 1 on
 * success and 0 when nothing was done.
 */
public final class ChestGuiClient {
    private static TimberClientConfig config = new TimberClientConfig(Path.of("config"));
    private static @Nullable ChestGuiIdentityPayload identity;
    private static boolean settingsRequested;

    private ChestGuiClient() {
    }

    public static void initialize(Path configDir) {
        config = new TimberClientConfig(configDir);
        try {
            config.load();
        } catch (IOException | IllegalArgumentException e) {
            TimberChestsCommon.LOGGER.warn("Could not read {}: {}", config.file(), e.getMessage());
        }
    }

    public static void receive(ChestGuiIdentityPayload payload) {
        identity = payload;
    }

    public static void clear() {
        identity = null;
    }

    public static @Nullable ChestGuiIdentityPayload identity() {
        return identity;
    }

    public static TimberClientConfig.Style style() {
        return config.style();
    }

    public static int setStyle(TimberClientConfig.Style style, Consumer<String> feedback) {
        try {
            config.setStyle(style);
        } catch (IOException e) {
            feedback.accept("Could not save " + config.file() + ": " + e.getMessage());
            return 0;
        }
        feedback.accept("Timber Chests GUI style set to " + style.name().toLowerCase(Locale.ROOT));
        return 1;
    }

    public static int reload(Consumer<String> feedback) {
        try {
            config.load();
        } catch (IOException | IllegalArgumentException e) {
            feedback.accept("Could not reload " + config.file() + ": " + e.getMessage()
                    + "; the style stays " + config.style().name().toLowerCase(Locale.ROOT));
            return 0;
        }
        feedback.accept("Reloaded " + config.file() + ": style " + config.style().name().toLowerCase(Locale.ROOT));
        return 1;
    }

    /**
     * The chat screen closes after the command has run and would close a screen opened now, so
     * the settings screen opens on the next client tick.
     */
    public static int openSettings() {
        settingsRequested = true;
        return 1;
    }

    public static void tick() {
        if (settingsRequested) {
            settingsRequested = false;
            Minecraft minecraft = Minecraft.getInstance();
            minecraft.setScreen(new TimberSettingsScreen(minecraft.screen));
        }
    }
}
