package com.user.timberchests;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.user.timberchests.client.gui.TimberSettingsScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NeoForgeJobsTest extends LoaderJobsTest {
    @BeforeAll
    static void start() throws Exception {
        boot("neoforge");
    }

    @Override
    boolean insertsAfterVanilla() {
        return false;
    }

    @Test
    void modListConfigButtonOpensTheSettingsOverItsParent() {
        open(place("poplar_chest", 0, 80));
        var parent = Minecraft.getInstance().screen;
        Minecraft.getInstance().setScreen(host.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                .createScreen(host.container, parent));
        assertInstanceOf(TimberSettingsScreen.class, Minecraft.getInstance().screen).children().get(1).onPress();
        assertSame(parent, Minecraft.getInstance().screen);
        assertInstanceOf(ContainerScreen.class, parent);
        player.closeContainer();
    }
}
