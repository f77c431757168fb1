/*
 * Per-frame snapshot that the chest renderer fills from a block entity before drawing; it starts
 * as a single chest facing south.
 */
package com.user.timberchests.fabric.client.renderer;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.ChestType;

public final class FabricTimberChestRenderState extends BlockEntityRenderState {
    public ChestType type = ChestType.SINGLE;
    public Direction facing = Direction.SOUTH;
    public float open;
    /**
     * Stays null until the renderer assigns a sprite.
     */
    public SpriteId sprite;
}
