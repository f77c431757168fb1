/*
 * Runs the shared jobs on NeoForge and adds two checks only this loader offers: the settings
 * screen reached through the mod container's IConfigScreenFactory, and the recipe JSON event.
 */
package com.user.timberchests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonElement;
import com.user.timberchests.client.gui.TimberSettingsScreen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ModifyRecipeJsonsEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NeoForgeJobsTest extends LoaderJobsTest {
    @BeforeAll
    static void start() throws Exception {
        boot("neoforge");
    }

    /**
     * NeoForge puts the entries at the end of each tab, so assertTabEntries checks the tab's last
     * items.
     */
    @Override
    boolean insertsAfterVanilla() {
        return false;
    }

    @Test
    void modListConfigButtonOpensTheSettingsOverItsParent() {
        // The factory's screen opens over an open jungle chest screen, and its second child must
        // bring back that same ContainerScreen object.
        open(place("jungle_chest", 0, 80));
        var parent = Minecraft.getInstance().screen;
        Minecraft.getInstance().setScreen(host.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                .createScreen(host.container, parent));
        assertInstanceOf(TimberSettingsScreen.class, Minecraft.getInstance().screen).children().get(1).onPress();
        assertSame(parent, Minecraft.getInstance().screen);
        assertInstanceOf(ContainerScreen.class, parent);
        player.closeContainer();
    }

    @Test
    void recipeJsonEventMakesTheGamesChestBoatRecipesExact() {
        // The map starts empty, yet after the post the spruce chest boat recipe must exist, with
        // ingredients exactly the spruce wood chest and then the spruce boat.
        Map<Identifier, JsonElement> jsons = new HashMap<>();
        NeoForge.EVENT_BUS.post(new ModifyRecipeJsonsEvent(jsons));
        assertEquals("[\"timberchests:spruce_chest\",\"minecraft:spruce_boat\"]",
                jsons.get(Identifier.withDefaultNamespace("spruce_chest_boat")).getAsJsonObject().get("ingredients").toString());
    }
}
