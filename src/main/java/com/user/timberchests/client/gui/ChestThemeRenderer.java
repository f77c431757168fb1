package com.user.timberchests.client.gui;

import com.user.timberchests.network.ChestGuiIdentityPayload;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.resources.Identifier;

/**
 * Draws the wood's theme behind a chest screen, for the menu that the identity names.
 */
public final class ChestThemeRenderer {
    private ChestThemeRenderer() {
    }

    /**
     * Called for every screen. Draws only over a chest screen whose menu has the identity's
     * container id and row count, when the style is themed and the resource packs hold the
     * texture.
     */
    public static void extract(Screen screen, GuiGraphics graphics) {
        ChestGuiIdentityPayload identity = ChestGuiClient.identity();
        if (identity == null || ChestGuiClient.style() != TimberClientConfig.Style.THEMED
                || !(screen instanceof ContainerScreen chest)
                || chest.getMenu().containerId != identity.containerId()
                || chest.getMenu().getRowCount() != identity.rows()) {
            return;
        }
        Identifier texture = ChestThemeResources.texture(identity.woodVariant(), identity.trapped(), identity.rows());
        if (ChestThemeResources.has(texture)) {
            graphics.blit(texture, chest.getGuiLeft(), chest.getGuiTop(), 0.0F, 0.0F, chest.getXSize(),
                    chest.getYSize(), chest.getXSize(), chest.getYSize());
        }
    }
}
