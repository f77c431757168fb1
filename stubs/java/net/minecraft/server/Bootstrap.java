// Stand-in for the game's bootstrap: loads the vanilla content into the registries.
package net.minecraft.server;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class Bootstrap {
    private Bootstrap() {
    }

    /**
     * Only forces these classes to initialize; unlike the game, it freezes no registries.
     */
    public static void bootStrap() {
        Blocks.AIR.getClass();
        Items.AIR.getClass();
        EntityType.PLAYER.getClass();
        BlockEntityType.CHEST.getClass();
        RecipeSerializer.SHAPELESS_RECIPE.getClass();
        CreativeModeTabs.FUNCTIONAL_BLOCKS.getClass();
    }
}
