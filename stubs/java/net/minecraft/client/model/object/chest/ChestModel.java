// Stand-in for the game's chest model, posed by lid openness.
package net.minecraft.client.model.object.chest;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;

public class ChestModel extends Model<Float> {
    public ChestModel(ModelPart root) {
        super(root);
    }
}
