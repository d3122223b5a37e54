// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Style {
    public static final Style f_131099_ = new Style(null, null, null, null, null);
    private final ChatFormatting color;
    private final Boolean bold, underlined;
    private final ClickEvent clickEvent;
    private final HoverEvent hoverEvent;

    private Style(ChatFormatting color, Boolean bold, Boolean underlined, ClickEvent click, HoverEvent hover) {
        this.color = color; this.bold = bold; this.underlined = underlined; this.clickEvent = click; this.hoverEvent = hover;
    }

    public ChatFormatting getColor() { return color; }
    public boolean isBold() { return bold == Boolean.TRUE; }
    public ClickEvent getClickEvent() { return clickEvent; }

    public Style m_131140_(ChatFormatting format) {
        if (format == ChatFormatting.BOLD) return m_131136_(true);
        if (format == ChatFormatting.UNDERLINE) return m_131162_(true);
        return new Style(format, bold, underlined, clickEvent, hoverEvent);
    }
    public Style m_131136_(Boolean bold) { return new Style(color, bold, underlined, clickEvent, hoverEvent); }
    public Style m_131162_(Boolean underlined) { return new Style(color, bold, underlined, clickEvent, hoverEvent); }
    public Style m_131142_(ClickEvent click) { return new Style(color, bold, underlined, click, hoverEvent); }
    public Style m_131144_(HoverEvent hover) { return new Style(color, bold, underlined, clickEvent, hover); }
}
