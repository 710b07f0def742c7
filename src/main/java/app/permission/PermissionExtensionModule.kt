package app.permission

import io.rong.imkit.DefaultExtensionModule
import io.rong.imkit.plugin.IPluginModule
import io.rong.imkit.plugin.ImagePlugin
import io.rong.imlib.model.Conversation

/** The default input-bar module with its image plugin swapped for one that asks for permissions first. */
class PermissionExtensionModule : DefaultExtensionModule() {
    override fun getPluginModules(conversationType: Conversation.ConversationType): MutableList<IPluginModule> =
        super.getPluginModules(conversationType).map { if (it is ImagePlugin) PermissionImagePlugin() else it }.toMutableList()
}
