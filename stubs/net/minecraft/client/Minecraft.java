// Stand-in for Minecraft 1.20.1 (client): own minimal code, not Mojang's.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;
    public final Font f_91062_ = new Font();
    public final GameRenderer f_91063_ = new GameRenderer();
    public MultiPlayerGameMode f_91072_;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen screen;
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final SoundManager soundManager = new SoundManager();

    public Minecraft() { instance = this; }

    public static Minecraft m_91087_() { return instance; }
    public RenderBuffers m_91269_() { return renderBuffers; }
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }
    public SoundManager m_91106_() { return soundManager; }

    /**
     * Initialises the screen at a fixed 400 by 300, where Minecraft uses the scaled window size.
     */
    public void m_91152_(Screen s) {
        screen = s;
        if (s != null) s.init(this, 400, 300);
    }

    // One level frame: the records of the previous frame are dropped, the two stage events are
    // posted, and what is still batched is flushed at the end, as the level renderer does.
    public void renderFrame() {
        renderBuffers.m_110104_().clear();
        f_91062_.drawn.clear();
        Tesselator.m_85913_().quads.clear();
        // Only these two stages are posted; the game also posts others, such as sky and particles.
        for (RenderLevelStageEvent.Stage stage : List.of(RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS,
                RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS)) {
            PoseStack poses = new PoseStack();
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, poses));
            if (!poses.clear()) throw new IllegalStateException("Pose stack not empty");
        }
        renderBuffers.m_110104_().m_109911_();
    }
}
