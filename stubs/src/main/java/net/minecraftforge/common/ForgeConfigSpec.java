// Stand-in for Forge's config spec: int values with ranges and comments, kept in a night-config file.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
    private final List<IntValue> values = new ArrayList<>();
    private final Map<List<String>, String> comments = new HashMap<>();
    private CommentedFileConfig config;

    // Values missing from the file, or out of their range, are set to their defaults.
    public void setConfig(CommentedFileConfig config) {
        for (IntValue value : values) {
            if (!(config.get(value.path) instanceof Integer stored) || stored < value.min || stored > value.max) {
                config.set(value.path, value.defaultValue);
            }
        }
        comments.forEach(config::setComment);
        this.config = config;
        save();
    }

    public void save() {
        config.save();
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> currentPath = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String path) {
            currentPath.add(path);
            takeComment(null);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            currentPath.add(path);
            IntValue value = new IntValue(spec, List.copyOf(currentPath), defaultValue, min, max);
            takeComment("Range: " + min + " ~ " + max);
            currentPath.remove(currentPath.size() - 1);
            spec.values.add(value);
            return value;
        }

        private void takeComment(String range) {
            String text = comment == null ? range : range == null ? comment : comment + "\n" + range;
            if (text != null) {
                spec.comments.put(List.copyOf(currentPath), text);
            }
            comment = null;
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public static class IntValue {
        private final ForgeConfigSpec spec;
        private final List<String> path;
        private final int defaultValue;
        private final int min;
        private final int max;

        private IntValue(ForgeConfigSpec spec, List<String> path, int defaultValue, int min, int max) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        public Integer get() {
            // Reads the file config on each call, with no cache. Before setConfig this stub fails
            // with a NullPointerException, whereas Forge throws IllegalStateException.
            return spec.config.get(path);
        }

        public void set(Integer value) {
            spec.config.set(path, value);
        }
    }
}
