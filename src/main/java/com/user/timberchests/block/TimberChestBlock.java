/*
 * A vanilla chest block for one wood variant. After the normal open logic runs on the server, it
 * sends the client a payload naming the variant, the trapped flag and the row count of the chest
 * menu just opened. Nothing is sent for unsupported variants, for clicks that opened no new menu,
 * for ChestMenu subclasses or for containers that are not this chest.
 */
package com.user.timberchests.block;

import com.user.timberchests.WoodVariant;
import com.user.timberchests.blockentity.TimberChestBlockEntity;
import com.user.timberchests.client.gui.ChestThemeCatalog;
import com.user.timberchests.network.ChestGuiIdentityPayload;
import com.user.timberchests.network.ChestGuiTransport;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.CompoundContainer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class TimberChestBlock extends ChestBlock {
    private final WoodVariant variant;

    public TimberChestBlock(WoodVariant variant, Supplier<BlockEntityType<? extends ChestBlockEntity>> blockEntityType, SoundEvent openSound, SoundEvent closeSound, BlockBehaviour.Properties properties) {
        super(blockEntityType, openSound, closeSound, properties);
        this.variant = variant;
    }

    /**
     * Always creates a TimberChestBlockEntity, which takes its type from TimberContent rather than
     * from the supplier given to the constructor.
     */
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TimberChestBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Capture before super, because super.useWithoutItem is what opens the menu.
        AbstractContainerMenu previousMenu = player.containerMenu;

        InteractionResult result = super.useWithoutItem(state, level, pos, player, hitResult);

        // Comparing references with the captured menu means a click that opened nothing, such as
        // on a blocked lid, sends no payload. The exact-class check leaves out ChestMenu
        // subclasses.
        if (ChestThemeCatalog.supports(variant.id())
                && player instanceof ServerPlayer serverPlayer
                && player.containerMenu != previousMenu
                && player.containerMenu.getClass() == ChestMenu.class) {
            ChestMenu menu = (ChestMenu) player.containerMenu;
            BlockEntity interacted = level.getBlockEntity(pos);
            Container container = menu.getContainer();
            // A single half is identical; require double containers to contain this exact half.
            boolean corresponds = interacted instanceof TimberChestBlockEntity
                    && (container == interacted || container instanceof CompoundContainer compound
                    && compound.contains((Container) interacted));
            // Three rows is a single chest and six a double; any other size sends nothing. For a
            // double chest, the payload carries this clicked half's variant.
            if (corresponds && (menu.getRowCount() == 3 || menu.getRowCount() == 6)) {
                ChestGuiTransport.send(serverPlayer, new ChestGuiIdentityPayload(
                        menu.containerId, variant.id(), trapped(), menu.getRowCount()));
            }
        }
        return result;
    }

    public WoodVariant variant() {
        return variant;
    }

    /**
     * Fixed at false here; this value fills the payload's trapped field.
     */
    public boolean trapped() {
        return false;
    }
}
