// Stand-in for Fabric's screen events; the per-screen ones are kept for each screen.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

public final class ScreenEvents {
    public static final Event<AfterInit> AFTER_INIT = new Event<>(listeners -> (client, screen, width, height) ->
            listeners.forEach(listener -> listener.afterInit(client, screen, width, height)));
    private static final Map<Screen, Event<AfterBackground>> BACKGROUND = new WeakHashMap<>();
    private static final Map<Screen, Event<Remove>> REMOVE = new WeakHashMap<>();

    private ScreenEvents() {
    }

    public static Event<AfterBackground> afterBackground(Screen screen) {
        return BACKGROUND.computeIfAbsent(screen, key -> new Event<>(listeners -> (current, graphics, mouseX, mouseY, delta) ->
                listeners.forEach(listener -> listener.afterBackground(current, graphics, mouseX, mouseY, delta))));
    }

    public static Event<Remove> remove(Screen screen) {
        return REMOVE.computeIfAbsent(screen, key -> new Event<>(listeners -> removed ->
                listeners.forEach(listener -> listener.onRemove(removed))));
    }

    @FunctionalInterface
    public interface AfterInit {
        void afterInit(Minecraft client, Screen screen, int scaledWidth, int scaledHeight);
    }

    @FunctionalInterface
    public interface AfterBackground {
        void afterBackground(Screen screen, GuiGraphics graphics, int mouseX, int mouseY, float tickDelta);
    }

    @FunctionalInterface
    public interface Remove {
        void onRemove(Screen screen);
    }
}
