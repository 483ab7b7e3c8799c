// Stand-in for Fabric API's world render context: what one frame hands to its listeners.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.minecraft.WorldRenderState;
import net.minecraft.class_11659;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

public record WorldRenderContext(class_4587 matrices, class_4597 consumers, class_11659 commandQueue,
                                 WorldRenderState worldState) {
}
