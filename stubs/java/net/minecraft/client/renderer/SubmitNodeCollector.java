// Stand-in for the game's render submission collector: records what is submitted.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.Model;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.client.resources.model.sprite.SpriteId;

public class SubmitNodeCollector {
    private final List<Submission> submitted = new ArrayList<>();

    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, int lightCoords, int overlay,
            int color, SpriteId sprite, SpriteGetter sprites, int outlineColor) {
        // Records just the model and sprite; the pose, light, overlay, colour and outline are
        // ignored.
        submitted.add(new Submission(model, sprite));
    }

    public List<Submission> submitted() {
        return submitted;
    }

    public record Submission(Model<?> model, SpriteId sprite) {
    }
}
