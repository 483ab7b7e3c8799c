/*
 * After entities are drawn in each frame, draws a row above every other player in range that has
 * cached armor data. The row shows up to four armor icons, each with its text, on an optional
 * translucent background. Each row is placed at the player's interpolated head position, turned by
 * the camera rotation, and scaled like a nametag. The row's pieces are laid out from left to right
 * with a cursor that each drawPiece call moves forward.
 */
package com.fennora.armdur.render;

import com.fennora.armdur.cache.ArmorData;
import com.fennora.armdur.cache.ArmorDataCache;
import com.fennora.armdur.config.ArmorConfig;
import com.fennora.armdur.config.ConfigManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_10444;
import net.minecraft.class_11659;
import net.minecraft.class_12249;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_765;
import net.minecraft.class_811;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class ArmorWorldRenderer {
    /**
     * World units per row unit before fontScale is applied; at fontScale 2, one unit is 0.05
     * blocks.
     */
    private static final float NAMETAG_SCALE = 0.025F;
    private static final int FULL_BRIGHT_LIGHT = 15728880;
    private static final int ICON_SIZE = 10;
    private static final int ICON_TEXT_GAP = 2;
    private static final int PIECE_GAP = 8;
    private static final int TEXT_Y = 0;
    private static final int BACKGROUND_PADDING = 2;

    public static void register() {
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            var client = class_310.method_1551();
            ArmorConfig config = ConfigManager.getConfig();
            // Returns before any pose push when the feature is off or when field_1687, field_1724
            // or the context's matrices or consumers are null.
            if (!config.enabled || client.field_1687 == null || client.field_1724 == null
                    || context.matrices() == null || context.consumers() == null) {
                return;
            }

            class_4587 poseStack = context.matrices();
            class_4597 bufferSource = context.consumers();
            class_11659 commandQueue = context.commandQueue();
            class_243 camera = context.worldState().field_63082.field_63078;
            float partialTick = client.method_61966().method_60637(false);
            // Compared against squared distances so no square root is needed; 64 gives 4096, so an
            // offset of (30, 40, 0), which squares to 2500, is drawn.
            double maxDistanceSquared = config.renderDistance * config.renderDistance;

            for (class_1657 player : client.field_1687.method_18456()) {
                // The entry that is the same object as client.field_1724 gets no row.
                if (player == client.field_1724) {
                    continue;
                }

                // Interpolated position above the player's head, relative to the camera.
                double x = class_3532.method_16436(partialTick, player.field_6038, player.method_23317());
                double y = class_3532.method_16436(partialTick, player.field_5971, player.method_23318())
                        + player.method_17682() + config.hudOffset;
                double z = class_3532.method_16436(partialTick, player.field_5989, player.method_23321());
                double relativeX = x - camera.field_1352;
                double relativeY = y - camera.field_1351;
                double relativeZ = z - camera.field_1350;

                if (relativeX * relativeX + relativeY * relativeY + relativeZ * relativeZ > maxDistanceSquared) {
                    continue;
                }

                // Players without cached data are skipped before the push, so pushes and pops stay
                // paired.
                ArmorData armorData = ArmorDataCache.get(player);
                if (armorData == null) {
                    continue;
                }

                poseStack.method_22903();
                poseStack.method_22904(relativeX, relativeY, relativeZ);
                poseStack.method_22907(context.worldState().field_63082.field_63081);
                // The negative Y scale makes row y values grow downward, as text layout does.
                // Uniform scaling keeps icons and text in proportion.
                poseStack.method_22905(NAMETAG_SCALE * (float) config.fontScale, -NAMETAG_SCALE * (float) config.fontScale, NAMETAG_SCALE * (float) config.fontScale);

                Matrix4f matrix4f = poseStack.method_23760().method_23761();
                int rowWidth = armorData.rowWidth();
                // Centers the row on the player; a rowWidth of 120 starts the row at -60.
                float xOffset = -rowWidth / 2.0F;

                if (config.showBackground && config.backgroundOpacity > 0.0) {
                    drawBackground(matrix4f, bufferSource, xOffset, rowWidth, config.backgroundOpacity);
                }

                // Pieces are drawn in the order helmet, chestplate, leggings, boots, and absent
                // ones take no space. Boots come last, so their returned position is not used.
                float cursor = xOffset;
                if (armorData.hasHelmet()) {
                    cursor = drawPiece(client, player, poseStack, matrix4f, bufferSource, commandQueue,
                            armorData.helmetRenderState(), player.method_6118(class_1304.field_6169),
                            armorData.helmetText(), armorData.helmetColor(), armorData.helmetWidth(), cursor, config.textShadow);
                }
                if (armorData.hasChestplate()) {
                    cursor = drawPiece(client, player, poseStack, matrix4f, bufferSource, commandQueue,
                            armorData.chestplateRenderState(), player.method_6118(class_1304.field_6174),
                            armorData.chestplateText(), armorData.chestplateColor(), armorData.chestplateWidth(), cursor, config.textShadow);
                }
                if (armorData.hasLeggings()) {
                    cursor = drawPiece(client, player, poseStack, matrix4f, bufferSource, commandQueue,
                            armorData.leggingsRenderState(), player.method_6118(class_1304.field_6172),
                            armorData.leggingsText(), armorData.leggingsColor(), armorData.leggingsWidth(), cursor, config.textShadow);
                }
                if (armorData.hasBoots()) {
                    drawPiece(client, player, poseStack, matrix4f, bufferSource, commandQueue,
                            armorData.bootsRenderState(), player.method_6118(class_1304.field_6166),
                            armorData.bootsText(), armorData.bootsColor(), armorData.bootsWidth(), cursor, config.textShadow);
                }

                // Pops the pose pushed above for this player, so the next player starts from the
                // untransformed stack.
                poseStack.method_22909();
            }

        });
    }

    // Draws one icon plus its text and returns the x position for the next piece.
    private static float drawPiece(class_310 client, class_1657 player, class_4587 poseStack, Matrix4f matrix4f,
                                   class_4597 bufferSource, class_11659 commandQueue, class_10444 renderState,
                                   class_1799 iconStack, String text, int color, int pieceWidth, float x, boolean shadow) {
        drawIcon(client, player, poseStack, commandQueue, renderState, iconStack, x, 0.0F);
        // The text starts 12 units after the icon's left edge: 10 for the icon and 2 for the gap.
        float textX = x + ICON_SIZE + ICON_TEXT_GAP;
        client.field_1772.method_27521(text, textX, TEXT_Y, color, shadow, matrix4f, bufferSource,
                class_327.class_6415.field_33993, 0, class_765.method_62228(FULL_BRIGHT_LIGHT, 2));
        // Moves on by the piece's cached width plus an 8-unit gap: from x -60 with width 30, the
        // next piece starts at -22.
        return x + pieceWidth + PIECE_GAP;
    }

    private static void drawIcon(class_310 client, class_1657 player, class_4587 poseStack, class_11659 commandQueue,
                                 class_10444 renderState, class_1799 stack, float x, float y) {
        // An empty stack skips both updating the render state and drawing, but the text is still
        // drawn by drawPiece.
        if (stack.method_7960()) {
            return;
        }

        client.method_65386().method_65598(renderState, stack, class_811.field_4317, client.field_1687, player, player.method_5628());
        poseStack.method_22903();
        // Moves to the center of the 10×10 icon cell, so scaling happens around that center.
        poseStack.method_46416(x + ICON_SIZE / 2.0F, y + ICON_SIZE / 2.0F, 0.0F);
        // Enlarges the icon to 10 units. The negative Y cancels the outer negative Y scale, so the
        // icon keeps the orientation it had before that flip.
        poseStack.method_22905(ICON_SIZE, -ICON_SIZE, ICON_SIZE);
        renderState.method_65604(poseStack, commandQueue, FULL_BRIGHT_LIGHT, class_4608.field_21444, 0);
        poseStack.method_22909();
    }

    // Dark translucent quad behind the whole row.
    private static void drawBackground(Matrix4f matrix4f, class_4597 bufferSource, float x, int width, double opacity) {
        // Opacity becomes an alpha from 0 to 255: 0.35 rounds to 89, and values above 1 are capped
        // at 255.
        int alpha = class_3532.method_15340((int) Math.round(opacity * 255.0), 0, 255);
        int color = (alpha << 24) | 0x202020;
        // The quad extends 2 units beyond the row on every side, spanning y from -2 to 12, to
        // cover the 10-unit icon height.
        float left = x - BACKGROUND_PADDING;
        float right = x + width + BACKGROUND_PADDING;
        float top = -BACKGROUND_PADDING;
        float bottom = ICON_SIZE + BACKGROUND_PADDING;
        class_4588 vertexConsumer = bufferSource.method_73477(class_12249.method_75999());
        vertexConsumer.method_22918(matrix4f, left, bottom, 0.01F).method_39415(color).method_60803(FULL_BRIGHT_LIGHT);
        vertexConsumer.method_22918(matrix4f, right, bottom, 0.01F).method_39415(color).method_60803(FULL_BRIGHT_LIGHT);
        vertexConsumer.method_22918(matrix4f, right, top, 0.01F).method_39415(color).method_60803(FULL_BRIGHT_LIGHT);
        vertexConsumer.method_22918(matrix4f, left, top, 0.01F).method_39415(color).method_60803(FULL_BRIGHT_LIGHT);
    }

}
