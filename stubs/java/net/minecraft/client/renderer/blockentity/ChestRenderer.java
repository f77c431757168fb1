// Stand-in for the game's chest renderer: the chest model of each half with its sprite.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Transformation;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.object.chest.ChestModel;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.ChestRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.properties.ChestType;

import org.joml.Matrix4f;
import org.jspecify.annotations.Nullable;

/**
 * Picks the normal chest sprite for every chest unless getCustomSprite returns one, where the game
 * also chooses trapped, ender and Christmas sprites.
 */
public class ChestRenderer<T extends ChestBlockEntity> implements BlockEntityRenderer<T, ChestRenderState> {
    private final ChestModel singleModel;
    private final ChestModel doubleLeftModel;
    private final ChestModel doubleRightModel;
    private final SpriteGetter sprites;

    public ChestRenderer(BlockEntityRendererProvider.Context context) {
        singleModel = new ChestModel(context.bakeLayer(ModelLayers.CHEST));
        doubleLeftModel = new ChestModel(context.bakeLayer(ModelLayers.DOUBLE_CHEST_LEFT));
        doubleRightModel = new ChestModel(context.bakeLayer(ModelLayers.DOUBLE_CHEST_RIGHT));
        sprites = context.getSprites();
    }

    public static Transformation modelTransformation(Direction facing) {
        return new Transformation(new Matrix4f().translation(0.5F, 0.0F, 0.5F)
                .rotateY((float) Math.toRadians(-facing.toYRot())).translate(-0.5F, 0.0F, -0.5F));
    }

    @Override
    public ChestRenderState createRenderState() {
        return new ChestRenderState();
    }

    @Override
    public void extractRenderState(T chest, ChestRenderState state, float partialTick) {
        state.type = chest.getBlockState().getValue(ChestBlock.TYPE);
        state.facing = chest.getBlockState().getValue(ChestBlock.FACING);
        state.open = chest.getOpenNess(partialTick);
        SpriteId custom = getCustomSprite(chest, state);
        state.sprite = custom != null ? custom : Sheets.CHEST_MAPPER.apply(Identifier.withDefaultNamespace(
                state.type == ChestType.SINGLE ? "normal" : "normal_" + state.type.name().toLowerCase()));
    }

    protected @Nullable SpriteId getCustomSprite(T blockEntity, ChestRenderState state) {
        return null;
    }

    @Override
    public void submit(ChestRenderState state, PoseStack poseStack, SubmitNodeCollector collector) {
        poseStack.pushPose();
        poseStack.mulPose(modelTransformation(state.facing).getMatrix());
        ChestModel model = switch (state.type) {
            case SINGLE -> singleModel;
            case LEFT -> doubleLeftModel;
            case RIGHT -> doubleRightModel;
        };
        collector.submitModel(model, state.open, poseStack, state.lightCoords, OverlayTexture.NO_OVERLAY, -1,
                state.sprite, sprites, 0);
        poseStack.popPose();
    }
}
