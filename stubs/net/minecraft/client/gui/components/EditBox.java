// Stand-in for Minecraft 1.20.1 (client GUI): own minimal code, not Mojang's.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

// The cursor always sits at the end: typing appends, backspace removes the last character.
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94144_(String s) {
        value = s.length() > maxLength ? s.substring(0, maxLength) : s;
        changed();
    }

    public String m_94155_() { return value; }
    public void m_94151_(Consumer<String> responder) { this.responder = responder; }

    public void m_94199_(int max) {
        maxLength = max;
        if (value.length() > max) m_94144_(value);
    }

    private void changed() {
        if (responder != null) responder.accept(value);
    }

    private boolean canTakeInput() { return isFocused() && f_93623_; }

    public boolean m_5534_(char c, int mods) {
        if (!canTakeInput() || c < ' ' || c == 127 || c == '\u00a7') return false;
        if (value.length() < maxLength) {
            value += c;
            changed();
        }
        return true;
    }

    /**
     * Only backspace (key 259) is handled here; Minecraft's box also handles Delete, the arrow
     * keys, Home, End and Ctrl+A/C/V/X.
     */
    public boolean m_7933_(int key, int scan, int mods) {
        if (!canTakeInput() || key != 259) return false;
        if (!value.isEmpty()) {
            value = value.substring(0, value.length() - 1);
            changed();
        }
        return true;
    }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        g.m_280056_(font, value, x + 4, y + (height - 8) / 2, f_93623_ ? 0xE0E0E0 : 0x707070, true);
    }
}
