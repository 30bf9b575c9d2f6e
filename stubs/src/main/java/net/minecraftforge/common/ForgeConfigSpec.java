// Stand-in for Forge's ForgeConfigSpec: values with comments and ranges in push/pop sections, read
// from and saved to a night-config file.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        for (ConfigValue<?> v : values) v.spec = this;
    }

    public void setConfig(CommentedFileConfig config) {
        this.config = config;
        // Only absent or invalid values are reset; entries the spec does not define stay in the
        // file, unlike Forge's correction, which removes them.
        for (ConfigValue<?> v : values) {
            Object raw = config.get(v.path);
            if (raw == null || !v.valid.test(raw)) config.set(v.path, v.defaultValue);
            if (v.comment != null) config.setComment(v.path, v.comment);
        }
        config.save();
    }

    public void save() {
        config.save();
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String... comment) {
            this.comment = String.join("\n", comment);
            return this;
        }

        public Builder push(String name) {
            section.add(name);
            // A pending comment is thrown away here, while Forge attaches it to the section being
            // opened.
            comment = null;
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            comment = null;
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), defaultValue, o -> o instanceof Boolean));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            // The range is not added to the comment here, unlike Forge, which appends a Range line
            // to a ranged value's comment.
            return add(new IntValue(path(name), defaultValue,
                    o -> o instanceof Number n && n.doubleValue() == n.intValue() && n.intValue() >= min && n.intValue() <= max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(name), defaultValue,
                    o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max));
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            return path;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> valid;
        private final Function<Object, T> convert;
        String comment;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> valid, Function<Object, T> convert) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.valid = valid;
            this.convert = convert;
        }

        public T get() {
            if (spec == null || spec.config == null) throw new IllegalStateException(String.join(".", path) + " is read before its config file is registered");
            Object raw = spec.config.get(path);
            return raw != null && valid.test(raw) ? convert.apply(raw) : defaultValue;
        }

        /** Stores the value; the file is saved, as Forge's autosaving config does. */
        public void set(T value) {
            if (spec == null || spec.config == null) throw new IllegalStateException(String.join(".", path) + " is set before its config file is registered");
            spec.config.set(path, value);
            spec.config.save();
        }

        public void save() {
            spec.save();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, Predicate<Object> valid) {
            super(path, defaultValue, valid, o -> (Boolean) o);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, Predicate<Object> valid) {
            super(path, defaultValue, valid, o -> ((Number) o).intValue());
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, Predicate<Object> valid) {
            super(path, defaultValue, valid, o -> ((Number) o).doubleValue());
        }
    }
}
