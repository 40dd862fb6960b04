// Stand-in for Fabric Loader's ClientModInitializer (Fabric is not served here): a mod's client
// entrypoint, named in its fabric.mod.json.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
