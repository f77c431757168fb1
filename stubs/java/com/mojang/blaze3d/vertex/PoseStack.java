// Stand-in for the game's pose stack, on JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Matrix4f());
    }

    public void pushPose() {
        poses.push(new Matrix4f(poses.peek()));
    }

    public void popPose() {
        if (poses.size() == 1) {
            throw new IllegalStateException("Pose stack underflow");
        }
        poses.pop();
    }

    public void mulPose(Matrix4fc pose) {
        poses.peek().mul(pose);
    }

    /**
     * Returns the bare matrix, unlike the game's PoseStack, whose last returns a Pose.
     */
    public Matrix4f last() {
        return poses.peek();
    }
}
