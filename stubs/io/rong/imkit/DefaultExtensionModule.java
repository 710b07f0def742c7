// Stand-in for RongCloud IMKit 2.x DefaultExtensionModule: offers the image plugin.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule implements IExtensionModule {
    @Override public void onInit(String appKey) {}

    @Override public void onAttachedToExtension(RongExtension extension) {}

    @Override public void onDetachedFromExtension() {}

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> list = new ArrayList<>();
        // Offers only the image plugin here, while the library's module also adds others.
        list.add(new ImagePlugin());
        return list;
    }
}
