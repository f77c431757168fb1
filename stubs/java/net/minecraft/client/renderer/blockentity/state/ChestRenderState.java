// Stand-in for the game's chest render state.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.ChestType;

public class ChestRenderState extends BlockEntityRenderState {
    public ChestType type = ChestType.SINGLE;
    public Direction facing = Direction.SOUTH;
    public float open;
    public SpriteId sprite;
}
