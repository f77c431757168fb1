// Stand-in for the game's blocks that the jobs meet.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = Registry.register(BuiltInRegistries.BLOCK, "air", new Block(Properties.of()));
    public static final Block STONE = Registry.register(BuiltInRegistries.BLOCK, "stone", new Block(Properties.of()));
    public static final ChestBlock CHEST = Registry.register(BuiltInRegistries.BLOCK, "chest",
            new ChestBlock(() -> BlockEntityType.CHEST, SoundEvents.CHEST_OPEN, SoundEvents.CHEST_CLOSE, Properties.of()));
    public static final RailBlock RAIL = Registry.register(BuiltInRegistries.BLOCK, "rail", new RailBlock(Properties.of()));
    public static final DispenserBlock DISPENSER = Registry.register(BuiltInRegistries.BLOCK, "dispenser",
            new DispenserBlock(Properties.of()));

    static {
        // The rails tag holds only the plain rail in this stub, while the game's tag also holds
        // the powered, detector and activator rails.
        BuiltInRegistries.BLOCK.bindTag(BlockTags.RAILS, List.of(RAIL));
    }

    private Blocks() {
    }
}
