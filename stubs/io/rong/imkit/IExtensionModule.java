// Stand-in for RongCloud IMKit 2.x IExtensionModule: a module that adds plugins to the input bar.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import java.util.List;

public interface IExtensionModule {
    void onInit(String appKey);

    void onAttachedToExtension(RongExtension extension);

    void onDetachedFromExtension();

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
