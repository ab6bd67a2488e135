// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public FileConfiguration options() {
        return this;
    }

    /**
     * The flag is ignored and defaults are always merged in, unlike Bukkit, where false leaves
     * them out.
     */
    public void copyDefaults(boolean copy) {
        defaults.forEach(values::putIfAbsent);
    }

    public int getInt(String path) {
        return (Integer) values.get(path);
    }

    public boolean getBoolean(String path) {
        return (Boolean) values.get(path);
    }

    public void load(File file) throws IOException {
        values.putAll(new Yaml().load(Files.readString(file.toPath())));
    }

    public void save(File file) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try {
            Files.writeString(file.toPath(), new Yaml(options).dump(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
