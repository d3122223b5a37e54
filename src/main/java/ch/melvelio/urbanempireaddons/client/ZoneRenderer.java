/*
 * While the player's m_21205_ item is a ZoneToolItem, this renderer draws world overlays once per
 * frame at the after-translucent-blocks stage. The "pos1"/"pos2" entries on that item give a red
 * preview box, and every zone from ZoneManager.getAllZones in the player's current dimension gives
 * a green box plus a centered ID label. onRenderLevelStage turns block corners into
 * camera-relative coordinates and passes them to renderWireframeBox, which splits the box into
 * segments for drawLine, and to renderNametagText. Lines and text share one buffer source that is
 * flushed once at the end, after which depth test and blending are restored.
 */
package ch.melvelio.urbanempireaddons.client;

import ch.melvelio.urbanempireaddons.items.ZoneToolItem;
import ch.melvelio.urbanempireaddons.manager.ZoneManager;
import ch.melvelio.urbanempireaddons.manager.models.Zone;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "urban_empire_addons")
public class ZoneRenderer {

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {

        // The event fires for several stages per frame; filtering to one keeps every box from
        // being drawn more than once per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;

        Minecraft mc = Minecraft.m_91087_();
        // Guards every later use of f_91074_; without a player nothing is drawn and the render
        // state is left untouched.
        if (mc.f_91074_ == null) return;

        // Overlays appear only while the item reached through m_21205_ and m_41720_ is a
        // ZoneToolItem.
        if (!(mc.f_91074_.m_21205_().m_41720_() instanceof ZoneToolItem)) return;

        PoseStack poseStack = event.getPoseStack();
        // This camera position is subtracted from every world coordinate below, so all vertices
        // are relative to the camera.
        Vec3 cameraPos = mc.f_91063_.m_109153_().m_90583_();
        MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();

        // Depth test is off so outlines and labels stay visible through terrain; it is turned back
        // on after the buffers are flushed.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableDepthTest();

        // Paired with the pop after the zone loop, so the pose stack is left as it was found.
        poseStack.m_85836_();

        // The preview box needs both "pos1" and "pos2" entries; if either is missing, only stored
        // zones are drawn.
        if (mc.f_91074_.m_21205_().m_41782_() &&
                mc.f_91074_.m_21205_().m_41783_().m_128441_("pos1") &&
                mc.f_91074_.m_21205_().m_41783_().m_128441_("pos2")) {

            long pos1Long = mc.f_91074_.m_21205_().m_41783_().m_128454_("pos1");
            long pos2Long = mc.f_91074_.m_21205_().m_41783_().m_128454_("pos2");

            // The stored longs are turned back into block positions with BlockPos.m_122022_ before
            // the camera offset is applied.
            BlockPos pos1 = BlockPos.m_122022_(pos1Long);
            BlockPos pos2 = BlockPos.m_122022_(pos2Long);

            double x1 = pos1.m_123341_() - cameraPos.f_82479_;
            double y1 = pos1.m_123342_() - cameraPos.f_82480_;
            double z1 = pos1.m_123343_() - cameraPos.f_82481_;
            double x2 = pos2.m_123341_() - cameraPos.f_82479_;
            double y2 = pos2.m_123342_() - cameraPos.f_82480_;
            double z2 = pos2.m_123343_() - cameraPos.f_82481_;

            // The red preview box (r=1, g=0, b=0, full alpha) is drawn before the zones, into the
            // same line buffer.
            renderWireframeBox(poseStack, bufferSource, x1, y1, z1, x2, y2, z2, 1.0f, 0.0f, 0.0f, 1.0f);
        }

        for (Zone zone : ZoneManager.getAllZones()) {

            // Zones whose dimension string differs from the player's current dimension name are
            // skipped, so each dimension shows only its own zones.
            if(!Zone.getDimensionName(mc.f_91074_.m_9236_().m_46472_()).equals(zone.getDimension()))
                continue;

            BlockPos pos1 = zone.getPos1();
            BlockPos pos2 = zone.getPos2();

            double x1 = pos1.m_123341_() - cameraPos.f_82479_;
            double y1 = pos1.m_123342_() - cameraPos.f_82480_;
            double z1 = pos1.m_123343_() - cameraPos.f_82481_;
            double x2 = pos2.m_123341_() - cameraPos.f_82479_;
            double y2 = pos2.m_123342_() - cameraPos.f_82480_;
            double z2 = pos2.m_123343_() - cameraPos.f_82481_;

            renderWireframeBox(poseStack, bufferSource, x1, y1, z1, x2, y2, z2, 0.0f, 1.0f, 0.0f, 1.0f);

            // A zone with id 3 and name "Market" gets "ID: 3 (Market)"; a null or empty name
            // leaves just "ID: 3".
            String zoneText = "ID: " + zone.getId();
            if (zone.getName() != null && !zone.getName().isEmpty()) {
                zoneText += " (" + zone.getName() + ")";
            }

            // Dividing by 2.0 keeps the half block: corners x=0 and x=9 give 4.5, plus 0.5 gives
            // 5.0, the middle of the 0..10 span that renderWireframeBox draws after adding 1 to
            // the max side.
            double centerX = ((pos1.m_123341_() + pos2.m_123341_()) / 2.0) + 0.5 - cameraPos.f_82479_;
            double centerY = ((pos1.m_123342_() + pos2.m_123342_()) / 2.0) + 0.5 - cameraPos.f_82480_;
            double centerZ = ((pos1.m_123343_() + pos2.m_123343_()) / 2.0) + 0.5 - cameraPos.f_82481_;

            renderNametagText(poseStack, bufferSource, zoneText, (float) centerX, (float) centerY, (float) centerZ, 0xFFFFFF);
        }

        poseStack.m_85849_();

        // Flushes the buffered lines and text for this frame before the state changes below.
        bufferSource.m_109911_();

        // Restores the depth test and blending that were changed before drawing, so later
        // rendering is not affected.
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
    }

    private static void renderWireframeBox(PoseStack poseStack, MultiBufferSource bufferSource,
                                    double x1, double y1, double z1,
                                    double x2, double y2, double z2,
                                    float r, float g, float b, float alpha) {

        // Min and max make the result independent of corner order, so pos1 may be on either side
        // of pos2.
        double minX = Math.min(x1, x2);
        double maxX = Math.max(x1, x2);
        double minY = Math.min(y1, y2);
        double maxY = Math.max(y1, y2);
        double minZ = Math.min(z1, z2);
        double maxZ = Math.max(z1, z2);

        // Block-Ecken sind an ganzen Koordinaten (volle Blöcke)
        maxX += 1;
        maxY += 1;
        maxZ += 1;

        // Every segment of this box goes to this one consumer and is drawn only when the caller
        // flushes the buffer source.
        VertexConsumer buffer = bufferSource.m_6299_(RenderType.f_110371_);

        // Edges
        drawLine(buffer, poseStack, minX, minY, minZ, maxX, minY, minZ, r, g, b, alpha);
        drawLine(buffer, poseStack, minX, minY, minZ, minX, maxY, minZ, r, g, b, alpha);
        drawLine(buffer, poseStack, minX, minY, minZ, minX, minY, maxZ, r, g, b, alpha);

        // These three edges start from the corner opposite the first three.
        drawLine(buffer, poseStack, maxX, maxY, maxZ, minX, maxY, maxZ, r, g, b, alpha);
        drawLine(buffer, poseStack, maxX, maxY, maxZ, maxX, minY, maxZ, r, g, b, alpha);
        drawLine(buffer, poseStack, maxX, maxY, maxZ, maxX, maxY, minZ, r, g, b, alpha);

        // The remaining six edges connect the other corners, giving twelve edges in all.
        drawLine(buffer, poseStack, minX, maxY, minZ, maxX, maxY, minZ, r, g, b, alpha);
        drawLine(buffer, poseStack, minX, maxY, minZ, minX, maxY, maxZ, r, g, b, alpha);
        drawLine(buffer, poseStack, maxX, minY, minZ, maxX, maxY, minZ, r, g, b, alpha);
        drawLine(buffer, poseStack, maxX, minY, minZ, maxX, minY, maxZ, r, g, b, alpha);
        drawLine(buffer, poseStack, minX, minY, maxZ, maxX, minY, maxZ, r, g, b, alpha);
        drawLine(buffer, poseStack, minX, minY, maxZ, minX, maxY, maxZ, r, g, b, alpha);

        // Diagonals on the four side faces
        drawLine(buffer, poseStack, minX, minY, maxZ, maxX, maxY, maxZ, r, g, b, alpha);
        // Each side face gets both diagonals, forming an X; the top and bottom faces get none.
        drawLine(buffer, poseStack, maxX, minY, maxZ, minX, maxY, maxZ, r, g, b, alpha);

        drawLine(buffer, poseStack, minX, minY, minZ, maxX, maxY, minZ, r, g, b, alpha);
        drawLine(buffer, poseStack, maxX, minY, minZ, minX, maxY, minZ, r, g, b, alpha);
        drawLine(buffer, poseStack, minX, minY, minZ, minX, maxY, maxZ, r, g, b, alpha);
        drawLine(buffer, poseStack, minX, minY, maxZ, minX, maxY, minZ, r, g, b, alpha);
        drawLine(buffer, poseStack, maxX, minY, minZ, maxX, maxY, maxZ, r, g, b, alpha);
        drawLine(buffer, poseStack, maxX, minY, maxZ, maxX, maxY, minZ, r, g, b, alpha);
    }

    /**
     * Writes one segment as two vertices; both carry the segment's direction as normal, which the
     * line shader reads as the line's direction.
     */
    private static void drawLine(VertexConsumer consumer, PoseStack poseStack,
                          double x1, double y1, double z1,
                          double x2, double y2, double z2,
                          float r, float g, float b, float a) {

        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normalMatrix = pose.m_252943_();
        // Callers in this class pass segments at least one block long because of the +1 on the max
        // side, so the direction always has a nonzero length before normalize.
        Vector3f normal = new Vector3f((float) (x2 - x1), (float) (y2 - y1), (float) (z2 - z1)).normalize();

        // Both endpoints get the same color and normal, so the segment is uniform along its
        // length.
        consumer.m_252986_(matrix, (float) x1, (float) y1, (float) z1)
                .m_85950_(r, g, b, a)
                .m_252939_(normalMatrix, normal.x(), normal.y(), normal.z())
                .m_5752_();

        consumer.m_252986_(matrix, (float) x2, (float) y2, (float) z2)
                .m_85950_(r, g, b, a)
                .m_252939_(normalMatrix, normal.x(), normal.y(), normal.z())
                .m_5752_();
    }

    private static void renderNametagText(PoseStack poseStack, MultiBufferSource bufferSource, String text, float x, float y, float z, int color) {
        Minecraft mc = Minecraft.m_91087_();
        // Gives a background alpha of (int)(255 * 0.25) = 63 out of 255 on the quad below.
        float backgroundAlpha = 0.25f;

        poseStack.m_85836_();
        poseStack.m_252880_(x, y, z);
        poseStack.m_252781_(mc.m_91290_().m_253208_());

        float scale = 0.026666f;
        // Negating the first two factors mirrors X and Y of the label's local space, while Z keeps
        // its sign.
        poseStack.m_85841_(-scale, -scale, scale);

        // Text drawn from -halfWidth is centered on the origin: a string 60 units wide runs from
        // -30 to 30.
        float halfWidth = (float) mc.f_91062_.m_92895_(text) / 2;

        Matrix4f matrix = poseStack.m_85850_().m_252922_();

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);

        // The four vertices below form one quad, listed in the corner order left-top, left-bottom,
        // right-bottom, right-top.
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        // The background extends 2 units past the text on each side and from -1 to 8 vertically;
        // for the 60-wide example it spans -32 to 32.
        float left = -halfWidth - 2;
        float right = halfWidth + 2;
        float top = -1;
        float bottom = 8;

        buffer.m_252986_(matrix, left, top, 0.0f).m_6122_(0, 0, 0, (int) (255 * backgroundAlpha)).m_5752_();
        buffer.m_252986_(matrix, left, bottom, 0.0f).m_6122_(0, 0, 0, (int) (255 * backgroundAlpha)).m_5752_();
        buffer.m_252986_(matrix, right, bottom, 0.0f).m_6122_(0, 0, 0, (int) (255 * backgroundAlpha)).m_5752_();
        buffer.m_252986_(matrix, right, top, 0.0f).m_6122_(0, 0, 0, (int) (255 * backgroundAlpha)).m_5752_();

        // The quad goes through the Tesselator's own buffer, not bufferSource, so it is finished
        // here while the text below waits in bufferSource until the caller flushes.
        tesselator.m_85914_();

        // The same string is drawn twice at the same spot, first with the fixed color 0x55000000
        // and then with the given color, both in SEE_THROUGH mode.
        mc.f_91062_.m_271703_(
                text,
                -halfWidth,
                0,
                0x55000000,
                false,
                matrix,
                bufferSource,
                Font.DisplayMode.SEE_THROUGH,
                0,
                0xF000F0
        );

        mc.f_91062_.m_271703_(
                text,
                -halfWidth,
                0,
                color,
                false,
                matrix,
                bufferSource,
                Font.DisplayMode.SEE_THROUGH,
                0,
                0xF000F0
        );

        // Pops the translation, rotation and scale pushed above so they do not carry over to the
        // next zone's label.
        poseStack.m_85849_();
    }

}
