// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.network.chat;

public class HoverEvent {
    private final Action<?> action;
    private final Object value;

    public <T> HoverEvent(Action<T> action, T value) { this.action = action; this.value = value; }

    public Action<?> getAction() { return action; }
    public Object getValue() { return value; }

    public static class Action<T> {
        /**
         * Minecraft also has item and entity hover actions.
         */
        public static final Action<Component> f_130831_ = new Action<>();
    }
}
