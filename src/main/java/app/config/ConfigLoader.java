package app.config;

import app.settings.AppSettings;

/**
 * Supplies the application configuration built from {@link AppSettings}.
 */
public final class ConfigLoader implements ConfigSupplier {

    public static final ConfigLoader INSTANCE = new ConfigLoader();

    /**
     * Supplies the core application configuration.
     *
     * @return the configuration built from the current settings
     */
    @Override
    public final Object getConfig() {
        // Only the settings call decides the result; the registry instance is read and then
        // ignored.
        RegistryEntry instance = Registry.instance;
        // Each call builds a fresh configuration from whatever the settings holder returns at that
        // moment.
        return AppSettings.settings.get().build();
    }
}
