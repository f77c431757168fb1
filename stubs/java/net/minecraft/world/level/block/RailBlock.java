// Stand-in for the game's plain rail.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.RailShape;

public class RailBlock extends BaseRailBlock {
    public static final EnumProperty<RailShape> SHAPE = EnumProperty.create("shape", RailShape.class);

    public RailBlock(Properties properties) {
        super(properties);
        // Sets only the shape; the game's default state also sets waterlogged to false.
        registerDefaultState(defaultBlockState().setValue(SHAPE, RailShape.NORTH_SOUTH));
    }

    @Override
    public Property<RailShape> getShapeProperty() {
        return SHAPE;
    }
}
