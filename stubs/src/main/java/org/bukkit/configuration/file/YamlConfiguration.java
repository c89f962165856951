// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.constructor.Constructor;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        LoaderOptions options = new LoaderOptions();
        options.setTagInspector(tag -> tag.getClassName().equals(ItemStack.class.getName()));
        YamlConfiguration config = new YamlConfiguration();
        // A missing file prints a stack trace here; Bukkit's loader ignores it silently.
        try (var reader = new FileReader(file)) {
            Map<String, Object> map = new Yaml(new Constructor(options)).load(reader);
            if (map != null) config.values.putAll(map);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return config;
    }
}
