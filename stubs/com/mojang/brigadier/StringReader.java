// Stand-in for Brigadier: own minimal code, not Mojang's.
package com.mojang.brigadier;

public class StringReader implements ImmutableStringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    @Override public String getString() { return string; }
    @Override public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    @Override public String getRemaining() { return string.substring(cursor); }
    @Override public boolean canRead() { return cursor < string.length(); }
    @Override public char peek() { return string.charAt(cursor); }
    public void skip() { cursor++; }

    /**
     * Stops only at a space; Brigadier also stops at characters like commas or colons.
     */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && peek() != ' ') cursor++;
        return string.substring(start, cursor);
    }
}
