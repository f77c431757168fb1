// Stand-in for the game's block tags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    /**
     * Only the rails tag is defined here, out of the game's many block tags.
     */
    public static final TagKey<Block> RAILS = TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("rails"));

    private BlockTags() {
    }
}
