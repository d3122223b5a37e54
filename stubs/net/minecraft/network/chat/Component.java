// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message, FormattedText {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }
    static MutableComponent m_237119_() { return m_237113_(""); }

    String getString();
    Style m_7383_();
    java.util.List<Component> m_7360_();

    default MutableComponent m_6881_() {
        MutableComponent copy = this instanceof MutableComponent m ? m.plainCopy() : m_237113_(getString());
        m_7360_().forEach(copy::m_7220_);
        return copy.m_130948_(m_7383_());
    }
}
