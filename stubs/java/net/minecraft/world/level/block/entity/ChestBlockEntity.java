// Stand-in for the game's chest block entity: 27 slots, a custom name and an open count.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.Nullable;

public class ChestBlockEntity extends BlockEntity implements Container {
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(27, ItemStack.EMPTY));
    private @Nullable Component name;
    private int openCount;

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        this(BlockEntityType.CHEST, pos, state);
    }

    protected ChestBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    public @Nullable Component getCustomName() {
        return name;
    }

    @Override
    public void applyComponentsFromItemStack(ItemStack stack) {
        name = stack.get(DataComponents.CUSTOM_NAME);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        if (name != null) {
            output.putString("CustomName", name.getString());
        }
        ContainerHelper.saveAllItems(output, items);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        String customName = input.getStringOr("CustomName", null);
        name = customName == null ? null : Component.literal(customName);
        ContainerHelper.loadAllItems(input, items);
    }

    @Override
    public void startOpen(Player player) {
        changeOpenCount(openCount + 1);
    }

    @Override
    public void stopOpen(Player player) {
        changeOpenCount(Math.max(0, openCount - 1));
    }

    private void changeOpenCount(int count) {
        int previous = openCount;
        openCount = count;
        if (level != null) {
            signalOpenCount(level, worldPosition, getBlockState(), previous, count);
        }
    }

    /**
     * The body is empty here, while the game's chest sends a block event with the new count so
     * clients animate the lid.
     */
    protected void signalOpenCount(Level level, BlockPos pos, BlockState state, int previous, int count) {
    }

    /**
     * The lid is fully shut or fully open, with no easing between ticks as in the game.
     */
    public float getOpenNess(float partialTicks) {
        return openCount > 0 ? 1.0F : 0.0F;
    }

    public static int getOpenCount(BlockGetter level, BlockPos pos) {
        return level.getBlockEntity(pos) instanceof ChestBlockEntity chest ? chest.openCount : 0;
    }
}
