// Stand-in for the game's rail base.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.RailShape;

public abstract class BaseRailBlock extends Block {
    /**
     * Takes no straight-only flag, unlike the game's constructor.
     */
    protected BaseRailBlock(Properties properties) {
        super(properties);
    }

    public abstract Property<RailShape> getShapeProperty();
}
