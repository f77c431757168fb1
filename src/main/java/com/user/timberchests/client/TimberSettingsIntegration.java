/*
 * A client-only mod entry point. It registers a config screen factory with NeoForge, so the mod
 * list's config button opens TimberSettingsScreen with the current screen as its parent to return
 * to.
 */
package com.user.timberchests.client;

import com.user.timberchests.TimberChestsCommon;
import com.user.timberchests.client.gui.TimberSettingsScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = TimberChestsCommon.MOD_ID, dist = Dist.CLIENT)
public final class TimberSettingsIntegration {
    public TimberSettingsIntegration(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class,
                (mod, parent) -> new TimberSettingsScreen(parent));
    }
}
