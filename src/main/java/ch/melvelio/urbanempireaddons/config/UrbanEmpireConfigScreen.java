/*
 * Builds a client config screen: a scrolling list of setting rows, each tied to one
 * ForgeConfigSpec value and shown beside a button or text box. The screen's setup method fills a
 * ConfigList with a section header, two boolean rows and one text row, then adds Save and Cancel
 * buttons. Each value row loads its value when built and edits only its own copy or box text. Save
 * calls saveAll() on the list, which writes every row back, and then ClientConfig.SPEC.save(). Key
 * and mouse events reach the list before the screen's own handling. Each row's widget is
 * registered with the screen but placed again on every frame by that row's render method.
 */
package ch.melvelio.urbanempireaddons.config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Holds the screen to return to and the list that each run of m_7856_ rebuilds.
 */
public class UrbanEmpireConfigScreen extends Screen {
    /**
     * The same object is handed to m_91152_ by Save, Cancel and Escape.
     */
    private final Screen parent;
    /**
     * A new list is assigned on every m_7856_ call, so rows and their unsaved edits never carry
     * over from an earlier build. The render and input methods read it without a null check.
     */
    private ConfigList configList;

    public UrbanEmpireConfigScreen(Screen parent) {
        super(Component.m_237115_("title.urban_empire_addons.config_screen"));
        this.parent = parent;
    }

    /**
     * Registers the config screen factory so that the in-game mods menu
     * can open this screen when the user clicks "Config".
     */
    public static void registerExtensionPoint() {
        // The factory ignores its Minecraft argument and makes a fresh screen on each call,
        // keeping the caller's screen as parent so every exit leads back to it.
        ModLoadingContext.get().registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) ->
                        new UrbanEmpireConfigScreen(parent))
        );
    }

    @Override
    protected void m_7856_() {
        // Create the config list widget
        this.configList = new ConfigList(this.f_96541_, this.f_96543_, this.f_96544_, 30, this.f_96544_ - 40, 25);

        // The list is made before this check so the render and input overrides, which call
        // configList unconditionally, still have an object when nothing else is set up.
        if (FMLEnvironment.dist.isDedicatedServer())
            return;

        // The list goes in through m_7787_, while the buttons and row widgets go through
        // m_142416_. m_88315_ draws the list by a direct call.
        this.m_7787_(this.configList);

        // Add configuration entries
        configList.addSection(Component.m_237115_("config_section.urban_empire_addons.general"));

        configList.addBooleanEntry(
                Component.m_237115_("config.urban_empire_addons.give_starting_items"),
                Component.m_237115_("config.urban_empire_addons.give_starting_items.tooltip"),
                ClientConfig.GIVE_STARTING_ITEMS
        );

        configList.addBooleanEntry(
                Component.m_237115_("config.urban_empire_addons.show_welcome_message"),
                Component.m_237115_("config.urban_empire_addons.show_welcome_message.tooltip"),
                ClientConfig.SHOW_WELCOME_MESSAGE
        );

        // These calls alone fix which rows appear and in what order. Each call for a value row
        // also registers that row's widget with the screen at once.
        configList.addTextEntry(
                Component.m_237115_("config.urban_empire_addons.welcome_message"),
                Component.m_237115_("config.urban_empire_addons.welcome_message.tooltip"),
                ClientConfig.WELCOME_MESSAGE
        );

        // Add Save and Cancel buttons at the bottom
        int buttonWidth = 80, buttonHeight = 20;
        // Two 80 px buttons with a 20 px gap are centred. On a 320 px wide screen Save starts at
        // 160 - 80 - 10 = 70 and Cancel at 70 + 100 = 170, so they span 70..150 and 170..250
        // around the midpoint 160.
        int x = this.f_96543_ / 2 - buttonWidth - 10;
        // 20 px tall buttons placed at height - 25 leave a 5 px margin below them.
        int y = this.f_96544_ - 25;

        this.m_142416_(Button.m_253074_(Component.m_237115_("config_section.urban_empire_addons.save"), (btn) -> {
                    // Rows write their local values into the spec values first. Saving the spec
                    // before this step would store the old values.
                    configList.saveAll();
                    ClientConfig.SPEC.save();
                    this.f_96541_.m_91152_(parent);
                }).m_252987_(x, y, buttonWidth, buttonHeight)
                .m_253136_());

        x += buttonWidth + 20;
        this.m_142416_(Button.m_253074_(Component.m_237115_("config.urban_empire_addons.cancel"), (btn) -> {
                    // Leaves without calling save() on any row, so the spec values keep what they
                    // held and the edited copies are dropped along with this list.
                    this.f_96541_.m_91152_(parent);
                }).m_252987_(x, y, buttonWidth, buttonHeight)
                .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTicks) {
        // The background goes down first, so the widgets drawn by super and the list drawn after
        // it are painted over it.
        this.m_280273_(gfx);
        super.m_88315_(gfx, mouseX, mouseY, partialTicks);
        configList.m_88315_(gfx, mouseX, mouseY, partialTicks); // Force it to draw itself
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // The list sees each key first. The screen's own handling is skipped only when the list
        // reports the key as handled.
        if(configList.m_7933_(keyCode, scanCode, modifiers)) return true;
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Presses follow the same order as keys: the list first, then the screen.
        if(configList.m_6375_(mouseX, mouseY, button)) return true;
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Releases are routed like presses, so the list also sees the release of any press it
        // took.
        if(configList.m_6348_(mouseX, mouseY, button)) return true;
        return super.m_6348_(mouseX, mouseY, button);
    }

    /**
     * Escape returns to the parent screen, as Cancel does, and drops the edits.
     */
    @Override
    public void m_7379_() {
        this.f_96541_.m_91152_(parent);
    }

    /**
     * A custom list widget that holds entries for each config item.
     */
    private class ConfigList extends ObjectSelectionList<ConfigList.ConfigEntry> {
        /**
         * Parameters pass through unchanged. The screen supplies top 30, bottom height minus 40
         * and a row height of 25, which exceeds each entry's 20 px HEIGHT.
         */
        public ConfigList(Minecraft mc, int width, int height, int top, int bottom, int itemHeight) {
            super(mc, width, height, top, bottom, itemHeight);
            // Disable the list header
            this.m_93473_(false, 0);
        }

        /**
         * Register a widget with the parent screen for rendering and input handling.
         */
        public <T extends GuiEventListener & Renderable & NarratableEntry> void registerWidget(T widget) {
            // Widgets join the outer screen through m_142416_, the same call used for Save and
            // Cancel, rather than becoming children of the list. The row only moves and draws
            // them.
            UrbanEmpireConfigScreen.this.m_142416_(widget);
        }

        @Override
        public int m_5759_() {
            // Make list a bit narrower
            return this.f_93388_ - 40;
        }

        @Override
        protected int m_5756_() {
            // Returns f_93388_ less 6, a fixed offset that does not depend on m_5759_.
            return this.f_93388_ - 6;
        }

        /**
         * Add a section header (e.g., "General").
         */
        public void addSection(Component title) {
            this.m_7085_(new SectionEntry(title));
        }

        public void addBooleanEntry(Component label, Component tooltip, ForgeConfigSpec.BooleanValue configValue) {
            this.m_7085_(new BooleanEntry(label, tooltip, configValue));
        }

        public void addIntEntry(Component label, Component tooltip, ForgeConfigSpec.IntValue configValue, int min, int max) {
            this.m_7085_(new IntEntry(label, tooltip, configValue, min, max));
        }

        public void addTextEntry(Component label, Component tooltip, ForgeConfigSpec.ConfigValue<String> configValue) {
            this.m_7085_(new TextEntry(label, tooltip, configValue));
        }

        public <T extends Enum<T>> void addEnumEntry(Component label, Component tooltip,
                                                       ForgeConfigSpec.ConfigValue<T> configValue,
                                                       T[] possibleValues) {
            this.m_7085_(new EnumEntry<>(label, tooltip, configValue, possibleValues));
        }

        /**
         * Once "Save" is pressed, write all local UI changes back to the config.
         */
        public void saveAll() {
            // Walks the entries in insertion order and calls save() on each. A SectionEntry's
            // save() does nothing, so headers may sit anywhere in the list.
            for (ConfigEntry entry : this.m_6702_()) {
                entry.save();
            }
        }

        // Base entry
        abstract class ConfigEntry extends ObjectSelectionList.Entry<ConfigEntry> {
            // Called on "Save" to actually persist the changes
            public abstract void save();

            @Override
            public Component m_142172_() {
                // A fallback. Each of the four entry classes below overrides it with text built
                // from its own fields.
                return Component.m_237119_();
            }
        }

        // Section header entry
        class SectionEntry extends ConfigEntry {
            /**
             * Used to centre the title vertically inside a row.
             */
            private static final int HEIGHT = 20;
            private final Component title;

            public SectionEntry(Component title) {
                this.title = title;
            }

            @Override
            public void m_6311_(GuiGraphics gfx, int index, int top, int left, int width, int entryHeight,
                               int mouseX, int mouseY, boolean isHovered, float partialTicks) {
                Font font = Minecraft.m_91087_().f_91062_;
                // x is the row midpoint, left + width / 2, and y centres one line in 20 px. With
                // f_92710_ at 10 the offset is (20 - 10) / 2 = 5.
                gfx.m_280653_(font, title, left + width / 2, top + (HEIGHT - font.f_92710_) / 2, 0xFFFFFF);
            }

            @Override
            public void save() {
                // No value to save in a header
            }

            @Override
            public Component m_142172_() {
                return Component.m_237113_("Section: " + title.getString());
            }
        }

        // Boolean config entry: Label on left, toggle button on right
        class BooleanEntry extends ConfigEntry {
            private static final int HEIGHT = 20;
            private final Component label;
            private final Component tooltip;
            private final ForgeConfigSpec.BooleanValue configValue;
            /**
             * The working copy: read from the spec once in the constructor, flipped by the button,
             * and written back only by save().
             */
            private boolean currentValue;
            private Button toggleBtn;

            public BooleanEntry(Component label, Component tooltip, ForgeConfigSpec.BooleanValue configValue) {
                this.label = label;
                this.tooltip = tooltip;
                this.configValue = configValue;
                this.currentValue = configValue.get();

                // The button is built and registered as soon as the row exists, before the row is
                // first drawn.
                createToggleButton();
            }

            private void createToggleButton() {
                this.toggleBtn = Button.m_253074_(Component.m_237113_(currentValue ? "True" : "False"), button -> {
                            // Flips only the copy. The label is rebuilt from the new value, so the
                            // button text follows currentValue.
                            currentValue = !currentValue;
                            button.m_93666_(Component.m_237113_(currentValue ? "True" : "False"));
                        })
                        .m_252987_(0, 0, 50, HEIGHT)
                        .m_253136_();
                // Register the widget for proper rendering and input handling
                registerWidget(toggleBtn);
            }

            @Override
            public void m_6311_(GuiGraphics gfx, int index, int top, int left, int width, int entryHeight,
                               int mouseX, int mouseY, boolean isHovered, float partialTicks) {
                Font font = Minecraft.m_91087_().f_91062_;
                // Draw label
                gfx.m_280056_(font, label.getString(), left, top + (HEIGHT - font.f_92710_) / 2, 0xFFFFFF, false);

                // Show tooltip if hovering over label
                int labelWidth = font.m_92852_(label);
                // The hover box covers the label's measured text width and the 20 px HEIGHT, upper
                // bounds excluded. A pointer over the button therefore shows no tooltip unless the
                // label reaches it.
                boolean hoveringLabel = mouseX >= left && mouseX < left + labelWidth &&
                        mouseY >= top && mouseY < top + HEIGHT;
                if (hoveringLabel && tooltip != null) {
                    gfx.m_280557_(font, tooltip, mouseX, mouseY);
                }

                // Position button on the right side
                int btnX = left + width - toggleBtn.m_5711_();
                // The button is placed again every frame with its right edge on the row's right
                // edge. With left 40, width 220 and an m_5711_ of 50 it starts at x 210. Before
                // the first frame it sits at 0, 0 from its builder.
                toggleBtn.m_252865_(btnX);
                // Centred vertically inside HEIGHT. For a 20 px tall button the offset is 0.
                toggleBtn.m_253211_(top + (HEIGHT - toggleBtn.m_93694_()) / 2);
                toggleBtn.m_88315_(gfx, mouseX, mouseY, partialTicks);
            }

            @Override
            public void save() {
                configValue.set(currentValue);
            }

            @Override
            public Component m_142172_() {
                // Reads the unsaved copy, so the narration matches what the button shows, not what
                // is stored.
                String narration = label.getString() + " is " + (currentValue ? "enabled" : "disabled");
                return Component.m_237113_(narration);
            }
        }

        // Integer config entry: Label on left, integer text field on right
        class IntEntry extends ConfigEntry {
            private static final int HEIGHT = 20;
            private final Component label;
            private final Component tooltip;
            private final ForgeConfigSpec.IntValue configValue;
            /**
             * Used by both the responder and save(). If min exceeds max, Math.max(min,
             * Math.min(max, val)) yields min for every input.
             */
            private final int min, max;
            private EditBox textField;

            public IntEntry(Component label, Component tooltip, ForgeConfigSpec.IntValue configValue,
                            int min, int max) {
                this.label = label;
                this.tooltip = tooltip;
                this.configValue = configValue;
                this.min = min;
                this.max = max;

                createEditBox();
            }

            private void createEditBox() {
                this.textField = new EditBox(Minecraft.m_91087_().f_91062_, 0, 0, 50, HEIGHT, Component.m_237119_());
                // The box starts from the stored value. No separate copy is kept, so the box text
                // itself is the working value.
                textField.m_94144_(String.valueOf(configValue.get()));
                // The responder clamps any parsed number above max immediately. For min 1 and
                // max 10, typing 15 becomes "10". Writing the clamped text fires the responder
                // again, but that value is in range, so it stops there. A number below min is left,
                // since more digits may follow, and save() clamps it. Text that is not a number,
                // including an empty box, is left as typed.
                textField.m_94151_(newVal -> {
                    try {
                        int val = Integer.parseInt(newVal);
                        if (val > max) {
                            val = Math.max(min, Math.min(max, val));
                            textField.m_94144_(String.valueOf(val));
                        }
                    } catch (NumberFormatException ignored) {}
                });
                // Register the widget for proper rendering and input handling
                registerWidget(textField);
            }

            @Override
            public void m_6311_(GuiGraphics gfx, int index, int top, int left, int width, int entryHeight,
                               int mouseX, int mouseY, boolean isHovered, float partialTicks) {
                Font font = Minecraft.m_91087_().f_91062_;
                // Draw label
                gfx.m_280056_(font, label.getString(), left, top + (HEIGHT - font.f_92710_) / 2, 0xFFFFFF, false);

                // Show tooltip if hovering over label
                int labelWidth = font.m_92852_(label);
                boolean hoveringLabel = mouseX >= left && mouseX < left + labelWidth &&
                        mouseY >= top && mouseY < top + HEIGHT;
                if (hoveringLabel && tooltip != null) {
                    gfx.m_280557_(font, tooltip, mouseX, mouseY);
                }

                // Position text field on the right side
                int tfX = left + width - textField.m_5711_();
                textField.m_252865_(tfX);
                // The top is aligned with the row top. The box is HEIGHT tall, so centring would
                // add nothing.
                textField.m_253211_(top);
                textField.m_88315_(gfx, mouseX, mouseY, partialTicks);
            }

            @Override
            public void save() {
                try {
                    // Parses the box text and clamps it. With min 1 and max 10, "0" saves as 1 and
                    // "7" as 7.
                    int val = Integer.parseInt(textField.m_94155_());
                    val = Math.max(min, Math.min(max, val));
                    configValue.set(val);
                } catch (NumberFormatException e) {
                    // Text that does not parse, such as "abc", leaves the spec value unchanged and
                    // puts that value back into the box.
                    textField.m_94144_(String.valueOf(configValue.get()));
                }
            }

            @Override
            public Component m_142172_() {
                // Narrates the raw box text, which can still be below min or not a number until
                // save() runs.
                String narration = label.getString() + " is set to " + textField.m_94155_();
                return Component.m_237113_(narration);
            }
        }

        // Text config entry: Label on left, text field on right
        class TextEntry extends ConfigEntry {
            private static final int HEIGHT = 20;
            private final Component label;
            private final Component tooltip;
            private final ForgeConfigSpec.ConfigValue<String> configValue;
            private EditBox textField;

            public TextEntry(Component label, Component tooltip, ForgeConfigSpec.ConfigValue<String> configValue) {
                this.label = label;
                this.tooltip = tooltip;
                this.configValue = configValue;

                createEditBox();
            }

            private void createEditBox() {
                // A 160 px box, wider than the 50 px boolean and int widgets, to hold free text.
                this.textField = new EditBox(Minecraft.m_91087_().f_91062_, 0, 0, 160, HEIGHT, Component.m_237119_());
                textField.m_94199_(100);
                textField.m_94144_(configValue.get());
                // f_93623_ is set once, from the stored SHOW_WELCOME_MESSAGE value, when the row
                // is built. Pressing the boolean toggle on this screen leaves it as it is, because
                // the toggle edits only its own copy.
                textField.f_93623_ = ClientConfig.SHOW_WELCOME_MESSAGE.get();
                // Register the widget for proper rendering and input handling
                registerWidget(textField);
            }

            @Override
            public void m_6311_(GuiGraphics gfx, int index, int top, int left, int width, int entryHeight,
                               int mouseX, int mouseY, boolean isHovered, float partialTicks) {
                Font font = Minecraft.m_91087_().f_91062_;
                // Draw label
                gfx.m_280056_(font, label.getString(), left, top + (HEIGHT - font.f_92710_) / 2, 0xFFFFFF, false);

                // Show tooltip if hovering over label
                int labelWidth = font.m_92852_(label);
                boolean hoveringLabel = mouseX >= left && mouseX < left + labelWidth &&
                        mouseY >= top && mouseY < top + HEIGHT;
                if (hoveringLabel && tooltip != null) {
                    gfx.m_280557_(font, tooltip, mouseX, mouseY);
                }

                // Position text field on the right side
                int tfX = left + width - textField.m_5711_();
                // Right-aligned as in IntEntry. With a 160 px box in a 220 px row, the label has
                // 60 px before the two overlap.
                textField.m_252865_(tfX);
                textField.m_253211_(top);
                textField.m_88315_(gfx, mouseX, mouseY, partialTicks);
            }

            @Override
            public void save() {
                // Writes the box text unchanged, with no parsing or clamping.
                configValue.set(textField.m_94155_());
            }

            @Override
            public Component m_142172_() {
                String narration = label.getString() + " is set to " + textField.m_94155_();
                return Component.m_237113_(narration);
            }
        }

        // Enum config entry: Label on left, cycle-button on right
        class EnumEntry<T extends Enum<T>> extends ConfigEntry {
            private static final int HEIGHT = 20;
            private final Component label;
            private final Component tooltip;
            private final ForgeConfigSpec.ConfigValue<T> configValue;
            /**
             * The values the button steps through, in array order. The array needs at least one
             * element, because the press handler takes index modulo its length.
             */
            private final T[] possibleValues;
            private T currentValue;
            private Button cycleBtn;
            /**
             * The position of currentValue in possibleValues, kept in step with it by the press
             * handler.
             */
            private int index;

            public EnumEntry(Component label, Component tooltip,
                             ForgeConfigSpec.ConfigValue<T> configValue,
                             T[] possibleValues) {
                this.label = label;
                this.tooltip = tooltip;
                this.configValue = configValue;
                this.possibleValues = possibleValues;

                this.currentValue = configValue.get();
                // If the stored value is missing from the array, findIndex returns 0 while
                // currentValue keeps the stored value. The first press then moves to the element
                // after index 0, wrapping if needed.
                this.index = findIndex(currentValue, possibleValues);

                createCycleButton();
            }

            private int findIndex(T value, T[] array) {
                for (int i = 0; i < array.length; i++) {
                    // Compares with equals, which for enum constants matches identity.
                    if (array[i].equals(value)) {
                        return i;
                    }
                }
                return 0;
            }

            private void createCycleButton() {
                this.cycleBtn = Button.m_253074_(Component.m_237113_(currentValue.name()), btn -> {
                            // Wraps to the start: with three values, index 2 goes to (2 + 1) % 3 =
                            // 0.
                            index = (index + 1) % possibleValues.length;
                            currentValue = possibleValues[index];
                            btn.m_93666_(Component.m_237113_(currentValue.name()));
                        })
                        .m_252987_(0, 0, 80, HEIGHT)
                        .m_253136_();
                // Register the widget for proper rendering and input handling
                registerWidget(cycleBtn);
            }

            @Override
            public void m_6311_(GuiGraphics gfx, int index, int top, int left, int width, int entryHeight,
                               int mouseX, int mouseY, boolean isHovered, float partialTicks) {
                Font font = Minecraft.m_91087_().f_91062_;
                // Draw label
                gfx.m_280056_(font, label.getString(), left, top + (HEIGHT - font.f_92710_) / 2, 0xFFFFFF, false);

                // Show tooltip if hovering over label
                int labelWidth = font.m_92852_(label);
                boolean hoveringLabel = mouseX >= left && mouseX < left + labelWidth &&
                        mouseY >= top && mouseY < top + HEIGHT;
                if (hoveringLabel && tooltip != null) {
                    gfx.m_280557_(font, tooltip, mouseX, mouseY);
                }

                // Position button on the right side
                int btnX = left + width - cycleBtn.m_5711_();
                cycleBtn.m_252865_(btnX);
                // Centred like the boolean toggle. The 80 px width set in the builder leaves room
                // for longer constant names.
                cycleBtn.m_253211_(top + (HEIGHT - cycleBtn.m_93694_()) / 2);
                cycleBtn.m_88315_(gfx, mouseX, mouseY, partialTicks);
            }

            @Override
            public void save() {
                // Saves the constant chosen on screen, or the loaded value if the button was never
                // pressed.
                configValue.set(currentValue);
            }

            @Override
            public Component m_142172_() {
                // name(), the constant's declared identifier, serves for both the button text and
                // this narration.
                String narration = label.getString() + " is set to " + currentValue.name();
                return Component.m_237113_(narration);
            }
        }
    }
}
