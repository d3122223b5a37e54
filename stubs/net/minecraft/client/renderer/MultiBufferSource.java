// Stand-in for Minecraft 1.20.1 (client): own minimal code, not Mojang's.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        // Batched per render type until endBatch moves them to drawn.
        public final Map<RenderType, BufferBuilder> pending = new LinkedHashMap<>();
        public final Map<RenderType, List<BufferBuilder.Vertex>> drawn = new LinkedHashMap<>();
        // Whether the last non-empty batch was flushed with the depth test off, so it shows through terrain.
        public boolean seeThrough;

        public VertexConsumer m_6299_(RenderType type) { return pending.computeIfAbsent(type, t -> new BufferBuilder()); }

        /**
         * Unlike the game, nothing is drawn; batched vertices are only kept in drawn.
         */
        public void m_109911_() {
            if (!pending.isEmpty()) seeThrough = !RenderSystem.depthTest;
            pending.forEach((t, b) -> drawn.computeIfAbsent(t, k -> new ArrayList<>()).addAll(b.vertices));
            pending.clear();
        }

        // Flushed line vertices, two per segment.
        public List<BufferBuilder.Vertex> lines() { return drawn.getOrDefault(RenderType.f_110371_, List.of()); }

        public void clear() { pending.clear(); drawn.clear(); }
    }
}
