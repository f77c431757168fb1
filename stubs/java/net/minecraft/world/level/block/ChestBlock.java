// Stand-in for the game's chest block: facing and half, doubling with a partner, opening its menu.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.CompoundContainer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jspecify.annotations.Nullable;

public class ChestBlock extends Block implements EntityBlock {
    public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class);
    public static final EnumProperty<ChestType> TYPE = EnumProperty.create("type", ChestType.class);
    protected final Supplier<BlockEntityType<? extends ChestBlockEntity>> blockEntityType;

    public ChestBlock(Supplier<BlockEntityType<? extends ChestBlockEntity>> blockEntityType, SoundEvent openSound,
            SoundEvent closeSound, Properties properties) {
        super(properties);
        this.blockEntityType = blockEntityType;
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(TYPE, ChestType.SINGLE));
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ChestBlockEntity(pos, state);
    }

    public boolean chestCanConnectTo(BlockState state) {
        return state.is(this);
    }

    public static Direction getConnectedDirection(BlockState state) {
        Direction facing = state.getValue(FACING);
        return state.getValue(TYPE) == ChestType.LEFT ? facing.getClockWise() : facing.getCounterClockWise();
    }

    /**
     * The state for a chest placed facing that way: it joins a single chest beside it that faces
     * the same way and can connect, turning that chest into the other half.
     */
    public BlockState getStateForPlacement(Level level, BlockPos pos, Direction facing) {
        ChestType type = partnerFacing(level, pos.relative(facing.getClockWise())) == facing ? ChestType.LEFT
                : partnerFacing(level, pos.relative(facing.getCounterClockWise())) == facing ? ChestType.RIGHT
                : ChestType.SINGLE;
        BlockState state = defaultBlockState().setValue(FACING, facing).setValue(TYPE, type);
        if (type != ChestType.SINGLE) {
            BlockPos partner = pos.relative(getConnectedDirection(state));
            // The partner's half is written directly here, while the game leaves the partner to
            // change its type in its own shape update after the new chest is placed.
            level.setBlock(partner, level.getBlockState(partner).setValue(TYPE, type.getOpposite()), 3);
        }
        return state;
    }

    private @Nullable Direction partnerFacing(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        return chestCanConnectTo(state) && state.getValue(TYPE) == ChestType.SINGLE ? state.getValue(FACING) : null;
    }

    public @Nullable Container getContainer(BlockState state, Level level, BlockPos pos) {
        if (!(level.getBlockEntity(pos) instanceof ChestBlockEntity chest)) {
            return null;
        }
        ChestType type = state.getValue(TYPE);
        BlockPos partnerPos = pos.relative(getConnectedDirection(state));
        BlockState partnerState = level.getBlockState(partnerPos);
        // This stub never treats a chest as blocked, unlike the game, where a solid block or a
        // sitting cat above either half stops the chest from opening.
        if (type == ChestType.SINGLE || !chestCanConnectTo(partnerState)
                || partnerState.getValue(TYPE) != type.getOpposite()
                || !(level.getBlockEntity(partnerPos) instanceof ChestBlockEntity partner)) {
            return chest;
        }
        return type == ChestType.RIGHT ? new CompoundContainer(chest, partner) : new CompoundContainer(partner, chest);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        Container container = level instanceof ServerLevel ? getContainer(state, level, pos) : null;
        if (container != null) {
            player.openMenu((id, opener) -> container.getContainerSize() > 27
                    ? ChestMenu.sixRows(id, opener, container)
                    : ChestMenu.threeRows(id, opener, container));
        }
        return InteractionResult.SUCCESS;
    }
}
