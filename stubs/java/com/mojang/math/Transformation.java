// Stand-in for the game's transformation.
package com.mojang.math;

import org.joml.Matrix4fc;

public record Transformation(Matrix4fc getMatrix) {
}
