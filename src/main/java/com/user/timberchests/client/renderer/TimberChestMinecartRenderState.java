/*
 * Carries a chest minecart's wood variant from the entity to its renderer each frame, defaulting
 * to spruce.
 */
package com.user.timberchests.client.renderer;

import com.user.timberchests.WoodVariant;

import net.minecraft.client.renderer.entity.state.MinecartRenderState;

public final class TimberChestMinecartRenderState extends MinecartRenderState {
    public WoodVariant woodVariant = WoodVariant.SPRUCE;
}
