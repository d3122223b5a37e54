// Stand-in for Forge 47: own minimal code, not Forge's.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraftforge.fml.config.IConfigSpec;

// Values live in a TOML file once the host loads the spec; before that, reading one throws.
// The file autosaves, so a value set is written at once, as Forge's config files are.
public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final List<ConfigValue<?>> values;
    private final Map<String, String> sectionComments;
    private CommentedFileConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<String, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
        values.forEach(v -> v.spec = this);
    }

    // Missing or wrongly typed entries get their defaults back, and the file is written.
    public void load(Path file) {
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig loaded = CommentedFileConfig.builder(file).sync().autosave().build();
        loaded.load();
        sectionComments.forEach(loaded::setComment);
        for (ConfigValue<?> value : values) {
            Object raw = loaded.get(value.path);
            if (!value.accepts(raw)) loaded.set(value.path, value.defaultStored());
            if (value.comment != null) loaded.setComment(value.path, value.comment);
        }
        loaded.save();
        config = loaded;
    }

    public void unload() { config = null; }
    public void save() { if (config != null) config.save(); }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<String, String> sectionComments = new LinkedHashMap<>();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) { this.comment = comment; return this; }
        /**
         * The key is dropped here; Forge's builder keeps it as the entry's translation key.
         */
        public Builder translation(String key) { return this; }

        public Builder push(String section) {
            path.add(section);
            if (comment != null) sectionComments.put(String.join(".", path), comment);
            comment = null;
            return this;
        }

        /**
         * Popping an empty path throws IndexOutOfBoundsException here; Forge's pop throws
         * IllegalArgumentException instead.
         */
        public Builder pop() { path.remove(path.size() - 1); return this; }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }

        private String path(String name) { return path.isEmpty() ? name : String.join(".", path) + "." + name; }

        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(path(name), defaultValue, comment)); }
        public <T> ConfigValue<T> define(String name, T defaultValue) { return add(new ConfigValue<>(path(name), defaultValue, comment)); }
        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V defaultValue) { return add(new EnumValue<>(path(name), defaultValue, comment)); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(new ArrayList<>(values), new LinkedHashMap<>(sectionComments)); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final String path;
        final T defaultValue;
        final String comment;
        ForgeConfigSpec spec;

        ConfigValue(String path, T defaultValue, String comment) {
            this.path = path; this.defaultValue = defaultValue; this.comment = comment;
        }

        private CommentedFileConfig config() {
            if (spec == null || spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return spec.config;
        }

        /**
         * Reads the file on each call; Forge caches the value until the config changes.
         */
        public T get() { return fromStored(config().get(path)); }
        public void set(T value) { config().set(path, stored(value)); }

        @SuppressWarnings("unchecked")
        T fromStored(Object raw) { return (T) raw; }
        Object stored(T value) { return value; }
        Object defaultStored() { return stored(defaultValue); }
        boolean accepts(Object raw) { return raw != null && defaultValue.getClass().isInstance(raw); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue, String comment) { super(path, defaultValue, comment); }
    }

    /**
     * No builder method here makes an IntValue; Forge's defineInRange does, with a range check.
     */
    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int defaultValue, String comment) { super(path, defaultValue, comment); }
    }

    // Stored by name, as Forge writes enums into TOML.
    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(String path, T defaultValue, String comment) { super(path, defaultValue, comment); }

        T fromStored(Object raw) { return Enum.valueOf(defaultValue.getDeclaringClass(), (String) raw); }
        Object stored(T value) { return value.name(); }

        boolean accepts(Object raw) {
            return raw instanceof String s && java.util.Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants()).anyMatch(e -> e.name().equals(s));
        }
    }
}
