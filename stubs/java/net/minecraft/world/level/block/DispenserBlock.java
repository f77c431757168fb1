// Stand-in for the game's dispenser: behaviours by item.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class DispenserBlock extends Block {
    public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class);
    private static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();

    public DispenserBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
    }

    public static void registerBehavior(Item item, DispenseItemBehavior behavior) {
        DISPENSER_REGISTRY.put(item, behavior);
    }

    /**
     * Dispenses the stack with its item's behaviour; an item with none stays in the dispenser.
     */
    public ItemStack dispenseFrom(ServerLevel level, BlockState state, BlockPos pos, ItemStack stack) {
        DispenseItemBehavior behavior = DISPENSER_REGISTRY.get(stack.getItem());
        // An item with no behaviour is left as it is in this stub, while the game falls back to a
        // default behaviour that throws one item out in front of the dispenser.
        return behavior == null ? stack : behavior.dispense(new BlockSource(level, pos, state), stack);
    }
}
