// Stand-in for RongCloud IMKit 2.x RongExtensionManager: the list of registered extension modules.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();
    private boolean defaults;

    public static RongExtensionManager getInstance() { return INSTANCE; }

    void registerDefaults() {
        if (!defaults) {
            defaults = true;
            modules.add(new DefaultExtensionModule());
        }
    }

    public List<IExtensionModule> getExtensionModules() { return new ArrayList<>(modules); }

    public void registerExtensionModule(IExtensionModule module) {
        if (module != null && !modules.contains(module)) modules.add(module);
    }

    public void unregisterExtensionModule(IExtensionModule module) { modules.remove(module); }
}
