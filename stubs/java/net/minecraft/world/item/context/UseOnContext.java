// Stand-in for the game's item-use context.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * Lacks the hand and clicked face that the game's context carries.
 */
public record UseOnContext(Level getLevel, @Nullable Player getPlayer, ItemStack getItemInHand, BlockPos getClickedPos) {
}
